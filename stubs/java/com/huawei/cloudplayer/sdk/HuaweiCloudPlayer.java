// Stand-in for the Huawei cloud player SDK (com.huawei.cloudplayer.sdk, a vendor renderer no registry serves):
// the player API that the SDK's adapter (com.huawei.playerinterface.HAPlayerAdapter) implements.
// Own code, written from its callers.
package com.huawei.cloudplayer.sdk;

import android.view.Surface;
import android.view.View;

import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEPlayerMediaQualityListener;

public abstract class HuaweiCloudPlayer extends HCPBasePlayer {

    /**
     * Receives the engine's media quality trace messages; null stops passing them on.
     */
    public static void setMediaQualityListener(PEPlayerMediaQualityListener listener) {
        PEPlayer.setMediaQualityListener(listener);
    }

    public abstract void setDisplay(View view);

    public abstract void setVrDisplay(Surface surface, Surface vrFovSurface);

    public abstract void setBulletTimeDisplay(View view);

    public abstract void prepareForUrl(String url);

    public abstract void setLoop(boolean looping);

    public abstract float getVolume();

    public abstract void setSpeed(float speed);

    public abstract void setScalingMode(HCPScalingMode scalingMode);

    public abstract HCPAudioTrackInfo[] getAllAudioTrackInfo();

    public abstract HCPAudioTrackInfo getCurrentAudioTrackInfo();

    public abstract void setAudioTrack(int trackId);

    public abstract HCPSubtitleTrackInfo[] getAllSubtitleTrackInfo();

    public abstract HCPSubtitleTrackInfo getCurrentSubtitleTrackInfo();

    public abstract void setSubtitleTrack(int trackId);

    public abstract HCPVideoTrackInfo[] getAllVideoTrackInfo(int videoType);

    public abstract HCPVideoTrackInfo getCurrentVideoTrackInfo(int videoType);

    public abstract void setVideoTrack(int videoType, int trackId);

    public abstract HCPPicture getCurrentPictureInfo();

    public abstract float zoom(int x, int y, float multiple);

    public abstract int[] move(int x, int y);

    public abstract void setOrientation(double longitude, double latitude);

    public abstract void setRotationDirection(int direction);

    public abstract void setCameraRotationTrack(int direction);

    public abstract void stopRotating();

    public abstract int getCurrentCameraID();

    public abstract void setCurrentFovQuality(int quality);

    public abstract long getVrFovMask(long time);

    public abstract byte[] getVrFovTileArray(long time);

    public abstract void setRenderFPS(String fps);

    public abstract void playFrameByFrame(int direction);

    public abstract void stopPlayingFrameByFrame();

    public abstract void startBulletTime();

    public abstract void stopBulletTime();

    public abstract void generateBulletTimeMp4(String playInfo);

    public abstract void setOnPreparedListener(OnPreparedListener listener);

    public abstract void setOnCompletionListener(OnCompletionListener listener);

    public abstract void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    public abstract void setOnErrorListener(OnErrorListener listener);

    public abstract void setOnInfoListener(OnInfoListener listener);

    public abstract void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    public abstract void setOnUpdateSubtitleListener(OnUpdateSubtitleListener listener);

    public abstract void setOnCameraChangedListener(OnCameraChangedListener listener);

    public abstract void setOnBulletTimeMp4ResultListener(OnBulletTimeMp4ResultListener listener);

    public interface OnPreparedListener {
        void onPrepared(HuaweiCloudPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(HuaweiCloudPlayer player);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(HuaweiCloudPlayer player, int percent);
    }

    public interface OnErrorListener {
        void onError(HuaweiCloudPlayer player, int errorCode, String errorDescription);
    }

    public interface OnInfoListener {
        void onInfo(HuaweiCloudPlayer player, int what, Object extra);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(HuaweiCloudPlayer player, int width, int height);
    }

    public interface OnUpdateSubtitleListener {
        void onUpdateSubtitle(HuaweiCloudPlayer player, HCPSubtitle subtitle, int index);
    }

    public interface OnCameraChangedListener {
        void onCameraChanged(int cameraId);
    }

    public interface OnBulletTimeMp4ResultListener {
        void onBulletTimeMp4Result(HuaweiCloudPlayer player, boolean success);
    }
}
