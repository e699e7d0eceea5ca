/*
 * Checks whether a string is an 11-digit number that starts with 1, and rejects null.
 */
package net.obvitra.common.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularExpressionUtil {

    private static final Pattern CELLPHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 是否为 1 开头的 11 位手机号
     */
    public static boolean isCellphone(String str) {
        return str != null && CELLPHONE.matcher(str).matches();
    }
}
