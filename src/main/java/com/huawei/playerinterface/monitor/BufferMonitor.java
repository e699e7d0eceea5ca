/*
 * Registers a connectivity receiver on start and removes it on stop; each broadcast re-reads the
 * active network and posts its type. The started flag makes repeated start or stop calls do
 * nothing.
 */
package com.huawei.playerinterface.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

/**
 * Watches the network during playback and posts message 300, with the new network type as arg1
 * (-1 when offline), to the player's logic thread, which traces the change.
 */
public class BufferMonitor {
    private final Context context;
    private final Handler handler;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // An active network that is present but not connected also reports -1, the same as no
            // network at all.
            int type = info != null && info.isConnected() ? info.getType() : -1;
            // With no handler the broadcast is read and then dropped.
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(300, type, 0));
            }
        }
    };
    private boolean started;

    public BufferMonitor(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void start() {
        // A null context leaves the monitor unstarted, so a later stop does nothing instead of
        // failing.
        if (context != null && !started) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            started = true;
        }
    }

    public void stop() {
        if (started) {
            context.unregisterReceiver(receiver);
            started = false;
        }
    }
}
