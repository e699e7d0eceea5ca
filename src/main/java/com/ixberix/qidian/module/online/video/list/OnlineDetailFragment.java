/*
 * Shows a live-broadcast detail page in an X5 WebView inside a NewsOutDetailActivity, with a
 * bottom bar for likes and comments, plus sharing and TV casting. The host passes the page URL,
 * title, ids and flags through the setters before the view is built. initView then records a view
 * statistic, registers on EventBus, wires the buttons and WebView clients, loads the page and asks
 * the presenter for the detail. showNewsDetail returns switches that decide whether the comment
 * bar, floating like animations and cast button appear. EventBus events (login, pay, comment,
 * refresh, HTML5 full-screen video) and orientation changes reshape the layout, and onDestroy
 * tears the WebView down.
 */
package com.ixberix.qidian.module.online.video.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.DetailStaticsBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.CommentEvent;
import com.ixberix.qidian.eventbus.LoginEvent;
import com.ixberix.qidian.eventbus.PayEvent;
import com.ixberix.qidian.eventbus.RefreshEvent;
import com.ixberix.qidian.eventbus.ShowVideoEvent;
import com.ixberix.qidian.module.home.news.detail.NewsDetailContract;
import com.ixberix.qidian.module.home.news.hotphone.NewsOutDetailActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.module.online.video.list.dlan.SearchTvActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.DivergeView;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.util.MyAppUtils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommentDialog;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.MyWebViewChromeClient;
import com.ixberix.qidian.widget.MyWebViewClient;
import com.ixberix.qidian.widget.OutNewsWebView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.yanbo.lib_screen.manager.ClingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播详情-普通样式:视频、文本
 */

public class OnlineDetailFragment extends BaseFragment implements NewsDetailContract.InternalView, DialogInterface.OnDismissListener {
    /**
     * Injected through bindPresenter. initView calls getNewsDetail on it without a null check, so
     * bindPresenter must run before the view is created.
     */
    private NewsDetailContract.Presenter mPresenter;
    private OutNewsWebView wv_common;
    private JavaScriptUtil javaScriptUtil;
    private ImageView iv_share, iv_collect, iv_refresh, iv_back, iv_bg;
    private RelativeLayout rl_container;
    private ProgressBar pb;
    /**
     * Latest code from a PayEvent. onPageFinished hands it to the page's payBack JavaScript
     * function on every page load, so the page sees 5 until a PayEvent arrives.
     */
    private int payState = 5;
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    /**
     * Start address from setUrl. It is loaded on creation, on resume and by the refresh icon, and
     * it is shared. Because of the substring checks in the back handlers, it also decides when the
     * text back button is hidden.
     */
    private String url = "";

    private String newsId = "";//文章ID
    private String postcard = "";//分享图片
    private String title = "";//标题
    private String time = "";//时间
    private String mHome = "";//Home
    private int channelId = 0;//频道ID
    private String channelName = "";//频道名称

    /**
     * Request code that marks file-chooser results in onActivityResult, apart from the login and
     * bind-phone requests.
     */
    private final static int REQUEST_FILE = 111;
    /**
     * Held from the chooser's onOpen until onActivityResult answers it, then set back to null so
     * each chooser is answered at most once.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;
    private String mImagePath;
    private TextView tv_back, tv_share,iv_touping;
    private TextView tv_comment;

    /**
     * Taken from the application context. onResume uses it with mMaxVolume to apply the stored
     * music volume.
     */
    private AudioManager mAudioManager;
    private int mMaxVolume;
    private MyWebViewClient mWebViewClient;

    /**
     * Receives the WebView's HTML5 full-screen video view while rl_root is hidden. It is emptied
     * again when the video leaves full screen.
     */
    private FrameLayout mVideoContainer;
    private RelativeLayout rl_root;
    private DivergeView mDivergeView, mDivergeViewBg;

    private ArrayList<Bitmap> mListLike;
    private String likeNum = "";
    private TextView ya_like;
    private LinearLayout ll_comment_bottom;
    private boolean isSubmitting = false;
    /**
     * Handed over with a ShowVideoEvent. It is called when full screen ends so the WebView can
     * take its video view back.
     */
    private IX5WebChromeClient.CustomViewCallback mCallBack;

    /**
     * The layout id goes to BaseFragment, which inflates it. The findViewById calls in initView
     * depend on that layout.
     */
    public OnlineDetailFragment() {
        super(R.layout.frg_online_video_web);
    }

    /**
     * Reloads the current page so it reflects the new login state. The null check covers events
     * arriving before initView or after onDestroy has cleared wv_common.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        LogUtil.d("登陆状态发生变化，刷新页面");
        //普通文章
        if (wv_common != null)
            wv_common.reload();
    }

    /**
     * These setters only store values. initView reads them, so they take effect only when called
     * before the view is created.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setPostcard(String postcard) {
        this.postcard = postcard;
    }

    public void setHome(String home) {
        mHome = home;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Starts from setCommentSwitch and is overwritten by the server flag in showNewsDetail. It
     * decides whether the comment bar and like animations come back after full-screen video or
     * landscape.
     */
    private boolean commentSwitch = false;

    public void setCommentSwitch(boolean mCommentSwitch) {
        this.commentSwitch = mCommentSwitch;
    }

    /**
     * Shown in ya_like by initView only when non-empty. Otherwise the layout's own label stays.
     */
    public void setLike(String likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Only stores the code. The page receives it at the next onPageFinished through payBack, not
     * at once.
     */
    @Subscribe
    public void onPayEvent(PayEvent payEvent) {
        LogUtil.d("收到支付回调 payEvent =" + payEvent.code);
        this.payState = payEvent.code;
    }

    /**
     * A show value of 0 hides the comment bar and both like views. Any other value shows them,
     * whatever commentSwitch holds.
     */
    @Subscribe
    public void onCommentEvent(CommentEvent commentEvent) {
        LogUtil.d("收到评论回调 commentEvent =" + commentEvent.show);
        if (commentEvent.show == 0) {
            ll_comment_bottom.setVisibility(View.GONE);
            mDivergeView.setVisibility(View.GONE);
            mDivergeViewBg.setVisibility(View.GONE);
        } else {
            ll_comment_bottom.setVisibility(View.VISIBLE);
            mDivergeView.setVisibility(View.VISIBLE);
            mDivergeViewBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The maximum music volume is read once here. onResume clamps the stored value against it.
        mAudioManager = (AudioManager) ProjectApplication.getInstance().getSystemService(
                Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // A minimal NewsDetailBean is built from the setter values with zero collect and comment
        // counts. This lets the view statistic be sent before the server detail exists.
        NewsDetailBean item = new NewsDetailBean();
        item.setId(newsId);
        item.setTitle(title);
        item.setShareUrl(url);
        item.setCreateTime(time);
        DetailStaticsBean mcn = new DetailStaticsBean();
        mcn.setCollectNum(0);
        mcn.setCommentNum(0);

        item.setMcn(mcn);
        SmcicUtil.detailStatics(item, "", mHome, "直播");
        // Pairs with unRegisterEventBus in onDestroy. The subscriber methods touch views found
        // below, so they expect initView to have finished.
        EventBus.getDefault().register(this);
        // Pauses the app's audio player, if one exists, so it does not play over the live page.
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }


        pb = (ProgressBar) findViewById(R.id.pb);
        ll_comment_bottom = findViewById(R.id.ll_comment_bottom);
        mDivergeView = findViewById(R.id.divergeView);
        mDivergeViewBg = findViewById(R.id.divergeViewbg);
        // Color 0 gives the progress bar a transparent background.
        pb.setBackgroundColor(0);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_back = (TextView) findViewById(R.id.tv_back);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_touping = (TextView) findViewById(R.id.iv_touping);
        tv_comment = findViewById(R.id.tv_comment);

        ya_like = (TextView) findViewById(R.id.ya_like);
        if(!TextUtils.isEmpty(likeNum)){
            ya_like.setText(likeNum);
        }
        ya_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextInt(3) yields 0, 1 or 2, which Provider uses as an index into its three
                // bitmaps. After the like request, the count is fetched again and comes back
                // through setLikeState.
                mDivergeView.startDiverges(new Random().nextInt(3));
                mPresenter.likeNews();
                // Before showNewsDetail has stored detail, the original flag is reported as 0.
                SmcicUtil.detailSupport(newsId, title, mHome, "直播", true, detail == null ? 0 : detail.getIsOriginal());
                mPresenter.getOnlineLikeNum(newsId);
            }
        });
        iv_touping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the casting service and passes title, poster and video URL to the device
                // search screen. These fields stay empty strings until showNewsDetail sees a cast
                // switch of 1.
                if (ClingManager.getInstance() != null) {
                    ClingManager.getInstance().startClingService();
                    SmcicUtil.appViewScreen("投屏", "", "", true);
                    Intent intent = new Intent(getActivity(), SearchTvActivity.class);
                    intent.putExtra("pic", newsPic);
                    intent.putExtra("title", newsTitle);
                    intent.putExtra("url", newsVideoUrl);
                    IntentUtil.startIntent(getActivity(), intent);
                } else {
                    ToastUtil.showCenterShortToast("投屏未初始化，请稍等...");
                }

            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back one history step, then hides the button when the start url contains
                // the address the WebView reports. With an empty history it only shows a toast.
                if (wv_common.canGoBack()) {
                    wv_common.goBack();
                    String nowUrl = wv_common.getOriginalUrl();
                    LogUtil.d("nowurl = " + nowUrl);
                    LogUtil.d("nowurl url = " + url);
                    if (url.contains(nowUrl)) {
                        tv_back.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast("已经到第一页了");
                }
            }
        });
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens for anyone. A user with a phone number submits the comment and
                // a statistic is logged. Otherwise, no user opens login and a user without a phone
                // opens phone binding; both use Constants.REQUEST_LOGIN.
                if (mPresenter != null) {
                    if (mPresenter != null) {
                        CommentDialog commentDialog = new CommentDialog(getContext());
                        commentDialog.setEtText("审核通过的优质评论将优先展示");
                        commentDialog.setListener(new CommentDialog.OnSendCommentListener() {
                            @Override
                            public void onSend(String content) {
                                UserBean mUserBean = ProjectApplication.getCurrentUser();
                                if (mUserBean != null && !TextUtils.isEmpty(mUserBean.getPhoneNum())) {
                                    mPresenter.submitComment(content, "", "");
                                    SmcicUtil.liveComment(newsId, content, "");
                                } else {
                                    if (mUserBean == null) {
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                    } else if (TextUtils.isEmpty(mUserBean.getPhoneNum())) {
                                        Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                        startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                    }
                                }
                            }
                        });
                        commentDialog.show();
                        // Routes the dismissal to this fragment's onDismiss, which re-applies the
                        // bar style.
                        commentDialog.setOnDismissListener(OnlineDetailFragment.this);
                    }
                }
            }
        });
        mVideoContainer = findViewById(R.id.flVideoContainer);
        rl_root = findViewById(R.id.rl_root);
        tv_share = findViewById(R.id.tv_share);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();

            }
        });
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        // Collecting is not offered on this page, so the icon is hidden.
        iv_collect.setVisibility(View.GONE);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        // The share dialog hides its like, collect and mode options. onShare forwards the chosen
        // platform id and type to share(), which uses the fragment's title and url. On dismissal,
        // the status and navigation bar style is re-applied for the current night mode.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("postcard = " + postcard);
                SmcicUtil.detailShareClick(newsId, title, mHome);
                DetailDialog dialog = new DetailDialog(getContext(), url, postcard);
                dialog.hideLikeAndCollect();
                dialog.hideMode();
                dialog.setListener(new DetailDialog.OnClickShareListener() {
                    @Override
                    public void onShare(String id, int type) {
                        share(id, title, url, type);
                    }
                });
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (ProjectApplication.isInNightMode()) {
                            ImmersionBar.with(getActivity()).statusBarColor(R.color.black)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                    .navigationBarDarkIcon(true)
                                    .fitsSystemWindows(true)
                                    .init();
                        } else {
                            ImmersionBar.with(getActivity()).statusBarDarkFont(true)
                                    .statusBarColor(R.color.white)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                    .fitsSystemWindows(true)
                                    .init();
                        }
                    }
                });
            }
        });
        // Same flow as the share icon above, for the text share button.
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("postcard = " + postcard);
                SmcicUtil.detailShareClick(newsId, title, mHome);
                DetailDialog dialog = new DetailDialog(getContext(), url, postcard);
                dialog.hideLikeAndCollect();
                dialog.hideMode();
                dialog.setListener(new DetailDialog.OnClickShareListener() {
                    @Override
                    public void onShare(String id, int type) {
                        share(id, title, url, type);
                    }
                });
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (ProjectApplication.isInNightMode()) {
                            ImmersionBar.with(getActivity()).statusBarColor(R.color.black)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                    .navigationBarDarkIcon(true)
                                    .fitsSystemWindows(true)
                                    .init();
                        } else {
                            ImmersionBar.with(getActivity()).statusBarDarkFont(true)
                                    .statusBarColor(R.color.white)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                    .fitsSystemWindows(true)
                                    .init();
                        }
                    }
                });
            }
        });
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("on refresh");
                // Clears the cache, including disk files, then loads the start url rather than
                // reloading the current page, so it returns to the beginning.
                wv_common.clearCache(true);
                wv_common.loadUrl(url);
            }
        });
        rl_container = (RelativeLayout) findViewById(R.id.rl_container);
        wv_common = (OutNewsWebView) findViewById(R.id.wv_common);
        // JavaScript is enabled, and JavaScriptUtil is exposed to the page under the name webNews.
        // The util also gets the WebView so it can act on it.
        wv_common.getSettings().setJavaScriptEnabled(true);
        javaScriptUtil = new JavaScriptUtil(getContext(), getActivity());
        javaScriptUtil.setOutWebView(wv_common);
        wv_common.addJavascriptInterface(javaScriptUtil, "webNews");

        // onProgress hides the bar at 100. It shows the bar again only when it is INVISIBLE, not
        // GONE, so once a load has finished, later progress values change the bar without showing
        // it.
        MyWebViewChromeClient chromeClient = new MyWebViewChromeClient() {

            @Override
            public void onProgress(int progress) {
                if (progress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == pb.getVisibility()) {
                        pb.setVisibility(View.VISIBLE);
                    }
                    pb.setProgress(progress);
                }
            }

            // This chooser variant sets no callback, so onActivityResult has nothing to deliver
            // for it.
            @Override
            public void onOpen(Intent chooserIntent) {
                startActivityForResult(Intent.createChooser(chooserIntent, "File Browser"), REQUEST_FILE);
            }

            // Keeps the callback so onActivityResult can pass back the picked files.
            @Override
            public void onOpen(Intent chooserIntent, ValueCallback<Uri[]> filePathCallback) {
                mFilePathCallback = filePathCallback;
                startActivityForResult(chooserIntent, REQUEST_FILE);
            }

            @Override
            public void onGetImagePath(String value) {
                mImagePath = value;
            }
        };
        wv_common.setWebChromeClient(chromeClient);


        mWebViewClient = new MyWebViewClient(wv_common) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The text back button is hidden while the target address contains the start url
                // and shown once the user navigates away.
                if (url != null && OnlineDetailFragment.this.url != null) {
                    if (url.contains(OnlineDetailFragment.this.url)) {
                        tv_back.setVisibility(View.GONE);
                    } else {
                        tv_back.setVisibility(View.VISIBLE);
                    }
                }
                // http and https links go to MyWebViewClient. Any other scheme is treated as an
                // app link.
                if (url.startsWith("http")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                LogUtil.d("跳转第三方应用");
                // When MyAppUtils.isDouyinInstalled accepts the link, it is opened with a VIEW
                // intent and the host activity finishes. Otherwise a toast chosen by the scheme
                // prefix asks the user to install the matching app.
                if (MyAppUtils.isDouyinInstalled(getContext(), url)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                    getActivity().finish();
                } else if (url.startsWith("upwallet://")) {
                    ToastUtil.showToast("请安装云闪付APP后重试");
                } else if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                    ToastUtil.showToast("请安装支付宝APP后重试");
                } else {
                    ToastUtil.showToast("请安装应用后重试");
                }
                // The non-http link is never loaded in the WebView, whichever branch ran.
                return true;//返回为true， 防止WebView加载相应URL
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d("page finish load js");
                if (OnlineDetailFragment.this.wv_common != null) {
                    // Sends the current payState to the page's payBack function after every
                    // finished load, including reloads.
                    OnlineDetailFragment.this.wv_common.loadUrl("javascript:payBack(" + OnlineDetailFragment.this.payState + ")");
                }
                // The back button follows the WebView's own history, overriding the substring
                // check made in shouldOverrideUrlLoading.
                if (view.canGoBack()) {
                    tv_back.setVisibility(View.VISIBLE);
                } else {
                    tv_back.setVisibility(View.GONE);
                }
            }

            // Passes straight to MyWebViewClient. The back button toggling and app-scheme handling
            // above live only in the String overload.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        wv_common.setWebViewClient(mWebViewClient);
        // The client receives the start url before the first load.
        mWebViewClient.setUrl(url);
        wv_common.loadUrl(url);
        wv_common.setEnabled(true);
        // The response arrives in showNewsDetail, which stores detail and applies the switches.
        mPresenter.getNewsDetail();
    }

    /**
     * Drives the repeating background like animation. onDestroy removes runnable from it.
     */
    Handler mHandler = new Handler();
    private Runnable runnable;

    /**
     * The foreground like view gets its end point and bitmaps inside post(), once it has been
     * measured. The end point is x = width / 2 - 10 and y = 0, so a width of 120 gives x 50.
     * Unless the live status is 2, the background view gets the same setup and a loop starts.
     */
    private void initLikeView() {
        runnable = new Runnable() {
            public void run() {
                mDivergeViewBg.startDiverges(new Random().nextInt(3));
                // Reposts itself every 500 ms, so one random background bitmap floats up about
                // twice a second until the callback is removed.
                mHandler.postDelayed(this, 500);
            }
        };
        mDivergeView.post(() -> {
            mDivergeView.setEndPoint(new PointF(mDivergeView.getMeasuredWidth() / 2 - 10, 0));
            mDivergeView.setDivergeViewProvider(new Provider(false));
        });
        // Called only from showNewsDetail after detail is set, so detail is non-null here.
        if (detail.getNewsLive() == null || detail.getNewsLive().getStatus() != 2) {
            mDivergeView.post(new Runnable() {
                @Override
                public void run() {
                    // The background end point is measured from mDivergeView's width, so both
                    // animations converge on the same spot.
                    mDivergeViewBg.setEndPoint(new PointF(mDivergeView.getMeasuredWidth() / 2 - 10, 0));
                    mDivergeViewBg.setDivergeViewProvider(new Provider(true));
                    mHandler.postDelayed(runnable, 500);
                }
            });
        }
    }

    /**
     * Maps an item index from 0 to 2 to one of three bitmaps. The constructor flag picks the
     * background set or the foreground set, and only that list is built.
     */
    class Provider implements DivergeView.DivergeViewProvider {
        private boolean isBg = false;

        private List<Bitmap> mListLike;
        private List<Bitmap> mListLikeBg;

        private Provider(boolean isBg) {
            this.isBg = isBg;
            if (isBg) {
                mListLikeBg = new ArrayList<>();
                mListLikeBg.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like1, null)).getBitmap());
                mListLikeBg.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like2, null)).getBitmap());
                mListLikeBg.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like3, null)).getBitmap());
            } else {
                mListLike = new ArrayList<>();
                mListLike.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like11, null)).getBitmap());
                mListLike.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like22, null)).getBitmap());
                mListLike.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like33, null)).getBitmap());

            }

        }

        @Override
        public Bitmap getBitmap(Object item) {
            if (isBg) {
                // The item is cast to int and used as an index. Any value outside 0 to 2 throws
                // IndexOutOfBoundsException.
                return mListLikeBg != null ? mListLikeBg.get((int) (item)) : null;
            } else {
                return mListLike != null ? mListLike.get((int) (item)) : null;
            }
        }
    }

    @Override
    public void showNewsDetail(NewsDetailBean item, boolean loadMore) {
        if (item != null) {
            ((NewsOutDetailActivity) getActivity()).needSlideClose(false);
            // Kept for later reads of the original flag, live status and vertical-video flag.
            detail = item;
            LogUtil.d("detail = getmCommentSwitch" + item.getmCommentSwitch());
            // The comment entry follows the collect switch: with 1 it is visible, otherwise
            // INVISIBLE, which keeps its space in the layout.
            if (item.getmCollectSwitch() == 1) {
                tv_comment.setVisibility(View.VISIBLE);
            } else {
                tv_comment.setVisibility(View.INVISIBLE);
            }

            if (item.getmCommentSwitch() == 1) {
                commentSwitch = true;
            } else {
                commentSwitch = false;
            }
            // With the comment switch at 1, the like animations start and the bar is shown;
            // otherwise the bar is GONE.
            if (item.getmCommentSwitch() == 1) {
                initLikeView();
                ll_comment_bottom.setVisibility(View.VISIBLE);
            } else {
                ll_comment_bottom.setVisibility(View.GONE);
            }
            //是否可投屏 0：不可投屏 1：可投屏
            if (item.getNewsTvCastSwitch() == 1) {
                // Stores the cast title, URL and poster that the cast button sends to
                // SearchTvActivity.
                iv_touping.setVisibility(View.VISIBLE);
                newsTitle = item.getNewsTvCastTitle();
                newsVideoUrl = item.getNewsTvCastUrl();
                newsPic = item.getNewsTvCastPoster();
            } else {
                iv_touping.setVisibility(View.GONE);
            }
        }
    }

    private String newsTitle = "";
    private String newsPic = "";
    private String newsVideoUrl = "";

    /**
     * Null until the presenter's first showNewsDetail call.
     */
    private NewsDetailBean detail;

    @Override
    public void showPics(String newsId, List<String> urls) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void RefreshComment(List mNewsComments) {

    }

    @Override
    public void showSubmitFail() {

    }

    @Override
    public void setLikeState(boolean isLike, boolean status, int num) {
        // A count of 0 never replaces an existing label. The placeholder stays the placeholder,
        // and a number already shown stays, so "12" with num 0 remains "12" while num 13 shows
        // "13".
        if (num == 0 && ya_like.getText().equals("点赞")) {
            ya_like.setText("点赞");
        } else if (num == 0 && !ya_like.getText().equals("点赞")) {

        } else {
            ya_like.setText(num + "");
        }
    }

    @Override
    public void setLikeState(boolean isLike, boolean status, String num) {
        // Same rule for a string count. It compares against "0" exactly, and a null num throws.
        if (num.equals("0") && ya_like.getText().equals("点赞")) {
            ya_like.setText("点赞");
        } else if (num.equals("0") && !ya_like.getText().equals("点赞")) {

        } else {
            ya_like.setText(num + "");
        }
    }

    @Override
    public void replaceComment(String commentId) {

    }

    @Override
    public void setCollectState(boolean isCollect) {

    }

    @Override
    public void share(String id, NewsDetailBean item, int type) {

    }

    @Override
    public void setCommentLikeState(String id, String commentId) {

    }

    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {
        // Must be called before initView, which uses the presenter directly.
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {

    }

    /**
     * Runs when the comment dialog closes and re-applies the bar style. In day mode it does not
     * call fitsSystemWindows, unlike the share dialogs' handlers.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(getActivity()).statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            ImmersionBar.with(getActivity()).statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }
    }

    @Override
    public void toPic(int index, String newsId) {

    }

    /**
     * Requests the opposite orientation of the current one, so each call flips between portrait
     * and landscape.
     */
    private void fullScreen() {
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Only horizontal videos (isVerticalVideo 0) rotate. Since fullScreen flips the orientation,
     * entering full screen turns to landscape and leaving turns back. When showing, the video view
     * is detached from any old parent, because a View can have only one parent, and placed in
     * mVideoContainer.
     */
    @Subscribe
    public void onShowEvent(ShowVideoEvent showVideoEvent) {
        LogUtil.d("online detail 屏幕变化");
        if (detail != null && detail.getIsVerticalVideo() == 0) {
            fullScreen();
        }
        if (showVideoEvent.show) {
            LogUtil.d("设置横屏");
            mCallBack = showVideoEvent.customViewCallback;
            rl_root.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            if (showVideoEvent.view.getParent() != null) {
                ((ViewGroup) showVideoEvent.view.getParent()).removeView(showVideoEvent.view);
            }
            mVideoContainer.addView(showVideoEvent.view);
            ll_comment_bottom.setVisibility(View.GONE);
            mDivergeView.setVisibility(View.GONE);
            mDivergeViewBg.setVisibility(View.GONE);
            ((NewsOutDetailActivity) getActivity()).needSlideClose(false);
        } else {
            // Tells the WebView the custom view is gone before the container releases it. The root
            // layout then returns.
            if (mCallBack != null)
                mCallBack.onCustomViewHidden();
            rl_root.setVisibility(View.VISIBLE);
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);
            ((NewsOutDetailActivity) getActivity()).needSlideClose(false);
            // The bar and like views return only if comments are enabled.
            if (commentSwitch) {
                ll_comment_bottom.setVisibility(View.VISIBLE);
                mDivergeView.setVisibility(View.VISIBLE);
                mDivergeViewBg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onRefeshEvent(RefreshEvent refreshEvent) {
        // Skipped once onDestroy has set wv_common to null.
        if (wv_common != null) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // The container's children are detached first, then the WebView's history and cache are
        // cleared, its timers paused and it is destroyed. The field is nulled so later events and
        // lifecycle calls skip it.
        rl_container.removeAllViews();//移除
        if (wv_common != null) {
            wv_common.clearHistory();
            wv_common.clearCache(true);
            wv_common.pauseTimers();
            wv_common.destroy();
            wv_common = null;
        }
        // Stops the 500 ms background like loop so it does not keep posting after the view is
        // gone.
        if (mHandler != null)
            mHandler.removeCallbacks(runnable);
        unRegisterEventBus();
        // Resets the shared NOW_PLAY value before the base class finishes destruction.
        Constants.NOW_PLAY = "";
        super.onDestroy();
    }

    /**
     * The statistic is sent before the platform lookup, so it is logged even when the id matches
     * no platform.
     */
    public void share(String id, String title, String url, int type) {
        Platform plat = ShareSDK.getPlatform(id);
        SmcicUtil.detailShare(newsId, title, "", id, detail != null ? detail.getIsOriginal() : 0);
        if (plat != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(title);

            // The Weibo platform gets a text made of the app name, title and url, plus a fixed
            // picture. Other platforms get a fixed text, with the postcard image for type 0 or a
            // common picture otherwise.
            if (plat == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("起点新闻：" + title + " " + url);
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                sp.setText("来自起点新闻客户端");
                if (type == 0) {
                    sp.setImageUrl(postcard);
                } else {
                    sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }
            }

            sp.setUrl(url);
            sp.setTitleUrl(url);
            // Type 0 shares as an image and any other type as a webpage.
            if (type == 0) {
                //目前没有web连接
                sp.setShareType(Platform.SHARE_IMAGE);
            } else {
                sp.setShareType(Platform.SHARE_WEBPAGE);
            }

            plat.setPlatformActionListener(mShareActionListener);
            plat.share(sp);
        }
    }

    @Override
    public void onResume() {
        // Each resume clears the cache and loads the start url again, so returning to the screen
        // restarts the page at its first address.
        if (wv_common != null) {
            wv_common.onResume();
            wv_common.resumeTimers();
            wv_common.clearCache(true);
            wv_common.loadUrl(url);
        }
        // Restores the volume stored under detailVolume, defaulting to 0. The value is clamped to
        // 0 through mMaxVolume, so a stored 20 with a maximum of 15 sets 15. Flags 0 change the
        // volume without showing the system UI.
        int volume = PreferencesUtil.getIntPreferences(getContext(), "detailVolume", 0);
        if (mAudioManager != null) {
            if (volume > mMaxVolume) {
                volume = mMaxVolume;
            }
            if (volume < 0) {
                volume = 0;
            }
            LogUtil.d("设置音量= " + volume);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }


        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the WebView and its JavaScript timers; onResume restarts them.
        super.onPause();
        if (wv_common != null) {
            wv_common.onPause();
            wv_common.pauseTimers();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtil.d("onActivity result");
        // Only file-chooser results on API 21 and up are handled. parseResult turns the result
        // into a Uri array, or null on cancel, and the callback is then cleared.
        if (requestCode == REQUEST_FILE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // the chooser opened without a callback leaves mFilePathCallback unset
            if (mFilePathCallback != null)
                mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mFilePathCallback = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Below Lollipop, only the base class handles the change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // In landscape the bars are hidden for full screen, the bottom bar and like views are
        // hidden, and slide-to-close is turned on in the host activity.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(false).fullScreen(true)
                    .init();
            ll_comment_bottom.setVisibility(View.GONE);
            mDivergeView.setVisibility(View.GONE);
            mDivergeViewBg.setVisibility(View.GONE);
            ((NewsOutDetailActivity) getActivity()).needSlideClose(true);
        } else {
            // Back in portrait, the night or day bar style returns, slide-to-close is turned off,
            // and the bottom bar comes back only if comments are enabled.
            if (ProjectApplication.isInNightMode()) {
                ImmersionBar.with(this).statusBarColor(R.color.black)
                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                        .navigationBarDarkIcon(true)
                        .fitsSystemWindows(true)
                        .init();
            } else {
                ImmersionBar.with(this).statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                        .fitsSystemWindows(true)
                        .init();
            }
            ((NewsOutDetailActivity) getActivity()).needSlideClose(false);
            if (commentSwitch) {
                ll_comment_bottom.setVisibility(View.VISIBLE);
                mDivergeView.setVisibility(View.VISIBLE);
                mDivergeViewBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloads whatever page is current, unlike the refresh icon, which returns to the start url.
     * Callers must check that wv_common is non-null.
     */
    public void refresh() {
        wv_common.reload();
    }
}
