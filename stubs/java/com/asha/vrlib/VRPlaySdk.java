// Stand-in for the VR SDK key check (com.asha.vrlib.VRPlaySdk, not served): there is no licence
// server here, so every key check is refused, reported on the main looper.
package com.asha.vrlib;

import android.os.Handler;
import android.os.Looper;

public class VRPlaySdk {

    public interface VRCheckListener {
        void onCheckResult(boolean success, String msg);
    }

    public static void checkAppKey(String appKey, final VRCheckListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCheckResult(false, "no licence server");
                }
            }
        });
    }
}
