/*
 * Carries a view, a show flag that defaults to true, and two callback slots, one for the Tencent
 * X5 web client and one for the platform WebChromeClient.
 */
package com.ixberix.qidian.eventbus;

import android.view.View;
import android.webkit.WebChromeClient;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public class ShowVideoEvent {

    public  View view;
    public boolean show = true;
    /**
     * Both callback fields start null, so a receiver has to check which one a sender filled.
     */
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public WebChromeClient.CustomViewCallback normalcustomViewCallback;

}
