/*
 * After each page load finishes, sends app and session details into the page by building a query
 * string and calling its JavaScript functions pushNativeInfos and then firstClick. The user's
 * account fields go only when someone is signed in and the loaded URL passes
 * JavaScriptUtil.isQiDianOpenUserWhiteHost; otherwise loginState is 0 with device identifiers
 * only. The WebView passed to the constructor is used until release() clears it.
 */
package com.ixberix.qidian.widget;

import android.net.Uri;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import net.obvitra.common.util.LogUtil;

public class MyWebViewClient extends WebViewClient{

  /**
   * Must stay non-null while pages can still finish loading, since onPageFinished calls loadUrl on
   * it.
   */
  private WebView mWebView;
  private String mUrl;

  /**
   * Sent as isSub only on the signed-in path; string concatenation turns an unset value into
   * "null".
   */
  private String isSub;

  public String getIsSub() {
    return isSub;
  }

  public void setIsSub(String isSub) {
    this.isSub = isSub;
  }

  public MyWebViewClient(WebView tbsWebView) {
    this.mWebView = tbsWebView;
  }

  public void setUrl(String url) {
    mUrl = url;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
    LogUtil.d("请求地址 = " + webResourceRequest.getUrl().toString() + "---" + webResourceRequest.getMethod());
    return super.shouldOverrideUrlLoading(webView, webResourceRequest);
  }

  @Override
  public void onPageFinished(WebView webView, String url) {
    super.onPageFinished(webView, url);
    LogUtil.d("onPageFinished =" + url + "---" + mUrl);
    final UserBean user = ProjectApplication.getCurrentUser();
    // With no scheme or path set, the built Uri prints as just a query, e.g.
    // "?userAgent=qidianxinwen_android&version=..." with each value percent-encoded.
    Uri.Builder builder = new Uri.Builder();
    builder.appendQueryParameter("userAgent", "qidianxinwen_android");
    builder.appendQueryParameter("version", ProjectApplication.getVersion());
    // The host check uses the URL that just finished, not mUrl.
    if (user != null && JavaScriptUtil.isQiDianOpenUserWhiteHost(url)) {
      builder.appendQueryParameter("loginState", "1");
      builder.appendQueryParameter("email", user.getEmail());
      builder.appendQueryParameter("userIcon", user.getFacePicurl());
      builder.appendQueryParameter("userId", user.getUserId());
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
      builder.appendQueryParameter("isSub", "" + isSub);
    } else {
      builder.appendQueryParameter("loginState", "0");
      builder.appendQueryParameter("deviceId", ProjectApplication.getAppDeviceId());
      builder.appendQueryParameter("imeiId", ProjectApplication.getInstance().getUUid());
    }

    Uri uri = builder.build();
    // Uri encoding leaves single quotes as they are, so escape them for the JS string literal
    mWebView.loadUrl("javascript:pushNativeInfos('" + uri.toString().replace("'", "%27") +"')");
    // Called second, after the info string is delivered; both calls expect the page to define
    // these functions globally.
    mWebView.loadUrl("javascript:firstClick()");
    LogUtil.d("onload");
  }

  public void release() {
    mWebView = null;
  }
}
