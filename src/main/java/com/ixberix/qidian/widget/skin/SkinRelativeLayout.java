package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixberix.qidian.eventbus.SkinChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 背景随皮肤变化的 RelativeLayout：收到 SkinChangeEvent 时按当前皮肤重设背景
 */
public class SkinRelativeLayout extends RelativeLayout {

    private int mBgResId;

    public SkinRelativeLayout(Context context) {
        this(context, null);
    }

    public SkinRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgResId = SkinView.getResId(this, attrs, "background");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SkinView.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        SkinView.applyBackground(this, mBgResId);
    }
}
