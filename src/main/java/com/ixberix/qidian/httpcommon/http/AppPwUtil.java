/*
 * Static digest helpers. SHA-1 is computed here over UTF-8 text and written as hex; MD5 is handed
 * to Md5Utils.
 */
package com.ixberix.qidian.httpcommon.http;

import com.ixberix.qidian.util.socket.Md5Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名与密码摘要：结果为小写十六进制字符串
 */
public class AppPwUtil {

    public static String encryptToSHA1(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-1").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF keeps negative bytes positive, so -1 prints as "ff"; the 20
                // digest bytes give 40 characters.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static String getMD5(String str) {
        return Md5Utils.md5(str);
    }
}
