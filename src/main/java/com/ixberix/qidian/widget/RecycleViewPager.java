/*
 * A ViewPager that keeps horizontal swipes from its parent: each event first forbids parent
 * interception, then during moves it sums absolute x and y travel since the last down and lets the
 * parent intercept again once vertical travel reaches half the horizontal.
 */
package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class RecycleViewPager extends ViewPager {

    private boolean isBeginDragger = true;
    private Context mContext;
    private float yLast;
    private float xLast;
    private float yDistance;                // 手指滑动长度
    private float xDistance;                // 手指滑动长度

    public RecycleViewPager(Context context) {
        super(context);
        mContext = context;
    }

    public RecycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                yDistance = xDistance = 0;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                 // xLast and yLast change only on down, so every move adds its full offset from
                 // the down point; e.g. moves to (10,2) then (20,4) give xDistance 30, yDistance
                 // 6.
                 xDistance += Math.abs(curX - xLast);
                 yDistance += Math.abs(curY - yLast);
                // With those sums 6 is under 15, so the pager keeps the gesture; at yDistance 15
                // the parent may intercept.
                if (yDistance < (xDistance * 0.5)) {
                    isBeginDragger = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    isBeginDragger = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                isBeginDragger = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                isBeginDragger = true;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
