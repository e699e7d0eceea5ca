// Stand-in for the Alivc live pusher SDK (com.alivc.live, not served): the camera used.
package com.alivc.live.pusher;

public enum AlivcLivePushCameraTypeEnum {
    CAMERA_TYPE_FRONT
}
