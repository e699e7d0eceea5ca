// Stand-in for the Alivc live pusher SDK (com.alivc.live, not served): the audio profile.
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum {
    AAC_LC
}
