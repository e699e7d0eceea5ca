/*
 * Plays an online video through an IjkMediaPlayer onto a TextureView, tracking playback in its own
 * integer state and mirroring each change onto an optional MediaController. The constructor makes
 * this object the player's listener for preparation, info, completion and error callbacks and
 * registers it on the default EventBus; release() undoes both and shuts the scheduler down. While
 * a progress task is scheduled, a single-thread scheduler pushes the current position to the
 * controller once per second. When the video size is first known, or a surface becomes available,
 * a Matrix on the TextureView scales the picture to fill the view. A data source is set with
 * setPath or setUri, then prepareAsync is called, and play starts the player only once preparation
 * has finished.
 */
package com.ixberix.qidian.player;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.eventbus.NetStateChangeEvent;
import com.ixberix.qidian.eventbus.VideoPreparedEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.widget.video.MediaController;

import java.io.IOException;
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
 * 1.视频的播放基础类
 * 2.接口回调管理，主要接口包括
 * onBufferingUpdate、onCompletion、onInfo、onPrepared、onError、onTimedText
 */
public class OnLineCustomIjkPlayer implements MediaPlayer, IjkMediaPlayer.OnControlMessageListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnTimedTextListener, IjkMediaPlayer.OnNativeInvokeListener, IMediaPlayer.OnErrorListener {

    /**
     * Returns the wrapped player, which is null after release().
     */
    public IjkMediaPlayer getmPlayer() {
        return mPlayer;
    }

    /**
     * Set to null by release(); play, pause, getDuration, getCurrentPosition, setUri and setPath
     * dereference it without a check, so they must not run after release().
     */
    private IjkMediaPlayer mPlayer;
    /**
     * The view currently receiving frames; replaced by setTexture and cleared when its surface is
     * destroyed.
     */
    private TextureView mTextView;
    /**
     * Runs the progress task on its own thread; shut down by release().
     */
    private ScheduledExecutorService mService;
    /**
     * Non-null exactly while the progress task is scheduled, which lets startProgress skip
     * scheduling a second copy.
     */
    private ScheduledFuture<?> mTask;
    /*播放控制器*/
    private MediaController mController;
    /*播放状态*/
    private int mSTATE = STATE_IDLE;
    /**
     * isPrepared counts every state except IDLE, ERROR and PREPARING as prepared, so PREPARED,
     * PLAYING and PAUSE all qualify.
     */
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSE = 4;
    private static final int STATE_ERROR = 5;
    private static final int STATE_IDLE = 6;
    /**
     * Stays zero until the first size callback; because that callback only fills these while both
     * are zero, later size reports are ignored unless the setters reset them.
     */
    private int mVideoHeight;
    private int mVideoWidth;
    private int mThumbWidth;
    private int mThumbHeight;
    private String id = "-1";
    /**
     * Sent inside VideoStartEvent when the first video frame is rendered.
     */
    private String url = "";
    /**
     * When false, updateTextureViewSizeCenterCrop leaves the view's transform untouched.
     */
    private boolean isVideoCut;//是否调整布局

    /**
     * Display ratio as "W:H", only read when mUpdate is true.
     */
    private String dar = "";
    private boolean mUpdate = false;

    public OnLineCustomIjkPlayer(boolean isVideoCut) {
        this.isVideoCut = isVideoCut;
        mPlayer = new IjkMediaPlayer();
        mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 10000000);
        mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
        mPlayer.setOnControlMessageListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnInfoListener(this);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnNativeInvokeListener(this);
        mPlayer.setOnTimedTextListener(this);
        mPlayer.setScreenOnWhilePlaying(true);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int videoWidth, int videoHeight, int sarNum, int sarDen) {
                // Only the first size report is taken.
                if (mVideoWidth == 0 && mVideoHeight == 0) {
                    if (mUpdate) {//判断是否使用指定的视频比例
                        // Each ratio part is multiplied by 50, e.g. "16:9" gives 800x450 and "4:3"
                        // gives 200x150; a part that is not an integer makes parseInt throw
                        // NumberFormatException. Without a usable ratio the fallback 800x450 is
                        // the same as "16:9".
                        if (!dar.equals("") && dar.contains(":")) {
                            String width = dar.split(":")[0];
                            String height = dar.split(":")[1];
                            int mWidth = Integer.parseInt(width);
                            int mHeight = Integer.parseInt(height);
                            mVideoHeight = mHeight * 50;
                            mVideoWidth = mWidth * 50;
                        } else {
                            mVideoHeight = 450;
                            mVideoWidth = 800;
                        }

                    } else {
                        // The reported width and height are used as is. The last two arguments
                        // are only logged.
                        mVideoHeight = videoHeight;
                        mVideoWidth = videoWidth;
                    }
                    // Now that the video size is known, the view transform is recomputed.
                    updateTextureViewSizeCenterCrop();
                    LogUtil.d("onVideoSizeChanged heigh = " + mVideoHeight + "----width = " + mVideoWidth);
                    LogUtil.d("onVideoSizeChanged heigh = " + sarNum + "----width = " + sarDen);
                }
            }
        });
        mService = Executors.newSingleThreadScheduledExecutor();
        // Needed so onNetState receives NetStateChangeEvent; release() unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Flipped by every transform update; picks whether getWidth/getHeight use the first or the
     * second recorded view size.
     */
    private boolean isFirst = true;
    /**
     * View size from the first surface callback; zero until then.
     */
    private float firstWidth = 0;
    private float firstHeight = 0;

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
     * View size from the second surface callback; once set, later callbacks no longer change
     * either pair.
     */
    private float secondWidth = 0;
    private float secondHeight = 0;

    @Override
    public void play() {
        if (mController != null) {
            mController.showPlay();
            mController.hideController();
            mController.keepScreenOn(true);
            // Reads the duration straight from the player, whatever the preparation state.
            mController.setLength(mPlayer.getDuration());
        }
        warnWifi();
        // start() is issued only once preparation has finished. Before that, play() only updates
        // the controller and the progress task.
        if (isPrepared()) {
            mPlayer.start();
            mSTATE = STATE_PLAYING;
        }
        // Runs even before preparation, so the controller gets position updates while the player
        // is still preparing.
        startProgress();
    }

    @Override
    public void pause() {

        if (mController != null) {
            mController.showPause();
            mController.showController();
            mController.keepScreenOn(false);
        }

        // Only a playing player is paused, but the state becomes PAUSE regardless; a pause during
        // PREPARING therefore makes isPrepared() return true.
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

        if (mPlayer != null) {
            mPlayer.stop();
        }

        mSTATE = STATE_IDLE;
        cancelProgress();
    }

    @Override
    public void reset() {

        if (mPlayer != null) {
            // Returns the player to its idle state so a new data source can be set.
            mPlayer.reset();
        }

        if (mController != null) {
            mController.showBufferProgress(100);
            mController.showPause();
            mController.showController();
            mController.keepScreenOn(false);
        }
        mSTATE = STATE_IDLE;
        cancelProgress();

    }

    /**
     * Starts at once and repeats every second; the mTask check keeps repeated play() or
     * onPrepared() calls from stacking tasks.
     */
    private void startProgress() {
        if (mTask == null) {
            mTask = mService.scheduleAtFixedRate(mUpdateProgressTask, 0, 1, TimeUnit.SECONDS);
        }
    }

    private void cancelProgress() {
        if (mTask != null) {
            // cancel(true) also interrupts a run that is in progress.
            mTask.cancel(true);
            mTask = null;
        }
    }

    private Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            // Locks the same monitor as release(), so mPlayer and mController cannot be cleared
            // halfway through an update.
            synchronized (OnLineCustomIjkPlayer.this) {
                if (mPlayer == null) {
                    return;
                }

                if (mController == null) {
                    return;
                }
                mController.setProgress(getCurrentPosition());
            }
        }
    };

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

        // Shares the monitor with the progress task, which then sees either both references or
        // neither.
        synchronized (this) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }

            if (mController != null) {
                mController = null;
            }
        }

        // After shutdown, a later startProgress would be rejected by the executor with
        // RejectedExecutionException.
        mService.shutdown();
        EventBus.getDefault().unregister(this);
        mSTATE = STATE_IDLE;
    }

    @Override
    public void prepare() {
        // The PREPARING check keeps a second prepareAsync from being issued while one is pending.
        if (mPlayer != null && mSTATE != STATE_PREPARING) {
            mPlayer.prepareAsync();
            mSTATE = STATE_PREPARING;
        }
    }

    @Override
    public void prepareAsync() throws IllegalStateException {

        // Same as prepare() but also updates the controller; on IllegalStateException the state
        // drops back to IDLE before the exception is rethrown.
        try {

            if (mPlayer != null && mSTATE != STATE_PREPARING) {
                mPlayer.prepareAsync();
                mSTATE = STATE_PREPARING;

                if (mController != null) {
                    mController.showSeekBar(true);

                }

                if (mController != null) {
                    mController.hideController();
                    mController.showBufferProgress(0);
                }
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
            mSTATE = STATE_IDLE;
            throw e;
        }

    }

    @Override
    public void seek(long pos) {
        if (mPlayer != null) {
            mPlayer.seekTo(pos);
        }
    }

    @Override
    public void setTexture(TextureView texture) {
        if (mPlayer != null && texture != null) {

            // The old output is detached at once. The new texture's Surface is attached when
            // onSurfaceTextureAvailable fires, or here if it already exists.
            mPlayer.setDisplay(null);

            // Detaches the old view's listener so its surface callbacks no longer reach this
            // player.
            if (mTextView != null) {
                mTextView.setSurfaceTextureListener(null);
            }

            mTextView = texture;
            texture.setSurfaceTextureListener(listener);
            // An already available texture will not fire onSurfaceTextureAvailable again, so the
            // callback is invoked by hand.
            if (texture.isAvailable()) {
                listener.onSurfaceTextureAvailable(texture.getSurfaceTexture(), texture.getWidth(), texture.getHeight());
            }

        }

    }

    @Override
    public void setSurface(SurfaceView holder) {
    }

    TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            if (mPlayer != null) {
                // A new Surface wraps each texture handed to the player.
                mPlayer.setSurface(new Surface(surfaceTexture));
                LogUtil.d("onSurfaceTextureAvailable heigh = " + mVideoHeight + "----width = " + mVideoWidth);
                LogUtil.d("onSurfaceTextureAvailable heigh = " + height + "----width = " + width);
                //记录第一次和第二次获得的宽高
                if (firstWidth == 0 && secondWidth == 0) {
                    LogUtil.d("firstwidth init =" + width);
                    LogUtil.d("mVideoWidth init =" + mVideoWidth);
                    firstWidth = width;
                } else if (firstWidth != 0 && secondWidth == 0) {
                    secondWidth = width;
                }
                if (firstHeight == 0 && secondHeight == 0) {
                    LogUtil.d("firstheight init =" + height);
                    firstHeight = height;
                } else if (firstHeight != 0 && secondHeight == 0) {
                    secondHeight = height;
                }
                LogUtil.d("firstwidth =" + firstHeight + "---secondWidth = " + secondHeight);
                //视频宽高已知时重新计算适配
                if (mVideoHeight != 0 && mVideoWidth != 0) {
                    updateTextureViewSizeCenterCrop();
                }

            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        }

        // Returning true lets the TextureView release the SurfaceTexture itself; the player is
        // detached first so it stops drawing into it.
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {

            if (mPlayer != null) {
                mPlayer.setDisplay(null);
            }

            if (mTextView != null) {
                mTextView.setSurfaceTextureListener(null);
                mTextView = null;
            }

            LogUtil.d("onSurfaceTextureDestroyed");
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }
    };


    /**
     * setDataSource needs an idle player, so a pending preparation is reset first; an IOException
     * is printed and not rethrown.
     */
    @Override
    public void setUri(Context context, Uri uri) {

        if (mSTATE == STATE_PREPARING) {
            reset();
        }

        try {
            mPlayer.setDataSource(context, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as setUri, with the reset inside the try; the caller cannot tell whether the source was
     * accepted.
     */
    @Override
    public void setPath(String path) {


        try {

            if (mSTATE == STATE_PREPARING) {
                reset();
            }

            mPlayer.setDataSource(path);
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

    /**
     * Brings a newly attached controller in line with the current state: playing shows the play
     * look with controls hidden, anything else shows the pause look with controls visible.
     */
    @Override
    public void setController(MediaController c) {
        if (c != null) {
            mController = c;

            if (isPlaying()) {
                mController.showPlay();
                mController.hideController();
                mController.keepScreenOn(true);

            } else {
                mController.showPause();
                mController.showController();
                mController.keepScreenOn(false);
            }

            // Duration is only passed once preparation has finished.
            if (isPrepared()) {
                mController.setLength(mPlayer.getDuration());
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer == null ? false : mPlayer.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return mSTATE != STATE_IDLE && mSTATE != STATE_ERROR && mSTATE != STATE_PREPARING;
    }

    @Override
    public void releaseDisplay() {
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }

    /**
     * The state field is left as it was, so after completion it still reads PLAYING.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

        if (mController != null) {
            mController.showPause();
            mController.showController();
            mController.keepScreenOn(false);
        }

    }

    /**
     * Maps buffering start and end to controller progress 0 and 100 and announces the first
     * rendered frame; the other listed codes are only logged. Returns false for every code.
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {

        LogUtil.d("onInfo: i=" + what + ",i1=" + extra);

        switch (what) {
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE");
                break;
            case IMediaPlayer.MEDIA_INFO_STARTED_AS_NEXT:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_STARTED_AS_NEXT");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:

                if (mController != null) {
                    mController.showBufferProgress(0);
                }

                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:

                LogUtil.d("MEDIA_INFO_VIDEO_RENDERING_START");
                EventBus.getDefault().post(new VideoStartEvent(url));
                break;

            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (mController != null) {
                    mController.showBufferProgress(100);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_METADATA_UPDATE");
                break;
        }

        return false;
    }

    /**
     * Chooses the recorded width for the current toggle and falls back to the live view width when
     * that slot is still zero; the fallback needs mTextView to be non-null.
     */
    public float getWidth() {
        if (isFirst && firstWidth != 0) {
            return firstWidth;
        } else if (!isFirst && secondWidth != 0) {
            return secondWidth;
        } else {
            return mTextView.getWidth();
        }
    }

    public float getHeight() {
        if (isFirst && firstHeight != 0) {
            return firstHeight;
        } else if (!isFirst && secondHeight != 0) {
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
     * 自适应比例
     * 视频宽高都大于显示区域时保持原样
     * 否则取较大的缩放比例 然后再居中放大全屏
     */
    public void updateTextureViewSizeCenterCrop() {
        if (mTextView != null && isVideoCut) {
            LogUtil.d("update ---width =" + isFirst + getWidth() + "--- height" + getHeight());
            LogUtil.d("update ---firstWidth =" + isFirst + firstWidth + "--- secondwidth"
                    + secondWidth);
            LogUtil.d("mVideo ---width =" + mVideoWidth + "--- height" + mVideoHeight);
            // A video larger than the view in both directions, or one with unknown height, gets an
            // identity matrix: every step below is a no-op, so the default stretch is kept.
            if ((mVideoWidth > getWidth() && mVideoHeight > getHeight()) || mVideoHeight == 0) {//视频高度未知时也保持原样
                Matrix matrix = new Matrix();
                matrix.preTranslate(0, 0);//原地不动
                matrix.preScale(1f, 1f);//原比例不动

                matrix.postScale(1, 1, getWidth() / 2, getHeight() / 2);
                mTextView.setTransform(matrix);
                mTextView.postInvalidate();
            } else {
                float scaleX = getWidth() / (float) mVideoWidth;
                float scaleY = getHeight() / (float) mVideoHeight;
                Matrix m = new Matrix();
                m.preTranslate((getWidth() - mVideoWidth) / 2, (getHeight() - mVideoHeight) / 2);//先居中
                m.preScale(mVideoWidth / ((float) getWidth()), mVideoHeight / ((float) getHeight()));//再缩小到原比例
                if (scaleX >= scaleY) {
                    m.postScale(scaleX, scaleX, getWidth() / 2, getHeight() / 2);//以屏幕中心等比例放大
                } else {
                    m.postScale(scaleY, scaleY, getWidth() / 2, getHeight() / 2);//以屏幕中心等比例放大
                }
                mTextView.setTransform(m);
                mTextView.postInvalidate();
            }
            // Toggled on every call that reaches this point, so the next call reads the other
            // recorded view size.
            isFirst = !isFirst;
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Only this callback moves the state to PREPARED, which makes a later play() call start
        // the player.
        mSTATE = STATE_PREPARED;

        if (mController != null) {
            mController.setLength(iMediaPlayer.getDuration());
            mController.showPlay();
            mController.hideController();
            mController.keepScreenOn(true);
            mController.showBufferProgress(100);
            warnWifi();
        }
        // Posted whether or not a controller is attached.
        EventBus.getDefault().post(new VideoPreparedEvent());
        // Keeps the progress task running after preparation, so position updates continue.
        startProgress();
    }

    /**
     * Uses the application context, so it works without an activity; it only warns while a mobile
     * connection is active.
     */
    private void warnWifi() {
        if (NetStateUtil.isMobileConnected(ProjectApplication.getInstance())) {
            if (mController != null) {
                mController.warnNotWifi();
            }
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {
        LogUtil.d("onTimedText:" + ijkTimedText.getText());
    }

    @Override
    public boolean onNativeInvoke(int i, Bundle bundle) {
        return false;
    }

    @Override
    public String onControlResolveSegmentUrl(int i) {
        return null;
    }

    /**
     * Resets the player and reports IDLE, so isPrepared() is false and the next play() will not
     * start it until prepare runs again.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {

        if (mController != null) {
            mController.keepScreenOn(false);
            mController.showToast("视频无法播放...");
        }

        LogUtil.w("onError ,i:" + what + "i1:" + extra);
        reset();
        mSTATE = STATE_IDLE;
        return false;
    }

    /**
     * Any network change while playing triggers the warning; warnNotWifi is called without
     * checking the network type here.
     */
    @Subscribe
    public void onNetState(final NetStateChangeEvent event) {
        if (isPlaying() && mController != null) {
            mController.warnNotWifi();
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
     * A null or empty ratio is stored as "", which makes the size callback fall back to 800x450
     * when mUpdate is true.
     */
    public void setmUpdate(boolean isUpdate, String dar) {
        this.mUpdate = isUpdate;
        if (dar != null && !dar.equals("")) {
            this.dar = dar;
        } else {
            this.dar = "";
        }
    }

}
