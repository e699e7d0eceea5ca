/*
 * Collects device, network and app facts from Android system services and from the network
 * interfaces. Most getters turn a missing value into "". The user id lives in private shared
 * preferences: setUserid, getUserid and cleanUserid all use the same file and key. The instance
 * holds no fields of its own, and the process and activity helpers are static, so callers may use
 * either the singleton or the class.
 */
package com.obvalio.sxlogkit.reporter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.obvalio.sxlogkit.Common;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

/**
 * Device and app facts for the Init event and the common header, and the user id of the signed-in
 * user, kept in the "SmcicLogger" preferences.
 */
public class DeviceInfo {
    private static final String PREFERENCES = "SmcicLogger";
    private static final String KEY_USERID = "userid";

    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls still
     * share one object.
     */
    private static DeviceInfo instance;

    private DeviceInfo() {
    }

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * Gives "" when no id was ever set, or after cleanUserid.
     */
    public String getUserid(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_USERID, "");
    }

    public void setUserid(Context context, String userid) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a getUserid right after already sees the new id.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_USERID, userid).apply();
    }

    public void cleanUserid(Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(KEY_USERID).apply();
    }

    /**
     * The device's unique id that Systematic.Init stored.
     */
    public String getUUID() {
        return Common.getUniqueId();
    }

    /**
     * The wired (eth0) MAC address, e.g. "02:00:00:00:00:00", or "" when there is none.
     */
    public String getWireMacAddress(Context context) {
        try {
            NetworkInterface eth = NetworkInterface.getByName("eth0");
            // getByName gives null when no eth0 interface exists, and getHardwareAddress can also
            // give null; both cases end as "".
            byte[] mac = eth == null ? null : eth.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : mac) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                // Each byte becomes two lowercase hex digits, negative bytes included: the bytes
                // {2, 0, -1} give "02:00:ff".
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (SocketException e) {
            return "";
        }
    }

    public String getManufacturer() {
        return StringUtil.checkNull(Build.MANUFACTURER);
    }

    public String getPhoneModel() {
        return StringUtil.checkNull(Build.MODEL);
    }

    public String getOS() {
        return "Android";
    }

    public String getOSVersion() {
        return StringUtil.checkNull(Build.VERSION.RELEASE);
    }

    public String getCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service yields "" instead of a null dereference.
        return manager == null ? "" : StringUtil.checkNull(manager.getNetworkOperatorName());
    }

    /**
     * The first IPv4 address that is not a loopback, or "".
     */
    public String getIP(Context context) {
        try {
            // getNetworkInterfaces may return null, which makes Collections.list throw
            // NullPointerException; the catch below therefore also takes NPE and maps it to "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Loopback and IPv6 addresses are skipped. The first remaining address in
                    // interface enumeration order wins, so with several active networks the result
                    // follows that order.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }

    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : StringUtil.checkNull(info.versionName);
    }

    public String getBuildVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    /**
     * Shared by both version getters. A missing package gives null here, which they turn into "".
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The name of this process, which is the package name for the app's main process.
     */
    public static String getAppProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matches this process by pid. When the list is null or lacks this pid, the method
                // falls back to the application's declared process name.
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        return context.getApplicationInfo().processName;
    }

    /**
     * The class name of the activity on top of this app's task, or "".
     */
    public static String getCurrentActivityName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for the top task only. A null or empty list, or a task without a top activity,
        // gives "".
        List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }
}
