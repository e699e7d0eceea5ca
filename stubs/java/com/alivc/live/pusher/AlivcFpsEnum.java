// Stand-in for the Alivc live pusher SDK (com.alivc.live, not served): the encoding frame rate.
package com.alivc.live.pusher;

public enum AlivcFpsEnum {
    FPS_25
}
