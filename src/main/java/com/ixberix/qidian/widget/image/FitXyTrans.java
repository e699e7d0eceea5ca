/*
 * Glide bitmap transformation that stretches the source to exactly the requested output width and
 * height, ignoring aspect ratio.
 */
package com.ixberix.qidian.widget.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class FitXyTrans extends BitmapTransformation {

    private static final String ID = "com.example.glide.FitXYTransformation";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Filtering is off, so no smoothing is applied. A 100x50 source asked for at 200x200 comes
        // out 200x200, with its height stretched four times as much as its width.
        return Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, false);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public int hashCode() {
        return -1165665823;
    }
}
