/*
 * Decodes Base64 text either to raw bytes or to a UTF-8 string.
 */
package net.obvitra.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 解码
 */
public class Base64Decoder {

    public static byte[] decodeToBytes(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    /**
     * 是合法的 Base64 时返回解码后的 UTF-8 字符串, 否则返回空串.
     */
    public static String isValidAndReturnBase64(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        try {
            return new String(decodeToBytes(str), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
