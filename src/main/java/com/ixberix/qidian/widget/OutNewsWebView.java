package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView for outside links and H5 pages: the pages talk to the app through the JS interface
 * webNews, so JavaScript and DOM storage are on
 */
public class OutNewsWebView extends WebView {

    public OutNewsWebView(Context context) {
        this(context, null);
    }

    public OutNewsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
