// Stand-in for the Alivc live pusher SDK (com.alivc.live, not served): the key-frame interval.
package com.alivc.live.pusher;

public enum AlivcVideoEncodeGopEnum {
    GOP_TWO
}
