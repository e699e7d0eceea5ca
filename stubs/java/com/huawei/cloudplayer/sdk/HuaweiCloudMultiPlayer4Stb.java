// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// the set-top-box multi-window player API, which com.huawei.playerinterface.MultiPlayerAdapter2
// implements. Own code, written from its callers.
package com.huawei.cloudplayer.sdk;

import android.view.View;

public abstract class HuaweiCloudMultiPlayer4Stb extends HCPBasePlayer {

    public abstract boolean addView(View[] views, String[] urls);

    public abstract boolean setBaseDisplay(int index);

    public abstract int getBaseDisplay();

    public abstract boolean isScreenParamChanged();

    public abstract void setOnPreparedListener(OnStbPreparedListener listener);

    public abstract void setOnCompletionListener(OnStbCompletionListener listener);

    public abstract void setOnBufferingUpdateListener(OnStbBufferingUpdateListener listener);

    public abstract void setOnErrorListener(OnStbErrorListener listener);

    public abstract void setOnInfoListener(OnStbInfoListener listener);

    public interface OnStbPreparedListener {
        void onPrepared();
    }

    public interface OnStbCompletionListener {
        void onCompletion();
    }

    public interface OnStbBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    public interface OnStbErrorListener {
        void onError(int errorCode, String message);
    }

    public interface OnStbInfoListener {
        void onInfo(int what, Object extra);
    }
}
