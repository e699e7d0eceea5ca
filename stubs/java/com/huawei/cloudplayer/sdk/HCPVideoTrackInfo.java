// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// a video track (one bitrate). Own code, written from its callers.
package com.huawei.cloudplayer.sdk;

public interface HCPVideoTrackInfo {
    int getBitrate();

    int getTrackId();
}
