package com.ixberix.qidian.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 第三方应用是否安装、防重复点击
 */
public class MyAppUtils {

    private static final long FAST_CLICK_TIME = 1000;
    private static long lastClickTime;

    public static boolean isWeiXinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * 是否有应用能打开该 scheme 地址（抖音等）
     */
    public static boolean isDouyinInstalled(Context context, String schemaUrl) {
        if (TextUtils.isEmpty(schemaUrl)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemaUrl));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * 距上次点击不到 1 秒时为 true
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < FAST_CLICK_TIME;
        lastClickTime = time;
        return fast;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
