// Stand-in for Aliyun push (com.alibaba.sdk.android.push, not served): no push server; switching
// the push channel reports success on the main looper.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CloudPushService {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** There is no push server to register with, so this reports a failure on the main looper. */
    public void register(Context context, final CommonCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailed("-1", "no push server");
                }
            }
        });
    }

    public void turnOnPushChannel(CommonCallback callback) {
        report(callback);
    }

    public void turnOffPushChannel(CommonCallback callback) {
        report(callback);
    }

    private void report(final CommonCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }
}
