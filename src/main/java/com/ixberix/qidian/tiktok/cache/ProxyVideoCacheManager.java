package com.ixberix.qidian.tiktok.cache;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 短视频的本地缓存目录：预加载的视频按地址的 md5 存在这里，退出页面时整个清掉
 */
public class ProxyVideoCacheManager {

    private ProxyVideoCacheManager() {
    }

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "video-cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 某个视频地址对应的缓存文件（不一定已下载）
     */
    public static File getCacheFile(Context context, String url) {
        return new File(getCacheDir(context), md5(url));
    }

    /**
     * 删除所有缓存，全部删掉时返回 true
     */
    public static boolean clearAllCache(Context context) {
        boolean ok = true;
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                ok &= file.delete();
            }
        }
        return ok;
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(s.hashCode());
        }
    }
}
