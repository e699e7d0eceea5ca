/*
 * Shows an external web page in a CustomWebView under a toolbar with back, share, collect, refresh
 * and close actions, and reports reading, sharing and collecting to SmcicUtil. initView reads the
 * fragment arguments, wires the toolbar, configures the WebView and its NormalWebViewClient, and
 * loads outUrl; showNewsDetail, called with the presenter's data, may then load a second address
 * and updates the share and collect state. Like, collect and share clicks go to the presenter
 * bound through bindPresenter, and its answers arrive through setCollectState, setLikeState and
 * share. EventBus subscriptions, registered in initView and released in onDestroy, drive reloads,
 * the share dialog, video full screen, the payment code passed to the page, and the page's file
 * chooser.
 */
package com.ixberix.qidian.module.home.news.detail;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.TicketEvent;
import com.ixberix.qidian.bean.UserChangeEvent;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.OpenPicSelectEvent;
import com.ixberix.qidian.eventbus.PayEvent;
import com.ixberix.qidian.eventbus.RefreshEvent;
import com.ixberix.qidian.eventbus.ShowVideoEvent;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.util.MyAppUtils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.NormalWebViewClient;
import com.ixberix.qidian.widget.video.CustomWebView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5LinkNewsDetailFragmentBak extends BaseFragment implements NewsDetailContract.InternalView {

    /**
     * Statistics values from the "staticsHome" and "staticsSearch" arguments, passed unchanged to
     * the SmcicUtil calls.
     */
    private String mHome;
    private String mSearch;
    private RelativeLayout rl_container;
    private ValueCallback<Uri[]> mFilePathCallback = null;
    private ValueCallback<Uri> mFilePathCallbacks = null;
    private String mImagePath;

    private CustomWebView wv_common;

    /**
     * Address from the "outUrl" argument; it is loaded first and is the only address checked
     * before the JavaScript bridge is added.
     */
    private String outUrl;
    private ProgressBar pb;
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    private NewsDetailContract.Presenter mPresenter;
    private DetailDialog detailDialog;
    /**
     * Like and collect flags and the two feature switches start at these defaults until
     * setLikeState, setCollectState and showNewsDetail replace them; each share dialog is built
     * from their values at click time.
     */
    private boolean isLike = false;
    private boolean likeSwitch = true;
    private boolean collectSwitch = true;
    /**
     * Stays null until showNewsDetail runs, so every reader checks it for null before use.
     */
    private NewsDetailBean mDetail;
    private RelativeLayout rl_root;
    private ImageView iv_back;
    private TextView tv_back;
    private boolean isCollect = false;
    private ImageView iv_collect;
    private ImageView iv_share;
    private ImageView iv_refresh;
    private ImageView iv_bg;

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    private FrameLayout mVideoContainer;
    private LinearLayout ll_left, ll_right;
    private EditText et_url;
    private boolean canLogin = false;
    private String url = "";

    /**
     * initView assigns postCard from the "postcard" argument without condition, so a value set
     * here before initView runs is replaced.
     */
    public void setPostCard(String postCard) {
        this.postCard = postCard;
    }

    /**
     * 用户变化时重新加载页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetUserChangeEvent(UserChangeEvent ticketEvent) {
        // Reloads the current page as it stands rather than loading outUrl again.
        LogUtil.d("UserChangeEvent pushNativeInfos");
        wv_common.reload();
    }


    /**
     * 收到分享事件时弹出分享框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetTicketEvent(TicketEvent ticketEvent) {
        // This dialog is a local that hides the field detailDialog, so setCollectState and
        // setLikeState later update the field's dialog and not this one; it shares ticketEvent.url
        // and starts with collect and like both false.
        DetailDialog detailDialog = new DetailDialog(getContext(), ticketEvent.url, postCard, false, false);
        detailDialog.hideMode();

        detailDialog.setListener(new DetailDialog.OnClickShareListener() {
            @Override
            public void onShare(String platName, int shareType) {
                LogUtil.d("click share--" + platName);
                // The names "like", "collect" and "cancelcollect" are dialog actions, not
                // platforms: they go to the presenter and return with the dialog still open, while
                // any other name closes the dialog and is treated as a ShareSDK platform name.
                if (platName.equals("like")) {
                    mPresenter.likeNews();
                    return;
                }
                if (platName.equals("collect")) {
                    mPresenter.addNewsCollection();
                    return;
                }
                if (platName.equals("cancelcollect")) {
                    mPresenter.deleteNewsCollection();
                    return;
                }
                detailDialog.dismiss();

                // ShareSDK returns null for a name it does not know, and in that case nothing is
                // shared.
                Platform plat = ShareSDK.getPlatform(platName);
                if (plat != null) {
                    // For Moments the event's momentTitle is both written back into
                    // ticketEvent.title and used as the share title; other platforms use
                    // ticketEvent.title as sent.
                    if (platName.equals(WechatMoments.NAME)) {
                        ticketEvent.title = ticketEvent.momentTitle;
                        Platform.ShareParams shareInfo = getParams(platName, ticketEvent.momentTitle, ticketEvent.url, ticketEvent.content, ticketEvent.imagePath);
                        plat.setPlatformActionListener(mShareActionListener);
                        plat.share(shareInfo);
                    } else {
                        Platform.ShareParams shareInfo = getParams(platName, ticketEvent.title, ticketEvent.url, ticketEvent.content, ticketEvent.imagePath);
                        plat.setPlatformActionListener(mShareActionListener);
                        plat.share(shareInfo);
                    }
                }
            }
        });


        // The switch values come from the last showNewsDetail call, or the defaults (both on) if
        // it has not run.
        detailDialog.setLikeSwitch(likeSwitch);
        if (collectSwitch) {
            detailDialog.showCollect();
        } else {
            detailDialog.hideCollect();
        }
        detailDialog.show();
    }

    /**
     * Last payment code from a PayEvent; onPageFinished passes it to the page's payBack function,
     * so a page that finishes before any PayEvent arrives receives payBack(5).
     */
    private int payState = 5;

    /**
     * 处理支付回调的事件
     *
     * @param payEvent
     */
    @Subscribe
    public void onPayEvent(PayEvent payEvent) {
        // Without a threadMode EventBus calls this on the posting thread; it only stores the code,
        // and the page sees it at the next finished load.
        LogUtil.d("收到支付回调 payEvent =" + payEvent.code);
        payState = payEvent.code;
    }

    public H5LinkNewsDetailFragmentBak() {
        // Builds the view from the frg_h_web layout, which must contain every id that initView
        // looks up.
        super(R.layout.frg_h_web);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment keeps this instance and its fields across activity recreation, so
        // the WebView state and payState are not rebuilt on recreation.
        setRetainInstance(true);
    }

    private NormalWebViewClient mWebViewClient;

    RxPermissions rxPermissions;

    /**
     * Order matters here: the arguments and views are read first, the WebView is configured and
     * given its client, and only then is outUrl loaded, so the first page already goes through the
     * overridden client.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(getActivity());
        // The mask covers both flags but the value holds only hardware acceleration, so this turns
        // acceleration on and clears full screen at the same time.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getArguments() must be non-null, since every argument read here calls it directly.
        postCard = getArguments().getString("postcard");
        // The application's audio notification player, if it exists, is paused when this page
        // opens.
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }


        outUrl = getArguments().getString("outUrl");
        // Defaults to "" so the share buttons' null check passes before showNewsDetail runs;
        // showNewsDetail may later set it to null, which then disables both share buttons.
        shareUrl = getArguments().getString("shareUrl", "");
        mHome = getArguments().getString("staticsHome");
        mSearch = getArguments().getString("staticsSearch");

        pb = (ProgressBar) findViewById(R.id.pb);
        pb.setBackgroundColor(0);
        pb.setVisibility(View.GONE);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_back = (TextView) findViewById(R.id.tv_back);

        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        // The left bar and iv_share build the same dialog; unlike the TicketEvent path, it is
        // stored in the field detailDialog so later like and collect answers reach it, and the
        // platform share goes through the presenter.
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击分享
                if (shareUrl != null) {
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    if (mDetail != null) {
                        // The news id is "" until showNewsDetail supplies a detail with an id.
                        detailDialog.setNewsId(mDetail.getId() != null ? mDetail.getId() : "");
                    } else {
                        detailDialog.setNewsId("");
                    }
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int shareType) {
                            LogUtil.d("click share--" + plat);
                            if (plat.equals("like")) {
                                mPresenter.likeNews();
                                return;
                            }
                            if (plat.equals("collect")) {
                                mPresenter.addNewsCollection();
                                return;
                            }
                            if (plat.equals("cancelcollect")) {
                                mPresenter.deleteNewsCollection();
                                return;
                            }
                            detailDialog.dismiss();
                            // The platform name and shareType go to the presenter's
                            // getShareContent; share() below is the view method that takes a
                            // platform, news and shareType and posts through ShareSDK.
                            mPresenter.getShareContent(plat, shareType);
                        }
                    });
                    detailDialog.setLikeSwitch(likeSwitch);
                    if (collectSwitch) {
                        detailDialog.showCollect();
                    } else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.show();
                }
            }
        });
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        rl_container = (RelativeLayout) findViewById(R.id.rl_container);

        mVideoContainer = (FrameLayout) findViewById(R.id.flVideoContainer);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Steps back in the WebView's history; onPageFinished keeps this button visible only while
        // there is history to go back to.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wv_common.canGoBack()) {
                    wv_common.goBack();
                } else {
                    ToastUtil.showToast("已经到第一页了");
                }
            }
        });
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state is set only by setCollectState, so each click acts on the
                // last state the presenter reported, not on a local toggle.
                if (iv_collect.isSelected()) {
                    // 如果已经选中那么取消收藏
                    mPresenter.deleteNewsCollection();
                } else {
                    mPresenter.addNewsCollection();
                }
            }
        });


        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击分享
                if (shareUrl != null) {
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    if (mDetail != null) {
                        detailDialog.setNewsId(mDetail.getId() != null ? mDetail.getId() : "");
                    } else {
                        detailDialog.setNewsId("");
                    }
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int shareType) {
                            LogUtil.d("click share--" + plat);
                            if (plat.equals("like")) {
                                mPresenter.likeNews();
                                return;
                            }
                            if (plat.equals("collect")) {
                                mPresenter.addNewsCollection();
                                return;
                            }
                            if (plat.equals("cancelcollect")) {
                                mPresenter.deleteNewsCollection();
                                return;
                            }
                            detailDialog.dismiss();
                            mPresenter.getShareContent(plat, shareType);
                        }
                    });
                    detailDialog.setLikeSwitch(likeSwitch);
                    if (collectSwitch) {
                        detailDialog.showCollect();
                    } else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.show();
                }
            }
        });

        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });

        wv_common = (CustomWebView) findViewById(R.id.wv_common);

        // Passing true also removes cached files on disk, so the first load fetches fresh content.
        wv_common.clearCache(true);
        wv_common.setActivity(getActivity());
        JavaScriptUtil javaScriptUtil = new JavaScriptUtil(getContext(), getActivity());
        javaScriptUtil.setWebView(wv_common);
        // The "webNews" bridge is added only when JavaScriptUtil.isQiDianOpenUserWhiteHost accepts
        // outUrl; addresses loaded later by showNewsDetail do not change this decision.
        if (JavaScriptUtil.isQiDianOpenUserWhiteHost(outUrl)) {
            wv_common.addJavascriptInterface(javaScriptUtil, "webNews");
        }
        wv_common.addJavaScript();
        wv_common.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wv_common.getSettings().setJavaScriptEnabled(true);
        wv_common.getSettings().setSupportMultipleWindows(false);
        // On API 24 and above the next line replaces this with compatibility mode, so always-allow
        // remains only on older versions.
        wv_common.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wv_common.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Remote debugging of web contents follows the application's debuggable flag, so it is on
        // for debug builds only.
        CustomWebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        wv_common.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            wv_common.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        mWebViewClient = new NormalWebViewClient(wv_common) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                LogUtil.d("s = " + s);
                if (s.startsWith("weixin://") || s.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
                    LogUtil.d("跳转微信");
                    if (MyAppUtils.isWeiXinInstalled(getContext())) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("请安装微信后重试");
                    }
                    return true;
                }

                if (s.startsWith("alipays://") || s.startsWith("alipay://")) {
                    LogUtil.d("跳转支付宝");
                    if (MyAppUtils.isAlipayInstalled(getContext())) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        ToastUtil.showToast("请安装支付宝后重试");
                    }
                    return true;
                }
                // Because this test matches any address that starts with "http", both http and
                // https pages stay inside the WebView.
                if (s.startsWith("http")) {
                    return super.shouldOverrideUrlLoading(view, s);
                } else {
                    // A custom scheme is launched only when MyAppUtils.isDouyinInstalled accepts
                    // it, and the activity then finishes; otherwise a toast chosen by the scheme
                    // prefix is shown and nothing loads.
                    LogUtil.d("跳转第三方应用");
                    //打开抖音
                    if (MyAppUtils.isDouyinInstalled(getContext(), s)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                        getActivity().finish();
                    } else if (s.startsWith("upwallet://")) {
                        ToastUtil.showToast("请安装云闪付APP后重试");
                    } else if (s.startsWith("alipays://") || s.startsWith("alipay://")) {
                        ToastUtil.showToast("请安装支付宝APP后重试");
                    } else {
                        ToastUtil.showToast("请安装应用后重试");
                    }
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不再继续加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (wv_common != null) {
                    // Runs after every finished load, including reloads and history steps, so the
                    // page receives the current payState each time.
                    wv_common.loadUrl("javascript:payBack(" + payState + ")");
                }
                if (view.canGoBack()) {
                    tv_back.setVisibility(View.VISIBLE);
                } else {
                    tv_back.setVisibility(View.GONE);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                LogUtil.d("s = " + webView.getUrl());
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        };
        wv_common.setWebViewClient(mWebViewClient);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets page media start without a user tap on API 17 and above.
            wv_common.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        wv_common.setEnabled(true);
        if (outUrl != null && outUrl.length() > 0) {
            if (outUrl.contains("?")) {
                wv_common.loadUrl(outUrl + "&STATUS_BAR_HEIGHT=" + Constants.STATUS_BAR_HEIGHT);
            } else {
                wv_common.loadUrl(outUrl + "?STATUS_BAR_HEIGHT=" + Constants.STATUS_BAR_HEIGHT);
            }
        }

    }

    /**
     * Callback saved from the show event; calling onCustomViewHidden on hide lets the WebView take
     * back the video view.
     */
    private WebChromeClient.CustomViewCallback mCallBack;

    /**
     * 网页视频进入或退出全屏
     */
    @Subscribe
    public void onShowEvent(ShowVideoEvent showVideoEvent) {
        // The orientation flip runs on both show and hide when the detail is not a vertical video,
        // so a portrait screen turns landscape on show and back to portrait on hide; with no
        // detail loaded the orientation is left alone.
        LogUtil.d("online detail 屏幕变化");
        if (mDetail != null && mDetail.getIsVerticalVideo() == 0) {
            fullScreen();
        }
        if (showVideoEvent.show) {
            LogUtil.d("设置横屏");
            // 屏幕横屏
            mCallBack = showVideoEvent.normalcustomViewCallback;
            rl_root.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            mVideoContainer.addView(showVideoEvent.view);
        } else {
            if (mCallBack != null) {
                mCallBack.onCustomViewHidden();
            }
            rl_root.setVisibility(View.VISIBLE);
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);
        }

    }

    /*
        屏幕横竖切换实现全屏切换
     */
    private void fullScreen() {
        // Decides from the current configuration, so each call requests the opposite of the
        // present orientation.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 切换成横屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Clears the WebView's history, cache and video player and resets Constants.NOW_PLAY to ""
     * before the EventBus registration made in initView is released.
     */
    @Override
    public void onDestroy() {
        rl_container.removeAllViews();
        if (wv_common != null) {
            wv_common.clearHistory();
            wv_common.clearCache(true);
            wv_common.releaseVideo();
            Constants.NOW_PLAY = "";
        }
        unRegisterEventBus();
        super.onDestroy();
    }


    /**
     * Like, collect and share actions all call mPresenter directly, so a presenter must be bound
     * before those buttons are used and not unbound while they can still be pressed.
     */
    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }

    /**
     * Resets the WebView's number counter before reloading, as refresh and onResume do.
     */
    @Subscribe
    public void onRefeshEvent(RefreshEvent refreshEvent) {
        if (wv_common != null) {
            wv_common.number = 0;
            wv_common.reload();
        }
    }

    /**
     * The news out-address wins when it is non-empty, otherwise the share address is used; the
     * same address goes to the client's setUrl and to loadUrl, and url keeps it for the log line.
     */
    @Override
    public void showNewsDetail(NewsDetailBean detailBean, boolean isLoadMore) {
        shareUrl = detailBean.getShareUrl();
        likeSwitch = detailBean.LikeSwitch();
        // The collect option is on only when the bean reports 1; any other value hides it in later
        // dialogs.
        collectSwitch = (detailBean.getmCollectSwitch() == 1);
        mDetail = detailBean;
        SmcicUtil.detailStatics(detailBean, mSearch, mHome);
        if (detailBean.getNewsOuturl() != null && detailBean.getNewsOuturl().length() > 0) {
            mWebViewClient.setUrl(detailBean.getNewsOuturl());
            if (wv_common != null) {
                url = detailBean.getNewsOuturl();
                wv_common.loadUrl(detailBean.getNewsOuturl());
            }
        } else {
            mWebViewClient.setUrl(detailBean.getShareUrl());
            if (wv_common != null) {
                url = detailBean.getShareUrl();
                wv_common.loadUrl(detailBean.getShareUrl());
            }
        }
        LogUtil.d("url = " + url);
    }

    /**
     * Keeps the button's selected state, its icon, the field and any open stored dialog in step,
     * then reports the new state to statistics when a detail is loaded.
     */
    @Override
    public void setCollectState(boolean isCollect) {

        iv_collect.setSelected(isCollect);
        iv_collect.setImageResource(isCollect ? R.mipmap.common_news_collected : R.mipmap.common_news_collect);
        this.isCollect = isCollect;
        if (detailDialog != null) {
            detailDialog.setCollect(isCollect);
            detailDialog.setCollectState(isCollect);
        }
        if (mDetail != null) {
            SmcicUtil.detailCollect(mDetail.getId(), mDetail.getTitle(), mHome, isCollect);
        }
    }


    /**
     * The count argument is not used, and the likeSwitch argument goes only to the stored dialog;
     * the field likeSwitch keeps its value from showNewsDetail.
     */
    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, int num) {
        this.isLike = isLike;
        if (detailDialog != null) {
            detailDialog.setLike(isLike);
            detailDialog.setLikeState(isLike);
            detailDialog.setLikeSwitch(likeSwitch);
        }
        if (mDetail != null) {
            SmcicUtil.detailSupport(mDetail.getId(), mDetail.getTitle(), mHome, "图文", isLike, mDetail.getIsOriginal());
        }
    }

    @Override
    public void setLikeState(boolean isLike, boolean likeSwitch, String num) {

    }

    @Override
    public void showSubmitFail() {

    }

    @Override
    public void replaceComment(String newsId) {

    }

    @Override
    public void setCommentLikeState(String commentId, String state) {

    }

    @Override
    public void RefreshComment(List Id) {

    }

    @Override
    public void toPic(int position, String newsId) {

    }

    @Override
    public void showPics(String newsTitle, List<String> urlList) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * An unknown platform name gives a null platform and nothing happens; otherwise the postcard
     * is attached to the news, a share click and a share are recorded, and the news's own share
     * parameters are posted.
     */
    @Override
    public void share(String plat, NewsDetailBean news, int shareType) {
        Platform plat1 = ShareSDK.getPlatform(plat);
        if (plat1 != null) {
            news.setPostcard(postCard);
            SmcicUtil.detailShareClick(news.getId(), news.getTitle(), mHome);
            SmcicUtil.detailShare(news.getId(), news.getTitle(), mHome, plat, news.getIsOriginal());
            Platform.ShareParams shareInfo = news.getShareInfo(plat, shareType);
            plat1.setPlatformActionListener(mShareActionListener);
            plat1.share(shareInfo);
        }
    }

    private String shareUrl;
    private String postCard;

    /**
     * Builds web page share parameters in which the URL is both the link and the title link. Sina
     * Weibo differs from the other platforms only in its fallback image. mImagePath must not be
     * null because isEmpty is called on it; an empty path selects the fallback constant.
     */
    public Platform.ShareParams getParams(String platName, String mTitle, String mShareUrl, String Content, String mImagePath) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(mTitle);
        if (TextUtils.equals(platName, SinaWeibo.NAME)) {
            params.setText(Content);
            if (!mImagePath.isEmpty()) {
                params.setImageUrl(mImagePath);
            } else {
                params.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            }
        } else {
            params.setText(Content);
            if (!mImagePath.isEmpty()) {
                params.setImageUrl(mImagePath);
            } else {
                params.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
            }
        }
        LogUtil.d("share =" + mShareUrl);
        params.setUrl(mShareUrl);
        params.setTitleUrl(mShareUrl);
        params.setShareType(Platform.SHARE_WEBPAGE);
        return params;
    }

    /**
     * Resumes the WebView and its timers before telling the page through a window 'foreground'
     * event; resumeTimers acts on all WebViews in the process.
     */
    @Override
    public void onResume() {
        LogUtil.d("on Resume");
        if (wv_common != null) {
            wv_common.onResume();
            wv_common.resumeTimers();
            wv_common.evaluateJavascript("window.dispatchEvent(new Event('foreground'))", null);
            wv_common.number = 0;
        }
        super.onResume();
    }

    /**
     * The WebView's player is paused only when it exists and is prepared; the page is then told
     * through a window 'background' event.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("on Pause");
        if (wv_common != null) {
            if (wv_common.getplayer() != null) {
                if (wv_common.getplayer().isPrepared()) {
                    wv_common.getplayer().pause();
                }
            }
            wv_common.evaluateJavascript("window.dispatchEvent(new Event('background'))", null);

        }
    }

    /**
     * Request code 111 is used both by the all-files settings screen and by the picture selector.
     * Any result answers the WebView's file callback, with the first chosen item or with null, and
     * resets x so the next chooser request can open the gallery again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtil.d("requestCode = " + requestCode);
        if (requestCode == 111 && Build.VERSION.SDK_INT >= 21) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(intent);
            if (result != null && result.size() > 0) {
                // Only the first item is used; the selector is limited to one pick, and its path
                // is parsed as a Uri.
                Uri uri = Uri.parse(result.get(0).getPath());
                Uri[] uris = {uri};
                getWebView().getmFilePathCallback().onReceiveValue(uris);
            } else {
                getWebView().getmFilePathCallback().onReceiveValue(null);
            }
            x = 0;
        } else {
            getWebView().getmFilePathCallback().onReceiveValue(null);
            x = 0;
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // In landscape the status bar is black and full screen with the navigation bar hidden. In
        // portrait the status bar is black in night mode, or white with dark icons otherwise, and
        // fits system windows. iv_bg is hidden in both cases.
        super.onConfigurationChanged(newConfig);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ImmersionBar.with(this).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).
                        navigationBarDarkIcon(true).fitsSystemWindows(false).fullScreen(true).init();
                iv_bg.setVisibility(View.GONE);
            } else {
                if (ProjectApplication.isInNightMode()) {
                    ImmersionBar.with(this).statusBarColor(R.color.black).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).
                            navigationBarDarkIcon(true).fitsSystemWindows(true).init();
                } else {
                    ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).
                            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fitsSystemWindows(true).init();
                }
                iv_bg.setVisibility(View.GONE);
            }
        }
    }

    public CustomWebView getWebView() {
        return wv_common;
    }

    /**
     * Resets the counter at once but reloads after 500 ms through a Handler bound to the calling
     * thread's looper.
     */
    public void refresh() {
        wv_common.number = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wv_common.reload();
            }
        }, 500);
    }

    // 网页请求选择文件时打开相册，x 防止重复打开
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(OpenPicSelectEvent openPicSelectEvent) {
        // Example: two chooser events arrive before any result; the first finds x at 0, opens the
        // gallery and sets x to 1, and the second only stores its callback.
        if (openPicSelectEvent.getFilePathCallback() != null) {
            mFilePathCallback = openPicSelectEvent.getFilePathCallback();
        }
        if (x == 0) {
            LogUtil.d("接收到打开事件，准备打开相册");
            openPicSelect();
            x++;
        }

    }

    /**
     * Stays at 1 from the first chooser event until onActivityResult, the permission-dialog cancel
     * or a denied permission sets it back to 0.
     */
    private int x = 0;

    /**
     * On Android 11 and above, all-files access is required, and if it is missing the user is sent
     * to the system settings screen with request code 111. Below Android 11 the two storage
     * permissions are requested at run time. Every path that opens the picker asks for a single
     * image with request code 111.
     */
    public void openPicSelect() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                LogUtil.d("开始请求权限");
                MyDialog diadlog = new MyDialog();
                // Confirm opens the settings screen, and its result comes back through
                // onActivityResult; cancel answers the file callback with null and resets x.
                MyDialog.showConfirm(getActivity(), "本程序需要您同意允许访问文件权限来上传图片与视频", "", "确认", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivityForResult(intent, 111);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");
                        getWebView().getmFilePathCallback().onReceiveValue(null);
                        x = 0;
                    }
                });
            } else {
                LogUtil.d("已经获取请求权限，尝试打开");
                //打开选择框
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMedia(new ArrayList<LocalMedia>())
                        .videoMaxSecond(1200)
                        .recordVideoSecond(600)
                        .previewVideo(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(1)
                        .forResult(111);

            }
        } else {
            // RxPermissions emits once for the whole request, and granted is true only if both
            // permissions are given; the checkSelfPermission test then checks both again before
            // the picker opens.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    // 用户已经同意该权限
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        //打开选择框
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMedia(new ArrayList<LocalMedia>())
                                .videoMaxSecond(1200)
                                .recordVideoSecond(600)
                                .previewVideo(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .maxSelectNum(1)
                                .forResult(111);
                    }
                } else {
                    // A denial answers the page's file callback with null and resets x, so the
                    // page can ask again.
                    Toast.makeText(getActivity(), "相册需要此权限~", Toast.LENGTH_SHORT).show();
                    getWebView().getmFilePathCallback().onReceiveValue(null);
                    x = 0;
                }
            });
        }


    }
}
