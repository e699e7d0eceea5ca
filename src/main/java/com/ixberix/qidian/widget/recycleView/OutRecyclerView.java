package com.ixberix.qidian.widget.recycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 外层列表：内层 InnerRecyclerView 需要自己滑动时（setNeedIntercept(false)）不拦截触摸事件
 */
public class OutRecyclerView extends RecyclerView {

    private boolean mNeedIntercept = true;

    public OutRecyclerView(Context context) {
        super(context);
    }

    public OutRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedIntercept(boolean needIntercept) {
        mNeedIntercept = needIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!mNeedIntercept) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
