package com.huawei.player.dmpbase;

import android.util.Log;

public class Logger {
    private static final int LOG_LEVEL_VERBOSE = 0;

    private static final int LOG_LEVEL_DEBUG = 1;

    private static final int LOG_LEVEL_INFO = 2;

    private static final int LOG_LEVEL_WARNING = 3;

    /**
     * 10 is above every defined level (0..3), so print drops every call while level keeps this
     * value.
     */
    private static int level = 10;

    /**
     * output a log level
     * @param logLevel log level
     * @param tag tag
     * @param content receive log content
     */
    public static void print(int logLevel, String tag, String content) {
        if (level > logLevel) {
            return;
        }
        // Levels map one step up onto android.util.Log: 0 to debug, 1 to info, 2 to warn and 3 to
        // error. Any other value prints nothing.
        switch (logLevel) {
            case LOG_LEVEL_VERBOSE:
                Log.d(tag, content);
                break;
            case LOG_LEVEL_DEBUG:
                Log.i(tag, content);
                break;
            case LOG_LEVEL_INFO:
                Log.w(tag, content);
                break;
            case LOG_LEVEL_WARNING:
                Log.e(tag,content);
                break;
            default:
                break;
        }
    }

    /**
     * output a log with error level
     * @param tag tag
     * @param log receive log content
     */
    public static void error(String tag, String log) {
        print(LOG_LEVEL_WARNING, tag, log);
    }
}
