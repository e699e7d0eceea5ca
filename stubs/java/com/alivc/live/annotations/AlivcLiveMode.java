// Stand-in for the Alivc live pusher SDK (com.alivc.live, not served): the push mode set on the
// config.
package com.alivc.live.annotations;

public enum AlivcLiveMode {
    AlivcLiveBasicMode
}
