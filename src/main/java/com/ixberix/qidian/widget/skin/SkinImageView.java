/*
 * ImageView that keeps the resource ids of its background and src attributes. On each
 * SkinChangeEvent it loads them again through SkinCompatResources, so they follow the current
 * skin. It subscribes to the EventBus when attached and unsubscribes when detached. As a sticky
 * subscriber, it also receives the last posted event the moment it registers.
 */
package com.ixberix.qidian.widget.skin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixberix.qidian.eventbus.SkinChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.content.res.SkinCompatResources;

/**
 * ImageView that follows the skin: on a SkinChangeEvent it sets its background and src from the
 * current skin
 */
public class SkinImageView extends AppCompatImageView {

    private int mBgResId;
    private int mSrcResId;

    public SkinImageView(Context context) {
        this(context, null);
    }

    public SkinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgResId = SkinView.getResId(this, attrs, "background");
        // Only reference values are kept. The id is 0 when src was given literally, when it is
        // absent, or in the layout editor; a 0 leaves the image untouched.
        mSrcResId = SkinView.getResId(this, attrs, "src");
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
        if (mSrcResId != 0) {
            setImageDrawable(SkinCompatResources.getInstance().getDrawable(mSrcResId));
        }
    }
}
