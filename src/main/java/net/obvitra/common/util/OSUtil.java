/*
 * Identifies the device's system build by checking for marker keys in the property set from
 * BuildProperties, reads the EMUI version from those properties, and reports storage size for a
 * path in megabytes. Each method is static and independent.
 */
package net.obvitra.common.util;

import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;

import java.util.Properties;

/**
 * 各主流手机操作系统相关的工具类
 *
 */

public class OSUtil {

    /**
     * The system build types that getRomType can return; OTHER covers any build with no matching
     * marker.
     */
    public enum ROM_TYPE {
        MIUI, FLYME, EMUI, OTHER
    }

    private static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";
    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String KEY_FLYME_ID_FALG_KEY = "ro.build.display.id";
    private static final String KEY_FLYME_ID_FALG_VALUE_KEYWORD = "Flyme";
    private static final String KEY_FLYME_ICON_FALG = "persist.sys.use.flyme.icon";
    private static final String KEY_FLYME_SETUP_FALG = "ro.meizu.setupwizard.flyme";
    private static final String KEY_FLYME_PUBLISH_FALG = "ro.flyme.published";

    /**
     * The checks run in a fixed order, EMUI, then MIUI, then FLYME markers, so the first family
     * whose key is present wins. If no marker key is present, the display id is checked as a last
     * step: it means FLYME only when it contains "Flyme".
     */
    public static ROM_TYPE getRomType() {
        ROM_TYPE romType = ROM_TYPE.OTHER;
        Properties prop = BuildProperties.getInstance();
        //华为的是EMUI 本质是Android
        if (prop.containsKey(KEY_EMUI_VERSION_CODE) || prop.containsKey(KEY_EMUI_API_LEVEL) || prop.containsKey(KEY_EMUI_CONFIG_HW_SYS_VERSION)) {
            return ROM_TYPE.EMUI;
        } else if (prop.containsKey(KEY_MIUI_VERSION_CODE) || prop.containsKey(KEY_MIUI_VERSION_NAME) || prop.containsKey(KEY_MIUI_INTERNAL_STORAGE)) {
            return ROM_TYPE.MIUI;
        } else if (prop.containsKey(KEY_FLYME_ICON_FALG) || prop.containsKey(KEY_FLYME_SETUP_FALG) || prop.containsKey(KEY_FLYME_PUBLISH_FALG)) {
            return ROM_TYPE.FLYME;
        } else if (prop.containsKey(KEY_FLYME_ID_FALG_KEY)) {
            String romName = prop.getProperty(KEY_FLYME_ID_FALG_KEY);
            if (!TextUtils.isEmpty(romName) && romName.contains(KEY_FLYME_ID_FALG_VALUE_KEYWORD)) {
                return ROM_TYPE.FLYME;
            } else {
                return ROM_TYPE.OTHER;
            }
        } else {
            return romType;
        }
    }

    /**
     * 获取设备品牌
     *
     * @return {@link android.os.Build#BRAND}
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取华为EMUI系统版本号
     */
    public static double getEMUIVersion() {

        // Parses the last three characters of the version property as a number, e.g. a value
        // ending in "9.1" gives 9.1. A missing or empty property gives 4.0.
        String emui_version = BuildProperties.getInstance().getProperty(KEY_EMUI_VERSION_CODE, "");
        if (!TextUtils.isEmpty(emui_version)) {
            return Double.valueOf(emui_version.substring(emui_version.length() - 3, emui_version.length()));
        }
        return 4.0;
    }

    /**
     * Free space in MB is available blocks × block size, divided by 1024 twice with integer
     * truncation. For example, 1000 blocks of 4096 bytes is 4,096,000 bytes, which gives 3 MB. The
     * product is computed as a long, so it does not overflow.
     */
    public static long getSDFreeSize(String file) {

        StatFs statFs = new StatFs(file);
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return (availableBlocks * blockSize) / 1024 / 1024;
    }

    /**
     * Same calculation as getSDFreeSize, but it counts all blocks instead of only the available
     * ones.
     */
    public static long getSDAllSize(String file) {
        StatFs statFs = new StatFs(file);
        long blockSize = statFs.getBlockSize();
        long blockCount = statFs.getBlockCount();

        return (blockCount * blockSize) / 1024 / 1024;
    }
}
