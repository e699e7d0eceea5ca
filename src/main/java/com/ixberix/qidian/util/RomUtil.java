/*
 * Identifies the phone's vendor system once and caches its name and version in static fields.
 * check runs the detection on its first call and then compares the cached name with the one asked
 * for. getVersion calls it only to make sure detection has run.
 */
package com.ixberix.qidian.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 手机厂商系统判断，用于选择推送通道
 */
public class RomUtil {

    private static final String ROM_MIUI = "MIUI";
    private static final String ROM_EMUI = "EMUI";
    private static final String ROM_FLYME = "FLYME";
    private static final String ROM_OPPO = "OPPO";
    private static final String ROM_VIVO = "VIVO";

    private static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";
    private static final String KEY_VERSION_EMUI = "ro.build.version.emui";
    private static final String KEY_VERSION_OPPO = "ro.build.version.opporom";
    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";

    private static String sName;
    private static String sVersion;

    public static boolean isMiui() {
        return check(ROM_MIUI);
    }

    public static boolean isEmui() {
        return check(ROM_EMUI);
    }

    public static boolean isFlyme() {
        return check(ROM_FLYME);
    }

    public static boolean isOppo() {
        return check(ROM_OPPO);
    }

    public static boolean isVivo() {
        return check(ROM_VIVO);
    }

    /**
     * 系统版本，如 MIUI 的 V12
     */
    public static String getVersion() {
        check("");
        return sVersion;
    }

    private static synchronized boolean check(String rom) {
        if (sName == null) {
            // The version properties are tried in the order MIUI, EMUI, OPPO, VIVO, and the first
            // non-empty one fixes both the name and the version.
            if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_MIUI))) {
                sName = ROM_MIUI;
            } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_EMUI))) {
                sName = ROM_EMUI;
            } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_OPPO))) {
                sName = ROM_OPPO;
            } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_VIVO))) {
                sName = ROM_VIVO;
            } else {
                // With no vendor property, the display build string becomes the version. The name
                // is FLYME if that string contains it, otherwise the upper-cased manufacturer.
                sVersion = Build.DISPLAY;
                sName = sVersion != null && sVersion.toUpperCase().contains(ROM_FLYME)
                        ? ROM_FLYME : Build.MANUFACTURER.toUpperCase();
            }
        }
        return sName.equals(rom);
    }

    private static String getProp(String key) {
        try {
            // SystemProperties is a hidden class reached by reflection; any failure yields null,
            // which the checks treat as empty.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
