// Stand-in for OPPO/HeyTap push (com.heytap.msp.push, not served): no push server, so these calls do
// nothing.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {

    public static void init(Context context, boolean debug) {
    }

    public static void pausePush() {
    }

    public static void resumePush() {
    }
}
