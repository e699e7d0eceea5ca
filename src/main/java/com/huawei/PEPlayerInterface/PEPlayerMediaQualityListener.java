package com.huawei.PEPlayerInterface;

/**
 * Receives the engine's media quality trace messages, about once a second.
 */
public interface PEPlayerMediaQualityListener {
    void onPEPlayerMediaQuality(String message);
}
