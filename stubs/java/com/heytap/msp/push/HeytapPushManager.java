// Stand-in for OPPO/HeyTap push (com.heytap.msp.push, not served): no push server; pausing and
// resuming only switch the recorded state.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {

    private static boolean sPaused;
    private static boolean sInitialized;

    public static void init(Context context, boolean debug) {
        sInitialized = true;
    }

    public static void pausePush() {
        sPaused = true;
    }

    public static void resumePush() {
        sPaused = false;
    }
}
