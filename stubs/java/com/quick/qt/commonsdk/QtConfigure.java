// Stand-in for QuickTracking analytics (com.quick.qt.commonsdk, not served): keeps the app key
// and channel given at start-up; nothing is sent anywhere.
package com.quick.qt.commonsdk;

import android.content.Context;

public class QtConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String sAppKey;
    private static String sChannel;

    public static void init(Context context, String appKey, String channel, int deviceType,
                            String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
    }
}
