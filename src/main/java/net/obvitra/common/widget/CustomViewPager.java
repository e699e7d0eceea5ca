/*
 * Plain ViewPager subclass that adds no behavior, only the constructors used from code and from
 * XML inflation.
 */
package net.obvitra.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 布局中使用的 ViewPager
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
