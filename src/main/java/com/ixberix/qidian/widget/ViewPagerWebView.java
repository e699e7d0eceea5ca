package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 放在频道 ViewPager 里的 WebView：页面能横向滚动时自己处理横滑，滚到左右边缘后才让 ViewPager 翻页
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
        // 横向已到边缘，交还给 ViewPager
        if (clampedX && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }
}
