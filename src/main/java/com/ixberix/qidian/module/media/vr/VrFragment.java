/*
 * Plays a panoramic stream on a SurfaceView after the logo is tapped. initView wires the logo
 * click to initPlayer and sends every touch on the surface through a GestureDetector to this
 * class's gesture callbacks. initPlayer releases any earlier player, configures a new one and
 * starts it from the prepared callback, which also shows the surface. The player field is shared
 * by initPlayer, releasePlayer, onScroll and onDestroyView and is released when the view is
 * destroyed.
 */
package com.ixberix.qidian.module.media.vr;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.huawei.cloudplayer.sdk.HCPConfig;
import com.huawei.cloudplayer.sdk.HCPMediaType;
import com.huawei.cloudplayer.sdk.HuaweiCloudPlayer;
import com.huawei.cloudplayer.sdk.HuaweiPlayerFactory;
import com.rmt.qidiannews.R;

import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;

public class VrFragment extends BaseFragment implements GestureDetector.OnGestureListener {
    /**
     * The server base comes from a system property, with the default used when it is unset; the
     * fixed manifest path is appended to it.
     */
    private String playUrl = System.getProperty("qidian.vr.server", "http://203.0.113.10") + "/5/16/20210519/268437949/268437949.mpd";
    private ImageView iv_logo;
    private HuaweiCloudPlayer huaweiCloudPlayer;
    private SurfaceView surfaceView;
    private GestureDetector detector;

    public VrFragment() {
        super(R.layout.frg_vr);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        surfaceView = findViewById(R.id.surfaceview1);
        iv_logo = findViewById(R.id.iv_logo);
        // This fragment is the gesture listener, so onScroll and the other callbacks below receive
        // the surface's touches.
        detector=new GestureDetector(getContext(),this);
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                // Every event is consumed whatever the detector returns, so the surface keeps
                // getting the rest of each gesture.
                return true;
            }
        });
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh player, which restarts playback from scratch.
                initPlayer();
            }
        });
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    private void initPlayer() {
        // Stops and destroys any player from an earlier tap, so repeated taps leave one live
        // player.
        releasePlayer();
        huaweiCloudPlayer = HuaweiPlayerFactory.createCommonPlayer(getActivity());
        HCPConfig config = new HCPConfig();
        config.setBookmark(0L); // Set the seek playback duration for the VOD.
        config.setMainCameraId(1); // Set the camera ID of the main play window.
        config.setMediaType(HCPMediaType.MEDIA_TYPE_LIVE); // Set the media type of the video to be played.
        config.setPanoramic(true); // Set whether the video to be played is a panorama (VR) video.
        huaweiCloudPlayer.setConfig(config);
        huaweiCloudPlayer.setOnPreparedListener(new HuaweiCloudPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(HuaweiCloudPlayer contentPlayer) {
                // The surface is shown only once the stream is prepared, just before playback
                // starts.
                surfaceView.setVisibility(View.VISIBLE);
                contentPlayer.start();
            }
        });
        huaweiCloudPlayer.setOnErrorListener(new HuaweiCloudPlayer.OnErrorListener() {
            @Override
            public void onError(HuaweiCloudPlayer contentPlayer, int result, String errorDescription) {
                LogUtil.d("[onError] errorCode=" + result + " msg=" + errorDescription);
            }
        });
        huaweiCloudPlayer.setOnBufferingUpdateListener(new HuaweiCloudPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(HuaweiCloudPlayer contentPlayer, int percent) {
                LogUtil.d("[onBufferingUpdate] percent=" + percent);
            }
        });

        // The display is attached before preparation begins.
        huaweiCloudPlayer.setDisplay(surfaceView);
        huaweiCloudPlayer.prepareForUrl(playUrl);
    }

    private void releasePlayer() {
        // The null check lets this run when nothing was played or after an earlier release.
        if (huaweiCloudPlayer != null) {
            huaweiCloudPlayer.stop();
            huaweiCloudPlayer.destroy();
            huaweiCloudPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The player is released before the base class tears down the view.
        releasePlayer();
        super.onDestroyView();
    }


    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false here does not stop later events, because onTouch returns true
        // regardless.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A scroll before the first logo tap finds no player and is ignored.
        if (huaweiCloudPlayer != null) {
            LogUtil.d("touch");
            // Set the rotation direction of the panoramic camera:
            //    0 indicates that the camera is fixed and the objects rotate.
            //    1 indicates that the object is fixed and the camera rotates.
            huaweiCloudPlayer.setRotationDirection(1);
        }
        // The return value does not affect touch delivery, since onTouch already consumes every
        // event.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
