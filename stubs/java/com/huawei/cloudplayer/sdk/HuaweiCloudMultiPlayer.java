// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// the API of a player showing several streams at once, which com.huawei.playerinterface.MultiPlayerAdapter
// implements. Own code, written from its callers.
package com.huawei.cloudplayer.sdk;

import android.view.View;

public abstract class HuaweiCloudMultiPlayer extends HCPBasePlayer {

    public abstract void setBaseDisplay(View baseView);

    public abstract void addDisplay(View view, String url);

    public abstract void removeDisplay(View view);

    public abstract void setSpeed(float speed);

    public abstract void setOnPreparedListener(OnPreparedListener listener);

    public abstract void setOnCompletionListener(OnCompletionListener listener);

    public abstract void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    public abstract void setOnErrorListener(OnErrorListener listener);

    public abstract void setOnInfoListener(OnInfoListener listener);

    public abstract void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    public interface OnPreparedListener {
        void onPrepared(HuaweiCloudMultiPlayer player, View view);
    }

    public interface OnCompletionListener {
        void onCompletion(HuaweiCloudMultiPlayer player, View view);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(HuaweiCloudMultiPlayer player, View view, int percent);
    }

    public interface OnErrorListener {
        void onError(HuaweiCloudMultiPlayer player, View view, int errorCode, String message);
    }

    public interface OnInfoListener {
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(HuaweiCloudMultiPlayer player, View view, int width, int height);
    }
}
