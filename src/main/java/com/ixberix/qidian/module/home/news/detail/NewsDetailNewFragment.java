/*
 * Shows one news article: a web view renders the body inside a local HTML template, a recycler
 * view below it lists comments, recommendations and attachments, and a bottom bar offers like,
 * collect, comment and share. Control starts in initView, which reads the arguments, binds views
 * and loads the template; the web view then calls onLoadFinishEvent, which asks the bound
 * presenter for the detail, and the result comes back through showNewsDetail. showNewsDetail fills
 * the adapter from the list given earlier through setAdapterList, inserts the body, reads the
 * feature switches and builds the bottom bar, so that list must be set before a first-load result
 * arrives. Video sizing and autoplay arrive as VideoEvent objects over EventBus, and article audio
 * runs on the application-wide radio player shown through a floating button and a bottom sheet.
 * mDetail and mCache hold the current detail, and isCommentFlash switches later results from a
 * full rebuild to a list-only refresh.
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
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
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
import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsDetailAdapter;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsAttachment;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.FloatingEvent;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.eventbus.RadioListEvent;
import com.ixberix.qidian.eventbus.UrlLoadEvent;
import com.ixberix.qidian.eventbus.VideoEvent;
import com.ixberix.qidian.module.circle.detail.ManDetailsActivity;
import com.ixberix.qidian.module.circle.detail.TopicDetailsPresenter;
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
import com.ixberix.qidian.widget.skin.SkinToolBar;
import com.ixberix.qidian.widget.video.CustomWebView;
import com.ixberix.qidian.widget.video.MediaController;
import com.ixberix.qidian.widget.video.RadioMediaController;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.luck.picture.lib.gallery.PictureFileUtils;
import com.rmt.qidiannews.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新闻正文 Fragment
 */
public class NewsDetailNewFragment extends BaseFragment implements NewsDetailContract.InternalView
        , CustomWebView.OnEventListener, View.OnClickListener
        , OnCustomClickListener, DialogInterface.OnDismissListener {

    //返回
    private ImageView iv_back;
    /**
     * Handles follow and unfollow for accounts whose user info has type 2; every other account
     * goes through the SubData use case instead.
     */
    private TopicDetailsPresenter topicDetailsPresenter = new TopicDetailsPresenter();
    //视频播放
    private ListVideoDelegate mDelegate;
    /**
     * The same image view is handed to both the web view and the list video delegate, so both
     * players share one full-screen control.
     */
    private ImageView full_view;

    /**
     * Set by bindPresenter and cleared by unbindPresenter in onDestroy; many click paths
     * null-check it because a click can arrive after the presenter is gone.
     */
    private NewsDetailContract.Presenter mPresenter;

    /**
     * Read from the "newsListBean" argument in initView; it feeds the author header, video
     * statistics, the floating-player event and the CDN detail url, so initView needs it to be
     * non-null.
     */
    private NewsListBean mNewsListBean;

    /**
     * Like-count label inside a list row; setLikeState writes the new count here only when the
     * count is positive and this view has been set.
     */
    private TextView tv_num;

    /**
     * Keeps only the first view passed in; the ll_like row click in onCustomerListener assigns the
     * field directly and so can replace it later.
     */
    public void setTvNum(TextView view) {
        if (this.tv_num == null) {
            tv_num = view;
        }
    }

    /**
     * Hidden in initView and shown or kept hidden by initCommentBar once the detail's switches are
     * known.
     */
    private RelativeLayout rl_bottom;

    /**
     * Blocks a second reply from onClickReplyComment while one is in flight; showSubmitFail and
     * replaceComment clear it when the presenter reports back.
     */
    private boolean isSubmitting = false;

    /**
     * Holds the boolean "flag" argument read in initView.
     */
    private boolean isFromSub = false;

    /**
     * One listener instance is attached to every platform before each share call in share.
     */
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    /**
     * Loading animation; it is hidden by onLoad, showNewsDetail or showNetError, and shown again
     * by the retry image.
     */
    private LottieAnimationView lottieAnimationView;

    /**
     * Full-screen picture viewer; showPics brings it to the front and its long-press menu saves
     * the picture.
     */
    private ImageWatcher imageWatcher;
    private CustomWebView mWebView;
    private RecyclerView rv_common;
    private RecyclerView radiorecyclerView;
    private NewsDetailAdapter newsDetailAdapter;
    private DetailScrollView detailScrollView;
    /**
     * Rows supplied through setAdapterList; showNewsDetail adds them to the adapter on a first
     * load and swaps them in on a refresh.
     */
    private List adapterList;
    private RelativeLayout rl_all;
    private ImageView iv_moment;
    private ImageView iv_weChat;
    private ViewPager top_pager;

    /**
     * setTitleBar toggles between this source title and iv_tool_logo depending on how far the
     * article has scrolled.
     */
    private TextView tv_title;
    private ImageView iv_tool_logo;
    private ImageView iv_error;

    /**
     * Row-level like and collect buttons from the list; the ll_collect and ll_like clicks in
     * onCustomerListener store them before toggling the bottom-bar buttons.
     */
    private LikeButton collect;
    private LikeButton like;

    private TextView tv_comment;

    /**
     * Controller for the radio bottom sheet; its play and progress listeners act on the shared
     * mPlayer.
     */
    private RadioMediaController mItemMediaController;
    /**
     * Inflated once in initView and reused as the content of the radio bottom sheet by
     * showRadioBottom and updateRadio.
     */
    private View sheetView;
    private ImageView iv_bottom_play;
    private ImageView iv_bottom_close;
    private ImageView iv_bottom_next;
    private TextView iv_radio;

    private LinearLayout ll_bottom;
    private ImageView iv_image;
    private TextView tv_radio_title;

    private void initTopPage() {
    }

    /**
     * Binds the mini radio bar; the play icon starts selected. showRadioTips sets click listeners
     * on these views, so this must run first, which initView ensures.
     */
    private void initBottomRadio() {
        iv_bottom_play = (ImageView) findViewById(R.id.iv_play);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_radio);
        iv_bottom_play.setSelected(true);
        iv_bottom_close = (ImageView) findViewById(R.id.iv_close);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        tv_radio_title = (TextView) findViewById(R.id.tv_radio_title);
    }

    public void setCollectBtn(LikeButton like) {
        this.collect = like;
    }

    public void setLikeBtn(LikeButton like){
        this.like = like;
    }

    /**
     * Asks the presenter for the next page of recommendations; the answer comes back through
     * showNewsDetail with isLoadMore true.
     */
    protected void onLoadMore() {
        if (mPresenter != null)
            mPresenter.loadMore();
    }

    /**
     * Requires newsDetailAdapter, which initRecyclerView creates during initView.
     */
    public void showLoadingFooter(boolean isLoading) {
        newsDetailAdapter.showLoadingFooter(isLoading);
    }

    /**
     * Refuses while a page is loading and while the list is still empty, so reaching the end of an
     * empty list never starts a page request before the first detail has filled it.
     */
    protected boolean canLoadMore() {
        return !newsDetailAdapter.isLoadingMore()
                && !newsDetailAdapter.getData().isEmpty();
    }


    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    /**
     * Reads the video's dimensions off the main thread, decides its orientation and posts the
     * result as a VideoEvent. For example 1920 by 1080 gives a ratio of about 1.78, so isStart is
     * true; 720 by 1280 gives about 0.56, so isStart is false.
     */
    private void getPlayTime(String url) {
        // Created on the calling thread but used and released only inside the worker thread below.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        final String mUri = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With a null url no data source is set; any failure in the reads that follow
                    // lands in the catch block and no event is posted.
                    if (null != mUri)
                    {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        // The source is opened with this fixed request header map.
                        headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                        mmr.setDataSource(mUri, headers);
                    }
                    // The two metadata values are parsed below as width and height.
                    String widthTime = mmr.extractMetadata(18);
                    String heightTime = mmr.extractMetadata(19);

                    // parseFloat throws on a null or non-numeric value, which the catch block
                    // below swallows, so an unreadable video posts nothing.
                    float fileWidth = Float.parseFloat(widthTime);
                    float fileHeight = Float.parseFloat(heightTime);

                    LogUtil.d("detai width = " + widthTime +"---height ="+ heightTime);
                    VideoEvent videoEvent = new VideoEvent();
                    videoEvent.width = fileWidth;
                    videoEvent.height = fileHeight;
                    videoEvent.url = mUri;
                    LogUtil.d("detai ="+(fileWidth / fileHeight >= 1));
                    // A height of 0 gives Infinity when the width is positive, which counts as
                    // landscape, while 0 by 0 gives NaN, which fails the test and counts as
                    // portrait.
                    if (fileWidth / fileHeight >= 1) {
                        //横向视频
                        videoEvent.isStart = true;
                    } else {
                        //竖向视频
                        videoEvent.isStart = false;
                    }
                    // The event reaches onVideoEvent through EventBus, the same handler that
                    // showNewsDetail calls directly with sizes taken from the detail.
                    EventBus.getDefault().post(videoEvent);

                } catch (Exception ex) {

                    // Every failure, including a bad url or a missing stream, is only logged.
                    LogUtil.d("MediaMetadataRetriever exception " + ex);
                } finally {
                    try {
                        // Runs whether or not the reads succeeded; release is declared to throw
                        // IOException, hence the inner try.
                        mmr.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();



    }

    public NewsDetailNewFragment() {
        // The layout id goes to BaseFragment, which inflates it into rootView used by initView.
        super(R.layout.frg_news_detail_new);
    }


    /**
     * mDetail and mCache are both set to the same detail object in showNewsDetail; setters such as
     * setCollectState and setLikeState update the cached copy.
     */
    private NewsDetailBean mDetail;
    private SkinToolBar toolBar;
    //底栏
    private ImageView iv_show;
    private ImageView tab_comment;
    private ImageView tab_share;
    private LikeButton tab_like;
    private LikeButton tab_collect;
    /**
     * Rebuilt on every share click; setCollectState and setLikeState push new states into
     * whichever dialog was built last.
     */
    private DetailDialog detailDialog;
    /**
     * Value of the "postcard" argument; the ll_qq row click offers a poster dialog only when it is
     * not the empty string.
     */
    private String postCard;

    /**
     * Stays null until a first-load detail arrives, and both share buttons do nothing until then.
     */
    private String shareUrl;
    private NewsDetailBean mCache = null;
    public String radiourl = "radio";
    private boolean isLike = false;
    private boolean isCollect = false;
    /**
     * All three switches start true and are replaced by the detail's values on the first load
     * before initCommentBar reads them.
     */
    private boolean likeSwitch = true;
    private boolean collectSwitch = true;
    private boolean commentSwitch = true;
    private boolean hasComment = false;
    /**
     * Set true by RefreshComment and by an OK result from the comment screen; nothing here sets it
     * back to false, so after the first refresh every non-load-more result takes the list-only
     * path in showNewsDetail.
     */
    private boolean isCommentFlash = false;

    /**
     * -1 means no content height is known yet; both setTitleBar overloads test it for a positive
     * value before comparing.
     */
    private int webHeight = -1;
    /**
     * Stored by setSourceHeight.
     */
    private int sourceHeight = 0;

    /**
     * Taken from the detail on first load; setWebViewHeight uses it to decide whether a short
     * article gets extra height.
     */
    private boolean hasPic = false;
    //视频播放
    private boolean canplay = false;
    private boolean ready = false;
    /**
     * Turned off when the first result has no recommendations; onBottomReach then returns without
     * requesting a page.
     */
    private boolean loadMore = true;

    /**
     * Url of the detail's first video; onVideoEvent acts only on events whose url equals this
     * value.
     */
    private String nowUrl = "";

    /**
     * Records the web view's height as measured before setWebViewHeight resizes it.
     */
    private int RealHeight = 0;

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Order matters here: arguments and header first, then views and listeners, then initWebView
     * and initRecyclerView, and only then the video delegate, because the delegate takes
     * newsDetailAdapter, which initRecyclerView creates. getArguments must be non-null.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before the web view can post events; unRegisterEventBus in onDestroy undoes
        // it.
        registerEventBus(this);


        // Inflated without a parent so it can later become the content of a BottomSheetDialog.
        sheetView = View.inflate(getContext(), R.layout.dia_sheet_radio, null);
        mItemMediaController = new RadioMediaController(sheetView);
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);

        isFromSub = getArguments().getBoolean("flag");

        mNewsListBean = (NewsListBean) getArguments().getSerializable("newsListBean");
        // initTopHao reads the bean straight away, so the "newsListBean" argument has to be
        // present.
        initTopHao(mNewsListBean);

        initBottomRadio();
        postCard = getArguments().getString("postcard");

        // Statistics labels passed along with several SmcicUtil calls and to the comment screen.
        mHome = getArguments().getString("staticsHome");
        mSearch = getArguments().getString("staticsSearch");
        //是否是视频
        isVideo = getArguments().getString("play");
        LogUtil.d("play = " + (mNewsListBean.getListType() == 6));
        // This fixed label replaces the "play" argument read just above, so every statistics call
        // that takes isVideo receives it.
        isVideo =  "图文";

        // The id is taken from a different R class than the other views in this layout; setRoot
        // gives the web view the fragment's root view.
        mWebView = (CustomWebView) rootView.findViewById(com.daasuu.ei.R.id.custom);
        mWebView.setRoot(rootView);
        lottieAnimationView = (LottieAnimationView) rootView.findViewById(R.id.animation_view);
        iv_tool_logo = (ImageView) rootView.findViewById(R.id.iv_tool_logo);
        tv_title = (TextView) rootView.findViewById(R.id.tv_hint_title);


        rv_common = (RecyclerView) rootView.findViewById(R.id.rv_common);
        rl_bottom = (RelativeLayout) rootView.findViewById(R.id.rl_bottom);

        full_view = (ImageView) rootView.findViewById(R.id.full_view);
        iv_radio = (TextView) rootView.findViewById(R.id.iv_radio);

        toolBar = rootView.findViewById(R.id.toolbar);
        // Uses the system status bar height as the toolbar's top margin, for example 72 px when
        // the dimen resolves to 72; when the dimen is missing a fixed 25 px is used instead.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            int statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolBar.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            toolBar.setLayoutParams(layoutParams);
        }else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolBar.getLayoutParams();
            layoutParams.topMargin = 25;
            toolBar.setLayoutParams(layoutParams);
        }
        // The read-aloud entry stays hidden; showNewsDetail also keeps it hidden whether or not
        // audio exists, and its click does the same as readNews.
        iv_radio.setVisibility(View.GONE);
        iv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRadioTips(nowPlayRadio);
                mWebView.showAudioPlay(false);
            }
        });


        // Hidden until initCommentBar knows whether any of the comment, like or collect features
        // are on.
        rl_bottom.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_bottom.getLayoutParams();

        tab_like = (LikeButton) rootView.findViewById(R.id.tab_like);
        detailScrollView = (DetailScrollView) rootView.findViewById(R.id.detailScroll);
        //设置上下滑动事件状态栏操作
        detailScrollView.setFragment(this);
        tab_collect=(LikeButton) rootView.findViewById(R.id.tab_collect);
        tab_comment=(ImageView)rootView.findViewById(R.id.tab_comment);
        iv_bg = (ImageView) rootView.findViewById(R.id.iv_bg);
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        iv_show = (ImageView) rootView.findViewById(R.id.iv_show);
        tab_share = (ImageView) rootView.findViewById(R.id.tab_share);
        // Opens the full share sheet, which unlike the one from tab_share keeps its mode controls;
        // it does nothing until shareUrl is set by a first load.
        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareUrl != null) {
                    SmcicUtil.detailShareClick(mDetail.getId(), mDetail.getTitle(), mHome);
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    // mCache is set together with shareUrl on first load, so it is present
                    // whenever this branch runs.
                    detailDialog.setNewsId(mCache.getId());
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String shareTo, int type) {
                            //判断是否是点赞
                            LogUtil.d("click share--" + shareTo);
                            // The dialog reports like and collect actions as these keywords and
                            // they are routed through the bottom-bar buttons so the same
                            // LikeButton listeners run; "collect" and "cancelcollect" both toggle.
                            // Any other value is a platform name for which the presenter fetches
                            // share content and then calls share.
                            if (shareTo.equals("like")) {
                                tab_like.callOnClick();
                            } else if (shareTo.equals("collect")) {
                                tab_collect.callOnClick();
                            } else if (shareTo.equals("cancelcollect")) {
                                tab_collect.callOnClick();
                            } else {
                                LogUtil.d("getsharecontent");
                                mPresenter.getShareContent(shareTo, type);
                                detailDialog.dismiss();
                            }
                        }
                    });

                    // The dialog mirrors the bottom bar's like and collect switches.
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
        iv_error = (ImageView) rootView.findViewById(R.id.iv_error);
        if (iv_error != null) {
            // Retry hides the error image, shows the loading animation again and re-requests the
            // detail; the result arrives through showNewsDetail or showNetError.
            iv_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_error.setVisibility(View.GONE);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    mPresenter.getNewsDetail();
                }
            });
        }
        tv_comment = (TextView) rootView.findViewById(R.id.tv_comment);
        // Clicks go to onClick(View), which opens the top-level comment dialog.
        tv_comment.setOnClickListener(this);

        imageWatcher = (ImageWatcher) findViewById(R.id.iv_watcher);
        // Long-pressing a picture in the viewer offers a single menu item that downloads the
        // picture with Glide and saves it to the gallery.
        imageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView pictureView, final String url, int pos) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                String[] menu = {"保存图片"};
                builder.setItems(menu, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtil.d("download url = " + url);
                        // The bitmap is fetched asynchronously; the success toast is shown before
                        // the save call runs.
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

        // The template load started in initWebView ends in onLoadFinishEvent, which is what
        // triggers the detail request.
        initWebView();
        initRecyclerView();

        //视频播放
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(), getActivity(), newsDetailAdapter, rootView);
        //禁止缩略图
        mDelegate.setEnableThumb(false);
        mDelegate.setFull_view(full_view);
    }

    /**
     * 匹配Comment所在position
     *
     * @param commentId
     * @return CommentBean在Adapter的postion，如果没有则返回-1
     */
    private int findExpandButtonPosition(String commentId) {
        // Returns the index of the first CommentBean whose showReply is 5 and whose parent id
        // equals commentId; returns -1 when the adapter or its data is null, when commentId is
        // null, or when nothing matches.
        List adapterData;
        if (null == newsDetailAdapter || null == newsDetailAdapter.getData()) {
            return -1;
        }
        adapterData = newsDetailAdapter.getData();
        for (int i = 0; i < adapterData.size(); i++) {
            if (adapterData.get(i) instanceof CommentBean) {
                CommentBean data = (CommentBean) adapterData.get(i);
                if (data.getShowReply() == 5 && data.getCommentParent() != null) {
                    if (commentId != null && commentId.equals(data.getCommentParent().getId())) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 展开Replies
     *
     * @param from 评论位置
     * @param to   回复列表
     */
    private void expandReplies(int from, List<CommentBean> to) {
        // Inserts replies at from + 1, which pushes the row already there down. showReply passes
        // the clicked expand row's position minus one, so with the row at 7 and three replies,
        // from is 6, the replies occupy 7 to 9 and the expand row moves to 10. The first block
        // refreshes that row before the insert.
        if (to.size() > 0) {

            newsDetailAdapter.notifyItemChanged(from + 1);
            CommentBean commentBean = (CommentBean) newsDetailAdapter.getData().get(from + 1);
            LogUtil.d("commentBean = " + commentBean.getLastCommentId() + "---" + commentBean.getChildCount());

        }

        // An empty list inserts nothing and notifies a range of zero items.
        newsDetailAdapter.getData().addAll(from + 1, to);
        newsDetailAdapter.notifyItemRangeInserted(from + 1, to.size());
    }

    /**
     * 收起Replies
     *
     * @param from 起始位置
     * @param size 数量
     */
    private void collapseReplies(int from, int size) {
        // from is the collapse row and size its child count; that many rows directly above it are
        // removed. With from 12 and size 3, start is 9 and removing index 9 three times drops rows
        // 9, 10 and 11, leaving the collapse row at 9.
        int start = from - size;
        CommentBean commentBean = (CommentBean) newsDetailAdapter.getData().get(from);
        // Resetting child count, last id and open state first means the next expand click fetches
        // replies from the start again.
        commentBean.setChildCount(0);
        commentBean.setLastCommentId("");
        commentBean.setOpenMore(0);
        newsDetailAdapter.notifyItemChanged(from);
        for (int i = 0; i < size; i++) {
            newsDetailAdapter.getData().remove(start);
        }
        newsDetailAdapter.notifyItemRangeRemoved(start, size);
    }

    /**
     * Follow button shared by initTopHao and showNewsDetail; each binding replaces the click
     * listener set before it.
     */
    private TextView tv_guanzhu;
    private ImageView iv_bg;

    private String mHome = "";
    private String mSearch = "";
    private String isVideo = "";

    /**
     * Fills the author header from the list bean: avatar and name open ArtDetailsActivity for user
     * type 1 and ManDetailsActivity otherwise. When the account name is null or empty all three
     * header views are hidden.
     */
    private void initTopHao(NewsListBean newsListBean) {
        ImageView iv_rightRoundIcon = (ImageView) findViewById(R.id.iv_icon_hao);
        TextView tv_rightTitle = (TextView) findViewById(R.id.tv_icon_name);
        tv_guanzhu = (TextView) findViewById(R.id.tv_guanzhu);

        if (newsListBean.getMediaAccountName() != null && newsListBean.getMediaAccountName().length() > 0) {
            MyGlideUtils.loadIvCircleBitmap(getContext(),newsListBean.getMediaAccountAvatar(), iv_rightRoundIcon);
            tv_rightTitle.setText(newsListBean.getMediaAccountName());
            LogUtil.d("initTopHao mNewsListBean=" + newsListBean.getUserType() + "----" + newsListBean.getMediaSubState() + "---" + newsListBean.getMediaIsSubscribe());
            iv_rightRoundIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsListBean.getUserType() == 1) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), ArtDetailsActivity.class);
                        // The media account id must parse as an int or parseInt throws when the
                        // avatar is clicked.
                        intent.putExtra("orgId", Integer.parseInt(newsListBean.getMediaAccountId()));
                        IntentUtil.startIntent(getContext(), intent);

                    } else {
                        Intent intent = new Intent();
                        // For non-type-1 accounts the bean's user info must be present, since its
                        // id is read on click.
                        intent.putExtra("keyId", newsListBean.getUserInfo().getId());
                        intent.setClass(getContext(), ManDetailsActivity.class);
                        IntentUtil.startIntent(getContext(), intent);
                    }
                }
            });
            tv_rightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsListBean.getUserType() == 1) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), ArtDetailsActivity.class);
                        intent.putExtra("orgId", Integer.parseInt(newsListBean.getMediaAccountId()));
                        IntentUtil.startIntent(getContext(), intent);

                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("keyId", newsListBean.getUserInfo().getId());
                        intent.setClass(getContext(), ManDetailsActivity.class);
                        IntentUtil.startIntent(getContext(), intent);
                    }
                }
            });

            // The follow button appears only when mediaSubState is "1". A null mediaSubState
            // hides it.
            if ("1".equals(newsListBean.getMediaSubState())) {
                // The initial label comes from mediaIsSubscribe, but the click handlers decide by
                // the button's current text, so the text itself carries the follow state after
                // each click.
                tv_guanzhu.setVisibility(View.VISIBLE);
                if (newsListBean.getMediaIsSubscribe() == 1) {

                    tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                    tv_guanzhu.setText("已关注");
                    tv_guanzhu.setTextColor(Color.BLACK);
                    //点击关注
                    tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Text "已关注" means followed, so the click unfollows; any other text
                            // follows. A user who is not logged in gets a toast and the login
                            // screen in both cases.
                            if (TextUtils.equals("已关注", tv_guanzhu.getText().toString())) {
                                //点击取消关注
                                if (ProjectApplication.getCurrentUser() != null) {
                                    String mediaOpenId = newsListBean.getUserInfo() != null ? newsListBean.getUserInfo().getMediaOpenId() : null;
                                    String mediaAccountName = newsListBean.getMediaAccountName();
                                    // Type-2 user accounts go through topicDetailsPresenter and
                                    // the label changes at once; all others go through the SubData
                                    // use case and the label changes only in onSuccess.
                                    if (newsListBean.getUserInfo() != null && newsListBean.getUserInfo().getUserType() == 2) {
                                        topicDetailsPresenter.unSubscribePeople(newsListBean.getUserInfo().getId());
                                        SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                        tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                        tv_guanzhu.setText("+ 关注");
                                        tv_guanzhu.setTextColor(Color.BLACK);
                                        ToastUtil.showToast("取消关注成功");
                                    } else {
                                        SubData data = new SubData();
                                        UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(mediaOpenId, "unsubscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                            @Override
                                            public void onSuccess(SubData.ResponseValue response) {
                                                SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                                tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                                tv_guanzhu.setText("+ 关注");
                                                tv_guanzhu.setTextColor(Color.BLACK);
                                                ToastUtil.showToast("取消关注成功");
                                            }

                                            @Override
                                            public void onError() {
                                                // On failure the statistics call still records an
                                                // unfollow and the label is left as it was.
                                                SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                                ToastUtil.showToast("关注失败");
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtil.showToast("登录账号,体验更多功能");
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    IntentUtil.startIntent(getContext(), intent);
                                }
                            } else {
                                //关注
                                if (ProjectApplication.getCurrentUser() != null) {
                                    String mediaOpenId = newsListBean.getUserInfo() != null ? newsListBean.getUserInfo().getMediaOpenId() : null;
                                    String mediaAccountName = newsListBean.getMediaAccountName();
                                    if (newsListBean.getUserInfo() != null && newsListBean.getUserInfo().getUserType() == 2) {
                                        topicDetailsPresenter.subscribePeople(newsListBean.getUserInfo().getId());
                                        SmcicUtil.follow(mediaOpenId, mediaAccountName, true);
                                        tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                        tv_guanzhu.setText("已关注");
                                        tv_guanzhu.setTextColor(Color.BLACK);
                                    }else {
                                        SubData data = new SubData();
                                        UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(mediaOpenId, "subscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                            @Override
                                            public void onSuccess(SubData.ResponseValue response) {
                                                SmcicUtil.follow(mediaOpenId, mediaAccountName, true);
                                                tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                                tv_guanzhu.setText("已关注");
                                                tv_guanzhu.setTextColor(Color.BLACK);
                                            }

                                            @Override
                                            public void onError() {
                                                SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                                ToastUtil.showToast("关注失败");
                                            }
                                        });
                                    }

                                } else {
                                    ToastUtil.showToast("登录账号,体验更多功能");
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    IntentUtil.startIntent(getContext(), intent);
                                }
                            }
                        }
                    });
                } else {
                    //未关注
                    tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                    // Same click logic as the followed branch above; only the starting label
                    // differs.
                    tv_guanzhu.setText("+ 关注");
                    tv_guanzhu.setTextColor(Color.BLACK);
                    //点击关注
                    tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.equals("已关注", tv_guanzhu.getText().toString())) {
                                //点击取消关注
                                if (ProjectApplication.getCurrentUser() != null) {
                                    String mediaOpenId = newsListBean.getUserInfo() != null ? newsListBean.getUserInfo().getMediaOpenId() : null;
                                    String mediaAccountName = newsListBean.getMediaAccountName();
                                    if (newsListBean.getUserInfo() != null && newsListBean.getUserInfo().getUserType() == 2) {
                                        SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                        topicDetailsPresenter.unSubscribePeople(newsListBean.getUserInfo().getId());
                                        tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                        tv_guanzhu.setText("+ 关注");
                                        tv_guanzhu.setTextColor(Color.BLACK);
                                        ToastUtil.showToast("取消关注成功");
                                    } else {
                                        SubData data = new SubData();
                                        UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(mediaOpenId, "unsubscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                            @Override
                                            public void onSuccess(SubData.ResponseValue response) {
                                                SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                                tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                                tv_guanzhu.setText("+ 关注");
                                                tv_guanzhu.setTextColor(Color.BLACK);
                                                ToastUtil.showToast("取消关注成功");
                                            }

                                            @Override
                                            public void onError() {
                                                SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                                ToastUtil.showToast("关注失败");
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtil.showToast("登录账号,体验更多功能");
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    IntentUtil.startIntent(getContext(), intent);
                                }
                            } else {
                                //关注
                                if (ProjectApplication.getCurrentUser() != null) {
                                    String mediaOpenId = newsListBean.getUserInfo() != null ? newsListBean.getUserInfo().getMediaOpenId() : null;
                                    String mediaAccountName = newsListBean.getMediaAccountName();
                                    if (newsListBean.getUserInfo() != null && newsListBean.getUserInfo().getUserType() == 2) {
                                        topicDetailsPresenter.subscribePeople(newsListBean.getUserInfo().getId());
                                        tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                        tv_guanzhu.setText("已关注");
                                        tv_guanzhu.setTextColor(Color.BLACK);
                                        SmcicUtil.follow(mediaOpenId, mediaAccountName, true);
                                    }else {
                                        SubData data = new SubData();
                                        UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(mediaOpenId, "subscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                            @Override
                                            public void onSuccess(SubData.ResponseValue response) {
                                                SmcicUtil.follow(mediaOpenId, mediaAccountName, true);
                                                tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                                tv_guanzhu.setText("已关注");
                                                tv_guanzhu.setTextColor(Color.BLACK);
                                            }

                                            @Override
                                            public void onError() {
                                                SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                                ToastUtil.showToast("关注失败");
                                            }
                                        });
                                    }

                                } else {
                                    ToastUtil.showToast("登录账号,体验更多功能");
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    IntentUtil.startIntent(getContext(), intent);
                                }
                            }
                        }
                    });
                }


            } else {
                // Any mediaSubState other than "1", including null, hides the follow button.
                tv_guanzhu.setVisibility(View.GONE);
            }


        } else {
            iv_rightRoundIcon.setVisibility(View.GONE);
            tv_rightTitle.setVisibility(View.GONE);
            tv_guanzhu.setVisibility(View.GONE);
        }


    }

    /**
     * Swaps bottom-bar icons when the theme changes; only the unliked drawables are switched, the
     * pressed ones stay the same.
     */
    @Subscribe
    public void onNightMode(final NightModeEvent event) {
        LogUtil.d("matrix nightMode change");
        initBottom(event.isNight);

    }

    //外部接口 --> 显示标题栏
    public void setTitleBar(int colorHeight, int height) {
        // With an offset of 300 from getTopPx and webHeight 2000: a scroll of 150 shows the logo,
        // 800 shows the source title and 2100 shows the logo again. A scroll of 0 or no detail yet
        // changes nothing, and while webHeight is -1 any scroll past the offset shows the source.
        LogUtil.d("height =" + colorHeight + "---" + mWebView.getTopPx());
        if (mDetail == null) {
            return;
        }


        if (colorHeight == 0) {
            return;
        }

        if (colorHeight > (mWebView.getTopPx())) {
            if (webHeight > 0 && colorHeight >= (webHeight)) {
                iv_tool_logo.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
            } else {
                iv_tool_logo.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(mDetail.getSource());
            }
        } else {
            iv_tool_logo.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
        }
    }

    //外部接口 --> 显示标题栏
    public void setTitleBar(int colorHeight) {

        // Changes the bar only inside the last 500 px before webHeight or past it: with webHeight
        // 2000, 1600 shows the source, 1200 leaves the bar unchanged and 2000 shows the logo.
        // While webHeight is -1 no non-negative scroll changes anything.
        if (mDetail == null) {
            return;
        }
        if (webHeight > 0 && colorHeight >= webHeight) {
            iv_tool_logo.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
        } else {
            //距正文底部 500 以内时显示来源
            if (colorHeight < webHeight) {
                if (colorHeight > webHeight - 500) {
                    iv_tool_logo.setVisibility(View.GONE);
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText(mDetail.getSource());
                }

            }
        }
    }

    /**
     * Builds the bottom bar from the switches read on first load; it reads mCache and mDetail, so
     * showNewsDetail calls it only after setting both.
     */
    private void initCommentBar() {

        tab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share-click statistic is recorded even when no share url exists yet.
                SmcicUtil.detailShareClick(mDetail.getId(), mDetail.getTitle(), mHome);
                if (shareUrl != null) {
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    // Hides the mode controls, which the share sheet opened from iv_show keeps.
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String shareTo, int type) {
                            //判断是否是点赞
                            LogUtil.d("click share--" + shareTo);
                            if (shareTo.equals("like")) {
                                tab_like.callOnClick();
                            } else if (shareTo.equals("collect")) {
                                tab_collect.callOnClick();
                            } else if (shareTo.equals("cancelcollect")) {
                                tab_collect.callOnClick();
                            } else {
                                mPresenter.getShareContent(shareTo, type);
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
        if (likeSwitch) {
            tab_like.setLikeDrawableRes(R.mipmap.iv_like_tab_press);
            tab_like.setUnlikeDrawableRes(R.mipmap.iv_like_tab);
            // The initial liked state comes from the cached detail; liked and unLiked fire on user
            // toggles and send the matching request to the presenter.
            tab_like.setLiked(mCache.isLike());
            tab_like.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    LogUtil.d("smcic like");
                    SmcicUtil.detailSupport(mDetail.getId(), mDetail.getTitle(), mHome, isVideo, true, mDetail.getIsOriginal());
                    mPresenter.likeNews();
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    SmcicUtil.detailSupport(mDetail.getId(), mDetail.getTitle(), mHome, isVideo, false, mDetail.getIsOriginal());
                    mPresenter.removeLikeNews();
                }
            });

        } else {
            tab_like.setVisibility(View.GONE);
        }

        if (collectSwitch) {
            tab_collect.setLikeDrawableRes(R.mipmap.iv_me_favor_press);
            tab_collect.setUnlikeDrawableRes(R.mipmap.iv_me_favor);
            tab_collect.setLiked(mCache.isCollect());
            tab_collect.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // Collecting needs a logged-in user; otherwise the button is turned back to
                    // unliked and the login screen opens. Un-collecting has no such check.
                    if (ProjectApplication.getCurrentUser() != null) {
                        mPresenter.addNewsCollection();
                    } else {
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
        } else {
            tab_collect.setVisibility(View.GONE);
        }

        if (commentSwitch) {
            tv_comment.setVisibility(View.VISIBLE);
            tab_comment.setVisibility(View.VISIBLE);
            tab_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("newsDetailBean", mCache);
                    intent.putExtra("postCard", postCard);
                    intent.putExtra("newsId", "" + mCache.getId());
                    intent.setClass(getContext(), NewsCommentActivity.class);
                    // Request code 12 is matched in onActivityResult, where an OK result reloads
                    // the detail in refresh mode.
                    startActivityForResult(intent, 12);
                }
            });
        } else {
            tab_comment.setVisibility((View.GONE));
            // INVISIBLE keeps the comment box's space in the bar, while the icon is removed with
            // GONE.
            tv_comment.setVisibility(View.INVISIBLE);
        }

        // With every feature off the bar is hidden and the scroll view loses its bottom margin;
        // otherwise a 50.5 dp margin keeps the article clear of the bar.
        if (!commentSwitch && !likeSwitch && !collectSwitch) {
            RelativeLayout.LayoutParams scrolParams = (RelativeLayout.LayoutParams) detailScrollView.getLayoutParams();
            scrolParams.setMargins(0, 0, 0, 0);
            detailScrollView.setLayoutParams(scrolParams);
            rl_bottom.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams scrolParams = (RelativeLayout.LayoutParams) detailScrollView.getLayoutParams();
            scrolParams.setMargins(0, 0, 0, (DensityUtil.dip2px(50.5F)));
            detailScrollView.setLayoutParams(scrolParams);
            //底部出现
            rl_bottom.setVisibility(View.VISIBLE);

        }
        // Runs after the drawables above are set so that night-mode icons are not overwritten by
        // the day ones.
        initBottom(ProjectApplication.isInNightMode());
    }

    /**
     * Runs only while cdnSwitch is off. Content taller than the view becomes the new height.
     * Shorter content below 60% of the view, when the article has pictures or no recommendations,
     * gets twice its height but never less than the current one: with a 1000 px view, 400 stays at
     * 1000, 550 becomes 1100 and 700 is left alone.
     */
    public void setWebViewHeight(int height) {

        if (!ProjectApplication.cdnSwitch) {
            RealHeight = mWebView.getHeight();
            LogUtil.d("height = " + hasPic + "---" + height / ((float) mWebView.getHeight()));
            LogUtil.d("setHeight = " + height + "--" + mWebView.getHeight());
            LogUtil.d("hasRecy = " + hasRecy);
            if (height > mWebView.getHeight()) {
                LogUtil.d("setwebview height=" + height);
                ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
                layoutParams.height = height;
                mWebView.setLayoutParams(layoutParams);
                webHeight = height;
            } else {
                //有图或无推荐且内容高度不足 60% 时,高度取两倍内容高度
                if ((hasPic || !hasRecy) && ((float) height / ((float) mWebView.getHeight()) < 0.6)) {
                    ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
                    int doubleHeight = (height * 2);
                    layoutParams.height = doubleHeight < mWebView.getHeight() ? (mWebView.getHeight()) : doubleHeight;
                    mWebView.setLayoutParams(layoutParams);
                    // In this branch webHeight records the content height, not the enlarged layout
                    // height.
                    webHeight = height;
                }
            }
        }
    }

    /**
     * Called from initCommentBar and onNightMode; both bottom-bar buttons must already be bound.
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

    public void setSourceHeight(int sourceHeight) {
        this.sourceHeight = sourceHeight;
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        // Chooses one of four asset templates from the saved font choice and night mode; when no
        // font is saved the default label is used, which selects the regular templates.
        mWebView.setManager(getActivity().getWindowManager());
        String text = PreferencesUtil.getStringPreferences(getContext(), "font-type", "系统默认");
        if (text.equals("思源宋体")) {
            if (ProjectApplication.isInNightMode()) {
                mWebView.loadUrl("file:///android_asset/frg_news_detail_night.html");
            } else {
                mWebView.loadUrl("file:///android_asset/frg_news_detail.html");
            }
        } else {
            if (ProjectApplication.isInNightMode()) {
                mWebView.loadUrl("file:///android_asset/frg_news_detail_night_nor.html");
            } else {
                mWebView.loadUrl("file:///android_asset/frg_news_detail_nor.html");
            }
        }

        // Caching is turned off for every load into this web view.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The fragment receives web view events through CustomWebView.OnEventListener, including
        // onLoadFinishEvent and the comment and image clicks.
        mWebView.setEventListener(this);
        mWebView.setActivity(getActivity());
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setEnabled(true);
        mWebView.setNewsDetailNewFragment(this);
        mWebView.setFull_view(full_view);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The adapter starts empty; rows arrive in showNewsDetail, row clicks come back through
        // onCustomerListener and end-of-list scrolling through mListener.
        newsDetailAdapter = new NewsDetailAdapter(getContext(), new ArrayList<>());
        newsDetailAdapter.setHome("详情页推荐");
        rv_common.setLayoutManager(new LinearLayoutManager(getContext()));

        rv_common.setAdapter(newsDetailAdapter);


        rv_common.addOnScrollListener(mListener);
        newsDetailAdapter.setCustomListener(this);
        newsDetailAdapter.setNewsFragment(this);
    }

    private boolean has = false;
    /**
     * Stays true until a first-load result has no recommendations; setWebViewHeight reads it.
     */
    private boolean hasRecy = true;

    /**
     * Any UrlLoadEvent hides the loading animation.
     */
    @Subscribe
    public void onLoad(UrlLoadEvent playEvent) {
        lottieAnimationView.setVisibility(View.GONE);
    }

    /**
     * Every event resizes the web view's player and records a play statistic. Only an event for
     * the current video url stores the play permission, passes the news details to the web view
     * and starts playback.
     */
    @Subscribe
    public void onVideoEvent(VideoEvent playEvent) {
        LogUtil.d("获取视频宽高成功---" + playEvent.isStart);

        mWebView.setWidthAndHeight(playEvent.width, playEvent.height);

        if (mNewsListBean != null) {
            //smcic
            SmcicUtil.videoPlay("详情", "" + mNewsListBean.getId(), mNewsListBean.getTitle(), 0, mNewsListBean.getLikeNum(), TimeUtil.toDate(mNewsListBean.getCreateTime()), true,mNewsListBean.getIsOriginal());
        }
        if (TextUtils.equals(nowUrl,playEvent.url)){
            mWebView.setCanPlay(playEvent.isStart);
            canplay = playEvent.isStart;
            ready = true;
            if (mDetail != null) {
                mWebView.setNews("详情", "" + mDetail.getId(), mDetail.getTitle(), 0, mDetail.getLikeNum(), TimeUtil.toDate(mDetail.getCreateTime()));
            }

            // post runs the timer setup on the web view's UI thread, and the 500 ms timer then
            // calls autoPlay and showVolume once in onFinish.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    new CountDownTimer(500, 500) {//第二个参数是间隔时间
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            mWebView.autoPlay();
                            mWebView.showVolume();
                        }
                    }.start();
                }
            });

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape hides the navigation bar and goes full screen through ImmersionBar; portrait
        // restores a white status bar.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.d("set black");
            //隐藏虚拟按键
            ImmersionBar.with(this).statusBarColor(R.color.transparent).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fullScreen(true).addTag("lock_system_bars").navigationBarDarkIcon(true).init();

        } else {

            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
        }
    }

    @Override
    public void showPics(String picUrl, List<String> picUrlLists) {

        // Brings the viewer in front of the web view before showing the chosen picture within the
        // list.
        imageWatcher.bringToFront();
        imageWatcher.show(picUrl, picUrlLists);
    }

    @Override
    public void bindPresenter(NewsDetailContract.Presenter newsDetailPresenter) {
        mPresenter = newsDetailPresenter;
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

    @Override
    public void showEmpty() {
    }

    /**
     * A first load either fully builds the page or, in refresh mode, only swaps the list; a
     * load-more result only appends recommendations. detail must be non-null, since it is read
     * before any null check.
     */
    @Override
    public void showNewsDetail(final NewsDetailBean detail, boolean isLoadMore) {
        if (!PreferencesUtil.getStringPreferences(getContext(), "font-type", "系统默认").equals("思源宋体")) {
            // With the serif font chosen, the loading and error views are not hidden here; the
            // loading animation is then left to onLoad.
            lottieAnimationView.setVisibility(View.GONE);
            iv_error.setVisibility(View.GONE);
        }
        if (!isLoadMore) {

            // A first result without recommendations turns off paging and lets the list wrap its
            // content.
            if (detail.getNewsMoreList() == null || detail.getNewsMoreList().size() == 0) {
                loadMore = false;
                hasRecy = false;
                detailScrollView.setHasRecy(false);
                //无推荐时高度自适应
                rv_common.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
            } else {
                loadMore = true;
                hasRecy = true;
                detailScrollView.setHasRecy(true);

            }
            LogUtil.d("channel = " + mHome);
            // The first video's url must be non-empty; orientation is decided from the detail's
            // own size, for example 1280 by 720 gives about 1.78 and counts as landscape. Calling
            // onVideoEvent directly works because nowUrl has just been set to the same url.
            if (detail.getVideoMediaBeanList() != null && detail.getVideoMediaBeanList().size() > 0 && !TextUtils.equals("", detail.getVideoMediaBeanList().get(0).getUrl())) {
                Constants.NOW = detail.getVideoMediaBeanList().get(0).getUrl();

                nowUrl = detail.getVideoMediaBeanList().get(0).getUrl();

                VideoEvent videoEvent = new VideoEvent();
                videoEvent.width = detail.getVideoMediaBeanList().get(0).getWidth();
                videoEvent.height = detail.getVideoMediaBeanList().get(0).getHeight();
                videoEvent.url = detail.getVideoMediaBeanList().get(0).getUrl();
                LogUtil.d("detai =" + (videoEvent.width / videoEvent.height >= 1));
                if (videoEvent.width / videoEvent.height >= 1) {
                    //横向视频
                    videoEvent.isStart = true;
                } else {
                    //竖向视频
                    videoEvent.isStart = false;
                }

                onVideoEvent(videoEvent);
            }

            //检查是否有音频
            detail.setmHome(mHome);
            if (detail != null) {
                // When the article has generated audio, a list bean is built for the radio player
                // with one picture and the audio's own title, which replaces the article title set
                // just before; readNews and the iv_radio click play it.
                if (detail.getNewsAiAudio() != null) {
                    iv_radio.setVisibility(View.GONE);
                    nowPlayRadio=new NewsListBean();
                    nowPlayRadio.setTitle(detail.getTitle());
                    List <String>pics=new ArrayList<>();
                    pics.add(detail.getNewsAiAudio().getPicUrl());
                    nowPlayRadio.setListPicUrl(pics);
                    nowPlayRadio.setAudioUrl(detail.getNewsAiAudio());
                    nowPlayRadio.setTitle(detail.getNewsAiAudio().getTitle());
                } else {
                    iv_radio.setVisibility(View.GONE);
                }

                mWebView.setNewsDetaiBean(detail);
            }

            // Redoes the follow button from the detail, replacing the listener set by initTopHao;
            // a null mediaSubState leaves the header's version in place.
            if (detail.getMediaSubState() != null) {
                if (detail.getMediaSubState().equals("1")) {
                    tv_guanzhu.setVisibility(View.VISIBLE);

                    if (detail.getMediaIsSubscribe() == 1) {
                        //是否已经关注
                        tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                        tv_guanzhu.setText("已关注");
                        tv_guanzhu.setTextColor(Color.BLACK);

                        //点击关注
                        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.equals("已关注", tv_guanzhu.getText().toString())) {
                                    //点击取消关注
                                    if (ProjectApplication.getCurrentUser() != null) {

                                        String mediaOpenId = detail.getMediaOpenId();
                                        String mediaAccountName = detail.getMediaAccountName();

                                        //网友获取id为UserInfo中id
                                        if (detail.getUserType() == 2) {
                                            // For type-2 users the id to follow still comes from
                                            // the list bean's user info, which must then be
                                            // present.
                                            topicDetailsPresenter.unSubscribePeople(mNewsListBean.getUserInfo().getId());
                                            SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                            tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                            tv_guanzhu.setText("+ 关注");
                                            tv_guanzhu.setTextColor(Color.BLACK);
                                            ToastUtil.showToast("取消关注成功");
                                        } else {
                                            SubData subData = new SubData();
                                            UseCaseHandler.getInstance().execute(subData, new SubData.RequestValues(mediaOpenId, "unsubscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                                @Override
                                                public void onSuccess(SubData.ResponseValue response) {
                                                    SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                                    tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                                    tv_guanzhu.setText("+ 关注");
                                                    tv_guanzhu.setTextColor(Color.BLACK);
                                                    ToastUtil.showToast("取消关注成功");
                                                }

                                                @Override
                                                public void onError() {
                                                    SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                                    ToastUtil.showToast("关注失败");
                                                }
                                            });
                                        }

                                    } else {
                                        ToastUtil.showToast("登录账号,体验更多功能");
                                        Intent intent = new Intent(getContext(), LoginActivity.class);
                                        IntentUtil.startIntent(getContext(), intent);

                                    }

                                } else {
                                    //点击关注
                                    if (ProjectApplication.getCurrentUser() != null) {
                                        String mediaOpenId = detail.getMediaOpenId();
                                        String mediaAccountName = detail.getMediaAccountName();
                                        if (detail.getUserType() == 2) {
                                            topicDetailsPresenter.subscribePeople(mNewsListBean.getUserInfo().getId());
                                            SmcicUtil.follow(mediaOpenId, mediaAccountName, true);
                                            tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                            tv_guanzhu.setText("已关注");
                                            tv_guanzhu.setTextColor(Color.BLACK);
                                            ToastUtil.showToast("关注成功");
                                        }else {
                                            SubData subData = new SubData();
                                            UseCaseHandler.getInstance().execute(subData, new SubData.RequestValues(mediaOpenId, "subscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                                @Override
                                                public void onSuccess(SubData.ResponseValue response) {
                                                    SmcicUtil.follow(mediaOpenId, mediaAccountName, true);
                                                    tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                                    tv_guanzhu.setText("已关注");
                                                    tv_guanzhu.setTextColor(Color.BLACK);
                                                    ToastUtil.showToast("关注成功");
                                                }

                                                @Override
                                                public void onError() {
                                                    SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                                    ToastUtil.showToast("关注失败");
                                                }
                                            });
                                        }

                                    } else {
                                        ToastUtil.showToast("登录账号,体验更多功能");
                                        Intent intent = new Intent(getContext(), LoginActivity.class);
                                        IntentUtil.startIntent(getContext(), intent);
                                    }

                                }
                            }
                        });

                    } else {
                        //未关注
                        tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                        tv_guanzhu.setText("+ 关注");
                        tv_guanzhu.setTextColor(Color.BLACK);

                        //点击关注
                        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.equals("已关注", tv_guanzhu.getText().toString())) {
                                    //点击取消关注
                                    if (ProjectApplication.getCurrentUser() != null) {
                                        // In this not-yet-followed branch the open id and name
                                        // come from the list bean rather than from the detail.
                                        String mediaOpenId = mNewsListBean.getUserInfo() != null ? mNewsListBean.getUserInfo().getMediaOpenId() : null;
                                        String mediaAccountName = mNewsListBean.getMediaAccountName();
                                        if (detail.getUserType() == 2) {
                                            topicDetailsPresenter.unSubscribePeople(mNewsListBean.getUserInfo().getId());
                                            SmcicUtil.follow(mediaOpenId, mediaAccountName, false);

                                            tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                            tv_guanzhu.setText("+ 关注");
                                            tv_guanzhu.setTextColor(Color.BLACK);
                                            ToastUtil.showToast("取消关注成功");
                                        } else {
                                            SubData subData = new SubData();
                                            UseCaseHandler.getInstance().execute(subData, new SubData.RequestValues(mediaOpenId, "unsubscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                                @Override
                                                public void onSuccess(SubData.ResponseValue response) {
                                                    SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                                    tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                                    tv_guanzhu.setText("+ 关注");
                                                    tv_guanzhu.setTextColor(Color.BLACK);
                                                    ToastUtil.showToast("取消关注成功");
                                                }

                                                @Override
                                                public void onError() {
                                                    SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                                    ToastUtil.showToast("关注失败");
                                                }
                                            });
                                        }

                                    } else {
                                        ToastUtil.showToast("登录账号,体验更多功能");
                                        Intent intent = new Intent(getContext(), LoginActivity.class);
                                        IntentUtil.startIntent(getContext(), intent);
                                    }
                                } else {
                                    //点击关注
                                    if (ProjectApplication.getCurrentUser() != null) {
                                        String mediaOpenId = mNewsListBean.getUserInfo() != null ? mNewsListBean.getUserInfo().getMediaOpenId() : null;
                                        String mediaAccountName = mNewsListBean.getMediaAccountName();
                                        if (detail.getUserType() == 2) {
                                            topicDetailsPresenter.subscribePeople(mNewsListBean.getUserInfo().getId());
                                            SmcicUtil.follow(mediaOpenId, mediaAccountName, true);
                                            tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                            tv_guanzhu.setText("已关注");
                                            tv_guanzhu.setTextColor(Color.BLACK);
                                            ToastUtil.showToast("关注成功");
                                        } else {
                                            SubData subData = new SubData();
                                            UseCaseHandler.getInstance().execute(subData, new SubData.RequestValues(mediaOpenId, "subscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                                                @Override
                                                public void onSuccess(SubData.ResponseValue response) {
                                                    SmcicUtil.follow(mediaOpenId, mediaAccountName, true);
                                                    tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                                                    tv_guanzhu.setText("已关注");
                                                    tv_guanzhu.setTextColor(Color.BLACK);
                                                    ToastUtil.showToast("关注成功");
                                                }

                                                @Override
                                                public void onError() {
                                                    SmcicUtil.follow(mediaOpenId, mediaAccountName, false);
                                                    ToastUtil.showToast("关注失败");
                                                }
                                            });
                                        }

                                    } else {
                                        ToastUtil.showToast("登录账号,体验更多功能");
                                        Intent intent = new Intent(getContext(), LoginActivity.class);
                                        IntentUtil.startIntent(getContext(), intent);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    tv_guanzhu.setVisibility(View.GONE);
                }
            }
            // The adapter gets the detail and postcard before its rows are rebuilt below.
            newsDetailAdapter.setNewsDetailBean(detail);
            newsDetailAdapter.setPostCard(postCard);

            // Refresh mode only replaces the rows and the stored detail; the body, switches, share
            // url and bottom bar from the first load stay as they were.
            if (isCommentFlash) {
                newsDetailAdapter.getData().clear();
                newsDetailAdapter.getData().addAll(adapterList);
                newsDetailAdapter.notifyDataSetChanged();
                iv_error.setVisibility(View.GONE);
                mDetail = detail;

                mCache = detail;
            } else {
                // A first load appends the rows, records the view statistic, inserts the body
                // HTML, reads the switches (1 means on for collect and comment) and then builds
                // the bottom bar, which reads mCache, so it must come after mCache is set.
                newsDetailAdapter.getData().addAll(adapterList);
                SmcicUtil.detailStatics(detail, mSearch, mHome, isVideo);
                mWebView.insertBody(detail.getContent());
                newsDetailAdapter.notifyDataSetChanged();

                iv_error.setVisibility(View.GONE);
                likeSwitch = detail.LikeSwitch();
                collectSwitch = detail.getmCollectSwitch() == 1 ? true : false;
                commentSwitch = detail.getmCommentSwitch() == 1 ? true : false;

                mDetail = detail;
                shareUrl = detail.getShareUrl();
                mCache = detail;
                initCommentBar();
                hasPic = detail.isHasPic();

            }
            // Comments exist when the start and end positions differ; equal positions such as 3
            // and 3 give false.
            hasComment = (mCache.getCommentStartPosition() != mCache.getCommentEndPosition() ? true : false);


        } else {
            // Load more appends recommendations and hides the footer; with none left it shows a
            // toast and scrolls back 20 px, and with an empty list it scrolls forward 20 px
            // instead.
            List datas = newsDetailAdapter.getData();
            if (datas != null && datas.size() > 0) {
                if (detail.getNewsMoreList() != null && detail.getNewsMoreList().size() > 0) {
                    datas.addAll(detail.getNewsMoreList());
                    newsDetailAdapter.notifyDataSetChanged();
                    newsDetailAdapter.showLoadingFooter(false);
                } else {
                    ToastUtil.showToast("已经到底了");
                    newsDetailAdapter.showLoadingFooter(false);
                    rv_common.scrollBy(0, -20);
                }

            } else {
                rv_common.scrollBy(0, 20);
                newsDetailAdapter.showLoadingFooter(false);
                ToastUtil.showToast("已经到底了");
            }


        }

    }

    public ImageWatcher getImageWatcher() {
        return imageWatcher;
    }

    @Override
    public void RefreshComment(List list) {


        // The list argument is ignored; the detail is reloaded and the flag below makes the result
        // take the refresh path.
        mPresenter.getNewsDetail();

        isCommentFlash = true;
    }

    @Override
    public void showSubmitFail() {
        ToastUtil.showToast("评论提交失败!!");
        isSubmitting = false;
    }

    @Override
    public void setCollectState(boolean isCollect) {
        // Keeps the field, the cached detail and any open share dialog in step; the collect
        // statistic is recorded only outside refresh mode.
        this.isCollect = isCollect;
        if (mCache != null) {
            mCache.setCollect(isCollect);
        }

        if (detailDialog != null) {
            detailDialog.setCollectState(isCollect);
        }

        if (mDetail != null && !isCommentFlash) {

            LogUtil.d("collect = " + isCollect);
            SmcicUtil.detailCollect(mDetail.getId(), mDetail.getTitle(), mHome, isCollect);
        }
        newsDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, int num) {
        this.isLike = isLike;
        if (mCache != null) {
            mCache.setLike(isLike);
        }
        // Only a positive count is written; the label must have been set by setTvNum or a like-row
        // click, and mCache must already exist for the count to be stored.
        if (num > 0) {
            if (tv_num != null) {
                tv_num.setText(num + "");
                mCache.setLikeNum(num);
            }
        }
        if (detailDialog != null) {

            detailDialog.setLikeSwitch(likeSwitch);
            detailDialog.setLikeState(isLike);

        }
        newsDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void replaceComment(String newsCommentId) {
        isSubmitting = false;
    }

    @Override
    public void toPic(int clickPosition, String id) {
        if (getActivity() != null) {
            // Opens the picture version of the article in a new detail activity, chosen by the
            // "frg" extra.
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("frg", "PicNewsDetailFragment");
            intent.putExtra("newsId", id);
            IntentUtil.startIntent(getActivity(), intent);
        }
    }

    @Override
    public void setCommentLikeState(String id, String num) {
        // Passes the new like count with a fixed state "1" to the web view, then redraws the list.
        mWebView.setCommentState(id, num, "1");
        newsDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String info) {
        ToastUtil.showToast(info);
    }

    @Override
    public void share(String shareTo, NewsDetailBean dataEntity, int type) {
        // Looks up the ShareSDK platform by name; when no platform is found nothing is shared.
        Platform platform = ShareSDK.getPlatform(shareTo);
        LogUtil.d("getsharecontent = " + shareTo + "news = " + dataEntity.getShareUrl());
        if (dataEntity != null) {
            SmcicUtil.detailShare(dataEntity.getId(), dataEntity.getTitle(), mHome, shareTo, dataEntity.getIsOriginal());
            dataEntity.setPostcard(postCard);
        }

        if (platform != null) {
            if (dataEntity != null) {
                // A non-empty second share image url is passed to getShareInfo; otherwise the
                // two-argument form builds the parameters.
                if (mDetail.getShareImageUrlV2() != null && mDetail.getShareImageUrlV2().length() > 0) {
                    Platform.ShareParams shareParams = dataEntity.getShareInfo(shareTo, type, mDetail.getShareImageUrlV2());
                    platform.setPlatformActionListener(mShareActionListener);
                    platform.share(shareParams);
                } else {

                    Platform.ShareParams shareParams = dataEntity.getShareInfo(shareTo, type);
                    platform.setPlatformActionListener(mShareActionListener);
                    platform.share(shareParams);
                }
            }

        }
    }


    @Override
    public void onDestroy() {
        // Stores the current music volume in ProjectApplication before teardown.
        if (mAudioManager != null) {
            int nowVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            LogUtil.d("onDestroy currentMediaVolume =" + nowVolume);
            ProjectApplication.nowVolume = nowVolume;
        }


        super.onDestroy();
        unbindPresenter();
        if (mWebView != null) {
            mWebView.onDestroy();
        }

        // If the shared radio player is still playing, its item is posted as a RadioListEvent and
        // showRadio is set true; otherwise showRadio is set false.
        if (mPlayer.isPlaying()) {
            RadioListEvent playEvent = new RadioListEvent();
            playEvent.listBeans = null;
            playEvent.now = nowPlayRadio;
            ProjectApplication.showRadio = true;
            EventBus.getDefault().post(playEvent);
        } else {
            ProjectApplication.showRadio = false;
        }

        Constants.NOW_PLAY = "";
        // Unregistering last keeps event handlers live until the rest of teardown is done.
        unRegisterEventBus();

    }

    /**
     * Called when the web view's template finishes loading, and it is the call that starts the
     * detail request. With cdnSwitch on, the bean's JSON url is stored in
     * ProjectApplication.detailUrl and a non-empty url fixes the list height at 550 px. Nothing
     * happens without a bound presenter.
     */
    @Override
    public void onLoadFinishEvent() {
        if (mPresenter != null) {
            if (mNewsListBean != null && ProjectApplication.cdnSwitch) {
                ProjectApplication.detailUrl = mNewsListBean.getAndroidJsonConUrl();
                LogUtil.d("detail = " + ProjectApplication.detailUrl);
                if (ProjectApplication.detailUrl != null && ProjectApplication.detailUrl.length() > 0) {
                    rv_common.getLayoutParams().height = 550;
                }
            }
        mPresenter.getNewsDetail();
        }
    }

    /**
     * Replies to a comment clicked in the web view; needs the presenter and the comment switch.
     * Sending needs a logged-in user with a phone number; a missing user opens login and a missing
     * phone opens phone binding, both with REQUEST_LOGIN. isSubmitting stops a second send.
     */
    @Override
    public void onClickReplyComment(final String commentId, String host, final String hostId) {
        if (mPresenter != null)
            if (commentSwitch) {
                CommentDialog commentDialog = new CommentDialog(getContext());
                commentDialog.setEtText("回复：" + host);
                commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                commentDialog.setListener(new CommentDialog.OnSendCommentListener() {
                    @Override
                    public void onSend(String content) {
                        if (!isSubmitting) {

                            UserBean currentUser = ProjectApplication.getCurrentUser();
                            if (currentUser != null && !TextUtils.isEmpty(currentUser.getPhoneNum())) {
                                mPresenter.submitComment(content, hostId, commentId);
                                SmcicUtil.detailComment(mDetail.getId(), mDetail.getTitle(), mHome);
                                isSubmitting = true;
                            } else {
                                if (currentUser == null) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                } else if (TextUtils.isEmpty(currentUser.getPhoneNum())) {
                                    Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                }
                            }
                        }
                    }
                });
                commentDialog.show();
                // Replaces the empty dismiss listener set above with the fragment's own onDismiss,
                // which does nothing.
                commentDialog.setOnDismissListener(this);
            }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("result = " + requestCode);
        // Only request 12 from the comment screen with an OK result and a bound presenter reloads
        // the detail, and it does so in refresh mode.
        if (requestCode == 12) {
            if ((resultCode == getActivity().RESULT_OK) && mPresenter != null) {
                isCommentFlash = true;
                mPresenter.getNewsDetail();

            }
        }
    }

    @Override
    public void onClickLikeComment(String id, String state, String num) {
        if (mPresenter != null) {
            // Liking a comment needs a logged-in user; otherwise the login screen opens.
            if (ProjectApplication.getCurrentUser() != null) {
                mPresenter.likeComment(id, num);
            } else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent, Constants.REQUEST_LOGIN);
            }
        }
    }

    @Override
    public void onClickAllComment(String id) {
        Intent intent = new Intent(getActivity(), NewsCommentActivity.class);
        intent.putExtra("newsId", id);
        intent.putExtra("home", mHome);
        IntentUtil.startIntent(getActivity(), intent);
    }

    @Override
    public void onClickImage(int position) {
        // Casts the presenter to NewsDetailPresenter to read its picture urls, and position must
        // be a valid index into that list.
        showImageMenu(position, ((NewsDetailPresenter) mPresenter).getPicUrls().get(position));
    }

    /**
     * Two thirds of the screen height: 2400 px gives 2400 - 800 = 1600.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }


    /**
     * Shows a bottom sheet for one article image with view, save and close actions; view asks the
     * presenter for picture info by position.
     */
    public void showImageMenu(int position, String url) {
        View sheetView = View.inflate(getContext(), R.layout.dia_sheet_image, null);
        TextView tv_look = (TextView) sheetView.findViewById(R.id.tv_look);
        View tv_save = sheetView.findViewById(R.id.tv_save);
        View tv_close = sheetView.findViewById(R.id.tv_close);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.getContext(), R.style.DialogTheme);
        bottomSheetDialog.setContentView(sheetView);

        // The sheet view gets its parent only from setContentView, so the behavior can be looked
        // up only after that call.
        BottomSheetBehavior btBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        btBehavior.setPeekHeight(getPeekHeight());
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
        });

        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
                mPresenter.getNewsPicInfo(position);
            }
        });
    }

    @Override
    public void onClickShare(String plat, int type) {
        LogUtil.d("detail click share");
        // Share clicks from the web view go to the presenter, which later calls share.
        mPresenter.getShareContent(plat, type);
    }

    @Override
    public void onClickRecommend(String id, String traceId, String position) {

        // The cached detail builds the intent for the chosen recommendation; nothing happens
        // before a detail has loaded.
        if (mCache != null) {
            IntentUtil.startIntent(getActivity(), mCache.getRecommendIntent(getContext(), id));
        }
    }

    @Override
    public void onClickUrl(String url) {
        // Opens the link directly without a chooser; when no app can handle it the exception is
        // caught and a toast shown.
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("链接错误或无浏览器");
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        if (mWebView != null) {
            LogUtil.d("resume =" + (ready) + "---" + (canplay));
            if (mNewsListBean != null) {
                // Restores the current-video url from the list bean, whose video url object must
                // be non-null.
                Constants.NOW = mNewsListBean.getVideoUrl().getUrl();
            }
            // Reapplies the play permission only after a matching VideoEvent has arrived.
            if (ready) {
                mWebView.setCanPlay(canplay);
            }

            mWebView.onResume();
            // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
            mWebView.resumeTimers();
        }

    }

    @Override
    public void onPause() {

        super.onPause();
        int nowVolume = 0;
        if (mAudioManager != null) {
            nowVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            LogUtil.d("onPause currentMediaVolume =" + nowVolume);
            ProjectApplication.nowVolume = nowVolume;
        }
        // When the article video is playing, its position, path, cover, title and bean are kept in
        // a FloatingEvent and MainActivity is told which screen owns playback; otherwise the event
        // is cleared.
        if (mWebView != null && mWebView.getplayer().isPlaying() && mDetail.getVideoMediaBeanList().size() > 0) {

            MainActivity.mPlayFragmentName = "newsDetailActivity";
            mFloatingEvent = new FloatingEvent(true);
            mFloatingEvent.setCurrentPosition(mWebView.getplayer().getCurrentPosition());
            mFloatingEvent.setUrl(mWebView.getmCurrentPath());
            mFloatingEvent.setRadio(false);
            mFloatingEvent.setPicUrl(mDetail.getVideoMediaBeanList().get(0).getPicUrl());
            mFloatingEvent.setTitle(mDetail.getTitle());
            mFloatingEvent.setmNewsListBean(mNewsListBean);
        } else {
            mFloatingEvent = null;
        }
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }

    }

    //底栏
    @Override
    public void onClick(final View view) {
        // Only the bottom-bar comment box is handled. It opens a top-level comment dialog with the
        // same login and phone checks as replies but without the isSubmitting guard.
        switch (view.getId()) {
            //评论
            case R.id.tv_comment:
                if (mPresenter != null)
                    if (mPresenter != null && commentSwitch) {
                        CommentDialog commentDialog = new CommentDialog(getContext());
                        commentDialog.setEtText("审核通过的优质评论将优先展示");
                        commentDialog.setListener(new CommentDialog.OnSendCommentListener() {
                            @Override
                            public void onSend(String content) {
                                UserBean currentUser = ProjectApplication.getCurrentUser();
                                if (currentUser != null && !TextUtils.isEmpty(currentUser.getPhoneNum())) {
                                    mPresenter.submitComment(content, "", "");
                                    SmcicUtil.detailComment(mDetail.getId(), mDetail.getTitle(), mHome);
                                } else if (currentUser == null) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                } else if (TextUtils.isEmpty(currentUser.getPhoneNum())) {
                                    Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                }
                            }
                        });
                        commentDialog.show();

                        commentDialog.setOnDismissListener(this);
                    }
                break;
        }
    }

    /**
     * Registered as the dismiss listener of the comment dialogs and does nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onErrorClick() {

    }

    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, String num) {

    }

    /**
     * Built in onPause while an article video is playing, and cleared otherwise.
     */
    private FloatingEvent mFloatingEvent;
    private CustomRecyclerScrollListener mListener = new CustomRecyclerScrollListener(getActivity()) {

        // Stops when paging is off; otherwise shows the footer and requests the next page when
        // canLoadMore allows, and the load-more branch of showNewsDetail hides the footer again.
        @Override
        public void onBottomReach() {
            //已无更多推荐
            if (!loadMore) {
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
    /**
     * 播放监听
     */
    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {

        @Override
        public void onClickPlay(boolean isPlaying) {
            // isPlaying is the state before the click. A prepared player pauses or plays and the
            // mini-bar icon, audio notification and web view audio icon follow; an unprepared one
            // starts asynchronous preparation instead.
            if (mPlayer.isPrepared()) {
                if (isPlaying) {
                    mPlayer.pause();

                    if (iv_bottom_play != null) {
                        iv_bottom_play.setSelected(false);
                    }
                    if (ProjectApplication.getInstance().getAudioNotification() != null) {
                        ProjectApplication.getInstance().getAudioNotification().playPlayer();
                    }
                    LogUtil.d("play click");
                    mWebView.showAudioPlay(true);
                } else {
                    mWebView.showAudioPlay(false);
                    mPlayer.play();

                    if (iv_bottom_play != null) {
                        iv_bottom_play.setSelected(true);
                    }
                    if (ProjectApplication.getInstance().getAudioNotification() != null) {
                        ProjectApplication.getInstance().getAudioNotification().pausePlayer();
                    }
                    LogUtil.d("play click");
                }
            } else {
                try {
                    mPlayer.prepareAsync();
                    LogUtil.d("play click");
                    mWebView.showAudioPlay(true);
                    if (iv_bottom_play != null) {
                        iv_bottom_play.setSelected(true);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 滑动监听
     */
    MediaController.OnProgressChangeListener mOnProgressChangeListener = new MediaController.OnProgressChangeListener() {

        // Maps a position on the sheet's progress bar onto the player's duration: time 30 of 100
        // on a 200000 ms track seeks to 60000. It acts only while playing, and duration must be
        // non-zero.
        @Override
        public void onProgress(long time, long duration) {
            if (mPlayer.isPlaying()) {
                mPlayer.seek(time * mPlayer.getDuration() / duration);
            }
        }
    };
    /**
     * Built from the article's generated audio in showNewsDetail and used by the radio sheet, the
     * floating button and onDestroy.
     */
    private NewsListBean nowPlayRadio;
    /**
     * Player owned by ProjectApplication, so it can keep playing after this fragment is destroyed.
     */
    private CustomIjkPlayer mPlayer = ProjectApplication.getRadioPlayer();

    public AudioManager mAudioManager = (AudioManager) ProjectApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);

    /**
     * Starts read-aloud: pauses the article video, raises the music volume to a fixed level if it
     * is muted, and shows the activity's floating radio button for the given item. The activity
     * must be a BaseActivity. The item's picture list is replaced with an empty one.
     */
    public void showRadioTips(NewsListBean newsListBean) {
        LogUtil.d("showRadioTips");
        if (mWebView.getplayer() != null && mWebView.getplayer().isPlaying()) {
            mWebView.getplayer().pause();
        }
        int currentMediaVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentMediaVolume == 0) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        }
        LogUtil.d("showRadioTips currentMediaVolume =" + currentMediaVolume);
        List<NewsListBean> listBeans = new ArrayList<>();

        RadioListEvent radioListEvent = new RadioListEvent();
        radioListEvent.listBeans = null;
        if (newsListBean != null) {
            radioListEvent.now = newsListBean;
            radioListEvent.now.setListPicUrl(new ArrayList());
            ((BaseActivity) getActivity()).floatingDragger.initRadio(radioListEvent);
            ((BaseActivity) getActivity()).floatingDragger.showFloat();
            ((BaseActivity) getActivity()).floatingDragger.floatingDraggedView.setFloatImage(R.mipmap.iv_radio_float);
            // The item's title must be non-null; an empty title hooks the floating button's play
            // and pause changes to the web view's audio icon, and any other title clears that
            // hook.
            if (newsListBean.getTitle().length() > 0) {
                ((BaseActivity) getActivity()).floatingDragger.setOnPlayChange(null);
            } else {

                ((BaseActivity) getActivity()).floatingDragger.setOnPlayChange(new FloatButton.OnPlayChange() {
                    @Override
                    public void showPlay() {
                        //播放中的标志
                        mWebView.showAudioPlay(false);
                    }

                    @Override
                    public void showPause() {
                        //暂停中的标志
                        mWebView.showAudioPlay(true);
                    }
                });
            }
        }


        //bottomsheet
        ll_bottom.setVisibility(View.GONE);
        // Tapping the mini bar opens the full radio sheet.
        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRadioBottom(listBeans);
            }
        });
        iv_bottom_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before preparation ends the mini play button does nothing.
                if (mPlayer.isPrepared()) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                        iv_bottom_play.setSelected(false);
                    } else {
                        mPlayer.play();
                        iv_bottom_play.setSelected(true);
                    }
                }
            }
        });
        iv_bottom_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing stops and resets the shared player, hides the bar and clears the
                // application's checked position.
                mPlayer.reset();
                ll_bottom.setVisibility(View.GONE);
                ProjectApplication.checkPosition = -1;
            }
        });


    }

    /**
     * Loads another item into the sheet and the mini bar, resetting the player and preparing the
     * new audio; nothing happens before sheetView exists. The item's audio url must be non-null.
     */
    public void updateRadio(NewsListBean newsListBean) {
        if (sheetView != null) {
            ImageView iv_pic = (ImageView) sheetView.findViewById(R.id.iv_pic);

            ImageView iv_pro = (ImageView) sheetView.findViewById(R.id.iv_pro);
            iv_pro.setVisibility(View.INVISIBLE);
            ImageView iv_next = (ImageView) sheetView.findViewById(R.id.iv_next);
            iv_next.setVisibility(View.INVISIBLE);
            ImageView iv_play_list = (ImageView) sheetView.findViewById(R.id.iv_play_list);
            iv_play_list.setVisibility(View.INVISIBLE);

            TextView tv_look = (TextView) sheetView.findViewById(R.id.tv_look);
            tv_look.setVisibility(View.INVISIBLE);
            TextView tv_title = (TextView) sheetView.findViewById(R.id.tv_title);
            TextView tv_des = (TextView) sheetView.findViewById(R.id.tv_des);
            mPlayer.reset();
            mPlayer.setPath(newsListBean.getAudioUrl().getUrl());
            mPlayer.prepareAsync();
            if (newsListBean.getListPicUrl() != null && newsListBean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmap(getContext(),newsListBean.getListPicUrl().get(0), iv_pic, 12);
            }
            tv_title.setText(newsListBean.getTitle());
            tv_des.setText(newsListBean.getNewsDescription());

            //bottom showradio
            ll_bottom.setVisibility(View.VISIBLE);
            if (newsListBean.getListPicUrl() != null && newsListBean.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmap(getContext(),newsListBean.getListPicUrl().get(0), iv_image, 3);
            }
            tv_radio_title.setText(newsListBean.getTitle());

        }

    }

    /**
     * Always shows nowPlayRadio. An unprepared player is prepared with its url; a prepared player
     * keeps playing if the url matches and is reset to the new one if not.
     */
    public void showRadioBottom(List<NewsListBean> newsListBeans) {

        ImageView iv_pic = (ImageView) sheetView.findViewById(R.id.iv_pic);

        ImageView iv_pro = (ImageView) sheetView.findViewById(R.id.iv_pro);
        iv_pro.setVisibility(View.INVISIBLE);
        ImageView iv_next = (ImageView) sheetView.findViewById(R.id.iv_next);
        iv_next.setVisibility(View.INVISIBLE);
        ImageView iv_play_list = (ImageView) sheetView.findViewById(R.id.iv_play_list);
        iv_play_list.setVisibility(View.INVISIBLE);

        TextView tv_look = (TextView) sheetView.findViewById(R.id.tv_look);
        tv_look.setVisibility(View.INVISIBLE);
        TextView tv_title = (TextView) sheetView.findViewById(R.id.tv_title);
        TextView tv_des = (TextView) sheetView.findViewById(R.id.tv_des);
        ImageView iv_back = (ImageView) sheetView.findViewById(R.id.iv_back);
        NewsListBean newsListBean = nowPlayRadio;
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
            }
        });
        if (!mPlayer.isPrepared()) {
            try {
                mPlayer.setPath(newsListBean.getAudioUrl().getUrl());
                mPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else{
            if (!TextUtils.equals(newsListBean.getAudioUrl().getUrl(),mPlayer.getUrl())){
                mPlayer.reset();
                mPlayer.setPath(newsListBean.getAudioUrl().getUrl());
                mPlayer.prepareAsync();
            }

        }
        if (newsListBean.getListPicUrl() != null && newsListBean.getListPicUrl().size() > 0) {
            MyGlideUtils.loadIvRoundRectBitmap(getContext(),newsListBean.getListPicUrl().get(0), iv_pic, 12);
        }
        tv_title.setText(newsListBean.getTitle());
        tv_des.setText(newsListBean.getNewsDescription());
        // The dialog is created once with a peek height of the full screen and reused on later
        // opens.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
            bottomSheetDialog.setContentView(sheetView);
            BottomSheetBehavior btBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            int peekHeight = getResources().getDisplayMetrics().heightPixels;
            btBehavior.setPeekHeight(peekHeight);

        }
        //bottom showradio
        ll_bottom.setVisibility(View.VISIBLE);
        if (newsListBean.getListPicUrl() != null && newsListBean.getListPicUrl().size() > 0) {
            MyGlideUtils.loadIvRoundRectBitmap(getContext(),newsListBean.getListPicUrl().get(0), iv_image, 3);
        }
        tv_radio_title.setText(newsListBean.getTitle());
        bottomSheetDialog.show();


    }

    public void readNews() {
        // Same action as tapping iv_radio: starts the article audio and switches the web view's
        // audio icon.
        showRadioTips(nowPlayRadio);
        mWebView.showAudioPlay(false);
    }

    private BottomSheetDialog bottomSheetDialog;

    /**
     * position is the expand row; an empty list marks it as having no more replies, and a
     * non-empty one resets it and inserts the replies just above it through expandReplies. A null
     * adapter or negative position does nothing.
     */
    public void showReply(List<CommentBean> commentBeans, int position) {

        if (newsDetailAdapter == null) {
            return;
        }
        if (position < 0) {
            return;
        }
        if (commentBeans != null && commentBeans.size() == 0) {
            CommentBean commentBean = (CommentBean) newsDetailAdapter.getData().get(position);
            commentBean.setOpenMore(2);
            newsDetailAdapter.notifyItemChanged(position);
            ToastUtil.showToast("没有更多评论了");
        } else {
            CommentBean commentBean = (CommentBean) newsDetailAdapter.getData().get(position);
            commentBean.setOpenMore(0);
            newsDetailAdapter.notifyItemChanged(position);
            expandReplies(position - 1, commentBeans);
        }
    }

    /**
     * Must be called before a first-load result reaches showNewsDetail, which adds this list to
     * the adapter.
     */
    public void setAdapterList(List adapterList) {
        this.adapterList = adapterList;
    }

    /**
     * Dispatches clicks from list rows by the clicked view's id; position indexes the adapter's
     * data, and each branch casts that item to the type its row holds.
     */
    @Override
    public void onCustomerListener(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // Plays a recommended video in place through the delegate, first passing it the
                // statistics details.
                if (mDelegate != null) {
                    NewsListBean newsListBean = (NewsListBean) newsDetailAdapter.getItem(position);
                    String url = newsListBean.getVideoUrl().getUrl();
                    mDelegate.setNews("详情", "" + newsListBean.getId(), newsListBean.getTitle(), 0, newsListBean.getLikeNum(), TimeUtil.toDate(newsListBean.getCreateTime()),newsListBean.getIsOriginal());
                    //点击
                    mDelegate.onItemClick(position, url);
                }
                break;
            case R.id.ll_moment:
                // These share rows request share content with type 1 from the presenter, which
                // then calls share.
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(WechatMoments.NAME, 1);
                break;
            case R.id.ll_weibo:
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(SinaWeibo.NAME, 1);
                break;
            case R.id.ll_weichat:
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(Wechat.NAME, 1);
                break;
            case R.id.ll_qq:
                // The poster dialog appears whenever postCard is not exactly the empty string,
                // null included.
                if (!TextUtils.equals("", postCard)) {
                    CardDialog cardDialog = new CardDialog(getContext(), shareUrl, postCard);
                    cardDialog.setListener(new CardDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int type) {
                            mPresenter.getShareContent(plat, type);
                            cardDialog.dismiss();
                        }
                    });
                    SmcicUtil.detailShareClick(mDetail.getId(), mDetail.getTitle(),
                            mHome);
                    cardDialog.show();
                } else {
                    ToastUtil.showCenterToast("当前内容不支持海报分享");
                }
                break;
            case R.id.ll_collect:
                // Keeps the row's button so it can show the new state, then toggles the bottom-bar
                // button whose listener sends the request.
                collect = (LikeButton) view.findViewById(R.id.collect);
                tab_collect.callOnClick();
                break;
            case R.id.ll_like:
                like = (LikeButton) view.findViewById(R.id.like);
                // The row's count label is kept as well, so setLikeState can write the new like
                // count into it.
                tv_num = (TextView) view.findViewById(R.id.tv_num);
                tab_like.callOnClick();
                break;
            case R.id.ll_bottom_more: {
                // Same as the bottom-bar comment icon, including request code 12.
                Intent intent = new Intent();
                intent.putExtra("newsDetailBean", mCache);
                intent.putExtra("postCard", postCard);
                intent.putExtra("newsId", "" + mCache.getId());
                intent.setClass(getContext(), NewsCommentActivity.class);
                startActivityForResult(intent, 12);
                break;
            }
            case R.id.tv_comment: {
                CommentBean commentBean = (CommentBean) newsDetailAdapter.getData().get(position);
                if (mPresenter != null)
                    if (mPresenter != null && commentSwitch && commentBean.getComState() != 1) {
                        CommentDialog commentDialog = new CommentDialog(getContext());
                        commentDialog.setEtText("回复：" + commentBean.getNickname());
                        commentDialog.setListener(new CommentDialog.OnSendCommentListener() {
                            @Override
                            public void onSend(String content) {
                                LogUtil.d("send =" + content);
                                UserBean currentUser = ProjectApplication.getCurrentUser();
                                if (currentUser != null && !TextUtils.isEmpty(currentUser.getPhoneNum())) {
                                    mPresenter.submitComment(commentBean.getHostCommentId(), commentBean.getUserId(), content, commentBean.getId());
                                    SmcicUtil.detailComment(mDetail.getId(), mDetail.getTitle(), mHome);
                                } else {
                                    if (currentUser == null) {
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                    } else if (TextUtils.isEmpty(currentUser.getPhoneNum())) {
                                        Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                        startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                    }
                                }
                            }
                        });
                        commentDialog.show();
                        commentDialog.setOnDismissListener(this);
                    }

                break;
            }
            case R.id.tv_xia: {
                CommentBean commentBean = (CommentBean) newsDetailAdapter.getData().get(position);
                LogUtil.d("click commentBean = " + position + "--" + commentBean.getChildCount() + "---" + commentBean.getCommentParent());

                // Fetches the next page of replies after lastCommentId, and only for rows that
                // have a parent comment.
                if (commentBean.getCommentParent() != null) {
                    mPresenter.getReplyChild(commentBean, commentBean.getCommentParent().getId(), commentBean.getLastCommentId(), position);
                }
                break;
            }
            case R.id.tv_shang: {
                CommentBean commentBean = (CommentBean) newsDetailAdapter.getData().get(position);
                // Removes the expanded replies above this row and resets its paging state.
                collapseReplies(position, commentBean.getChildCount());
                ToastUtil.showToast("收起" + commentBean.getChildCount() + "条评论");
                break;
            }
            case R.id.tv_attach: {
                NewsAttachment newsAttachment = (NewsAttachment) newsDetailAdapter.getData().get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示");
                builder.setMessage("下载该附件，需要跳转到系统默认浏览器，确定前往吗？");
                // The attachment url opens in a browser only after the user confirms.
                builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openBrowser(getContext(), newsAttachment.getUrl());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
                break;
            }
            case R.id.ll_comment_like:
                if (mPresenter != null) {
                    CommentBean comment = (CommentBean) newsDetailAdapter.getData().get(position);
                    // Comment likes from list rows go to the presenter with the whole comment
                    // bean.
                    mPresenter.likeComment(comment);
                }
                break;
        }
    }

    /**
     * Checks for an app that can view the url before starting, so a missing browser shows a toast
     * instead of throwing; with one present a chooser is shown.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        //检查是否有可打开该链接的浏览器,有则弹出选择框
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            LogUtil.d("suyan = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtil.showToast("链接错误或无浏览器");
        }
    }
}
