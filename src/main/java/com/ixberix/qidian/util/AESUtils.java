/*
 * Decrypts a server-sent number by passing the string straight to the shared AES instance.
 */
package com.ixberix.qidian.util;

import net.obvitra.common.util.AES;

/**
 * 服务端下发的加密数字（阅读数、点赞数）：Base64 编码的 AES 密文
 */
public class AESUtils {

    /**
     * 解密失败时抛出异常，由调用方捕获
     */
    public static String decodeFromBase64String(String str) {
        return AES.getInstance().decrypt(str);
    }
}
