package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView inside a channel ViewPager: it handles horizontal swipes while the page can scroll
 * sideways, and lets the ViewPager turn only at the left or right edge
 */
public class ViewPagerWebView extends WebView {

    public ViewPagerWebView(Context context) {
        super(context);
    }

    public ViewPagerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // At the horizontal edge: back to the ViewPager
        if (clampedX && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }
}
