/*
 * Turns the com.tencent.smtt WebChromeClient callbacks into four abstract hooks: progress goes to
 * onProgress, file-chooser requests become intents handed to onOpen, and a JavaScript prompt with
 * message "share" yields an image path for onGetImagePath. Full-screen view show and hide are
 * posted, after the super call, as ShowVideoEvent on the default EventBus. No state is kept, and
 * each callback is forwarded as it arrives.
 */
package com.ixberix.qidian.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;

import com.ixberix.qidian.eventbus.ShowVideoEvent;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

public abstract class MyWebViewChromeClient extends WebChromeClient {

  @Override public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    onProgress(newProgress);
  }

  public void openFileChooser(ValueCallback<Uri> uploadMsg) {
    final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("image/*");
    onOpen(i);
  }

  private void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
    final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("*/*");
    onOpen(i);
  }

  private void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("image/*");
    onOpen(i);
  }

  // For Android 5.0+
  @Override
  public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                                   FileChooserParams fileChooserParams) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {

        // createIntent() uses the page's accept types; if building the intent or onOpen throws,
        // the stack trace is printed and nothing else happens.
        final Intent i = fileChooserParams.createIntent();
        onOpen(i, filePathCallback);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Returning true claims the request, so the page receives files only when the subclass calls
    // filePathCallback.
    return true;
  }

  @Override public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
    if (TextUtils.equals(message, "share")) {
      Uri uri = Uri.parse(defaultValue);
      if (uri != null && uri.getScheme() != null && TextUtils.equals(uri.getScheme().trim(), "firstClick")
            && TextUtils.equals(uri.getAuthority(), "shareClick")) {
        String imagePath = uri.getQueryParameter("imagePath");
        onGetImagePath(imagePath);
      }
      // Every "share" prompt is confirmed and marked handled, matched or not, so no prompt dialog
      // is shown.
      jsPromptResult.confirm();
      return true;
    }
    return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
  }

  @Override public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
    super.onShowCustomView(view, customViewCallback);
    ShowVideoEvent event = new ShowVideoEvent();
    event.customViewCallback = customViewCallback;
    event.view = view;
    event.show = true;
    EventBus.getDefault().post(event);
  }

  @Override public void onHideCustomView() {
    super.onHideCustomView();
    ShowVideoEvent event = new ShowVideoEvent();
    event.show = false;
    EventBus.getDefault().post(event);
  }

  public abstract void onProgress(int newProgress);
  public abstract void onOpen(Intent i);
  public abstract void onOpen(Intent i, ValueCallback<Uri[]> callback);
  public abstract void onGetImagePath(String path);
}
