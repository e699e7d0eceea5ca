/*
 * Shows an external news page in a CustomWebView and serves as the InternalView of the news-detail
 * presenter. initView wires the toolbar buttons, the JavaScript bridge and both WebView clients,
 * then asks the presenter for the detail. showNewsDetail loads the out-url, or the share url when
 * there is none, and caches the share url and like/collect switches that the share dialogs and
 * state callbacks read later. EventBus delivers user changes (pushed into the page through
 * pushNativeInfos), ticket shares, reloads and fullscreen video events; it is registered in
 * initView and unregistered in onDestroy. File choosers opened by the page are started with
 * request code 111, and their stored callbacks are completed in onActivityResult.
 */
package com.ixberix.qidian.module.home.news.detail;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.TicketEvent;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.bean.UserChangeEvent;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.RefreshEvent;
import com.ixberix.qidian.eventbus.ShowVideoEvent;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.util.MyAppUtils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.NormalWebViewChromeClient;
import com.ixberix.qidian.widget.NormalWebViewClient;
import com.ixberix.qidian.widget.video.CustomWebView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import java.util.List;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExternalLinkNewsDetailFragmentBak extends BaseFragment implements NewsDetailContract.InternalView {

    private ProgressBar pb;
    private CustomWebView wv_common;
    private ImageView iv_back;
    private TextView tv_back;
    private ImageView iv_share;
    private ImageView iv_collect;
    private ImageView iv_refresh;
    private RelativeLayout rl_container;
    private RelativeLayout rl_root;
    private FrameLayout mVideoContainer;
    /**
     * Multi-file callback from onOpen(intent, callback); onActivityResult delivers the picked Uris
     * to it on Lollipop and later, then clears it.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;
    /**
     * Single-Uri callback stored by the openFileChooser overloads; onActivityResult only passes it
     * null.
     */
    private ValueCallback<Uri> mFilePathCallbacks = null;
    private NewsDetailContract.Presenter mPresenter;
    /**
     * One listener instance is attached to every platform before share(), both for ticket shares
     * and for presenter-driven shares.
     */
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    /**
     * Holds only the dialog opened by the share button, so setCollectState and setLikeState can
     * update it while it is open; the ticket dialog is a separate local.
     */
    private DetailDialog detailDialog;
    /**
     * Passed into the share dialog as its initial like state; setLikeState keeps it current.
     */
    private boolean isLike = false;
    /**
     * Defaults allow like and collect until showNewsDetail replaces them with the server's
     * switches.
     */
    private boolean likeSwitch = true;
    private boolean collectSwitch = true;
    private boolean isCollect = false;
    /**
     * Read from the "postcard" argument in initView; shares attach it to the bean or pass it to
     * DetailDialog.
     */
    private String postCard;
    /**
     * Stays null until showNewsDetail runs, so the share button does nothing before the detail
     * arrives.
     */
    private String shareUrl;
    private String mImagePath;
    private boolean canLogin = false;
    /**
     * Last url handed to loadUrl in showNewsDetail; kept for logging.
     */
    private String url = "";
    /**
     * A value set here before initView is replaced by the "postcard" argument there.
     */
    public void setPostCard(String postCard) {
        this.postCard = postCard;
    }

    /**
     * BaseFragment inflates frg_web; the views are looked up later in initView.
     */
    public ExternalLinkNewsDetailFragmentBak() {
        super(R.layout.frg_web);
    }

    /**
     * Returns null until initView has run, because the WebView is looked up there.
     */
    public CustomWebView getWebView() {
        return wv_common;
    }

    /**
     * Runs on the main thread because it calls loadUrl on the WebView. Builds a query-only Uri and
     * hands its string to the page's pushNativeInfos function.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetUserChangeEvent(UserChangeEvent ticketEvent) {
        LogUtil.d("UserChangeEvent");
        UserBean user = ProjectApplication.getCurrentUser();
        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("userAgent", "qidianxinwen_android");
        builder.appendQueryParameter("version", ProjectApplication.getVersion());
        // Account fields, including token and password, go only to pages whose host passes the
        // whitelist check; other pages and logged-out users get loginState 0 plus the two device
        // ids.
        if (user != null && isOwnPage()) {
            builder.appendQueryParameter("loginState", "1");
            builder.appendQueryParameter("email", user.getEmail());
            builder.appendQueryParameter("userIcon", user.getFacePicurl());
            builder.appendQueryParameter("userId", user.getUserId() + "");
            builder.appendQueryParameter("password", user.getPassWord());
            builder.appendQueryParameter("phoneNum", user.getPhoneNum());
            builder.appendQueryParameter("nickName", user.getNickName());
            builder.appendQueryParameter("sex", String.valueOf(user.getSex()));
            builder.appendQueryParameter("userName", user.getUserName());
            builder.appendQueryParameter("uid", user.getUid());
            builder.appendQueryParameter("token", user.getToken());
            builder.appendQueryParameter("tokenId", user.getTokenId());
            builder.appendQueryParameter("deviceId", ProjectApplication.getAppDeviceId());
            builder.appendQueryParameter("imeiId", ProjectApplication.getInstance().getUUid());
        } else {
            builder.appendQueryParameter("loginState", "0");
            builder.appendQueryParameter("deviceId", ProjectApplication.getAppDeviceId());
            builder.appendQueryParameter("imeiId", ProjectApplication.getInstance().getUUid());
        }
        Uri uri = builder.build();
        // 单引号不会被 Uri 编码，需转义以免跳出 JS 字符串
        getWebView().loadUrl("javascript:pushNativeInfos('" + uri.toString().replace("'", "%27") + "')");
    }

    /**
     * False before the WebView exists or when the current url's host fails JavaScriptUtil's
     * whitelist check.
     */
    private boolean isOwnPage() {
        return wv_common != null && JavaScriptUtil.isQiDianOpenUserWhiteHost(wv_common.getUrl());
    }

    /**
     * Shares content that the page supplies in the event rather than presenter data, so the dialog
     * opens with collect and like both false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetTicketEvent(TicketEvent ticketEvent) {
        // This local dialog shadows the detailDialog field, so later like/collect state updates do
        // not reach it.
        final DetailDialog detailDialog = new DetailDialog(getContext(), ticketEvent.url, postCard, false, false);
        detailDialog.hideMode();
        detailDialog.setListener(new DetailDialog.OnClickShareListener() {

            @Override
            public void onShare(String platName, int type) {
                LogUtil.d("click share--" + platName);
                // The keywords "like", "collect" and "cancelcollect" go to the presenter and leave
                // the dialog open; any other name is treated as a ShareSDK platform name, and
                // unknown names are ignored.
                if (platName.equals("like")) {
                    mPresenter.likeNews();
                } else if (platName.equals("collect")) {
                    mPresenter.addNewsCollection();
                } else if (platName.equals("cancelcollect")) {
                    mPresenter.deleteNewsCollection();
                } else {
                    detailDialog.dismiss();
                    Platform platform = ShareSDK.getPlatform(platName);
                    if (platform != null) {
                        if (platName.equals(WechatMoments.NAME)) {
                            // For WechatMoments the event's title is overwritten with momentTitle,
                            // so the moments title is used for this share and stays on the event
                            // object.
                            ticketEvent.title = ticketEvent.momentTitle;
                            Platform.ShareParams params = getParams(platName, ticketEvent.momentTitle, ticketEvent.url, ticketEvent.content, ticketEvent.imagePath);
                            platform.setPlatformActionListener(mShareActionListener);
                            platform.share(params);
                        } else {
                            Platform.ShareParams params = getParams(platName, ticketEvent.title, ticketEvent.url, ticketEvent.content, ticketEvent.imagePath);
                            platform.setPlatformActionListener(mShareActionListener);
                            platform.share(params);
                        }
                    }
                }
            }
        });
        // Uses the switches from the last showNewsDetail, or the defaults if the detail has not
        // arrived.
        detailDialog.setLikeSwitch(likeSwitch);
        if (collectSwitch) {
            detailDialog.showCollect();
        } else {
            detailDialog.hideCollect();
        }
        detailDialog.show();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before anything else; onDestroy unregisters, so every event handler here is
        // live only between those two calls.
        EventBus.getDefault().register(this);
        postCard = getArguments().getString("postcard");
        // Any playing app audio is paused while the web page is shown.
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
        getArguments().getString("outUrl");
        // Statistics keys passed to every SmcicUtil call; they stay empty strings when the
        // arguments lack them.
        mHome = getArguments().getString("staticsHome");
        mSearch = getArguments().getString("staticsSearch");

        pb = (ProgressBar) findViewById(R.id.pb);
        // A color of 0 makes the progress bar's background fully transparent.
        pb.setBackgroundColor(0);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_back = (TextView) findViewById(R.id.tv_back);
        rl_container = (RelativeLayout) findViewById(R.id.rl_container);
        mVideoContainer = (FrameLayout) findViewById(R.id.flVideoContainer);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        // The image button closes the whole host activity, while the text button below steps back
        // through the WebView history.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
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
        // The button's selected state, kept by setCollectState, decides whether this click removes
        // or adds the collection.
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_collect.isSelected()) {
                    mPresenter.deleteNewsCollection();
                } else {
                    mPresenter.addNewsCollection();
                }
            }
        });
        iv_share = ((ImageView) findViewById(R.id.iv_share));
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is stored in the field so that collect and like results from the
                // presenter can update it while it is showing.
                if (null != shareUrl) {
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platName, int type) {
                            LogUtil.d("click share--" + platName);
                            if (platName.equals("like")) {
                                mPresenter.likeNews();
                            } else if (platName.equals("collect")) {
                                mPresenter.addNewsCollection();
                            } else if (platName.equals("cancelcollect")) {
                                mPresenter.deleteNewsCollection();
                            } else {
                                detailDialog.dismiss();
                                // Platform shares go through the presenter, which fetches share
                                // content and comes back through share().
                                mPresenter.getShareContent(platName, type);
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
            }
        });
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新事件
                refresh();
            }
        });

        wv_common = (CustomWebView) findViewById(R.id.wv_common);
        // Clears the WebView cache, including disk files, every time the view is created.
        wv_common.clearCache(true);
        JavaScriptUtil obj = new JavaScriptUtil(getContext(), getActivity());
        obj.setWebView(wv_common);
        // Exposes the JavaScriptUtil object to page scripts under the name webNews; JavaScript is
        // enabled just below.
        wv_common.addJavascriptInterface(obj, "webNews");

        wv_common.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wv_common.getSettings().setJavaScriptEnabled(true);
        wv_common.getSettings().setSupportMultipleWindows(false);
        // Always-allow is set for every version, then replaced with compatibility mode on API 24
        // and above, so only older versions keep always-allow.
        wv_common.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        if (Build.VERSION.SDK_INT >= 24) {
            wv_common.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Remote debugging of page contents is turned on only when the app is built with the
        // debuggable flag.
        CustomWebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        if (Build.VERSION.SDK_INT >= 16) {
            wv_common.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }
        wv_common.setWebChromeClient(new NormalWebViewChromeClient() {
            @Override
            public void onProgress(int progress) {
                // At 100 the bar becomes GONE; later progress shows it again only from the
                // INVISIBLE state, so once GONE it stays hidden here.
                if (progress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == pb.getVisibility()) {
                        pb.setVisibility(View.VISIBLE);
                    }
                    pb.setProgress(progress);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mFilePathCallbacks = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), 111);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                mFilePathCallbacks = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), 111);
            }

            @Override
            public void onOpen(Intent intent) {
                // No callback is stored for this variant; the result is still routed through
                // onActivityResult under request code 111.
                startActivityForResult(Intent.createChooser(intent, "File Browser"), 111);
            }

            @Override
            public void onOpen(Intent intent, ValueCallback<Uri[]> filePathCallback) {
                // The page's intent is started directly with no chooser, and the array callback is
                // kept for onActivityResult.
                mFilePathCallback = filePathCallback;
                startActivityForResult(intent, 111);
            }

            @Override
            public void onGetImagePath(String imagePath) {
                mImagePath = imagePath;
            }

        });

        // Kept in a field because showNewsDetail calls setUrl on it before loading.
        mWebViewClient = new NormalWebViewClient(wv_common) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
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

                // http and https urls go to NormalWebViewClient; every other scheme is consumed
                // here. It is launched and the activity finished when isDouyinInstalled accepts
                // the url, and otherwise a toast is chosen by scheme.
                if (s.startsWith("http")) {
                    return super.shouldOverrideUrlLoading(webView, s);
                } else {
                    LogUtil.d("跳转第三方应用");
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
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }



            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
            }

            // The history button is shown only when the WebView can go back, re-checked after
            // every page load.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (webView.canGoBack()) {
                    tv_back.setVisibility(View.VISIBLE);
                } else {
                    tv_back.setVisibility(View.GONE);
                }
            }

            // Logs the WebView's current url rather than the requested one, then defers entirely
            // to NormalWebViewClient.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                LogUtil.d("s = " + webView.getUrl());
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        };
        wv_common.setWebViewClient(mWebViewClient);

        //允许媒体无需用户手势自动播放
        if (Build.VERSION.SDK_INT >= 17) {
            wv_common.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // Called last because showNewsDetail uses mWebViewClient and wv_common without null
        // checks, so both must be set first; bindPresenter must also have run before initView.
        mPresenter.getNewsDetail();
        wv_common.setEnabled(true);
    }

    NormalWebViewClient mWebViewClient;

    /**
     * Set by showNewsDetail; used for statistics and to decide whether the video event rotates the
     * screen.
     */
    private NewsDetailBean mDetail;

    /**
     * Taken from the show event and told the custom view was hidden when the hide event arrives.
     */
    private IX5WebChromeClient.CustomViewCallback mCallBack;

    /**
     * Subscribes with the default posting thread and touches views, so it depends on the event
     * being posted from the main thread.
     */
    @Subscribe
    public void onShowEvent(ShowVideoEvent showVideoEvent) {
        LogUtil.d("屏幕变化");
        // Rotation toggles on both show and hide for horizontal videos (isVerticalVideo 0). A
        // portrait screen goes landscape on show and back to portrait on hide.
        if (mDetail != null && mDetail.getIsVerticalVideo() == 0) {
            //横向视频屏幕要转屏
            fullScreen();
        }
        // Showing hides the page layout and puts the player view into the video container; hiding
        // reverses this and empties the container.
        if (showVideoEvent.show) {
            LogUtil.d("设置横屏");
            mCallBack = showVideoEvent.customViewCallback;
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

    /**
     * Toggles on the current configuration rather than on the event: portrait requests landscape,
     * and any other orientation requests portrait.
     */
    private void fullScreen() {
        int orientation = getActivity().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here balances the register call in initView, so no events reach the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        rl_container.removeAllViews();
        super.onDestroy();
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
     * Reloads at once, unlike refresh(), which waits 500 ms; the null check covers events that
     * arrive before initView.
     */
    @Subscribe
    public void onRefeshEvent(RefreshEvent event) {
        if (wv_common != null) {
            wv_common.reload();
        }
    }

    /**
     * Statistics keys; initView replaces them with the "staticsHome" and "staticsSearch"
     * arguments.
     */
    private String mHome = "";
    private String mSearch = "";

    @Override
    public void showNewsDetail(NewsDetailBean detailBean, boolean isLoadMore) {
        // Caches the share url and switches first, so the share button and dialogs work even if no
        // load happens below.
        shareUrl = detailBean.getShareUrl();
        likeSwitch = detailBean.LikeSwitch();
        // Collect is shown only when the server flag equals 1; any other value hides it.
        collectSwitch = detailBean.getmCollectSwitch() == 1;
        mDetail = detailBean;
        SmcicUtil.detailStatics(detailBean, mSearch, mHome);
        String outurl = "";
        // A non-empty out-url wins. For example, with an out-url of "" the share url is loaded
        // instead, and the web client is given the same url before loading.
        if (detailBean.getNewsOuturl() != null && detailBean.getNewsOuturl().length() > 0) {
            mWebViewClient.setUrl(detailBean.getNewsOuturl());
            if (wv_common != null) {
                outurl = detailBean.getNewsOuturl();
                url = outurl;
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
     * Picture and comment callbacks from the shared contract have no effect in this web-only view.
     */
    @Override
    public void showPics(String title, List<String> imgUrlLists) {

    }


    @Override
    public void replaceComment(String id) {
    }

    @Override
    public void setCommentLikeState(String id, String num) {

    }

    @Override
    public void toPic(int position, String newsId) {

    }

    @Override
    public void RefreshComment(List comments) {

    }

    /**
     * Keeps the icon, the selected flag read by the collect button, the isCollect flag for new
     * dialogs and any open share dialog in step, then records the change in statistics.
     */
    @Override
    public void setCollectState(boolean collected) {
        iv_collect.setSelected(collected);
        iv_collect.setImageResource(collected ? R.mipmap.common_news_collected : R.mipmap.common_news_collect);
        isCollect = collected;
        if (detailDialog != null) {
            detailDialog.setCollect(collected);
            detailDialog.setCollectState(collected);
        }
        if (mDetail != null)
            SmcicUtil.detailCollect(mDetail.getId(), mDetail.getTitle(), mHome, collected);

    }

    /**
     * Updates isLike for later dialogs and pushes the like state and switch into an open share
     * dialog; the switch is not stored in the likeSwitch field.
     */
    @Override
    public void setLikeState(boolean liked, boolean likeSwitch, int num) {
        isLike = liked;
        if (detailDialog != null) {
            detailDialog.setLike(liked);
            detailDialog.setLikeState(liked);
            detailDialog.setLikeSwitch(likeSwitch);
        }
        if (mDetail != null)
            SmcicUtil.detailSupport(mDetail.getId(), mDetail.getTitle(), mHome, "图文", liked, mDetail.getIsOriginal());
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    /**
     * The overload with a text count is ignored here; only the int version updates state.
     */
    @Override
    public void setLikeState(boolean liked, boolean likeSwitch, String num) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showSubmitFail() {

    }

    /**
     * Presenter callback after getShareContent; the postcard is attached to the bean before
     * getShareInfo builds the parameters, and both statistics events fire only when the platform
     * exists.
     */
    @Override
    public void share(String plat, NewsDetailBean newsDetailBean, int shareType) {
        Platform platform = ShareSDK.getPlatform(plat);
        if (platform != null) {
            newsDetailBean.setPostcard(postCard);
            SmcicUtil.detailShareClick(newsDetailBean.getId(), newsDetailBean.getTitle(), mHome);
            SmcicUtil.detailShare(newsDetailBean.getId(), newsDetailBean.getTitle(), mHome, plat, newsDetailBean.getIsOriginal());
            Platform.ShareParams params = newsDetailBean.getShareInfo(plat, shareType);
            platform.setPlatformActionListener(mShareActionListener);
            platform.share(params);
        }
    }


    /**
     * Builds a webpage share whose url and title url are both the share url. An empty image path
     * falls back to a per-platform default picture, so the path must not be null.
     */
    public Platform.ShareParams getParams(String plat, String mTitle, String mShareUrl, String Content, String mImagePath) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(mTitle);
        if (TextUtils.equals(plat, SinaWeibo.NAME)) {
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
     * Resumes the WebView and its JavaScript timers before super, then dispatches a 'foreground'
     * window event that the page can listen for.
     */
    @Override
    public void onResume() {
        LogUtil.d("on Resume");
        if (wv_common != null) {
            wv_common.onResume();
            wv_common.resumeTimers();
            wv_common.evaluateJavascript("window.dispatchEvent(new Event('foreground'))", null);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Only notifies the page with a 'background' event; the WebView itself is not paused here.
        super.onPause();
        if (wv_common != null) {
            wv_common.evaluateJavascript("window.dispatchEvent(new Event('background'))", null);
        }
    }

    /**
     * Requests 111, 112 and 113 are handled alike. On Lollipop and later, parseResult turns the
     * result code and intent into the Uri array for the page, and older versions receive null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtil.d("requestCode = " + requestCode);
        switch (requestCode) {
            case 111:
            case 112:
            case 113:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    mFilePathCallback = null;
                } else {
                    mFilePathCallbacks.onReceiveValue(null);
                }
                break;

            default:
                mFilePathCallbacks.onReceiveValue(null);
                break;
        }

    }

    /**
     * On Lollipop and later, landscape uses a black, fullscreen ImmersionBar with the navigation
     * bar hidden; portrait restores status bar fitting with black or white bars depending on night
     * mode.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ImmersionBar.with(this).
                        statusBarColor(R.color.black).
                        hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).
                        navigationBarDarkIcon(true).
                        fitsSystemWindows(false).
                        fullScreen(true).
                        init();
            } else {
                if (ProjectApplication.isInNightMode()) {
                    ImmersionBar.with(this).
                            statusBarColor(R.color.black).
                            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).
                            navigationBarDarkIcon(true).
                            fitsSystemWindows(true).
                            init();
                } else {
                    ImmersionBar.with(this).
                            statusBarDarkFont(true).
                            statusBarColor(R.color.white).
                            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).
                            fitsSystemWindows(true).
                            init();
                }
            }
        }

    }

    public void refresh() {
        // The Handler is bound to the calling thread's looper, so a click on the refresh button
        // reloads on the main thread after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wv_common.reload();
            }
        },500);

    }
}
