package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ixberix.qidian.eventbus.SkinChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.content.res.SkinCompatResources;

/**
 * View that follows the skin (dividers, page backgrounds): on a SkinChangeEvent it sets its
 * background from the current skin. The static methods below are what this package's skin views
 * (SkinImageView, SkinRelativeLayout, SkinMagicIndicator) share
 */
public class SkinView extends View {

    private int mBgResId;

    public SkinView(Context context) {
        this(context, null);
    }

    public SkinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgResId = getResId(this, attrs, "background");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        applyBackground(this, mBgResId);
    }

    /** Keeps only an attribute given as a resource reference, to be looked up again in the current skin */
    static int getResId(View view, AttributeSet attrs, String name) {
        if (attrs != null && !view.isInEditMode()) {
            return attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", name, 0);
        }
        return 0;
    }

    static void register(View view) {
        if (!EventBus.getDefault().isRegistered(view)) {
            EventBus.getDefault().register(view);
        }
    }

    static void applyBackground(View view, int bgResId) {
        if (bgResId != 0) {
            String typeName = view.getResources().getResourceTypeName(bgResId);
            if (TextUtils.equals("drawable", typeName) || TextUtils.equals("mipmap", typeName)) {
                view.setBackgroundDrawable(SkinCompatResources.getInstance().getDrawable(bgResId));
            }
            if (TextUtils.equals("color", typeName)) {
                view.setBackgroundColor(SkinCompatResources.getInstance().getColor(bgResId));
            }
        }
    }
}
