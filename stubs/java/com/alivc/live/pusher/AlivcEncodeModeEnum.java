// Stand-in for the Alivc live pusher SDK (com.alivc.live, not served): hard or soft encoding.
package com.alivc.live.pusher;

public enum AlivcEncodeModeEnum {
    Encode_MODE_HARD, Encode_MODE_SOFT
}
