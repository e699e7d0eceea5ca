/*
 * Sizes views through their LayoutParams, mostly by taking a target width (from the screen width,
 * a share of it, or the view's current width) and deriving the height from a ratio. The four-int
 * setViewRatio overload is the shared end point: the Context-based overloads read the screen
 * width, subtract a margin, and pass the result to it. setViewMargin and setViewBottomMargin make
 * sure a view holds MarginLayoutParams before changing its margins. Every method changes the
 * view's existing params object in place and then calls setLayoutParams so the new values take
 * effect.
 */
package net.obvitra.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class MyViewUtil {


    /**
     * Height is ratioY * width / ratioX; multiplying before dividing keeps integer precision, e.g.
     * width 1080 with 16:9 gives 9*1080/16 = 607. A width of 0 or less falls back to the view's
     * current width, which is also 0 before the first layout.
     */
    public static void setViewRatio(View v, int width, int ratioX,
                                    int ratioY) {
        int viewWidth = width;
        if (viewWidth <= 0) {
            viewWidth = v.getWidth();
        }
        int viewHeight = ratioY * viewWidth / ratioX;

        // 设置View大小
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // A view with no LayoutParams yet is left unchanged.
        if (params != null) {
            params.height = viewHeight;
            params.width = viewWidth;
            v.setLayoutParams(params);
        }
    }

    /**
     * Height is the current width divided by ratioX, e.g. width 900 with ratioX 1.5 gives a height
     * of 600; the result is truncated to int.
     */
    public static void setViewRatio(View v, float ratioX) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params != null) {
            int viewWidth = v.getWidth();
            params.width = v.getWidth();
            params.height = (int) (viewWidth / ratioX);

            LogUtil.d(viewWidth + "-----" + params.height + "==");
            v.setLayoutParams(params);
        }
    }


    public static void setViewRatioByHeight(final View view, final int mWidth, final int mHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Posted so that it runs after the view has been laid out and getHeight returns a
            // measured value; if it is still 0 or less, nothing changes.
            view.post(() -> {
                int height = view.getHeight();
                if (height <= 0) {
                    return;
                }
                // Width follows the measured height at mWidth:mHeight, e.g. height 300 at 4:3
                // gives width 400; float math avoids integer truncation before the division.
                int width = (int) (((float) height) * mWidth / ((float) mHeight));

                ViewGroup.LayoutParams params1 = view.getLayoutParams();
                if (params1 != null) {
                    params1.width = width;
                    params1.height = height;
                    view.setLayoutParams(params1);
                }
            });
        }
    }


    /**
     * If the WindowManager is null, the metrics stay unfilled and widthPixels is 0.
     */
    public static int getWindowWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

    /**
     * 设置宽高比
     */
    public static void setViewRatio(Context context, View v, int ratioX,
                                    int ratioY) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        // The full screen width is used as the target width; a width of 0 (no WindowManager) makes
        // setViewRatio fall back to the view's own width.
        setViewRatio(v, dm.widthPixels, ratioX, ratioY);
    }

    public static void setViewRatio(Context context, View v, int margin,
                                    int ratioX, int ratioY) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        // The margin is doubled so it is taken off both the left and right sides before converting
        // with DensityUtil.dip2px.
        int w = dm.widthPixels - DensityUtil.dip2px(margin * 2);
        setViewRatio(v, w, ratioX, ratioY);
    }

    /**
     * 设置宽为二分之一
     */
    public static void setViewHalfRatio(Context context, View v, int margin,
                                        int ratioX, int ratioY) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        // Half of the screen width is taken first, then the doubled margin is subtracted.
        int w = dm.widthPixels / 2 - DensityUtil.dip2px(margin * 2);
        setViewRatio(v, w, ratioX, ratioY);
    }

    /**
     * 设置宽为三分之一
     */
    public static void setViewThirdRatio(Context context, View v, int margin,
                                         int ratioX, int ratioY) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        int w = dm.widthPixels / 3 - DensityUtil.dip2px(margin * 2);
        setViewRatio(v, w, ratioX, ratioY);
    }

    /**
     * 设置宽为三分之一
     */
    public static void setViewThirdRatioWidth(Context context, View v, int margin,
                                              int ratioX, int ratioY) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        // Unlike setViewThirdRatio, the margin is subtracted once, not doubled.
        int w = dm.widthPixels / 3 - DensityUtil.dip2px(margin);
        setViewRatio(v, w, ratioX, ratioY);
    }

    /**
     * 设置宽为三分之一
     */
    public static void setViewThirdRatio(Context context, View v, int margin, int ratioX) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        int w = dm.widthPixels / 3 - DensityUtil.dip2px(margin * 2);
        // Only the width is set here; if the margin uses up the whole third, the view keeps its
        // current width.
        if (w <= 0) {
            w = v.getWidth();
        }
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params != null) {
            params.width = w;
            v.setLayoutParams(params);
        }
    }

    public static void setViewThirdRatio1(Context context, View v, int margin, float ratioX) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        // The screen width is divided by a float, e.g. 1080 / 2.5 = 432 px before the margin is
        // subtracted; the width is truncated to int when it is applied.
        float w = dm.widthPixels / ratioX - DensityUtil.dip2px(margin * 2);
        if (w <= 0) {
            w = v.getWidth();
        }
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params != null) {
            params.width = (int) w;
            v.setLayoutParams(params);
        }
    }

    /**
     * 重新设置控件的间距
     */
    public static ViewGroup.LayoutParams setViewMargin(View view, int left, int top,
                                                       int right, int bottom) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mp;
        // Params that do not support margins are wrapped in new MarginLayoutParams, which keep
        // their width and height, so setMargins has a field to write to.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            mp = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            mp = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        mp.setMargins(left, top, right, bottom);
        view.setLayoutParams(mp);
        return mp;
    }

    public static ViewGroup.LayoutParams setViewBottomMargin(View view, int bottom) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mp;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            mp = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            mp = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // Left, top and right margins keep their current values; only the bottom margin is
        // replaced.
        mp.setMargins(mp.leftMargin, mp.topMargin, mp.rightMargin, bottom);
        view.setLayoutParams(mp);
        return mp;
    }

    public static void setViewLayoutParams(View view, int viewWidth, int viewHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // setLayoutParams runs only when a size differs, which avoids an extra layout request; a
        // value of 0 means "keep this dimension as it is".
        if (params.height != viewHeight || params.width != viewWidth) {
            if (viewWidth != 0) {
                params.width = viewWidth;
            }
            if (viewHeight != 0) {
                params.height = viewHeight;
            }
            view.setLayoutParams(params);
        }
    }

    /***
     * 设置宽度比
     */
    public static void setViewWidth(View view, float dm_temp, Context context) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // dm_temp is a fraction of the window width, e.g. 0.5 on a 1080 px screen gives 540; a
        // value of 0 leaves the width unchanged.
        if (dm_temp != 0) {
            params.width = (int) (getWindowWidth(context) * dm_temp);
            LogUtil.d("set width  =" + getWindowWidth(context) + "---" + params.width);

        }
        view.setLayoutParams(params);
    }
}
