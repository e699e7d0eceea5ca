/*
 * Bridges the platform android.webkit WebChromeClient to four abstract hooks, mirroring
 * MyWebViewChromeClient: progress goes to onProgress, file-chooser requests become intents for
 * onOpen, "share" prompts give an image path to onGetImagePath, and full-screen video show and
 * hide are posted as H5ShowVideoEvent on the default EventBus for a subscriber to handle. No
 * fields are kept.
 */
package com.ixberix.qidian.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixberix.qidian.eventbus.H5ShowVideoEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class NormalWebViewChromeClient extends WebChromeClient {

  @Override public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    onProgress(newProgress);
  }

  /**
   * Only the image-only intent reaches the subclass, through the one-argument onOpen.
   */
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

  private void openFileChooser_2(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("image/*");
    onOpen(i);
  }

  // For Android 5.0+
  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                   FileChooserParams fileChooserParams) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {

        final Intent i = fileChooserParams.createIntent();
        // The subclass gets the callback along with the intent, and the true returned below tells
        // the WebView that callback will be answered.
        onOpen(i, filePathCallback);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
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
      // Confirming here answers every "share" prompt, so the page's prompt() call returns instead
      // of waiting on a dialog.
      jsPromptResult.confirm();
      return true;
    }
    return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
  }

  @Override public void onShowCustomView(View view, CustomViewCallback callback) {
    super.onShowCustomView(view, callback);
    H5ShowVideoEvent event = new H5ShowVideoEvent();
    event.customViewCallback = callback;
    event.view = view;
    event.show = true;
    EventBus.getDefault().post(event);
  }

  @Override public void onHideCustomView() {
    super.onHideCustomView();
    // The hide event carries only show set to false; view and callback are left unset.
    H5ShowVideoEvent event = new H5ShowVideoEvent();
    event.show = false;
    EventBus.getDefault().post(event);
  }

  public abstract void onProgress(int newProgress);
  public abstract void onOpen(Intent i);
  public abstract void onOpen(Intent i, ValueCallback<Uri[]> callback);
  public abstract void onGetImagePath(String path);
}
