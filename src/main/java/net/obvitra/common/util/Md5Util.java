package net.obvitra.common.util;

import com.ixberix.qidian.util.socket.Md5Utils;

/**
 * MD5 摘要(小写十六进制), 计算由 {@link Md5Utils} 完成.
 */
public class Md5Util {

    public static String md5(String str) {
        return Md5Utils.md5(str);
    }

    /**
     * 加盐: 对 str + salt 取 MD5
     */
    public static String md5(String str, String salt) {
        return Md5Utils.md5(str + salt);
    }
}
