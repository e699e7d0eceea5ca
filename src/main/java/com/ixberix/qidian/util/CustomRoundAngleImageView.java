/*
 * Draws an image view through a rounded-rectangle clip that covers its full bounds, with a 6dp
 * corner radius.
 */
package com.ixberix.qidian.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import net.obvitra.common.util.DensityUtil;

/**
 * 圆角图片，圆角 6dp
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public CustomRoundAngleImageView(Context context) {
        super(context);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converted to pixels by DensityUtil on each draw, so the radius follows the screen
        // density.
        float radius = DensityUtil.dip2px(6);
        mRect.set(0, 0, getWidth(), getHeight());
        // The path and rectangle fields are reused and reset on each draw instead of being
        // allocated in onDraw.
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // The clip is saved and restored around the image so later drawing on the canvas is not
        // clipped.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
