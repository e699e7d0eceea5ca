// Stand-in for the Qukan live client SDK (com.qukan.clientsdk, not served): the SDK's message
// listeners and its send counters. Nothing is sent from here, so the counters stay at zero.
package com.qukan.clientsdk;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class ClientSdk {

    private static final List<Handler> LISTENERS = new ArrayList<>();

    public static synchronized void addMsgListener(Handler handler) {
        if (handler != null && !LISTENERS.contains(handler)) {
            LISTENERS.add(handler);
        }
    }

    public static synchronized void removeMsgListener(Handler handler) {
        LISTENERS.remove(handler);
    }

    /** Sends an SDK message code to every listener. */
    static synchronized void sendMsg(int what) {
        for (Handler handler : LISTENERS) {
            handler.sendEmptyMessage(what);
        }
    }

    public static int getNetworkSendQuality() {
        return 0;
    }

    public static int getNetworkSendQualityThreshold() {
        return 60;
    }

    public static long getCurrDataSendSpeed() {
        return 0;
    }

    public static long getTotalDataSendSize() {
        return 0;
    }
}
