/*
 * Animates icons that float from the bottom centre to a set end point. startDiverges asks the
 * provider for a bitmap, records a new item with random control points and its start time, and
 * invalidates. onDraw then places each item on a cubic curve by elapsed time, fading it out. It
 * keeps requesting frames until every item has run its 3 seconds and been removed.
 */
package com.ixberix.qidian.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 点赞飘心：每次 startDiverges 从底部中间飘出一个图标，沿随机曲线飞向终点并逐渐消失
 */
public class DivergeView extends View {

    /**
     * 提供每次飘出的图片，value 为 startDiverges 传入的值
     */
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object value);
    }

    /**
     * Flight time of each icon in milliseconds; it drives both the curve position and the fade.
     */
    private static final long DURATION = 3000;

    private final List<Diverge> mDiverges = new ArrayList<>();
    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DivergeViewProvider mProvider;
    private PointF mEndPoint;

    public DivergeView(Context context) {
        super(context);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        mProvider = provider;
    }

    public void setEndPoint(PointF endPoint) {
        mEndPoint = endPoint;
    }

    public void startDiverges(Object value) {
        // Without a provider or an end point the call does nothing, and a null bitmap is skipped
        // the same way.
        if (mProvider == null || mEndPoint == null) {
            return;
        }
        Bitmap bitmap = mProvider.getBitmap(value);
        if (bitmap == null) {
            return;
        }
        Diverge diverge = new Diverge();
        diverge.bitmap = bitmap;
        diverge.start = new PointF(getWidth() / 2f, getHeight() - bitmap.getHeight() / 2f);
        // The bound is at least 1 because Random.nextInt throws for 0, which a view not yet laid
        // out would give.
        diverge.control1 = new PointF(mRandom.nextInt(Math.max(getWidth(), 1)), getHeight() * 2 / 3f);
        diverge.control2 = new PointF(mRandom.nextInt(Math.max(getWidth(), 1)), getHeight() / 3f);
        diverge.startTime = SystemClock.uptimeMillis();
        mDiverges.add(diverge);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        Iterator<Diverge> iterator = mDiverges.iterator();
        while (iterator.hasNext()) {
            Diverge d = iterator.next();
            // Fraction of the flight done: 1500ms after start t is 0.5, so the four curve weights
            // are 0.125, 0.375, 0.375 and 0.125, and alpha is 127.
            float t = (now - d.startTime) / (float) DURATION;
            if (t >= 1) {
                iterator.remove();
                continue;
            }
            // 三阶贝塞尔曲线：起点 -> 两个随机控制点 -> 终点
            float u = 1 - t;
            float x = u * u * u * d.start.x + 3 * u * u * t * d.control1.x + 3 * u * t * t * d.control2.x + t * t * t * mEndPoint.x;
            float y = u * u * u * d.start.y + 3 * u * u * t * d.control1.y + 3 * u * t * t * d.control2.y + t * t * t * mEndPoint.y;
            mPaint.setAlpha((int) (255 * u));
            canvas.drawBitmap(d.bitmap, x - d.bitmap.getWidth() / 2f, y - d.bitmap.getHeight() / 2f, mPaint);
        }
        if (!mDiverges.isEmpty()) {
            // Frames are requested only while items remain, so the redraw loop stops once the last
            // item is removed.
            postInvalidateOnAnimation();
        }
    }

    private static class Diverge {
        Bitmap bitmap;
        PointF start;
        PointF control1;
        PointF control2;
        long startTime;
    }
}
