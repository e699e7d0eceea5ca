// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a layout around one
// content view. When the content is at its top, pulling it down drags it (at half speed) away from a
// spinner (or the RefreshHeader set); let go past the header height, it stays open and the
// OnRefreshListener is called until finishRefresh() slides it back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Turns a downward pull on content that cannot scroll further up into a single offset, mOffset,
 * which moveTo applies to the content, the header and any RefreshHeader. onInterceptTouchEvent
 * claims the gesture once the pull passes the touch slop, and onTouchEvent maps it to the offset.
 * On release, either startRefresh holds the offset at the header height or animateTo slides it
 * back. While mRefreshing is set, touches are ignored until finishRefresh clears it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private View mHeader;
    private RefreshHeader mRefreshHeader;
    /** How far the content may be dragged, as a multiple of the header height. */
    private static final float MAX_DRAG_RATE = 2.5f;
    private final int mTouchSlop;
    private OnRefreshListener mRefreshListener;
    private boolean mEnableRefresh = true;
    private boolean mRefreshing;
    private boolean mDragging;
    private int mReboundDuration = 300;
    private float mHeaderHeight;
    private float mDownY;
    private float mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = 60 * getResources().getDisplayMetrics().density;
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        mHeader = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        // Index 0: the content inflated from XML comes after it and is drawn over it.
        addView(mHeader, 0, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /** The header replaces the spinner: full width, the header height, told of every move. */
    public void setRefreshHeader(RefreshHeader header) {
        removeView(mHeader);
        mRefreshHeader = header;
        mHeader = header.getView();
        mHeader.setVisibility(GONE);
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeaderHeight, Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setReboundDuration(int duration) {
        mReboundDuration = duration;
    }

    public void setHeaderHeight(float heightDp) {
        mHeaderHeight = heightDp * getResources().getDisplayMetrics().density;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                int wait = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(SmartRefreshLayout.this, true);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateTo(0, mReboundDuration);
                    }
                }, wait);
            }
        }, delayed);
    }

    /**
     * dragRate is ignored here: the header always animates straight to its full height over
     * duration. The library's autoRefresh uses dragRate to set how far the header is pulled first.
     */
    public void autoRefresh(int delayed, final int duration, float dragRate) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEnableRefresh && !mRefreshing) {
                    startRefresh(duration);
                }
            }
        }, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (!isEnabled() || !mEnableRefresh || mRefreshing || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mDownY > mTouchSlop && !canScrollUp(content)) {
                    mDownY += mTouchSlop;
                    mDragging = true;
                }
                break;
            default:
                mDragging = false;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || !mEnableRefresh || mRefreshing || getContent() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(Math.min(mHeaderHeight * MAX_DRAG_RATE, Math.max(0, (ev.getY() - mDownY) / 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mOffset >= mHeaderHeight) {
                    startRefresh(mReboundDuration);
                } else {
                    animateTo(0, mReboundDuration);
                }
                return true;
        }
        return false;
    }

    private void startRefresh(int duration) {
        mRefreshing = true;
        animateTo(mHeaderHeight, duration);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, (int) mHeaderHeight, (int) (mHeaderHeight * MAX_DRAG_RATE));
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private View getContent() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** Whether the view, or a view inside it, can still scroll towards its top. */
    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void animateTo(float offset, int duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, offset).setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void moveTo(float offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeader.setVisibility(offset > 0 ? VISIBLE : GONE);
        mHeader.setTranslationY((offset - mHeader.getHeight()) / 2);
        mHeader.setAlpha(Math.min(1f, offset / mHeaderHeight));
        if (mRefreshHeader != null) {
            mRefreshHeader.onMoving(mDragging, offset / mHeaderHeight, (int) offset, (int) mHeaderHeight, (int) (mHeaderHeight * MAX_DRAG_RATE));
        }
    }
}
