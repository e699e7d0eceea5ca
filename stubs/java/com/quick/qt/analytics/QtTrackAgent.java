// Stand-in for QuickTracking analytics (com.quick.qt.analytics, not served): nothing is sent
// anywhere, so the tracking calls do nothing.
package com.quick.qt.analytics;

import android.content.Context;

import java.util.Map;

public class QtTrackAgent {

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties,
                                     String pageName) {
    }

    public static void setPageProperty(Context context, String pageName, Map<String, Object> properties) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
