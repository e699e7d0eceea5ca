/*
 * Outer list of a nested pair: while mNeedIntercept is false it never takes a touch stream from
 * its children, and otherwise it intercepts like a plain RecyclerView. The flag keeps its last
 * value until setNeedIntercept runs again, for example from an InnerRecyclerView press callback.
 */
package com.ixberix.qidian.widget.recycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Outer list: does not intercept touches while the inner InnerRecyclerView scrolls itself
 * (setNeedIntercept(false))
 */
public class OutRecyclerView extends RecyclerView {

    /**
     * Starts true, so the list acts as a normal RecyclerView until told otherwise.
     */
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
