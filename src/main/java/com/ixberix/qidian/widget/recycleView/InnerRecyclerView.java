package com.ixberix.qidian.widget.recycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在可滚动页面里的列表：列表顶部还没滚到 maxY（标题栏下沿）时由外层滚动，
 * 到了之后列表自己滚；按下时把“外层是否需要拦截”告诉页面
 */
public class InnerRecyclerView extends RecyclerView {

    public interface NeedIntercepectListener {
        /**
         * 外层是否需要拦截事件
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
     * 列表顶部停住的位置（屏幕坐标，状态栏加标题栏的高度）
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
            // 列表还没顶到标题栏，或已滚到自己的最上面时交给外层
            mListener.needIntercepect(location[1] > mMaxY || !canScrollVertically(-1));
        }
        return super.onInterceptTouchEvent(e);
    }
}
