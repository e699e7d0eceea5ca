/*
 * Tells whether the window shows a virtual navigation bar, and how tall the system says such a bar
 * is, in pixels.
 */
package net.obvitra.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 窗口相关工具: 虚拟导航栏
 */
public class WindowUtil {

    /**
     * 窗口中是否显示着虚拟导航栏
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Only direct children of the decor view are checked for the navigation bar background
        // view.
        for (int i = 0; i < decorView.getChildCount(); i++) {
            View child = decorView.getChildAt(i);
            if (child.getId() == android.R.id.navigationBarBackground && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 虚拟导航栏高度(px)
     */
    public static int getNavigationHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing system dimen gives 0. The height is read even when no bar is shown, so pair it
        // with isNavigationBarExist.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
