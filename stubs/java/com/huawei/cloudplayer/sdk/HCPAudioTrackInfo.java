// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// an audio track. Own code, written from its callers.
package com.huawei.cloudplayer.sdk;

public interface HCPAudioTrackInfo {
    String getLanguage();

    String getName();

    @Deprecated
    int getTrackId();
}
