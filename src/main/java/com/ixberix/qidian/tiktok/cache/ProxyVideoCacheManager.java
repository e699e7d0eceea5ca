package com.ixberix.qidian.tiktok.cache;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Local cache folder of the short videos: preloaded videos are kept here by the md5 of their
 * address and cleared when the screen closes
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
     * The cache file of a video address (not necessarily downloaded yet)
     */
    public static File getCacheFile(Context context, String url) {
        return new File(getCacheDir(context), md5(url));
    }

    /**
     * Deletes the whole cache; true when all is gone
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
