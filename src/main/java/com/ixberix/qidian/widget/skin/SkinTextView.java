/*
 * Text view that re-applies its layout background and text colour from the active skin each time a
 * SkinChangeEvent arrives while it is attached to a window.
 */
package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixberix.qidian.eventbus.SkinChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.content.res.SkinCompatResources;

public class SkinTextView extends AppCompatTextView {

    private int mBgResId;
    private int mTextColorResId;

    public SkinTextView(Context context) {
        this(context, null);
    }

    public SkinTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In layout preview or without attributes both ids stay 0, so skin events then change
        // nothing.
        if (isInEditMode() || attrs == null) return;

        mBgResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0);
        mTextColorResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Because the handler is sticky, registering on attach applies the last posted skin at
        // once, not just later switches.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The background is swapped only for drawable or color resources, while the text colour id,
     * when present, is always resolved as a colour.
     */
    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        if (mBgResId != 0) {
            String typeName = getResources().getResourceTypeName(mBgResId);
            if (TextUtils.equals("drawable", typeName)) {
                setBackgroundDrawable(SkinCompatResources.getInstance().getDrawable(mBgResId));
            }
            if (TextUtils.equals("color", typeName)) {
                setBackgroundColor(SkinCompatResources.getInstance().getColor(mBgResId));
            }
        }
        if (mTextColorResId != 0) {
            setTextColor(SkinCompatResources.getInstance().getColor(mTextColorResId));
        }
    }

}
