/*
 * Runs a camera live-streaming screen. onPostCreate wires the buttons, creates the LiveContext and
 * starts a one-second stats timer. onResume rebuilds the preview SurfaceView, and surfaceCreated
 * then starts the camera and sizes the preview to the video aspect ratio. The start button pushes
 * to the intent's RTMP URL only after the camera has started, and a snapshot taken while live can
 * be pushed in place of camera frames. Flags such as liveOpen, startCamera, flashOpen and
 * autoFocus are shared across these callbacks and decide which SDK calls are replayed when the
 * surface is recreated.
 */
package com.ixberix.qidian.module.home.issue.issuevideo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixberix.qidian.util.qk.PushConfigUtils;
import com.ixberix.qidian.util.qk.ScreenResolution;
import com.qukan.clientsdk.CallBack.TakePictureListener;
import com.qukan.clientsdk.ClientSdk;
import com.qukan.clientsdk.LiveContext;
import com.rmt.qidiannews.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.droidparts.annotation.bus.ReceiveEvents;
import org.droidparts.bus.EventBus;
import org.droidparts.util.IOUtils;

/**
 * Implements the surface, seek bar, sensor and click callbacks itself, so each of those events
 * lands in this one object and reads the shared flags below.
 */
public class PushVideoActivity extends BaseActivity implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener, SensorEventListener ,View.OnClickListener {

    private   volatile boolean active = true;                 //for activity life cycle check

    private SurfaceHolder surfaceHolder;             //for live sdk start & stop operation

    private   volatile int cameraId = 0;                 //current camera id

    /**
     * Set from the return of liveContext.startCamera in surfaceCreated, and cleared on pause and
     * on a camera switch; the start button refuses to go live while it is false.
     */
    private   volatile boolean startCamera = false;           //flag if live sdk already start or not

    /**
     * Survives onPause: while it is true, onPause keeps RTMP open and surfaceCreated calls
     * startLive again, so a running stream resumes after the camera is recreated.
     */
    private   volatile boolean liveOpen = false;              //flag if live already start or not

    private   volatile boolean switchPicOpen = false;           //flag if pic switch already start or not
    /**
     * Lets surfaceCreated turn the flash back on after the camera restarts; it is forced off when
     * switching to the front camera.
     */
    private   volatile boolean flashOpen = false;

    private   volatile boolean audioOpen = true;              //flag if audio live already start or not

    private   volatile boolean autoFocus = true;              //flag if auto focus or manual focus

    private   volatile boolean recordFlag = false;                    //flag if record or not

    /**
     * Filled from PushConfigUtils.getSDCardPath once the camera starts, and passed to startLive
     * together with recordPath.
     */
    private   volatile String volume = "";                    //the new volume name

    private   volatile String recordPath = "/TopNews_/record";         //the record path on sdcard for file name end without '/'

    private   volatile String rtmpUrl = "";                   //the rtmp url

    private long recordTime = -1;

    private long currentTime;

    /**
     * Milliseconds already streamed in earlier sessions. It is saved when the stream stops and
     * subtracted from the chronometer base on the next start, so the display continues from the
     * previous total instead of zero.
     */
    private long recordingTime = 0;

    /**
     * Last accelerometer reading on each axis, compared against the next event in onSensorChanged.
     */
    private float mLastX;

    private float mLastY;

    private float mLastZ;

    /**
     * Display size in pixels, passed to manualFocus together with the touch point.
     */
    private DisplayMetrics dm;

    /**
     * True from the moment a motion-triggered autofocus is requested until autoFocusCallback
     * reports back; onSensorChanged ignores events in the meantime so focus requests don't pile
     * up.
     */
    private boolean autoFocusing = false;

    private ImageView iv_start, iv_flash, iv_voice, iv_focus, iv_switch_camera, iv_switch_picture, iv_image_close, iv_push_image, iv_back;

    private ImageView btnStop;

    private Button btnStopPic;

    private TextView tvNetworkSendQuality,tv_focus, tvNetSpeed, tvNetDataSize, tv_start_push_pic, tv_stop_push_pic;

    private RelativeLayout rl_push_image;

    private FrameLayout flPreview;

    /**
     * Last raw touch position while dragging the snapshot panel, plus the screen size that bounds
     * the drag.
     */
    private int lastX, lastY, screenWidth, screenHeight;

    private Chronometer ch_time;

    /**
     * Replaced on each pointer-down and on each move, so zoom steps follow the change in spacing
     * between consecutive events.
     */
    private float oldDist = 1f;

    private volatile LiveContext liveContext;

    private LiveMsgHandler liveMsgHandler;

    /**
     * Shared by setAutoFocus and manualFocus. Clearing autoFocusing here re-enables
     * motion-triggered focusing, and a toast appears only when focus succeeds.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusing = false;
            if (success) {
                ToastUtil.showToast("自动聚焦成功");
            }

        }
    };

    /**
     * Latest snapshot decoded after takePicture; the start-picture button pushes it. It stays null
     * until a snapshot has completed.
     */
    private Bitmap currentBitMap;

    private SensorManager sensorManager = null;

    /**
     * Fires every second; it only posts an event, and the annotated receiver refreshes the stats
     * views.
     */
    private Timer liveTimer;

    private SurfaceView svLive;

    public PushVideoActivity() {
        super(R.layout.act_push_video);
    }

    /**
     * Decodes the given raw resource and registers its pixels as the live logo at the given index.
     */
    public static void setupBmpLogo(Context context, int logoIndex, int logoResId) {
        InputStream is = null;
        ByteBuffer buffer = null;
        try {
            is = context.getResources().openRawResource(logoResId);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 uses four bytes per pixel, so getByteCount is width times height times 4;
            // a 100x50 logo yields 20,000 bytes.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inDither = true;
            options.inPreferQualityOverSpeed = true;
            Bitmap logoBmp = BitmapFactory.decodeStream(is, null, options);
            // The buffer is sized exactly to the pixel data, then rewound so the copy into
            // logoData starts at the first byte.
            buffer = ByteBuffer.allocate(logoBmp.getByteCount());
            logoBmp.copyPixelsToBuffer(buffer);
            buffer.position(0);
            buffer.limit(logoBmp.getByteCount());
            byte[] logoData = new byte[logoBmp.getByteCount()];
            buffer.get(logoData, 0, logoBmp.getByteCount());
            // Hands width, height and the full byte range to the SDK under the given slot index.
            LiveContext.setLogoInfo(logoIndex, logoBmp.getWidth(), logoBmp.getHeight(), logoData, 0, logoBmp.getByteCount());
        } catch (Exception e) {
            // Any failure, including a resource that cannot be decoded, is only logged, so the
            // remaining calls in setupLogo still run.
            LogUtil.d(e.toString());
        } finally {
            // Closing in finally releases the raw resource stream whether or not decoding
            // succeeded.
            IOUtils.silentlyClose(is);
        }
    }


    /**
     * Left empty; all view setup happens in onPostCreate.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Binds views and listeners, reads the stream settings from the intent and creates the SDK
     * context. onResume and onPause dereference liveContext and sensorManager directly, so they
     * rely on this having run first.
     */
    @Override
    public void onPostCreate() {
        iv_flash = (ImageView) findViewById(R.id.iv_flash);
        iv_image_close = (ImageView) findViewById(R.id.iv_image_close);
        iv_image_close.setOnClickListener(this);
        iv_push_image = (ImageView) findViewById(R.id.iv_push_image);
        iv_voice = (ImageView) findViewById(R.id.iv_voice);
        iv_focus = (ImageView) findViewById(R.id.iv_focus);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rl_push_image = (RelativeLayout) findViewById(R.id.rl_push_image);
        // Must come after the rl_push_image lookup, because initListener attaches the drag handler
        // to that view.
        initListener();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("结束直播");
                finish();
            }
        });
        tv_focus = (TextView) findViewById(R.id.tv_focus);
        tv_start_push_pic = (TextView) findViewById(R.id.tv_start_push_pic);
        tv_start_push_pic.setOnClickListener(this);
        tv_stop_push_pic = (TextView) findViewById(R.id.tv_stop_push_pic);
        tv_stop_push_pic.setOnClickListener(this);
        ch_time = (Chronometer) findViewById(butterknife.R.id.chronometer);
        // Counts whole minutes elapsed since the chronometer base and prefixes the format with a
        // zero; a base three minutes back gives the format "03:%s". The format is computed only
        // once, here.
        int i = (int) ((SystemClock.elapsedRealtime() - ch_time.getBase()) / 1000 / 60);
        ch_time.setFormat("0" + String.valueOf(i) + ":%s");
        iv_switch_camera = (ImageView) findViewById(R.id.iv_switch_camera);
        iv_start = (ImageView) findViewById(R.id.iv_start);
        iv_switch_picture = (ImageView) findViewById(R.id.iv_switch_picture);
        btnStopPic = (Button) findViewById(R.id.btn_stop_pic);
        flPreview = (FrameLayout) findViewById(R.id.fl_preView);
        tvNetDataSize = (TextView) findViewById(R.id.tv_NetDataSize);
        tvNetSpeed = (TextView) findViewById(R.id.tv_NetSpeed);
        tvNetworkSendQuality = (TextView) findViewById(R.id.tv_NetworkSendQuality);

        iv_start.setOnClickListener(this);
        iv_flash.setOnClickListener(this);
        iv_voice.setOnClickListener(this);
        iv_focus.setOnClickListener(this);
        iv_switch_camera.setOnClickListener(this);
        iv_switch_picture.setOnClickListener(this);


        //fetch intent
        Intent intent = getIntent();
        // RTMP target later passed to startRtmp; it is read only here.
        rtmpUrl = intent.getExtras().getString("url");
        LogUtil.d("url = " + rtmpUrl);

        // Screen value later passed to startCamera; it defaults to 1 when the extra is absent.
        screen = intent.getExtras().getInt("screen", 1);
        LogUtil.d("screen = " + screen);
        //Note:the screen always keep on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //Note:hide the status bar and the title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Kept in a field so onDestroy can remove the same listener instance that is registered
        // here.
        liveMsgHandler = new LiveMsgHandler();
        // Note: add live msg handler for live sdk operation result tips
        ClientSdk.addMsgListener(liveMsgHandler);

        //create live sdk instance as first step
        liveContext = new LiveContext();

        iv_start.setEnabled(true);

        //create activity rect
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


        //accelerometer movement triggers refocusing
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        //timer for display live info
        liveTimer = new Timer();
        // Starts after one second and repeats every second until onDestroy cancels it. Its events
        // reach onDisplayLiveCounter only between onResume and onPause, while the receiver is
        // registered.
        liveTimer.schedule(new TimerTask(){
            public void run(){
                EventBus.postEvent(EVT_DISPLAY_LIVE_COUNTER);
            }
        }, 1000, 1000);

    }

    @Override
    protected void getData() {

    }

    /**
     * Event name shared by the timer task and the receiver below.
     */
    public static final String EVT_DISPLAY_LIVE_COUNTER = "LiveActivity.EVT_DISPLAY_LIVE_COUNTER";

    /**
     * Refreshes the network quality, send speed and total data views on each timer tick.
     */
    @ReceiveEvents(name = {EVT_DISPLAY_LIVE_COUNTER})
    private void onDisplayLiveCounter(String event) {
        //获取网络质量
        int netQuality = ClientSdk.getNetworkSendQuality();
        tvNetworkSendQuality.setText("网络质量:"+netQuality);
        // Quality of 100 or more shows green, anything from the SDK threshold up to that shows
        // yellow, and anything below the threshold shows red. With a threshold of 60, a reading of
        // 75 would be yellow.
        if (netQuality >= 100) {
            tvNetworkSendQuality.setTextColor(Color.GREEN);
        } else if (netQuality >= ClientSdk.getNetworkSendQualityThreshold()) {
            tvNetworkSendQuality.setTextColor(Color.YELLOW);
        }else{
            tvNetworkSendQuality.setTextColor(Color.RED);
        }


        //获取码率
        double speedKbps = (double)ClientSdk.getCurrDataSendSpeed()/(double)1024;
        tvNetSpeed.setText(String.format("发送速率:%.2f kbps", speedKbps));


        //获取流量
        double dataTotalMb = (double)ClientSdk.getTotalDataSendSize()/((double)1024*1024);
        tvNetDataSize.setText(String.format("总流量:%.2f MB", dataTotalMb));

    }

    @Override
    protected void onDestroy() {
        LogUtil.d("LiveActivity.onDestroy() called");

        if (liveContext != null) {
            //close rtmp & audio & video encoder
            liveContext.stopRtmp();
            liveContext.stopLive();
            liveContext.stopCamera();
            //stop sdk
            liveContext.close();
            liveContext = null;
        }
        ClientSdk.removeMsgListener(liveMsgHandler);
        if (liveTimer != null) {
            liveTimer.cancel();
            liveTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Makes the snapshot panel draggable. Each move shifts the panel by the raw pointer delta
     * since the last event and clamps it inside the screen.
     */
    private void initListener() {
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        this.rl_push_image.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        // Raw coordinates are used because the view itself moves during the drag,
                        // which would shift view-relative coordinates.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;

                    }

                    case MotionEvent.ACTION_MOVE: {
                        int dX = (int) event.getRawX() - lastX;

                        int dY = (int) event.getRawY() - lastY;

                        // The new corner is the current one plus the finger's travel; a view at
                        // left 100 dragged 30 px right gets left 130.
                        int top = v.getTop() + dY;

                        int left = v.getLeft() + dX;

                        //设置不能出界
                        if (top <= 0) {
                            top = 0;
                        }
                        if (top >= screenHeight - rl_push_image.getHeight()) {
                            top = screenHeight - rl_push_image.getHeight();
                        }

                        // The clamps keep the whole panel visible; on a 1080 px wide screen with a
                        // 300 px wide panel, left stays within 0 to 780.
                        if (left >= screenWidth - rl_push_image.getWidth()) {
                            left = screenWidth - rl_push_image.getWidth();
                        }
                        if (left <= 0) {
                            left = 0;
                        }
                        // Position is applied as margins on new FrameLayout params sized to the
                        // current view, which replace whatever layout params it had.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(v.getWidth(), v.getHeight());

                        layoutParams.leftMargin = left;
                        layoutParams.topMargin = top;
                        v.setLayoutParams(layoutParams);

                        v.postInvalidate();

                        // Moving the reference point on every event makes dX and dY incremental
                        // rather than cumulative.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    }
                }
                // Returning true consumes the gesture, so the later events of the drag keep
                // reaching this listener.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        LogUtil.d("LiveActivity.onResume() called");
        super.onResume();
        //register receive event annotated receiver method
        EventBus.registerAnnotatedReceiver(this);
        //setup logo info
        setupLogo();
        // Setting active and clearing startCamera let the coming surfaceCreated go ahead with a
        // fresh camera start.
        active = true;
        startCamera = false;
        // Both branches set the same start icon.
        if (liveOpen) {
            iv_start.setBackgroundResource(R.mipmap.iv_push_start);
        } else {
            //相机重新创建时,之前的liveContext的liveOpen 状态不变
            iv_start.setBackgroundResource(R.mipmap.iv_push_start);
        }

        //NOTE:fetch record config here, need every time for onResume
        recordFlag = PushConfigUtils.getRecordSwitch(this);

        initSurfaceView();
        //listen to the accelerometer for refocusing
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    protected void onPause() {
        LogUtil.d("LiveActivity.onPause() called");

        // Unregistering first stops the stats refresh while paused.
        EventBus.unregisterAnnotatedReceiver(this);
        // With active false, a late surfaceCreated returns without starting the camera.
        active = false;
        startCamera = false;
        //stop live
        liveContext.stopLive();
        liveContext.stopCamera();
        liveContext.stopSwitchPic();
        //stop RTMP only when not living
        if (!liveOpen) {
            liveContext.stopRtmp();
        }
        //stop listening to the accelerometer
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    /**
     * Registers the launcher icon in logo slots 0 to 5; each slot takes its image from the
     * resource id passed here.
     */
    private void setupLogo() {
        setupBmpLogo(this, 0, R.mipmap.ic_launcher);
        setupBmpLogo(this, 1, R.mipmap.ic_launcher);
        setupBmpLogo(this, 2, R.mipmap.ic_launcher);
        setupBmpLogo(this, 3, R.mipmap.ic_launcher);
        setupBmpLogo(this, 4, R.mipmap.ic_launcher);
        setupBmpLogo(this, 5, R.mipmap.ic_launcher);
    }

    /**
     * Each call replaces the preview SurfaceView with a fresh one, so surfaceCreated fires again
     * and restarts the camera. onSwitchCamera and onResume both rely on this.
     */
    private void initSurfaceView() {
        //remove old surface view then add new surface view to FL
        if (svLive != null) {
            flPreview.removeView(svLive);
        }
        //create new one
        svLive = new SurfaceView(this);
        surfaceHolder = svLive.getHolder();
        // Requests the push-buffer surface type that older platforms needed for a camera preview.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(PushVideoActivity.this);
        // Index 0 places the preview beneath the controls already in the frame.
        flPreview.addView(svLive, 0);
    }


    /**
     * Turning the flash on is refused for the front camera with a toast, leaving flashOpen
     * unchanged. Turning it off calls the SDK and resets the icon.
     */
    private void onSwitchFlash(boolean isFlash) {
        if (isFlash) {
            if (cameraId == CameraInfo.CAMERA_FACING_FRONT) {
                ToastUtil.showToast("前置摄像机不能打开闪光灯");
            } else {
                liveContext.switchFlash(true);
                flashOpen = true;
                iv_flash.setBackgroundResource(R.mipmap.iv_flashlight_on);
            }
        } else {
            liveContext.switchFlash(false);
            flashOpen = false;
            iv_flash.setBackgroundResource(R.mipmap.iv_flashlight_off);
        }
    }


    /**
     * Flips audio in the SDK and the icon; audioOpen is also read by every startLive call.
     */
    private void onSwitchAudio(boolean isAudio) {
        if (isAudio) {
            liveContext.switchAudio(true);
            audioOpen = true;
            iv_voice.setBackgroundResource(R.mipmap.iv_sound_on);
        } else {
            liveContext.switchAudio(false);
            audioOpen = false;
            iv_voice.setBackgroundResource(R.mipmap.iv_sound_off);
        }
    }

    /**
     * Manual focus is refused for the front camera. Switching to auto updates the label even when
     * setAutoFocus skips the camera call because the camera hasn't started.
     */
    private void onSwitchFocus(boolean isFocus) {
        if (isFocus) {
            setAutoFocus(true);
            tv_focus.setText("自动聚焦");
        } else {
            if (cameraId == CameraInfo.CAMERA_FACING_FRONT) {
                ToastUtil.showToast("前置摄像机不能手动聚焦");
            } else {
                setAutoFocus(false);
                tv_focus.setText("手动聚焦");

            }
        }
    }


    /**
     * Only shows a toast when switchCameraSupport is false or the id is unchanged. Otherwise it
     * records the new id, stops the camera and recreates the surface, so surfaceCreated restarts
     * with that id.
     */
    public void onSwitchCamera(int newCameraId) {
        if (!LiveContext.switchCameraSupport()) {
            ToastUtil.showToast("只有一个摄像头,不能切换");
        } else {
            if (this.cameraId == newCameraId) {
                ToastUtil.showToast("相同的摄像机,无需切换");
            } else {
                this.cameraId = newCameraId;
                // Manual focus and flash are not allowed on the front camera here, so both are
                // reset before the restart; surfaceCreated then replays autoFocus and flashOpen.
                if (newCameraId == CameraInfo.CAMERA_FACING_FRONT) {
                    if (!autoFocus) {
                        onSwitchFocus(true);
                    }
                    if (flashOpen) {
                        onSwitchFlash(false);
                    }
                }
                //here need stop camera frist then init surface holder
                liveContext.stopLive();
                liveContext.stopCamera();
                // Clearing startCamera lets the next surfaceCreated start the camera instead of
                // returning early.
                startCamera = false;
                //recreate surfaceview
                initSurfaceView();

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == iv_flash) {
            onSwitchFlash(!flashOpen);
        } else if (v == iv_voice) {
            onSwitchAudio(!audioOpen);
        } else if (v == iv_focus) {
            onSwitchFocus(!autoFocus);
        } else if (v == iv_switch_camera) {
            // Toggles between the front and back camera ids.
            if (cameraId == CameraInfo.CAMERA_FACING_FRONT) {
                onSwitchCamera(CameraInfo.CAMERA_FACING_BACK);
            } else {
                onSwitchCamera(CameraInfo.CAMERA_FACING_FRONT);
            }
        } else
            if (v == iv_start) {
                if (!liveOpen) {
                    // Going live requires surfaceCreated to have started the camera; otherwise the
                    // click shows only a toast.
                    if (!startCamera) {
                        ToastUtil.showToast("初始化相机失败");
                    } else {
                        //start rtmp & live
                        iv_start.setBackgroundResource(R.mipmap.iv_push_stop);
                        // liveOpen is set before the SDK calls, so onPause and surfaceCreated
                        // treat the stream as running from here on.
                        liveOpen = true;
                        liveContext.startRtmp(rtmpUrl, 3000);
                        liveContext.startLive(audioOpen, recordFlag, volume, recordPath);

                        // 设置开始计时不至于从零开始
                        ch_time.setBase(SystemClock.elapsedRealtime() - recordingTime);
                        ch_time.start();

                        Drawable drawable = getResources().getDrawable(R.mipmap.iv_push_time_begin);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        ch_time.setCompoundDrawables(drawable,null,null,null);
                        // Picture push from a snapshot becomes available only once live.
                        iv_switch_picture.setEnabled(true);
                    }
                } else {
                    // Stopping a running stream goes through a confirmation dialog.
                    showStopPushDialog();
                }
            } else if (v == iv_switch_picture) {
                if (liveOpen) {
                    // Names the file with the current time in milliseconds, at the root of
                    // external storage.
                    String picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                    // The listener receives the saved path, decodes it and shows it in the
                    // draggable panel; currentBitMap keeps the image for the start-picture button.
                    liveContext.takePicture(picPath, new TakePictureListener() {
                        @Override
                        public void takePictureComplete(String s) {
                            Bitmap backBitmap = null;
                           try {
                              // If the file is missing, backBitmap stays null, so the panel is
                              // shown without an image.
                              backBitmap = getBackBitmap(s);
                           } catch (FileNotFoundException e) {
                               e.printStackTrace();
                           }
                           PushVideoActivity.this.rl_push_image.setVisibility(View.VISIBLE);
                           PushVideoActivity.this.iv_push_image.setImageBitmap(backBitmap);
                           PushVideoActivity.this.currentBitMap = backBitmap;
                        }
                    });
                } else {
                    ToastUtil.showToast("未开始直播不能图片推流");
                }


            }
            else if (v == tv_start_push_pic) {
                // Pushes whatever currentBitMap holds at the moment of the click.
                liveContext.startSwitchPic(currentBitMap);
                switchPicOpen = true;
                tv_start_push_pic.setText("推流中");
            } else if (v == tv_stop_push_pic) {
                // Stop acts only while a picture push is running.
                if (switchPicOpen) {
                    liveContext.stopSwitchPic();
                    switchPicOpen = false;
                    tv_start_push_pic.setText("开始图片推流");
                }
            } else if (v == iv_image_close) {
                // Closing the panel during a picture push asks for confirmation first; otherwise
                // the panel just hides.
                if (switchPicOpen) {
                    showCreateDialog();
                } else {
                    rl_push_image.setVisibility(View.GONE);
                }
            } else {
                //other
                LogUtil.d(v.toString());
            }
    }

    /**
     * Hides the panel and asks whether to end the picture push. Cancel restores the panel and its
     * label; confirm stops the picture push and resets the label, leaving the panel hidden.
     */
    private void showCreateDialog() {
        rl_push_image.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(PushVideoActivity.this,R.style.TransDialogTheme);
        dialog.setContentView(R.layout.dia_switch_push);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_dia_cancel);
        TextView confirm =(TextView) dialog.findViewById(R.id.tv_dia_switch);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PushVideoActivity.this.rl_push_image.setVisibility(View.VISIBLE);
                PushVideoActivity.this.tv_start_push_pic.setText("推流中");
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PushVideoActivity.this.liveContext.stopSwitchPic();
                tv_start_push_pic.setText("开始图片推流");
                PushVideoActivity.this.switchPicOpen = false;
            }
        });
        dialog.show();
    }

    /**
     * On confirm, ends the picture push, RTMP and the live encoder but leaves the camera preview
     * running, and saves the elapsed chronometer time.
     */
    private void showStopPushDialog() {
        final Dialog dialog = new Dialog(PushVideoActivity.this, R.style.TransDialogTheme);
        dialog.setContentView(R.layout.dia_stop_push);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_dia_cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.tv_dia_switch);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //stop rtmp & live
                dialog.dismiss();
                iv_start.setBackgroundResource(R.mipmap.iv_push_start);
                liveOpen = false;
                liveContext.stopSwitchPic();
                switchPicOpen = false;

                Drawable drawable = getResources().getDrawable(R.mipmap.iv_push_time_stop);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                ch_time.setCompoundDrawables(drawable,null,null,null);

                liveContext.stopRtmp();
                liveContext.stopLive();
                ch_time.stop();
                // Elapsed time is now minus base. A base set 90,000 ms ago stores 90,000, which
                // the next start subtracts so the clock resumes at 01:30.
                recordingTime = SystemClock.elapsedRealtime() - ch_time.getBase();
                iv_switch_picture.setEnabled(false);
                btnStopPic.setEnabled(false);
            }
        });
        dialog.show();
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (!active) {
            LogUtil.d("active is false, return");
            return;
        }

        if (startCamera) {
            return;
        }

        //fetch config value for camera & encoder
        float audioGainRatio = PushConfigUtils.getAudioGainRatio(PushVideoActivity.this);
        // The configured gain ratio is applied before the camera starts.
        LiveContext.setAudioGainControl(audioGainRatio);

        //这里是加载是哪种相机(主比例,视频Bite率,帧数)
        int cameraSize = PushConfigUtils.getVideoCameraSize(PushVideoActivity.this);
        int videoBitRate = PushConfigUtils.getVideoBitRate(PushVideoActivity.this);
        int videoFrameRate = PushConfigUtils.getVideoFrameRate(PushVideoActivity.this);

        //for front and back change the surfaceview and surfaceholder are recreated
        startCamera = liveContext.startCamera(surfaceHolder, cameraSize, videoBitRate, videoFrameRate, cameraId, screen);
        // On failure startCamera stays false, so the start button keeps showing its failure toast
        // until a later surface succeeds.
        if (!startCamera) {
            LogUtil.d("init live encoder failed");
            ToastUtil.showToast("init live encoder failed");
            return;
        }

        LogUtil.d("init live encoder succ");
        //reset for front and back change must set default value for front
        setAutoFocus(autoFocus);
        // Read here, before the startLive call below that uses it.
        volume = PushConfigUtils.getSDCardPath(PushVideoActivity.this);

        if (flashOpen) {
            onSwitchFlash(flashOpen);
        }

        // Resumes pushing when a stream was running before the camera was recreated, such as after
        // a camera switch or a return from pause.
        if (liveOpen) {
            liveContext.startLive(audioOpen, recordFlag, volume, recordPath);
        }

        //recalculate surfaceview layout for the video ratio
        Pair<Integer, Integer> resolution = ScreenResolution.getResolution(this);
        //屏幕的分辨率
        int screenWidth = resolution.first;
        int screenHeight = resolution.second;
        float screenRatio = (float) screenWidth / (float) screenHeight;

        //相机的分辨率
        int videoDstWidth = liveContext.getMediaInfo().videoDstWidth;
        int videoDstHeight = liveContext.getMediaInfo().videoDstHeight;
        float videoRatio = (float) videoDstWidth / (float) videoDstHeight;

        //预览尽量铺满全屏幕
        int packWidth;
        int packHeight;
        // The preview fills the screen and overflows on one axis. A 1920x1080 screen (ratio 1.78)
        // with 640x480 video (ratio 1.33) gives 1920x1440, so it is taller than the screen.
        if (screenRatio > videoRatio) {
            packWidth = screenWidth;//宽
            packHeight = (int) ((float) screenWidth / videoRatio);
        } else if (screenRatio < videoRatio) {
            packWidth = (int) ((float) screenHeight * videoRatio);
            packHeight = screenHeight;//高
        } else {
            // Equal ratios give the screen size itself, up to float rounding.
            packWidth = (int) ((float) screenHeight * videoRatio);
            packHeight = (int) ((float) screenWidth / videoRatio);
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(packWidth, packHeight, Gravity.CENTER);
        //set surfaceview size
        surfaceHolder.setFixedSize(videoDstWidth, videoDstHeight);
        // Gravity.CENTER centers the oversized preview, so the overflow is cropped equally on both
        // sides.
        svLive.setLayoutParams(lp);

        LogUtil.d("switchPicOpen=%s  +" + switchPicOpen);


    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Maps progress to a fraction for zoomOut; a progress of 50 becomes 0.5.
        liveContext.zoomOut(1.0d * progress / 100);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Always records the mode, but touches the camera only once it has started. surfaceCreated
     * calls this again after the start, which applies the stored mode then.
     */
    private void setAutoFocus(boolean isAuto) {
        autoFocus = isAuto;
        //here need check surface create or not
        if (startCamera && liveContext.getCamera() != null) {
            if (isAuto) {
                iv_focus.setBackgroundResource(R.mipmap.iv_autofocus);
                //set focus call back once here , other set null callback
                liveContext.getCamera().autoFocus(autoFocusCallback);
            } else {
                iv_focus.setBackgroundResource(R.mipmap.iv_manfocus);
                liveContext.getCamera().autoFocus(null);
            }
        }
    }

    /**
     * False until the first accelerometer event seeds the last readings, so the first event never
     * counts as movement.
     */
    private boolean mInitialized = false;


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!autoFocus) return;
        if (autoFocusing) return;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (!mInitialized) {
            mLastX = x;
            mLastY = y;
            mLastZ = z;
            mInitialized = true;
        }
        float deltaX = Math.abs(mLastX - x);
        float deltaY = Math.abs(mLastY - y);
        float deltaZ = Math.abs(mLastZ - z);
        if (deltaX > 0.5 || deltaY > 0.5 || deltaZ > 0.5) {
            // Set before focus is requested, so events that arrive before the callback are
            // skipped.
            autoFocusing = true;
            setAutoFocus(true);
        }
        // The readings are updated on every event, so a slow drift of under 0.5 per event never
        // triggers focus.
        mLastX = x;
        mLastY = y;
        mLastZ = z;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Moves the camera zoom index by one step per call, staying within 0 to getMaxZoom, and writes
     * the change back through setParameters.
     */
    private void handleZoom(boolean isZoomIn, Camera camera) {
        Camera.Parameters params = camera.getParameters();
        if (params.isZoomSupported()) {
            int maxZoom = params.getMaxZoom();
            int zoom = params.getZoom();
            if (isZoomIn && zoom < maxZoom) {
                zoom++;
            } else if (zoom > 0) {
                zoom--;
            }
            params.setZoom(zoom);
            camera.setParameters(params);
        } else {
            LogUtil.d("zoom not supported");
        }
    }

    // 触屏放大
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                if (autoFocus) {
                    return true;
                }
                float x = event.getX();
                float y = event.getY();
                ToastUtil.showToast("x : " + x + " y : " + y);
                liveContext.manualFocus(x, y, dm.widthPixels, dm.heightPixels, autoFocusCallback);
                break;
        }
        // Multi-pointer events are checked separately from the lift, so a pinch zooms in either
        // focus mode.
        if (event.getPointerCount() > 1) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newDist = getFingerSpacing(event);
                    if (newDist > oldDist) {
                        handleZoom(true, liveContext.getCamera());
                    } else if (newDist < oldDist) {
                        handleZoom(false, liveContext.getCamera());
                    }
                    // Storing the new spacing makes each step depend only on the change since the
                    // previous move.
                    oldDist = newDist;
                    break;
            }
        }
        return true;
    }

    /**
     * Euclidean distance between the first two pointers; pointers at (0,0) and (300,400) give 500.
     */
    private static float getFingerSpacing(MotionEvent event) {

        float x = event.getX(0) - event.getX(1);

        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);

    }

    /**
     * Decodes the snapshot file as ARGB_4444, two bytes per pixel against the logo's four, and
     * closes the stream after decoding.
     */
    private Bitmap getBackBitmap(String s) throws FileNotFoundException {
        FileInputStream fis = null;
        BitmapFactory.Options options = null;
        try {
            fis = new FileInputStream(s);
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            options.inDither = true;
            options.inPreferQualityOverSpeed = true;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fis, null, options);
        IOUtils.silentlyClose(fis);
        return bitmap;
    }

    /**
     * Maps known SDK message codes to toasts; one code also finishes the activity, and any other
     * code is ignored.
     */
    class LiveMsgHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9999001: {
                    ToastUtil.showToast("LiveContext.MSG_INIT_CAMERA_FAILED");
                    break;
                }

                case 9999002: {
                    ToastUtil.showToast("存储空间不存在或者空间已满");
                    break;
                }

                case 9999003: {
                    ToastUtil.showToast("服务器无法连接或直播活动结束");
                    break;
                }

                case 9999005: {
                    ToastUtil.showToast("License验证失败");
                    // Finishing after the toast leads through onPause and onDestroy, which stop
                    // and close the SDK context.
                    PushVideoActivity.this.finish();
                    break;
                }

                case 9999006: {
                    ToastUtil.showToast("RTMP服务器连接成功");
                    break;
                }

                default: {
                    break;
                }
            }
        }
    }

}
