package com.huawei.player.dmpbase;

/**
 * Player log under the names the multi-view adapter uses; info and error are TraceLogger's.
 */
public class DmpLog extends TraceLogger {

    public static void debug(String tag, String message) {
        verbose(tag, message);
    }
}
