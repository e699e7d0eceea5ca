// Stand-in for the native half of DmpBase in libHuaweiCloudPlayer.so (the vendor player engine,
// which no registry serves and which can't load on this build's JVM host). Logs go to logcat,
// memory and uptime come from the Java runtime, settings are kept in memory, event traces and crash
// handlers are accepted without effect, and the device counts as neither rooted nor debugged.
// Own code, written from DmpBase's native declarations and their callers.
package com.huawei.player.dmpbase;

import android.os.SystemClock;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class DmpBaseNative {
    private static final String TAG = "DmpBaseNative";
    private static final Map<String, String> globalConfig = new ConcurrentHashMap<>();
    private static String wifiMac = "";

    private DmpBaseNative() {
    }

    static void nativeOpenLocalFileLog(String fileName, int maxFileNumber) {
    }

    static void nativeOpenLogCatLog(int logLevel) {
    }

    static void nativeCloseLocalFileLog() {
    }

    static void nativeCloseLogCatLog() {
    }

    static int nativeOnConstruct() {
        return 0;
    }

    static void nativeWriteCrashLog(String name) {
        Log.e(TAG, name);
    }

    static void nativeWriteAnrLog(String context) {
        Log.e(TAG, context);
    }

    /** Levels 0..3 are verbose, info, warn and error, written at DEBUG..ERROR. */
    static void nativeWriteLog(int verbose, String tag, String fileName, int lineNumber, String logContext) {
        Log.println(verbose + 3, tag, fileName + ":" + lineNumber + " " + logContext);
    }

    static int nativeGetAppVirtualMemory() {
        return (int) (Runtime.getRuntime().totalMemory() / 1024);
    }

    static int nativeGetAppResidentMemory() {
        Runtime runtime = Runtime.getRuntime();
        return (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024);
    }

    static int nativeGetFreeMemory() {
        return (int) (Runtime.getRuntime().freeMemory() / 1024);
    }

    static int nativeGetTotalMemory() {
        return (int) (Runtime.getRuntime().maxMemory() / 1024);
    }

    static int nativeGetCpuUsage() {
        return 0;
    }

    static String nativeGetCpuUsageHistory() {
        return "";
    }

    static int nativeGetGpuUsage() {
        return 0;
    }

    static String nativeGetDevUid() {
        return wifiMac;
    }

    static String nativeGetPlayerVersion() {
        return "HuaweiCloudPlayer stand-in";
    }

    static long nativeGetUpTime() {
        return SystemClock.uptimeMillis();
    }

    static String nativeGetWifiName() {
        return "";
    }

    static boolean nativeIsRooted() {
        return false;
    }

    static boolean nativeIsUnderDebug() {
        return false;
    }

    static void nativeSetupSignalHandlers() {
    }

    static void nativeRestoreSignalHandlers() {
    }

    static void nativeSetAppVer(String appVer) {
    }

    static void nativeSetWifiMac(String mac) {
        wifiMac = mac;
    }

    static int nativeStartEventTrace(String name) {
        return 0;
    }

    static int nativeStopEventTrace(String header) {
        return 0;
    }

    static int nativeWriteEventTrace(String header, int diagValue, String value) {
        return 0;
    }

    /** Takes a JSON object's members as global settings; -1 when it is no JSON object. */
    static int nativeSetJsonConfig(String jsonConfig) {
        try {
            JSONObject object = new JSONObject(jsonConfig);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                globalConfig.put(key, object.getString(key));
            }
            return 0;
        } catch (JSONException e) {
            return -1;
        }
    }

    static String nativeGetGlobalConfig(String name) {
        return globalConfig.get(name);
    }

    static int nativeSetGlobalConfig(String name, String value) {
        globalConfig.put(name, value);
        return 0;
    }
}
