/*
 * Draws an arc that grows from 0 to 360 degrees, starting at the top of the view, with a fixed
 * text label centred inside it. startAni builds a ValueAnimator, but it only starts the animator
 * at the next global layout pass. Each animated value becomes mSweepAngle and triggers a redraw.
 * onSizeChanged derives the centre and bounding rectangle that onDraw reads. The end and cancel
 * callbacks both leave a full ring drawn.
 */
package com.ixberix.qidian.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import net.obvitra.common.util.DensityUtil;

public class CircleProgress extends View implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {


    private Paint mCirclePaint;
    private Paint mTextPaint;
    private RectF mRect;
    /**
     * Degrees for drawArc, where 0 is the 3 o'clock position and positive angles run clockwise, so
     * -90 starts the arc at 12 o'clock.
     */
    private int mStartAngle;
    /**
     * Current arc extent in degrees, 0 to 360. The animator callbacks write it and onDraw reads
     * it.
     */
    private int mSweepAngle;
    private int mCenterX;
    private int mCenterY;
    private ValueAnimator mAnimator;
    /**
     * Milliseconds. It is read only when startAni builds the animator, so a change applies from
     * the next startAni call.
     */
    private long mDuration = 4000;
    /**
     * Pixels. -1 means no radius was set, and onSizeChanged then derives one from the width.
     */
    private float mRadius = -1;

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mRect = new RectF();
        mCirclePaint = new Paint();
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(Color.RED);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);
        mCirclePaint.setStrokeWidth(DensityUtil.dip2px(3));
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, getResources().getDisplayMetrics()));
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mStartAngle = -90; //根据实际需要调整开始角度
    }

    public void setProgressColor(int res) {
        if (mCirclePaint != null) mCirclePaint.setColor(res);
    }

    /**
     * Converts dp to pixels. The rectangle only picks this up on the next onSizeChanged, so call
     * it before the view is sized.
     */
    public void setCircleRadius(int radiusdp) {
        mRadius = DensityUtil.dip2px(radiusdp);
    }

    public void setCircleWidth(int width) {
        if (mCirclePaint != null) {
            // The stroke is centred on the arc path, so half of this width falls outside the
            // radius.
            width = DensityUtil.dip2px(width);
            mCirclePaint.setStrokeWidth(width);
        }
    }

    /**
     * A previous animator is cancelled first, which fires onAnimationCancel and briefly draws a
     * full ring until the new animator's first update. With one value, ofInt animates from 0 to
     * 360.
     */
    public void startAni() {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(360);
        mAnimator.setInterpolator(new AccelerateInterpolator());
        mAnimator.addListener(this);
        mAnimator.addUpdateListener(this);
        mAnimator.setDuration(mDuration);  //动画持续时间
        // The start waits for a layout pass so that onSizeChanged has filled mRect before the
        // first frame. The listener removes itself, so each startAni starts at most once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16. Older devices use the earlier
                // name for the same removal.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                mAnimator.start();
            }

        });
    }

    public void cancelAni() {
        if (mAnimator != null) mAnimator.cancel();
    }

    public void setTextColor(int res) {
        if (mTextPaint != null) mTextPaint.setColor(res);
    }

    public void setTextSize(int sp) {
        if (mTextPaint != null) mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The derived radius is 0.8 of half the width, using integer division. For example, w=100
        // gives a radius of 40, and with h=100 the rectangle is (10,10,90,90).
        if (mRadius == -1) {
            mRadius = 0.8f * (w / 2);//圆弧半径
        }
        mCenterX = w / 2; //圆心x坐标
        mCenterY = h / 2; //圆心y坐标

        mRect.set((int) (mCenterX - mRadius), (int) (mCenterY - mRadius), (int) (mCenterX + mRadius), (int) (mCenterY + mRadius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mRect, mStartAngle, mSweepAngle, false, mCirclePaint); //绘制圆弧
        // Ascent is negative and descent positive. Subtracting half their sum centres the glyphs
        // vertically: with ascent -30 and descent 8, the baseline is drawn at mCenterY + 11.
        canvas.drawText("跳过", mCenterX, mCenterY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is an integer between 0 and 360. invalidate schedules onDraw with the new
        // sweep.
        mSweepAngle = (int) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Forces a complete ring whether or not the last update delivered exactly 360.
        mSweepAngle = 360;
        invalidate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel also leaves a full ring, including when cancelAni or a restart interrupts the
        // sweep.
        mSweepAngle = 360;
        invalidate();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
