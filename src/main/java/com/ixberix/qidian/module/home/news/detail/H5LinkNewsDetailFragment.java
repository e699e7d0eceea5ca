/*
 * Shows an external H5 page in a custom web view on a news-detail screen and links it to the
 * presenter of the news detail contract. initView reads the launch arguments, wires the toolbar
 * buttons, configures the web view and its client, and loads outUrl with the status-bar height
 * added as a query parameter; showNewsDetail can later load the news outer link or share link
 * instead. Like, collect and share choices travel from a DetailDialog to the presenter, whose
 * callbacks (setCollectState, setLikeState, share) update this fragment's flags and the open
 * dialog. EventBus events drive reloads, ticket-based sharing, the payment status and the
 * full-screen video container; registration happens in initView and unregistration in onDestroy.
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

/**
 * Implements the internal view of the news detail contract; the comment, picture and error
 * callbacks are left empty here because the page content is drawn by the web view.
 */
public class H5LinkNewsDetailFragment extends BaseFragment implements NewsDetailContract.InternalView {

    /**
     * Address taken from the "outUrl" argument; it is loaded only when non-null and non-empty, and
     * it also decides whether the JavaScript bridge is attached.
     */
    private String outUrl;
    /**
     * Starts as "" when the argument is absent, then is replaced by the detail's share URL; a null
     * value makes both share buttons return without opening a dialog.
     */
    private String shareUrl;
    private ValueCallback<Uri[]> mFilePathCallback = null;
    private ValueCallback<Uri> mFilePathCallbacks = null;
    /**
     * One listener reused for every ShareSDK share started from this fragment.
     */
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    private NewsDetailContract.Presenter mPresenter;
    private RelativeLayout rl_root;
    private RelativeLayout rl_container;
    private FrameLayout mVideoContainer;
    /**
     * Latest like and collect states reported by the presenter; each new DetailDialog is created
     * with them.
     */
    private boolean isLike = false;
    /**
     * Both switches stay true until showNewsDetail sets them from the loaded detail.
     */
    private boolean likeSwitch = true;
    private boolean collectSwitch = true;
    private WebChromeClient.CustomViewCallback mCallBack;
    private NewsDetailBean mDetail;
    private boolean isCollect = false;
    private boolean canLogin = false;
    /**
     * Records which address showNewsDetail loaded, either the outer link or the share link.
     */
    private String url = "";
    private String mHome = "";
    private String mSearch = "";
    /**
     * Starts at 5 and is overwritten by each PayEvent code; onPageFinished passes the current
     * value to the page's payBack function after every load.
     */
    private int payState = 5;
    private CustomWebView wv_common;
    private ImageView iv_back, iv_collect, iv_share, iv_refresh;
    private TextView tv_back;
    private EditText et_url;
    private NormalWebViewClient mWebViewClient;
    private ImageView iv_bg;
    private LinearLayout ll_left, ll_right;
    private ProgressBar pb;
    private int x = 0;
    /**
     * Most recent dialog opened from the toolbar, kept so setCollectState and setLikeState can
     * update it while it is open; the ticket dialog is a local variable, so it does not receive
     * those updates.
     */
    private DetailDialog detailDialog;
    /**
     * initView overwrites this with the "postcard" argument, so a value from setPostCard lasts
     * only if it is set after initView.
     */
    private String postCard;

    public H5LinkNewsDetailFragment() {
        super(R.layout.frg_h_web);
    }

    public void setPostCard(String postCard) {
        this.postCard = postCard;
    }

    /**
     * Returns null until initView has run; onActivityResult reaches the file chooser callback
     * through this getter.
     */
    public CustomWebView getWebView() {
        return wv_common;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetUserChangeEvent(UserChangeEvent ticketEvent) {
        // Reloads the whole page on every user change; wv_common is used without a null check, so
        // the event is expected after initView.
        LogUtil.d("UserChangeEvent pushNativeInfos");
        wv_common.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetTicketEvent(TicketEvent ticketEvent) {
        // Builds the dialog from the event's own URL and texts, not from the presenter's detail,
        // and shares directly through ShareSDK using getParams.
        DetailDialog detailDialog = new DetailDialog(getContext(), ticketEvent.url, postCard, false, false);
        detailDialog.hideMode();
        detailDialog.setListener(new DetailDialog.OnClickShareListener() {
            @Override
            public void onShare(String plat, int shareType) {
                LogUtil.d("click share--" + plat);
                // "like", "collect" and "cancelcollect" are action keys sent to the presenter; any
                // other string is treated as a ShareSDK platform name, and an unknown name yields
                // a null platform, so nothing is shared.
                if (plat.equals("like")) {
                    mPresenter.likeNews();
                } else if (plat.equals("collect")) {
                    mPresenter.addNewsCollection();
                } else if (plat.equals("cancelcollect")) {
                    mPresenter.deleteNewsCollection();
                } else {
                    detailDialog.dismiss();
                    Platform sharePlat = ShareSDK.getPlatform(plat);
                    if (sharePlat != null) {
                        if (plat.equals(WechatMoments.NAME)) {
                            // Moments shares use the moment title and also write it back into the
                            // event's title field.
                            ticketEvent.title = ticketEvent.momentTitle;
                            Platform.ShareParams sp = getParams(plat, ticketEvent.momentTitle, ticketEvent.url, ticketEvent.content, ticketEvent.imagePath);
                            sharePlat.setPlatformActionListener(mShareActionListener);
                            sharePlat.share(sp);
                        } else {
                            Platform.ShareParams sp = getParams(plat, ticketEvent.title, ticketEvent.url, ticketEvent.content, ticketEvent.imagePath);
                            sharePlat.setPlatformActionListener(mShareActionListener);
                            sharePlat.share(sp);
                        }
                    }
                }
            }
        });
        // Copies the page-level like and collect switches onto the ticket dialog before it is
        // shown.
        detailDialog.setLikeSwitch(likeSwitch);
        if (collectSwitch) {
            detailDialog.showCollect();
        } else {
            detailDialog.hideCollect();
        }
        detailDialog.show();
    }

    @Subscribe
    public void onPayEvent(PayEvent payEvent) {
        // No thread mode is given, so this runs on the posting thread; it only stores the code,
        // which reaches the page at the next onPageFinished.
        LogUtil.d("收到支付回调 payEvent =" + payEvent.code);
        payState = payEvent.code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as payState, mDetail
        // and the flags survive the rotations that fullScreen requests.
        setRetainInstance(true);//设置Fragment在系统配置发生变化时保留实例
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before any view setup; onDestroy calls unRegisterEventBus to pair with it.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(getActivity());
        // setFlags(flags, mask) turns hardware acceleration on and, because FLAG_FULLSCREEN is in
        // the mask but not in the flags, turns full-screen mode off.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        postCard = getArguments().getString("postcard");
        // Pauses the app-level audio player, when there is one, before the page starts.
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
        outUrl = getArguments().getString("outUrl");
        // Bundle.getString with a default returns "" for a missing key, so the share buttons work
        // before any detail arrives.
        shareUrl = getArguments().getString("shareUrl", "");
        // Statistics labels passed through to every SmcicUtil call below.
        mHome = getArguments().getString("staticsHome");
        mSearch = getArguments().getString("staticsSearch");
        pb = (ProgressBar) findViewById(R.id.pb);
        // The progress bar is transparent and hidden, and no code here shows it again.
        pb.setBackgroundColor(0);
        pb.setVisibility(View.GONE);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_back = (TextView) findViewById(R.id.tv_back);
        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        // The left area opens the same share dialog as iv_share.
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareUrl == null) {
                    return;
                }
                detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                // The dialog gets "" as news id when no detail has loaded yet or the detail has no
                // id.
                if (mDetail != null){
                    detailDialog.setNewsId(mDetail.getId() != null ? mDetail.getId() : "");
                }else {
                    detailDialog.setNewsId("");
                }
                detailDialog.hideMode();
                detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                    @Override
                    public void onShare(String plat, int shareType) {
                        LogUtil.d("click share--" + plat);
                        if (plat.equals("like")) {
                            mPresenter.likeNews();
                        } else if (plat.equals("collect")) {
                            mPresenter.addNewsCollection();
                        } else if (plat.equals("cancelcollect")) {
                            mPresenter.deleteNewsCollection();
                        } else {
                            // Platform shares dismiss the dialog first, then ask the presenter for
                            // share content; the presenter answers through share().
                            detailDialog.dismiss();
                            mPresenter.getShareContent(plat, shareType);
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
            }
        });
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        // The right area closes the whole hosting activity.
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
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back through web history only; onPageFinished shows this label only when
                // there is history to go back to.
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
            public void onClick(View v) {
                // The selected state mirrors setCollectState, so a tap removes or adds the
                // collection and the presenter reports the new state back.
                if (iv_collect.isSelected()) {
                    mPresenter.deleteNewsCollection();
                } else {
                    mPresenter.addNewsCollection();
                }
            }
        });
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareUrl == null) {
                    return;
                }
                detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                if (mDetail != null){
                    detailDialog.setNewsId(mDetail.getId() != null ? mDetail.getId() : "");
                }else {
                    detailDialog.setNewsId("");
                }
                detailDialog.hideMode();
                detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                    @Override
                    public void onShare(String plat, int shareType) {
                        LogUtil.d("click share--" + plat);
                        if (plat.equals("like")) {
                            mPresenter.likeNews();
                        } else if (plat.equals("collect")) {
                            mPresenter.addNewsCollection();
                        } else if (plat.equals("cancelcollect")) {
                            mPresenter.deleteNewsCollection();
                        } else {
                            detailDialog.dismiss();
                            mPresenter.getShareContent(plat, shareType);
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
        // Clearing with true also removes disk-cached files, so every open fetches the page
        // afresh.
        wv_common.clearCache(true);
        wv_common.setActivity(getActivity());
        JavaScriptUtil javaScriptUtil = new JavaScriptUtil(getContext(), getActivity(), this);
        javaScriptUtil.setWebView(wv_common);
        // The "webNews" bridge is added only when outUrl passes the whitelist host check; other
        // pages get only what addJavaScript sets up.
        if (JavaScriptUtil.isQiDianOpenUserWhiteHost(outUrl)) {
            wv_common.addJavascriptInterface(javaScriptUtil, "webNews");
        }

        wv_common.addJavaScript();
        wv_common.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wv_common.getSettings().setJavaScriptEnabled(true);
        wv_common.getSettings().setSupportMultipleWindows(false);
        // Mixed content is first always allowed, then on API 24 and above it is replaced by
        // compatibility mode; below 24 the always-allow setting stays.
        wv_common.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //兼容https和http
        if (Build.VERSION.SDK_INT >= 24) {
            wv_common.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//兼容https和http
        }
        // Remote web debugging follows the app's debuggable flag, so it is on only in debuggable
        // builds.
        CustomWebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        wv_common.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            wv_common.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }
        // Routes each navigation by scheme: payment schemes and other app schemes go to external
        // apps, and http(s) addresses stay in the web view.
        mWebViewClient = new NormalWebViewClient(wv_common) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("s = " + url);
                // Both forms are handed to an external app through ACTION_VIEW when it is
                // installed; returning true in either case keeps the web view from loading the URL
                // itself.
                if (url.startsWith("weixin://") || url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")){
                    LogUtil.d("跳转微信");
                    if (MyAppUtils.isWeiXinInstalled(getContext())) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("请安装微信后重试");
                    }
                    return true;
                }else if (url.startsWith("alipays://") || url.startsWith("alipay://")){
                    LogUtil.d("跳转支付宝");
                    if (MyAppUtils.isAlipayInstalled(getContext())) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        ToastUtil.showToast("请安装支付宝后重试");
                    }
                    return true;
                }else if (url.startsWith("http")){
                    return super.shouldOverrideUrlLoading(view, url);
                }else {
                    LogUtil.d("跳转第三方应用");
                    // For every other scheme, MyAppUtils.isDouyinInstalled is given the url to
                    // decide whether to launch it; if not launched, a toast names the app to
                    // install based on the scheme.
                    if (MyAppUtils.isDouyinInstalled(getContext(),url)){
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        getActivity().finish();
                    }else if (url.startsWith("upwallet://")){
                        ToastUtil.showToast("请安装云闪付APP后重试");
                    }else if (url.startsWith("alipays://") || url.startsWith("alipay://")){
                        ToastUtil.showToast("请安装支付宝APP后重试");
                    }else {
                        ToastUtil.showToast("请安装应用后重试");
                    }
                    return true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Logs the page's current URL, not the requested one, and defers the decision to
                // the base client.
                LogUtil.d("s = " + view.getUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (wv_common != null) {
                    // Runs javascript:payBack with the stored code after each finished load; for
                    // example, after a PayEvent with code 0 the next page gets payBack(0).
                    wv_common.loadUrl("javascript:payBack(" + payState + ")");
                }
                // Keeps the back label in step with the web history after every load.
                if (view.canGoBack()) {
                    tv_back.setVisibility(View.VISIBLE);
                } else {
                    tv_back.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error is cancelled, so a page with a certificate error is not loaded.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        };
        wv_common.setWebViewClient(mWebViewClient);
        //自动播放
        if (Build.VERSION.SDK_INT >= 17) {
            // Lets media start without a user gesture on API 17 and above.
            wv_common.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        wv_common.setEnabled(true);
        if (null != outUrl && outUrl.length() > 0) {
            if (outUrl.contains("?")) {
                wv_common.loadUrl(outUrl + "&STATUS_BAR_HEIGHT=" + Constants.STATUS_BAR_HEIGHT);
            } else {
                wv_common.loadUrl(outUrl + "?STATUS_BAR_HEIGHT=" + Constants.STATUS_BAR_HEIGHT);
            }
        }
    }

    @Subscribe
    public void onShowEvent(ShowVideoEvent showVideoEvent) {
        LogUtil.d("online detail 屏幕变化");
        // For a horizontal video (isVerticalVideo 0), the orientation toggles on both the show and
        // the hide event, so a show then a hide brings the screen back to where it was.
        if (mDetail != null && mDetail.getIsVerticalVideo() == 0) { //横屏视频自动切换横屏
            fullScreen();
        }
        if (showVideoEvent.show) {
            LogUtil.d("设置横屏");
            // Keeps the web view's callback so the hide branch can tell it the custom view has
            // gone.
            mCallBack = showVideoEvent.normalcustomViewCallback;
            rl_root.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            // The video view replaces the whole page layout until a hide event arrives.
            mVideoContainer.addView(showVideoEvent.view);
        } else {
            if (mCallBack != null) {
                mCallBack.onCustomViewHidden();
            }
            rl_root.setVisibility(View.VISIBLE);
            // Removes the video view and restores the page layout after the callback has been
            // told.
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);
        }
    }

    private void fullScreen() {
        // Flips the orientation: portrait asks for landscape, and any other orientation asks for
        // portrait.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        // Views are cleared and the web view's history, cache and video are released before
        // unregistering and calling super.
        rl_container.removeAllViews();
        if (wv_common != null) {
            wv_common.clearHistory();
            wv_common.clearCache(true);
            wv_common.releaseVideo();
            // Resets the shared NOW_PLAY marker to "" as this page's video is released.
            Constants.NOW_PLAY = "";
        }
        unRegisterEventBus();
        super.onDestroy();
    }

    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {
        // The button listeners call mPresenter without a null check, so they rely on a presenter
        // being bound while the fragment is visible.
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Subscribe
    public void onRefeshEvent(RefreshEvent refreshEvent) {
        if (wv_common != null) {
            // Resets the web view's counter and reloads at once, unlike refresh, which waits 500
            // ms.
            wv_common.number = 0;
            wv_common.reload();
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showSubmitFail() {

    }

    @Override
    public void toPic(int position, String newsId) {

    }

    @Override
    public void showNewsDetail(NewsDetailBean detailBean, boolean isLoadMore) {
        // Takes the share URL and both switches from the detail; collectSwitch is true only when
        // the detail's value is exactly 1.
        shareUrl = detailBean.getShareUrl();
        likeSwitch = detailBean.LikeSwitch();
        collectSwitch = detailBean.getmCollectSwitch() == 1 ? true : false;
        this.mDetail = detailBean;
        // Records detail statistics with the search and home labels before any URL is loaded.
        SmcicUtil.detailStatics(detailBean, mSearch, mHome);

        // Prefers the non-empty outer link and falls back to the share URL; the client and the web
        // view get the same address, and isLoadMore does not change this.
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

    @Override
    public void showPics(String id, List<String> pics) {

    }

    @Override
    public void RefreshComment(List beans) {

    }

    @Override
    public void replaceComment(String id) {

    }

    @Override
    public void setCollectState(boolean flag) {
        // Icon, selected state, flag and any open dialog are updated together so the next tap and
        // the next dialog see the same state.
        iv_collect.setSelected(flag);
        iv_collect.setImageResource(flag ? R.mipmap.common_news_collected : R.mipmap.common_news_collect);
        isCollect = flag;
        if (detailDialog != null) {
            detailDialog.setCollect(flag);
            detailDialog.setCollectState(flag);
        }
        if (mDetail != null) {
            SmcicUtil.detailCollect(mDetail.getId(), mDetail.getTitle(), mHome, flag);
        }
    }

    /**
     * The String overload does nothing; the int overload below handles like state.
     */
    @Override
    public void setLikeState(boolean flag, boolean likeSwitch, String num) {

    }

    @Override
    public void setLikeState(boolean flag, boolean likeSwitch, int likeCount) {
        // The likeSwitch parameter shadows the field and only reaches the open dialog, so later
        // dialogs still use the value set by showNewsDetail.
        isLike = flag;
        if (detailDialog != null) {
            detailDialog.setLike(flag);
            detailDialog.setLikeState(flag);
            detailDialog.setLikeSwitch(likeSwitch);
        }
        if (mDetail != null) {
            SmcicUtil.detailSupport(mDetail.getId(), mDetail.getTitle(), mHome, "图文", flag, mDetail.getIsOriginal());
        }
    }

    @Override
    public void setCommentLikeState(String id, String str) {

    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void share(String plat, NewsDetailBean newsDetailBean, int type) {
        // An unknown platform name gives null and nothing happens; otherwise the postcard is
        // stamped onto the bean before share info is built.
        Platform sharePlat = ShareSDK.getPlatform(plat);
        if (sharePlat != null) {
            newsDetailBean.setPostcard(postCard);
            // Two statistics events are sent, a click and a share with platform and original flag,
            // before the share starts.
            SmcicUtil.detailShareClick(newsDetailBean.getId(), newsDetailBean.getTitle(), mHome);
            SmcicUtil.detailShare(newsDetailBean.getId(), newsDetailBean.getTitle(), mHome, plat, newsDetailBean.getIsOriginal());
            Platform.ShareParams sp = newsDetailBean.getShareInfo(plat, type);
            sharePlat.setPlatformActionListener(mShareActionListener);
            sharePlat.share(sp);
        }
    }

    private String mImagePath;
    RxPermissions rxPermissions;

    /**
     * imagePath must be non-null because isEmpty is called on it; an empty path uses the Weibo
     * default picture for Weibo and the common default picture for other platforms.
     */
    public Platform.ShareParams getParams(String plat, String title, String shareUrl, String content, String imagePath) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        if (TextUtils.equals(plat, SinaWeibo.NAME)) {
            sp.setText(content);
            if (!imagePath.isEmpty()) {
                sp.setImageUrl(imagePath);
            } else {
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            }
        } else {
            sp.setText(content);
            if (!imagePath.isEmpty()) {
                sp.setImageUrl(imagePath);
            } else {
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
            }
        }
        LogUtil.d("share =" + shareUrl);
        // The same address serves as the share link and the title link, and the share is always
        // sent as a web page.
        sp.setUrl(shareUrl);
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setShareType(Platform.SHARE_WEBPAGE);
        return sp;
    }


    @Override
    public void onResume() {
        LogUtil.d("on Resume");
        // Resumes the web view and its JavaScript timers, then fires a 'foreground' window event
        // the page can listen for, before calling super.
        if (wv_common != null) {
            wv_common.onResume();
            wv_common.resumeTimers();
            wv_common.evaluateJavascript("window.dispatchEvent(new Event('foreground'))", null);
            wv_common.number = 0;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("on Pause");
        if (wv_common != null) {
            // Pauses the custom player only when it is prepared, then fires a 'background' window
            // event in the page.
            if (wv_common.getplayer() != null && wv_common.getplayer().isPrepared()) {
                wv_common.getplayer().pause();
            }
            wv_common.evaluateJavascript("window.dispatchEvent(new Event('background'))", null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("requestCode = " + requestCode);
        // The three chooser request codes on API 21 and above turn the picked media paths into a
        // Uri array for the web view's file callback; for example, one picked path gives an array
        // of length 1.
        if ((requestCode == Constants.FILE_CHOOSER_RESULT_VIDEO || requestCode == Constants.FILE_CHOOSER_RESULT_PIC || requestCode == Constants.FILE_CHOOSER_RESULT_CODE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            LogUtil.d("localMedias =" + localMedias.size());
            if (localMedias != null && localMedias.size() > 0) {
                Uri[] uris = new Uri[localMedias.size()];
                for (int i = 0; i < localMedias.size(); i++) {
                    uris[i] = Uri.parse(localMedias.get(i).getPath());
                    LogUtil.d("localMedias =" + localMedias.get(i).getPath());
                }
                getWebView().getmFilePathCallback().onReceiveValue(uris);
            } else {
                // An empty selection answers the pending chooser with null.
                getWebView().getmFilePathCallback().onReceiveValue(null);
            }
            x = 0;
        } else {
            // Any other request code also answers the chooser callback with null, including
            // returns from other activities.
            getWebView().getmFilePathCallback().onReceiveValue(null);
            x = 0;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //创建沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Landscape gets a black full-screen bar with the navigation bar hidden; portrait
            // keeps the system-window fit and picks black or white status bars by night mode.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //切换为横屏
                ImmersionBar.with(this)
                        .statusBarColor(R.color.black)
                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                        .navigationBarDarkIcon(true)
                        .fitsSystemWindows(false)
                        .fullScreen(true)
                        .init();
                // The background image is hidden in both orientations.
                iv_bg.setVisibility(View.GONE);
            } else {
                if (ProjectApplication.isInNightMode()) {
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.black)
                            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                            .navigationBarDarkIcon(true)
                            .fitsSystemWindows(true)
                            .init();
                } else {
                    ImmersionBar.with(this)
                            .statusBarDarkFont(true)
                            .statusBarColor(R.color.white)
                            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                            .fitsSystemWindows(true)
                            .init();
                }
                iv_bg.setVisibility(View.GONE);
            }
        }
    }

    public void refresh() {
        // Resets the web view counter now and reloads after 500 ms on a Handler bound to the
        // calling thread's looper.
        wv_common.number = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wv_common.reload();
            }
        }, 500);
    }

    /**
     * Opens an image picker for the page's file input, first making sure storage access has been
     * granted for the running API level.
     */
    public void openPicSelect(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, all-files access is required; without it, a confirm dialog
            // leads to the system settings screen.
            if (!Environment.isExternalStorageManager()) {
                LogUtil.d("开始请求权限");
                new MyDialog();
                MyDialog.showConfirm(getActivity(), "本程序需要您同意允许访问文件权限来上传图片与视频", "", "确认", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        // The settings screen is opened with the chooser request code, so
                        // returning from it arrives in onActivityResult like a picker result.
                        startActivityForResult(intent, Constants.FILE_CHOOSER_RESULT_CODE);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ToastUtil.showToast("请授权访问图片与视频，否则无法上传成功");
                    }
                });
            } else {
                LogUtil.d("已经获取请求权限，尝试打开");
                // Images only; the video limits are set but do not apply, and maxSelectNum(1)
                // allows at most one item even in multiple mode.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMedia(new ArrayList<>())
                        .videoMaxSecond(1200)
                        .recordVideoSecond(600)
                        .previewVideo(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(1)
                        .forResult(Constants.FILE_CHOOSER_RESULT_CODE);
            }
        } else {
            // Below API 30 both storage permissions are requested together through RxPermissions.
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            // Both permissions are checked again after the grant, and if either is
                            // still denied the method returns without opening the picker.
                            if (ActivityCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                    || ActivityCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                                return;
                            }
                            PictureSelector.create(this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMedia(new ArrayList<>())
                                    .videoMaxSecond(1200)
                                    .recordVideoSecond(600)
                                    .previewVideo(true)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .maxSelectNum(1)
                                    .forResult(Constants.FILE_CHOOSER_RESULT_CODE);
                        } else {
                            // A toast asks for the permission when the request is denied.
                            Toast.makeText(getActivity(), "相册需要此权限~", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
