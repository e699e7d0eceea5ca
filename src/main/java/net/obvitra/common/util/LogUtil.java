/*
 * Logs through android.util.Log only after init(true); logging is off by default. Messages pass
 * through String.valueOf, so a null message is logged as "null" instead of throwing.
 */
package net.obvitra.common.util;

import android.util.Log;

/**
 * 日志工具, 仅在 init(true) 后输出.
 */
public class LogUtil {

    private static final String TAG = "qidian";

    private static boolean isDebug = false;

    public static void init(boolean debug) {
        isDebug = debug;
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    /**
     * Uses the caller's tag instead of the shared default.
     */
    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        if (isDebug) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
