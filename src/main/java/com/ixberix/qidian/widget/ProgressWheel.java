/*
 * Draws a white quarter arc whose angle advances by the time elapsed since the last frame. Each
 * onDraw schedules the next frame itself while the view is VISIBLE, so the spin needs no animator.
 * onVisibilityChanged clears the clock when the view shows again, so time spent hidden does not
 * make the arc jump.
 */
package com.ixberix.qidian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Buffering spinner: turns while visible and stops redrawing when hidden
 */
public class ProgressWheel extends View {

    /**
     * Degrees turned per second
     */
    private static final float SPIN_SPEED = 270f;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBounds = new RectF();
    /**
     * Uptime of the previous frame; 0 means no frame yet, so the next draw only records the time.
     */
    private long mLastTime;
    private float mProgress;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint.setColor(Color.WHITE);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mBarPaint.getStrokeWidth();
        // The square is inset by the stroke width because the stroke is centred on the bounds;
        // 100x60 px with stroke 6 gives a 54 px square at left 23, top 3.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mCircleBounds.set(left, top, left + size, top + size);
        long now = SystemClock.uptimeMillis();
        if (mLastTime != 0) {
            // Angle grows by elapsed ms times 270/1000, so a 40 ms frame adds 10.8 degrees; the
            // modulo keeps it below 360.
            mProgress = (mProgress + (now - mLastTime) * SPIN_SPEED / 1000f) % 360f;
        }
        mLastTime = now;
        canvas.drawArc(mCircleBounds, mProgress - 90, 90, false, mBarPaint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            mLastTime = 0;
            invalidate();
        }
    }
}
