// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): a view that draws no danmaku.
// It keeps the items it is given until release(), runs the danmaku clock (start, pause, resume,
// seek, stop) and calls the callback's prepared() on the main looper after prepare().
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DrawHandler.Callback mCallback;
    private IDanmakus mDanmakus = new Danmakus();
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused = true;
    private long mBaseTime;
    private long mResumedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        final float density = getResources().getDisplayMetrics().density;
        parser.setDisplayer(new IDisplayer() {
            @Override
            public float getDensity() {
                return density;
            }
        });
        IDanmakus parsed = parser.getDanmakus();
        mDanmakus = parsed != null ? parsed : new Danmakus();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPrepared = true;
                if (mCallback != null) {
                    mCallback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    /**
     * Empty in this stub, so the flag is ignored; the library's view turns its danmaku drawing
     * cache on or off with it.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        mStarted = true;
        mBaseTime = 0;
        resume();
    }

    public void pause() {
        if (!mPaused) {
            mBaseTime = getCurrentTime();
            mPaused = true;
        }
    }

    public void resume() {
        if (mStarted && mPaused) {
            mResumedAt = SystemClock.uptimeMillis();
            mPaused = false;
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void seekTo(long ms) {
        mBaseTime = ms;
        mResumedAt = SystemClock.uptimeMillis();
    }

    public long getCurrentTime() {
        return mPaused ? mBaseTime : mBaseTime + SystemClock.uptimeMillis() - mResumedAt;
    }

    public void stop() {
        pause();
        mStarted = false;
    }

    /** Stops and forgets the prepared state and the items; prepare() starts again. */
    public void release() {
        stop();
        mHandler.removeCallbacksAndMessages(null);
        mPrepared = false;
        mDanmakus = new Danmakus();
    }

    /**
     * Empty in this stub; in the library, show() makes the hidden danmaku visible again.
     */
    public void show() {
    }

    /**
     * Empty in this stub; in the library, hide() stops the danmaku from being shown while the view
     * keeps running.
     */
    public void hide() {
    }

    /** Clears what is drawn on screen; this view draws nothing, and the kept items stay. */
    public void clear() {
    }

    public void addDanmaku(BaseDanmaku item) {
        mDanmakus.addItem(item);
    }
}
