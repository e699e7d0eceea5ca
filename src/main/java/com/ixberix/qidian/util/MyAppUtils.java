/*
 * Checks whether given apps are installed or whether a scheme address can be opened, and guards
 * against repeated taps through AvoidDoubleClickUtil.
 */
package com.ixberix.qidian.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import net.obvitra.common.util.AvoidDoubleClickUtil;

/**
 * 第三方应用是否安装、防重复点击
 */
public class MyAppUtils {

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
        // A null or empty address counts as not installed, without asking the package manager.
        if (TextUtils.isEmpty(schemaUrl)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemaUrl));
        // True when any installed activity handles the address, not just one particular app.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * 距上次有效点击不到 1 秒时为 true
     */
    public static boolean isFastClick() {
        return AvoidDoubleClickUtil.avoidDouleClick();
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, so returning
            // normally means the package is installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
