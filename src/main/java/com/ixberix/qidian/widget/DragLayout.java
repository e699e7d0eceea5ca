/*
 * A RelativeLayout that lets one registered DragTextView be dragged vertically through
 * ViewDragHelper while its horizontal position stays fixed. setDragView must be called before the
 * first size change, because onSizeChanged schedules toBottom, which reads mDragView. Both the
 * drag range and the lower clamp reserve 88dp at the bottom, and a drag can start only when the
 * child reports isTouch.
 */
package com.ixberix.qidian.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import net.obvitra.common.util.DensityUtil;

public class DragLayout extends RelativeLayout {
    // 拖动助手类
    private ViewDragHelper helper;
    private DragTextView mDragView;
    private int verticalRange;
    private boolean isDragView;
    private ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // 尝试捕获View
            // 你就是能拖动的那个View, return true
            // 你拖动的都不是上面那个View, return false
            isDragView = mDragView == child;
            return isDragView;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Holds 0 until onSizeChanged has computed the range.
            return verticalRange;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // 上下的边界检测的接口
            int min = getPaddingTop();
            // Clamps top between the top padding and the height minus 88dp. For example, with
            // height 1000px and 88dp equal to 176px, max is 824: a top of 900 becomes 824, and a
            // top of -5 becomes 0 when padding is 0.
            int max = getMeasuredHeight() - DensityUtil.dip2px(10f + 78f);
            return Math.min(Math.max(top, min), max);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // 水平左右的边界检测
            return child.getLeft();
        }

    };

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = ViewDragHelper.create(this, callback);
    }

    /**
     * 当大小确定的时候回调
     *
     * old - 之前的宽度/高度
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 容器 - 拖动view的剩余的距离 = 垂直方向的范围

        // 计算父容器的高度
        int measuredHeight = getMeasuredHeight();
        // The range is the height minus 88dp minus the top padding. For example, 1000 - 176 - 0
        // gives 824, which equals the clamp maximum when padding is 0.
        verticalRange = measuredHeight - DensityUtil.dip2px(10f + 78f) - getPaddingTop();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself so that toBottom runs once per size change;
                    // removeOnGlobalLayoutListener exists only from API 16.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                toBottom();

            }
        });
    }

    public void toBottom() {
        // Hides the view, then after 100 ms shifts it by verticalRange minus its current y and
        // shows it again. For example, at y 120 with a range of 824, it moves down by 704.
        mDragView.setVisibility(INVISIBLE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                float y = ViewCompat.getY(mDragView);

                int margin = (int) (verticalRange - y);
                ViewCompat.offsetTopAndBottom(mDragView, margin);
                mDragView.setVisibility(VISIBLE);
            }
        }, 100);
    }

    public void setDragView(DragTextView child) {
        mDragView = child;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 把事件交给ViewDragHelper, 由它判断是否拦截
        // ViewDragHelper会尝试局部的移动View
        int action = MotionEventCompat.getActionMasked(ev);
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            // On up or cancel the helper's drag state is reset and the event is not intercepted.
            helper.cancel();
            return false;
        }

        // 判断helper要不要拦截
        return helper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            // A down event is ignored unless the drag view has flagged a touch, so the event can
            // go elsewhere; an up event clears that flag.
            if (!mDragView.isTouch()) {
                return false;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            mDragView.setTouch(false);
        }
        // Exceptions from processTouchEvent are printed and swallowed, and the method still
        // returns true, consuming the event stream.
        try {
            helper.processTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
