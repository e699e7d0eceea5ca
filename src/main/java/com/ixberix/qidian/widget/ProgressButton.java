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
 * 订阅按钮：点击后 startRotate() 隐去文字并在中间转圈，请求返回后 animFinish()（成功，回调 onAnimFinish）
 * 或 animError()（失败，恢复原来的文字）停下；removeDrawable() 去掉转圈，恢复文字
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
     * 开始转圈，请求期间不能再点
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
     * 停止转圈（转圈仍显示，等 removeDrawable 去掉）
     */
    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        setEnabled(true);
    }

    /**
     * 请求成功：停下并通知页面按新状态设置文字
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
     * 请求失败：停下并恢复原来的文字
     */
    public void animError() {
        stop();
        removeDrawable();
    }

    /**
     * 去掉转圈；没有设置过新文字时恢复原来的文字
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
