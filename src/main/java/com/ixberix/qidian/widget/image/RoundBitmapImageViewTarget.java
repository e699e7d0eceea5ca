/*
 * Glide target that shows a loaded bitmap in an ImageView with rounded corners. It wraps the
 * bitmap in a RoundedBitmapDrawable and applies the corner radius given to the constructor before
 * setting the drawable on the view.
 */
package com.ixberix.qidian.widget.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class RoundBitmapImageViewTarget extends BitmapImageViewTarget {

    /**
     * Corner radius in pixels for the drawable. It stays 0 unless the constructor is given another
     * value.
     */
    private float mRadius = 0;
    public RoundBitmapImageViewTarget(ImageView view, float radius) {
        super(view);
        mRadius = radius;
    }

    @Override
    protected void setResource(Bitmap resource) {
        ImageView view = getView();
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
        circularBitmapDrawable.setCircular(true);
        // This comes after setCircular(true), so the constructor radius is the last shape setting
        // made on the drawable.
        circularBitmapDrawable.setCornerRadius(mRadius);
        view.setImageDrawable(circularBitmapDrawable);
    }
}
