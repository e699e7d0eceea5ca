/*
 * Plays a video from a URL extra on ExoPlayer, rendering it through MDVRLibrary, with controls for
 * play/pause, seeking, display mode, interactive mode and orientation. onCreate reads the intent
 * extras, wires the buttons and spinners, builds an HLS source for ".m3u8" URLs or a progressive
 * source for other URLs not starting with "rtmp", and prepares the player. createVRLibrary hands
 * the library's video surface to the player on the UI thread. onPlayerStateChanged shows or hides
 * the busy indicator, performs one-time setup of the time labels, seek bar and one-second progress
 * tick on the first ready state, and replays the source when it ends. onResume and onPause start
 * and pause playback, and onDestroy releases the player and stops the tick.
 */
package com.ixberix.qidian.module.media.vr;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.MDPinchConfig;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import java.util.LinkedList;
import java.util.List;

import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

/**
 * Plays a 360 x 180 degree video with ExoPlayer rendered through {@link MDVRLibrary}.
 */
public class VRPlayerActivity extends MDPlayerActivity implements VideoListener, Player.EventListener {

    public static final String TAG = "VRPlayerActivity";
    /**
     * Labels for the display-mode spinner, keyed by the MDVRLibrary display-mode constants that
     * the spinner passes back as its click key.
     */
    private static final SparseArray<String> sDisplayMode;

    /**
     * Labels for the interactive-mode spinner, keyed the same way by MDVRLibrary interactive-mode
     * constants.
     */
    private static final SparseArray<String> sInteractiveMode;

    private ImageView iv_glass, iv_mode;

    static {
        sDisplayMode = new SparseArray<>();
        sDisplayMode.put(MDVRLibrary.DISPLAY_MODE_NORMAL, "NORMAL");
        sDisplayMode.put(MDVRLibrary.DISPLAY_MODE_GLASS, "GLASS");

        sInteractiveMode = new SparseArray<>();
        sInteractiveMode.put(MDVRLibrary.INTERACTIVE_MODE_MOTION, "MOTION");
        sInteractiveMode.put(MDVRLibrary.INTERACTIVE_MODE_TOUCH, "TOUCH");
        sInteractiveMode.put(MDVRLibrary.INTERACTIVE_MODE_MOTION_WITH_TOUCH, "M & T");
    }

    private RelativeLayout rl_main;
    private ImageView iv_full, iv_bg;
    private TextView tv_text;
    /**
     * Display mode chosen by the glass button, which toggles it between the literals 101 and 102;
     * the display-mode spinner switches the library without updating this field.
     */
    private int key = MDVRLibrary.DISPLAY_MODE_NORMAL;
    /**
     * While false, the next click of iv_mode switches to touch mode; while true, it passes 4 to
     * switchInteractiveMode.
     */
    private boolean change = false;

    /**
     * The URL goes under the extra key "VRPlayerActivity", which onCreate reads back; the color,
     * background and text extras are not set here, so they are null unless the caller adds them.
     */
    public static Intent getIntent(Context context, String videoUrl) {
        Intent intent = new Intent(context, VRPlayerActivity.class);
        intent.putExtra("VRPlayerActivity", videoUrl);
        return intent;
    }

    private SimpleExoPlayer exoPlayer;
    private MediaSource mediaSource;
    private Button btnControl;

    private TextView tvNowTime, tvAllTime;
    private SeekBar seekBar;

    private long loadingStartTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentBar().fullScreen(true).init();
        GLSurfaceView gl = findViewById(R.id.gl_view);
        ViewGroup.LayoutParams layoutParams = gl.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Height is width times 9 divided by 14 in integer math; for a width of 1080 pixels this
        // gives 9720 / 14 = 694. The same params object is passed back to setLayoutParams in the
        // glass and full-screen handlers.
        layoutParams.height = metrics.widthPixels * 9 / 14;

        // hotspot
        final List<View> hotspotPoints = new LinkedList<>();
        // The display-mode spinner shows both hotspot views in glass mode and only the first one
        // in any other mode.
        hotspotPoints.add(findViewById(R.id.hotspot_point1));
        hotspotPoints.add(findViewById(R.id.hotspot_point2));

        iv_glass = findViewById(R.id.iv_glass);
        rl_main = findViewById(R.id.rl_main);
        iv_bg = findViewById(R.id.iv_bg);
        tv_text = findViewById(R.id.tv_text);
        iv_mode = findViewById(R.id.iv_mode);

        iv_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!change) {
                    change = true;
                    ToastUtil.showToast("切换到手控模式");
                    getVRLibrary().switchInteractiveMode(mContext, MDVRLibrary.INTERACTIVE_MODE_TOUCH);
                } else {
                    change = false;
                    ToastUtil.showToast("切换到陀螺仪模式");
                    getVRLibrary().switchInteractiveMode(mContext, 4);
                }


            }
        });


        // Color.parseColor throws on a null or unparseable string, so a missing color extra is
        // skipped.
        String color = getIntent().getStringExtra("VRPlayerActivity_COLOR");
        String bgimg = getIntent().getStringExtra("VRPlayerActivity_BG");
        String text = getIntent().getStringExtra("VRPlayerActivity_TEXT");

        // The text is prefixed with four tabs, and a missing text extra shows as "null" because
        // string concatenation turns null into that word.
        tv_text.setText("\t\t\t\t" + text);


        if (color != null) {
            rl_main.setBackgroundColor(Color.parseColor(color));
        }

        MyGlideUtils.loadIv(this, bgimg, iv_bg);


        TextUtils.equals(text, "http://live.vr-news.example/static/img/vr_default_background.png");


        // The library always starts in normal display mode, matching the spinner and glass button
        // defaults.
        getVRLibrary().switchDisplayMode(mContext, MDVRLibrary.DISPLAY_MODE_NORMAL);


        iv_glass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click alternates the state: with key at 101 the screen goes landscape and
                // mode 102 is applied; otherwise it goes portrait and mode 101 is applied.
                if (key == 101) {
                    key = 102;
                    VRPlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    gl.setLayoutParams(layoutParams);
                    getVRLibrary().switchDisplayMode(mContext, 102);


                } else {
                    key = 101;
                    VRPlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    getVRLibrary().switchDisplayMode(mContext, 101);
                }

            }
        });

        iv_full = findViewById(R.id.iv_full);
        iv_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice depends on the requested orientation, not the actual one, so the
                // first click from any other requested value goes to landscape.
                if (VRPlayerActivity.this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    VRPlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    gl.setLayoutParams(layoutParams);
                } else {
                    VRPlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    gl.setLayoutParams(layoutParams);
                }
            }
        });
        // display mode
        SpinnerHelper.with(this)
                .setData(sDisplayMode)
                .setDefault(getVRLibrary().getDisplayMode())
                .setClickHandler(new SpinnerHelper.ClickHandler() {
                    @Override
                    public void onSpinnerClicked(int position, int key, String value) {
                        getVRLibrary().switchDisplayMode(mContext, key);

                        // toggle display mode need 2 or 1 hotspots.
                        int limit = (key == MDVRLibrary.DISPLAY_MODE_GLASS) ? 2 : 1;
                        for (int i = 0; i < hotspotPoints.size(); i++) {
                            hotspotPoints.get(i).setVisibility(i < limit ? View.VISIBLE : View.GONE);
                        }
                    }
                })
                .init(R.id.spinner_display);

        // interactive mode
        SpinnerHelper.with(this)
                .setData(sInteractiveMode)
                .setDefault(getVRLibrary().getInteractiveMode())
                .setClickHandler(new SpinnerHelper.ClickHandler() {
                    @Override
                    public void onSpinnerClicked(int position, int key, String value) {
                        getVRLibrary().switchInteractiveMode(mContext, key);
                    }
                })
                .init(R.id.spinner_interactive);

        btnControl = findViewById(R.id.button_control);

        btnControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exoPlayer.isPlaying()) {
                    pausePlayer();
                } else {
                    startPlayer();
                }
            }
        });

        tvNowTime = findViewById(R.id.tv_video_now_time);
        tvAllTime = findViewById(R.id.tv_video_total_time);
        seekBar = findViewById(R.id.sb_video_seekBar);
        // If the URL is missing or starts with "rtmp", mediaSource stays null, the player is never
        // prepared, and the controls act on an empty player.
        String url = getIntent().getStringExtra("VRPlayerActivity");
        // prepare play
        if (null != url) {
            // This is the MediaSource representing the media to be played.
            Uri uri = Uri.parse(url);
            // The check matches ".m3u8" anywhere in the string, including in a query part.
            if (url.contains(".m3u8")) {

                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(
                        new DefaultHttpDataSourceFactory("vr-player-hls"));
                mediaSource = factory.createMediaSource(uri);
            } else if (!url.startsWith("rtmp")) {

                mediaSource = new ProgressiveMediaSource.Factory(
                        new DefaultHttpDataSourceFactory("vr-player-mp4")).
                        createMediaSource(uri); // fetch mp4 , avi
            }

        }
        // The player is built even without a source, so later listener and lifecycle calls always
        // find a non-null player.
        exoPlayer = new SimpleExoPlayer.Builder(mContext).build();
        exoPlayer.addVideoListener(this);
        exoPlayer.addListener(this); // here add the event listener

        if (mediaSource != null) {
            exoPlayer.prepare(mediaSource);
        }
        // Marks the start of loading; onPlayerStateChanged subtracts it from the time of the first
        // ready state.
        loadingStartTime = System.currentTimeMillis();

    }

    private void pausePlayer() {
        // Only the play-when-ready flag changes, so the playback position is kept; the button then
        // reads "start".
        exoPlayer.setPlayWhenReady(false);
        int state = exoPlayer.getPlaybackState();
        btnControl.setText("start");
    }

    private void startPlayer() {
        exoPlayer.setPlayWhenReady(true);
        int state = exoPlayer.getPlaybackState();
        btnControl.setText("stop");
    }

    /**
     * Converts milliseconds to text: 3,725,000 ms is 3725 s, giving h=1, m=2, s=5 and "01:02:05";
     * 65,000 ms has h=0 and gives "01:05".
     */
    private String getTimeStr(int currentDuration) {
        int second = currentDuration / 1000;
        int h = second / 3600;
        int m = (second % 3600) / 60;
        int s = second % 60;
        if (h != 0) {
            return String.format("%02d:%02d:%02d", h, m, s);
        } else {
            return String.format("%02d:%02d", m, s);
        }
    }

    private Handler handler = new Handler();
    /**
     * Reposts itself every second to move the seek bar and current-time label; it is first posted
     * on the first ready state and removed in onDestroy.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Progress is in milliseconds, matching the seek bar maximum, which is set to the
            // duration in milliseconds.
            seekBar.setProgress((int) exoPlayer.getCurrentPosition());
            tvNowTime.setText(getTimeStr((int) exoPlayer.getCurrentPosition()));
            handler.postDelayed(this, 1000);
        }
    };

    private void cancelBusy() {
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    private void busy() {
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    @Override
    protected MDVRLibrary createVRLibrary() {
        GLSurfaceView view = (GLSurfaceView) findViewById(R.id.gl_view);
        return MDVRLibrary.with(this)
                .displayMode(MDVRLibrary.DISPLAY_MODE_NORMAL)
                .interactiveMode(MDVRLibrary.INTERACTIVE_MODE_MOTION)
                .asVideo(new MDVRLibrary.IOnSurfaceReadyCallback() {
                    @Override
                    public void onSurfaceReady(final Surface surface) {
                        // ExoPlayer must be accessed from the thread it was created on, so the
                        // surface is attached on the UI thread rather than inside this callback.
                        VRPlayerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                exoPlayer.setVideoSurface(surface);
                            }
                        });
                    }
                })
                .ifNotSupport(new MDVRLibrary.INotSupportCallback() {
                    @Override
                    public void onNotSupport(int mode) {

                    }
                })
                .pinchConfig(new MDPinchConfig().setMin(1.0f).setMax(8.0f).setDefaultValue(0.1f))
                .pinchEnabled(true)
                .build(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exoPlayer.release();
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and starting in onResume means playback is requested on every resume,
        // including the first one after onCreate, before the player is ready.
        pausePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPlayer();
    }

    private boolean isInit = false;


    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Keeps the library's texture the same size as the decoded video frames.
        getVRLibrary().onTextureResize(width, height);
    }


    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Any error stops the player and prepares the same source again with play-when-ready set,
        // so a source that keeps failing keeps retrying.
        exoPlayer.stop();
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "playbackState=" + playbackState + " playWhenReady=" + playWhenReady);
        if (playbackState == Player.STATE_READY) {
            cancelBusy();
            // isInit limits the setup to the first ready state; later ready states, for example
            // after buffering or a replay, only hide the busy indicator.
            if (!isInit) {
                isInit = true;
                long cashTIme = System.currentTimeMillis() - loadingStartTime;

                if (getVRLibrary() != null) {
                    getVRLibrary().notifyPlayerChanged();
                }
                btnControl.setText("stop");
                tvAllTime.setText(getTimeStr((int) exoPlayer.getDuration()));
                tvNowTime.setText(getTimeStr((int) exoPlayer.getCurrentPosition()));
                // The duration is cast to int so it can serve as the seek bar maximum; progress
                // and seeking use the same millisecond units.
                seekBar.setMax((int) exoPlayer.getDuration());
                seekBar.setProgress((int) exoPlayer.getCurrentPosition());
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The seek happens only when the user releases the thumb, so dragging does
                        // not issue a seek for every step.
                        exoPlayer.seekTo(seekBar.getProgress());
                    }
                });
                handler.post(runnable);
                exoPlayer.setPlayWhenReady(true);

            }
        } else if (playbackState == Player.STATE_BUFFERING) {
            busy();
        } else if (playbackState == Player.STATE_ENDED) {
            // restart the same source from the beginning
            cancelBusy();
            // Stopping and preparing again replays the same source; isInit stays true, so the tick
            // and seek listener are not added a second time.
            exoPlayer.stop();
            exoPlayer.prepare(mediaSource);
            startPlayer();
        }
    }
}
