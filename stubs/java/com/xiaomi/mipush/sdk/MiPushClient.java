// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, not served): no push server, so these calls do
// nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    /** With no push server, no register result ever arrives. */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void pausePush(Context context, String category) {
    }

    public static void resumePush(Context context, String category) {
    }
}
