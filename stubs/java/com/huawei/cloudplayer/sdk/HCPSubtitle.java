// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// one subtitle line handed to OnUpdateSubtitleListener. Own code, written from its callers.
package com.huawei.cloudplayer.sdk;

public class HCPSubtitle {
    public String subtitle;
    public int index;
    public boolean isShow;
}
