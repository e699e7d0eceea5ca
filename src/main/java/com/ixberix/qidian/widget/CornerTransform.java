/*
 * A Glide transformation that centre-crops a bitmap to the target size and redraws it with rounded
 * corners of a fixed pixel radius. setNeedCorner picks which corners stay round. equals, hashCode
 * and the disk cache key all include the radius and the four flags, so each setting is cached
 * separately.
 */
package com.ixberix.qidian.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops, then rounds the corners (radius in pixels); setNeedCorner
 * keeps only the chosen corners round, the others square
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.ixberix.qidian.widget.CornerTransform";

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * Which corners are round
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The output has the cropped source's size, and the source is painted onto it through a
        // clamped bitmap shader.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        int w = source.getWidth();
        int h = source.getHeight();
        // The whole image is first drawn as one rounded rectangle, and each corner that should be
        // square is filled back afterwards.
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Square off the corners that are not to be round
        if (!leftTop) {
            // Because the paint carries the image shader, each square patch refills the corner
            // with the source's own pixels, not a flat colour; radius 12 repaints the top-left
            // 12x12 area.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, h - radius, radius, h, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(w - radius, h - radius, w, h, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        // Two transforms are equal when the radius and all four corner flags match; Glide relies
        // on this to reuse transformed images.
        return other.radius == radius && other.leftTop == leftTop && other.rightTop == rightTop
                && other.leftBottom == leftBottom && other.rightBottom == rightBottom;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(radius) + getCornerKey().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key joins the id, the radius and the flags, so radius 12 with only the top
        // corners round appends 12.0truetruefalsefalse.
        messageDigest.update((ID + radius + getCornerKey()).getBytes(CHARSET));
    }

    private String getCornerKey() {
        // The four flags are joined in the fixed order left-top, right-top, left-bottom,
        // right-bottom.
        return "" + leftTop + rightTop + leftBottom + rightBottom;
    }
}
