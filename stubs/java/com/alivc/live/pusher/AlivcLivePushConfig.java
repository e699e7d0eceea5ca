// Stand-in for the Alivc live pusher SDK (com.alivc.live, not served): the push settings, which
// nothing here uses.
package com.alivc.live.pusher;

import com.alivc.live.annotations.AlivcLiveMode;

/**
 * Every setter here ignores its argument; the Alivc SDK config keeps each value for the pusher.
 */
public class AlivcLivePushConfig {

    public void setLivePushMode(AlivcLiveMode livePushMode) {
    }

    public void setResolution(AlivcResolutionEnum resolution) {
    }

    public void setFps(AlivcFpsEnum fps) {
    }

    public void setVideoEncodeGop(AlivcVideoEncodeGopEnum videoEncodeGop) {
    }

    public void setEnableBitrateControl(boolean enableBitrateControl) {
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum previewOrientation) {
    }

    public void setAudioProfile(AlivcAudioAACProfileEnum audioProfile) {
    }

    public void setVideoEncodeMode(AlivcEncodeModeEnum videoEncodeMode) {
    }

    public void setAudioEncodeMode(AlivcEncodeModeEnum audioEncodeMode) {
    }

    public void setCameraType(AlivcLivePushCameraTypeEnum cameraType) {
    }

    public void setPausePushImage(String pausePushImage) {
    }

    public void setNetworkPoorPushImage(String networkPoorPushImage) {
    }
}
