package com.ixberix.qidian.widget.qqSlidingMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 侧滑菜单里的频道 ViewPager：在第一页向右滑时把事件让给外层 QQSlidingMenu 打开菜单，其余时候自己翻页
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
