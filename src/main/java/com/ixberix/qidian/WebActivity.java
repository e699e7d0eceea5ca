/*
 * Shows one X5 WebView page whose address, title and mode come from the launching intent, under a
 * title bar with back and reload buttons and an in-page back button. getData reads the extras
 * before initView builds the views, so title and mUrl are set when the title bar and the first
 * loadUrl use them. The custom WebViewClient sends payment and app-scheme links to other apps
 * through ACTION_VIEW, while the chrome client drives the progress bar, pushes a query string of
 * device and user data into the page when loading reaches 100, shows fullscreen video in its own
 * container and starts file pickers whose result comes back through onActivityResult. Lifecycle
 * overrides pause and resume the WebView, and SmcicUtil.appViewScreen is called for a few fixed
 * addresses on start and on destroy.
 */
package com.ixberix.qidian;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.util.MyAppUtils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.ixberix.qidian.widget.MyWebViewChromeClient;
import com.ixberix.qidian.widget.MyWebViewClient;
import com.ixberix.qidian.widget.OutNewsWebView;
import com.githang.statusbar.StatusBarCompat;
import com.here.oksse.ServerSentEvent;
import com.rmt.qidiannews.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import net.obvitra.common.http.OkSSEClient;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The layout is fixed by the constructor, which hands act_web_site to BaseSlideCloseActivity.
 */
public class WebActivity extends BaseSlideCloseActivity {

    /**
     * Non-null exactly while a fullscreen custom view is attached to mVideoContainer;
     * onShowCustomView uses it to refuse a second view.
     */
    private View mCustomView;
    private RelativeLayout rl_container;
    private FrameLayout mVideoContainer;

    private OutNewsWebView mWebView;

    /**
     * Kept alongside mCustomView and invoked in onHideCustomView to tell the page its custom view
     * has been removed.
     */
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    private JavaScriptUtil javaScriptUtil;

    private ProgressBar mProgressBar;
    private CommonTitleBar mTitleBar;

    private String mUrl;
    private String title;

    /**
     * Stays -1 when the intent carries no "type" extra; initView only compares it with 1.
     */
    private int mType;
    /**
     * Filled by the two single-Uri openFileChooser overloads in the chrome client below.
     */
    private ValueCallback<Uri> mFilePathCallbacks;
    /**
     * Filled by onOpen with a callback and answered, then cleared, in onActivityResult.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private TextView tv_back;

    public WebActivity() {
        super(R.layout.act_web_site);
    }

    @Override
    protected void getData() {
        mUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        mType = getIntent().getIntExtra("type", -1);
        // The call is made only once ProjectApplication.init is true and only for this one
        // address; onDestroy makes the matching call with false.
        if (ProjectApplication.init){
            if (TextUtils.equals("http://portal.example/app/member/integral/rule",mUrl)){
                SmcicUtil.appViewScreen("赢取积分","","",true);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        mTitleBar = new CommonTitleBar(this);
        mTitleBar.showLeftImage(R.mipmap.back);
        mTitleBar.showTitleText(title);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener reads the mWebView field at click time, so it is safe to register it here
        // before mWebView is assigned further down.
        mTitleBar.showRightImage(R.mipmap.refresh);
        mTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });
        if (mType!=1){
            mTitleBar.showRightImage(R.mipmap.refresh);
            mTitleBar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWebView.reload();
                }
            });
        }
        rl_container =   findViewById(R.id.rl_container);
        mVideoContainer = findViewById(R.id.flVideoContainer);
        mProgressBar =   findViewById(R.id.pb);
        mWebView =  findViewById(R.id.wv_common);
        tv_back =  findViewById(R.id.tv_back);

        // Every URL that is not http or https ends in a return of true, so the WebView never tries
        // to load those schemes itself; http and https go to MyWebViewClient.
        final MyWebViewClient client = new MyWebViewClient(mWebView){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtil.d("s = " + s);
                // The tenpay checkout address starts with "https", so this test has to come before
                // the generic "http" branch or that link would load inside the page instead of
                // opening the external app.
                if (s.startsWith("weixin://") || s.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")){// 微信
                    LogUtil.d("跳转微信");
                    if (MyAppUtils.isWeiXinInstalled(WebActivity.this)){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                    }else {
                        ToastUtil.showToast("请安装微信后重试");
                    }
                    return true;
                }else if (s.startsWith("alipays://") || s.startsWith("alipay://")) {
                    LogUtil.d("跳转支付宝");
                    if (MyAppUtils.isAlipayInstalled(WebActivity.this)){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                        finish();
                    }else {
                        ToastUtil.showToast("请安装支付宝后重试");
                    }
                    return true;
                }
                else if (s.startsWith("http")){
                    return super.shouldOverrideUrlLoading(webView,s);
                }else {
                    LogUtil.d("跳转第三方应用");
                    // 处理自定义scheme逻辑
                    if (MyAppUtils.isDouyinInstalled(WebActivity.this,s)){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                        finish();
                    }else {
                        if (s.startsWith("upwallet://")){
                            ToastUtil.showToast("请安装云闪付APP后重试");
                        }else if (s.startsWith("alipays://") || s.startsWith("alipay://")){
                            ToastUtil.showToast("请安装支付宝APP后重试");
                        }else {
                            ToastUtil.showToast("请安装应用后重试");
                        }

                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (webView.canGoBack()){
                    tv_back.setVisibility(View.VISIBLE);
                }else {
                    tv_back.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                LogUtil.d("s = " + webView.getUrl());
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        };

        // Registered under the name "webNews" before the first loadUrl at the end of initView, so
        // script on the first page can already reach it.
        javaScriptUtil = new JavaScriptUtil(this,this);
        javaScriptUtil.setOutWebView(mWebView);
        // 设置js调用内容
        mWebView.addJavascriptInterface(javaScriptUtil,"webNews");

        mWebView.setWebViewClient(client);

        // Lets pages start audio or video without a tap on devices at JELLY_BEAN_MR1 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // Steps back in WebView history, or shows a toast when there is no earlier page.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }else {
                    ToastUtil.showToast("已经到第一页了");
                }

            }
        });
        MyWebViewChromeClient chromeClient = new MyWebViewChromeClient(){
            @Override
            public void onProgress(int progress) {
                LogUtil.d("progress =" + progress);
                // At 100 the bar is hidden and the page function pushNativeInfos receives a query
                // string. For example, with no user, the builder yields
                // "?userAgent=qidianxinwen_android&version=<version>&imeiId=<uuid>&loginState=0&deviceId=<id>",
                // since the builder has no scheme or path.
                if (progress == 100){
                    LogUtil.d("");
                    mProgressBar.setVisibility(View.GONE);
                    UserBean currentUser = ProjectApplication.getCurrentUser();
                    Uri.Builder builder = new Uri.Builder();
                    builder.appendQueryParameter("userAgent","qidianxinwen_android");
                    builder.appendQueryParameter("version",ProjectApplication.getVersion());
                    // User fields are added only when someone is logged in and the current page
                    // address passes isQiDianOpenUserWhiteHost; every other case sends loginState
                    // 0 with only the two device identifiers.
                    if (currentUser != null && JavaScriptUtil.isQiDianOpenUserWhiteHost(mWebView.getUrl())) {
                        builder.appendQueryParameter("loginState","1");
                        builder.appendQueryParameter("email",currentUser.getEmail());
                        builder.appendQueryParameter("userIcon",currentUser.getFacePicurl());
                        builder.appendQueryParameter("token",currentUser.getToken());
                        builder.appendQueryParameter("tokenId",currentUser.getTokenId());
                        builder.appendQueryParameter("nickName",currentUser.getNickName());
                        builder.appendQueryParameter("userId",currentUser.getUserId()+"");
                        builder.appendQueryParameter("password",currentUser.getPassWord());
                        builder.appendQueryParameter("phoneNum",currentUser.getPhoneNum());
                        builder.appendQueryParameter("sex",String.valueOf(currentUser.getSex()));
                        builder.appendQueryParameter("userName",currentUser.getUserName());
                        builder.appendQueryParameter("uid",currentUser.getUid());
                        builder.appendQueryParameter("deviceId",ProjectApplication.getAppDeviceId());
                        builder.appendQueryParameter("imeiId",ProjectApplication.getInstance().getUUid());
                    }else {
                        builder.appendQueryParameter("imeiId",ProjectApplication.getInstance().getUUid());
                        builder.appendQueryParameter("loginState","0");
                        builder.appendQueryParameter("deviceId",ProjectApplication.getAppDeviceId());
                    }
                    Uri build = builder.build();
                    // 单引号不会被Uri编码，需转义后再拼进js字符串
                    mWebView.loadUrl("javascript:pushNativeInfos('"+ build.toString().replace("'", "%27") + "')");
                    LogUtil.d("progress onload");
                }else {
                    // Below 100 the bar is made visible only when it is INVISIBLE, and setProgress
                    // updates its value on every call.
                    if (View.INVISIBLE == mProgressBar.getVisibility()){
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(progress);
                }

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mFilePathCallbacks = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                WebActivity.this.startActivityForResult(
                        Intent.createChooser(i, "File Chooser"), Constants.FILE_CHOOSER_RESULT_CODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mFilePathCallbacks = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                WebActivity.this.startActivityForResult(Intent.createChooser(i,
                        "File Chooser"), Constants.FILE_CHOOSER_RESULT_CODE);

            }

            @Override
            public void onOpen(Intent i) {
                WebActivity.this.startActivityForResult(Intent.createChooser(i,
                        "File Browser"), Constants.FILE_CHOOSER_RESULT_CODE);
            }

            @Override
            public void onOpen(final Intent intent, final ValueCallback<Uri[]> callback) {

                mFilePathCallback = callback;
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                WebActivity.this.startActivityForResult(i, Constants.FILE_CHOOSER_RESULT_CODE);

            }

            @Override
            public void onGetImagePath(String path) {
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                if (mCustomView != null) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomViewCallback = customViewCallback;
                mVideoContainer.setVisibility(View.VISIBLE);
                mVideoContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onHideCustomView() {
                if (mCustomView == null) {
                    return;
                }
                mVideoContainer.removeView(mCustomView);
                mCustomView = null;
                mCustomViewCallback.onCustomViewHidden();
                mVideoContainer.setVisibility(View.GONE);
            }
        };

        // Both clients and the JavaScript bridge are installed before the first load, and
        // client.setUrl receives the starting address.
        mWebView.setWebChromeClient(chromeClient);
        client.setUrl(mUrl);
        mWebView.loadUrl(mUrl);
        mWebView.setEnabled(true);
    }

    private void initSSe(){
        final TextView tv = findViewById(R.id.tv_main);
        Request request = new Request.Builder()
                .url("http://api.example/sse/sseTest.php?stream=1")
                .header("Accept", "text/event-stream")
                .header("Last-Event-ID", "123")
                .build();

        OkSSEClient.getOkSse().newServerSentEvent(request, new ServerSentEvent.Listener() {
            @Override
            public void onOpen(ServerSentEvent sse, Response response) {

            }

            @Override
            public void onMessage(ServerSentEvent sse, String id, String event, final String message) {
                WebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv.setText("id = " + id + "---event = " + event + "--message = " + message);
                    }
                });

            }

            @Override
            public void onComment(ServerSentEvent sse, String comment) {

            }

            @Override
            public boolean onRetryTime(ServerSentEvent sse, long milliseconds) {
                return false;
            }

            @Override
            public boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response) {
                return false;
            }

            @Override
            public void onClosed(ServerSentEvent sse) {

            }

            @Override
            public Request onPreRetry(ServerSentEvent sse, Request originalRequest) {
                return null;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for FILE_CHOOSER_RESULT_CODE are handled; parseResult turns the result code
        // and intent into a Uri array, and clearing the field keeps a later result from answering
        // a request already answered.
        if (requestCode == Constants.FILE_CHOOSER_RESULT_CODE) {
            // FileChooserParams exists only from LOLLIPOP, hence the version check before calling
            // parseResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                                resultCode, data));
                mFilePathCallback = null;
            }
        }

    }
    @Override
    public void onResume() {
        // mWebView stays null until initView assigns it, so the guard covers a resume before the
        // views exist.
        if (mWebView!=null){
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        // Under the same init condition as getData, each of the three fixed addresses sends its
        // screen label with false before the base class tears down.
        if (ProjectApplication.init){
            if (TextUtils.equals("https://assets.example/static/html/privacyPolicy.html",mUrl)){
                SmcicUtil.appViewScreen("隐私政策","","",false);
            }
            if (TextUtils.equals("https://assets.example/static/html/userAgreement.html",mUrl)){
                SmcicUtil.appViewScreen("用户协议","","",false);
            }
            if (TextUtils.equals("http://portal.example/app/member/integral/rule",mUrl)){
                SmcicUtil.appViewScreen("赢取积分","","",false);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused after the base class, mirroring onResume, which resumes it before
        // calling the base class.
        if (mWebView!=null){
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }
}
