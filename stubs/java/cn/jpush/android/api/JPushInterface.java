// Stand-in for JPush (cn.jpush, not served): there is no push server, so init() does nothing and the
// device is never registered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    /** The empty string: no registration ID was ever given. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
