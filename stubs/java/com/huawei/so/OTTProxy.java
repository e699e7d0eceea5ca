// Stand-in for the Huawei player SDK's native proxy (com.huawei.so.OTTProxy, the vendor's streaming
// proxy library, which no registry serves). It lets the player code run: sessions are handed out and
// released, settings are taken, and as nothing is downloaded every figure reads 0 and every string
// is empty. Own code, written from its callers.
package com.huawei.so;

import java.util.concurrent.atomic.AtomicLong;

public class OTTProxy {
    private static final AtomicLong nextSession = new AtomicLong(1);

    public static long createProxy() {
        return nextSession.getAndIncrement();
    }

    public static void releaseProxy(long session) {
    }

    /** The stand-in downloads nothing, so it never calls back. */
    public static void setProxyCallback(ProxyCallback callback) {
    }

    public static long native_proxy_get_http_received_bytes(long session) {
        return 0;
    }

    public static long native_proxy_get_total_download_byte_num(long session) {
        return 0;
    }

    public static long native_proxy_get_tsdownloadrate(long session) {
        return 0;
    }

    public static String native_proxy_get_ts_ip(long session) {
        return "";
    }

    public static int native_proxy_get_ts_port(long session) {
        return 0;
    }

    public static int native_proxy_get_new_quickseek(long session) {
        return 0;
    }

    public static long native_proxy_get_new_quickseek_OnPDT(long session) {
        return 0;
    }

    public static long native_proxy_get_stop_time(long session) {
        return 0;
    }

    public static String native_proxy_get_last_err_host(long session) {
        return "";
    }

    /** Bitrates as "500,1200,..."; the stand-in knows none. */
    public static String native_proxy_get_original_bitrate(long session) {
        return "";
    }

    public static String native_proxy_get_original_rotation_bitrate(long session) {
        return "";
    }

    public static String native_proxy_get_real_playurl(long session) {
        return "";
    }

    public static void native_proxy_set_seektime(long session, int seconds) {
    }

    public static void native_proxy_set_seektime_onPDT(long session, long seconds) {
    }

    public static void native_proxy_set_source_type(long session, int type) {
    }

    public static void native_proxy_set_ntpdiff(long session, int ntpDiff) {
    }

    public static void native_proxy_set_filterbitrate(long session, int low, int high) {
    }

    public static void native_proxy_pause(long session) {
    }

    public static void native_proxy_resume(long session) {
    }

    public static void native_proxy_resume_download(long session) {
    }

    public static void native_proxy_stop_download(long session) {
    }

    public static void native_proxy_set_prefetch_type(long session, int type) {
    }

    public static void native_proxy_set_long_connection(long session, int value) {
    }

    public static void native_proxy_com_do_set_LLT_flag(long session, int value) {
    }

    public static void native_proxy_set_with_no_cache(long session, int value) {
    }

    public static void native_proxy_set_download_segLen(long session, int length) {
    }

    public static void native_proxy_set_download_thread_num(long session, int num) {
    }

    public static void native_proxy_set_cdn_disaster_recovery(long session, int value) {
    }

    public static void native_proxy_shorten_living_delay(long session, int decreaseLeastTime) {
    }

    public static void native_proxy_set_manual_user_agent(long session, String agent) {
    }

    public static void native_proxy_set_manual_cookie(long session, String cookie) {
    }

    public static void native_proxy_set_x_online_host(long session, String host) {
    }

    public static void native_proxy_set_sessionID(long session, String sessionId) {
    }

    public static void native_proxy_close_IPV6(long session, int enable) {
    }

    public static void native_proxy_disable_agent(long session) {
    }
}
