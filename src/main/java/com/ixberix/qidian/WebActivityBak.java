/*
 * Shows a fixed start page in an embedded WebView with a title bar, a progress bar and an in-page
 * back button. The "url" extra is never loaded; it only decides which screen-view events are
 * reported on entry and exit. Custom URL schemes are handed to other apps through ACTION_VIEW
 * intents, while http and https loads go to the superclass client. When a page on the start page's
 * origin reaches full progress, app and user details are built into a query string and passed to a
 * JavaScript function on the page. Page file-chooser requests keep their callback in a field,
 * start a picker with request code 111, and onActivityResult sends the result back and clears the
 * callback.
 */
package com.ixberix.qidian;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.util.MyAppUtils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.ixberix.qidian.widget.MyWebViewChromeClient;
import com.ixberix.qidian.widget.MyWebViewClient;
import com.ixberix.qidian.widget.OutNewsWebView;
import com.githang.statusbar.StatusBarCompat;
import com.rmt.qidiannews.R;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

public class WebActivityBak extends BaseSlideCloseActivity {

    /**
     * The page that is always loaded. Its scheme, host and port also decide which pages receive
     * native info in onProgress.
     */
    private static final String START_URL = "https://agent.newsapp.example/chat/YOUR_CHAT_ID";

    private CommonTitleBar mTitleBar;
    private OutNewsWebView mWebView;
    private ProgressBar mProgressBar;

    /**
     * Single-Uri callback, set by the openFileChooser overloads. It is kept until onActivityResult
     * delivers a value and nulls it.
     */
    private ValueCallback<Uri> mFilePathCallbacks;
    /**
     * Uri-array callback, set by the two-argument onOpen. It is cleared after one delivery in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Becomes -1 when the intent has no "type" extra. It is only ever compared against 1.
     */
    private int type;
    private String url;
    private String title;

    private JavaScriptUtil javaScriptUtil;

    public WebActivityBak() {
        super(R.layout.act_web_site);
    }

    @Override
    protected void getData() {

        // The url is only compared against fixed addresses here and in onDestroy. START_URL is
        // what gets loaded.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", -1);
        
        // Events are sent only while ProjectApplication.init is true. This entry event uses true,
        // and onDestroy sends the same name with false for the same url.
        if (ProjectApplication.init) {
            if(TextUtils.equals("http://portal.example/app/member/integral/rule", url)){
                SmcicUtil.appViewScreen("赢取积分", "", "", true);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.rmt.qidiannews.R.color.white));

        mTitleBar = new CommonTitleBar(this);
        mTitleBar.showLeftImage(R.mipmap.back);
        // Uses the title read in getData, so the extras must be read before the view is built.
        mTitleBar.showTitleText(title);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.showRightImage(R.mipmap.refresh);
        mTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });

        if (type != 1) {
            mTitleBar.showRightImage(R.mipmap.refresh);
            mTitleBar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWebView.reload();
                }
            });
        }
        mProgressBar = (ProgressBar) findViewById(R.id.pb);
        mWebView = (OutNewsWebView) findViewById(R.id.wv_common);

        tv_back = (TextView) findViewById(R.id.tv_back);
        MyWebViewClient myWebViewClient = new MyWebViewClient(mWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                LogUtil.d("s = " + s);
                // The weixin scheme and the payment check page are opened in an external app when
                // the check passes. This activity stays open, unlike in the other external
                // branches, which call finish.
                if(s.startsWith("weixin://") || s.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")){
                    LogUtil.d("跳转微信");
                    if(MyAppUtils.isWeiXinInstalled(WebActivityBak.this)){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                    }else{
                        ToastUtil.showToast("请安装微信后重试");
                    }
                }else if(s.startsWith("alipays://") || s.startsWith("alipay://")){
                    LogUtil.d("跳转支付宝");
                    if(MyAppUtils.isAlipayInstalled(WebActivityBak.this)){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                        finish();
                    }else{
                        ToastUtil.showToast("请安装支付宝后重试");
                    }
                }else if(s.startsWith("http")){
                    return super.shouldOverrideUrlLoading(view, s);
                }else{
                    // Every other scheme goes to MyAppUtils.isDouyinInstalled with the full URL.
                    // If that returns true, the URL is launched externally and the activity
                    // closes; otherwise the toast is picked by scheme prefix.
                    LogUtil.d("跳转第三方应用");
                    // 此时调用其他应用或浏览器
                    if(MyAppUtils.isDouyinInstalled(WebActivityBak.this,s)){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                        finish();
                    }else{
                        if(s.startsWith("upwallet://")){
                            ToastUtil.showToast("请安装云闪付APP后重试");
                        }else if(s.startsWith("alipays://") || s.startsWith("alipay://")){
                            ToastUtil.showToast("请安装支付宝APP后重试");
                        }else{
                            ToastUtil.showToast("请安装应用后重试");
                        }
                    }
                }
                // Returning true keeps the WebView from loading the URL itself. So non-http
                // schemes never load inside the view, even when no app can take them.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load so the back button is visible only while the WebView
                // has history to go back to.
                if (view.canGoBack()) {
                    tv_back.setVisibility(View.VISIBLE);
                } else {
                    tv_back.setVisibility(View.GONE);
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Logs the WebView's current URL rather than the requested one, then defers
                // entirely to the superclass.
                LogUtil.d("s = " + webView.getUrl());
                return super.shouldOverrideUrlLoading(webView,webResourceRequest);
            }

        };

        javaScriptUtil = new JavaScriptUtil(this, this);
        javaScriptUtil.setOutWebView(mWebView);


        // JavaScriptUtil is exposed to scripts in pages loaded here under the name "webNews". It
        // holds this activity and the WebView through the two setup calls above.
        mWebView.addJavascriptInterface(javaScriptUtil, "webNews");
        mWebView.setWebViewClient(myWebViewClient);
        // setMediaPlaybackRequiresUserGesture exists only from API 17. Passing false lets page
        // media start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // Steps back in WebView history when possible; otherwise it only shows a toast and never
        // closes the activity.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();// 返回前一个页面
                } else {
                    ToastUtil.showToast("已经到第一页了");
                }
            }
        });

        MyWebViewChromeClient myWebViewChromeClient = new MyWebViewChromeClient() {
            @Override
            public void onGetImagePath(String path) {
            }

            @Override
            public void onProgress(int i) {
                LogUtil.d("progress =" + i);
                // Progress 100 hides the bar and may push info to the page. Lower values keep the
                // bar visible and move it forward.
                if (i == 100) {
                    LogUtil.d("");
                    mProgressBar.setVisibility(View.GONE);
                    if (!isStartPageOrigin(mWebView.getUrl())) {
                        return;
                    }
                    // A null user counts as logged out. The query then carries only userAgent,
                    // version, imeiId, loginState=0 and deviceId.
                    UserBean bean = ProjectApplication.getCurrentUser();

                    // Pass app and user info to the page as a query string
                    Uri.Builder builder = new Uri.Builder();
                    builder.appendQueryParameter("userAgent", "qidianxinwen_android");
                    builder.appendQueryParameter("version", ProjectApplication.getVersion());
                    if (bean != null) {
                        builder.appendQueryParameter("loginState", "1");
                        builder.appendQueryParameter("email", bean.getEmail());
                        builder.appendQueryParameter("userIcon", bean.getFacePicurl());
                        builder.appendQueryParameter("token", bean.getToken());
                        builder.appendQueryParameter("tokenId", bean.getTokenId());
                        builder.appendQueryParameter("nickName", bean.getNickName());
                        builder.appendQueryParameter("userId", "" + bean.getUserId());
                        builder.appendQueryParameter("password", bean.getPassWord());
                        builder.appendQueryParameter("phoneNum", bean.getPhoneNum());
                        builder.appendQueryParameter("sex", String.valueOf(bean.getSex()));
                        builder.appendQueryParameter("userName", bean.getUserName());
                        builder.appendQueryParameter("uid", bean.getUid());
                        builder.appendQueryParameter("deviceId", ProjectApplication.getAppDeviceId());
                        builder.appendQueryParameter("imeiId", ProjectApplication.getInstance().getUUid());
                    }else{
                        builder.appendQueryParameter("imeiId", ProjectApplication.getInstance().getUUid());
                        builder.appendQueryParameter("loginState","0");
                        builder.appendQueryParameter("deviceId", ProjectApplication.getAppDeviceId());
                    }

                    // The builder has no scheme or authority, so the string is just the query. For
                    // example, version 1.0 while logged out gives
                    // "?userAgent=qidianxinwen_android&version=1.0&imeiId=…&loginState=0&deviceId=…",
                    // with values percent-encoded.
                    Uri ssll = builder.build();

                    // Uri leaves ' unencoded, which would end the JS string literal
                    mWebView.loadUrl("javascript:pushNativeInfos('" + ssll.toString().replace("'", "%27") + "')");
                    LogUtil.d("progress onload");

                } else {
                    // Only an INVISIBLE bar is made visible again here. setProgress then moves it
                    // to the current value.
                    if (View.INVISIBLE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(i);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mFilePathCallbacks = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                // Request code 111 is what onActivityResult matches to route the result back to
                // the page.
                startActivityForResult(
                        Intent.createChooser(intent, "File Chooser"), 111);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mFilePathCallbacks = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(
                        Intent.createChooser(intent, "File Chooser"), 111);
            }

            @Override
            public void onOpen(Intent intent) {
                startActivityForResult(Intent.createChooser(intent, "File Browser"),
                        111);
            }

            @Override
            public void onOpen(Intent intent, ValueCallback<Uri[]> filePathCallback) {
                // Stores the array callback and starts the page-supplied intent directly, without
                // a chooser.
                mFilePathCallback = filePathCallback;
                startActivityForResult(intent, 111);
            }
        };

        mWebView.setWebChromeClient(myWebViewChromeClient);

        String string;
        // The toast shows which engine is rendering: the X5 version number or the system WebView.
        if (mWebView.getIsX5Core()) {
            string = "X5内核: " + QbSdk.getTbsVersion(this);
        } else {
            string = "SDK系统内核";
        }
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

        mWebView.loadUrl(START_URL);
        mWebView.setEnabled(true);
    }

    private boolean isStartPageOrigin(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri start = Uri.parse(START_URL);
        return TextUtils.equals(start.getScheme(), page.getScheme())
                && start.getHost() != null
                && start.getHost().equalsIgnoreCase(page.getHost())
                && start.getPort() == page.getPort();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From API 21, every result for code 111 takes this branch. parseResult turns a cancel or
        // an empty result into null, so only the array callback is served there.
        if (requestCode == 111 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                // Clearing after delivery keeps a later result from going to a request that has
                // already been answered.
                mFilePathCallback = null;
            }
        } else if (requestCode == 111 && mFilePathCallbacks != null) {
            // Below API 21, a missing intent or a result other than RESULT_OK sends null.
            // Otherwise the single picked Uri is sent.
            mFilePathCallbacks.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
            mFilePathCallbacks = null;
        }
    }

    @Override
    public void onResume() {
        // The WebView may still be null if resume runs before initView has assigned it.
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Exit events use false. They cover the privacy policy and user agreement pages plus the
        // rule page, whose entry event is sent in getData.
        if (ProjectApplication.init) {
            if (TextUtils.equals("https://assets.newsapp.example/static/html/privacyPolicy.html", url)) {
                SmcicUtil.appViewScreen("隐私政策", "", "", false);
            }
            if (TextUtils.equals("https://assets.newsapp.example/static/html/userAgreement.html", url)) {
                SmcicUtil.appViewScreen("用户协议", "", "", false);
            }
            if (TextUtils.equals("http://portal.example/app/member/integral/rule", url)) {
                SmcicUtil.appViewScreen("赢取积分", "", "", false);
            }
        }

        super.onDestroy();
    }

    /**
     * Assigned in initView and used by onPageFinished and the back-button click, so it must be set
     * before the first page finishes loading.
     */
    private TextView tv_back;

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView and its JavaScript timers while the activity is in the background.
        // onResume undoes both.
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }
}
