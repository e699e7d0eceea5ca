// Stand-in for Meizu Flyme push (com.meizu.cloud.pushsdk, not served): no push server; register and
// unRegister only record the app ID they were given.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    private static String sRegisteredAppId;

    public static void register(Context context, String appId, String appKey) {
        sRegisteredAppId = appId;
    }

    public static void unRegister(Context context, String appId, String appKey) {
        sRegisteredAppId = null;
    }
}
