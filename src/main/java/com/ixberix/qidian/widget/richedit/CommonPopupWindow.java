/*
 * Bottom popup whose nested Builder collects the content view, size, outside-touch flag and
 * animation, and create() then builds the window. showBottom opens it at the bottom of the
 * parent's window and sets the host Activity window's alpha to bgAlpha. dismiss sets that alpha
 * back to 1. The dimming only happens when the context is an Activity; with any other context the
 * popup shows undimmed.
 */
package com.ixberix.qidian.widget.richedit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Common popup: the Builder sets content, size, outside touch and animation; showBottom opens it at
 * the bottom and dims the background to bgAlpha until it closes
 */
public class CommonPopupWindow extends PopupWindow {

    private final Context mContext;

    /**
     * It is focusable so it receives key events such as back. With a background set, a touch
     * outside or the back key can close the popup.
     */
    private CommonPopupWindow(Context context, View view, int width, int height) {
        super(view, width, height);
        mContext = context;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Opens at the bottom of parent's window; dims the background when bgAlpha is below 1
     */
    public void showBottom(View parent, float bgAlpha) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dims after showing. A bgAlpha of 1 leaves the window unchanged, and 0.5 makes the
        // Activity window half transparent.
        setBackgroundAlpha(bgAlpha);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Touches outside and the back key also end in dismiss, so the window alpha returns to 1
        // in those cases too.
        setBackgroundAlpha(1f);
    }

    private void setBackgroundAlpha(float alpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public static class Builder {

        private final Context mContext;
        private View mView;
        /**
         * Both stay WRAP_CONTENT until setWidthAndHeight is called.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mOutsideTouchable = true;
        private int mAnimationStyle;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setView(int layoutResId) {
            // Inflated without a parent, so the layout root's own layout params are dropped and
            // the popup's width and height apply.
            mView = LayoutInflater.from(mContext).inflate(layoutResId, null);
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            mOutsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(mContext, mView, mWidth, mHeight);
            popupWindow.setOutsideTouchable(mOutsideTouchable);
            // 0 means no style was set, so the platform's default popup animation stays.
            if (mAnimationStyle != 0) {
                popupWindow.setAnimationStyle(mAnimationStyle);
            }
            return popupWindow;
        }
    }
}
