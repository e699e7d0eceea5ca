// Stand-in for ijkplayer (tv.danmaku.ijk.media.player, not served): a player that decodes
// nothing. It keeps the data source it is given, "prepares" by calling
// onPrepared on the main looper, and runs a clock while started: position, pause, seek and
// onCompletion at the end. The duration comes from the system property
// tv.danmaku.ijk.duration (milliseconds, default 60000), since nothing is decoded to read it.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

/**
 * Playback is a state field plus a saved position and a start time: getCurrentPosition adds the
 * time passed since start, and each start, or seek while playing, posts the completion callback
 * again for the time left.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;
    private static final int STATE_STOPPED = 6;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mDataSource;

    private volatile int mState = STATE_IDLE;
    private volatile long mDuration;
    /** Position when the clock last stopped, or when it was started. */
    private volatile long mBasePosition;
    /** Uptime when the clock was started, while playing. */
    private volatile long mStartedAt;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;

    private final Runnable mPrepared = new Runnable() {
        @Override
        public void run() {
            if (mState != STATE_PREPARING) {
                return;
            }
            mDuration = Long.getLong("tv.danmaku.ijk.duration", 60000L);
            mBasePosition = 0;
            mState = STATE_PREPARED;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(IjkMediaPlayer.this);
            }
        }
    };

    private final Runnable mCompleted = new Runnable() {
        @Override
        public void run() {
            if (mState != STATE_STARTED) {
                return;
            }
            mBasePosition = mDuration;
            mState = STATE_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    private final Runnable mNoSource = new Runnable() {
        @Override
        public void run() {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(IjkMediaPlayer.this, 1, 0);
            }
        }
    };

    public IjkMediaPlayer() {
    }

    /**
     * Options are ignored here, whereas ijkplayer hands them to its native player.
     */
    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setDataSource(String path) throws IOException {
        setDataSource(path, null);
    }

    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        mDataSource = path;
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        setDataSource(uri.toString(), null);
    }

    public String getDataSource() {
        return mDataSource;
    }

    public void prepareAsync() throws IllegalStateException {
        mHandler.removeCallbacks(mPrepared);
        if (mDataSource == null) {
            mHandler.post(mNoSource);
            return;
        }
        mState = STATE_PREPARING;
        mHandler.post(mPrepared);
    }

    public void start() throws IllegalStateException {
        if (mState == STATE_COMPLETED) {
            mBasePosition = 0;
        }
        if (mState == STATE_PREPARED || mState == STATE_PAUSED || mState == STATE_COMPLETED) {
            mState = STATE_STARTED;
            mStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public void pause() throws IllegalStateException {
        if (mState == STATE_STARTED) {
            mBasePosition = getCurrentPosition();
            mState = STATE_PAUSED;
            mHandler.removeCallbacks(mCompleted);
        }
    }

    public void stop() throws IllegalStateException {
        mBasePosition = getCurrentPosition();
        mState = STATE_STOPPED;
        mHandler.removeCallbacks(mPrepared);
        mHandler.removeCallbacks(mCompleted);
    }

    public void seekTo(long msec) throws IllegalStateException {
        mBasePosition = Math.max(0, Math.min(msec, mDuration));
        if (mState == STATE_STARTED) {
            mStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    public long getCurrentPosition() {
        if (mState != STATE_STARTED) {
            return mBasePosition;
        }
        return Math.min(mDuration, mBasePosition + SystemClock.uptimeMillis() - mStartedAt);
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    public void reset() {
        mHandler.removeCallbacksAndMessages(null);
        mState = STATE_IDLE;
        mDataSource = null;
        mDuration = 0;
        mBasePosition = 0;
    }

    public void release() {
        reset();
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
    }

    /**
     * Nothing is drawn to the holder or surface here, unlike ijkplayer, which renders decoded
     * frames to it.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setSurface(Surface surface) {
    }

    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompleted);
        mHandler.postDelayed(mCompleted, Math.max(0, mDuration - mBasePosition));
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * The buffering and video-size listeners are never called here, whereas ijkplayer calls them
     * as it loads and decodes.
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /**
     * The info listener is dropped, so no info code such as MEDIA_INFO_VIDEO_RENDERING_START ever
     * arrives, whereas ijkplayer reports them.
     */
    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnTimedTextListener(OnTimedTextListener listener) {
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
    }

    public void setOnControlMessageListener(OnControlMessageListener listener) {
    }

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    public interface OnControlMessageListener {
        String onControlResolveSegmentUrl(int segment);
    }
}
