/*
 * Runs SmcicUtil.Heartbeat on the main thread once right away and then every five minutes. It uses
 * a static Handler and Runnable pair that start() creates and stop() clears.
 */
package com.ixberix.qidian.util.qk;

import android.os.Handler;
import android.os.Looper;

import com.ixberix.qidian.util.stastics.SmcicUtil;

import net.obvitra.common.util.LogUtil;

public class HeartbeatManager {
    /**
     * 1000 * 60 * 5 = 300000 ms between runs.
     */
    private static final long INTERVAL_MS = 1000 * 60 * 5; // 5分钟
    private static Handler handler;
    private static Runnable heartbeatTask;

    public static void start() {
        if (handler != null) return; // 防止重复启动

        handler = new Handler(Looper.getMainLooper());

        heartbeatTask = new Runnable() {
            @Override
            public void run() {
                LogUtil.d("执行5分钟的心跳...");

                SmcicUtil.Heartbeat();

                // 继续下一轮调度
                handler.postDelayed(this, INTERVAL_MS);
            }
        };

        // 首次立即执行
        handler.post(heartbeatTask);
    }

    public static void stop() {
        if (handler != null && heartbeatTask != null) {
            handler.removeCallbacks(heartbeatTask);
            // Clearing both fields lets a later start() build a fresh handler instead of returning
            // early.
            handler = null;
            heartbeatTask = null;
        }
    }
}
