/*
 * Seek bar that keeps its parent from intercepting its touches, so a scrolling container does not
 * take over a thumb drag. Each dispatched event sets ProjectApplication.isIn and asks the parent
 * not to intercept before the normal seek bar handling runs.
 */
package com.ixberix.qidian.widget.qqSlidingMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.ixberix.qidian.ProjectApplication;

import net.obvitra.common.util.LogUtil;

public class SlidingSeekBar extends AppCompatSeekBar {

    private boolean scrollable = true;
    private int childId = -1;

    int mLastX, mLastY; //上一次触摸的坐标
    public SlidingSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.d("in item scroll");
        ProjectApplication.isIn = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }
}
