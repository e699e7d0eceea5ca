package com.ixberix.qidian.widget.recycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List inside a scrolling page: until its top reaches maxY (the title bar's lower edge) the outer
 * view scrolls, after that the list scrolls itself; on a press it tells the page whether the outer
 * view should intercept
 */
public class InnerRecyclerView extends RecyclerView {

    public interface NeedIntercepectListener {
        /**
         * Whether the outer view should intercept the events
         */
        void needIntercepect(boolean needIntercepect);
    }

    private NeedIntercepectListener mListener;
    private int mMaxY;

    public InnerRecyclerView(Context context) {
        super(context);
    }

    public InnerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Where the list's top stops (screen y, status bar plus title bar height)
     */
    public void setMaxY(int maxY) {
        mMaxY = maxY;
    }

    public void setNeedIntercepectListener(NeedIntercepectListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && mListener != null) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            // The list is below the title bar, or at its own top: the outer view scrolls
            mListener.needIntercepect(location[1] > mMaxY || !canScrollVertically(-1));
        }
        return super.onInterceptTouchEvent(e);
    }
}
