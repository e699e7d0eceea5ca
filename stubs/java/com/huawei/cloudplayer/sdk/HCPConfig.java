// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// the playback settings a player is given before prepare. Own code, written from its callers.
package com.huawei.cloudplayer.sdk;

public class HCPConfig {
    private boolean autoStart;
    private long bookmark;
    private int mainCameraId;
    private HCPMediaType mediaType = HCPMediaType.MEDIA_TYPE_VOD;
    private boolean panoramic;
    private boolean smoothSwitchVideoTrack;

    /** Start playing as soon as the player is prepared. */
    public boolean getAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /** Where VOD playback starts, in milliseconds. */
    public long getBookmark() {
        return bookmark;
    }

    public void setBookmark(long bookmark) {
        this.bookmark = bookmark;
    }

    /** Camera of the main window, counted from 1. */
    public int getMainCameraId() {
        return mainCameraId;
    }

    public void setMainCameraId(int mainCameraId) {
        this.mainCameraId = mainCameraId;
    }

    public HCPMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(HCPMediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** A panorama (VR) video. */
    public boolean getPanoramic() {
        return panoramic;
    }

    public void setPanoramic(boolean panoramic) {
        this.panoramic = panoramic;
    }

    public boolean getSmoothSwitchVideoTrack() {
        return smoothSwitchVideoTrack;
    }

    public void setSmoothSwitchVideoTrack(boolean smoothSwitchVideoTrack) {
        this.smoothSwitchVideoTrack = smoothSwitchVideoTrack;
    }

    public boolean getHardwareDecoder() {
        return false;
    }

    public boolean getProgressiveScanFlag() {
        return false;
    }

    public boolean getFrameSyncMode() {
        return false;
    }

    public int getTileDownloadModel() {
        return 0;
    }

    /** Time-shift window, in milliseconds; 0 is not set. */
    public int getTimeShiftBufferDepth() {
        return 0;
    }

    public int getAdvanceTime() {
        return 0;
    }
}
