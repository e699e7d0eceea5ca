// Stand-in for Huawei HMS push (com.huawei.hms, not served): no push server; turning push on or off
// only records the switch.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {

    private static HmsMessaging instance;
    private boolean mPushOn = true;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public void turnOnPush() {
        mPushOn = true;
    }

    public void turnOffPush() {
        mPushOn = false;
    }
}
