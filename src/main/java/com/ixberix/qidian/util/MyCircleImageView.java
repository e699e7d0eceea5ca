/*
 * Adds nothing to CircleImageView: its three constructors pass through, so it draws the same
 * circular clip.
 */
package com.ixberix.qidian.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片，与 CircleImageView 相同
 */
public class MyCircleImageView extends CircleImageView {

    public MyCircleImageView(Context context) {
        super(context);
    }

    public MyCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
