package com.ixberix.qidian.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixberix.qidian.util.MarqueeTextView;

/**
 * 滚动标题：单行跑马灯，setTextStyle 设置文字后开始滚动
 */
public class MarqueeView extends MarqueeTextView {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置要滚动的文字并开始滚动
     */
    public void setTextStyle(String text) {
        setText(text);
        setSelected(true);
    }
}
