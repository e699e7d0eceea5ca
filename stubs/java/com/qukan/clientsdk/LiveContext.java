// Stand-in for the Qukan live client SDK (com.qukan.clientsdk, not served): a live session without
// a camera, an encoder or a licence; it keeps only the video size it is given. Starting RTMP reports
// the SDK's licence failure (9999005) to the message listeners, since there is no licence here; a
// picture is "taken" by reporting its path without writing the file.
package com.qukan.clientsdk;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public class LiveContext {

    private static final int MSG_LICENSE_FAILED = 9999005;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MediaInfo mMediaInfo = new MediaInfo();

    public static void setLogoInfo(int index, int width, int height, byte[] data, int offset, int length) {
    }

    public static void setAudioGainControl(float ratio) {
    }

    public static boolean switchCameraSupport() {
        return Camera.getNumberOfCameras() > 1;
    }

    /**
     * The size codes are those of the push settings screen: 3 is 320x180, 4 is 512x288, 7 is
     * 1024x576 and any other code 640x480.
     */
    public boolean startCamera(SurfaceHolder holder, int cameraSize, int videoBitRate, int videoFrameRate,
                               int cameraId, int screen) {
        switch (cameraSize) {
            case 3:
                mMediaInfo.videoDstWidth = 320;
                mMediaInfo.videoDstHeight = 180;
                break;
            case 4:
                mMediaInfo.videoDstWidth = 512;
                mMediaInfo.videoDstHeight = 288;
                break;
            case 7:
                mMediaInfo.videoDstWidth = 1024;
                mMediaInfo.videoDstHeight = 576;
                break;
            default:
                mMediaInfo.videoDstWidth = 640;
                mMediaInfo.videoDstHeight = 480;
                break;
        }
        return true;
    }

    public void stopCamera() {
    }

    /** There is no camera device behind this stand-in. */
    public Camera getCamera() {
        return null;
    }

    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    public void startRtmp(String url, int timeout) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ClientSdk.sendMsg(MSG_LICENSE_FAILED);
            }
        });
    }

    public void stopRtmp() {
    }

    public void startLive(boolean audio, boolean record, String volume, String recordPath) {
    }

    public void stopLive() {
    }

    public void switchFlash(boolean on) {
    }

    public void switchAudio(boolean on) {
    }

    public void zoomOut(double ratio) {
    }

    public void manualFocus(float x, float y, int width, int height, Camera.AutoFocusCallback callback) {
    }

    public void takePicture(final String path, final CallBack.TakePictureListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.takePictureComplete(path);
            }
        });
    }

    public void startSwitchPic(Bitmap bitmap) {
    }

    public void stopSwitchPic() {
    }

    public void close() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public static class MediaInfo {
        public int videoDstWidth;
        public int videoDstHeight;
    }
}
