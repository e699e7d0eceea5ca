// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// a subtitle track. Own code, written from its callers.
package com.huawei.cloudplayer.sdk;

public interface HCPSubtitleTrackInfo {
    String getLanguage();

    String getName();

    int getTrackId();
}
