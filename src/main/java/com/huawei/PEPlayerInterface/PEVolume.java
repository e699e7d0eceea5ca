package com.huawei.PEPlayerInterface;

/**
 * Volume on a 0 to 10000 scale and the mute flag, sent together.
 */
public class PEVolume {
    private int volume;
    private boolean mute;

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
