// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// the controls that the single, multi-window and set-top-box player APIs (HuaweiCloudPlayer,
// HuaweiCloudMultiPlayer, HuaweiCloudMultiPlayer4Stb) have in common. Own code, written from their callers.
package com.huawei.cloudplayer.sdk;

abstract class HCPBasePlayer {

    public abstract void setConfig(HCPConfig config);

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public abstract void suspend();

    public abstract void stop();

    public abstract void destroy();

    public abstract void seek(long msec);

    public abstract boolean isPlaying();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedLength();

    public abstract long getTotalDownloadByteNum();

    public abstract void setVolume(float volume);

    public abstract void setMute(boolean mute);

    public abstract boolean isMute();
}
