// Stand-in for vivo push (com.vivo.push, not served): no push server; turning push on or off
// records the switch and reports success (0) on the main looper.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushClient {

    private static PushClient instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPushOn = true;
    private boolean mInitialized;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
        mInitialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        mPushOn = true;
        report(listener);
    }

    public void turnOffPush(IPushActionListener listener) {
        mPushOn = false;
        report(listener);
    }

    private void report(final IPushActionListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStateChanged(0);
                }
            }
        });
    }
}
