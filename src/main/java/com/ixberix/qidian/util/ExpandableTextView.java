package com.ixberix.qidian.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 超过 trimLength 个字时只显示前面部分并加“...展开”，点击展开 / 收起
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...展开";
    private static final int DEFAULT_TRIM_LENGTH = 60;

    private CharSequence mOriginalText;
    private BufferType mBufferType = BufferType.NORMAL;
    private boolean mTrim = true;
    private int mTrimLength = DEFAULT_TRIM_LENGTH;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTrim = !mTrim;
                showText();
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        mOriginalText = text;
        mBufferType = type;
        mTrim = true;
        showText();
    }

    public void setTrimLength(int trimLength) {
        mTrimLength = trimLength;
        showText();
    }

    private void showText() {
        CharSequence text = mOriginalText;
        // 构造过程中（字段尚未初始化时）父类也会调用 setText，此时原样显示
        if (mTrim && text != null && mTrimLength > 0 && text.length() > mTrimLength) {
            text = text.subSequence(0, mTrimLength) + ELLIPSIS;
        }
        super.setText(text, mBufferType == null ? BufferType.NORMAL : mBufferType);
    }
}
