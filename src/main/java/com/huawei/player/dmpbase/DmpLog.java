package com.huawei.player.dmpbase;

/**
 * Player log at three levels, written through DmpBase like TraceLogger's.
 */
public class DmpLog {

    public static void debug(String tag, String message) {
        DmpBase.writeLog(0, tag, message);
    }

    public static void info(String tag, String message) {
        DmpBase.writeLog(1, tag, message);
    }

    public static void error(String tag, String message) {
        DmpBase.writeLog(3, tag, message);
    }
}
