/*
 * Adds no behaviour: both constructors pass straight to widget.ExpandableTextView, where all the
 * logic lives.
 */
package com.ixberix.qidian.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可展开的文字（与 widget.ExpandableTextView 是同一个控件，详情页布局里用这个名字）
 */
public class ExpandableTextView extends com.ixberix.qidian.widget.ExpandableTextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
