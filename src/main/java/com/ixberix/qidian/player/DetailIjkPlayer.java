/*
 * Wraps an IjkMediaPlayer behind the MediaPlayer interface and registers itself for the native
 * player's prepared, info, completion, error and size callbacks, mirroring each into an attached
 * MediaController. A private integer state gates the prepare calls and isPrepared. A single-thread
 * scheduled executor pushes the playback position to the controller once a second, from play or
 * onPrepared until pause, stop or reset. Video goes to a TextureView whose listener hands its
 * SurfaceTexture to the player; the view sizes and the video size feed a matrix that fits the
 * video inside the view. Rendering start and preparation are posted on the default EventBus, and
 * network-change events are received from it.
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
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.NetStateChangeEvent;
import com.ixberix.qidian.eventbus.VideoPreparedEvent;
import com.ixberix.qidian.eventbus.VideoStartEvent;
import com.ixberix.qidian.widget.video.ItemMediaController;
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

public class DetailIjkPlayer implements MediaPlayer, IjkMediaPlayer.OnControlMessageListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnTimedTextListener, IjkMediaPlayer.OnNativeInvokeListener, IMediaPlayer.OnErrorListener {

    /**
     * Values for mSTATE; isPrepared treats every value except idle, error and preparing as
     * prepared.
     */
    private final static int STATE_PREPARING = 1;
    private final static int STATE_PREPARED = 2;
    private final static int STATE_PLAYING = 3;
    private final static int STATE_PAUSE = 4;
    private final static int STATE_ERROR = 5;
    private final static int STATE_IDLE = 6;

    /**
     * Set only by this class's lifecycle methods and callbacks, never read back from the native
     * player.
     */
    private int mSTATE = STATE_IDLE;


    private String id = "-1";
    /**
     * Last path given to setPath or setUrl; sent in VideoStartEvent when rendering starts.
     */
    private String url = "";
    /**
     * Exposes the native player directly; it is null after release.
     */
    public IjkMediaPlayer getmPlayer() {
        return mPlayer;
    }

    private IjkMediaPlayer mPlayer;
    private MediaController mController;
    /**
     * Handle of the once-a-second progress job; null means none is scheduled, which stops
     * startProgress from scheduling a second one.
     */
    private ScheduledFuture<?> mTask;
    /**
     * Created in the constructor and shut down in release, so the progress job runs on this
     * executor's thread, not the caller's.
     */
    private ScheduledExecutorService mService;
    /**
     * TextureView currently given to the player; cleared when its surface is destroyed, after
     * which no transform is applied.
     */
    private TextureView mTextView;

    /**
     * Aspect ratio as "width:height" stored by setmUpdate; empty means none was given.
     */
    private String dar="";

    /**
     * Video size used for scaling; 0x0 means unknown. onVideoSizeChanged fills it only while both
     * are 0, so the first size sticks until the setters put both back to 0.
     */
    private int mVideoWidth, mVideoHeight;

    /**
     * When true, the size from dar replaces the size the decoder reports.
     */
    private boolean mUpdate = false;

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
     * Setting both width and height to 0 lets the next size report recompute them.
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
     * View sizes from the first two onSurfaceTextureAvailable calls, 0 meaning not yet recorded;
     * isFirst picks which pair getWidth and getHeight return.
     */
    private float firstWidth = 0, firstHeight = 0, secondWidth = 0, secondHeight = 0;
    private boolean isFirst = true;
    private int mThumbWidth;
    private int mThumbHeight;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public DetailIjkPlayer() {
        mPlayer = new IjkMediaPlayer();
        // The format timeout is given in microseconds: 10 * 1000000 is 10 seconds.
        mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 10 * 1000000L);
        mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1L);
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
                // Only a report that arrives while no size is known is taken; later reports are
                // ignored.
                if(mVideoWidth==0&&mVideoHeight==0) {
                    // The ratio is scaled by 50: "4:3" gives 200x150, and the 16:9 default gives
                    // 800x450. A part that is not an integer makes Integer.parseInt throw
                    // NumberFormatException out of this callback.
                    if (mUpdate) {
                        // dar is "width:height"; fall back to 16:9 when absent
                        if(!dar.equals("")&&dar.contains(":")) {
                            String widthStr = dar.split(":")[0];
                            String heightStr = dar.split(":")[1];
                            int width = Integer.parseInt(widthStr);
                            int height = Integer.parseInt(heightStr);
                            mVideoHeight = height * 50;
                            mVideoWidth = width * 50;
                        }else{
                            mVideoHeight=9*50;
                            mVideoWidth=16*50;
                        }
                    } else {
                        mVideoHeight = videoHeight;
                        mVideoWidth = videoWidth;
                    }
                    // Does nothing if no TextureView is set yet; onSurfaceTextureAvailable repeats
                    // the scaling once a surface exists.
                    updateTextureViewSizeCenterCrop();
                    LogUtil.d("onVideoSizeChanged heigh = " + mVideoHeight + "----width = " + mVideoWidth);
                    LogUtil.d("onVideoSizeChanged heigh = " + sarNum + "----width = " + sarDen);
                }
            }
        });
        mService = Executors.newSingleThreadScheduledExecutor();
        EventBus.getDefault().register(this);
    }

    /**
     * Before preparation ends, only the controller, the state and the progress job change;
     * onPrepared later sets the state to prepared but does not call start itself.
     */
    @Override
    public void play() {
        if (mController != null) {
            mController.showPlay();
            mController.hideController();
            mController.keepScreenOn(true);
            mController.setLength(mPlayer.getDuration());
        }

        // Warns through the controller when the device is on mobile data.
        warnWifi();

        if (isPrepared()) mPlayer.start();
        startProgress();
        mSTATE = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (mController != null) {
            mController.showPause();
            mController.showController();
            mController.keepScreenOn(false);
        }

        // The native pause is skipped when it is not playing; the progress job is cancelled, so
        // the controller's position stops moving.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        cancelProgress();
        mSTATE = STATE_PAUSE;
    }

    /**
     * Marks the player idle, so isPrepared is false and play will not start it until prepared
     * again.
     */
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

    /**
     * The native reset lets a new data source be set; the controller is shown paused with buffer
     * progress 100, the same value onInfo sends when buffering ends.
     */
    @Override
    public void reset() {

        if (mPlayer != null) {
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
     * Runs on the executor thread each second; skipped when the player is released or no
     * controller is attached.
     */
    private Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mController != null) {
                mController.setProgress(getCurrentPosition());
            }
        }
    };

    /**
     * Initial delay 0 gives an immediate update. Calling it twice, as play after onPrepared does,
     * keeps a single job.
     */
    private void startProgress() {
        if (mTask == null) {
            mTask = mService.scheduleAtFixedRate(mUpdateProgressTask, 0, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * cancel(true) may interrupt an update in progress; clearing mTask lets startProgress schedule
     * again.
     */
    private void cancelProgress() {
        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }
    }

    /**
     * Delegates to the native player; after release mPlayer is null and this throws
     * NullPointerException, as getCurrentPosition does.
     */
    @Override
    public long getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    /**
     * Leaves the instance unusable: the native player is dropped and the executor no longer
     * accepts tasks, and with default executor settings the periodic progress job ends at
     * shutdown.
     */
    @Override
    public void release() {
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

    /**
     * Ignored while already preparing; unlike prepareAsync it leaves the controller unchanged and
     * does not reset the state on failure.
     */
    @Override
    public void prepare() {
        if (mPlayer != null && mSTATE != STATE_PREPARING) {
            mPlayer.prepareAsync();
            mSTATE = STATE_PREPARING;
        }
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // If the native player rejects the call, the state goes back to idle before the exception
        // is rethrown, so a later prepare is not blocked by the preparing guard.
        try {
            if (mPlayer != null && mSTATE != STATE_PREPARING) {
                mPlayer.prepareAsync();
                mSTATE = STATE_PREPARING;
                // Shows the seek bar and hides the controls with buffer progress 0 until
                // onPrepared raises it to 100.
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
        // pos is in milliseconds, the same unit getCurrentPosition and getDuration use.
        if (mPlayer != null) {
            mPlayer.seekTo(pos);
        }
    }

    /**
     * SurfaceView output is not used; video reaches the screen only through setTexture.
     */
    @Override
    public void setSurface(SurfaceView holder) {

    }

    @Override
    public void setTexture(TextureView texture) {
        // The old view's listener is removed so only the new view's surface callbacks reach the
        // player; the player gets a surface only when onSurfaceTextureAvailable fires.
        if (mPlayer != null && texture != null) {
            // 将现实的surface从MediaPlayer脱离
            mPlayer.setDisplay(null);
            if (mTextView != null) {
                // 将自己注册的生命周期回调从TexureView中脱离
                mTextView.setSurfaceTextureListener(null);
            }
            mTextView = texture;
            texture.setSurfaceTextureListener(listener);
        }
    }

    TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            if (mPlayer != null) {
                // Wraps the view's SurfaceTexture in a Surface for the player.
                mPlayer.setSurface(new Surface(surfaceTexture));
                LogUtil.d("onSurfaceTextureAvailable heigh = " + mVideoHeight + "----width = " + mVideoWidth);
                LogUtil.d("onSurfaceTextureAvailable heigh = " + height + "----width = " + width);
                // The first call records firstWidth and the second records secondWidth; later
                // calls leave both unchanged. For example, a 1080-wide view followed by a
                // 1920-wide one stores 1080 and 1920.
                if(firstWidth==0&&secondWidth==0) {
                    LogUtil.d("firstwidth init =" + width);
                    LogUtil.d("mVideoWidth init =" + mVideoWidth);
                    firstWidth = width;

                }else if(firstWidth!=0&&secondWidth==0){
                    secondWidth=width;
                }

                if(firstHeight==0&&secondHeight==0) {
                    LogUtil.d("firstheight init =" + height);
                    firstHeight = height;
                }else if(firstHeight!=0&&secondHeight==0){
                    secondHeight=height;
                }

                LogUtil.d("firstwidth =" + firstHeight + "---secondWidth = " + secondHeight);
                // Scales only once a video size is known; otherwise onVideoSizeChanged does it
                // later.
                if (mVideoHeight != 0 && mVideoWidth != 0) {
                    updateTextureViewSizeCenterCrop();
                }
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

        }

        // Returning true lets the TextureView release the SurfaceTexture; the player's display and
        // the view are dropped so no transform is applied until setTexture is called again.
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

    @Override
    public void setUri(Context context, Uri uri) {
        // A pending preparation is reset first, since a data source is set on a reset player. An
        // IOException is printed and swallowed, and url is not updated here.
        if (mSTATE == STATE_PREPARING) reset();

        try {
            mPlayer.setDataSource(context, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPath(String path) {
        // The path is also kept as url for VideoStartEvent; if setDataSource throws, url keeps its
        // old value.
        try {
            if (mSTATE == STATE_PREPARING) reset();
            mPlayer.setDataSource(path);
            setUrl(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPath() {
        if(mPlayer!=null){
            return mPlayer.getDataSource();
        }

        return null;
    }

    @Override
    public void setController(MediaController controller) {
        // A null controller is ignored and the previous one kept; a new one is synced to the
        // current play state, with its length set only once prepared.
        if (controller != null) {
            LogUtil.d("set controller");
            mController = controller;

            if (isPlaying()) {
                mController.showPlay();
                mController.hideController();
                mController.keepScreenOn(true);
            } else {
                mController.showPause();
                mController.showController();
                mController.keepScreenOn(false);
            }

            if (isPrepared()) mController.setLength(mPlayer.getDuration());
        }
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer == null) return false;
        return mPlayer.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        // True for prepared, playing and pause; false after stop, reset, release or onError.
        return mSTATE != STATE_IDLE && mSTATE != STATE_ERROR && mSTATE != STATE_PREPARING;
    }

    @Override
    public void releaseDisplay() {
        if (mPlayer != null) mPlayer.setDisplay(null);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    public String onControlResolveSegmentUrl(int i) {
        return null;
    }

    /**
     * Neither cancels the progress job nor changes mSTATE; Constants.NOW_PLAY is cleared only when
     * a controller is attached.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (mController != null) {
            mController.showPause();
            mController.showController();
            mController.keepScreenOn(false);
            if(mController instanceof ItemMediaController) {
                ((ItemMediaController) mController).onCompletion();
            }
            Constants.NOW_PLAY="";
            LogUtil.d("播放完毕");
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogUtil.d("onInfo: i=" + what + ",i1=" + extra);
        // Buffering start and end map to buffer progress 0 and 100. Rendering start posts
        // VideoStartEvent with the current url; the remaining cases are only logged.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogUtil.d("MEDIA_INFO_VIDEO_RENDERING_START");
                EventBus.getDefault().post(new VideoStartEvent(url));
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (null != mController) {
                    mController.showBufferProgress(0);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (null != mController) {
                    mController.showBufferProgress(100);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_METADATA_UPDATE");
                break;
            case IMediaPlayer.MEDIA_INFO_STARTED_AS_NEXT:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_STARTED_AS_NEXT");
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                LogUtil.d("IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE");
                break;
        }
        return false;
    }

    /**
     * Returns the recorded width for the pair isFirst selects, falling back to the view's live
     * width when that pair is 0. For example, isFirst false with secondWidth 0 reads
     * mTextView.getWidth(), which needs a TextureView to be set.
     */
    public float getWidth(){
        if(isFirst&&firstWidth!=0){
            return firstWidth;
        }
        if(!isFirst&&secondWidth!=0){
            return secondWidth;
        }

        return mTextView.getWidth();
    }

    /**
     * Same choice as getWidth, applied to the recorded heights.
     */
    public float getHeight(){
        if(isFirst&&firstHeight!=0){
            return firstHeight;
        }

        if(!isFirst&&secondHeight!=0){
            return secondHeight;
        }

        return mTextView.getHeight();
    }

    public float getVideoWidth(){
        return mVideoWidth;
    }

    public float getVideoHeight(){
        return mVideoHeight;
    }

    /**
     * Computes a transform that shows the video at its own aspect ratio, centred and as large as
     * fits inside the view.
     */
    public void updateTextureViewSizeCenterCrop() {
        if (mTextView != null) {

            LogUtil.d("update ---width =" + isFirst+getWidth() + "--- height" + getHeight());
            LogUtil.d("update ---firstWidth =" + isFirst+firstWidth + "--- secondwidth" + secondWidth);
            LogUtil.d("mVideo ---width =" + mVideoWidth + "--- height" + mVideoHeight);
            // When the video exceeds the view on both axes, or its height is still 0, the identity
            // transform below leaves the default stretch to the view size.
            if(mVideoWidth > getWidth() && mVideoHeight > getHeight()||mVideoHeight==0){
                Matrix matrix = new Matrix();

                // These three calls leave the matrix as the identity.
                matrix.preTranslate(0,0);
                matrix.preScale(1.0f, 1.0f);
                matrix.postScale(1, 1, (float)getWidth()/2, (float)getHeight()/2);
                mTextView.setTransform(matrix);
                mTextView.postInvalidate();
            }else {

                // sx and sy are the scales that would make each axis of the video match the view;
                // the smaller one fits the whole video. Example: view 1080x608, video 800x450
                // gives sx 1.35, sy about 1.351, so sx is used and the video becomes 1080x607.5,
                // centred with a sub-pixel gap.
                float sx = (float) getWidth() / (float) mVideoWidth;
                float sy = (float) getHeight() / (float) mVideoHeight;

                Matrix matrix = new Matrix();
                //第1步:把视频区移动到View区,使两者中心点重合.
                matrix.preTranslate((getWidth() - mVideoWidth) / 2, (getHeight() - mVideoHeight) / 2);

                //第2步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来.
                matrix.preScale((float)mVideoWidth/(float)getWidth(), (float)mVideoHeight/(float)getHeight());

                //第3步,等比例放大或缩小,直到视频区的一边和View一边相等.如果另一边和view的一边不相等，则留下空隙
                if (sx >= sy) {
                    matrix.postScale(sy, sy, (float)getWidth()/2, (float)getHeight()/2);
                } else {
                    matrix.postScale(sx, sx, (float)getWidth()/2, (float)getHeight()/2);
                }

                mTextView.setTransform(matrix);
                mTextView.postInvalidate();
            }
            // Flips after every applied transform, including those from onVideoSizeChanged and
            // onSurfaceTextureAvailable, so consecutive updates alternate between the first and
            // second recorded sizes.
            isFirst=!isFirst;
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // The state becomes prepared and the progress job starts even when no controller is
        // attached; VideoPreparedEvent is posted in either case.
        mSTATE = STATE_PREPARED;

        if (mController != null) {
            mController.setLength(iMediaPlayer.getDuration());
            mController.showPlay();
            mController.hideController();
            mController.keepScreenOn(true);
            mController.showBufferProgress(100);
            warnWifi();
        }

        EventBus.getDefault().post(new VideoPreparedEvent());
        startProgress();
    }

    private void warnWifi() {
        // Checks the mobile connection through the application instance, not a caller context.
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
    public boolean onNativeInvoke(int i, Bundle bundle) {
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Resets the player and leaves it idle, so a data source and prepare are needed again.
        // Returning false makes IjkMediaPlayer report completion afterwards, so onCompletion runs
        // too.
        if (mController != null) {
            mController.keepScreenOn(false);
            mController.showToast("视频无法播放...");
        }
        LogUtil.w("onError ,i:" + what + "i1:" + extra);
        reset();
        mSTATE = STATE_IDLE;
        return false;
    }

    @Subscribe
    public void onNetState(NetStateChangeEvent event) {
        // Calls warnNotWifi on any network change while playing, without the mobile-data check
        // that warnWifi makes.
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

    /**
     * A null or empty dar is stored as "", so onVideoSizeChanged never calls equals on null; the
     * values apply at the next size report made while the video size is 0x0.
     */
    public void setmUpdate(boolean update,String dar) {

        this.mUpdate = update;

        if(dar==null||dar.equals("")){
            this.dar="";
        }else{
            this.dar=dar;
        }
    }
}
