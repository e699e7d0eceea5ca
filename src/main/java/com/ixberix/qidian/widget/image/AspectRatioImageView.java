/*
 * Lets the normal image measurement run first, then replaces only the height with width divided by
 * the ratio whenever the ratio is positive. setAspectRatio requests a new layout only when the
 * value actually changes.
 */
package com.ixberix.qidian.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image whose height follows its aspect ratio: height = width / aspectRatio (the layout's height
 * when the ratio is 0)
 */
public class AspectRatioImageView extends AppCompatImageView {

    private float mAspectRatio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAspectRatio(float aspectRatio) {
        if (mAspectRatio != aspectRatio) {
            mAspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAspectRatio > 0) {
            int width = getMeasuredWidth();
            // Width 300 with ratio 1.5 gives height 200; the cast drops fractions, and a zero or
            // negative ratio keeps the measured height.
            setMeasuredDimension(width, (int) (width / mAspectRatio));
        }
    }
}
