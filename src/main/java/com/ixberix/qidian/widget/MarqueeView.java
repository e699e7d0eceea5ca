package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixberix.qidian.util.MarqueeTextView;

/**
 * Scrolling title: a single-line marquee that starts once setTextStyle sets the text
 */
public class MarqueeView extends MarqueeTextView {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the text to scroll and starts scrolling
     */
    public void setTextStyle(String text) {
        setText(text);
        setSelected(true);
    }
}
