// Stand-in for the Alivc live pusher SDK (com.alivc.live, not served): the preview orientation.
package com.alivc.live.pusher;

public enum AlivcPreviewOrientationEnum {
    ORIENTATION_PORTRAIT
}
