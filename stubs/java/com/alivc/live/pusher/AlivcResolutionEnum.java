// Stand-in for the Alivc live pusher SDK (com.alivc.live, not served): the push resolution.
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    RESOLUTION_540P
}
