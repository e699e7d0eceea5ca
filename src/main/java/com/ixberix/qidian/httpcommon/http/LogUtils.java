/*
 * Static alias that forwards debug messages unchanged to LogUtil.d.
 */
package com.ixberix.qidian.httpcommon.http;

import net.obvitra.common.util.LogUtil;

/**
 * 日志，与 LogUtil 相同（仅调试包输出）
 */
public class LogUtils {

    public static void d(String msg) {
        LogUtil.d(msg);
    }
}
