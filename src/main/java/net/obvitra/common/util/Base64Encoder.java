/*
 * Encodes bytes as a single-line Base64 string with no line breaks.
 */
package net.obvitra.common.util;

import android.util.Base64;

/**
 * Base64 编码
 */
public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
