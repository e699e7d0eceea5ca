/*
 * Shows one news item as a RecyclerView list that a NewsDetailContract presenter fills, and
 * handles the reader's actions on it. initView finds the views, builds the adapter and video
 * delegate, then asks the presenter for the detail. The presenter answers through showNewsDetail,
 * either as a first page that builds the list and bottom bar or as a next page that appends
 * recommendations, and through the like, collect and comment callbacks. Comment, share, follow and
 * attachment actions go back to the presenter, the share SDK or other activities, and radio audio
 * plays on the player shared through ProjectApplication. bindPresenter and setAdapterList must run
 * before initView, which calls the presenter and needs adapterList filled.
 */
package com.ixberix.qidian.module.home.news.detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsDetailAdapter;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.NewsAttachment;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.FloatingEvent;
import com.ixberix.qidian.eventbus.RadioListEvent;
import com.ixberix.qidian.eventbus.UrlLoadEvent;
import com.ixberix.qidian.eventbus.VideoEvent;
import com.ixberix.qidian.module.comment.news.NewsCommentActivity;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.module.subscription.usecase.SubData;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.ListVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CardDialog;
import com.ixberix.qidian.widget.CommentDialog;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.DetailScrollView;
import com.ixberix.qidian.widget.FloatButton;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.video.CustomWebView;
import com.ixberix.qidian.widget.video.MediaController;
import com.ixberix.qidian.widget.video.RadioMediaController;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.luck.picture.lib.gallery.PictureFileUtils;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsDetailActFragment extends BaseFragment implements NewsDetailContract.InternalView,
        CustomWebView.OnEventListener, View.OnClickListener, OnCustomClickListener, DialogInterface.OnDismissListener {

    /**
     * Set when a reply from onClickReplyComment is sent, and cleared by showSubmitFail and
     * replaceComment, so a second tap on send while a reply is pending does nothing; the top-level
     * comment dialog in onClick does not check it.
     */
    private boolean isSubmitting = false;
    private CustomWebView mWebView;
    private NewsDetailContract.Presenter mPresenter;
    /**
     * Holds the same detail as mCache after each first-page load; share, statistics and the
     * comment dialogs read ids and titles from it, so they need a loaded detail.
     */
    private NewsDetailBean mDetail;
    private boolean isFromSub = false;
    private NewsListBean mNewsListBean;
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();

    /**
     * The detail kept in sync with user actions: setCollectState and setLikeState write the new
     * state and like count into it, and comment intents and initCommentBar read it.
     */
    private NewsDetailBean mCache = null;
    public String radiourl = "radio";
    private boolean isLike = false;
    private RelativeLayout rl_bottom;
    private RelativeLayout rl_all;
    private boolean isCollect = false;

    private ListVideoDelegate mDelegate;
    /**
     * The app-wide radio player taken from ProjectApplication, not a per-fragment player, so
     * playback and its prepared state outlive this fragment and onDestroy checks it to hand the
     * radio on.
     */
    private CustomIjkPlayer mPlayer = ProjectApplication.getRadioPlayer();
    private RecyclerView rv_common;
    private RecyclerView radiorecyclerView;
    private NewsDetailAdapter newsDetailAdapter;
    private LottieAnimationView lottieAnimationView;
    private DetailScrollView detailScrollView;

    private LikeButton collect;
    private LikeButton like;
    private boolean hasComment = false;
    /**
     * Becomes true when comments are refreshed (RefreshComment or a RESULT_OK from request code
     * 12). While true, showNewsDetail takes the rebuild path, which skips the bottom-bar setup,
     * and setCollectState skips its statistics call; nothing in this class sets it back to false.
     */
    private boolean isCommentFlash = false;
    private TextView tv_num;
    private TextView tv_comment;

    private int webHeight = -1;
    private int sourceHeight = 0;


    private boolean hasPic = false;

    private boolean canplay = false;
    private boolean ready = false;

    /**
     * Gates onBottomReach. showNewsDetail sets it from whether the first page carried any "more
     * news" entries, so a detail with an empty or null newsMoreList never asks for further pages.
     */
    private boolean loadMore = true;
    private String nowUrl = "";

    /**
     * Raw list supplied through setAdapterList; showNewsDetail copies its entries into the
     * adapter's data on each first-page load instead of building rows from the detail itself.
     */
    private List adapterList;
    private String postCard;
    private String shareUrl;

    /**
     * Channel label taken from the "staticsHome" argument; passed to every statistics call and to
     * the detail and comment screens.
     */
    private String mHome = "";

    private String mSearch = "";

    private String isVideo ="";

    private FloatingEvent mFloatingEvent;

    private int RealHeight = 0;



    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }

    public void showLoadingFooter(boolean show){
        newsDetailAdapter.showLoadingFooter(show);
    }

    protected boolean canLoadMore() {
        return !newsDetailAdapter.isLoadingMore() && !newsDetailAdapter.getData().isEmpty();
    }

    /**
     * Scroll listener attached in initRecyclerView. When the list reaches the bottom it asks for
     * the next page only if paging is allowed, no load is running and the list already has rows;
     * the presenter later answers with showNewsDetail(detail, true), which hides the footer again.
     */
    private CustomRecyclerScrollListener mListener = new CustomRecyclerScrollListener(getActivity()) {
        @Override
        public void onBottomReach() {
            if(!loadMore){
                return;
            }
            super.onBottomReach();
            if (canLoadMore()) {
                showLoadingFooter(true);
                onLoadMore();
                LogUtil.d("到底了，加载中....");
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
    }

    private boolean has = false;

    private boolean hasRecy = true;

    /**
     * Obtained from the application context when the fragment is constructed; onPause and
     * onDestroy store the current music volume in ProjectApplication.nowVolume, and showRadioTips
     * raises a muted stream.
     */
    public AudioManager mAudioManager = (AudioManager) ProjectApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);

    /**
     * Only the first non-null view is kept; later calls are ignored. The like row handler in
     * onCustomerListener assigns tv_num directly and so replaces it anyway.
     */
    public void setTvNum(TextView view){
        if(tv_num == null){
            tv_num = view;
        }
    }

    public void setCollectBtn(LikeButton collect) {
        this.collect = collect;
    }

    public void setLikeBtn(LikeButton like) {
        this.like = like;
    }


    public NewsDetailActFragment() {
        super(R.layout.frg_news_detail_act);
    }

    /**
     * Requires arguments holding "flag", "newsListBean", "postcard", "staticsHome",
     * "staticsSearch" and "play"; the log line reads the list type of newsListBean, so that
     * argument must be present. The radio sheet and its controller are built first so their
     * listeners exist before any radio call.
     */
    @Override
    protected void initView(Bundle bundle) {
        registerEventBus(this);
        sheetView = View.inflate(getContext(), R.layout.dia_sheet_radio, null);
        mItemMediaController = new RadioMediaController(sheetView);
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);
        isFromSub = getArguments().getBoolean("flag");
        mNewsListBean = (NewsListBean) getArguments().getSerializable("newsListBean");
        initBottomRadio();
        postCard = getArguments().getString("postcard");
        mHome = getArguments().getString("staticsHome");
        mSearch = getArguments().getString("staticsSearch");
        isVideo = getArguments().getString("play");
        LogUtil.d("play = "+ (mNewsListBean.getListType()==6) );
        lottieAnimationView = rootView.findViewById(R.id.animation_view);
        iv_tool_logo = rootView.findViewById(R.id.iv_tool_logo);
        tv_title = rootView.findViewById(R.id.tv_hint_title);
        rv_common = rootView.findViewById(R.id.rv_common);
        rl_bottom = rootView.findViewById(R.id.rl_bottom);
        rl_bottom.setVisibility(View.GONE);
        full_view = (ImageView)rootView.findViewById(R.id.full_view);
        tab_like = rootView.findViewById(R.id.tab_like);
        tab_collect = rootView.findViewById(R.id.tab_collect);
        tab_comment = rootView.findViewById(R.id.tab_comment);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        iv_show = rootView.findViewById(R.id.iv_show);
        tab_share = rootView.findViewById(R.id.tab_share);
        iv_error = rootView.findViewById(R.id.iv_error);
        // The error image is a retry button: tapping it hides itself, shows the loading animation
        // again and asks the presenter for the detail once more.
        if(iv_error != null) {
            iv_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_error.setVisibility(View.GONE);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    mPresenter.getNewsDetail();
                }
            });
        }
        tv_comment = rootView.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(this);
        imageWatcher = (ImageWatcher) findViewById(R.id.iv_watcher);
        // Long-pressing a picture in the full-screen viewer offers one "save picture" item; Glide
        // decodes the URL into a Bitmap and, only once it is ready, PictureFileUtils writes it to
        // the gallery, while a failed load only shows a toast.
        imageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView imageView, final String url, int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setItems(new String[]{"保存图片"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtil.d("download url = " + url);
                        Glide.with(getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ToastUtil.showToast("下载成功，图片已保存到相册");
                                PictureFileUtils.saveImageToGallery(getContext(), resource);
                            }
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                ToastUtil.showToast("下载失败，请检查网络重试");
                                super.onLoadFailed(errorDrawable);
                            }
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                }).show();
            }
        });
        // Must run before the delegate is built, because ListVideoDelegate receives
        // newsDetailAdapter, which initRecyclerView creates.
        initRecyclerView();
        // Inline video in the list uses its own new CustomIjkPlayer, separate from the shared
        // radio player, with thumbnails disabled and full_view as the fullscreen container.
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(), getActivity(), newsDetailAdapter, rootView);
        mDelegate.setEnableThumb(false);
        mDelegate.setFull_view(full_view);
        // Starts the first load; with isMore false the reply goes to the first-page branch of
        // showNewsDetail.
        mPresenter.getNewsDetail();
    }

    private ImageWatcher imageWatcher;

    private BottomSheetDialog bottomSheetDialog;

    @Override
    public void showPics(String url, List<String> urlLists) {
        // bringToFront is called first so the watcher is drawn above the list and the bottom bar
        // before it opens on url within urlLists.
        imageWatcher.bringToFront();
        imageWatcher.show(url, urlLists);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showNetError() {
        lottieAnimationView.setVisibility(View.GONE);
        iv_error.setVisibility(View.VISIBLE);
    }

    /**
     * Entry point for every presenter reply. With isMore false it rebuilds the whole list and the
     * bar state; with isMore true it only appends the next page of recommendations.
     */
    @Override
    public void showNewsDetail(NewsDetailBean detail, boolean isMore) {
        // When the "font-type" preference (default "系统默认") equals "思源宋体", the loading animation
        // and the error image are left as they are here; otherwise both are hidden at once. In the
        // first case the animation is hidden later by onLoad.
        if (!PreferencesUtil.getStringPreferences(getContext(), "font-type", "系统默认").equals("思源宋体")) {
            lottieAnimationView.setVisibility(View.GONE);
            iv_error.setVisibility(View.GONE);
        }
        if(!isMore) {
            // Paging and hasRecy follow the first page: a null or empty newsMoreList turns both
            // off, so the scroll listener stops asking for more.
            if (detail.getNewsMoreList() != null && detail.getNewsMoreList().size() != 0) {
                loadMore = true;
                hasRecy = true;
            } else {
                loadMore = false;
                hasRecy = false;
            }

            LogUtil.d("channel = "+mHome);


            // When the first video has a non-empty URL, it is stored in Constants.NOW and nowUrl,
            // and a VideoEvent records its size. isStart is true when width divided by height is
            // at least 1, so 1280 by 720 gives true and 720 by 1280 gives false.
            if(detail.getVideoMediaBeanList() != null && detail.getVideoMediaBeanList().size() > 0){
                if(!TextUtils.equals("",detail.getVideoMediaBeanList().get(0).getUrl())){
                    Constants.NOW = detail.getVideoMediaBeanList().get(0).getUrl();
                    nowUrl = detail.getVideoMediaBeanList().get(0).getUrl();
                    VideoEvent event = new VideoEvent();
                    event.width = detail.getVideoMediaBeanList().get(0).getWidth();
                    event.height = detail.getVideoMediaBeanList().get(0).getHeight();
                    event.url = detail.getVideoMediaBeanList().get(0).getUrl();
                    LogUtil.d("detai ="+((event.width /event.height)>=1.0f));
                    if((event.width /event.height) >= 1.0f){
                        event.isStart = true;
                    }else{
                        event.isStart = false;
                    }
                }
            }

            detail.setmHome(mHome);
            newsDetailAdapter.setNewsDetailBean(detail);
            newsDetailAdapter.setPostCard(postCard);
            // Comment-refresh path: the adapter rows are replaced by adapterList and both detail
            // fields are updated, while the switches, share URL and bottom bar keep their values
            // from the first load.
            if(isCommentFlash){
                newsDetailAdapter.getData().clear();
                newsDetailAdapter.getData().addAll(adapterList);
                newsDetailAdapter.notifyDataSetChanged();
                iv_error.setVisibility(View.GONE);
                mDetail = detail;
                mCache = detail;
            }else{

                // Normal first load: one extra row built from the entry at index 4 of adapterList
                // is added ahead of all of adapterList, so that list needs at least five entries
                // and that entry must be a NewsListBean with at least one list picture, or the
                // cast or get throws.
                List  data = newsDetailAdapter.getData();
                NewsListBean bean = (NewsListBean) adapterList.get(4);
                MediaBean mediaBean = new MediaBean();
                mediaBean.setWidth(160);
                mediaBean.setHeight(90);
                mediaBean.setPicUrl(bean.getListPicUrl().get(0));
                mediaBean.setRef("https://v.media.example/data/video/2025/03/06/10595_82b9c5446f3dfce1b26be767895cf55b_pub.mp4");

                mediaBean.setUrl("https://v.media.example/data/video/2025/03/06/10595_82b9c5446f3dfce1b26be767895cf55b_pub.mp4");

                bean.setVideoUrl(mediaBean);
                bean.setListType(9976);
                data.add(bean);
                data.addAll(adapterList);
                // A detail-view statistics event is sent only on this path, so a comment refresh
                // does not count as another view.
                SmcicUtil.detailStatics(detail,mSearch, mHome,isVideo);
                newsDetailAdapter.notifyDataSetChanged();
                iv_error.setVisibility(View.GONE);
                // The like, collect and comment switches come from the detail here (1 means on for
                // collect and comment) and must be set before initCommentBar, which shows or hides
                // each tab from them.
                likeSwitch = detail.LikeSwitch();
                collectSwitch = detail.getmCollectSwitch() == 1;
                commentSwitch = detail.getmCommentSwitch() == 1;
                mDetail = detail;
                shareUrl = detail.getShareUrl();
                mCache = detail;
                initCommentBar();
                hasPic = detail.isHasPic();
            }
            // Comments exist when the start and end positions differ; equal positions, such as 5
            // and 5, mean none. mCache is set in both branches above, so it is never null here.
            hasComment = mCache.getCommentStartPosition() != mCache.getCommentEndPosition();
        }else{
            // Next-page path. New entries are appended and the footer hidden; if the page is empty
            // the list is nudged up 20 pixels after an "end reached" toast, so the footer slides
            // out of view.
            List  data = newsDetailAdapter.getData();
            if(data != null && data.size() > 0 ){
                if( detail .getNewsMoreList() != null && detail.getNewsMoreList().size() > 0){
                    data.addAll(detail.getNewsMoreList());
                    newsDetailAdapter.notifyDataSetChanged();
                    newsDetailAdapter.showLoadingFooter(false);
                }else{
                    ToastUtil.showToast("已经到底了");
                    newsDetailAdapter.showLoadingFooter(false);
                    rv_common.scrollBy(0, -20);
                }
            }else{
                rv_common.scrollBy(0, 20);
                newsDetailAdapter.showLoadingFooter(false);
                ToastUtil.showToast("已经到底了");
            }
        }
    }

    /**
     * The list argument is not used; the comments are reloaded by fetching the whole detail again.
     * The flag is set after the request is made, and showNewsDetail reads it when the reply
     * arrives.
     */
    @Override
    public void RefreshComment(List list) {
        mPresenter.getNewsDetail();
        isCommentFlash = true;
    }

    @Override
    public void showSubmitFail() {
        ToastUtil.showToast("评论提交失败!!");
        isSubmitting = false;
    }

    /**
     * Stores the collect state in the field, the cached detail and any open share dialog, and
     * sends a collect statistics event only outside comment refresh; the adapter is redrawn so
     * rows showing the collect button update.
     */
    @Override
    public void setCollectState(boolean collect) {
        isCollect = collect;
        if(mCache != null) {
            mCache.setCollect(collect);
        }

        if(detailDialog != null) {
            detailDialog.setCollectState(collect);
        }


        if (mDetail != null&&!isCommentFlash&&mDetail!=null) {
            LogUtil.d("collect = "+collect);
            SmcicUtil.detailCollect(mDetail.getId(), mDetail.getTitle(), mHome, collect);
        }
        newsDetailAdapter.notifyDataSetChanged();
    }

    /**
     * like is the liked state and isLike the like switch passed to the share dialog. Example:
     * setLikeState(true, true, 12) marks the item liked, writes "12" into tv_num and the cache if
     * tv_num is set, and shows the like option as liked in the dialog; a count of 0 leaves the
     * label alone.
     */
    @Override
    public void setLikeState(boolean like, boolean isLike, int likeNum) {
        this.isLike = like;
        if(mCache != null) {
            mCache.setLike(like);
        }
        if(likeNum > 0) {
            if (tv_num != null) {
                tv_num.setText("" + likeNum);
                mCache.setLikeNum(likeNum);
            }
        }
        if(detailDialog != null) {
            detailDialog.setLikeSwitch(isLike);
            detailDialog.setLikeState(like);
        }
        newsDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, String num) {

    }

    @Override
    public void replaceComment(String str) {
        isSubmitting = false;
    }

    /**
     * Opens the picture-news screen in NewsDetailActivity, choosing the fragment by the "frg"
     * extra; the url argument is sent under the "newsId" key and index is not passed on.
     */
    @Override
    public void toPic(int index, String url) {
        if(getActivity() != null){
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("frg", "PicNewsDetailFragment");
            intent.putExtra("newsId",url);
            IntentUtil.startIntent(getActivity(), intent);
        }
    }

    @Override
    public void setCommentLikeState(String eid, String num) {
        if (mWebView != null) {
            mWebView.setCommentState(eid, num, "1");
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * ShareSDK gives the platform by name. A non-empty V2 share image on mDetail selects the
     * getShareInfo overload that takes it; otherwise the plain overload is used. Both share
     * through mShareActionListener and need mDetail loaded.
     */
    @Override
    public void share(String plat, NewsDetailBean newsDetailBean, int shareType) {
        Platform platform = ShareSDK.getPlatform(plat);
        LogUtil.d("getsharecontent = "+plat+"news = "+newsDetailBean.getShareUrl());
        if(newsDetailBean != null){
            SmcicUtil.detailShare(newsDetailBean.getId(),newsDetailBean.getTitle(),mHome,plat,newsDetailBean.getIsOriginal());
        }

        // The poster card from the arguments is attached to the bean before the share parameters
        // are built, so getShareInfo can read it.
        newsDetailBean.setPostcard(postCard);
        if (platform != null && newsDetailBean != null) {
            if(mDetail.getShareImageUrlV2() != null && mDetail.getShareImageUrlV2().length() > 0) {
                final Platform.ShareParams sp = newsDetailBean.getShareInfo(plat, shareType,mDetail.getShareImageUrlV2());
                platform.setPlatformActionListener(mShareActionListener);
                platform.share(sp);
            }else{
                final Platform.ShareParams sp = newsDetailBean.getShareInfo(plat, shareType);
                platform.setPlatformActionListener(mShareActionListener);
                platform.share(sp);
            }
        }
    }

    /**
     * The volume is saved before super.onDestroy. If the shared radio player is still playing, a
     * RadioListEvent naming nowPlayRadio is posted and showRadio set so another screen can keep
     * showing the radio; otherwise showRadio is cleared. EventBus is unregistered last, after the
     * post.
     */
    @Override
    public void onDestroy() {
        if(mAudioManager != null){
            int   currentMediaVolume  = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            LogUtil.d("onDestroy currentMediaVolume ="+ currentMediaVolume );
            ProjectApplication.nowVolume = currentMediaVolume;
        }
        super.onDestroy();
        unbindPresenter();
        if (mWebView != null) {
            mWebView.onDestroy();
        }
        if(mPlayer.isPlaying()){
            RadioListEvent event = new RadioListEvent();
            event.listBeans = null;
            event.now = nowPlayRadio;
            ProjectApplication.showRadio = true;
            EventBus.getDefault().post(event);
        }else {
            ProjectApplication.showRadio = false;
        }
        Constants.NOW_PLAY = "";
        unRegisterEventBus();
    }

    @Override
    public void onLoadFinishEvent() {
        if (mPresenter != null) {
            // With the CDN switch on, the item's JSON content URL is stored globally in
            // ProjectApplication.detailUrl, and when that URL is non-empty the list's layout
            // height is fixed at 550 pixels before the detail is requested again.
            if(mNewsListBean != null && ProjectApplication.cdnSwitch){
                ProjectApplication.detailUrl = mNewsListBean.getAndroidJsonConUrl();
                LogUtil.d("detail = "+ProjectApplication.detailUrl);
                if(ProjectApplication.detailUrl != null && ProjectApplication.detailUrl.length() > 0) {
                    rv_common.getLayoutParams().height = 550;
                }
            }
            mPresenter.getNewsDetail();

        }
    }

    private ImageView iv_error;

    private TextView tv_title;

    /**
     * Reply to a comment inside the web content. Comments must be enabled. Sending needs a user
     * with a phone number: with no user it opens login, and with a user but no phone it opens
     * phone binding, both under REQUEST_LOGIN, which onActivityResult does not handle.
     */
    @Override
    public void onClickReplyComment(String eid, String traceId, final String pid) {
        if (mPresenter != null) {
            if (!commentSwitch) {
                return;
            }
            CommentDialog dialog = new CommentDialog(getContext());
            dialog.setEtText("回复：" + traceId);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
            dialog.setListener(new CommentDialog.OnSendCommentListener() {
                @Override
                public void onSend(String content) {
                    if (!isSubmitting) {
                        UserBean user = ProjectApplication.getCurrentUser();
                        if(user != null && !TextUtils.isEmpty(user.getPhoneNum())) {
                            mPresenter.submitComment(content, pid,eid);
                            SmcicUtil.detailComment(mDetail.getId(), mDetail.getTitle(), mHome);
                            isSubmitting = true;
                        } else if(user == null){
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        } else if(TextUtils.isEmpty(user.getPhoneNum())){
                            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        }
                    }
                }
            });
            dialog.show();
            // Set after show, so the fragment's empty onDismiss replaces the anonymous listener
            // set above.
            dialog.setOnDismissListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("result = "+requestCode);
        // Request code 12 is the comment screen started from the comment tab and the "more" row;
        // only a RESULT_OK reply triggers the comment-refresh reload.
        if (requestCode == 12) {
            if (resultCode == getActivity().RESULT_OK) {
                if (mPresenter != null) {
                    isCommentFlash = true;
                    mPresenter.getNewsDetail();
                }

            }
        }
    }

    /**
     * Liking a comment needs only a logged-in user, not a bound phone; without one, login opens
     * under REQUEST_LOGIN.
     */
    @Override
    public void onClickLikeComment(String eid, String state, String like) {
        if (mPresenter != null) {
            if(ProjectApplication.getCurrentUser() != null) {
                mPresenter.likeComment(eid, like);
            }else{
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent, Constants.REQUEST_LOGIN);
            }
        }
    }

    @Override
    public void onClickAllComment(String newsId) {
        Intent intent = new Intent(getActivity(), NewsCommentActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("home",mHome);
        IntentUtil.startIntent(getActivity(), intent);
    }

    /**
     * Casts the presenter to NewsDetailPresenter to reach its picture URL list, so this only works
     * with that concrete presenter and an index inside the list.
     */
    @Override
    public void onClickImage(int index) {
        showImageMenu(index,((NewsDetailPresenter) mPresenter).getPicUrls().get(index));
    }

    /**
     * Two thirds of the screen height using integer division: 2400 pixels gives 2400 - 800 = 1600,
     * and 2000 gives 2000 - 666 = 1334.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        //设置弹窗高度为屏幕高度的2/3
        return peekHeight - peekHeight / 3;
    }


    /**
     * Bottom sheet for a tapped image with view, save and close actions. The local dialog hides
     * the bottomSheetDialog field, so the radio sheet is not touched. Each action cancels the
     * sheet first; "view" then asks the presenter for picture info at index.
     */
    public void showImageMenu(int index,String url) {
        View view = View.inflate(getContext(), R.layout.dia_sheet_image, null);
        TextView tv_look = view.findViewById(R.id.tv_look);
        View tv_save = view.findViewById(R.id.tv_save);
        View tv_close = view.findViewById(R.id.tv_close);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
                bottomSheetDialog.setContentView(view);
                // The content view's parent is the sheet container that BottomSheetBehavior is
                // attached to, so it must be read after setContentView.
                BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
                mDialogBehavior.setPeekHeight(getPeekHeight());
                bottomSheetDialog.show();
                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        bottomSheetDialog.cancel();
                    }
                });
                tv_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.cancel();
                        LogUtil.d("download url = "+url);
                        Glide.with(getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ToastUtil.showToast("下载成功，图片已保存到相册");
                                PictureFileUtils.saveImageToGallery(getContext(), resource);
                            }
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                ToastUtil.showToast("下载失败，请检查网络重试");
                                super.onLoadFailed(errorDrawable);
                            }
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                });
                tv_look.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.cancel();
                        mPresenter.getNewsPicInfo(index);
                    }
                });

    }

    @Override
    public void onClickShare(String plat, int shareType) {
        LogUtil.d("detail click share");
        mPresenter.getShareContent(plat, shareType);
    }

    /**
     * Only acts once a detail is cached; the cached bean builds the intent for the recommended id,
     * while traceId and position are ignored.
     */
    @Override
    public void onClickRecommend(String id, String traceId, String position) {
        if (mCache != null) {
             Intent intent = mCache.getRecommendIntent(getContext(), id);
            IntentUtil.startIntent(getActivity(), intent);
        }
    }

    /**
     * Opens the link directly with ACTION_VIEW and turns a missing handler into a "bad link or no
     * browser" toast instead of a crash.
     */
    @Override

    public void onClickUrl(String url) {
        //1.创建Uri对象
        Uri uri = Uri.parse(url);
        //2.创建Intent(传递Uri)
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        //3.开启一个新的Activity
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("链接错误或无浏览器");
        }
    }

    /**
     * Unlike onClickUrl, this first checks that some activity resolves the VIEW intent and then
     * always shows a chooser; with none it shows the same toast. Used for attachment downloads.
     */
    public static void openBrowser(Context context, String url){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));

        if(intent.resolveActivity(context.getPackageManager()) != null){//存在浏览器程序的时候
           LogUtil.d("browser = "+intent.resolveActivity(context.getPackageManager()).getClassName());
            Intent in = Intent.createChooser(intent,"请选择浏览器");
            context.startActivity(in);
        }else{
            ToastUtil.showToast("链接错误或无浏览器");
        }

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves the current music stream volume to ProjectApplication.nowVolume each time the fragment
     * pauses, as onDestroy does.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mAudioManager != null) {
            int currentMediaVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            LogUtil.d("onPause currentMediaVolume =" + currentMediaVolume);
            ProjectApplication.nowVolume = currentMediaVolume;
        }
    }

    /**
     * Top-level comment from the bottom bar text box: empty parent and reply ids mark a new
     * comment. The same login and phone checks as a reply apply, but there is no double-send
     * guard.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_comment) {
            if (mPresenter != null && commentSwitch) {
                CommentDialog dialog = new CommentDialog(getContext());
                dialog.setEtText("审核通过的优质评论将优先展示");
                dialog.setListener(new CommentDialog.OnSendCommentListener() {
                    @Override
                    public void onSend(String content) {
                        UserBean user = ProjectApplication.getCurrentUser();
                        if(user != null && !TextUtils.isEmpty(user.getPhoneNum())) {
                            mPresenter.submitComment(content, "", "");
                            SmcicUtil.detailComment(mDetail.getId(), mDetail.getTitle(), mHome);
                        } else if(user == null){
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        } else if(TextUtils.isEmpty(user.getPhoneNum())){
                            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        }
                    }
                });
                dialog.show();
                dialog.setOnDismissListener(this);
            }
        }
    }

    public ImageWatcher getImageWatcher() {
        return imageWatcher;
    }

    /**
     * Must be called before the first showNewsDetail; both first-page paths copy from this list,
     * and the normal path also reads its entry at index 4.
     */
    public void setAdapterList(List adapterList) {
        this.adapterList = adapterList;
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    @Override
    public void onErrorClick() {

    }


    /**
     * Builds the media account header from a list bean. With no account name, the avatar, name and
     * follow button are all hidden. Avatar and name open the account page, and the account id must
     * parse as an int, or Integer.parseInt throws.
     */
    private void initTopHao(NewsListBean bean){
        ImageView iv_icon_hao = (ImageView)findViewById(R.id.iv_icon_hao);
        TextView tv_name = (TextView)findViewById(R.id.tv_icon_name);
        tv_guanzhu = (TextView)findViewById(R.id.tv_guanzhu);
        if(bean.getMediaAccountName() != null && bean.getMediaAccountName().length() > 0){
            MyGlideUtils.loadIvCircleBitmap(getContext(),bean.getMediaAccountAvatar(),iv_icon_hao);
            tv_name.setText(bean.getMediaAccountName());
            iv_icon_hao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(),ArtDetailsActivity.class);
                    intent.putExtra("orgId",Integer.parseInt(bean.getMediaAccountId()));
                    IntentUtil.startIntent(getContext(), intent);
                }
            });
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(),ArtDetailsActivity.class);
                    intent.putExtra("orgId",Integer.parseInt(bean.getMediaAccountId()));
                    IntentUtil.startIntent(getContext(), intent);
                }
            });
            // The follow button shows only when mediaSubState is "1". Both branches install the
            // same click handler, which reads the button's current label to choose unsubscribe or
            // subscribe, so one handler toggles both ways; they differ only in the starting label.
            if(bean.getMediaSubState().equals("1")){
                tv_guanzhu.setVisibility(View.VISIBLE);
                if(bean.getMediaIsSubscribe() == 1){
                    tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                    tv_guanzhu.setText("已关注");
                    tv_guanzhu.setTextColor(Color.BLACK);
                    tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(TextUtils.equals("已关注",tv_guanzhu.getText().toString())){
                                if (ProjectApplication.getCurrentUser() != null) {
                                    final SubData data = new SubData();
                                    final String ids = bean.getMediaOpenId();
                                    final String name = bean.getMediaAccountName();
                                    // On success the label flips and a follow statistics event
                                    // with true is sent; on error the label stays and the event is
                                    // sent with false. Without a user a toast shows and login
                                    // opens, with no result expected back.
                                    UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "unsubscribe"
                                    ), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                        @Override
                                        public void onSuccess(SubData.ResponseValue response) {
                                            SmcicUtil.follow(ids, name, true);
                                            tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                            tv_guanzhu.setText("+ 关注");
                                            tv_guanzhu.setTextColor(Color.BLACK);
                                            ToastUtil.showToast("取消关注成功");
                                        }

                                        @Override
                                        public void onError() {
                                            SmcicUtil.follow(ids, name, false);
                                            ToastUtil.showToast("关注失败");
                                        }
                                    });
                                }else{
                                    ToastUtil.showToast("登录账号,体验更多功能");
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    IntentUtil.startIntent(getContext(), intent);
                                }
                            }else{
                                if (ProjectApplication.getCurrentUser() != null) {
                                    final SubData data = new SubData();
                                    final String ids = bean.getMediaOpenId();
                                    final String name = bean.getMediaAccountName();
                                    UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "subscribe"
                                    ), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                        @Override
                                        public void onSuccess(SubData.ResponseValue response) {
                                            SmcicUtil.follow(ids, name, true);
                                            tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                            tv_guanzhu.setText("已关注");
                                            tv_guanzhu.setTextColor(Color.BLACK);
                                        }

                                        @Override
                                        public void onError() {
                                            SmcicUtil.follow(ids, name, false);
                                            ToastUtil.showToast("关注失败");
                                        }
                                    });
                                }else{
                                    ToastUtil.showToast("登录账号,体验更多功能");
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    IntentUtil.startIntent(getContext(), intent);
                                }
                            }
                        }
                    });
                }else{
                    tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                    tv_guanzhu.setText("+ 关注");
                    tv_guanzhu.setTextColor(Color.BLACK);
                    tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(TextUtils.equals("已关注",tv_guanzhu.getText().toString())){
                                if (ProjectApplication.getCurrentUser() != null) {
                                    final SubData data = new SubData();
                                    final String ids = bean.getMediaOpenId();
                                    final String name = bean.getMediaAccountName();
                                    UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "unsubscribe"
                                    ), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                        @Override
                                        public void onSuccess(SubData.ResponseValue response) {
                                            SmcicUtil.follow(ids, name, true);
                                            tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                            tv_guanzhu.setText("+ 关注");
                                            tv_guanzhu.setTextColor(Color.BLACK);
                                            ToastUtil.showToast("取消关注成功");
                                        }

                                        @Override
                                        public void onError() {
                                            SmcicUtil.follow(ids, name, false);
                                            ToastUtil.showToast("关注失败");
                                        }
                                    });
                                } else{
                                    ToastUtil.showToast("登录账号,体验更多功能");
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    IntentUtil.startIntent(getContext(), intent);
                                }
                            }else{
                                if (ProjectApplication.getCurrentUser() != null) {
                                    final SubData data = new SubData();
                                    final String ids = bean.getMediaOpenId();
                                    final String name = bean.getMediaAccountName();
                                    UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "subscribe"
                                    ), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                        @Override
                                        public void onSuccess(SubData.ResponseValue response) {
                                            SmcicUtil.follow(ids, name, true);
                                            tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                            tv_guanzhu.setText("已关注");
                                            tv_guanzhu.setTextColor(Color.BLACK);
                                        }

                                        @Override
                                        public void onError() {
                                            SmcicUtil.follow(ids, name, false);
                                            ToastUtil.showToast("关注失败");
                                        }
                                    });
                                }else{
                                    ToastUtil.showToast("登录账号,体验更多功能");
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    IntentUtil.startIntent(getContext(), intent);
                                }
                            }
                        }
                    });
                }
            }else{
                tv_guanzhu.setVisibility(View.GONE);
            }
        }else{
            iv_icon_hao.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            tv_guanzhu.setVisibility(View.GONE);
        }
    }

    private DetailDialog detailDialog;

    private TextView tv_guanzhu;

    private boolean likeSwitch = true;
    private boolean collectSwitch = true;
    private boolean commentSwitch = true;

    /**
     * Wires the bottom bar after the first load. The share tab builds a new DetailDialog on each
     * tap with the current collect and like states, and only when a share URL exists. Like,
     * collect and comment tabs are shown or hidden from the switches.
     */
    private void initCommentBar() {
        LogUtil.d("initCommentBar ----");
            tab_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SmcicUtil.detailShareClick(mDetail.getId(), mDetail.getTitle(), mHome);
                    if(shareUrl != null) {
                        detailDialog = new DetailDialog(getContext(), shareUrl, postCard,isCollect,isLike);
                        detailDialog.setNewsId(mCache.getId());
                        detailDialog.hideMode();
                        detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                            @Override
                            public void onShare(String plat, int shareType) {
                                LogUtil.d("click share--"+plat);
                                // The share dialog's like and collect items are forwarded to the
                                // bottom bar buttons, so one listener handles both places; any
                                // other name is a platform to share to, and only that choice
                                // closes the dialog.
                                if(plat.equals("like")){
                                    tab_like.callOnClick();
                                }else if(plat.equals("collect")){
                                    tab_collect.callOnClick();
                                }else if(plat.equals("cancelcollect")){
                                    tab_collect.callOnClick();
                                }else{
                                    mPresenter.getShareContent(plat, shareType);
                                    detailDialog.dismiss();
                                }
                            }
                        });
                        detailDialog.setLikeSwitch(likeSwitch);
                        if (collectSwitch) {
                            detailDialog.showCollect();
                        } else {
                            detailDialog.hideCollect();
                        }
                        detailDialog.show();
                        detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        });
                    }
                }
            });

        // The like tab starts from the cached liked state. Toggling sends a support statistics
        // event and asks the presenter to like or unlike; the result returns through setLikeState.
        if (likeSwitch) {
            tab_like.setLikeDrawableRes(R.mipmap.iv_like_tab_press);
            tab_like.setUnlikeDrawableRes(R.mipmap.iv_like_tab);
            tab_like.setLiked(mCache.isLike());
            tab_like.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    LogUtil.d("smcic like");
                    SmcicUtil.detailSupport(mDetail.getId(), mDetail.getTitle(), mHome,isVideo,true,mDetail.getIsOriginal());
                    mPresenter.likeNews();
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    SmcicUtil.detailSupport(mDetail.getId(), mDetail.getTitle(), mHome,isVideo,false,mDetail.getIsOriginal());
                    mPresenter.removeLikeNews();
                }
            });
        } else{
            tab_like.setVisibility(View.GONE);
        }

        if (collectSwitch) {
            tab_collect.setLikeDrawableRes(R.mipmap.iv_me_favor_press);
            tab_collect.setUnlikeDrawableRes(R.mipmap.iv_me_favor);
            tab_collect.setLiked(mCache.isCollect());
            tab_collect.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // Collecting needs a logged-in user; without one the button is set back to not
                    // collected before login opens, so the icon does not show a collect that never
                    // happened.
                    if(ProjectApplication.getCurrentUser() != null){
                        mPresenter.addNewsCollection();
                    }else{
                        tab_collect.setLiked(false);
                        ToastUtil.showToast("登录账号,体验更多功能");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        IntentUtil.startIntent(getActivity(), intent);
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    mPresenter.deleteNewsCollection();
                }
            });
        }else{
            tab_collect.setVisibility(View.GONE);
        }

        if(commentSwitch) {
            tv_comment.setVisibility(View.VISIBLE);
            tab_comment.setVisibility(View.VISIBLE);
            // Opens the full comment screen with request code 12, which onActivityResult uses to
            // trigger a comment refresh on return.
            tab_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("newsDetailBean",mCache);
                    intent.putExtra("postCard", postCard);
                    intent.putExtra("newsId", ""+mCache.getId());
                    intent.setClass(getContext(), NewsCommentActivity.class);
                    startActivityForResult(intent,12);
                }
            });
        } else {
            tab_comment.setVisibility(View.GONE);
            tv_comment.setVisibility(View.INVISIBLE);
        }

        if(!commentSwitch && !likeSwitch && !collectSwitch){
            rl_bottom.setVisibility(View.GONE);
        }
        initBottom(ProjectApplication.isInNightMode());
        rl_bottom.setVisibility(View.VISIBLE);

    }

    /**
     * Only the background images and the not-liked drawables change with night mode; the pressed
     * drawables set in initCommentBar stay the same in both modes.
     */
    private void initBottom(boolean isNight) {
        if (isNight) {
            tab_comment.setBackgroundResource(R.mipmap.iv_tab_comment_dark);
            tab_share.setBackgroundResource(R.mipmap.iv_tab_show_dark);
            tab_like.setUnlikeDrawableRes(R.mipmap.iv_like_tab_dark);
            tab_collect.setUnlikeDrawableRes(R.mipmap.iv_me_favor_dark);
        } else {
            tab_share.setBackgroundResource(R.mipmap.iv_tab_show);
            tab_comment.setBackgroundResource(R.mipmap.iv_tab_comment);
            tab_like.setUnlikeDrawableRes(R.mipmap.iv_like_tab);
            tab_collect.setUnlikeDrawableRes(R.mipmap.iv_me_favor);
        }
    }

    private LikeButton tab_like;
    private LikeButton tab_collect;
    private ImageView tab_comment;
    private ImageView full_view;
    private ImageView tab_share;
    private ImageView iv_bg;
    private ImageView iv_show;
    private ImageView iv_back;
    private ImageView iv_tool_logo;
    private ImageView iv_moment;
    private ImageView iv_weChat;
    private TextView iv_radio;
    private ViewPager top_pager;


    private void initTopPage(){

    }

    /**
     * The adapter starts empty and gets this fragment as both its click listener and its fragment
     * reference; rows are only added by showNewsDetail.
     */
    private void initRecyclerView() {
        newsDetailAdapter = new NewsDetailAdapter(getContext(), new ArrayList<NewsListBean>());
        newsDetailAdapter.setHome("详情页推荐");
        rv_common.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_common.setAdapter(newsDetailAdapter);
        rv_common.addOnScrollListener(mListener);
        newsDetailAdapter.setCustomListener(this);
        newsDetailAdapter.setActFragment(this);
    }

    /**
     * EventBus subscriber registered in initView; hides the loading animation, which the font-type
     * case in showNewsDetail leaves showing.
     */
    @Subscribe
    public void onLoad(UrlLoadEvent event){
        lottieAnimationView.setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gets a black status bar, for example during fullscreen video; any other
        // orientation gets white.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//land
            LogUtil.d("set black");
            StatusBarCompat.setStatusBarColor(getActivity(),getResources().getColor(R.color.black));
        } else{
            StatusBarCompat.setStatusBarColor(getActivity(),getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * Handles clicks from adapter rows by view id. Like and collect rows keep their row views and
     * then forward to the bottom bar buttons, so state changes go through the same presenter calls
     * and callbacks.
     */
    @Override
    public void onCustomerListener(View view, int position) {
        switch (view.getId()){
            case R.id.iv_pic:
                // Video rows need a NewsListBean with a video URL; the delegate gets the item's
                // title, like count and formatted creation time before it plays the tapped
                // position.
                if (mDelegate != null) {
                   NewsListBean item = (NewsListBean) newsDetailAdapter.getItem(position);
                    String url = item.getVideoUrl().getUrl();
                    mDelegate.setNews("详情", ""+item.getId(),item.getTitle(), 0,item.getLikeNum(), TimeUtil.toDate(item.getCreateTime()),item.getIsOriginal());
                    mDelegate.onItemClick(position,url);
                }
                break;
            case R.id.ll_bottom_more:
                Intent intent = new Intent();
                intent.putExtra("newsDetailBean",mCache);
                intent.putExtra("postCard", postCard);
                intent.putExtra("newsId", ""+mCache.getId());
                intent.setClass(getContext(), NewsCommentActivity.class);
                startActivityForResult(intent,12);
                break;
            case R.id.ll_collect:
                collect = view.findViewById(R.id.collect);
                tab_collect.callOnClick();
                break;
            case R.id.ll_like:
                like = view.findViewById(R.id.like);
                tv_num = view.findViewById(R.id.tv_num);
                tab_like.callOnClick();
                break;
            case R.id.ll_moment:
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(WechatMoments.NAME,1);
                break;
            case R.id.ll_qq:
                // A poster share is offered unless postCard equals the empty string; a null
                // postCard passes this check and still opens the card dialog.
                if (!"".equals(postCard)) {
                    CardDialog cardDialog = new CardDialog(getContext(), shareUrl, postCard);
                    cardDialog.setListener(new CardDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int shareType) {
                            mPresenter.getShareContent(plat, shareType);
                            cardDialog.dismiss();
                        }
                    });
                    SmcicUtil.detailShareClick(mDetail.getId(), mDetail.getTitle(), mHome);
                    cardDialog.show();
                }else {
                    ToastUtil.showCenterToast("当前内容不支持海报分享");
                }
                break;
            case R.id.ll_weibo:
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(SinaWeibo.NAME,1);
                break;
            case R.id.ll_weichat:
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(Wechat.NAME,1);
                break;
            // Attachment rows hold a NewsAttachment at that adapter position; the user confirms
            // before openBrowser hands the file URL to a browser chooser.
            case R.id.tv_attach:
                NewsAttachment newsAttachment = (NewsAttachment) newsDetailAdapter.getData().get(position);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                builder1.setTitle("提示");
                builder1.setMessage("下载该附件，需要跳转到系统默认浏览器，确定前往吗？");
                builder1.setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openBrowser(getContext(), newsAttachment.getUrl());
                    }
                });
                builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder1.show();
                break;
            case R.id.tv_comment:
                final CommentBean commentBean = (CommentBean) newsDetailAdapter.getData().get(position);
                if (mPresenter != null) {
                    if (!commentSwitch) {
                        return;
                    }
                   // Replies are blocked for comments whose state is 1, as they are when comments
                   // are switched off. A reply passes the host comment id as parent and the tapped
                   // comment id as target.
                   if( commentBean.getComState() == 1){
                        return;
                   }
                    CommentDialog dialog = new CommentDialog(getContext());
                    dialog.setEtText("回复：" + commentBean.getNickname());
                    dialog.setListener(new CommentDialog.OnSendCommentListener() {
                        @Override
                        public void onSend(String content) {
                            LogUtil.d("send ="+content);
                                UserBean user = ProjectApplication.getCurrentUser();
                                if(user != null && !TextUtils.isEmpty(user.getPhoneNum())) {
                                    mPresenter.submitComment(content, commentBean.getHostCommentId(),commentBean.getId());
                                    SmcicUtil.detailComment(mDetail.getId(), mDetail.getTitle(), mHome);
                                } else if(user == null){
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                } else if(TextUtils.isEmpty(user.getPhoneNum())){
                                    Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                }
                        }
                    });
                    dialog.show();
                    dialog.setOnDismissListener(this);
                }
            default:
                break;
        }
    }

    private ImageView iv_bottom_play;
    private ImageView iv_bottom_close;
    private ImageView iv_bottom_next;
    private ImageView iv_image;
    private TextView tv_radio_title;
    private LinearLayout ll_bottom;
    private NewsListBean nowPlayRadio;

    /**
     * Finds the mini radio bar views inside the fragment layout; the play button starts selected,
     * which is its playing look.
     */
    private void initBottomRadio(){
        iv_bottom_play = (ImageView)findViewById(R.id.iv_play);
        ll_bottom  = (LinearLayout)findViewById(R.id.ll_radio);
        iv_bottom_play.setSelected(true);
        iv_bottom_close = (ImageView) findViewById(R.id.iv_close);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        tv_radio_title = (TextView) findViewById(R.id.tv_radio_title);
    }

    /**
     * Pauses any audio in the web view first. A muted music stream is raised to volume 7 with no
     * flags, so no system volume UI appears. The host activity must be a BaseActivity, because the
     * floating radio button is started on its floatingDragger.
     */
    public void showRadioTips(NewsListBean newsListBean){
        LogUtil.d("showRadioTips");
        if (mWebView != null && mWebView.getplayer() != null) {
            if (mWebView.getplayer().isPlaying()) {
                mWebView.getplayer().pause();
            }
        }
        int  currentMediaVolume  = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if(currentMediaVolume == 0 ) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        }
        LogUtil.d("showRadioTips currentMediaVolume ="+ currentMediaVolume );
        final List<NewsListBean> list  = new ArrayList<>();
        RadioListEvent event = new RadioListEvent();
        event.listBeans = null;
        if(newsListBean != null){
            // The picture list of the caller's bean is replaced by an empty list before the event
            // is handed to the floating button, so the caller's object loses its pictures too.
            event.now = newsListBean;
            event.now.setListPicUrl(new ArrayList<String>());
            ((BaseActivity) (getActivity())).floatingDragger.initRadio(event);
            ((BaseActivity) (getActivity())).floatingDragger.showFloat();
            ((BaseActivity) (getActivity())).floatingDragger.floatingDraggedView.setFloatImage(R.mipmap.iv_radio_float);
            // A non-empty title clears the play-change callback; an empty title installs one that
            // mirrors the floating button's play and pause into the web view's audio icon. A null
            // title would throw here.
            if(newsListBean.getTitle().length()>0){
                ((BaseActivity) (getActivity())).floatingDragger.setOnPlayChange(null);
            }else {
                ((BaseActivity) (getActivity())).floatingDragger.setOnPlayChange(new FloatButton.OnPlayChange() {
                    @Override
                    public void showPlay() {
                        if (mWebView != null) {
                            mWebView.showAudioPlay(false);
                        }
                    }

                    @Override
                    public void showPause() {
                        if (mWebView != null) {
                            mWebView.showAudioPlay(true);
                        }
                    }
                });
            }
        }
        ll_bottom.setVisibility(View.GONE);
        ll_bottom.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                showRadioBottom(list);
            }
        });
        iv_bottom_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mini bar's play button only acts once the shared player is prepared,
                // switching between pause and play and updating its selected state.
                if (mPlayer.isPrepared()) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                        iv_bottom_play.setSelected(false);
                    }else{
                        mPlayer.play();
                        iv_bottom_play.setSelected(true);
                    }
                }
            }
        });
        iv_bottom_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing resets the shared player, hides the bar and sets the app-wide
                // checkPosition to -1.
                mPlayer.reset();
                ll_bottom.setVisibility(View.GONE);
                ProjectApplication.checkPosition = -1;
            }
        });
    }

    private View sheetView;

    /**
     * Makes bean the current radio item: the shared player is reset, given the bean's audio URL
     * and prepared asynchronously, and the sheet and mini bar show its title, description and
     * first picture. The bean must have an audio URL.
     */
    public void updateRadio(NewsListBean bean){
        if(sheetView != null){
            ImageView iv_pic = sheetView.findViewById(R.id.iv_pic);
            ImageView iv_pro = sheetView.findViewById(R.id.iv_pro);
            ImageView iv_next = sheetView.findViewById(R.id.iv_next);
            ImageView iv_list = sheetView.findViewById(R.id.iv_play_list);
            TextView tv_pinglun= (TextView) sheetView.findViewById(R.id.tv_look);
            iv_pro.setVisibility(View.INVISIBLE);
            iv_next.setVisibility(View.INVISIBLE);
            iv_list.setVisibility(View.INVISIBLE);
            tv_pinglun.setVisibility(View.INVISIBLE);
            TextView tv_title = sheetView.findViewById(R.id.tv_title);
            TextView tv_des = sheetView.findViewById(R.id.tv_des);
            nowPlayRadio = bean;
            mPlayer.reset();
            mPlayer.setPath(bean.getAudioUrl().getUrl());
            mPlayer.prepareAsync();
            if(bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0){
                MyGlideUtils.loadIvRoundRectBitmap(getContext(),bean.getListPicUrl().get(0),iv_pic,12);
            }
            tv_title.setText(bean.getTitle());
            tv_des.setText(bean.getNewsDescription());
            ll_bottom.setVisibility(View.VISIBLE);
            if(bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0){
                MyGlideUtils.loadIvRoundRectBitmap(getContext(),bean.getListPicUrl().get(0),iv_image,3);
            }
            tv_radio_title.setText(bean.getTitle());
        }
    }

    /**
     * isPlaying is the state before the tap. Pausing calls the notification's playPlayer, and
     * playing calls its pausePlayer, and the web view's audio icon is updated to match. An
     * unprepared player is prepared instead, and IllegalStateException from that call is caught.
     */
    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {
        @Override
        public void onClickPlay(boolean isPlaying) {
            if (mPlayer.isPrepared()) {
                if (isPlaying) {
                    mPlayer.pause();
                    if(iv_bottom_play != null){
                        iv_bottom_play.setSelected(false);
                    }
                    if(ProjectApplication.getInstance().getAudioNotification() != null){
                        ProjectApplication.getInstance().getAudioNotification().playPlayer();
                    }
                    LogUtil.d("play click");
                    if (mWebView != null) {
                        mWebView.showAudioPlay(true);
                    }
                } else {
                    if (mWebView != null) {
                        mWebView.showAudioPlay(false);
                    }
                    mPlayer.play();
                    if(iv_bottom_play != null){
                        iv_bottom_play.setSelected(true);
                    }
                    if(ProjectApplication.getInstance().getAudioNotification() != null){
                        ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                    }
                    LogUtil.d("play click");
                }
            } else {
                try {
                    mPlayer.prepareAsync();
                    LogUtil.d("play click");
                    if (mWebView != null) {
                        mWebView.showAudioPlay(true);
                    }
                    if(iv_bottom_play != null){
                        iv_bottom_play.setSelected(true);
                    }
                }catch (IllegalStateException  e){
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Seeks only while playing, mapping the bar position to time: progress 30 of length 100 with a
     * duration of 200000 gives 30 * 200000 / 100 = 60000. The product is taken before dividing, so
     * precision is kept, and a length of 0 would throw ArithmeticException.
     */
    MediaController.OnProgressChangeListener mOnProgressChangeListener = new MediaController.OnProgressChangeListener() {
        @Override
        public void onProgress(long progress, long length) {
            if (mPlayer.isPlaying()) {
                mPlayer.seek((progress * mPlayer.getDuration()) / length);
            }
        }
    };

    private RadioMediaController mItemMediaController;

    /**
     * Opens the full radio sheet for nowPlayRadio, so updateRadio must have set it. An unprepared
     * player is given the URL and prepared; a prepared one is reset only when its URL differs, so
     * reopening the sheet for the same item keeps playback going.
     */
    public void showRadioBottom(List<NewsListBean> list){
        ImageView iv_pic = sheetView.findViewById(R.id.iv_pic);
        ImageView iv_pro = sheetView.findViewById(R.id.iv_pro);
        ImageView iv_next = sheetView.findViewById(R.id.iv_next);
        ImageView iv_list = sheetView.findViewById(R.id.iv_play_list);
        TextView tv_pinglun= (TextView) sheetView.findViewById(R.id.tv_look);
        iv_pro.setVisibility(View.INVISIBLE);
        iv_next.setVisibility(View.INVISIBLE);
        iv_list.setVisibility(View.INVISIBLE);
        tv_pinglun.setVisibility(View.INVISIBLE);
        TextView tv_title = sheetView.findViewById(R.id.tv_title);
        TextView tv_des = sheetView.findViewById(R.id.tv_des);
        ImageView iv_back = sheetView.findViewById(R.id.iv_back);
        final NewsListBean bean = nowPlayRadio;
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
            }
        });
        if(!mPlayer.isPrepared()){
            try {
                mPlayer.setPath(bean.getAudioUrl().getUrl());
                mPlayer.prepareAsync();
            }catch (IllegalStateException e){
                e.printStackTrace();
            }

        }else{
            if(!TextUtils.equals(bean.getAudioUrl().getUrl(),mPlayer.getUrl())){
                mPlayer.reset();
                mPlayer.setPath(bean.getAudioUrl().getUrl());
                mPlayer.prepareAsync();
            }
        }
        if(bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0){
            MyGlideUtils.loadIvRoundRectBitmap(getContext(),bean.getListPicUrl().get(0),iv_pic,12);
        }
        tv_title.setText(bean.getTitle());
        tv_des.setText(bean.getNewsDescription());
        // The sheet dialog is created once and reused on later calls, with a peek height of the
        // full screen so it opens fully expanded; the back button set above cancels this same
        // field.
        if(bottomSheetDialog == null){
            bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
            bottomSheetDialog.setContentView(sheetView);
            BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight(getResources().getDisplayMetrics().heightPixels);
        }
        ll_bottom.setVisibility(View.VISIBLE);
        if(bean.getListPicUrl() != null && bean.getListPicUrl().size() > 0){
            MyGlideUtils.loadIvRoundRectBitmap(getContext(),bean.getListPicUrl().get(0),iv_image,3);
        }
        tv_radio_title.setText(bean.getTitle());
        bottomSheetDialog.show();
    }
}
