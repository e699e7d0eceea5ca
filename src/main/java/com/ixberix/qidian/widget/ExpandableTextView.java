package com.ixberix.qidian.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的文字：超过 trimLength 个字时收起为前 trimLength 个字加“...”，点击在收起和全文之间切换；
 * 也可由外部 expand()/collapse() 控制，canExpand() 表示文字是否长到需要收起
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int DEFAULT_TRIM_LENGTH = 60;
    private static final String ELLIPSIS = "...";

    // TextView 的构造方法里就会调用 setText，这时字段还没有初始化，所以不在声明处赋值
    private CharSequence mOriginalText;
    private BufferType mBufferType;
    private boolean mTrim;
    private int mTrimLength;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrim = true;
        mTrimLength = DEFAULT_TRIM_LENGTH;
        applyText();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTrim = !mTrim;
                applyText();
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        mOriginalText = text;
        mBufferType = type;
        applyText();
    }

    private void applyText() {
        super.setText(getDisplayableText(), mBufferType == null ? BufferType.NORMAL : mBufferType);
    }

    private CharSequence getDisplayableText() {
        if (mTrim && mTrimLength > 0 && canExpand()) {
            return new SpannableStringBuilder(mOriginalText, 0, mTrimLength).append(ELLIPSIS);
        }
        return mOriginalText;
    }

    public void setTrimLength(int trimLength) {
        mTrimLength = trimLength;
        applyText();
    }

    public int getTrimLength() {
        return mTrimLength;
    }

    /**
     * 文字长度超过 trimLength，收起后与全文不同
     */
    public boolean canExpand() {
        return mOriginalText != null && mOriginalText.length() > mTrimLength;
    }

    public void expand() {
        mTrim = false;
        applyText();
    }

    public void collapse() {
        mTrim = true;
        applyText();
    }
}
