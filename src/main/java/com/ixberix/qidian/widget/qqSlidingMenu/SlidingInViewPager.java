/*
 * ViewPager that keeps its parent from taking over its drags. dispatchTouchEvent blocks parent
 * interception on every event and sums horizontal and vertical travel during a gesture. While
 * scrollable is false, a mainly vertical gesture lets the parent intercept again.
 */
package com.ixberix.qidian.widget.qqSlidingMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;

import net.obvitra.common.util.LogUtil;

public class SlidingInViewPager extends ViewPager {

    private boolean scrollable = true;
    private int childId = -1;

    float mLastX, mLastY; //上一次触摸的坐标
    float x, y;
    public SlidingInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.d("in item scroll");
        ProjectApplication.isIn = true;
        // This runs for every event before the switch, so the parent is blocked again each time an
        // event is dispatched.
        getParent().requestDisallowInterceptTouchEvent(true);
        float moveX, moveY;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = 0;
                y = 0;
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 当前坐标
                moveX = ev.getX();
                moveY = ev.getY();

                x += Math.abs(moveX - mLastX);
                y+= Math.abs(moveY - mLastY);

                mLastX = moveX;
                mLastY = moveY;

                LogUtil.d("x=" + x + "-----y=" + y);
                // 判断是否为竖直滑动，是则交给父容器处理
                if (!scrollable) {
                    // Steps are summed as absolute values, so back-and-forth movement counts too.
                    // After 20px horizontal and 40px vertical, 20 is below 28 (0.7 × 40), so
                    // scrollable becomes true and the parent may intercept.
                    if (x < y *0.7) {

                        scrollable = true;
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {

                        scrollable = false;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset at the end of each gesture so the vertical check runs on the next one.
                // Before the first release it keeps its initial true or the value from
                // setScrollable.
                scrollable = false;
                break;

            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }
}
