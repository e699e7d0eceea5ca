package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;

/**
 * Scroll container of the article page: reports the scroll position so the page switches its title
 * bar (logo or source); with a recommendation list (setHasRecy(true)) it stops intercepting at the
 * bottom, so the list below scrolls itself
 */
public class DetailScrollView extends NestedScrollView {

    private NewsDetailNewFragment mFragment;
    private boolean mHasRecy;

    public DetailScrollView(Context context) {
        super(context);
    }

    public DetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(NewsDetailNewFragment fragment) {
        mFragment = fragment;
    }

    public void setHasRecy(boolean hasRecy) {
        mHasRecy = hasRecy;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mHasRecy && !canScrollVertically(1) && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mFragment != null) {
            mFragment.setTitleBar(t, getHeight());
        }
    }
}
