/*
 * Carries a view, a show flag that defaults to true, and the platform WebChromeClient callback for
 * that custom view.
 */
package com.ixberix.qidian.eventbus;

import android.view.View;
import android.webkit.WebChromeClient;

public class H5ShowVideoEvent {

    public  View view;
    public boolean show = true;
    public WebChromeClient.CustomViewCallback customViewCallback;
}
