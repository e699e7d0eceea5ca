/*
 * Moves views between parent ViewGroups and the window manager, and switches an Activity's
 * orientation and system UI. Each add helper first detaches the view from wherever it is, because
 * a view can belong to only one parent at a time.
 */
package com.ixberix.qidian.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import net.obvitra.common.util.LogUtil;

/**
 * @describe：View切换工具类
 */
public class ViewHelper {
    public static void detachViewFromParent(View child) {
        // A null child, or a parent that is not a ViewGroup such as the parent of a window's root
        // view, makes this a no-op.
        if (child == null) {
            return;
        }
        ViewParent parent = child.getParent();
        if (parent == null || !(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup parentViewGroup = (ViewGroup) parent;
        parentViewGroup.removeView(child);
    }

    public static void detachViewFromParent(View child, View Parent) {
        if (child == null) {
            return;
        }
        // Casts the given Parent to ViewGroup and removes the child from it without checking that
        // it is the child's actual parent.
        ViewGroup parentViewGroup = (ViewGroup) Parent;
        parentViewGroup.removeView(child);
    }

    public static void addViewToParent(ViewGroup parent, View child, ViewGroup.LayoutParams layoutParams) {
        // Detaching first is needed because addView rejects a child that already has a parent.
        detachViewFromParent(child);
        // With a null parent the child is still detached, so it ends up with no parent.
        if (parent != null) {
            parent.addView(child, layoutParams);
        }
    }

    /**
     * @describe：从活动窗口中分离View
     */
    public static void detachViewFromWindow(WindowManager windowManager, View child) {
        if (windowManager == null) {
            return;
        }
        if (child == null) {
            return;
        }

        // Only a view that is attached to a window is removed from the window manager.
        if (ViewCompat.isAttachedToWindow(child)) {
            windowManager.removeView(child);
        }
    }

    /**
     * @describe： 添加View到活动窗口中
     */
    public static void addViewToWindow(WindowManager windowManager, View child, WindowManager.LayoutParams layoutParams) {
        if (windowManager == null) {
            return;
        }
        if (child == null) {
            return;
        }

        // A view inside a ViewGroup must leave it before it can become a window root.
        ViewParent viewParent = child.getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup) viewParent;
            parentViewGroup.removeView(child);
        }

        // A view that is already a window root is removed first, so repeated calls re-add it with
        // the new params.
        if (ViewCompat.isAttachedToWindow(child)) {
            windowManager.removeView(child);
        }

        windowManager.addView(child, layoutParams);
    }

    /**
     * @describe： 是否是横屏
     */
    public static boolean isLandScape(Context mContext){
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * @describe： 请求横屏全屏
     */
    public static void requestFullLandScapeScreen(Activity activity) {
        // Orientation requests for a finishing Activity are skipped.
        if (activity.isFinishing()) {
            LogUtil.w("activity is Destroyed");
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * @describe： 请求全屏
     */
    public static void requestFullScreen(Activity activity, boolean full) {
        if (null == activity) {
            return;
        }
        Window window = activity.getWindow();
        if (!full) {
            // When full is false, the system UI flags are reset to visible, bringing the bars
            // back.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * @describe： 请求竖屏
     */
    public static void requestPortraitScreen(Activity activity) {

        if (activity == null) {
            LogUtil.w("Param activity is NULL");
            return;
        }

        // Both the null and finishing checks only log a warning and return.
        if (activity.isFinishing()) {
            LogUtil.w("activity is Destroyed");
            return;
        }

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

}
