package com.ixberix.qidian.util;

import android.content.Context;
import android.view.View;

/**
 * 不感兴趣弹窗，与 NewsFeedBackPopupWindow 相同：创建即显示在 anchorView 下方（空间不足时在上方）。
 * x、y 为触点坐标，弹窗以 anchorView 定位。
 */
public class FeedBackPopupWindow extends NewsFeedBackPopupWindow {

    public FeedBackPopupWindow(Context context, View anchorView, PopupListener popupListener, float x, float y) {
        super(context, anchorView, popupListener);
    }
}
