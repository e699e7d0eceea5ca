// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, not served): no push server; pausing and
// resuming only switch the recorded state.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    private static boolean sPaused;
    private static String sAppId;

    /** Records the app; with no push server, no register result ever arrives. */
    public static void registerPush(Context context, String appId, String appKey) {
        sAppId = appId;
    }

    public static void pausePush(Context context, String category) {
        sPaused = true;
    }

    public static void resumePush(Context context, String category) {
        sPaused = false;
    }
}
