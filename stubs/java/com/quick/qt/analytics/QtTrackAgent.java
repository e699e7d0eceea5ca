// Stand-in for QuickTracking analytics (com.quick.qt.analytics, not served): the static calls
// the app makes are recorded in order, each as one line in getEvents(), and sent nowhere.
package com.quick.qt.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QtTrackAgent {

    private static final List<String> EVENTS = new ArrayList<>();

    private static synchronized void record(String line) {
        EVENTS.add(line);
    }

    /** What was tracked so far, oldest first, e.g. "onPageStart home_pg". */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        record("onEventObject " + eventId + " " + properties);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties,
                                     String pageName) {
        record("onEventObject " + eventId + " " + properties + " " + pageName);
    }

    public static void setPageProperty(Context context, String pageName, Map<String, Object> properties) {
        record("setPageProperty " + pageName + " " + properties);
    }

    public static void onPageStart(String pageName) {
        record("onPageStart " + pageName);
    }

    public static void onPageEnd(String pageName) {
        record("onPageEnd " + pageName);
    }

    public static void onProfileSignIn(String userId) {
        record("onProfileSignIn " + userId);
    }

    public static void onProfileSignOff() {
        record("onProfileSignOff");
    }
}
