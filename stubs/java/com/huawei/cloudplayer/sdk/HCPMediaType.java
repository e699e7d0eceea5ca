// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// the media types of HCPConfig. Own code, written from its callers.
package com.huawei.cloudplayer.sdk;

public enum HCPMediaType {
    MEDIA_TYPE_VOD,
    MEDIA_TYPE_LIVE,
    MEDIA_TYPE_TSTV,
    MEDIA_TYPE_CUTV
}
