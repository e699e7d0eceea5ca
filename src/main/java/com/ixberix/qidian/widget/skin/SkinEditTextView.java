/*
 * An AppCompatEditText that keeps the android:background and android:textColor resource ids it was
 * inflated with. On each SkinChangeEvent from EventBus it reloads both from the current skin
 * through SkinCompatResources. It subscribes while attached to a window and unsubscribes on
 * detach. Because the subscription is sticky, the latest skin event is applied as soon as the view
 * attaches.
 */
package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixberix.qidian.eventbus.SkinChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.content.res.SkinCompatResources;

public class SkinEditTextView extends AppCompatEditText {
    private int mBgResId;
    private int mTextColorResId;


    public SkinEditTextView(Context context) {
        this(context, null);
    }

    public SkinEditTextView(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the platform EditText look when the
        // view is built from code or XML without a style.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SkinEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs both ids stay 0, and skin changes leave the background and text colour
        // alone.
        if (attrs != null) {
            mBgResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0);
            mTextColorResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        if (mBgResId != 0) {
            // The type of the background id decides the reload call: a drawable id and a color id
            // take different calls, and any other type is skipped.
            String typeName = getResources().getResourceTypeName(mBgResId);
            if (TextUtils.equals("drawable", typeName)) {
                Drawable background = SkinCompatResources.getInstance().getDrawable(mBgResId);
                setBackgroundDrawable(background);
            }
            if (TextUtils.equals("color", typeName)) {
                int backgroundColor = SkinCompatResources.getInstance().getColor(mBgResId);
                setBackgroundColor(backgroundColor);
            }
        }
        if (mTextColorResId != 0) {
            // Loaded with getColor and set as a single int, so the same colour applies in every
            // view state.
            setTextColor(SkinCompatResources.getInstance().getColor(mTextColorResId));
        }
    }
}
