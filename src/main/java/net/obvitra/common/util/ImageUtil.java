/*
 * Encodes a Bitmap as lossless PNG bytes, then as single-line Base64; the quality value 100 has no
 * effect for PNG.
 */
package net.obvitra.common.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * Bitmap 按 PNG 压缩后转为 Base64 字符串(不含 data: 前缀)
     */
    public static String BitMap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }
}
