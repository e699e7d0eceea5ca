/*
 * Wraps a native multi-window player, which it reaches through a handle from initNative. It feeds
 * that player a set of Android display surfaces and stream URLs, forwards playback commands, and
 * turns native notifications into Handler messages. setView pushes parameters, then
 * setDisplayForPlayer collects one Surface and one PEDisplay geometry per view. These are taken at
 * once when the surface already exists, or later from SurfaceHolder or TextureView callbacks, and
 * the full set goes to the native side in one call. Callbacks and destroy lock on the instance,
 * and a handle of 0 (set by destroy) makes late callbacks return early. A delayed message 16 on
 * the event handler serves as a buffering timer.
 */
package com.huawei.PEPlayerInterface;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.huawei.cloudplayer.sdk.HCPConfig;
import com.huawei.cloudplayer.sdk.HCPMediaType;
import com.huawei.player.dmpbase.DmpBase;
import com.huawei.player.dmpbase.TraceLogger;
import com.huawei.playerinterface.PlayerConstants.ContentParam;

import java.util.Arrays;
import java.util.UUID;

public class StbMultiPlayerBase {

    private static final String TAG = "StbMultiPlayerBase";

    private Context mContext = null;

    /**
     * Handle returned by initNative and passed to every native call; destroy resets it to 0, and
     * each surface callback checks for 0 before touching the arrays.
     */
    private long initCoreId = 0L;

    private boolean mIsMute = false;

    /**
     * Volume scaled by 10000 in setVolume, so 0.5f is stored as 5000; it is sent together with
     * mIsMute whenever either changes.
     */
    private int mVol = 5000;

    /**
     * Local state code: play sets 4, pause sets 5, stopPlayer sets 7, and it starts at -1;
     * startCheck and stopCheck decide from this value, not from the native state.
     */
    private int playState = -1;

    /**
     * 1 for live media and 0 otherwise, as set by setConfig; it selects how suspend and resume
     * behave and gates bookmark.
     */
    private int playType = 0;

    /**
     * Non-zero once a discontinuity has been reported, so message 19 is sent only once until start
     * resets it.
     */
    private int isReOpen = 0;
    
    /**
     * Last buffer percentage seen; stopPlayer resets it to 0 and a buffer-finish notification
     * forces it to 100.
     */
    private int percentager = 0;

    private String stbMultiPlayerFlag = " StbMultiPlayer ";
    
    /**
     * Number of surfaces that must be gathered before they are handed to the native player; the
     * constructor keeps it within 1 to 10.
     */
    private int windowsSize = 4;
    
    private Handler eventHandler = null;
    
    private int lastErrorCode = 0;
    
    /**
     * True while surfaces are still being gathered. It is cleared once the full set is sent, so
     * later surfaceCreated or texture callbacks do not send it again, and setDisplayForPlayer sets
     * it back.
     */
    private boolean isAddingViews = true;
    
    /**
     * Per-slot arrays indexed by view position; they hold 16 entries, but only the first
     * windowsSize slots (at most 10) are filled.
     */
    private SurfaceHolder.Callback[] surfaceHoldCallbacks = new SurfaceHolder.Callback[16];
    private SurfaceHolder[] callbackHolders = new SurfaceHolder[16];
    private Surface[] surfaces = new Surface[16];
    private PEDisplay[] displays = new PEDisplay[16];
    /**
     * Visibility each view had before setDisplayForPlayer forced it visible; -1 until set, and
     * reset to VISIBLE once slot 0 restores it.
     */
    private int[] visiblity = new int[16];
    private View[] mViews = new View[16];
    private boolean needToRestartPlayer = false;

    private int historyPlayPoint = -1;

    /**
     * Set when suspend() paused playing non-live content, so that resume() plays it again. A pause
     * of the caller's own stays paused; play() clears it.
     */
    private boolean suspendedByPause = false;
    
    private boolean basePlayerChanged = false;

    /**
     * Base player index confirmed by the native side; it is copied from setBasePlayerIndex only
     * when setBasePlayerChanged(true) runs.
     */
    private int basePlayerIndex = 0;

    /**
     * Index last requested through setBasePlayer, still awaiting confirmation.
     */
    private int setBasePlayerIndex = 0;

    /**
     * Random session id, sent through setSessionIdNative at construction and again as a parameter
     * in setView.
     */
    private String uuid = UUID.randomUUID().toString();
    
    // counts the non-null entries of the array
    private <T> int count(T[] array) {
        // Callbacks fill slots in whatever order surfaces become ready, so readiness is judged by
        // the number of non-null entries rather than by the highest index.
        int counted = 0;
        for (T element : array) {
            if (null != element) {
                counted++;
            }
        }
        return counted;
    }
    
    /**
     * Installs a listener that records the texture's surface for slot index when it becomes
     * available. It also resends slot 0's geometry when that texture is resized.
     */
    private void setTextureListener(int index, TextureView mView) {
        final int currentPlayer = index;
        final TextureView currentView = mView;
        mView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            final int index = currentPlayer;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface,
                    int width, int height) {
                TraceLogger.verbose(TAG, "textureview avalilable:" + index);
                Rect surfaceRect = new Rect(0, 0, width, height);
                // Locking on the outer instance keeps this callback from running while destroy
                // releases the native handle.
                synchronized (StbMultiPlayerBase.this) {
                    if (0 == initCoreId) {
                        TraceLogger.verbose(TAG, "player[" + index + "] is null");
                        return;
                    }
                    if (isAddingViews) {
                        // A TextureView only supplies a SurfaceTexture, so a new Surface is
                        // wrapped around it for the native side.
                        surfaces[index] = new Surface(surface);
                        PEDisplay currentDisplay = new PEDisplay();

                        int tmpLocation[] = new int[2];
                        // Window position comes from the view's on-screen location, while width
                        // and height come from the texture size given to the callback.
                        currentView.getLocationOnScreen(tmpLocation);

                        currentDisplay.setX(tmpLocation[0]);
                        currentDisplay.setY(tmpLocation[1]);

                        currentDisplay.setWidth(surfaceRect.width());
                        currentDisplay.setHeight(surfaceRect.height());
                        currentDisplay
                                .setPixFormat(474268352);
                        displays[index] = currentDisplay;

                        // Once windowsSize slots are filled, the whole surfaces and displays
                        // arrays go to the native player in one call, and further slots are no
                        // longer recorded.
                        int count = count(surfaces);
                        if (count >= windowsSize) {
                            if (isAddingViews) {
                                setStbWindowsNative(initCoreId, surfaces, displays);
                                isAddingViews = false;
                            }
                        }
                    }
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                TraceLogger.verbose(TAG, "textureview destroyed:" + index);
                synchronized (StbMultiPlayerBase.this) {
                    if (0 == initCoreId) {
                        TraceLogger.verbose(TAG, "player[" + index + "] is null");
                        return false;
                    }
                }
                // Returning false tells TextureView not to release the SurfaceTexture itself when
                // it is destroyed.
                return false;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                    int width, int height) {
                TraceLogger.verbose(TAG, "textureview size changed:" + index);
                synchronized (StbMultiPlayerBase.this) {
                    if (0 == initCoreId) {
                        TraceLogger.verbose(TAG, "player[" + index + "] is null");
                        return;
                    }
                    Rect surfaceRect = new Rect(0, 0, width, height);

                    PEDisplay currentDisplay;
                    currentDisplay = new PEDisplay();
                    int tmpLocation[] = new int[2];
                    currentView.getLocationOnScreen(tmpLocation);

                    currentDisplay.setX(tmpLocation[0]);
                    currentDisplay.setY(tmpLocation[1]);

                    currentDisplay.setWidth(surfaceRect.width());
                    currentDisplay.setHeight(surfaceRect.height());
                    currentDisplay
                            .setPixFormat(474268352);
                    TraceLogger.verbose(TAG, "InstanceId:" + initCoreId + " setConfigInfo(): ="
                            + currentDisplay);
                    // Only texture slot 0 resends its geometry as the base player display when its
                    // size changes, as the SurfaceView path does.
                    if (index == 0) {
                        setBasePlayerDisplayNative(initCoreId, currentDisplay);
                    }
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Registers a SurfaceHolder callback for slot viewIndex, first removing any callback stored
     * for that slot from the holder it was added to, so a repeated setView does not stack
     * callbacks.
     */
    private void setSurfaceHolderCallback(View view, int viewIndex, SurfaceHolder holder) {
        final View currentView = view;
        final int currentIndex = viewIndex;

        SurfaceHolder.Callback callback = surfaceHoldCallbacks[currentIndex];
        if (callback != null) {
            callbackHolders[currentIndex].removeCallback(callback);
        }
        callback = new SurfaceHolder.Callback() {
            private View view = currentView;
            private final int index = currentIndex;

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                synchronized (StbMultiPlayerBase.this) {
                    TraceLogger.verbose(TAG, "surfaceview surface Created:" + index);
                    // After destroy the callback unregisters itself from this holder and ignores
                    // the event.
                    if (0 == initCoreId) {
                        TraceLogger.verbose(TAG, "player[" + index + "] is null");
                        SurfaceHolder.Callback cb = surfaceHoldCallbacks[index];
                        if (cb != null) {
                            holder.removeCallback(cb);
                        }
                        return;
                    }
                    if (isAddingViews) {
                        // Geometry is taken from the holder's surface frame for size and the
                        // view's screen location for position.
                        surfaces[index] = holder.getSurface();
                        Rect surfaceRect = holder.getSurfaceFrame();

                        PEDisplay currentDisplay = new PEDisplay();

                        int tmpLocation[] = new int[2];
                        view.getLocationOnScreen(tmpLocation);

                        currentDisplay.setX(tmpLocation[0]);
                        currentDisplay.setY(tmpLocation[1]);

                        currentDisplay.setWidth(surfaceRect.width());
                        currentDisplay.setHeight(surfaceRect.height());
                        currentDisplay
                                .setPixFormat(474268352);
                        TraceLogger.verbose(TAG, "display location for view[" + index + "]. "
                                + currentDisplay.toString());
                        displays[index] = currentDisplay;

                        int count = count(surfaces);
                        // When the count reaches windowsSize, for example 4 of 4 views, the arrays
                        // are sent and gathering ends.
                        if (count >= windowsSize) {
                            TraceLogger.verbose(TAG, "set " + count + " views to player");
                            setStbWindowsNative(initCoreId, surfaces, displays);
                            isAddingViews = false;
                        }
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder2, int arg1, int arg2,
                    int arg3) {
                TraceLogger.verbose(TAG, "surfaceview changed:" + index);
                synchronized (StbMultiPlayerBase.this) {
                    if (0 == initCoreId) {
                        TraceLogger.verbose(TAG, "player[" + index + "] is null");
                        SurfaceHolder.Callback cb = surfaceHoldCallbacks[index];
                        if (cb != null) {
                            holder2.removeCallback(cb);
                        }
                        return;
                    }
                    // Only after all windows have been sent, a size change on slot 0 is forwarded
                    // as the base player display.
                    if(index == 0 && !isAddingViews) {
                        Rect surfaceRect = holder2.getSurfaceFrame();
                        PEDisplay currentDisplay = new PEDisplay();
                        int tmpLocation[] = new int[2];
                        view.getLocationOnScreen(tmpLocation);
                        currentDisplay.setX(tmpLocation[0]);
                        currentDisplay.setY(tmpLocation[1]);
                        currentDisplay.setWidth(surfaceRect.width());
                        currentDisplay.setHeight(surfaceRect.height());
                        currentDisplay
                                .setPixFormat(474268352);
                        TraceLogger.verbose(TAG, "sufaceview[" + index + "] changed, set basePlayer display. "
                                + currentDisplay.toString());
                        setBasePlayerDisplayNative(initCoreId, currentDisplay);
                        // setDisplayForPlayer forced hidden views visible so their surfaces would
                        // be created; here slot 0 gets back its original hidden state, and the
                        // entry is reset to VISIBLE so this happens only once.
                        if (visiblity[index] == View.GONE || visiblity[index] == View.INVISIBLE) {
                            mViews[index].setVisibility(visiblity[index]);
                            visiblity[index] = View.VISIBLE;
                        }
                    }
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                TraceLogger.verbose(TAG, "surfaceveiw destroyed:" + index);
                synchronized (StbMultiPlayerBase.this) {
                    if (0 == initCoreId) {
                        TraceLogger.verbose(TAG, "player[" + index + "] is null");
                        SurfaceHolder.Callback cb = surfaceHoldCallbacks[index];
                        if (cb != null) {
                            holder.removeCallback(cb);
                        }
                        return;
                    }
                }
            }

        };
        surfaceHoldCallbacks[currentIndex] = callback;
        callbackHolders[currentIndex] = holder;
        holder.addCallback(callback);
    }

    /**
     * The callback is registered first, so a surface created later is still caught; if the surface
     * already exists it is recorded at once, since surfaceCreated will not fire for it.
     */
    private void addSurfaceView(View view, int index) {
        TraceLogger.verbose(TAG, "setDisplay SurfaceView:" + index);
        SurfaceHolder holder = ((SurfaceView) view).getHolder();
        setSurfaceHolderCallback(view, index, holder);
        if (holder.getSurface().isValid()) {
            surfaces[index] = holder.getSurface();
            Rect surfaceRect = holder.getSurfaceFrame();
            PEDisplay currentDisplay = new PEDisplay();
            int tmpLocation[] = new int[2];
            view.getLocationOnScreen(tmpLocation);
            currentDisplay.setX(tmpLocation[0]);
            currentDisplay.setY(tmpLocation[1]);
            currentDisplay.setWidth(surfaceRect.width());
            currentDisplay.setHeight(surfaceRect.height());
            currentDisplay.setPixFormat(474268352);
            TraceLogger.verbose(TAG, "surface isValid, display location for view[" + index
                    + "]. " + currentDisplay.toString());
            displays[index] = currentDisplay;

            int count = count(surfaces);
            // Unlike the callback, this path also checks isAddingViews in the same condition, so a
            // full set is sent at most once per gathering round.
            if (count >= windowsSize && isAddingViews) {
                TraceLogger.verbose(TAG, "surface isValid, set " + count + " views to player");
                setStbWindowsNative(initCoreId, surfaces, displays);
                isAddingViews = false;
            }
        } else {
            // when the surface is ready, surfaceCreated will be called
            TraceLogger.verbose(TAG, "setDisplay surface[" + index
                    + "] is not valid, wait surface created to set");
        }
    }
    
    /**
     * Same flow as addSurfaceView for a TextureView. The texture is used at once if it exists,
     * with size taken from the view's current width and height; otherwise
     * onSurfaceTextureAvailable fills the slot later.
     */
    private void addTextureView(TextureView view, int index2) {
        TraceLogger.verbose(TAG, "setDisplay TextureView:" + index2);
        int index = index2;
        final TextureView currentView = view;

        setTextureListener(index, view);
        if (null != currentView.getSurfaceTexture()) {
            TraceLogger.verbose(TAG, "textureview is valid");
            Rect surfaceRect = new Rect(0, 0, currentView.getWidth(),
                    currentView.getHeight());

            surfaces[index] = new Surface(currentView.getSurfaceTexture());

            PEDisplay currentDisplay;
            currentDisplay = new PEDisplay();

            int tmpLocation[] = new int[2];
            currentView.getLocationOnScreen(tmpLocation);

            currentDisplay.setX(tmpLocation[0]);
            currentDisplay.setY(tmpLocation[1]);

            currentDisplay.setWidth(surfaceRect.width());
            currentDisplay.setHeight(surfaceRect.height());
            currentDisplay
                    .setPixFormat(474268352);
            TraceLogger.verbose(TAG, "surface isValid, display location for view[" + index
                    + "]. " + currentDisplay.toString());
            displays[index] = currentDisplay;

            int count = count(surfaces);
            if (count >= windowsSize) {
                if (isAddingViews) {
                    TraceLogger.verbose(TAG, "surface isValid, set " + count + " views to player");
                    setStbWindowsNative(initCoreId, surfaces, displays);
                    isAddingViews = false;
                }
            }
        } else {
            //when the surface is ready, onSurfaceTextureAvailable will be called
            TraceLogger.verbose(TAG, "textureview[" + index + "] is not valid, wait when it's created");
        }
    }
    
    /**
     * Starts a new gathering round by clearing both arrays and setting isAddingViews. It then
     * assigns views to slots 0, 1, 2 and so on, up to windowsSize. A view of any other type still
     * takes up a slot but leaves it empty. With fewer usable views than windowsSize, the count
     * never reaches the threshold and setStbWindowsNative is not called.
     */
    private synchronized void setDisplayForPlayer(View[] mViews) {
        TraceLogger.verbose(TAG, "setDisplayForPlayer views:" + mViews.length);
        Arrays.fill(surfaces, null);
        Arrays.fill(displays, null);
        isAddingViews = true;
        int index = 0;
        for (View view : mViews) {
            visiblity[index] = view.getVisibility();
            this.mViews[index] = view;
            // Hidden views are made visible so that Android creates their surfaces; the original
            // state was saved just above.
            if (visiblity[index] == View.GONE || visiblity[index] == View.INVISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            if (view instanceof SurfaceView) {
                addSurfaceView(view, index);
            } else if (view instanceof TextureView) {
                addTextureView((TextureView) view, index);
            } else {
                TraceLogger.error(TAG, "invalid view type:" + index);
            }
            index++;
            //OK, now we have enough surfaces
            if (index >= windowsSize) {
                break;
            }
        }
    }

    /**
     * Volume and mute are always sent together as one PEVolume object, so changing either one
     * resends both.
     */
    private void setVolPara(int volume, boolean isMute) {
        PEVolume pEVolume = new PEVolume();
        pEVolume.setVolume(volume);
        pEVolume.setMute(isMute);
        setStbParam(ContentParam.SET_VOLUME.getKey(), pEVolume);
    }

    //Identify the error, and send event error  
    private void sendErrorEvent() {
        
        // The error code is read from the native player and stored even when it is 0. A message
        // 100 carrying the code is sent only when it is non-zero.
        int errorCode = getIntegerByKey(288945948);

        lastErrorCode = errorCode;
        
        if (0 != errorCode) {
            sendMessage(100, errorCode, 0);
        }
    }

    private void stopPlayer() {
        percentager = 0;
        // playState is set to 7 before the native stop, so stopCheck refuses a second stop.
        playState = 7;
        stopStbNative(initCoreId);
    }

    private boolean startCheck() {
        boolean checkResult = false;

        // Start is refused in states 2, 3, 4 and 5. From -1 (never started) or 7 (stopped) it
        // passes.
        if ((playState != 4)
                && (playState != 3)
                && (playState != 2)
                && (playState != 5)) {
            checkResult = true;
            TraceLogger.verbose(TAG, " Start check OK ");
        } else {
            TraceLogger.verbose(TAG, " Start check false，state= " + playState);
        }
        return checkResult;

    }

    private boolean stopCheck() {
        boolean checkResult = true;

        // Only a player already stopped (7) refuses stop.
        if (playState == 7) {
            checkResult = false;
            TraceLogger.verbose(TAG, " Stop check false，state= " + playState);
        } else {
            TraceLogger.verbose(TAG, " Stop check OK ");
        }
        return checkResult;
    }

    /**
     * Builds a handler message with code msg and two int arguments. Nothing is sent when no
     * handler is set, which includes after destroy.
     */
    private void sendMessage(int msg, int arg1, int arg2) {
        if (null == eventHandler) {
            TraceLogger.error(TAG, "send message failed, eventHandler is null");
            return;
        }
        Message m = eventHandler.obtainMessage(msg, arg1, arg2);
        eventHandler.sendMessage(m);
    }

    private void sendPreparingEvent() {
        sendMessage(0, 0, 0);
    }

    private int getIntegerByKey(int key) {
        return getInfoIntegerNative(initCoreId, key);
    }

    private long getLongByKey(int key) {
        return getInfoLongNative(initCoreId, key);
    }

    private void sendPreparedEvent() {
        sendMessage(1, 0, 0);
    }

    private void sendBufUpdateEvent() {
        // Below 100 percent the buffering timer is armed, which does nothing if one is pending; at
        // 100 it is cancelled. The percentage is then reported as message 3 in either case.
        percentager = getBufPercent();
        if (percentager < 100) {
            startBufferCheck(percentager);
        } else {
            endBufferCheck();
        }
        sendMessage(3, percentager, 0);
    }

    private void sendBufFinishEvent() {
        percentager = 100;
        endBufferCheck();
        sendMessage(3, percentager, 0);
    }

    private void sendCompleteEvent() {
        sendMessage(2, 0, 0);
    }

    private void sendDiscontinuity() {
        // The flag makes repeated discontinuity notifications produce a single message 19 until
        // start clears it.
        if (isReOpen == 0) {
            isReOpen = 1;
            sendMessage(19, 0, 0);
        }
    }

    /**
     * Adjusts the target before the native seek: values above 2 are moved back 1 ms, and anything
     * past duration minus 1000 is clamped to that point. With a duration of 60000, 30000 becomes
     * 29999 and 59500 becomes 59000. The buffering timer is then restarted with the current
     * percentage.
     */
    private void seekTo(int msec) {
        TraceLogger.verbose(TAG, "seekTo==" + msec + "--" + ":" + getDuration());
        int seekPosition = msec;
        if (msec > 2) {
            seekPosition = msec - 1;
        }

        if (msec > (getDuration() - 1000)) {
            seekPosition = ((int) getDuration()) - 1000;
        }
        TraceLogger.verbose(TAG, "seekTo==11:" + seekPosition);
        percentager = getBufPercent();
        reStartBufferCheck(percentager);
        seekToStbNative(initCoreId, seekPosition);
    }

    /**
     * The native call declares IllegalArgumentException. Any exception is logged with the key and
     * value and turned into a false result, so callers are not interrupted.
     */
    private boolean setStbParam(int key, Object value) {
        try {
            setStbParamNative(initCoreId, key, value);
            return true;
        } catch (Exception e) {
            TraceLogger.verbose(TAG, "key:" + key + " value:" + value + " "+e.toString());
            return false;
        }
    }

    private boolean setSubStbParam(int key, int successiveKey, Object value) {
        try {
            setSubStbParamNative(initCoreId, key, successiveKey, value);
            return true;
        } catch (Exception e) {
            TraceLogger.verbose(TAG, e.toString());
            return false;
        }
    }

    public StbMultiPlayerBase(Context context) {
        this(context, 4);
    }

    /**
     * windowsSize outside 1 to 10 falls back to 4, so 12 becomes 4. The slot arrays are reset
     * before the native player is created with that window count.
     */
    public StbMultiPlayerBase(Context context, int windowsSize) {
        mContext = context;
        TraceLogger.info(TAG, stbMultiPlayerFlag + " init for " + windowsSize + " windows");
        if (windowsSize > 0 && windowsSize <= 10) {
            this.windowsSize = windowsSize;
        } else {
            this.windowsSize = 4;
        }
        Arrays.fill(surfaces, null);
        Arrays.fill(displays, null);
        Arrays.fill(visiblity, -1);
        Arrays.fill(mViews, null);
        initCoreId = initNative(this.windowsSize);
        TraceLogger.verbose(TAG," initCored: " + initCoreId);
        // A handle of -1 from initNative means creation failed, so the session id is not set.
        if (-1 == initCoreId) {
            return;
        }
        setSessionIdNative(initCoreId, uuid);
    }

    public void setEventHandler(Handler playerHandler) {
        eventHandler = playerHandler;
        // Installing the handler also cancels any pending buffering timer and arms a new one with
        // type 0.
        reStartBufferCheck(0);
    }

    /**
     * For non-live media only, a saved play point above 0 is pushed to the native player once and
     * then cleared to -1. The point comes from the bookmark passed to setConfig.
     */
    public void bookmark() {
        int position = getHistoryPlayPoint();
        if (position > 0 && playType == 0) {
            setStbParam(208754334, getHistoryPlayPoint());
            setHistoryPlayPoint(-1);
        }
    }

    public void destroy() {
        TraceLogger.info(TAG, stbMultiPlayerFlag + " destroy ");
        // Message -100 is sent first, while eventHandler is still set, since sendMessage does
        // nothing once it is cleared below.
        sendMessage(-100, 0, 0);
        stopPlayer();
        mContext = null;
        eventHandler = null;
        // Release happens under the instance lock, so any surface callback either finishes first
        // or then sees a handle of 0 and returns.
        synchronized (this) {
            releaseStbNative(initCoreId);
            initCoreId = 0L;
        }
    }

    /**
     * Cancels the pending buffering timer, which is message 16, if there is one.
     */
    public void endBufferCheck() {
        if (eventHandler == null) {
            TraceLogger.verbose(TAG, "eventHandler is null ");
            return;
        } else {
            if (eventHandler.hasMessages(16)) {
                eventHandler.removeMessages(16);
            }
        }
    }
    
    public int getBaseDisplay() {
        TraceLogger.verbose(TAG, " getBaseDisplay= " + basePlayerIndex);
        return basePlayerIndex;
    }

    public int getBufPercent() {
        return getIntegerByKey(209520269);
    }

    public void getBufferCheckError() {
        TraceLogger.verbose(TAG, "get buffer check error code");
        // A code of 0 is replaced by 90004000, so message 100 always carries a non-zero code.
        int errorCode = getIntegerByKey(288424924);
        lastErrorCode = errorCode;
        if ( 0 == errorCode) {
            lastErrorCode = 90004000;
        }
        sendMessage(100, lastErrorCode, 0);
    }

    public int  getBufferedLength() {
        return getIntegerByKey(209520535);
    }

    public long getCurrentPosition() {
        return getLongByKey(442120087);
    }

    public long getDuration() {
        TraceLogger.verbose(TAG, "getDuration");
        // The native value is an int widened to long.
        return getIntegerByKey(243122910);
    }

    public int getHistoryPlayPoint() {
        return historyPlayPoint;
    }

    /**
     * Returns -1 without a native call when the handle is 0, that is, after destroy.
     */
    public int getInfoInteger(int key) {
        if (0 == initCoreId) {
            TraceLogger.verbose(TAG, "player is null");
            return -1;
        }
        return getInfoIntegerNative(initCoreId, key);
    }

    public int getLastError() {
        return lastErrorCode;
    }

    public int getPlayState() {
        if (0 == initCoreId) {
            TraceLogger.verbose(TAG, "player is null");
            return -1;
        }
        // This reports the native state, which can differ from the local playState field.
        return getStateNative(initCoreId);
    }

    public int getSTBChangeFormatOrOffset() {
        TraceLogger.verbose(TAG, "getSTBChangeFormatOrOffset");
        return getIntegerByKey(18068232);
    }

    public long getTotalDownloadByteNum() {
        TraceLogger.verbose(TAG, "getTotalDownloadByteNum");
        return getDownloadByteNum(initCoreId);
    }

    public boolean isMute() {
        return mIsMute;
    }

    public boolean isPlaying() {
        // Asks the native player directly, without the handle-0 check that getPlayState has.
        return (4 == getStateNative(initCoreId));
    }

    public void pause() {
        TraceLogger.info(TAG, stbMultiPlayerFlag + " pause ");

        // A repeated pause is ignored, so the native pause runs only on the change into state 5.
        if (playState == 5) {
            return;
        }

        playState = 5;
        pauseStbNative(initCoreId);
    }

    public void play() {
        playState = 4;
        // An explicit play means the content is no longer merely suspended, so resume will not
        // replay it later.
        suspendedByPause = false;
        playStbNative(initCoreId);
    }

    /**
     * Restarts the timer from a full delay by cancelling first, since startBufferCheck ignores
     * requests while one is pending; at 100 or above no new timer is armed.
     */
    public void reStartBufferCheck(int timerType) {
        endBufferCheck();
        if (timerType < 100) {
            startBufferCheck(timerType);
        }
    }

    public void redrawFrame() {
        redrawFrameNative(initCoreId);
    }

    public void resume() {
        TraceLogger.info(TAG, stbMultiPlayerFlag + "resume");
        // Non-live content in playState 5 is played again only if suspend() paused it, since
        // startCheck refuses state 5. Live content always goes through start().
        if (playType == 0) {
            if (playState == 5) {
                if (suspendedByPause) {
                    play();
                }
                return;
            }
            // start still applies startCheck, so a player already in states 2 to 5 is left
            // unchanged.
            start();
        } else {
            start();
        }
    }
    
    public void seek(long position) {
        // The long position is cast to int before the adjustments in seekTo.
        seekTo((int) position);
    }

    public void setBasePlayer(int index) {
        // Accepts 0 to windowsSize - 1. The request is stored and sent, but getBaseDisplay changes
        // only after the native side confirms.
        if (index > windowsSize - 1 || index < 0) {
            TraceLogger.error(TAG, stbMultiPlayerFlag + " wrong index, windows size is "
                    + windowsSize);
            return;
        }
        setBasePlayerIndex = index;
        setBasePlayerNative(initCoreId, index);
    }

    public void setBasePlayerChanged(boolean isChanged) {
        basePlayerChanged = isChanged;
        // Passing false records the flag but leaves the confirmed index as it was.
        if (isChanged) {
            basePlayerIndex = setBasePlayerIndex;
        }
    }

    public void setConfig(HCPConfig cfg) {
        TraceLogger.info(TAG, stbMultiPlayerFlag + " setConfig ");
        // Live media sets the parameter to 1 and playType to 1. Other media set it to 0 and keep
        // the bookmark, cast to int, as the play point for bookmark().
        if (cfg.getMediaType() == HCPMediaType.MEDIA_TYPE_LIVE) {
            setStbParam(389592986, 1);
            playType = 1;
        } else {
            setStbParam(389592986, 0);
            playType = 0;
            setHistoryPlayPoint((int) cfg.getBookmark());
        }

        // The progressive parameter is sent only when the flag is true; a false flag sends
        // nothing.
        if (cfg.getProgressiveScanFlag()) {
            TraceLogger.info(TAG, stbMultiPlayerFlag + " PE_CONFIG_SET_STB_PROGRESSIVE ");
            setStbParam(375776076, 1);
        }
    }

    public void setHistoryPlayPoint(int position) {
        historyPlayPoint = position;
    }

    public void setMute(boolean isMute) {
        // An unchanged mute state is ignored, so no native call is made.
        if (mIsMute == isMute) {
            return;
        }

        mIsMute = isMute;
        TraceLogger.info(TAG, stbMultiPlayerFlag + " setMute " + isMute);
        setVolPara(mVol, mIsMute);
    }
    
    /**
     * Parameters are pushed first, then the views are assigned to slots, then the URLs are sent,
     * and a final parameter is set only after the URLs.
     */
    public void setView(View[] views, String[] urls) {
        TraceLogger.info(TAG, stbMultiPlayerFlag + " setView ");
        TraceLogger.verbose(TAG, "setPEPara() Android sdk:" + Build.VERSION.SDK_INT + " use OPENSLES");
        setStbParam(188318423, "OPENSLES");
        TraceLogger.verbose(TAG, "setPEPara() Android sdk:" + Build.VERSION.SDK_INT + " use autoDecode");
        setStbParam(540639959, "STAGEFRIGHT");
        setStbParam(494715799, 1);
        setStbParam(541725389, 2);
        setStbParam(490591438, uuid);
        setDisplayForPlayer(views);
        setStbUrlsNative(initCoreId, urls);
        setStbParam(490543002, 1);
    }

    public void setVolume(float volume) {
        TraceLogger.info(TAG, stbMultiPlayerFlag + " setVolume: " + volume);
        // The float is scaled without clamping, so 0.75 becomes 7500.
        mVol = (int) (volume * 10000);
        setVolPara(mVol, mIsMute);
    }

    public void start() {
        TraceLogger.info(TAG, " start ");
        if (startCheck()) {
            startStbNative(initCoreId);
        }
        // The discontinuity flag is reset even when startCheck refuses the start.
        isReOpen = 0;
    }

    /**
     * At most one timer message is pending. It is message 16 with timerType as arg1, delivered
     * after 60000 ms, and while it is pending a new timerType is dropped.
     */
    public void startBufferCheck(int timerType) {
        if (null == eventHandler) {
            TraceLogger.verbose(TAG, "eventHandler is null ");
            return;
        }
        if (eventHandler.hasMessages(16)) {
            return;
        }
        eventHandler.sendMessageDelayed(eventHandler.obtainMessage(
                16, timerType, 0), 60000);
    }

    /**
     * Maps native notification codes to handler messages: preparing 0, prepared 1, buffer
     * percentage 3, completion 2, discontinuity 19 and error 100. One code confirms a base player
     * change instead. Unknown codes, or any code while no handler is set, are ignored.
     */
    protected void stbPlayerNotifyFunc(int notify) {
        if (null == eventHandler) {
            TraceLogger.verbose(TAG, " pePlayerNotifyFunc not work , eventHandler is null ");
            return;
        }
        switch (notify) {
            case 443610771:
                sendPreparingEvent();
                break;

            case 443610766:
                sendPreparedEvent();
                break;

            case 205649550:
                sendBufUpdateEvent();
                break;

            case 205587672:
                sendBufFinishEvent();
                break;

            case 221095712:
            case 221095713:
                TraceLogger.verbose(TAG, "PE_EVENT_TS_DISCONTINUOUS");
                sendDiscontinuity();
                break;

            case 259114588:
                sendErrorEvent();
                break;

            case 221095715:
                setBasePlayerChanged(true);
                break;

            case 442041560:
                sendCompleteEvent();
                break;

            default:
                break;
        }
    }

    public void stop() {
        if (stopCheck()) {
            // When the global "Crash.Policy" setting is "2", crash handlers are closed before the
            // player stops.
            if ("2".equals(DmpBase.getGlobalConfig("Crash.Policy"))) {
                DmpBase.closeCrashHandlers();
            }
            stopPlayer();
        }
    }

    public void suspend() {
        TraceLogger.info(TAG, stbMultiPlayerFlag + "suspend");
        // For non-live content, suspend pauses only while playing (state 4), and marks it for
        // resume(). For live content it stops the player.
        if (playType == 0) {
            if (playState == 4) {
                pause();
                suspendedByPause = true;
            } else {
                TraceLogger.verbose(TAG, stbMultiPlayerFlag + "VOD pause");
            }
        } else {
            // Live content is stopped rather than paused, subject to stopCheck, and resume later
            // goes through start.
            stop();
        }
    }

    /**
     * Each native method after this one takes the handle returned here as its first argument.
     */
    private native long initNative(int windowsSize);
    
    private native int setSessionIdNative(long id, String sessionid);

    private native int setStbParamNative(long id, int key, Object value)
            throws IllegalArgumentException;

    private native int setSubStbParamNative(long id, int key, int successiveKey, Object value)
            throws IllegalArgumentException;

    private native int setStbUrlsNative(long id, String[] urls);

    /**
     * surfaces and views are read as parallel arrays indexed by slot.
     */
    private native int setStbWindowsNative(long id, Surface[] surfaces, PEDisplay[] views);

    private native int setBasePlayerDisplayNative(long id, PEDisplay disp);

    private native int setBasePlayerNative(long id, int index);

    private native int startStbNative(long id);

    private native int pauseStbNative(long id);

    private native int playStbNative(long id);

    private native int seekToStbNative(long id, int msec);

    private native int stopStbNative(long id);

    private native void releaseStbNative(long id);

    private native long getInfoLongNative(long id, int key);

    private native int getInfoIntegerNative(long id, int key);

    private native long getDownloadByteNum(long id);

    private native int getStateNative(long id);

    private native int redrawFrameNative(long id);

}
