// Stand-in for Meizu Flyme push (com.meizu.cloud.pushsdk, not served): no push server, so register and
// unRegister do nothing.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }

    public static void unRegister(Context context, String appId, String appKey) {
    }
}
