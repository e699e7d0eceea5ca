package com.huawei.playerinterface;

/**
 * Streaming protocol of the source: HTTP Live Streaming, MPEG-DASH or Smooth Streaming.
 */
public enum StreamType {
    HLS,
    DASH,
    HSS
}
