package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Single-line marquee text (the same view as util.MarqueeTextView; the list layouts use this name)
 */
public class MarqueeTextView extends com.ixberix.qidian.util.MarqueeTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
