package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 打开外链和 H5 页面的 X5 WebView：页面通过 JS 接口 webNews 与客户端交互，所以默认打开 JavaScript 和 DOM 存储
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
