// Stand-in for Huawei HMS push (com.huawei.hms, not served): no push server, so turning push on or off
// does nothing.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {

    private static HmsMessaging instance;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public void turnOnPush() {
    }

    public void turnOffPush() {
    }
}
