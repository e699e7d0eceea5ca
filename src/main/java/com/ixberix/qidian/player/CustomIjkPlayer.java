/*
 * Wraps an IjkMediaPlayer behind the app's MediaPlayer interface, draws its frames on a
 * TextureView and keeps a MediaController in step with playback. A caller sets a source with
 * setPath or setUri, attaches a view with setTexture, then calls prepareAsync. onPrepared restores
 * the mute state for the current screen, seeks to any saved play time and starts the once-a-second
 * progress push. The state in mSTATE gates start() in play(). Each change in video or surface size
 * recomputes the view matrix from the stored view and video sizes. The constructor registers on
 * EventBus and creates a scheduler, and release() undoes both.
 */
package com.ixberix.qidian.player;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.NetStateChangeEvent;
import com.ixberix.qidian.eventbus.VideoPreparedEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.eventbus.VolumeChangeEvent;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.widget.video.FullScreenMediaController;
import com.ixberix.qidian.widget.video.ItemMediaController;
import com.ixberix.qidian.widget.video.MediaController;
import com.ixberix.qidian.widget.video.RadioMediaController;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.NetStateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * Registers itself as the native player's listener for control, buffering, completion, info,
 * prepared, timed-text, native-invoke and error callbacks, so all player events arrive here.
 */
public class CustomIjkPlayer implements MediaPlayer,
        IjkMediaPlayer.OnControlMessageListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnTimedTextListener, IjkMediaPlayer.OnNativeInvokeListener , IMediaPlayer.OnErrorListener {

    /**
     * Returns null once release() has run.
     */
    public IjkMediaPlayer getmPlayer() {
        return mPlayer;
    }
    private Activity activity;

    /**
     * Created in the constructor and set to null only by release(), which is why many methods
     * check it first.
     */
    private IjkMediaPlayer mPlayer;
    /**
     * The view currently rendering; replaced by setTexture and cleared when its surface is
     * destroyed.
     */
    private TextureView mTextView;

    /**
     * Values for mSTATE; isPrepared() counts PREPARED, PLAYING and PAUSE as prepared.
     */
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSE = 4;
    private static final int STATE_ERROR = 5;
    private static final int STATE_IDLE = 6;

    /**
     * Starts at IDLE, so play() does nothing to the player until preparation has finished.
     */
    private int mSTATE = STATE_IDLE;

    private MediaController mController;

    /** 视频宽度 */
    private int mVideoWidth;
    /** 视频高度 */
    private int mVideoHeight;
    private String id = "-1";
    private String url = "";
    private String dar = "";
    /**
     * Holds "full" or "not full", set by setController, and picks the transform branch in
     * updateTextureViewSizeCenterCrop.
     */
    private String full = "";
    /**
     * True means muted; setVolume derives it from the sign of the volume, and onPrepared reads it
     * only when from matches none of the known screens.
     */
    private boolean jing = true;

    private boolean visible;
    private boolean mUpdate = false;
    /**
     * The first pair holds the latest surface size reported; the second pair is filled on the next
     * callback after the first and then kept. Both feed getWidth/getHeight and the transform.
     */
    private float firstWidth = 0;
    private float firstHeight = 0;
    private float secondWidth =0;
    private float secondHeight = 0;
    private int mThumbWidth;
    private int mThumbHeight;
    /**
     * Flipped at the end of every transform update; it picks which size pair getWidth/getHeight
     * return.
     */
    private boolean isFirst = true;
    /**
     * Rotation in degrees reported by MEDIA_INFO_VIDEO_ROTATION_CHANGED; only 90 and 270 change
     * the transform.
     */
    private int roate;

    private SurfaceTexture saveSurfaceTexture;
    /**
     * Last source given to setPath; onPrepared uses it to look up a saved play position.
     */
    private String path = "";
    /**
     * Non-null while progress updates are scheduled, so startProgress never schedules twice.
     */
    private ScheduledFuture<?> mTask;
    private ScheduledExecutorService mService;
    /**
     * "list", "detail" or "tv" chooses which ProjectApplication mute flag is read in onPrepared
     * and written by setProJing.
     */
    private String from = "list";

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public float getFirstWidth() {
        return firstWidth;
    }

    public void setFirstWidth(float firstWidth) {
        this.firstWidth = firstWidth;
    }

    public float getFirstHeight() {
        return firstHeight;
    }

    /**
     * Lets a caller preset the video size before the size-changed callback reports it.
     */
    public void setmVideoWidth(int mVideoWidth) {
        this.mVideoWidth = mVideoWidth;
    }

    public void setmVideoHeight(int mVideoHeight) {
        this.mVideoHeight = mVideoHeight;
    }

    public void setFirstHeight(float firstHeight) {
        this.firstHeight = firstHeight;
    }

    public float getSecondWidth() {
        return secondWidth;
    }

    public void setSecondWidth(float secondWidth) {
        this.secondWidth = secondWidth;
    }

    public float getSecondHeight() {
        return secondHeight;
    }

    public void setSecondHeight(float secondHeight) {
        this.secondHeight = secondHeight;
    }

    /**
     * Used only when rendering starts, to compare this activity with the one on top.
     */
    public void setActivity(Activity activity){
        this.activity = activity;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Any vol <= 0 counts as muted; for example 0.0f sets jing to true and stores "1". The same
     * gain is applied to both channels.
     */
    public void setVolume(float vol) {
        LogUtil.d("设置播放器音量 =" + vol);
        if (vol <= 0) {
            jing = true;
        } else {
            jing = false;
        }
        setProJing(vol);
        mPlayer.setVolume(vol,vol);
    }

    /**
     * Stores "1" for muted and "0" otherwise in the flag that matches from; any other from value
     * stores nothing.
     */
    public void setProJing(float vol){
        if (TextUtils.equals("list",from)){
            if (vol > 0) {
                ProjectApplication.setNowListJing("0");
            } else {
                ProjectApplication.setNowListJing("1");
            }
        } else if (TextUtils.equals("detail",from)){
            if (vol > 0) {
                ProjectApplication.setNowJing("0");
            } else {
                ProjectApplication.setNowJing("1");
            }
        } else if (TextUtils.equals("tv",from)){
            if (vol > 0) {
                ProjectApplication.setNowTvJing("0");
            } else {
                ProjectApplication.setNowTvJing("1");
            }
        }
    }

    public boolean isJing() {
        return jing;
    }

    public void setJing(boolean jing) {
        this.jing = jing;
    }

    /**
     * Sets the format options before any data source is given, then hooks up every listener. It
     * also creates the progress scheduler and registers for the EventBus subscriptions below,
     * which release() must undo.
     */
    public CustomIjkPlayer() {
        mPlayer = new IjkMediaPlayer();
        mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 10000000);
        mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
        mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_timeout", -1);
        mPlayer.setOnControlMessageListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnInfoListener(this);
        // setPath sets user_agent again, to ProjectApplication.playerUa, before each source.
        mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", "ijkplayer");
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnNativeInvokeListener(this);
        mPlayer.setOnTimedTextListener(this);
        mPlayer.setScreenOnWhilePlaying(true);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                // A zero width or height keeps the previous size, but the transform is still
                // recomputed.
                if (height != 0 && width != 0){
                    mVideoHeight = height;
                    mVideoWidth = width;
                }

                updateTextureViewSizeCenterCrop();
                LogUtil.d("onVideoSizeChanged heigh = " + mVideoHeight + "----width = " + mVideoWidth + "----");
            }
        });
        // A single thread runs the progress task, so two updates never overlap.
        mService = Executors.newSingleThreadScheduledExecutor();
        EventBus.getDefault().register(this);
    }

    @Override
    public void play() {
        if (mController != null) {
            mController.showPlay();
            mController.hideController();
            mController.keepScreenOn(true);
            mController.setLength(mPlayer.getDuration());
        }
        // Shows the controller's mobile-data warning when the device is on a mobile connection.
        warnWifi();
        // start() is called, and the state set to PLAYING, only once preparation is done.
        if (isPrepared()) {
            mPlayer.start();
            mSTATE = STATE_PLAYING;
        }
        // Scheduled even before preparation ends; onPrepared calls startProgress again, and the
        // mTask check keeps it to one schedule.
        startProgress();
    }

    @Override
    public void pause() {
        if (mController != null) {
            mController.showPause();
            mController.showController();
            mController.keepScreenOn(false);
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        cancelProgress();
        mSTATE = STATE_PAUSE;
    }

    @Override
    public void stop() {
        if (mController != null) {
            mController.showPause();
        }
        if (mPlayer != null)
            mPlayer.stop();
        // Set even when mPlayer is null, since only the wrapper's state matters for later calls.
        mSTATE = STATE_IDLE;
        cancelProgress();
    }

    @Override
    public void reset() {
        if (mPlayer != null)
            mPlayer.reset();
        if (mController != null) {
            mController.showBufferProgress(100L);
            mController.showPause();
            mController.showController();
            mController.keepScreenOn(false);
        }
        mSTATE = STATE_IDLE;
        cancelProgress();
    }

    /**
     * Runs mUpdateProgressTask at once and then every second.
     */
    private void startProgress() {
        if (mTask == null) {
            mTask = mService.scheduleAtFixedRate(mUpdateProgressTask, 0, 1, TimeUnit.SECONDS);
        }
    }

    private void cancelProgress() {
        if (mTask != null) {
            // cancel(true) may interrupt an update in progress; clearing mTask lets startProgress
            // schedule again.
            mTask.cancel(true);
            mTask = null;
        }
    }

    /**
     * For 90 or 270 degrees the matrix rotates about (videoHeight/2, view height/2) and scales x
     * by h/w and y by w/h. For a 1920x1080 video that is a pivot x of 540, an x scale of 0.5625
     * and a y scale of about 1.78. Other non-zero angles get an identity matrix.
     */
    private void applyVideoRotation(TextureView mTextureView ,int mVideoRotation){
        LogUtil.d("applyVideoRotation =" + mVideoRotation);
        if (mTextureView == null || mVideoRotation == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        if (mVideoRotation == 90 || mVideoRotation == 270) {
            float videoHeight = getVideoHeight();
            float videoWidth = getVideoWidth();
            LogUtil.d("applyVideoRotation =" + videoHeight + "---" + videoWidth);
            float cx = videoHeight / 2;
            matrix.postRotate(mVideoRotation ,cx , mTextureView.getHeight()/2);
            matrix.postScale(videoHeight / videoWidth, videoWidth / videoHeight, cx, mTextureView.getHeight()/2);
        }
        mTextureView.setTransform(matrix);

    }
    @Override
    public long getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public void release() {
        // Locks the same monitor as mUpdateProgressTask, so the task cannot read mPlayer while it
        // is being released and nulled.
        synchronized (this) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
        // Stops the progress thread and the EventBus subscriptions; the object is meant to be
        // dropped after this.
        mService.shutdown();
        EventBus.getDefault().unregister(this);
        mSTATE = STATE_IDLE;
    }

    @Override
    public void prepare() {
        // Skips a second prepareAsync while one is running; onPrepared later moves the state to
        // PREPARED.
        if (mPlayer != null && mSTATE != STATE_PREPARING) {
            mPlayer.prepareAsync();
            mSTATE = STATE_PREPARING;
        }
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        try {
            if (mPlayer != null && mSTATE != STATE_PREPARING) {
                mPlayer.prepareAsync();
                mSTATE = STATE_PREPARING;
                if (mController != null) {
                    mController.showPause();
                }
                if (mController != null) {
                    mController.hideController();
                    mController.showBufferProgress(0);
                }
            }
        } catch (IllegalStateException e){
            e.printStackTrace();
            mSTATE = STATE_IDLE;
            throw e;
        }

    }

    @Override
    public void seek(long position) {
        if (mPlayer != null) {
            // The controller also receives the position, so its danmu timeline jumps with the
            // video.
            mPlayer.seekTo(position);
            if (mController != null) {
                mController.danmuSeekTo(position);
            }
        }
    }

    @Override
    public void setTexture(TextureView texture) {
        if (mPlayer != null && texture != null) {
            mPlayer.setDisplay(null);
            if (mTextView != null)
                mTextView.setSurfaceTextureListener(null);
            mTextView = texture;
            texture.setSurfaceTextureListener(listener);
            if (texture.isAvailable()) {
                listener.onSurfaceTextureAvailable(texture.getSurfaceTexture(), texture.getWidth(), texture.getHeight());
            }
        }
    }

    @Override
    public void setSurface(SurfaceView holder) {

    }

    @Override
    public void setUri(Context context, Uri uri) {
        // 1 is STATE_PREPARING; the player is reset before taking a new source while a preparation
        // is pending.
        if (mSTATE == 1) {
            reset();
        }
        try {
            // An IOException here is only printed, leaving the old source in place.
            mPlayer.setDataSource(context, uri);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPath(String path) {
        try {
            if (mSTATE == 1) {
                reset();
            }
            if (mPlayer != null) {
                Map<String, String> map = new HashMap<>();
                map.put("user-agent", ProjectApplication.playerUa);
                mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", ProjectApplication.playerUa);
                mPlayer.setDataSource(path, map);
                setUrl(path);
                this.path = path;
                Constants.APP_NOW_VIDEO = path;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPath() {
        if (mPlayer != null) {
            return mPlayer.getDataSource();
        }
        return null;
    }

    @Override
    public void setController(MediaController controller) {
        if (controller != null) {
            LogUtil.d("set controller");
            mController = controller;
            if (isPrepared()){
                mController.setLength(mPlayer.getDuration());
            }
            if (controller instanceof FullScreenMediaController){
                full = "full";
                LogUtil.d("is full ");
            } else {
                full = "not full";
            }
        }
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer == null) {
            return false;
        }
        return mPlayer.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        // True only for PREPARED, PLAYING and PAUSE.
        return mSTATE != STATE_IDLE && mSTATE != STATE_ERROR && mSTATE != STATE_PREPARING;
    }

    @Override
    public void releaseDisplay() {
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }

    /**
     * Runs on the scheduler thread. Holding the player's lock keeps mPlayer from being released
     * between the null check and the position read.
     */
    private Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            synchronized (CustomIjkPlayer.this) {
                if (mPlayer == null || mController == null) {
                    return;
                }
                mController.setProgress(getCurrentPosition());
            }
        }
    };

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (mController != null) {
            mController.showPause();
            mController.showController();
            mController.keepScreenOn(false);
            if (mController instanceof ItemMediaController) {
                ((ItemMediaController) mController).onCompletion();
            }
            if (mController instanceof RadioMediaController) {
                ((RadioMediaController) mController).onCompletion();
            }
            LogUtil.d("播放完毕");
        }
    }

    TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                              int height) {
            if (mPlayer != null) {
                // The player renders only once this callback supplies a surface; setTexture() calls
                // it at once for a view whose surface already exists.
                mPlayer.setSurface(new Surface(surface));
                LogUtil.d("onSurfaceTextureAvailable heigh = " + mVideoHeight + "----width = " + mVideoWidth);
                LogUtil.d("onSurfaceTextureAvailable heigh = " + height + "----width = " + width);
                // A portrait video (taller than wide) marks an ItemMediaController as full, a
                // landscape one as not full.
                if (mVideoHeight > mVideoWidth) {
                    if (mController != null && mController instanceof ItemMediaController) {
                        mController.setisFull(true);
                    }
                } else {
                    if (mController != null && mController instanceof ItemMediaController) {
                        mController.setisFull(false);
                    }
                }
                // Size bookkeeping: the first callback fills firstWidth, and the next one copies
                // its width into secondWidth. Every callback overwrites firstWidth. For example,
                // callbacks of 720, 1080 and 720 leave secondWidth at 1080 and firstWidth at 720.
                if (firstWidth == 0.0f && secondWidth == 0.0f) {
                    LogUtil.d("firstwidth init =" + width);
                    LogUtil.d("mVideoWidth init =" + mVideoWidth);
                    firstWidth = width;
                } else {
                    if (firstWidth != 0.0f && secondWidth == 0.0f) {
                        secondWidth = width;
                    }
                    firstWidth = width;
                }

                if (firstHeight == 0.0f && secondHeight == 0.0f) {
                    LogUtil.d("firstheight init =" + height);
                    firstHeight = height;
                } else {
                    if (firstHeight != 0.0f && secondHeight == 0.0f) {
                        secondHeight = height;
                    }
                    firstHeight = height;
                }
                LogUtil.d("firstwidth =" + firstHeight + "---secondWidth = " + secondHeight);
                // With no size reported yet, 160x90 is assumed so the transform below never
                // divides by zero.
                if (mVideoHeight == 0 && mVideoWidth == 0) {
                    mVideoHeight = 90;
                    mVideoWidth = 160;
                }
                if (mVideoHeight != 0 && mVideoWidth != 0) {
                    updateTextureViewSizeCenterCrop();
                }

                // When already prepared, seeks to the current position once the new surface is
                // attached.
                if (isPrepared()) {
                    LogUtil.d("is prepared  =" + getCurrentPosition());
                    long currentPosition = getCurrentPosition();
                    seek(currentPosition);
                }
            }

        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                                int width, int height) {
            LogUtil.d(" TextureView onSurfaceTextureSizeChanged " );
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            if (mPlayer != null) {
                mPlayer.setDisplay(null);
            }
            if (mTextView != null) {
                mTextView.setSurfaceTextureListener(null);
                mTextView = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        LogUtil.d("onInfo: i=" + what + ",i1=" + extra);
        switch (what){
            case IMediaPlayer.MEDIA_INFO_STARTED_AS_NEXT:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_STARTED_AS_NEXT");
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (mController != null) {
                    mController.showBufferProgress(0);
                }
                break;

            // Only stored here; it takes effect the next time updateTextureViewSizeCenterCrop
            // runs.
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE");
                LogUtil.d("MEDIA_INFO_VIDEO_ROTATION_CHANGED mVideoWidth =" + mVideoWidth + "---" + mVideoHeight);
                roate = extra;
                break;

            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_METADATA_UPDATE");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (mController != null) {
                    mController.showBufferProgress(100L);
                    mController.hideController();
                    if (mController instanceof ItemMediaController) {
                        if (((ItemMediaController) mController).parent != null) {
                            LogUtil.d("设置背景变为黑色");
                            ((ItemMediaController) mController).parent.setBackgroundColor(Color.BLACK);
                        }
                    }
                }
                break;

            // Compares the top task's activity class with this player's activity and pauses the
            // native player when they differ, without changing mSTATE. It then blackens an item's
            // background, hides the controls and posts VideoStartEvent with the current url.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogUtil.d("MEDIA_INFO_VIDEO_RENDERING_START");
                if (activity != null) {
                    ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    String className = am.getRunningTasks(1).get(0).topActivity.getClassName();
                    LogUtil.d("当前播放器属于 " + activity.getLocalClassName() + "--- 堆顶名称为" + className);
                    // pause when this player's activity is not the one on top
                    if (!activity.getLocalClassName().equals(className)) {
                        mPlayer.pause();
                    }
                }
                if (mController instanceof ItemMediaController) {
                    if (((ItemMediaController) mController).parent != null) {
                        LogUtil.d("设置背景变为黑色");
                        ((ItemMediaController) mController).parent.setBackgroundColor(Color.BLACK);
                    }
                }
                if (mController != null) {
                    mController.hideController();
                }
                EventBus.getDefault().post(new VideoStartEvent(url));
                break;
        }
        return false;
    }

    /**
     * Returns the stored width for the slot chosen by isFirst, falling back to the live view width
     * when that slot is 0. For example, with isFirst true and firstWidth 0, it returns
     * mTextView.getWidth().
     */
    public float getWidth() {
        if (isFirst && firstWidth != 0.0f) {
            return firstWidth;
        } else if(!isFirst && secondWidth !=0.0f){
            return secondWidth;
        } else {
            return mTextView.getWidth();
        }
    }

    public float getHeight() {
        if (isFirst && firstHeight != 0.0f) {
            return firstHeight;
        } else if(!isFirst && secondHeight !=0.0f){
            return secondHeight;
        } else {
            return mTextView.getHeight();
        }
    }

    public float getVideoWidth() {
        return mVideoWidth;
    }

    public float getVideoHeight() {
        return mVideoHeight;
    }

    /**
     * Builds the view matrix so the frame keeps its aspect ratio. The matrix maps the view to the
     * video's pixel size, centers it, then scales uniformly by the smaller view/video ratio so the
     * whole frame fits. For a 1080x1920 view and 1920x1080 video, the frame is centered, then
     * scaled by 0.5625 to 1080x607.5.
     */
    public void updateTextureViewSizeCenterCrop() {
        if (mTextView == null)
            return;
        LogUtil.d("update ---width =" + isFirst + getWidth() + "--- height" + getHeight());
        LogUtil.d("update ---firstWidth =" + isFirst + firstWidth + "--- secondwidth" + secondWidth);
        LogUtil.d("mVideo ---width =" + mVideoWidth + "--- height" + mVideoHeight);

        if (mVideoWidth < mVideoHeight) {
            if (mController != null) {
                mController.setisFull(true);
            }
        } else {
            if (mController != null) {
                mController.setisFull(false);
            }
        }

        if (TextUtils.equals("full", full)) {
            LogUtil.d("full matrix");
            Matrix matrix = new Matrix();
            // Until a second surface size is known, the full-screen branch uses the first size.
            secondWidth = secondWidth == 0 ? firstWidth : secondWidth;
            secondHeight = secondHeight == 0 ? firstHeight : secondHeight;
            matrix.preTranslate((secondWidth - getVideoWidth()) / 2, (secondHeight - getVideoHeight()) / 2);
            float scale = Math.min(secondHeight / getVideoHeight(),secondWidth / getVideoWidth());
            matrix.preScale(getVideoWidth() / secondWidth, getVideoHeight() / secondHeight);
            matrix.postScale(scale, scale, secondWidth / 2, secondHeight / 2);
            mTextView.setTransform(matrix);
            mTextView.postInvalidate();
        } else {
            Matrix matrix = new Matrix();
            // A 90 or 270 rotation replaces the aspect matrix with the rotation transform.
            if (roate == 90 || roate == 270) {
                LogUtil.d("含有旋转信息，反转宽高");
                applyVideoRotation(mTextView, roate);
            } else {
                matrix.preTranslate((firstWidth - getVideoWidth()) / 2, (firstHeight - getVideoHeight()) / 2);
                float scale = Math.min(firstHeight / getVideoHeight(),firstWidth / getVideoWidth());
                matrix.preScale(getVideoWidth() / firstWidth, getVideoHeight() / firstHeight);
                matrix.postScale(scale, scale, firstWidth / 2, firstHeight / 2);
                mTextView.setTransform(matrix);
                mTextView.postInvalidate();
            }
        }
         // Flipping after every update alternates which size pair the next getWidth/getHeight call
         // returns.
         isFirst = !isFirst;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mSTATE = STATE_PREPARED;
        if (mController != null) {
            mController.setLength(mp.getDuration());
            mController.showPlay();
            mController.hideController();
            mController.keepScreenOn(true);
            mController.showBufferProgress(100L);
            warnWifi();
        }

        LogUtil.d("jing = " + isJing() + "---" + ProjectApplication.nowVolume);
        LogUtil.d("from = " + from + "---" + ProjectApplication.getNowJing() + "---" + ProjectApplication.getNowListJing() + "---" + ProjectApplication.getNowTvJing());
        if (TextUtils.equals("list",from)) {
            if (ProjectApplication.getNowListJing().equals("1")) {
                setVolume(0.0f);
            } else {
                setVolume(ProjectApplication.nowVolume);
            }
        } else if (TextUtils.equals("detail",from)){
            if (ProjectApplication.getNowJing().equals("1")) {
                setVolume(0.0f);
            } else {
                setVolume(ProjectApplication.nowVolume);
            }
        } else if (TextUtils.equals("tv",from)) {
            if (ProjectApplication.getNowTvJing().equals("1")) {
                setVolume(0.0f);
            } else {
                setVolume(ProjectApplication.nowVolume);
            }
        } else {
            if (isJing()) {
                setVolume(0.0f);
            } else {
                setVolume(ProjectApplication.nowVolume);
            }
        }

        // The saved time comes back as a string and is parsed as a long; 0 or less means start
        // from the beginning.
        long playTime = Long.parseLong(NewsListUtil.getPlayTime(path));
        if (playTime > 0){
            LogUtil.d("当前播放url = " + path + "---- 已经播放 " + playTime);
            seek(playTime);
        }
        if (playClickListener != null){
            playClickListener.onClickPlay(true);
        }
        EventBus.getDefault().post( new VideoPreparedEvent());
        // Uses the same single schedule play() may already have started.
        startProgress();
    }

    private void warnWifi() {
        // Warns only when a mobile connection is detected, and only if a controller is set.
        if (NetStateUtil.isMobileConnected(ProjectApplication.getInstance())) {
            if (mController != null) {
                mController.warnNotWifi();
            }
        }
    }

    @Override
    public String onControlResolveSegmentUrl(int i) {
        return null;
    }

    @Override
    public void onTimedText(IMediaPlayer arg0, IjkTimedText text) {
        String msg = "onTimedText:" + text.getText();
        LogUtil.d(msg);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {

        if (mController != null) {
            mController.showToast("视频无法播放...");
        }
        return false;
    }


    @Override
    public boolean onNativeInvoke(int code, Bundle bundle) {
        return false;
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onNetState(NetStateChangeEvent event){
        if (isPlaying() && mController != null) {
            mController.warnNotWifi();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onVolumeChange(VolumeChangeEvent event){
        if (mController != null) {
            mController.setVolume(event.volume);
            mPlayer.setVolume(event.volume, event.volume);
        }
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null or empty dar is stored as an empty string.
     */
    public void setmUpdate(boolean update, String dar) {
        this.mUpdate = update;
        if (dar !=null && !dar.equals("")) {
            this.dar = dar;
        } else {
            this.dar = "";
        }

    }
    /**
     * Treats the video as portrait only when both sizes are known and the height is greater;
     * otherwise false.
     */
    public boolean getisFullVideo(){
        if (mVideoWidth !=0 && mVideoHeight != 0) {
            return mVideoHeight > mVideoWidth;
        }
        return false;
    }

    /**
     * Called with true from onPrepared once preparation finishes.
     */
    private MediaController.OnPlayClickListener playClickListener;

    public void setOnPreparedChangeListener(MediaController.OnPlayClickListener playClickListener){
        this.playClickListener = playClickListener;
    }

    public void setVisible(boolean visible) {
        this.visible =visible;
    }

}
