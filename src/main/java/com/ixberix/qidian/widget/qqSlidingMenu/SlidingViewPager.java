package com.ixberix.qidian.widget.qqSlidingMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Channel ViewPager inside the side menu: a right swipe on the first page goes to the outer
 * QQSlidingMenu to open the menu; otherwise it pages itself
 */
public class SlidingViewPager extends ViewPager {

    private float mDownX;

    public SlidingViewPager(Context context) {
        super(context);
    }

    public SlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                boolean toRight = ev.getX() - mDownX > 0;
                getParent().requestDisallowInterceptTouchEvent(!(getCurrentItem() == 0 && toRight));
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
