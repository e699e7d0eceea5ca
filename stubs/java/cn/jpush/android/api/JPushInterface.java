// Stand-in for JPush (cn.jpush, not served): there is no push server, so init() is only
// recorded and the device is never registered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean sInitialized;

    public static void init(Context context) {
        sInitialized = true;
    }

    /** The empty string: no registration ID was ever given. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
