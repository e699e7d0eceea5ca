/*
 * Carries a view, a show flag that defaults to true, and the Tencent X5 chrome-client callback for
 * that custom view.
 */
package com.ixberix.qidian.eventbus;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public class OnlineShowVideoEvent {

    public  View view;
    public boolean show = true;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;


}
