/*
 * Shows a news item whose body is an external web page, inside an embedded X5 WebView with back,
 * collect, share and refresh buttons. initView registers the fragment on EventBus, wires the
 * buttons and the WebView clients, and then asks the presenter for the news detail. The presenter
 * answers through showNewsDetail, which loads the item's external URL or, when that is empty, its
 * share URL. Collect, like and share results come back through the NewsDetailContract view
 * callbacks, which update the collect icon and any open DetailDialog and report statistics through
 * SmcicUtil. EventBus events push login data into the page, open a share dialog for a ticket, swap
 * in a full-screen video view and reload the page.
 */
package com.ixberix.qidian.module.home.news.detail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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
import com.ixberix.qidian.widget.MyWebViewChromeClient;
import com.ixberix.qidian.widget.MyWebViewClient;
import com.ixberix.qidian.widget.OutNewsWebView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the internal detail view contract, but leaves the comment and picture callbacks empty
 * because the page content is rendered by the WebView itself.
 */
public class ExternalLinkNewsDetailFragmentBak2 extends BaseFragment implements NewsDetailContract.InternalView {


    private RelativeLayout rl_container;
    private OutNewsWebView wv_common;
    /**
     * initView reads postCard again from the "postcard" argument, so any value set here before
     * initView runs is replaced by that argument.
     */
    public void setPostCard(String postcard) {
        this.postCard = postcard;
    }
    private DetailDialog detailDialog;
    private ImageView iv_back;
    private ImageView iv_collect;
    private ImageView iv_share;
    private ImageView iv_refresh;
    private ProgressBar pb;
    private TextView tv_back;
    private FrameLayout mVideoContainer;
    private RelativeLayout rl_root;
    /**
     * Postcard string passed to every DetailDialog and attached to the news bean before a share in
     * share().
     */
    private String postCard;
    /**
     * Multi-URI file-chooser callback stored by onOpen(Intent, ValueCallback); onActivityResult
     * delivers the result to it and then clears it.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;
    /**
     * Single-URI callback stored by the two openFileChooser overloads.
     */
    private ValueCallback<Uri> mFilePathCallbacks = null;
    /**
     * Last image path reported by the chrome client through onGetImagePath.
     */
    private String mImagePath;
    /**
     * One listener instance is reused for every platform share started from this fragment.
     */
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    public OutNewsWebView getWebView(){
        return wv_common;
    }
    /**
     * Kept in a field so that showNewsDetail can hand the chosen page URL to the client through
     * setUrl.
     */
    private MyWebViewClient mWebViewClient;
    /**
     * 是否显示
     */
    private boolean likeSwitch = true;
    /**
     * Updated by setLikeState and passed to the share dialog so that it opens with the right like
     * state.
     */
    private boolean isLike = false;
    /**
     * Set from getmCollectSwitch() == 1; it decides whether dialogs show or hide their collect
     * entry.
     */
    private boolean collectSwitch = true;

    /**
     * Stays null until showNewsDetail runs, so the video-orientation check and the statistics
     * calls test it first.
     */
    private NewsDetailBean mDetail;

    private boolean canLogin = false;

    /**
     * URL most recently passed to loadUrl by showNewsDetail; it is only written to the log.
     */
    private String url = "";
    /**
     * Statistics tags read from the "staticsHome" and "staticsSearch" arguments and forwarded to
     * every SmcicUtil call.
     */
    private String mHome = "", mSearch = "";

    /**
     * Hands the layout to BaseFragment, which inflates it before initView looks up the views.
     */
    public ExternalLinkNewsDetailFragmentBak2() {
        super(R.layout.frg_web_out_news);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetUserChangeEvent(UserChangeEvent event) {
        LogUtil.d("UserChangeEvent");
        UserBean user = ProjectApplication.getCurrentUser();
        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("userAgent", "qidianxinwen_android");
        builder.appendQueryParameter("version", ProjectApplication.getVersion());
        // Full account fields and tokens are sent only when a user is logged in and the current
        // page host passes the white-list check; in every other case the page gets loginState 0
        // plus the two device identifiers.
        if (user != null && isOwnPage()) {
            builder.appendQueryParameter("loginState", "1");
            builder.appendQueryParameter("email", user.getEmail());
            builder.appendQueryParameter("userIcon", user.getFacePicurl());
            // Appending an empty string turns the numeric id into text.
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
        // Uri encoding leaves single quotes as they are, so each one is replaced by %27 to keep
        // the JavaScript string literal closed. For example, a nickname O'Neil is sent as O%27Neil
        // instead of ending the argument early.
        getWebView().loadUrl("javascript:pushNativeInfos('" + uri.toString().replace("'", "%27") + "')");

    }

    /**
     * Returns false while the WebView has not been created; otherwise it checks the WebView's
     * current URL against the host white list in JavaScriptUtil.
     */
    private boolean isOwnPage() {
        return wv_common != null && JavaScriptUtil.isQiDianOpenUserWhiteHost(wv_common.getUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetTicketEvent(final TicketEvent event) {
        final DetailDialog dialog = new DetailDialog(getContext(), event.url, postCard, false, false);
        dialog.hideMode();
        dialog.setListener(new DetailDialog.OnClickShareListener() {
            @Override
            public void onShare(String plat, int type) {
                LogUtil.d("click share--" + plat);
                if (plat.equals("like")) {
                    mPresenter.likeNews();
                } else if (plat.equals("collect")) {
                    mPresenter.addNewsCollection();
                } else if (plat.equals("cancelcollect")) {
                    mPresenter.deleteNewsCollection();
                } else {
                    dialog.dismiss();
                    // getPlatform returns null for a name it does not know; the dialog has already
                    // been dismissed, and in that case nothing is shared.
                    Platform shareParams = ShareSDK.getPlatform(plat);
                    if (shareParams != null) {
                        // The moments platform uses momentTitle instead of title, and it also
                        // copies momentTitle into event.title.
                        if (plat.equals(WechatMoments.NAME)) {
                            event.title = event.momentTitle;
                            Platform.ShareParams sp = getParams(plat, event.momentTitle, event.url, event.content, event.imagePath);
                            shareParams.setPlatformActionListener(mShareActionListener);
                            shareParams.share(sp);
                        } else {
                            Platform.ShareParams sp = getParams(plat, event.title, event.url, event.content, event.imagePath);
                            shareParams.setPlatformActionListener(mShareActionListener);
                            shareParams.share(sp);
                        }
                    }
                }
            }
        });
        // Uses the switches from the latest showNewsDetail call, or their default true values if
        // the detail has not arrived yet.
        dialog.setLikeSwitch(likeSwitch);
        if (collectSwitch) {
            dialog.showCollect();
        } else {
            dialog.hideCollect();
        }
        dialog.show();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        postCard = getArguments().getString("postcard");
        // Pauses the app-wide audio player, if there is one, when the page opens.
        if (ProjectApplication.getInstance().getAudioNotification() != null) {
            ProjectApplication.getInstance().getAudioNotification().pausePlayer();
        }
        getArguments().getString("outUrl");
        mHome = getArguments().getString("staticsHome");
        mSearch = getArguments().getString("staticsSearch");
        pb = findViewById(R.id.pb);
        pb.setBackgroundColor(Color.TRANSPARENT);
        iv_back = findViewById(R.id.iv_back);
        tv_back = findViewById(R.id.tv_back);
        rl_container = findViewById(R.id.rl_container);
        mVideoContainer = findViewById(R.id.flVideoContainer);
        rl_root = findViewById(R.id.rl_root);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole activity, while tv_back below steps back through the WebView
                // history.
                getActivity().finish();
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_back is shown only when onPageFinished finds history to go back to, so the
                // toast covers a tap that arrives before the visibility changes.
                if (wv_common.canGoBack()) {
                    wv_common.goBack();
                } else {
                    ToastUtil.showToast("已经到第一页了");
                }
            }
        });
        iv_collect = findViewById(R.id.iv_collect);
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag is set by setCollectState, so a tap toggles between adding and
                // removing the collection.
                if (iv_collect.isSelected()) {
                    mPresenter.deleteNewsCollection();
                } else {
                    mPresenter.addNewsCollection();
                }
            }
        });
        iv_share = findViewById(R.id.iv_share);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareUrl stays null until showNewsDetail runs, so taps made before the detail
                // arrives do nothing.
                if (shareUrl != null) {
                    // The dialog is kept in detailDialog so that later setCollectState and
                    // setLikeState calls can update it while it is open.
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int type) {
                            LogUtil.d("click share--" + plat);
                            if (plat.equals("like")) {
                                mPresenter.likeNews();
                            } else if (plat.equals("collect")) {
                                mPresenter.addNewsCollection();
                            } else if (plat.equals("cancelcollect")) {
                                mPresenter.deleteNewsCollection();
                            } else {
                                detailDialog.dismiss();
                                // Platform shares go through the presenter, which builds the share
                                // content and calls share() on this fragment.
                                mPresenter.getShareContent(plat, type);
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
        iv_refresh = findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        wv_common = findViewById(R.id.wv_common);
        // Passing true also clears the disk cache, so each opening of this fragment starts with no
        // cached page files.
        wv_common.clearCache(true);

        JavaScriptUtil myJavaScriptInterface = new JavaScriptUtil(getContext(), getActivity());
        // Exposes the JavaScriptUtil bridge to page scripts as window.webNews.
        wv_common.addJavascriptInterface(myJavaScriptInterface, "webNews");
        wv_common.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wv_common.getSettings().setJavaScriptEnabled(true);
        wv_common.getSettings().setSupportMultipleWindows(false);
        // Mixed content is first always allowed; on API 24 and later the next call replaces this
        // with compatibility mode, so only older devices keep the always-allow setting.
        wv_common.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wv_common.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Remote WebView debugging is turned on only when the app is built with the debuggable
        // flag.
        OutNewsWebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            wv_common.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        wv_common.setWebChromeClient(new MyWebViewChromeClient() {


            @Override
            public void onProgress(int progress) {
                // At 100 the bar is hidden with GONE. Below 100, only a bar that is INVISIBLE (the
                // value 4 is View.INVISIBLE) is made visible again before its progress is set.
                if (progress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    if (4 == pb.getVisibility()) {
                        pb.setVisibility(View.VISIBLE);
                    }
                    pb.setProgress(progress);
                }
            }

            @Override
            public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
                return super.onCreateWindow(webView, b, b1, message);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mFilePathCallbacks = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        111);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mFilePathCallbacks = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        111);

            }

            @Override
            public void onOpen(Intent intent) {
                // Launches the given intent through a chooser without storing any callback.
                startActivityForResult(
                        Intent.createChooser(intent, "File Browser"),
                        111);
            }

            @Override
            public void onOpen(Intent intent, ValueCallback<Uri[]> upload) {
                // Keeps the callback so that onActivityResult can return the chosen URIs under the
                // same request code 111.
                mFilePathCallback = upload;
                startActivityForResult(intent, 111);

            }

            @Override
            public void onGetImagePath(String imagePath) {
                mImagePath = imagePath;
            }
        });
        mWebViewClient = new MyWebViewClient(wv_common) {

            //页面拦截跳转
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
                // Same handling for the alipay schemes, except that the activity is also finished
                // after the external app is launched.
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
                if (!s.startsWith("http")) {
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
                // http and https links fall through to MyWebViewClient's own handling.
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onReceivedError(WebView arg0, int arg1, String arg2, String arg3) {
                super.onReceivedError(arg0, arg1, arg2, arg3);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                LogUtil.d("error = " + webResourceError.getErrorCode() + "---" + webResourceError.getDescription());
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Every SSL error cancels the load, so a page with a certificate problem is not
                // displayed.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Keeps the history-back text in step with the WebView history after each page
                // finishes.
                if (view.canGoBack()) {
                    tv_back.setVisibility(View.VISIBLE);
                } else {
                    tv_back.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Logs the WebView's current URL, not the URL of the request, before deferring to
                // the base client.
                LogUtil.d("s = " + webView.getUrl());
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        };
        wv_common.setWebViewClient(mWebViewClient);
        // On API 17 and later, media may autoplay without a user gesture.
        if (Build.VERSION.SDK_INT > 16) {
            wv_common.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // Starts loading; the presenter answers through showNewsDetail, which loads the page.
        mPresenter.getNewsDetail();
        wv_common.setEnabled(true);

    }

    @Subscribe
    public void onShowEvent(ShowVideoEvent event) {
        LogUtil.d("屏幕变化");
        if (mDetail != null && mDetail.getIsVerticalVideo() == 0) {
            fullScreen();
        }
        if (event.show) {
            LogUtil.d("设置横屏");
            // Keeps the custom-view callback so that the hide event can tell the WebView that the
            // custom view was dismissed.
            mCallBack = event.customViewCallback;
            rl_root.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            mVideoContainer.addView(event.view);
        } else {
            if (mCallBack != null) {
                mCallBack.onCustomViewHidden();
            }
            rl_root.setVisibility(View.VISIBLE);
            // Removes the full-screen video view and shows the normal layout again.
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 切换横竖屏
     */
    private void fullScreen() {
        // Any orientation other than portrait, such as landscape or undefined, is switched to
        // portrait.
        int i = getActivity().getResources().getConfiguration().orientation;
        if (i == Configuration.ORIENTATION_PORTRAIT) {
            //切换横屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //切换竖屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
    }

    /**
     * Custom-view callback from the most recent show event.
     */
    private IX5WebChromeClient.CustomViewCallback mCallBack;

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from delivering to a destroyed fragment; the container's
        // children, including its views, are then removed.
        EventBus.getDefault().unregister(this);
        rl_container.removeAllViews();
        super.onDestroy();
    }

    @Override
    public void RefreshComment(List reviews) {

    }

    @Override
    public void replaceComment(String id) {

    }

    @Override
    public void setCommentLikeState(String id, String state) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void bindPresenter(NewsDetailContract.Presenter presenter) {
        // The presenter must be bound before initView, which calls getNewsDetail on it without a
        // null check.
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showPics(String commentId, List<String> imgs) {

    }

    @Override
    public void showSubmitFail() {

    }

    @Override
    public void toPic(int position, String newsId) {

    }

    @Subscribe
    public void onRefeshEvent(RefreshEvent event) {
        if (wv_common != null) {
            wv_common.reload();
        }
    }

    private NewsDetailContract.Presenter mPresenter;

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
    }

    private String shareUrl;
    private boolean isCollect = false;

    @Override
    public void showNewsDetail(NewsDetailBean news, boolean outUrl) {
        this.shareUrl = news.getShareUrl();
        this.likeSwitch = news.LikeSwitch();
        this.collectSwitch = news.getmCollectSwitch() == 1;
        mDetail = news;
        // Reports the detail view to statistics with the search and home tags from the arguments.
        SmcicUtil.detailStatics(news, mSearch, mHome);
        if (news.getNewsOuturl() != null && news.getNewsOuturl().length() > 0) {
            mWebViewClient.setUrl(news.getNewsOuturl());
            if (wv_common != null) {
                url = news.getNewsOuturl();
                wv_common.loadUrl(news.getNewsOuturl());
            }
        } else {
            mWebViewClient.setUrl(news.getShareUrl());
            if (wv_common != null) {
                url = news.getShareUrl();
                wv_common.loadUrl(news.getShareUrl());
            }
        }
        LogUtil.d("url = " + url);
    }

    @Override
    public void setCollectState(boolean isCollected) {
        // The selected flag is what the collect button's click handler reads to decide between
        // adding and deleting.
        iv_collect.setSelected(isCollected);
        iv_collect.setImageResource(isCollected ? R.mipmap.common_news_collected : R.mipmap.common_news_collect);
        isCollect = isCollected;
        // An open share dialog gets the new state through both of its setters.
        if (detailDialog != null) {
            detailDialog.setCollect(isCollected);
            detailDialog.setCollectState(isCollect);
        }
        //收藏
        if (mDetail != null) {
            // Reports the collect or uncollect action to statistics only when a detail has been
            // loaded.
            SmcicUtil.detailCollect(mDetail.getId(), mDetail.getTitle(), mHome, isCollected);
        }
    }

    @Override
    public void setLikeState(boolean like, boolean isLikeSwitch, int likeCount) {
        this.isLike = like;
        if (detailDialog != null) {
            detailDialog.setLike(isLike);
            detailDialog.setLikeState(isLike);
            detailDialog.setLikeSwitch(isLikeSwitch);
        }
        //点赞
        if (mDetail != null) {
            SmcicUtil.detailSupport(mDetail.getId(), mDetail.getTitle(), mHome, "图文", isLike, mDetail.getIsOriginal());
        }
    }

    /**
     * The overload that takes the count as a String is left empty.
     */
    @Override
    public void setLikeState(boolean like, boolean likeSwitch, String likeCount) {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void share(String plat, NewsDetailBean news, int windowMode) {

        Platform shareParams = ShareSDK.getPlatform(plat);
        if (shareParams != null) {
            news.setPostcard(postCard);
            SmcicUtil.detailShareClick(news.getId(), news.getTitle(), mHome);
            SmcicUtil.detailShare(news.getId(), news.getTitle(), mHome, plat, news.getIsOriginal());
            Platform.ShareParams sp = news.getShareInfo(plat, windowMode);
            shareParams.setPlatformActionListener(mShareActionListener);
            shareParams.share(sp);
        }
    }

    /**
     * Builds web-page share parameters for the ticket dialog. thumb must not be null, because
     * isEmpty is called on it. An empty thumb falls back to a default image, and the Weibo
     * platform gets its own default constant. The link is set as both the URL and the title URL.
     */
    public Platform.ShareParams getParams(String plat, String title, String linkUrl, String text, String thumb) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        if (TextUtils.equals(plat, SinaWeibo.NAME)) {
            sp.setText(text);
            if (!thumb.isEmpty()) {
                sp.setImageUrl(thumb);
            } else {
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            }

        } else {
            sp.setText(text);
            if (!thumb.isEmpty()) {
                sp.setImageUrl(thumb);
            } else {
                sp.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
            }

        }
        LogUtil.d("share =" + linkUrl);
        sp.setUrl(linkUrl);
        sp.setTitleUrl(linkUrl); // 标题的超链接
        sp.setShareType(Platform.SHARE_WEBPAGE);
        return sp;
    }


    @Override
    public void onResume() {
        LogUtil.d("on Resume");
        if (wv_common != null) {
            wv_common.onResume();
            wv_common.resumeTimers();
            wv_common.evaluateJavascript("window.dispatchEvent(new Event('foreground'))",null);

        }
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtil.d("requestCode = " + requestCode);
        if (requestCode == 111) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                mFilePathCallback = null;
            }
        }
    }
    /**
     * 屏幕切换回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Restyles the system bars after a rotation on API 21 and later. Landscape goes full
        // screen with black bars and a hidden navigation bar. Portrait keeps the navigation bar
        // hidden and uses a black status bar in night mode, or a white one with dark font by day.
        super.onConfigurationChanged(newConfig);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                ImmersionBar.with(this)
                        .statusBarColor(R.color.black)
                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                        .navigationBarDarkIcon(true)
                        .fitsSystemWindows(false)
                        .fullScreen(true)
                        .init();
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
            }

        }


    }

    /**
     * Reloads the WebView after 500 ms through a Handler bound to the calling thread's looper.
     * wv_common must already be set when the delay runs.
     */
    public void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wv_common.reload();
            }
        }, 500);
    }

}
