/*
 * Tracks whether the device has a usable network and tells registered listeners only when that
 * state flips. The constructor reads the current state and then subscribes to changes, using a
 * default-network callback from API 24 (N) or the CONNECTIVITY_ACTION broadcast on older releases.
 * Both paths update the cached isConnected flag, and destroy undoes whichever subscription was
 * made.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.concurrent.CopyOnWriteArraySet;

public class NetworkMonitor {
    private final Context context;
    private final ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    private final CopyOnWriteArraySet<NetworkStateListener> listeners = new CopyOnWriteArraySet<>();
    private boolean isConnected = false;

    // 网络状态监听接口
    public interface NetworkStateListener {
        void onNetworkChanged(boolean isConnected);
    }

    public NetworkMonitor(Context context) {
        // Keeping the application context stops the monitor from holding on to whatever
        // shorter-lived context the caller passed in.
        this.context = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Seeded before subscribing so isConnected() has a value at once; later events are
        // compared against it, so only real changes reach listeners.
        this.isConnected = isCurrentlyConnected();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    updateConnected(true);
                }
                @Override
                public void onLost(Network network) {
                    updateConnected(false);
                }
            };
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            // 注册与注销使用同一个应用级 Context
            this.context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Set by its field initializer, which Java runs before the constructor body, so the receiver
     * already exists when the pre-N branch registers it.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                boolean old = isConnected;
                // The broadcast does not carry the new state, so it is read again here; listeners
                // are notified only when it differs from the cached value.
                isConnected = isCurrentlyConnected();
                if (old != isConnected) {
                    notifyListeners(isConnected);
                }
            }
        }
    };

    private boolean isCurrentlyConnected() {
        if (connectivityManager == null) return false;
        // From API 23 the active network must report NET_CAPABILITY_INTERNET; older releases fall
        // back to NetworkInfo.isConnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) return false;
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }

    private void updateConnected(boolean connected) {
        if (isConnected != connected) {
            isConnected = connected;
            notifyListeners(connected);
        }
    }

    private void notifyListeners(boolean connected) {
        for (NetworkStateListener listener : listeners) {
            listener.onNetworkChanged(connected);
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void addListener(NetworkStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        try {
            // networkCallback is non-null only after the N+ branch ran, so it decides which
            // registration to undo. A repeated call takes the receiver branch, and any exception
            // raised there is swallowed.
            if (networkCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            } else {
                context.unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception ignore) {}
    }
}
