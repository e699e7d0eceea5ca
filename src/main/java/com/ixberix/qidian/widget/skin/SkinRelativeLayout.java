/*
 * RelativeLayout that keeps the resource id of its background attribute and reapplies it from the
 * current skin on every SkinChangeEvent. That includes the last sticky event, delivered at
 * registration. It registers with the EventBus on attach and unregisters on detach, so a detached
 * layout gets no events.
 */
package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixberix.qidian.eventbus.SkinChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * RelativeLayout that follows the skin: on a SkinChangeEvent it sets its background from the
 * current skin
 */
public class SkinRelativeLayout extends RelativeLayout {

    private int mBgResId;

    public SkinRelativeLayout(Context context) {
        this(context, null);
    }

    public SkinRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The id is 0 for a colour or drawable given literally, and then skin changes leave the
        // background as it is.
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
