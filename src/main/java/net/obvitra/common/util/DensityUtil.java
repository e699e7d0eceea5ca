/*
 * Converts between dp, sp and pixels, rounding to the nearest int.
 */
package net.obvitra.common.util;

import android.content.Context;

/**
 * dp, sp 与 px 换算. dip2px/px2dip 使用 init 传入的应用的屏幕密度.
 */
public class DensityUtil {

    /**
     * Stays 1 until init runs, so earlier calls treat dp and px as equal.
     */
    private static float sDensity = 1f;

    public static void init(Context context) {
        sDensity = context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds the result. Example: 10 dp at density 2.75 is 27.5 +
        // 0.5, so 28 px.
        return (int) (dpValue * sDensity + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / sDensity + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
