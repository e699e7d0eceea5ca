package com.huawei.player.dmpbase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.UUID;

/**
 * Static entry point to the native player library. Almost every call is gated on initialized, and
 * only open() sets it. Before that, getters log an error and return a neutral value (0, -1, false
 * or null) instead of calling native code.
 */
public class DmpBase {
    /**
     * tag
     */
    private static final String TAG = "DmpBase";

    /**
     * dmp loaded or not
     */
    private static boolean initialized = false;

    /**
     * crash report
     */
    private static CrashReporter crashReporter;

    /**
     * up time when DmpBase was opened
     */
    private static long startTime;

    /**
     * command line of the current process
     */
    private static String cmdLine = null;

    /**
     * hashed wlan mac address
     */
    private static String wlanMac;

    private static String sessionId;

    /**
     * load library
     */
    static {
        Log.i(TAG, "DmpBase begin load static code.");
        // The native library (libHuaweiCloudPlayer) can't be had; the native methods below run on
        // its stand-in, DmpBaseNative, which needs no loading.
        // getPlayerVersion is not gated on initialized, so it can run here.
        Log.i(TAG, "Succeed to load library " + getPlayerVersion());
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * write log and open log to the file
     * @param fileName file name
     * @param maxFileNumber the max file number
     */
    public static void openLocalFileLog(String fileName, int maxFileNumber) {
        if (initialized) {
            nativeOpenLocalFileLog(fileName, maxFileNumber);
            Log.d(TAG, "DmpBase.openLocalFileLog(" + fileName + " , " + maxFileNumber + ")");
        } else {
            Log.e(TAG, "openLocalFileLog fail! Call DmpBase.Open(this) at Application.onCreate() first!");
        }
    }

    /**
     * CLOSE the file for logging
     */
    public static void closeLocalFileLog() {
        if (initialized) {
            nativeCloseLocalFileLog();
        } else {
            Log.e(TAG, "closeLocalFileLog fail! Call DmpBase.Open(this) at Application.onCreate() first!");
        }
    }

    /**
     * CLOSE the log catcher
     */
    public static void closeLogCatLog() {
        if (initialized) {
            nativeCloseLogCatLog();
            Log.d(TAG, "DmpBase.closeLogCatLog");
        } else {
            Log.e(TAG, "closeLogCatLog fail! Call DmpBase.Open(this) at Application.onCreate() first!");
        }
    }

    /**
     * get the device id
     * if no wifi siganal, will be generate a random mac
     * @param context context
     * @return 0 on success, -1 if the native construct failed
     */
    public static synchronized int open(Context context) {
        Log.i(TAG, "begin DmpBase.Open() ");
        // Repeat calls return 0 without redoing anything. Because open is synchronized, concurrent
        // callers share one initialization.
        if (initialized) {
            Log.i(TAG, "DmpBase.Open() already called.");
            return 0;
        }

        // The reporter is created before the native construct. Its constructor records the app
        // version through nativeSetAppVer and captures the current default exception handler.
        crashReporter = new CrashReporter(context);

        // The stored value is the finished hex hash. A hit skips the whole lookup and hashing
        // block, so the id stays the same across launches.
        wlanMac = readPreference(context, "dmp_wifi_mac");
        if (wlanMac == null) {
            wlanMac = getWifiMacAddress(context);

            // 02:00:00:00:00:00 is the fixed placeholder Android reports when the real address is
            // withheld, so it counts as no address.
            if (wlanMac == null || wlanMac.equals("02:00:00:00:00:00")) {
                wlanMac = getInterfaceMac(context);
            }

            // Addresses with this prefix are discarded too. The random fallback used instead is
            // hashed and saved, so it stays fixed for this install.
            if (wlanMac == null || wlanMac.startsWith("00:90:4c")) {
                wlanMac = generateRandomMac(context);
            }

            MessageDigest md;
            try {
                md = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                Log.e(TAG, "no such algorithm sha256!");
                md = null;
            }

            byte[] digestBytes;
            // Without SHA-256, the raw UTF-8 bytes are hex-encoded instead, e.g. "ab" becomes
            // "6162".
            if (md != null) {
                md.update(wlanMac.getBytes(StandardCharsets.UTF_8));
                digestBytes = md.digest();
            } else {
                digestBytes = wlanMac.getBytes(StandardCharsets.UTF_8);
            }

            /* convert the byte to hex format */
            StringBuffer buffer = new StringBuffer();
            // Masking with 0xFF turns negative bytes into 0..255, and single digits are
            // zero-padded. Every byte becomes exactly two hex digits: 0x0A gives "0a" and -1 gives
            // "ff". A SHA-256 digest yields 64 characters.
            for (int i = 0; i < digestBytes.length; i++) {
                String shaPart = Integer.toHexString(digestBytes[i] & 0xFF);
                if (shaPart.length() == 1) {
                    buffer.append('0');
                }
                buffer.append(shaPart);
            }
            wlanMac = buffer.toString();
            savePreference(context, "dmp_wifi_mac", wlanMac);
        }

        // The id reaches native code before construction. If construction fails, initialized stays
        // false so open can be retried, and the retry reuses the saved value.
        nativeSetWifiMac(wlanMac);
        if (nativeOnConstruct() != 0) {
            Log.e(TAG, "DMP native construct failed!");
            return -1;
        }

        // This must come before getUpTime, which returns 0 while initialized is false and would
        // leave startTime at 0.
        initialized = true;

        startTime = getUpTime();

        Log.i(TAG, "end DmpBase.Open(): ");

        return 0;
    }

    /**
     * get app virtual memory
     * @return app virtual memory (KB)
     */
    public static synchronized int getAppVirtualMemory() {
        if (initialized) {
            return nativeGetAppVirtualMemory();
        } else {
            Log.e(TAG, "getAppVirtualMemory fail.Should Call DmpBase.Open(this) before");
            return 0;
        }
    }

    /**
     * get cpu % usage
     * @return cpu usage
     */
    public static synchronized int getCpuUsage() {
        if (initialized) {
            return nativeGetCpuUsage();
        } else {
            Log.e(TAG, "getCpuUsage fail.Should Call DmpBase.Open(this) before");
            return 0;
        }
    }

    /**
     * get cmd line
     * @return /proc/cmd line
     */
    public static String getCmdLine() {
        // The result is cached, including the empty string left by a read failure, so later calls
        // never reread /proc. The method is not synchronized; concurrent first calls may each read
        // the file.
        if (cmdLine != null) {
            return cmdLine;
        }

        int myPid = android.os.Process.myPid();

        String cmdLineText = "";

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + myPid
                + "/cmdline"), "UTF-8"))) {
            // cmdline separates arguments with NUL characters and has no newline, so readLine
            // returns the whole file. trim strips trailing NULs, which sort below space, but keeps
            // inner ones.
            String linesInfo = reader.readLine();
            if (linesInfo != null) {
                cmdLineText = linesInfo.trim();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        cmdLine = cmdLineText;
        return cmdLine;
    }

    /**
     * get device key
     * @return internal device key
     */
    public static synchronized String getDevUid() {
        if (initialized) {
            return nativeGetDevUid();
        } else {
            Log.e(TAG, "GetDevUid fail.Should Call DmpBase.Open(this) before !");
            return null;
        }
    }

    /**
     * get free memory
     * @return free size
     */
    public static synchronized int getFreeMemory() {
        if (initialized) {
            return nativeGetFreeMemory();
        } else {
            Log.e(TAG, "getFreeMemory fail.Should Call DmpBase.Open(this) before");
            return 0;
        }
    }

    /**
     * get gpu usage
     * @return gpu usage
     */
    public static synchronized int getGpuUsage() {
        if (initialized) {
            return nativeGetGpuUsage();
        } else {
            Log.e(TAG, "GetGpuUsage fail.Should Call DmpBase.Open(this) before");
            // Unlike the memory getters, this returns -1 rather than 0 when not initialized.
            return -1;
        }
    }

    /**
     * get start time
     * @return start time
     */
    public static long getStartTime() {
        return startTime;
    }

    /**
     * get player version
     * @return internal player version
     */
    public static synchronized String getPlayerVersion() {
        // Not gated on initialized.
        return nativeGetPlayerVersion();
    }

    /**
     * get total memory
     * @return the size of total memory
     */
    public static synchronized int getTotalMemory() {
        if (initialized) {
            return nativeGetTotalMemory();
        } else {
            Log.e(TAG, "getTotalMemory fail.Should Call DmpBase.Open(this) before");
            return 0;
        }
    }

    /**
     * up time
     * @return up time
     */
    public static synchronized long getUpTime() {
        if (initialized) {
            return nativeGetUpTime();
        } else {
            Log.e(TAG, "getUpTime fail.Should Call DmpBase.Open(this) before");
            return 0;
        }
    }

    /**
     * is root or not
     * @return boot value
     */
    public static synchronized boolean isRooted() {
        if (initialized) {
            return nativeIsRooted();
        } else {
            Log.e(TAG, "isRooted fail.Should Call DmpBase.Open(this) before !");
            return false;
        }
    }

    /**
     * is under debugger or not. a tool interface
     * @return boolean value
     */
    public static synchronized boolean isUnderDebug() {
        // The Java debugger check works even before open; only the native check needs
        // initialization.
        if (Debug.isDebuggerConnected()) {
            return true;
        }
        if (initialized) {
            return nativeIsUnderDebug();
        } else {
            Log.e(TAG, "IsUnderDebug fail.Should Call DmpBase.Open(this) before !");
            return false;
        }
    }

    /**
     * open crash handler
     */
    public static synchronized void openCrashHandlers() {
        if (initialized) {
            // Starts the ANR monitor, then routes uncaught Java exceptions to the reporter, which
            // chains to the handler captured when open created it. Native signal handlers are
            // installed last.
            crashReporter.start();
            Thread.setDefaultUncaughtExceptionHandler(crashReporter);
            nativeSetupSignalHandlers();
        } else {
            Log.e(TAG, "openCrashHandlers fail.Should Call DmpBase.Open(this) before");
        }
    }

    /**
     * get wifi mac address
     * @param context context
     * @return return the mac address
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("MissingPermission")
    protected static String getWifiMacAddress(Context context) {
        WifiManager mainWifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String address;

        // Any failure here, including a missing permission, yields null, and open moves on to the
        // next source.
        try {
            WifiInfo wifiInfo = mainWifi.getConnectionInfo();
            address = wifiInfo.getMacAddress();
        } catch (Exception e) {
            Log.w(TAG, "Failed to get wifi state, \"android.permission.ACCESS_WIFI_STATE\" maybe missing!");
            return null;
        }

        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        return null;
    }

    /**
     * open the native log output to logcat
     * @param logLevel level
     */
    public static void openLogCatLog(int logLevel) {
        if (initialized) {
            nativeOpenLogCatLog(logLevel);
            Log.d(TAG, "DmpBase.openLogCatLog(" + logLevel + ")");
        } else {
            Log.e(TAG, "openLogCatLog fail! Call DmpBase.Open(this) at Application.onCreate() first!");
        }
    }

    /**
     * start event trace
     * @param eventType user event type
     * @return event hanler
     */
    public static synchronized int startEventTrace(String eventType) {
        if (initialized) {
            return nativeStartEventTrace(eventType);
        } else {
            Log.e(TAG, "startEventTrace fail.Should Call DmpBase.Open(this) before !");
            return -1;
        }
    }

    /**
     * write log message
     * @param verbose log type ,glog not have
     * @param tag tag
     * @param logContext message
     */
    public static synchronized void writeLog(int verbose, String tag, String logContext) {
        if (initialized) {
            // Index 4 reports the file and line a fixed number of frames above writeLog. Adding or
            // removing a wrapper between the real call site and this method changes which frame is
            // reported.
            StackTraceElement[] element = Thread.currentThread().getStackTrace();
            StackTraceElement wrapper = element[4];
            nativeWriteLog(verbose, tag, wrapper.getFileName(), wrapper.getLineNumber(), logContext);
        } else {
            // Before open, adding 3 maps levels 0..3 onto Log.DEBUG (3), INFO (4), WARN (5) and
            // ERROR (6), the same mapping Logger uses.
            Log.println(verbose + 3, tag, logContext);
        }
    }

    /**
     * get interface mac
     * @param context extra
     * @return mac address
     */
    protected static String getInterfaceMac(Context context) {
        Enumeration<NetworkInterface> ifaces;
        try {
            ifaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            return null;
        }

        if (ifaces == null) {
            return null;
        }

        // Only the interface whose name native code reports is considered; all others are skipped.
        String wifiName = nativeGetWifiName();

        while (ifaces.hasMoreElements()) {
            NetworkInterface iface = ifaces.nextElement();

            if (!iface.getName().equals(wifiName)) {
                continue;
            }

            byte[] hwAddr;

            try {
                hwAddr = iface.getHardwareAddress();
            } catch (SocketException e) {
                // A failure reading the address ends the search with null instead of trying
                // further interfaces.
                break;
            }

            if (hwAddr == null) {
                continue;
            }

            if (hwAddr.length == 0) {
                continue;
            }

            StringBuilder buf = new StringBuilder();
            for (byte b : hwAddr) {
                // %02x on a byte prints its unsigned value, so {0x00, 0x1A, (byte) 0xFF} gives
                // "00:1a:ff:" until the last colon is removed below.
                buf.append(String.format("%02x:", b));
            }

            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }

            return buf.toString();
        }

        return null;
    }

    /**
     * set json config
     * @param config config in json format
     * @return 0:success, others:failed
     */
    public static int setJsonConfig(String config) {
        if (initialized) {
            return nativeSetJsonConfig(config);
        } else {
            Log.e(TAG, "setJsonConfig fail.Should Call DmpBase.Open(this) before");
            return -1;
        }
    }

    /**
     * get global configuration
     * @param key config name
     * @return config value
     */
    public static synchronized String getGlobalConfig(String key) {
        if (initialized) {
            return nativeGetGlobalConfig(key);
        } else {
            Log.e(TAG, "nativeGetGlobalConfig fail.Should Call DmpBase.Open(this) before !");
            return null;
        }
    }

    /**
     * write an event trace
     * @param eventType stared item
     * @param counter counter for event
     * @param param parameter of user tag
     * @return 0 if success, others if error
     */
    public static synchronized int writeEventTrace(String eventType, int counter, String param) {
        if (initialized) {
            return nativeWriteEventTrace(eventType, counter, param);
        } else {
            Log.e(TAG, "writeDiagTrace fail.Should Call DmpBase.Open(this) before !");
            return -1;
        }
    }

    /**
     * read the preferences
     * @param context context
     * @param name preference key
     * @return return the value of the preferences
     */
    protected static String readPreference(Context context, String name) {
        // A missing key returns null, which open treats as no saved id.
        return context.getSharedPreferences("dmpbase", Context.MODE_PRIVATE).getString(name, null);
    }

    /**
     * save preference
     * @param context context
     * @param name prefer name
     * @param prefer value
     */
    protected static void savePreference(Context context, String name, String prefer) {
        SharedPreferences pref = context.getSharedPreferences("dmpbase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(name, prefer);
        // apply writes to disk asynchronously, but the value is readable through the same
        // preferences at once.
        editor.apply();
    }

    /**
     * if can not get mac, gen a rand one
     * @param context extra
     * @return a random address
     */
    protected static String generateRandomMac(Context context) {
        StringBuilder buf = new StringBuilder();
        SecureRandom random = new SecureRandom();
        int seed = 0;
        while (seed++ < 6) {
            // nextInt(0xff) gives 0..254 per group, and each of the six groups keeps its colon,
            // e.g. "3f:a0:07:1c:e2:5b:". The string only serves as input to the hash in open.
            buf.append(String.format("%02x:", random.nextInt(0xff)));
        }
        return buf.toString();
    }

    /**
     * set global config value
     * @param key config name
     * @param value config value
     * @return 0:succceed, others:failed
     */
    public static int setGlobalConfig(String key, String value) {
        if (!initialized) {
            Log.e(TAG, "setGlobalConfig fail.Should Call DmpBase.Open(this) before");
            return -1;
        }

        return nativeSetGlobalConfig(key, value);
    }

    /**
     * close crash handle module
     */
    public static synchronized void closeCrashHandlers() {
        if (initialized) {
            crashReporter.stop();
            // Restores the handler captured when open created the reporter. The monitor thread
            // sees stop at its next one-second wake-up.
            Thread.setDefaultUncaughtExceptionHandler(crashReporter.getDefaultHandler());
            nativeRestoreSignalHandlers();
        } else {
            Log.e(TAG, "closeCrashHandlers fail.Should Call DmpBase.Open(this) before");
        }
    }

    /**
     * stop an event trace
     * @param eventType stopped item
     * @return 0 success, others is error
     */
    public static synchronized int stopEventTrace(String eventType) {
        if (initialized) {
            return nativeStopEventTrace(eventType);
        } else {
            Log.e(TAG, "StopDiagTrace fail.Should Call DmpBase.Open(this) before ");
            return -1;
        }
    }

    /**
     * Wall-clock time of a trace record, epoch milliseconds.
     */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * One id for all trace records of this process.
     */
    public static synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    /**
     * CPU time this process has used, in milliseconds.
     */
    public static long getCpuUsed() {
        return android.os.Process.getElapsedCpuTime();
    }

    /**
     * CPU time available to this process since it started, in milliseconds, over all cores.
     */
    public static long getCpuTotal() {
        long alive = SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime();
        return Math.max(1, alive * Runtime.getRuntime().availableProcessors());
    }

    /**
     * The one-minute load average of the system, or "0" when it can't be read.
     */
    public static String getSystemLoad() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/loadavg"),
                "UTF-8"))) {
            String line = reader.readLine();
            return line == null ? "0" : line.split(" ")[0];
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Java heap in use, in KB.
     */
    public static long getMemoryUsage() {
        Runtime runtime = Runtime.getRuntime();
        return (runtime.totalMemory() - runtime.freeMemory()) / 1024;
    }

    /**
     * Buffering parameters for the engine's adaptive algorithm, kept as the global "AlgPara".
     */
    public static int setAlgPara(String algPara) {
        return setGlobalConfig("AlgPara", algPara);
    }

    /**
     * get resident memory
     * @return the size of the resident memory
     */
    public static synchronized int getAppResidentMemory() {
        if (initialized) {
            return nativeGetAppResidentMemory();
        } else {
            Log.e(TAG, "getAppResidentMemory fail.Should Call DmpBase.Open(this) before");
            return 0;
        }
    }

    /**
     * open local log
     * @param fileName file name
     * @param maxFileNumber the max file number
     */
    protected static void nativeOpenLocalFileLog(String fileName, int maxFileNumber) { DmpBaseNative.nativeOpenLocalFileLog(fileName, maxFileNumber); }

    /**
     * send logcat in cxx
     * @param logLevel priority
     */
    protected static void nativeOpenLogCatLog(int logLevel) { DmpBaseNative.nativeOpenLogCatLog(logLevel); }

    /**
     * on constructor
     * @return 0 if success, others is error
     */
    protected static int nativeOnConstruct() { return DmpBaseNative.nativeOnConstruct(); }

    /**
     * save crash log
     * @param name file context
     */
    protected static void nativeWriteCrashLog(String name) { DmpBaseNative.nativeWriteCrashLog(name); }

    /**
     * save anr log
     * @param context file context
     */
    protected static void nativeWriteAnrLog(String context) { DmpBaseNative.nativeWriteAnrLog(context); }

    /**
     * get virtual memory of app
     * @return the size of the virtual memory
     */
    protected static int nativeGetAppVirtualMemory() { return DmpBaseNative.nativeGetAppVirtualMemory(); }

    /**
     * get current cpu usage
     * @return last cpu usage
     */
    protected static int nativeGetCpuUsage() { return DmpBaseNative.nativeGetCpuUsage(); }

    /**
     * get cpu usage
     * @return cpu usage
     */
    protected static String nativeGetCpuUsageHistory() { return DmpBaseNative.nativeGetCpuUsageHistory(); }

    /**
     * get device uid
     * @return uid
     */
    protected static String nativeGetDevUid() { return DmpBaseNative.nativeGetDevUid(); }

    /**
     * get free memory
     * @return foree memory size
     */
    protected static int nativeGetFreeMemory() { return DmpBaseNative.nativeGetFreeMemory(); }

    /**
     * get gpu usage
     * @return gpu usage
     */
    protected static int nativeGetGpuUsage() { return DmpBaseNative.nativeGetGpuUsage(); }

    /**
     * get the version of player
     * @return version name
     */
    protected static String nativeGetPlayerVersion() { return DmpBaseNative.nativeGetPlayerVersion(); }

    /**
     * get total memory
     * @return the size of the total memory
     */
    protected static int nativeGetTotalMemory() { return DmpBaseNative.nativeGetTotalMemory(); }

    /**
     * up time
     * @return up time
     */
    protected static long nativeGetUpTime() { return DmpBaseNative.nativeGetUpTime(); }

    /**
     * native get wifi name
     * @return wlan name
     */
    protected static String nativeGetWifiName() { return DmpBaseNative.nativeGetWifiName(); }

    /**
     * native is rooted or not
     * @return if rooted, return true
     */
    protected static boolean nativeIsRooted() { return DmpBaseNative.nativeIsRooted(); }

    /**
     * under debug
     * @return debugger
     */
    protected static boolean nativeIsUnderDebug() { return DmpBaseNative.nativeIsUnderDebug(); }

    /**
     * native restore signal handler
     */
    protected static void nativeRestoreSignalHandlers() { DmpBaseNative.nativeRestoreSignalHandlers(); }

    /**
     * native set app version
     * @param appVer app version
     */
    protected static void nativeSetAppVer(String appVer) { DmpBaseNative.nativeSetAppVer(appVer); }

    /**
     * native set setupSigStack
     */
    protected static void nativeSetupSignalHandlers() { DmpBaseNative.nativeSetupSignalHandlers(); }

    /**
     * write a log
     * @param verbose log type, glog not have
     * @param tag tag
     * @param fileName file name
     * @param lineNumber line number
     * @param logContext content
     */
    protected static void nativeWriteLog(int verbose, String tag, String fileName, int lineNumber,
            String logContext) { DmpBaseNative.nativeWriteLog(verbose, tag, fileName, lineNumber, logContext); }

    /**
     * set wifi mac
     * @param wifiMac mac address
     */
    protected static void nativeSetWifiMac(String wifiMac) { DmpBaseNative.nativeSetWifiMac(wifiMac); }

    /**
     * close local file log
     */
    protected static void nativeCloseLocalFileLog() { DmpBaseNative.nativeCloseLocalFileLog(); }

    /**
     * close logcat log
     */
    protected static void nativeCloseLogCatLog() { DmpBaseNative.nativeCloseLogCatLog(); }

    /**
     * write header
     * @param name header item name
     * @return error code
     */
    protected static int nativeStartEventTrace(String name) { return DmpBaseNative.nativeStartEventTrace(name); }

    /**
     * end write
     * @param header trace item
     * @return error code
     */
    protected static int nativeStopEventTrace(String header) { return DmpBaseNative.nativeStopEventTrace(header); }

    /**
     * write trace
     * @param header trace item
     * @param diag_value trace value
     * @param value user param
     * @return error code
     */
    protected static int nativeWriteEventTrace(String header, int diag_value, String value) { return DmpBaseNative.nativeWriteEventTrace(header, diag_value, value); }

    /**
     * set jsonconfig
     * @param jsonConfig property in json format
     * @return 0 success, others error
     */
    protected static int nativeSetJsonConfig(String jsonConfig) { return DmpBaseNative.nativeSetJsonConfig(jsonConfig); }

    /**
     * get golbal config parameter
     * @param name property name
     * @return return value
     */
    protected static String nativeGetGlobalConfig(String name) { return DmpBaseNative.nativeGetGlobalConfig(name); }

    /**
     * set global config parameter
     * @param name property name
     * @param value property value
     * @return 0 success, others error
     */
    protected static int nativeSetGlobalConfig(String name, String value) { return DmpBaseNative.nativeSetGlobalConfig(name, value); }

    /**
     * get resident memory
     * @return the size of the resident memory
     */
    protected static int nativeGetAppResidentMemory() { return DmpBaseNative.nativeGetAppResidentMemory(); }
}
