package com.huawei.playerinterface;

import java.util.Locale;

/**
 * Tells the stream type from a URL: 100 HLS playlist, 101 Smooth Streaming manifest, 102 DASH
 * manifest, 105 any other media file, which is played without the proxy.
 */
public class UrlTypeParser {

    public static int parse(String url) {
        String path = url.toLowerCase(Locale.US);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.endsWith(".m3u8")) {
            return 100;
        }
        if (path.endsWith(".mpd")) {
            return 102;
        }
        if (path.contains(".ism")) {
            return 101;
        }
        return 105;
    }
}
