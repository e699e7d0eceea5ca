/*
 * Both touch handlers check one flag before doing anything. While swipeable is false, neither
 * hands the event to ViewPager, so a drag can never move a page. The flag is true at construction
 * and changes only through setSwipeable.
 */
package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off: after setSwipeable(false) only code turns pages
 */
public class NowSwipViewPager extends ViewPager {

    private boolean swipeable = true;

    public NowSwipViewPager(Context context) {
        super(context);
    }

    public NowSwipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so with the flag off ViewPager sees none of the gesture, never
        // intercepts, and child views receive the touches.
        return swipeable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeable && super.onTouchEvent(ev);
    }
}
