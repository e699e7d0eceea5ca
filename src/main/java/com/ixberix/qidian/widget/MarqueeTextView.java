package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 单行跑马灯文字（与 util.MarqueeTextView 是同一个控件，列表布局里用这个名字）
 */
public class MarqueeTextView extends com.ixberix.qidian.util.MarqueeTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
