package com.ixberix.qidian.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Expandable text: longer than trimLength characters, it shows the first trimLength plus "..."; a
 * tap switches between that and the whole text; expand()/collapse() do it from outside, and
 * canExpand() says whether the text is long enough to collapse
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int DEFAULT_TRIM_LENGTH = 60;
    private static final String ELLIPSIS = "...";

    // TextView's constructor already calls setText before the fields are initialised, so they get
    // no initialiser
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

    /**
     * The text is longer than trimLength, so collapsed differs from whole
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
