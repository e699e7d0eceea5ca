/*
 * Draws a filled triangle of fixed pixel size and colour that points up, down, right or left.
 * Size, colour and direction come from XML attributes, and the view always measures itself at that
 * size.
 */
package com.ixberix.qidian.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.rmt.qidiannews.R;

public class SanJiaoView extends View {

    /**
     * These codes match the integer values of the sjdirection attribute; any other value leaves
     * the path empty, so nothing is drawn.
     */
    private final int TOP = 0;
    private final int BOTTOM = 1;
    private final int RIGHT = 2;
    private final int LEFT = 3;

    private Paint mPaint = new Paint();

    private int color = Color.BLACK;
    /**
     * Pixel defaults used when attributes are absent; the one-argument constructor always keeps
     * them, giving a black 50x50 triangle pointing up.
     */
    private int width = 50;
    private int height = 50;
    private int direction = TOP;

    public SanJiaoView(Context context) {
        super(context);

    }

    public SanJiaoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.SanJiaoView, 0, 0);
        color = typedArray.getColor(R.styleable.SanJiaoView_sjcolor, color);
        // getDimension converts the attribute to pixels, and the int cast truncates any fraction.
        width = (int) typedArray.getDimension(R.styleable.SanJiaoView_sjwidth, width);
        height = (int) typedArray.getDimension(R.styleable.SanJiaoView_sjheight, height);
        direction = typedArray.getInt(R.styleable.SanJiaoView_sjdirection, direction);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides whatever size the parent's spec allowed with the attribute size.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        switch (direction) {
            case TOP:
                // TOP puts the base along the bottom edge and the apex at the top centre; at 50x50
                // that is (0,50), (50,50), (25,0).
                path.moveTo(0, height);
                path.lineTo(width, height);
                path.lineTo(width / 2, 0);
                break;
            case BOTTOM:
                // BOTTOM mirrors TOP, with the base along the top edge and the apex at the bottom
                // centre.
                path.moveTo(0, 0);
                path.lineTo(width / 2, height);
                path.lineTo(width, 0);
                break;
            case RIGHT:
                path.moveTo(0, 0);
                path.lineTo(0, height);
                path.lineTo(width, height / 2);
                break;
            case LEFT:
                path.moveTo(0, height / 2);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
        }
        // Closing joins the last point back to the first so the fill is a full triangle.
        path.close();
        canvas.drawPath(path, mPaint);
    }

}
