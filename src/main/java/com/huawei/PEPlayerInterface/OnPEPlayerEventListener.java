package com.huawei.PEPlayerInterface;

/**
 * Receives the engine's event codes, on the engine's thread.
 */
public interface OnPEPlayerEventListener {
    void onPEPlayerEvent(int event);
}
