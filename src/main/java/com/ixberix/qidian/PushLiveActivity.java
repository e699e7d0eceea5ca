/*
 * Shows the front camera preview and pushes it as a live stream. initView builds one push
 * configuration and registers a surface callback. Each time the preview surface is created, a new
 * pusher is initialised with that configuration and previews onto the surface. When the pusher
 * reports that the preview has started, it begins pushing to a fixed RTMP address. The pusher
 * field is the state these steps share: it is replaced on surface creation, destroyed and cleared
 * on surface destruction, and destroyed in onDestroy if it is still set.
 */
package com.ixberix.qidian;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.alivc.live.annotations.AlivcLiveMode;
import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcEncodeModeEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushStatsInfo;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.AlivcVideoEncodeGopEnum;
import com.rmt.qidiannews.R;

import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.LogUtil;

/**
 * Camera preview screen that pushes a live stream. The pusher is built when the preview surface
 * appears and released when that surface is destroyed or the activity is destroyed.
 */
public class PushLiveActivity extends BaseSlideCloseActivity {
    private SurfaceView surfaceView;

    public PushLiveActivity() {
        // The base class receives the layout resource that holds the preview_view surface looked
        // up in initView.
        super(R.layout.act_push_live);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        // Built once per activity and captured by the surface callback, so every pusher created on
        // a later surface recreation reuses these same settings.
        AlivcLivePushConfig mAlivcLivePushConfig = new AlivcLivePushConfig();
        mAlivcLivePushConfig.setLivePushMode(AlivcLiveMode.AlivcLiveBasicMode);    /* 设置推流模式 Set the push mode */
        mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_540P);    /* 设置推流分辨率 Set the push resolution */
        mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);    /* 设置帧率 Set target video encoding frame rate */
        mAlivcLivePushConfig.setVideoEncodeGop(AlivcVideoEncodeGopEnum.GOP_TWO);/* 设置关键帧间隔 Set the GOP */
        mAlivcLivePushConfig.setEnableBitrateControl(true);    /* 是否启用码率自适应 Bitrate adaptive or not */
        mAlivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);    /* 设置初始的图像方向 Set the default preview orientation*/
        mAlivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);    /*Audio profile*/
        mAlivcLivePushConfig.setVideoEncodeMode(AlivcEncodeModeEnum.Encode_MODE_HARD);    /*Set the real-time push video hard/soft encode */
        mAlivcLivePushConfig.setAudioEncodeMode(AlivcEncodeModeEnum.Encode_MODE_SOFT);    /*Hardware audio / software audio*/
        mAlivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT);    /*Preview the camera to forward / rear preview */
        mAlivcLivePushConfig.setPausePushImage("TODO: Image Path");
        mAlivcLivePushConfig.setNetworkPoorPushImage("TODO: Image Path");
        // Ties the pusher's life to the surface, so a pusher exists only while the preview surface
        // does.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LogUtil.d("surfaceCreated");
                // Destroys any pusher left from an earlier surface before replacing it, so only
                // one pusher is active at a time.
                if (mAlivcLivePusher != null) {
                    mAlivcLivePusher.destroy();
                }
                mAlivcLivePusher = new AlivcLivePusher();
                // init can reject the configuration with IllegalArgumentException or
                // IllegalStateException; these are only printed, not rethrown.
                try {
                    mAlivcLivePusher.init(PushLiveActivity.this, mAlivcLivePushConfig);
                } catch (IllegalArgumentException | IllegalStateException exception) {
                    exception.printStackTrace();
                }
                mAlivcLivePusher.startPreview(surfaceView);
                // Pushing is chained off the preview: startPush runs only from onPreviewStarted,
                // so streaming begins after the preview has reported that it started.
                mAlivcLivePusher.setLivePushInfoListener(new AlivcLivePushInfoListener() {
                    @Override
                    public void onPreviewStarted(AlivcLivePusher pusher) {
                        LogUtil.d("onPreviewStarted");
                        // Each new preview start, for example after the surface is recreated,
                        // starts a fresh push to the same address.
                        mAlivcLivePusher.startPush("rtmp://live-push.example/live/live_10593");

                    }

                    // The remaining callbacks are left empty; only preview start and push start
                    // are acted on or logged.
                    @Override
                    public void onPreviewStopped(AlivcLivePusher pusher) {
                    }

                    @Override
                    public void onPushStarted(AlivcLivePusher pusher) {
                        LogUtil.d("onPushStarted");

                    }

                    @Override
                    public void onPushPaused(AlivcLivePusher pusher) {
                    }

                    @Override
                    public void onPushResumed(AlivcLivePusher pusher) {
                    }

                    @Override
                    public void onPushStopped(AlivcLivePusher pusher) {
                    }

                    @Override
                    public void onPushRestarted(AlivcLivePusher pusher) {
                    }

                    @Override
                    public void onFirstFramePreviewed(AlivcLivePusher pusher) {
                    }

                    @Override
                    public void onDropFrame(AlivcLivePusher pusher, int i, int i1) {
                    }

                    @Override
                    public void onAdjustBitrate(AlivcLivePusher pusher, int i, int i1) {
                    }

                    @Override
                    public void onAdjustFps(AlivcLivePusher pusher, int i, int i1) {
                    }

                    @Override
                    public void onPushStatistics(AlivcLivePusher pusher, AlivcLivePushStatsInfo alivcLivePushStatsInfo) {
                    }

                    @Override
                    public void onFirstFramePushed(AlivcLivePusher pusher) {
                    }
                });  //推流状态回调接口
            }


            // Size and format changes are ignored; nothing is reconfigured here.
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Clearing the field lets surfaceCreated and onDestroy see that no pusher is live,
                // so neither of them destroys it a second time.
                if (mAlivcLivePusher != null) {
                    mAlivcLivePusher.destroy();
                    mAlivcLivePusher = null;
                }
            }
        });

    }

    /**
     * Null whenever no preview surface exists.
     */
    private AlivcLivePusher mAlivcLivePusher;/* 推流类 */

    /**
     * Empty because this screen loads no data; the stream starts from the surface callback
     * instead.
     */
    @Override
    protected void getData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only defers to the base class; the push is not paused here or in onPause, so it keeps
     * running until the surface goes away.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If surfaceDestroyed already ran, the field is null and nothing happens; otherwise the
        // pusher that is still live is released.
        if (mAlivcLivePusher != null) {
            mAlivcLivePusher.destroy();    /* 删除推流器 destroy the live pusher */
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
