/*
 * Wraps an IjkMediaPlayer behind the MediaPlayer interface and keeps its own state in mSTATE,
 * which isPrepared reads. The usual order is setPath or setUri, then prepareAsync (PREPARING),
 * then onPrepared (PREPARED, progress ticks start), then play or pause. stop, reset and onError
 * return the state to IDLE, and release frees the native player, the scheduler and the EventBus
 * registration. The bound MediaController is kept in step with each change, and a single-thread
 * scheduler pushes the position to it once a second. Frames are drawn into a TextureView through a
 * surface listener, and updateTextureViewSizeCenterCrop rescales that view's transform.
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

public class RecommendDetailsCustomIjkPlayer implements MediaPlayer ,IjkMediaPlayer.OnControlMessageListener,IMediaPlayer.OnBufferingUpdateListener,IMediaPlayer.OnCompletionListener,IMediaPlayer.OnInfoListener,IMediaPlayer.OnPreparedListener,IMediaPlayer.OnTimedTextListener,IjkMediaPlayer.OnNativeInvokeListener,IMediaPlayer.OnErrorListener{

    private final static int STATE_PREPARING = 1;
    private final static int STATE_PREPARED = 2;
    private final static int STATE_PLAYING = 3;
    private final static int STATE_PAUSE = 4;
    private final static int STATE_ERROR = 5;
    private final static int STATE_IDLE = 6;
    /**
     * isPrepared counts PREPARED, PLAYING and PAUSE as prepared, and every other state as not.
     */
    private int mSTATE = STATE_IDLE;
    /**
     * Only written by setId; nothing in this class reads it.
     */
    private String id="-1";
    /**
     * Set through setUrl and sent in VideoStartEvent when the first frame renders.
     */
    private String url = "";

    private IjkMediaPlayer mPlayer;
    private MediaController mController;

    private ScheduledExecutorService mService;
    private ScheduledFuture<?> mTask;

    private int mVideoHeight;
    private int mVideoWidth;
    private int mThumbHeight;
    private int mThumbWidth;

    /**
     * Runs on the scheduler's worker thread, not the UI thread. The null checks skip ticks after
     * release has cleared the player and controller.
     */
    private Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mController != null) {
                mController.setProgress(getCurrentPosition());
            }
        }
    };

    public IjkMediaPlayer getmPlayer(){
        return mPlayer;
    }

    /**
     * Registers this object for each native callback it implements, starts the progress scheduler
     * and subscribes to EventBus. These stay live until release.
     */
    public RecommendDetailsCustomIjkPlayer(){
        mPlayer = new IjkMediaPlayer();
        mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT,"timeout",10000000L);
        mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT,"dns_cache_clear",1L);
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
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                // These sizes are read by updateTextureViewSizeCenterCrop; the sample aspect ratio
                // (sarNum/sarDen) is only logged.
                mVideoHeight = height;
                mVideoWidth = width;
                LogUtil.d("onVideoSizeChanged heigh = " + mVideoHeight + "----width = " + mVideoWidth);
                LogUtil.d("onVideoSizeChanged heigh = " + width + "----width = " + width+ "---"+height+"___"+sarNum+"--"
                +sarDen);
            }
        });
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
        warnWifi();

        if (isPrepared()) {
            mPlayer.start();
            mSTATE = STATE_PLAYING;
        }
        startProgress();
    }

    @Override
    public void pause() {
        if (mController != null) {
            mController.showPause();
            mController.showController();
            mController.keepScreenOn(false);
        }
        // Only calls the native pause while playing, but mSTATE becomes PAUSE in either case.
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
        // Once IDLE, isPrepared is false, so play will not start the native player until it has
        // been prepared again.
        mSTATE = STATE_IDLE;
        cancelProgress();
    }

    @Override
    public void reset() {
        if (mPlayer != null) {
            mPlayer.reset();
        }
        if (mController != null) {
            // Shows full buffer progress (100), so no loading indicator stays up after a reset.
            mController.showBufferProgress(100L);
            mController.showPause();
            mController.showController();
            mController.keepScreenOn(false);
        }
        mSTATE = STATE_IDLE;
        cancelProgress();
    }

    private void startProgress() {
        // The null check stops repeated play and onPrepared calls from stacking several timers.
        // The first tick runs at once, then one runs every second.
        if (mTask == null) {
            mTask = mService.scheduleAtFixedRate(mUpdateProgressTask, 0, 1, TimeUnit.SECONDS);
        }
    }

    private void cancelProgress() {
        if (mTask != null) {
            // true interrupts a tick in progress. Clearing mTask lets the next startProgress
            // schedule a new one.
            mTask.cancel(true);
            mTask = null;
        }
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
        // After this, mPlayer is null and the executor is shut down, so this instance cannot play
        // again. A later startProgress would be rejected by the executor.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mController != null) {
            mController = null;
        }
        mService.shutdown();
        EventBus.getDefault().unregister(this);
        mSTATE = STATE_IDLE;
    }

    @Override
    public void prepare() {
        // The PREPARING check stops a second prepareAsync on a player that is already preparing.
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
                // Shows the seek bar, hides the controls and sets buffer progress to 0 as a
                // loading indicator until onInfo or onPrepared raises it to 100.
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
    public void seek(long position) {
        if (mPlayer != null) {
            mPlayer.seekTo(position);
        }
    }

    @Override
    public void setTexture(TextureView v) {
        // Clears the old display and unhooks the previous view's listener first. Otherwise that
        // view's later destruction would run onSurfaceTextureDestroyed and clear the newly bound
        // mTextView.
        if (mPlayer != null && v != null) {
            mPlayer.setDisplay(null);
            if (mTextView != null) {
                mTextView.setSurfaceTextureListener(null);
            }
            mTextView = v;
            v.setSurfaceTextureListener(listener);

            // The listener only hears about surfaces created after it is set, so an
            // already-available surface is passed to it directly.
            if (mTextView.isAvailable()) {
                listener.onSurfaceTextureAvailable(v.getSurfaceTexture(), v.getWidth(), v.getHeight());
            }
        }
    }


    @Override
    public void setSurface(SurfaceView v) {
    }

    @Override
    public void setUri(Context context, Uri uri) {
        // A source cannot be set while the player is preparing, so reset returns it to idle first.
        // An IOException is only printed, leaving the player without a source.
        if (mSTATE == STATE_PREPARING) {
            reset();
        }
        try {
            mPlayer.setDataSource(context, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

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

    @Override
    public void setController(MediaController controller) {
        // A null controller is ignored, so the previously bound one stays in use.
        if (controller == null) {
            return;
        }
        mController = controller;
        // Brings a newly bound controller into line with the current playback, showing the length
        // only when a duration is known.
        if (isPlaying()) {
            mController.showPlay();
            mController.hideController();
            mController.keepScreenOn(true);
        } else {
            mController.showPause();
            mController.showController();
            mController.keepScreenOn(false);
        }

        if (isPrepared()) {
            mController.setLength(mPlayer.getDuration());
        }

    }


    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        // True only for PREPARED, PLAYING and PAUSE.
        return (mSTATE != STATE_IDLE && mSTATE != STATE_ERROR && mSTATE != STATE_PREPARING);
    }

    @Override
    public void releaseDisplay() {
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (mController != null) {
            mController.showPause();
            mController.showController();
            mController.keepScreenOn(false);
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogUtil.d("onInfo: i=" + what + ",i1=" + extra);
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogUtil.d("MEDIA_INFO_VIDEO_RENDERING_START");
                EventBus.getDefault().post(new VideoStartEvent(url));
                break;
            // Buffering start and end drive the controller's buffer indicator to 0 and 100.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (mController != null) {
                    mController.showBufferProgress(0);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (mController != null) {
                    mController.showBufferProgress(100);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE");
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_METADATA_UPDATE");
                break;
            case IMediaPlayer.MEDIA_INFO_STARTED_AS_NEXT:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_STARTED_AS_NEXT");
                break;
            default:
                break;
        }
        // Returning false leaves the info events unclaimed.
        return false;
    }

    private TextureView mTextView;

    /**
     * Both return floats, so the scaling divisions in updateTextureViewSizeCenterCrop use
     * floating-point math. They need a bound TextureView.
     */
    public float getWidth() {
        return mTextView.getWidth();
    }

    public float getHeight() {
        return mTextView.getHeight();
    }

    public float getVideoWidth() {
        return mVideoWidth;
    }

    public float getVideoHeight() {
        return mVideoHeight;
    }

    TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {

        @Override public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            if (mPlayer != null) {
                // A new Surface wraps each available texture, so the native player draws into
                // whichever view setTexture bound last.
                mPlayer.setSurface(new Surface(texture));
                LogUtil.d("onSurfaceTextureAvailable heigh = " + mVideoHeight + "----width = " + mVideoWidth);
                LogUtil.d("onSurfaceTextureAvailable heigh = " + height + "----width = " + width);
                LogUtil.d("onSurfaceTextureAvailable");
            }
        }

        @Override public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            if (mPlayer != null) {
                mPlayer.setDisplay(null);
            }
            if (mTextView != null) {
                mTextView.setSurfaceTextureListener(null);
                mTextView = null;
            }
            LogUtil.d("onSurfaceTextureDestroyed");
            // Returning true lets the TextureView release its SurfaceTexture. mTextView is
            // cleared, so the size getters need a new setTexture first.
            return true;
        }

        @Override public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            LogUtil.d("onSurfaceTextureUpdated");
        }
    };

    public void updateTextureViewSizeCenterCrop() {
        LogUtil.d("update ---width =" + getWidth() + "--- height" + getHeight());
        LogUtil.d("mVideo ---width =" + mVideoWidth + "--- height" + mVideoHeight);
        // When the video is larger than the view on both axes, or its height is not known yet (0),
        // the transform is reset to identity, showing the frame stretched to the view.
        if ((((mVideoWidth > getWidth() && mVideoHeight > getHeight())) || mVideoHeight == 0)) {
            Matrix matrix = new Matrix();
            matrix.preTranslate(0, 0);
            matrix.preScale(1, 1);
            matrix.postScale(1, 1, getWidth() / 2, getHeight() / 2);//after scale
            mTextView.setTransform(matrix);
            mTextView.postInvalidate();
        } else {


            // Example: a 1080x600 view and a 640x360 video give sx 1.6875 and sy about 1.667. The
            // translate is (220,120) and the pre-scale is about (0.593,0.6). Because sx >= sy, the
            // scale by sy maps the content to x 6.7–1073.3 and y 0–600: the whole video fits, its
            // aspect ratio is kept, and thin side gaps remain.
            float sx = getWidth() / mVideoWidth;
            float sy = getHeight() / mVideoHeight;//调节后的显示比例
            Matrix matrix = new Matrix();
            //第1步:把视频区移动到View区,使两者中心点重合.
            matrix.preTranslate((getWidth() - mVideoWidth) / 2, (getHeight() - mVideoHeight) / 2);//整体图形相对于空白区域的偏移量
            //第2步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来.
            matrix.preScale(mVideoWidth / getWidth(), mVideoHeight / getHeight());//调整图形整体的大小
            //第3步,等比例放大或缩小,直到视频区的一边和View一边相等.如果另一边和view的一边不相等，则留下空隙
            if (sx >= sy) {
                matrix.postScale(sy, sy, getWidth() / 2, getHeight() / 2);
            } else {
                matrix.postScale(sx, sx, getWidth() / 2, getHeight() / 2);
            }
            mTextView.setTransform(matrix);
            mTextView.postInvalidate();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // The native player has no start call here. Ticks begin and the controller switches to its
        // playing look with full buffer progress.
        mSTATE = STATE_PREPARED;
        if (mController != null) {
            mController.setLength(iMediaPlayer.getDuration());
            mController.showPlay();
            mController.hideController();
            mController.keepScreenOn(true);
            mController.showBufferProgress(100);
            // Runs only when a controller is bound, since the warning is shown through it.
            warnWifi();
        }
        startProgress();
    }

    private void warnWifi() {
        if (NetStateUtil.isMobileConnected(ProjectApplication.getInstance())) {
            if (mController != null) {
                mController.warnNotWifi();
            }
        }
    }

    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {
        LogUtil.d("onTimedText:" + ijkTimedText.getText());
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (mController != null) {
            mController.keepScreenOn(false);
            mController.showToast("视频无法播放...");
        }
        LogUtil.w("onError ,i:" + what + "i1:" + extra);
        // reset leaves mSTATE at IDLE, so the next play waits for a fresh prepare.
        reset();
        mSTATE = STATE_IDLE;
        return false;
    }

    @Override
    public String onControlResolveSegmentUrl(int i) {
        return null;
    }

    @Override
    public boolean onNativeInvoke(int i, Bundle bundle) {
        return false;
    }

    @Subscribe
    public void onNetState(NetStateChangeEvent event) {
        if (isPlaying()) {
            if (mController != null) {
                mController.warnNotWifi();
            }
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
}
