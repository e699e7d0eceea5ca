package com.ixberix.qidian.module.home.news.detail;

import android.app.Activity;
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
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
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
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功  能： 图文新闻详情
 */

public class NewsDetailPicFragment extends BaseFragment implements NewsDetailContract.InternalView
        , CustomWebView.OnEventListener, View.OnClickListener, OnCustomClickListener, DialogInterface.OnDismissListener {
    /**
     * Passed to ListVideoDelegate as its full view when inline videos are played.
     */
    private ImageView full_view;
    /**
     * Rows supplied from outside through setAdapterList; showNewsDetail adds all of them to the
     * adapter data on every delivery that is not a load-more.
     */
    private List adapterList;

    /**
     * The layout id goes to BaseFragment, which inflates it into rootView before initView runs.
     */
    public NewsDetailPicFragment() {
        super(R.layout.frg_news_pic_new);
    }

    private NewsDetailAdapter newsDetailAdapter;
    /**
     * Stops the reply dialog in onClickReplyComment from sending a second comment while one is
     * pending; showSubmitFail and replaceComment clear it.
     */
    private boolean isSubmitting = false;
    /**
     * Holds the boolean "flag" argument read in initView.
     */
    private boolean isFromSub = false;
    private SkinToolBar toolBar;
    private RelativeLayout rl_all;
    private ImageView iv_back;
    /**
     * One listener instance attached to whichever ShareSDK platform share() resolves, so every
     * share reports through the same callbacks.
     */
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    private NewsDetailContract.Presenter mPresenter;
    private RecyclerView rv_common;
    private RecyclerView radiorecyclerView;
    private DetailScrollView detailScrollView;
    /**
     * Holds the same detail object as mDetail. Like and collect results are written into it,
     * initCommentBar reads the initial button states from it, and it is passed to the comment
     * screen as "newsDetailBean".
     */
    private NewsDetailBean mCache = null;
    public String radiourl = "radio";
    private LikeButton tab_collect;
    private ImageView tab_comment;
    private LikeButton tab_like;
    private DetailDialog detailDialog;
    /**
     * isLike and isCollect mirror the latest presenter callbacks and are passed to each new
     * DetailDialog so it opens in the current state.
     */
    private boolean isLike = false;
    private boolean isCollect = false;
    /**
     * The three switches default to true until the first detail sets them from the server values;
     * initCommentBar decides which bottom-bar buttons to show from them.
     */
    private boolean likeSwitch = true;
    private boolean collectSwitch = true;
    private boolean commentSwitch = true;
    private boolean hasComment = false;
    /**
     * Set when a refresh is started because comments changed. In that state showNewsDetail
     * replaces the adapter rows instead of appending them and skips statistics and initCommentBar,
     * and setCollectState skips its report.
     */
    private boolean isCommentFlash = false;
    private RelativeLayout rl_bottom;
    private ImageView iv_bg;
    private ImageView iv_show;
    private ImageView iv_weChat;
    private ImageView iv_moment;
    private ImageView iv_error;
    /**
     * Starts at -1; setTitleBar only switches to the logo when this value is positive and the
     * scroll value has reached it.
     */
    private int webHeight = -1;
    private int sourceHeight = 0;
    private LinearLayout ll_bottom;
    private ImageView iv_image;
    /**
     * Built in showNewsDetail from the detail's audio, then used by showRadioTips, showRadioBottom
     * and onDestroy as the item being read aloud.
     */
    private NewsListBean nowPlayRadio;
    private ImageView iv_bottom_play;
    private ImageView iv_bottom_close;
    private ImageView iv_bottom_next;
    private TextView tv_radio_title;
    private boolean hasPic = false;
    private TextView tv_title;
    private String shareUrl;
    private ImageView iv_tool_logo;
    private TextView iv_radio;
    private View sheetView;
    private RadioMediaController mItemMediaController;
    private LottieAnimationView lottieAnimationView;
    private BottomSheetDialog bottomSheetDialog;
    private boolean canplay = false;
    private boolean ready = false;
    private TextView tv_guanzhu;
    /**
     * Taken from the "postcard" argument. It is passed to share dialogs and the comment screen,
     * and the ll_qq row action offers poster sharing only when it is not the empty string.
     */
    private String postCard;
    /**
     * Gates the bottom-reached handler. It is set to false when the first detail has no more-list,
     * so no further pages are requested.
     */
    private boolean loadMore = true;
    private String nowUrl = "";
    private ImageWatcher imageWatcher;
    private NewsDetailBean mDetail;
    /**
     * mHome and mSearch come from the "staticsHome" and "staticsSearch" arguments and go with
     * every SmcicUtil report; mHome is also written into the detail bean.
     */
    private String mHome = "";
    private String mSearch = "";
    private String isVideo = "";
    private TextView tv_comment;
    private LikeButton like;
    private ImageView tab_share;
    private ViewPager top_pager;
    private TextView tv_num;
    private NewsListBean mNewsListBean;
    private int RealHeight = 0;
    /**
     * The application-wide radio player. It is not owned by this fragment, which is why onDestroy
     * only checks whether it is still playing and does not release it.
     */
    private CustomIjkPlayer mPlayer = ProjectApplication.getRadioPlayer();
    /**
     * Plays inline videos from adapter rows with its own CustomIjkPlayer, separate from the radio
     * player above.
     */
    private ListVideoDelegate mDelegate;
    private FloatingEvent mFloatingEvent;
    private boolean has = false;
    private boolean hasRecy = true;
    /**
     * Obtained from the application context. Used to read the music-stream volume in onPause and
     * onDestroy and to raise it in showRadioTips.
     */
    public AudioManager mAudioManager = (AudioManager) ProjectApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);

    /**
     * Keeps only the first view passed in, because the field is set only while it is null; the
     * ll_like row action assigns tv_num directly and so replaces it anyway. setLikeState writes
     * the like count into this view.
     */
    public void setTvNum(TextView tv_num) {
        if (this.tv_num == null) {
            this.tv_num = tv_num;
        }
    }

    /**
     * Binds the mini player bar. The play icon starts in the selected state, and showRadioTips,
     * updateRadio and showRadioBottom toggle it and fill in the image and title.
     */
    private void initBottomRadio() {
        iv_bottom_play = (ImageView) findViewById(R.id.iv_play);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_radio);
        iv_bottom_play.setSelected(true);
        iv_bottom_close = (ImageView) findViewById(R.id.iv_close);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        tv_radio_title = (TextView) findViewById(R.id.tv_radio_title);
    }

    /**
     * Stores a row's collect button; the ll_collect row action also sets this field.
     */
    public void setCollectBtn(LikeButton collect) {
        this.collect = collect;
    }

    private LikeButton collect;

    public void setLikeBtn(LikeButton like) {
        this.like = like;
    }


    /**
     * Paging trigger for the recommendation list. It returns early when loadMore is false.
     * Otherwise, after the base handling, it shows the footer and asks the presenter for the next
     * page, but only when canLoadMore allows it, so a new request never starts while one is
     * running.
     */
    private CustomRecyclerScrollListener mListener = new CustomRecyclerScrollListener(getActivity()) {
        @Override
        public void onBottomReach() {
            if (!NewsDetailPicFragment.this.loadMore) {
                return;
            }
            super.onBottomReach();
            if (NewsDetailPicFragment.this.canLoadMore()) {
                NewsDetailPicFragment.this.showLoadingFooter(true);
                NewsDetailPicFragment.this.onLoadMore();
                LogUtil.d("到底了，加载中....");
            }
        }
    };

    /**
     * Does nothing when no presenter is bound, for example after unbindPresenter in onDestroy.
     */
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }

    public void showLoadingFooter(boolean enable) {
        newsDetailAdapter.showLoadingFooter(enable);
    }

    /**
     * True only when the adapter is not already loading and already has rows. An empty list,
     * before the first detail is shown, therefore never starts paging.
     */
    protected boolean canLoadMore() {
        return !newsDetailAdapter.isLoadingMore() && !newsDetailAdapter.getData().isEmpty();
    }


    /**
     * Reads a video's size from its URL on a worker thread and posts a VideoEvent. isStart is true
     * for landscape or square video: 1920 by 1080 gives 1.78 and true, 720 by 1280 gives 0.56 and
     * false. Any failure is only logged, and the retriever is released in every case.
     */
    private void getPlayTime(String mUri) {
        final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // setDataSource with a remote URL fetches data over the network, so the work is kept off
        // the main thread.
        new Thread(new Runnable() {

            @Override

            public void run() {
                try {
                    if (mUri != null) {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                        mmr.setDataSource(mUri, headers);
                    }
                    // extractMetadata returns null when a key is missing; parseFloat then throws,
                    // and the catch below logs it instead of posting an event.
                    String width2 = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height2 = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    float width = Float.parseFloat(width2);
                    float height = Float.parseFloat(height2);
                    LogUtil.d("detai width = " + width2 + "---height =" + height2);

                    VideoEvent videoEvent = new VideoEvent();
                    videoEvent.width = width;
                    videoEvent.height = height;
                    videoEvent.url = mUri;
                    LogUtil.d("detai =" + (width / height >= 1f));
                    if (width / height >= 1f) {
                        videoEvent.isStart = true;
                    } else {
                        videoEvent.isStart = false;
                    }
                    // Posted from the worker thread. EventBus runs default-mode subscribers such
                    // as onVideoEvent on the posting thread, so a subscriber must not touch views
                    // here.
                    EventBus.getDefault().post(videoEvent);
                } catch (Exception ex) {
                    LogUtil.d("MediaMetadataRetriever exception " + ex);
                } finally {
                    // release() is declared to throw IOException, so it needs its own try block
                    // inside finally.
                    try {
                        mmr.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

        }).start();
    }

    /**
     * Opens a URL in an external app through a chooser. Checking resolveActivity first avoids
     * ActivityNotFoundException; when no app handles ACTION_VIEW for the URL, a toast is shown
     * instead.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            LogUtil.d("suyan = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtil.showToast("链接错误或无浏览器");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    /**
     * 加载正文
     */

    @Override
    protected void initView(Bundle savedInstanceState) {
        registerEventBus(this);
        // The radio sheet is inflated once and reused by showRadioBottom and updateRadio; its
        // controller sends play taps and seek drags to the two listener fields.
        sheetView = View.inflate(getContext(), R.layout.dia_sheet_radio, null);
        mItemMediaController = new RadioMediaController(sheetView);
        mItemMediaController.setOnPlayClickListener(mOnPlayClickListener);
        mItemMediaController.setOnProgressChangeListener(mOnProgressChangeListener);
        // The arguments must exist and carry "newsListBean", because initTopHao reads it straight
        // away.
        isFromSub = getArguments().getBoolean("flag");
        mNewsListBean = (NewsListBean) getArguments().getSerializable("newsListBean");
        initTopHao(mNewsListBean);
        initBottomRadio();
        postCard = getArguments().getString("postcard");
        mHome = getArguments().getString("staticsHome");
        mSearch = getArguments().getString("staticsSearch");
        // The "play" argument is read but then replaced by the fixed label "图文", so the like and
        // statistics reports always carry that label.
        isVideo = getArguments().getString("play");
        LogUtil.d("play = " + (mNewsListBean.getListType() == 6 ? true : false));
        isVideo = "图文";
        lottieAnimationView = (LottieAnimationView) rootView.findViewById(R.id.animation_view);

        iv_tool_logo = (ImageView) rootView.findViewById(R.id.iv_tool_logo);
        tv_title = (TextView) rootView.findViewById(R.id.tv_hint_title);
        rv_common = (RecyclerView) rootView.findViewById(R.id.rv_common);
        rl_bottom = (RelativeLayout) rootView.findViewById(R.id.rl_bottom);
        full_view = (ImageView) rootView.findViewById(R.id.full_view);
        iv_radio = (TextView) rootView.findViewById(R.id.iv_radio);
        toolBar = (SkinToolBar) rootView.findViewById(R.id.toolbar);
        // Pushes the toolbar below the status bar, using the platform status_bar_height dimension
        // when it exists and a fixed 25 pixels when it does not.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            int statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) toolBar.getLayoutParams();
            lp.topMargin = statusBarHeight;
            toolBar.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) toolBar.getLayoutParams();
            lp.topMargin = 25;
            toolBar.setLayoutParams(lp);
        }
        iv_radio.setVisibility(View.GONE);
        // Tapping the radio entry starts the article audio built in showNewsDetail.
        iv_radio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showRadioTips(nowPlayRadio);
            }
        });

        // The bottom bar stays hidden until initCommentBar decides from the switches whether any
        // button is shown.
        rl_bottom.setVisibility(View.GONE);
        LayoutParams lp = (LayoutParams) rl_bottom.getLayoutParams();
        tab_like = (LikeButton) rootView.findViewById(R.id.tab_like);
        detailScrollView = (DetailScrollView) rootView.findViewById(R.id.detailScroll);
        detailScrollView.setFragment(null);

        tab_collect = (LikeButton) rootView.findViewById(R.id.tab_collect);
        tab_comment = (ImageView) rootView.findViewById(R.id.tab_comment);
        iv_bg = (ImageView) rootView.findViewById(R.id.iv_bg);
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        iv_show = (ImageView) rootView.findViewById(R.id.iv_show);
        tab_share = (ImageView) rootView.findViewById(R.id.tab_share);

        // Share button in the toolbar. The click is reported once a detail exists, but the dialog
        // opens only after shareUrl has been set by the first detail, so taps before loading do
        // nothing more. Like and collect choices in the dialog re-click the bottom-bar buttons so
        // one listener handles them; any other choice names a platform and goes to the presenter,
        // which answers through share().
        iv_show.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetail != null) {
                    SmcicUtil.detailShareClick(mDetail.getId(), mDetail.getTitle(), mHome);
                }
                if (shareUrl != null) {
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    detailDialog.setNewsId(mCache.getId());
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int share) {
                            LogUtil.d("click share--" + plat);
                            // "collect" and "cancelcollect" both simply toggle the collect button,
                            // whose own listener decides between adding and removing.
                            if (plat.equals("like")) {
                                tab_like.callOnClick();
                            } else if (plat.equals("collect")) {
                                tab_collect.callOnClick();
                            } else if (plat.equals("cancelcollect")) {
                                tab_collect.callOnClick();
                            } else {
                                LogUtil.d("getsharecontent");
                                mPresenter.getShareContent(plat, share);
                                detailDialog.dismiss();
                            }
                        }
                    });
                    // The dialog shows the same like and collect options that are enabled on the
                    // bottom bar.
                    detailDialog.setLikeSwitch(likeSwitch);
                    if (collectSwitch) {
                        detailDialog.showCollect();
                    } else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.show();
                    detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                        }
                    });
                }
            }
        });
        iv_error = (ImageView) rootView.findViewById(R.id.iv_error);
        if (iv_error != null) {
            // Retry after a network error: hides the error image, shows the loading animation
            // again and repeats the detail request.
            iv_error.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_error.setVisibility(View.GONE);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    mPresenter.getNewsDetail();
                }
            });
        }
        tv_comment = (TextView) rootView.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(this);
        imageWatcher = (ImageWatcher) findViewById(R.id.iv_watcher);
        // A long press in the image viewer offers a single "保存图片" item. Choosing it loads the full
        // image through Glide as a bitmap and saves it to the gallery when it is ready; a failed
        // load shows a network error toast.
        imageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(final ImageView v, final String url, int pos) {
                AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                        .setItems(new String[]{"保存图片"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LogUtil.d("download url = " + url);
                                Glide.with(getContext())
                                        .asBitmap()
                                        .load(url)
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                // The success toast is shown before saving, and the
                                                // result of saveImageToGallery is not checked.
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


        // initWebView has an empty body; the article content is shown through the recycler view
        // set up next.
        initWebView();
        initRecyclerView();
        // Thumbnails are turned off, and full_view is passed to the delegate as its full view.
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(),getActivity(), newsDetailAdapter, rootView);
        mDelegate.setEnableThumb(false);
        mDelegate.setFull_view(full_view);
        mPresenter.getNewsDetail();
    }

    private void initTopPage() {
    }

    /**
     * Fills the media-account header from the list bean. If the account name is null or empty, the
     * avatar, name and follow button are all hidden. Otherwise taps on the avatar or name open
     * ArtDetailsActivity with "orgId" parsed with Integer.parseInt, which throws
     * NumberFormatException for a non-numeric id. The follow button appears only when
     * getMediaSubState equals "1".
     */
    private void initTopHao(final NewsListBean mNewsListBean) {
        ImageView iv_hao = (ImageView) findViewById(R.id.iv_icon_hao);
        TextView tv_name = (TextView) findViewById(R.id.tv_icon_name);
        tv_guanzhu = (TextView) findViewById(R.id.tv_guanzhu);

        if (mNewsListBean.getMediaAccountName() != null && mNewsListBean.getMediaAccountName().length() > 0) {
            MyGlideUtils.loadIvCircleBitmap(getContext(), mNewsListBean.getMediaAccountAvatar(), iv_hao);
            tv_name.setText(mNewsListBean.getMediaAccountName());
            iv_hao.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ArtDetailsActivity.class);
                    intent.putExtra("orgId", Integer.parseInt(mNewsListBean.getMediaAccountId()));
                    IntentUtil.startIntent(getContext(), intent);
                }
            });
            tv_name.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ArtDetailsActivity.class);
                    intent.putExtra("orgId", Integer.parseInt(mNewsListBean.getMediaAccountId()));
                    IntentUtil.startIntent(getContext(), intent);
                }
            });
            if (mNewsListBean.getMediaSubState().equals("1")) {
                tv_guanzhu.setVisibility(View.VISIBLE);
                // Both branches only set a different starting label and then install the same
                // click logic. The logic decides at click time from the label text, so after a
                // successful toggle the next tap does the opposite action.
                if (mNewsListBean.getMediaIsSubscribe() == 1) {
                    //已关注
                    tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                    tv_guanzhu.setText("已关注");
                    tv_guanzhu.setTextColor(Color.BLACK);
                    tv_guanzhu.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The follow state lives only in the label text. onSuccess changes it,
                            // so a failed request leaves both the label and the next action as
                            // they were.
                            if (TextUtils.equals("已关注", tv_guanzhu.getText().toString())) {
                                // A logged-out user gets a toast and the login screen, and no
                                // request is sent.
                                if (ProjectApplication.getCurrentUser() != null) {
                                    SubData data = new SubData();
                                    String ids = mNewsListBean.getMediaOpenId();
                                    String name = mNewsListBean.getMediaAccountName();
                                    // Runs the SubData use case with the account's open id and the
                                    // action "unsubscribe"; the subscribe branch passes
                                    // "subscribe". SmcicUtil.follow gets true on success and false
                                    // on error.
                                    UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "unsubscribe"), new UseCase
                                            .UseCaseCallback<SubData.ResponseValue>() {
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
                                } else {
                                    ToastUtil.showToast("登录账号,体验更多功能");
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    IntentUtil.startIntent(getContext(), intent);
                                }

                            } else {
                                if (ProjectApplication.getCurrentUser() != null) {
                                    SubData data = new SubData();
                                    String ids = mNewsListBean.getMediaOpenId();
                                    String name = mNewsListBean.getMediaAccountName();
                                    UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "subscribe"), new UseCase
                                            .UseCaseCallback<SubData.ResponseValue>() {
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
                                } else {
                                    ToastUtil.showToast("登录账号,体验更多功能");
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    IntentUtil.startIntent(getContext(), intent);
                                }
                            }
                        }
                    });
                } else {
                    tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                    tv_guanzhu.setText("+ 关注");
                    tv_guanzhu.setTextColor(Color.BLACK);
                    tv_guanzhu.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.equals("已关注", tv_guanzhu.getText().toString())) {
                                if (ProjectApplication.getCurrentUser() != null) {
                                    SubData data = new SubData();
                                    String ids = mNewsListBean.getMediaOpenId();
                                    String name = mNewsListBean.getMediaAccountName();
                                    UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "unsubscribe"), new UseCase
                                            .UseCaseCallback<SubData.ResponseValue>() {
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
                                } else {
                                    ToastUtil.showToast("登录账号,体验更多功能");
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    IntentUtil.startIntent(getContext(), intent);
                                }
                            } else {
                                if (ProjectApplication.getCurrentUser() != null) {
                                    SubData data = new SubData();
                                    String ids = mNewsListBean.getMediaOpenId();
                                    String name = mNewsListBean.getMediaAccountName();
                                    UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "subscribe"), new UseCase
                                            .UseCaseCallback<SubData.ResponseValue>() {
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
                // Any sub-state other than "1" hides the follow button while the avatar and name
                // stay visible.
                tv_guanzhu.setVisibility(View.GONE);
            }
        } else {
            iv_hao.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            tv_guanzhu.setVisibility(View.GONE);
        }
    }

    /**
     * A night-mode change only swaps the bottom-bar icons; see initBottom.
     */
    @Subscribe
    public void onNightMode(NightModeEvent event) {
        LogUtil.d("matrix nightMode change");
        initBottom(event.isNight);
    }

    /**
     * alpha is a scroll offset compared with webHeight. With webHeight 2000: 2100 shows the logo,
     * 1700 falls in the 500-pixel band above it and shows the source text, and 1000 leaves the
     * title bar unchanged. Nothing happens until a detail has been loaded.
     */
    public void setTitleBar(int alpha) {
        if (mDetail != null) {
            if (webHeight > 0 && alpha >= webHeight) {
                iv_tool_logo.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
            } else if (alpha < webHeight && alpha > webHeight - 500) {
                iv_tool_logo.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(mDetail.getSource());
            }
        }
    }

    public void setTitleBar(int alpha, int top) {
    }

    public void setWebViewHeight(int height) {
    }

    /**
     * Sets up the bottom bar once the first detail is cached. mCache and the three switches must
     * already be set, because the initial like and collect states and the visibility of each
     * button come from them. Ends by giving the scroll view a bottom margin whenever any button is
     * shown.
     */
    private void initCommentBar() {
        // Same flow as the toolbar share button, but the dialog's mode option is hidden and no
        // news id is set. The click report reads mDetail directly, which is always set before this
        // method runs.
        tab_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SmcicUtil.detailShareClick(mDetail.getId(), mDetail.getTitle(), mHome);
                if (shareUrl != null) {
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int share) {
                            LogUtil.d("click share--" + plat);
                            if (plat.equals("like")) {
                                tab_like.callOnClick();
                            } else if (plat.equals("collect")) {
                                tab_collect.callOnClick();
                            } else if (plat.equals("cancelcollect")) {
                                tab_collect.callOnClick();
                            } else {
                                mPresenter.getShareContent(plat, share);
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
                        public void onDismiss(DialogInterface dialogInterface) {

                        }
                    });
                }
            }
        });

        // Like needs no login here: the listener reports the change and asks the presenter to like
        // or unlike, and the result returns through setLikeState.
        if (likeSwitch) {
            tab_like.setLikeDrawableRes(R.mipmap.iv_like_tab_press);
            tab_like.setUnlikeDrawableRes(R.mipmap.iv_like_tab);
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


        // Collect needs a logged-in user. When there is none, the button is set back to unliked
        // and the login screen opens, and the presenter is not called.
        if (collectSwitch) {
            tab_collect.setLikeDrawableRes(R.mipmap.iv_me_favor_press);
            tab_collect.setUnlikeDrawableRes(R.mipmap.iv_me_favor);
            tab_collect.setLiked(mCache.isCollect());
            tab_collect.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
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


        // The comment icon opens NewsCommentActivity with request code 12; onActivityResult
        // refreshes the detail when that screen returns RESULT_OK.
        if (commentSwitch) {
            tv_comment.setVisibility(View.VISIBLE);
            tab_comment.setVisibility(View.VISIBLE);
            tab_comment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("newsDetailBean", mCache);
                    intent.putExtra("postCard", postCard);
                    intent.putExtra("newsId", "" + mCache.getId());
                    intent.setClass(getContext(), NewsCommentActivity.class);
                    startActivityForResult(intent, 12);
                }
            });
        } else {
            tab_comment.setVisibility(View.GONE);
            tv_comment.setVisibility(View.INVISIBLE);
        }


        // Reserves 50.5 dp at the bottom of the scroll view for the bar when any button is
        // enabled. With all three switches off, the bar is hidden and the margin removed.
        if (commentSwitch || likeSwitch || collectSwitch) {
            LayoutParams lp2 = (LayoutParams) detailScrollView.getLayoutParams();
            lp2.setMargins(0, 0, 0, DensityUtil.dip2px(50.5f));
            detailScrollView.setLayoutParams(lp2);
            rl_bottom.setVisibility(View.VISIBLE);

        } else {
            LayoutParams lp2 = (LayoutParams) detailScrollView.getLayoutParams();
            lp2.setMargins(0, 0, 0, 0);
            detailScrollView.setLayoutParams(lp2);
            rl_bottom.setVisibility(View.GONE);
        }
        // Runs after the drawables above are set, because initBottom replaces the unliked
        // drawables and sets the icon backgrounds for the current night mode.
        initBottom(ProjectApplication.isInNightMode());
    }

    /**
     * Only the unliked drawables and the comment and share icon backgrounds depend on night mode;
     * the liked drawables are the same in both modes.
     */
    private void initBottom(boolean isnight) {
        if (isnight) {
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

    /**
     * Stores the height passed in by the caller.
     */
    public void setSourceHeight(int height) {
        sourceHeight = height;
    }

    private void initWebView() {
    }

    /**
     * The adapter starts with an empty list and showNewsDetail fills it. This fragment receives
     * row clicks through onCustomerListener, and the adapter also keeps a reference to it.
     */
    private void initRecyclerView() {
        newsDetailAdapter = new NewsDetailAdapter(getContext(), new ArrayList());
        newsDetailAdapter.setHome("详情页推荐");
        rv_common.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_common.setAdapter(newsDetailAdapter);
        rv_common.addOnScrollListener(mListener);
        newsDetailAdapter.setCustomListener(this);
        newsDetailAdapter.setNewsPicFragment(this);
    }

    /**
     * Hides the loading animation when a UrlLoadEvent arrives.
     */
    @Subscribe
    public void onLoad(UrlLoadEvent urlLoadEvent) {
        lottieAnimationView.setVisibility(View.GONE);
    }

    /**
     * Only logs the event. showNewsDetail also calls it directly with the first video's size.
     */
    @Subscribe
    public void onVideoEvent(VideoEvent urlLoadEvent) {
        LogUtil.d("获取视频宽高成功---" + urlLoadEvent.isStart);
    }

    /**
     * Landscape switches to full screen with a transparent status bar and a hidden navigation bar,
     * under the tag "lock_system_bars"; portrait sets a white status bar. The plain init() call
     * first applies the default ImmersionBar setup.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        ImmersionBar.with(this).init();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.d("set black");
            ImmersionBar.with(this).statusBarColor(R.color.transparent).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fitsSystemWindows(false)
                    .fullScreen(true).addTag("lock_system_bars").navigationBarDarkIcon(true).init();
        } else {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
        }
    }

    /**
     * bringToFront makes the viewer draw above the list before it opens on the chosen URL.
     */
    @Override
    public void showPics(String url, List<String> urlLists) {
        imageWatcher.bringToFront();
        imageWatcher.show(url, urlLists);
    }

    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    /**
     * Swaps the loading animation for the error image; tapping that image retries.
     */
    @Override
    public void showNetError() {
        lottieAnimationView.setVisibility(View.GONE);
        iv_error.setVisibility(View.VISIBLE);
    }

    /**
     * Handles two kinds of delivery. A first load or a comment refresh (isLoadMore false) sets up
     * paging, video, audio, follow state and the adapter rows. A load-more page appends
     * recommendation items or reports the end of the list.
     */
    @Override
    public void showNewsDetail(NewsDetailBean detail, boolean isLoadMore) {
        lottieAnimationView.setVisibility(View.GONE);
        iv_error.setVisibility(View.GONE);
        if (!isLoadMore) {
            // Paging stays on only when the first detail already has more-list items; hasRecy and
            // the scroll view flag are set to true either way.
            if (detail.getNewsMoreList() != null && detail.getNewsMoreList().size() != 0) {
                loadMore = true;
                hasRecy = true;
                detailScrollView.setHasRecy(true);
            } else {
                loadMore = false;
                hasRecy = true;
                detailScrollView.setHasRecy(true);
            }
            LogUtil.d("channel = " + mHome);
            //视频播放时
            if (detail.getVideoMediaBeanList() != null && detail.getVideoMediaBeanList().size() > 0 && !TextUtils.equals
                    ("", detail.getVideoMediaBeanList().get(0).getUrl())) {

                Constants.NOW = detail.getVideoMediaBeanList().get(0).getUrl();
                nowUrl = detail.getVideoMediaBeanList().get(0).getUrl();
                VideoEvent videoEvent = new VideoEvent();
                videoEvent.width = detail.getVideoMediaBeanList().get(0).getWidth();
                videoEvent.height = detail.getVideoMediaBeanList().get(0).getHeight();
                videoEvent.url = detail.getVideoMediaBeanList().get(0).getUrl();
                LogUtil.d("detai =" + (videoEvent.width / videoEvent.height >= 1f));
                if (videoEvent.width / videoEvent.height >= 1f) {
                    videoEvent.isStart = true;
                } else {
                    videoEvent.isStart = false;
                }
                onVideoEvent(videoEvent);
            }
            detail.setmHome(mHome);

            if (detail != null) {
                // Builds nowPlayRadio from the detail's audio. Its picture list holds only the
                // audio picture, and the title set from the detail is then replaced by the audio's
                // own title.
                if (detail.getNewsAiAudio() != null) {
                    iv_radio.setVisibility(View.GONE);
                    nowPlayRadio = new NewsListBean();
                    nowPlayRadio.setTitle(detail.getTitle());
                    List<String> strings = new ArrayList<>();
                    strings.add(detail.getNewsAiAudio().getPicUrl());
                    nowPlayRadio.setListPicUrl(strings);
                    nowPlayRadio.setAudioUrl(detail.getNewsAiAudio());
                    nowPlayRadio.setTitle(detail.getNewsAiAudio().getTitle());

                } else {
                    iv_radio.setVisibility(View.GONE);
                }
            }


            // The follow button is rebuilt from the detail only when a sub-state is present, using
            // the same label-driven logic as initTopHao. The click handlers still take the open id
            // and name from mNewsListBean.
            if (detail.getMediaSubState() != null) {
                if (detail.getMediaSubState().equals("1")) {
                    tv_guanzhu.setVisibility(View.VISIBLE);
                    if (detail.getMediaIsSubscribe() == 1) {
                        //已关注
                        tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                        tv_guanzhu.setText("已关注");
                        tv_guanzhu.setTextColor(Color.BLACK);
                        tv_guanzhu.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (TextUtils.equals("已关注", tv_guanzhu.getText().toString())) {
                                    if (ProjectApplication.getCurrentUser() != null) {
                                        SubData data = new SubData();
                                        String ids = mNewsListBean.getMediaOpenId();
                                        String name = mNewsListBean.getMediaAccountName();
                                        UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "unsubscribe"), new
                                                UseCase.UseCaseCallback<SubData.ResponseValue>() {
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
                                    } else {
                                        ToastUtil.showToast("登录账号,体验更多功能");
                                        Intent intent = new Intent(getContext(), LoginActivity.class);
                                        IntentUtil.startIntent(getContext(), intent);
                                    }

                                } else {
                                    if (ProjectApplication.getCurrentUser() != null) {

                                        SubData data = new SubData();
                                        String ids = mNewsListBean.getMediaOpenId();
                                        String name = mNewsListBean.getMediaAccountName();
                                        UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "subscribe"), new
                                                UseCase.UseCaseCallback<SubData.ResponseValue>() {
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
                                    } else {
                                        ToastUtil.showToast("登录账号,体验更多功能");
                                        Intent intent = new Intent(getContext(), LoginActivity.class);
                                        IntentUtil.startIntent(getContext(), intent);
                                    }
                                }
                            }
                        });
                    } else {
                        tv_guanzhu.setBackgroundResource(R.mipmap.iv_news_detail_right_guanzhu_bg);
                        tv_guanzhu.setText("+ 关注");
                        tv_guanzhu.setTextColor(Color.BLACK);
                        tv_guanzhu.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (TextUtils.equals("已关注", tv_guanzhu.getText().toString())) {
                                    if (ProjectApplication.getCurrentUser() != null) {

                                        SubData data = new SubData();
                                        String ids = mNewsListBean.getMediaOpenId();
                                        String name = mNewsListBean.getMediaAccountName();
                                        UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "unsubscribe"), new
                                                UseCase.UseCaseCallback<SubData.ResponseValue>() {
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
                                    } else {
                                        ToastUtil.showToast("登录账号,体验更多功能");
                                        Intent intent = new Intent(getContext(), LoginActivity.class);
                                        IntentUtil.startIntent(getContext(), intent);
                                    }
                                } else {
                                    if (ProjectApplication.getCurrentUser() != null) {

                                        SubData data = new SubData();
                                        String ids = mNewsListBean.getMediaOpenId();
                                        String name = mNewsListBean.getMediaAccountName();
                                        UseCaseHandler.getInstance().execute(data, new SubData.RequestValues(ids, "subscribe"), new
                                                UseCase.UseCaseCallback<SubData.ResponseValue>() {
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


            // The detail and postcard are given to the adapter before the rows change, so rows
            // that are bound again see the new data.
            newsDetailAdapter.setNewsDetailBean(detail);
            newsDetailAdapter.setPostCard(postCard);

            // On a comment refresh the rows are rebuilt from adapterList and the caches updated.
            // The switches, share URL and bottom bar from the first load are kept, and no
            // statistics are sent.
            if (isCommentFlash) {
                newsDetailAdapter.getData().clear();
                newsDetailAdapter.getData().addAll(adapterList);
                newsDetailAdapter.notifyDataSetChanged();
                iv_error.setVisibility(View.GONE);
                mDetail = detail;
                mCache = detail;

            } else {
                // First load: append adapterList and report the view. Collect and comment are on
                // only when their server values equal 1. initCommentBar runs after mCache and the
                // switches are assigned because it reads them.
                newsDetailAdapter.getData().addAll(adapterList);
                SmcicUtil.detailStatics(detail, mSearch, mHome, isVideo);
                newsDetailAdapter.notifyDataSetChanged();
                iv_error.setVisibility(View.GONE);
                likeSwitch = detail.LikeSwitch();
                collectSwitch = detail.getmCollectSwitch() == 1;
                commentSwitch = detail.getmCommentSwitch() == 1;
                mDetail = detail;
                shareUrl = detail.getShareUrl();
                mCache = detail;
                initCommentBar();
                hasPic = detail.isHasPic();
            }
            // Comments exist when the start and end positions differ: 3 and 7 give true, while 5
            // and 5 give false.
            hasComment = mCache.getCommentStartPosition() != mCache.getCommentEndPosition();

        } else {
            // Load-more delivery. A non-empty page is appended after the current rows and the
            // footer is hidden. An empty page shows the end-of-list toast and scrolls up 20
            // pixels. When the adapter has no rows at all, it scrolls down 20 pixels instead.
            List list = newsDetailAdapter.getData();
            if (list != null && list.size() > 0) {

                if (detail.getNewsMoreList() != null && detail.getNewsMoreList().size() > 0) {
                    list.addAll(detail.getNewsMoreList());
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

    /**
     * isCommentFlash is set after the request is sent, so showNewsDetail sees it as long as the
     * detail arrives after this method returns.
     */
    @Override
    public void RefreshComment(List list) {
        mPresenter.getNewsDetail();
        isCommentFlash = true;
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Clears isSubmitting so the reply dialog can send again.
     */
    @Override
    public void showSubmitFail() {
        ToastUtil.showToast("评论提交失败!!");
        isSubmitting = false;
    }

    /**
     * Writes the collect result into the cache and into any open share dialog, reports it unless
     * this is a comment refresh, and redraws the adapter so rows showing the collect state update.
     */
    @Override
    public void setCollectState(boolean mcollect) {
        isCollect = mcollect;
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

    /**
     * A likeNum of 0 or less leaves the shown count and the cached count unchanged. The count is
     * written only when a count view has been given through setTvNum or the ll_like row action.
     * isCheck becomes the dialog's like switch.
     */
    @Override
    public void setLikeState(boolean isLike, boolean isCheck, int likeNum) {
        this.isLike = isLike;
        if (mCache != null) {
            mCache.setLike(isLike);
        }
        if (likeNum > 0 && tv_num != null) {
            tv_num.setText(likeNum + "");
            mCache.setLikeNum(likeNum);
        }

        if (detailDialog != null) {
            detailDialog.setLikeSwitch(isCheck);
            detailDialog.setLikeState(isLike);
        }
        newsDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLikeState(boolean isLike, boolean isCheck, String likeNum) {

    }

    @Override
    public void setCommentLikeState(String id, String likeNum) {

    }

    /**
     * A comment result has come back, so submitting is allowed again.
     */
    @Override
    public void replaceComment(String like) {
        isSubmitting = false;
    }

    /**
     * Opens another article in NewsDetailActivity with the "frg" and "newsId" extras, but only
     * while the fragment is attached to an activity.
     */
    @Override
    public void toPic(int position, String id) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("frg", "PicNewsDetailFragment");
            intent.putExtra("newsId", id);
            IntentUtil.startIntent(getActivity(), intent);
        }
    }

    @Override
    public void showToast(String mToast) {
        ToastUtil.showToast(mToast);
    }

    /**
     * Callback after the presenter has prepared share content. The platform is looked up by name
     * through ShareSDK, the share is reported and the postcard attached. When the cached detail
     * has a non-empty V2 share image, that image is passed to getShareInfo.
     */
    @Override
    public void share(String plat, NewsDetailBean news, int share) {
        Platform platform = ShareSDK.getPlatform(plat);
        LogUtil.d("getsharecontent = " + plat + "news = " + news.getShareUrl());
        if (news != null) {
            SmcicUtil.detailShare(news.getId(), news.getTitle(), mHome, plat, news.getIsOriginal());
            news.setPostcard(postCard);
        }
        if (platform != null && news != null) {
            if (mDetail.getShareImageUrlV2() != null && mDetail.getShareImageUrlV2().length() > 0) {
                Platform.ShareParams params = news.getShareInfo(plat, share, mDetail.getShareImageUrlV2());
                platform.setPlatformActionListener(mShareActionListener);
                platform.share(params);
            } else {
                Platform.ShareParams params = news.getShareInfo(plat, share);
                platform.setPlatformActionListener(mShareActionListener);
                platform.share(params);
            }
        }
    }

    /**
     * Starts the article audio through the host activity's floating player, so the host must be a
     * BaseActivity. A muted music stream is first raised to level 7. The bean given here is the
     * event's "now" item, and its picture list is cleared. The mini bar is hidden and its handlers
     * are wired: tapping the bar opens the sheet, play toggles only a prepared player, and close
     * resets the player and sets checkPosition to -1.
     */
    public void showRadioTips(NewsListBean newsListBean) {
        LogUtil.d("showRadioTips");
        int currentMediaVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 静音时先调到默认音量
        if (currentMediaVolume == 0) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        }
        LogUtil.d("showRadioTips currentMediaVolume =" + currentMediaVolume);
        final List<NewsListBean> listBeans = new ArrayList<>();
        RadioListEvent radioListEvent = new RadioListEvent();
        radioListEvent.listBeans = null;
        if (newsListBean != null) {
            radioListEvent.now = newsListBean;
            radioListEvent.now.setListPicUrl(new ArrayList<String>());
            ((BaseActivity) getActivity()).floatingDragger.initRadio(radioListEvent);
            ((BaseActivity) getActivity()).floatingDragger.showFloat();
            ((BaseActivity) getActivity()).floatingDragger.floatingDraggedView.setFloatImage(R.mipmap
                    .iv_radio_float);
            // For a bean with a non-empty title, the floating player's play-change listener is
            // cleared.
            if (newsListBean.getTitle().length() > 0) {
                ((BaseActivity) getActivity()).floatingDragger.setOnPlayChange(null);
            }
        }
        ll_bottom.setVisibility(View.GONE);
        ll_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showRadioBottom(listBeans);
            }
        });
        iv_bottom_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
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
        iv_bottom_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mPlayer.reset();
                ll_bottom.setVisibility(View.GONE);
                ProjectApplication.checkPosition = -1;
            }
        });
    }

    /**
     * Points the sheet and the mini bar at another audio item. The shared player is reset, given
     * the new URL and prepared asynchronously, so getAudioUrl must not be null. Picture loading is
     * skipped when the item has no pictures.
     */
    public void updateRadio(NewsListBean newsList) {
        if (sheetView != null) {
            ImageView iv_play = (ImageView) sheetView.findViewById(R.id.iv_pic);
            ImageView iv_pro = (ImageView) sheetView.findViewById(R.id.iv_pro);
            ImageView iv_next = (ImageView) sheetView.findViewById(R.id.iv_next);
            ImageView iv_list = (ImageView) sheetView.findViewById(R.id.iv_play_list);
            TextView tv_look = (TextView) sheetView.findViewById(R.id.tv_look);
            iv_pro.setVisibility(View.INVISIBLE);
            iv_next.setVisibility(View.INVISIBLE);
            iv_list.setVisibility(View.INVISIBLE);
            tv_look.setVisibility(View.INVISIBLE);
            TextView tv_title = (TextView) sheetView.findViewById(R.id.tv_title);
            TextView tv_des = (TextView) sheetView.findViewById(R.id.tv_des);

            mPlayer.reset();
            mPlayer.setPath(newsList.getAudioUrl().getUrl());
            mPlayer.prepareAsync();


            if (newsList.getListPicUrl() != null && newsList.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmap(getContext(), newsList.getListPicUrl().get(0), iv_play, 12);
            }
            tv_title.setText(newsList.getTitle());
            tv_des.setText(newsList.getNewsDescription());
            ll_bottom.setVisibility(View.VISIBLE);

            if (newsList.getListPicUrl() != null && newsList.getListPicUrl().size() > 0) {
                MyGlideUtils.loadIvRoundRectBitmap(getContext(), newsList.getListPicUrl().get(0), iv_image, 3);
            }
            tv_radio_title.setText(newsList.getTitle());
        }

    }

    /**
     * isPlaying is the state before the tap: true pauses and false plays, and the mini-bar icon
     * follows. When present, the audio notification gets playPlayer on pause and pausePlayer on
     * play. A player that is not prepared is prepared instead; an IllegalStateException from a
     * wrong player state is caught and printed.
     */
    MediaController.OnPlayClickListener mOnPlayClickListener = new MediaController.OnPlayClickListener() {
        @Override
        public void onClickPlay(boolean isPlaying) {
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
                } else {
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
     * Turns the controller's position into a seek target. For example, a player duration of 200000
     * with progress 50 out of 100 seeks to 100000. Multiplying before dividing keeps precision in
     * long arithmetic. Seeking happens only while playing.
     */
    MediaController.OnProgressChangeListener mOnProgressChangeListener = new MediaController.OnProgressChangeListener() {
        @Override
        public void onProgress(long progress, long duration) {
            if (mPlayer.isPlaying()) {
                mPlayer.seek(mPlayer.getDuration() * progress / duration);
            }

        }
    };

    /**
     * Opens the full radio sheet for nowPlayRadio, which must have been built from a detail that
     * has audio. A player that is not prepared gets the item's URL; a prepared player switches
     * only when its URL differs, so reopening the sheet for the same item keeps playback going.
     * The dialog is created once and reused, with its peek height set to the full screen height.
     */
    public void showRadioBottom(final List<NewsListBean> listBeans) {
        ImageView iv_play = (ImageView) sheetView.findViewById(R.id.iv_pic);
        ImageView iv_pro = (ImageView) sheetView.findViewById(R.id.iv_pro);
        ImageView iv_next = (ImageView) sheetView.findViewById(R.id.iv_next);
        ImageView iv_list = (ImageView) sheetView.findViewById(R.id.iv_play_list);
        TextView tv_look = (TextView) sheetView.findViewById(R.id.tv_look);
        iv_pro.setVisibility(View.INVISIBLE);
        iv_next.setVisibility(View.INVISIBLE);
        iv_list.setVisibility(View.INVISIBLE);
        tv_look.setVisibility(View.INVISIBLE);
        TextView tv_title = (TextView) sheetView.findViewById(R.id.tv_title);
        TextView tv_des = (TextView) sheetView.findViewById(R.id.tv_des);
        ImageView iv_back = (ImageView) sheetView.findViewById(R.id.iv_back);
        // A local copy keeps every step below on the same item even if the field is replaced while
        // the method runs.
        final NewsListBean nowPlayRadio = NewsDetailPicFragment.this.nowPlayRadio;
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
            }
        });
        if (!mPlayer.isPrepared()) {
            try {
                mPlayer.setPath(nowPlayRadio.getAudioUrl().getUrl());
                mPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            if (!TextUtils.equals(nowPlayRadio.getAudioUrl().getUrl(), mPlayer.getUrl())) {
                mPlayer.reset();
                mPlayer.setPath(nowPlayRadio.getAudioUrl().getUrl());
                mPlayer.prepareAsync();
            }
        }

        if (nowPlayRadio.getListPicUrl() != null && nowPlayRadio.getListPicUrl().size() > 0) {
            MyGlideUtils.loadIvRoundRectBitmap(getContext(), nowPlayRadio.getListPicUrl().get(0), iv_play, 12);
        }
        tv_title.setText(nowPlayRadio.getTitle());
        tv_des.setText(nowPlayRadio.getNewsDescription());
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(getContext(),
                    R.style.DialogTheme);
            bottomSheetDialog.setContentView(sheetView);
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) sheetView.getParent());
            behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
        }
        ll_bottom.setVisibility(View.VISIBLE);
        if (nowPlayRadio.getListPicUrl() != null && nowPlayRadio.getListPicUrl().size() > 0) {
            MyGlideUtils.loadIvRoundRectBitmap(getContext(), nowPlayRadio.getListPicUrl().get(0), iv_image, 3);
        }
        tv_radio_title.setText(nowPlayRadio.getTitle());
        bottomSheetDialog.show();
    }

    /**
     * Starts reading the current article's audio; same as tapping the radio entry.
     */
    public void readNews() {
        showRadioTips(nowPlayRadio);
    }

    /**
     * Saves the current music volume to ProjectApplication.nowVolume first. If the shared player
     * is still playing, it posts a RadioListEvent with the current item and sets showRadio so
     * playback can be shown elsewhere; otherwise showRadio is cleared. Finally it clears
     * Constants.NOW_PLAY and unregisters from EventBus.
     */
    @Override
    public void onDestroy() {
        if (mAudioManager != null) {
            int currentMediaVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            LogUtil.d("onDestroy currentMediaVolume =" + currentMediaVolume);
            ProjectApplication.nowVolume = currentMediaVolume;
        }
        super.onDestroy();
        unbindPresenter();
        if (mPlayer.isPlaying()) {
            RadioListEvent radioListEvent = new RadioListEvent();
            radioListEvent.listBeans = null;
            radioListEvent.now = nowPlayRadio;
            ProjectApplication.showRadio = true;
            EventBus.getDefault().post(radioListEvent);
        } else {
            ProjectApplication.showRadio = false;
        }
        Constants.NOW_PLAY = "";
        unRegisterEventBus();
    }

    @Override
    public void onErrorClick() {
    }

    /**
     * When the load-finished event arrives and cdnSwitch is on, the list bean's JSON content URL
     * is stored globally, and the list is fixed at 550 pixels high when that URL is non-empty. The
     * detail is then requested again. Nothing happens without a presenter.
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
     * Opens a reply dialog only when a presenter is bound and comments are enabled. Sending is
     * ignored while a submission is pending. A user with a bound phone submits with the host and
     * comment ids; a logged-out user goes to login and a user without a phone goes to phone
     * binding, both with REQUEST_LOGIN.
     */
    @Override
    public void onClickReplyComment(final String commentId, String con, final String hostId) {
        if (mPresenter != null && commentSwitch) {
            CommentDialog commentDialog = new CommentDialog(getContext());
            commentDialog.setEtText("回复：" + con);
            commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                }
            });
            commentDialog.setListener(new CommentDialog.OnSendCommentListener() {
                @Override
                public void onSend(String content) {
                    if (!isSubmitting) {
                        UserBean userBean = ProjectApplication.getCurrentUser();
                        if (userBean != null && !TextUtils.isEmpty(userBean.getPhoneNum())) {
                            mPresenter.submitComment(content, hostId, commentId);
                            SmcicUtil.detailComment(mDetail.getId(), mDetail.getTitle(), mHome);
                            isSubmitting = true;
                        } else if (userBean == null) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        } else if (TextUtils.isEmpty(userBean.getPhoneNum())) {
                            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        }

                    }
                }
            });
            commentDialog.show();
            // Set after show(), this replaces the empty dismiss listener set above, so this
            // fragment's onDismiss is the one that runs.
            commentDialog.setOnDismissListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("result = " + requestCode);
        // Only the comment screen's request code 12 with RESULT_OK refreshes the detail in comment
        // mode; results for REQUEST_LOGIN are not handled here.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            if (mPresenter != null) {
                isCommentFlash = true;
                mPresenter.getNewsDetail();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    /**
     * A comment like goes to the presenter only for a logged-in user; otherwise the login screen
     * opens.
     */
    @Override
    public void onClickLikeComment(String commentId, String con, String id) {
        if (mPresenter != null) {
            if (ProjectApplication.getCurrentUser() != null) {
                mPresenter.likeComment(commentId, id);
            } else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent, Constants.REQUEST_LOGIN);
            }

        }
    }

    /**
     * Opened without a result request, so returning from this screen does not refresh the
     * comments.
     */
    @Override
    public void onClickAllComment(String id) {
        Intent intent = new Intent(getActivity(), NewsCommentActivity.class);
        intent.putExtra("newsId", id);
        intent.putExtra("home", mHome);
        IntentUtil.startIntent(getActivity(), intent);
    }

    /**
     * The presenter must be a NewsDetailPresenter, because the article's picture URLs come from
     * it; position indexes that list.
     */
    @Override
    public void onClickImage(int position) {
        NewsDetailPresenter mPresenter = (NewsDetailPresenter) this.mPresenter;
        String current = mPresenter.getPicUrls().get(position);
        showImageMenu(position, current);
    }

    /**
     * Two thirds of the screen height, using integer division: 2400 gives 2400 - 800 = 1600, and
     * 2340 gives 1560.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }

    /**
     * Builds a new bottom sheet for each tap, unlike the radio sheet, which is reused. Save closes
     * the sheet and stores the image through the same Glide path as the long-press menu. Look
     * closes it and asks the presenter for picture info at this position.
     */
    public void showImageMenu(final int position, final String url) {
        View sheetView = View.inflate(getContext(), R.layout.dia_sheet_image, null);
        TextView tv_look = (TextView) sheetView.findViewById(R.id.tv_look);
        View fl_save = sheetView.findViewById(R.id.tv_save);
        View close = sheetView.findViewById(R.id.tv_close);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(),
                R.style.DialogTheme);
        bottomSheetDialog.setContentView(sheetView);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) sheetView.getParent());
        behavior.setPeekHeight(this.getPeekHeight());
        bottomSheetDialog.show();
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
            }
        });
        fl_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                bottomSheetDialog.cancel();
                LogUtil.d("download url = " + url);
                Glide.with(getContext())
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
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


        tv_look.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
                mPresenter.getNewsPicInfo(position);
            }
        });
    }

    /**
     * Share chosen inside the content; the prepared content returns through share().
     */
    @Override
    public void onClickShare(String plat, int share) {
        LogUtil.d("detail click share");
        mPresenter.getShareContent(plat, share);
    }

    /**
     * The intent is built by the cached detail from the recommended id, so nothing happens before
     * a detail is cached.
     */
    @Override
    public void onClickRecommend(String id, String type, String location) {
        if (mCache != null) {
            IntentUtil.startIntent(getActivity(), mCache.getRecommendIntent(getContext(), id));
        }
    }

    /**
     * Unlike openBrowser, this starts the view intent directly and turns ActivityNotFoundException
     * into a toast.
     */
    @Override
    public void onClickUrl(String url) {
        Uri uri = Uri.parse(url);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("链接错误或无浏览器");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves the music volume each time the fragment pauses, as onDestroy also does.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mAudioManager != null) {
            int currentMediaVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            LogUtil.d("onPause currentMediaVolume =" + currentMediaVolume);
            ProjectApplication.nowVolume = currentMediaVolume;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                // The top-level comment dialog opens only with a presenter and with comments
                // enabled. It submits with empty host and comment ids, and it uses the same login
                // and phone-binding routing as replies.
                if (mPresenter == null || mPresenter == null || !commentSwitch) {
                    return;
                }
                CommentDialog commentDialog = new CommentDialog(getContext());
                commentDialog.setEtText("审核通过的优质评论将优先展示");
                commentDialog.setListener(new CommentDialog.OnSendCommentListener() {
                    @Override
                    public void onSend(String content) {
                        UserBean userBean = ProjectApplication.getCurrentUser();

                        if (userBean != null && !TextUtils.isEmpty(userBean.getPhoneNum())) {
                            mPresenter.submitComment(content, "", "");
                            SmcicUtil.detailComment(mDetail.getId(), mDetail.getTitle(), mHome);

                        } else if (userBean == null) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        } else if (TextUtils.isEmpty(userBean.getPhoneNum())) {
                            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        }
                    }
                });
                commentDialog.show();
                // This replaces any earlier dismiss listener with this fragment's onDismiss.
                commentDialog.setOnDismissListener(this);
                break;
            default:
        }
    }

    public ImageWatcher getImageWatcher() {
        return imageWatcher;
    }

    /**
     * Must be called before the first showNewsDetail, which adds this list to the adapter rows in
     * both of its first-load paths.
     */
    public void setAdapterList(List adapterList) {
        this.adapterList = adapterList;
    }

    /**
     * Handles clicks on views inside adapter rows, chosen by the clicked view's id. The row's data
     * type is assumed from that id.
     */
    @Override
    public void onCustomerListener(View view, int position) {
        switch (view.getId()) {
            // The row is a NewsListBean whose video URL, id, title, like count and formatted
            // creation time go to the video delegate, which plays it inline under the "详情" label.
            case R.id.iv_pic: {
                if (mDelegate != null) {
                    NewsListBean item = (NewsListBean) newsDetailAdapter.getItem(position);
                    String url = item.getVideoUrl().getUrl();
                    mDelegate.setNews("详情", "" + item.getId(), item.getTitle(), 0, item.getLikeNum(),
                            TimeUtil.toDate(item.getCreateTime()), item.getIsOriginal());
                    mDelegate.onItemClick(position, url);
                }
            }
            break;
            // Keeps the row's like button and count view so setLikeState can write the new count,
            // then toggles the bottom-bar like button so the row and the bar share one like path.
            case R.id.ll_like: {
                like = (LikeButton) view.findViewById(R.id.like);
                tv_num = (TextView) view.findViewById(R.id.tv_num);
                tab_like.callOnClick();
            }
            break;
            case R.id.ll_collect: {
                collect = (LikeButton) view.findViewById(R.id.collect);
                tab_collect.callOnClick();
            }
            break;
            // Opens the full comment list for result with code 12, the same as the bottom-bar
            // comment icon.
            case R.id.ll_bottom_more: {
                Intent intent = new Intent();
                intent.putExtra("newsDetailBean", mCache);
                intent.putExtra("postCard", postCard);
                intent.putExtra("newsId", "" + mCache.getId());
                intent.setClass(getContext(), NewsCommentActivity.class);
                startActivityForResult(intent, 12);
            }
            break;
            // The row is a CommentBean. Replies are blocked when there is no presenter, when
            // comments are off, or when comState is 1. A reply carries the comment's host id and
            // id, and there is no isSubmitting guard on this path.
            case R.id.tv_comment: {
                CommentBean commentBean = (CommentBean) newsDetailAdapter.getData().get(position);
                if (mPresenter == null || !commentSwitch || commentBean.getComState() == 1) {
                    return;
                }
                CommentDialog commentDialog = new CommentDialog(getContext());
                commentDialog.setEtText("回复：" + commentBean.getNickname());
                commentDialog.setListener(new CommentDialog.OnSendCommentListener() {
                    @Override
                    public void onSend(String content) {
                        LogUtil.d("send =" + content);
                        UserBean userBean = ProjectApplication.getCurrentUser();
                        if (userBean != null && !TextUtils.isEmpty(userBean.getPhoneNum())) {
                            mPresenter.submitComment(content, commentBean.getHostCommentId(), commentBean.getId());
                            SmcicUtil.detailComment(mDetail.getId(), mDetail.getTitle(), mHome);
                        } else if (userBean == null) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        } else if (TextUtils.isEmpty(userBean.getPhoneNum())) {
                            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        }

                    }
                });
                commentDialog.show();
                commentDialog.setOnDismissListener(this);
            }
            break;
            // The row is a NewsAttachment, and a confirmation dialog appears before its URL opens
            // through openBrowser.
            case R.id.tv_attach:
                final NewsAttachment newsAttachment = (NewsAttachment) newsDetailAdapter.getData().get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示");
                builder.setMessage("下载该附件，需要跳转到系统默认浏览器，确定前往吗？");
                builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openBrowser(getContext(), newsAttachment.getUrl());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.show();
                break;
            // These share entries pass share type 1 with a fixed platform name and show a waiting
            // toast; the presenter answers through share().
            case R.id.ll_moment:
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(WechatMoments.NAME, 1);
                break;
            case R.id.ll_qq: {
                // Poster sharing opens a CardDialog unless postCard equals the empty string;
                // TextUtils.equals returns false for a null postCard, so a null value also opens
                // the dialog.
                if (!TextUtils.equals("", postCard)) {
                    final CardDialog cardDialog = new CardDialog(getContext(), shareUrl, postCard);
                    cardDialog.setListener(new CardDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int share) {
                            mPresenter.getShareContent(plat, share);
                            cardDialog.dismiss();
                        }
                    });
                    SmcicUtil.detailShareClick(mDetail.getId(), mDetail.getTitle(), mHome);
                    cardDialog.show();

                } else {
                    ToastUtil.showCenterToast("当前内容不支持海报分享");
                }
            }
            break;
            case R.id.ll_weibo:
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(SinaWeibo.NAME, 1);
                break;
            case R.id.ll_weichat:
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(Wechat.NAME, 1);
                break;

            default:
                break;
        }
    }
}
