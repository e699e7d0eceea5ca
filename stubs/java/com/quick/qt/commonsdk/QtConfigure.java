// Stand-in for QuickTracking analytics (com.quick.qt.commonsdk, not served): nothing is sent
// anywhere, so init() does nothing.
package com.quick.qt.commonsdk;

import android.content.Context;

public class QtConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType,
                            String pushSecret) {
    }
}
