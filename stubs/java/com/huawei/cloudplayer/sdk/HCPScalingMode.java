// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// how the picture fills the display. Own code, written from its callers.
package com.huawei.cloudplayer.sdk;

public enum HCPScalingMode {
    SCALING_MODE_KEEP_ASPECT,
    SCALING_MODE_STRETCH_FILL
}
