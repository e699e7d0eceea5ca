/*
 * Glide target that shows a loaded bitmap in an ImageView as a circle. setResource wraps the
 * bitmap in a RoundedBitmapDrawable and marks it circular before it is set on the view.
 */
package com.ixberix.qidian.widget.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class CircleBitmapImageViewTarget extends BitmapImageViewTarget {

    public CircleBitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        ImageView view = getView();
        // The resources come from the view's own context, so the drawable is built for that view's
        // display density.
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
        circularBitmapDrawable.setCircular(true);
        view.setImageDrawable(circularBitmapDrawable);
    }
}
