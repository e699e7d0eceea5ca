/*
 * MagicIndicator that remembers the resource id of its background attribute and sets the
 * background again from the current skin on each SkinChangeEvent. Registration follows the attach
 * and detach lifecycle. The sticky subscription delivers the last posted event as soon as the view
 * registers.
 */
package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.ixberix.qidian.eventbus.SkinChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MagicIndicator that follows the skin: on a SkinChangeEvent it sets its background from the
 * current skin
 */
public class SkinMagicIndicator extends MagicIndicator {

    private int mBgResId;

    public SkinMagicIndicator(Context context) {
        this(context, null);
    }

    public SkinMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgResId = SkinView.getResId(this, attrs, "background");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // register checks first, so attaching again does not register the view twice.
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
