package com.ixberix.qidian.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Subscribe button: startRotate() hides the text and spins in the middle; when the request returns,
 * animFinish() (success, calls onAnimFinish) or animError() (failure, the old text comes back)
 * stops it; removeDrawable() removes the spinner and restores the text
 */
public class ProgressButton extends AppCompatTextView {

    public interface onAnimFinish {
        void onFinish();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private ValueAnimator mAnimator;
    private float mStartAngle;
    private boolean mShowProgress;
    private CharSequence mText;
    private onAnimFinish mListener;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public void setOnAnimFinishListener(onAnimFinish listener) {
        mListener = listener;
    }

    /**
     * Starts spinning; no taps while the request runs
     */
    public void startRotate() {
        if (mShowProgress) {
            return;
        }
        mText = getText();
        mShowProgress = true;
        setText("");
        setEnabled(false);
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(800);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mStartAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    /**
     * Stops spinning (the spinner stays until removeDrawable)
     */
    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        setEnabled(true);
    }

    /**
     * Request succeeded: stops and lets the page set the text for the new state
     */
    public void animFinish() {
        stop();
        if (mListener != null) {
            mListener.onFinish();
        } else {
            removeDrawable();
        }
    }

    /**
     * Request failed: stops and restores the old text
     */
    public void animError() {
        stop();
        removeDrawable();
    }

    /**
     * Removes the spinner; restores the old text unless a new one was set
     */
    public void removeDrawable() {
        if (!mShowProgress) {
            return;
        }
        mShowProgress = false;
        if (getText().length() == 0 && mText != null) {
            setText(mText);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowProgress) {
            float radius = Math.min(getWidth(), getHeight()) / 4f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            mPaint.setColor(getCurrentTextColor());
            mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(mArcRect, mStartAngle, 270, false, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
