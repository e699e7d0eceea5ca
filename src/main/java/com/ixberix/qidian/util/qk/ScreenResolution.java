/*
 * Reads the full display size in pixels, including the status and navigation bars, as a (width,
 * height) pair in the current orientation.
 */
package com.ixberix.qidian.util.qk;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

/**
 * 屏幕真实分辨率（含状态栏、导航栏）
 */
public class ScreenResolution {

    public static Pair<Integer, Integer> getResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return new Pair<>(dm.widthPixels, dm.heightPixels);
    }
}
