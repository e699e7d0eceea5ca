/*
 * Builds a drop-down menu of text rows on demand. The setters chain and only store settings; the
 * first showAsDropDown turns them into a PopupWindow, which is then reused. Each row reports its
 * index to the listener and closes the menu. While the menu shows it can dim the Activity window
 * to 0.7 alpha, and its dismiss handler restores the alpha before calling any outside
 * OnDismissListener.
 */
package com.ixberix.qidian.widget.topMenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu: size, background dimming and animation are set in a chain, then showAsDropDown
 * shows it; a tap on an entry reports its position and closes the menu.
 */
public class TopMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private static final float DIM_ALPHA = 0.7f;

    private final Activity mContext;
    private final List<MenuItem> menuItemList = new ArrayList<>();
    private PopupWindow mPopupWindow;
    /**
     * Size, animation and entries are read only when the popup is built on the first
     * showAsDropDown. Setting them later does not change the popup already built.
     */
    private int popHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int popWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    private int animationStyle;
    private OnMenuItemClickListener mListener;
    private PopupWindow.OnDismissListener mDismissListener;

    public TopMenu(Activity context) {
        mContext = context;
    }

    public TopMenu setHeight(int height) {
        popHeight = height;
        return this;
    }

    public TopMenu setWidth(int width) {
        popWidth = width;
        return this;
    }

    /** The entries carry no icons, so there is nothing to show or hide. */
    public TopMenu showIcon(boolean show) {
        return this;
    }

    public TopMenu dimBackground(boolean dim) {
        dimBackground = dim;
        return this;
    }

    public TopMenu needAnimationStyle(boolean need) {
        needAnimationStyle = need;
        return this;
    }

    public TopMenu setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public TopMenu addMenuList(List<MenuItem> list) {
        // Appends, so calling it twice keeps both lists, and a duplicate entry becomes a separate
        // row.
        menuItemList.addAll(list);
        return this;
    }

    public TopMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mDismissListener = listener;
    }

    public TopMenu showAsDropDown(View anchor, int xoff, int yoff) {
        // Built lazily, so the chain of setters can run first.
        if (mPopupWindow == null) {
            mPopupWindow = createPopup();
        }
        // A call while the menu is already showing does nothing.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
            if (dimBackground) {
                setBackgroundAlpha(DIM_ALPHA);
            }
        }
        return this;
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private PopupWindow createPopup() {
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // This is 12dp in pixels. On a density of 3.0 it gives 36 px; a fractional result is cut
        // toward zero.
        int padding = (int) (mContext.getResources().getDisplayMetrics().density * 12);
        for (int i = 0; i < menuItemList.size(); i++) {
            // Copied into a final local so each click lambda keeps its own index. The first row
            // reports 0.
            final int position = i;
            MenuItem item = menuItemList.get(i);
            TextView tv = new TextView(mContext);
            tv.setText(item.getText());
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(padding, padding, padding, padding);
            tv.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onMenuItemClick(position);
                }
                // Closes after the listener, so the listener runs while the menu is still showing.
                dismiss();
            });
            list.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The ScrollView lets every row be reached when a fixed popHeight is smaller than the
        // list.
        ScrollView content = new ScrollView(mContext);
        content.addView(list);
        PopupWindow popupWindow = new PopupWindow(content, popWidth, popHeight);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both conditions must hold. If needAnimationStyle is false or the style is 0, the default
        // animation stays.
        if (needAnimationStyle && animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Runs on every close: a row tap, dismiss, an outside touch or back.
        popupWindow.setOnDismissListener(() -> {
            // Reads the current dimBackground, so the restore follows the setting at close time,
            // not at show time.
            if (dimBackground) {
                setBackgroundAlpha(1f);
            }
            if (mDismissListener != null) {
                mDismissListener.onDismiss();
            }
        });
        return popupWindow;
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }
}
