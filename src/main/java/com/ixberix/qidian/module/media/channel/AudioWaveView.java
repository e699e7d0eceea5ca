/*
 * Draws an animated equalizer of vertical gradient-filled bars whose tops are picked at random on
 * each frame. onMeasure stores the view size and derives the bar width, and onDraw reads those
 * fields to lay the bars out from left to right, each reaching down to the bottom edge. Every
 * onDraw queues a message 200 ms ahead on the handler, whose handleMessage calls invalidate, which
 * draws again; this loop is what keeps the bars moving.
 */
package com.ixberix.qidian.module.media.channel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.rmt.qidiannews.R;

import java.util.Random;

public class AudioWaveView extends View {

    /**
     * Number of bars across the width; onMeasure divides the width left over after the gaps by
     * this count.
     */
    private int columnCount = 15;
    /**
     * Gap in pixels between neighbouring bars, counted once between each pair.
     */
    private final int space = 6;
    /**
     * Bar rectangles are made once in initRect and only reset on each frame, so onDraw allocates
     * none of them.
     */
    private RectF rectF1, rectF2, rectF3, rectF4, rectF5, rectF6, rectF7, rectF8, rectF9, rectF10, rectF11, rectF12, rectF13, rectF14, rectF15;
    private int viewWidth, viewHeight, rectWidth, randomHeight;
    private Paint paint;
    private Random random;

    public AudioWaveView(Context context) {
        super(context);
        init();
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division drops the remainder: at 300 px wide, (300 - 14 * 6) / 15 = 216 / 15 =
        // 14, so the bars and gaps fill 294 px and leave 6 px unused at the right.
        rectWidth = (viewWidth - (columnCount - 1) * space) / columnCount;
    }

    private void init() {
        paint = new Paint();
        // MIRROR tile mode repeats the gradient back and forth past its end points, and the single
        // paint carrying it is shared by every bar.
        LinearGradient linearGradient = new LinearGradient(0, 0, 50, viewHeight, getContext().getResources().getColor(R.color.color_18E68C)
                , getContext().getResources().getColor(R.color.color_03CAC5), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        random = new Random();
        initRect();
    }

    private void initRect() {
        rectF1 = new RectF();
        rectF2 = new RectF();
        rectF3 = new RectF();
        rectF4 = new RectF();
        rectF5 = new RectF();
        rectF6 = new RectF();
        rectF7 = new RectF();
        rectF8 = new RectF();
        rectF9 = new RectF();
        rectF10 = new RectF();
        rectF11 = new RectF();
        rectF12 = new RectF();
        rectF13 = new RectF();
        rectF14 = new RectF();
        rectF15 = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(0, 0, rectWidth / 2, paint);

        // Horizontal step from one bar's left edge to the next; with a 14 px bar and the 6 px gap
        // it is 20, so bar i spans 20 * i to 20 * i + 14.
        int sum = rectWidth + space;

        // nextInt(viewHeight) gives a top between 0 and viewHeight - 1 and throws unless the bound
        // is positive, so drawing relies on a measured height above zero; a smaller top means a
        // taller bar.
        randomHeight = random.nextInt(viewHeight);
        rectF1.set(0 * sum, randomHeight, 0 * sum + rectWidth, viewHeight);
        randomHeight = random.nextInt(viewHeight);
        rectF2.set(1 * sum, randomHeight, 1 * sum + rectWidth, viewHeight);
        randomHeight = random.nextInt(viewHeight);
        rectF3.set(2 * sum, randomHeight, 2 * sum + rectWidth, viewHeight);
        randomHeight = random.nextInt(viewHeight);
        rectF4.set(3 * sum, randomHeight, 3 * sum + rectWidth, viewHeight);
        randomHeight = random.nextInt(viewHeight);
        rectF5.set(4 * sum, randomHeight, 4 * sum + rectWidth, viewHeight);
        rectF6.set(5 * sum, randomHeight, 5 * sum + rectWidth, viewHeight);
        randomHeight = random.nextInt(viewHeight);
        rectF7.set(6 * sum, randomHeight, 6 * sum + rectWidth, viewHeight);
        randomHeight = random.nextInt(viewHeight);
        rectF8.set(7 * sum, randomHeight, 7 * sum + rectWidth, viewHeight);
        randomHeight = random.nextInt(viewHeight);
        rectF9.set(8 * sum, randomHeight, 8 * sum + rectWidth, viewHeight);
        randomHeight = random.nextInt(viewHeight);
        rectF10.set(9 * sum, randomHeight, 9 * sum + rectWidth, viewHeight);
        rectF11.set(10 * sum, randomHeight, 10 * sum + rectWidth, viewHeight);
        randomHeight = random.nextInt(viewHeight);
        rectF12.set(11 * sum, randomHeight, 11 * sum + rectWidth, viewHeight);
        randomHeight = random.nextInt(viewHeight);
        rectF13.set(12 * sum, randomHeight, 12 * sum + rectWidth, viewHeight);
        randomHeight = random.nextInt(viewHeight);
        rectF14.set(13 * sum, randomHeight, 13 * sum + rectWidth, viewHeight);
        randomHeight = random.nextInt(viewHeight);
        rectF15.set(14 * sum, randomHeight, 14 * sum + rectWidth, viewHeight);

        // Each bar runs from its random top down to viewHeight and is filled with the same
        // gradient paint.
        canvas.drawRect(rectF1, paint);
        canvas.drawRect(rectF2, paint);
        canvas.drawRect(rectF3, paint);
        canvas.drawRect(rectF4, paint);
        canvas.drawRect(rectF5, paint);
        canvas.drawRect(rectF6, paint);
        canvas.drawRect(rectF7, paint);
        canvas.drawRect(rectF8, paint);
        canvas.drawRect(rectF9, paint);
        canvas.drawRect(rectF10, paint);
        canvas.drawRect(rectF11, paint);
        canvas.drawRect(rectF12, paint);
        canvas.drawRect(rectF13, paint);
        canvas.drawRect(rectF14, paint);
        canvas.drawRect(rectF15, paint);

        // Scheduling the next frame here ties the animation to drawing: each draw queues one
        // redraw 200 ms later, about five frames a second.
        handler.sendEmptyMessageDelayed(0, 200);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so
     * invalidate runs there; the message contents are not read.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }
    };
}
