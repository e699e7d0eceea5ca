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
 * 背景随皮肤变化的 View（分隔线、页面背景）：收到 SkinChangeEvent 时按当前皮肤重设背景。
 * 下面的静态方法是本包换肤控件（SkinImageView、SkinRelativeLayout、SkinMagicIndicator）共用的部分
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

    /** 只记下以资源引用给出的属性，换肤时按当前皮肤重新取 */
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
