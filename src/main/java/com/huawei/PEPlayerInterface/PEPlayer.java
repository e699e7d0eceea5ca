/*
 * Wraps a player handle obtained from PEPlayerNative and forwards playback, parameter, info, tile
 * and rotation calls to it, each passing the stored handle. Static state carries media-quality
 * trace strings: playerEventTraceListenerFunc queues them while a listener is set, a single-thread
 * scheduler drains the queue to that listener once a second, and cancelMediaQualityReport flushes
 * what is left and stops the scheduler. The protected *Func methods route engine events to the
 * listeners stored by pePlayer_Init and the monitor setters. pePlayer_Init must run before other
 * instance calls, since until then the handle is 0.
 */
package com.huawei.PEPlayerInterface;

import common.util.thread.NamedThreadFactory;

import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.huawei.player.dmpbase.TraceLogger;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PEPlayer {
    private static final String TAG = "PEPlayer";

    /**
     * Handle from initNative, passed as the first argument of every native call; it stays 0 before
     * pePlayer_Init, and -2 marks a failed init.
     */
    private long playerJni = 0;
    /**
     * Static, so one listener serves all instances; while it is null incoming trace messages are
     * only logged, never queued, and doMsgReport returns at once.
     */
    private static PEPlayerMediaQualityListener mediaQualityListener = null;
    /**
     * Concurrent queue because producers (callers of playerEventTraceListenerFunc) and the
     * consumer (the report scheduler thread) run on different threads.
     */
    private static ConcurrentLinkedQueue<String> mediaMsgList = new ConcurrentLinkedQueue<>();
    /**
     * Created lazily by initMediaQualityReportThread and shut down and nulled by
     * cancelMediaQualityReport, so a later listener registration builds a fresh scheduler.
     */
    private static ScheduledExecutorService mExecutorMsg = null;
    /**
     * Shared by all instances; runs the delayed stop-rotation tasks scheduled by
     * setCameraRotationTrack, with two core threads.
     */
    private static ScheduledThreadPoolExecutor executorService = new ScheduledThreadPoolExecutor(2,
            new NamedThreadFactory("CameraRotation-%d", 10, true));
    /**
     * Static: holds the pending stop task of the latest setCameraRotationTrack call from any
     * instance, and is cancelled before being replaced.
     */
    private static Future<?> rotationFuture = null;
    /**
     * Start time in epoch milliseconds of the latest rotation, written by setCameraRotationTrack
     * and read only by its log lines.
     */
    private long futureTime = 0;//just for trace
    private OnPEPlayerEventListener onEventListener = null;
    private OnPEPlayerSubtitleListener onSubtitleListener = null;
    private OnPEPlayerHttpMonitorListener onHttpMonitorListener = null;
    private OnPEPlayerSegMonitorListener onSegMonitorListener = null;
    private OnPEPlayerBWSwitchMonitorListener onBWSwitchMonitorListener = null;

    public PEPlayer() {
    }

    public static void loadPELibrary() {
    }

    public static String pePlayer_GetVersion() {
        return getVersion();
    }

    /**
     * The type argument is ignored; the result matches the no-argument overload.
     */
    public static String pePlayer_GetVersion(String type) {
        return getVersion();
    }

    /**
     * Entry point for trace messages; a non-null message must be a String or the cast throws
     * ClassCastException. Queued messages reach the listener later on the report thread, not on
     * the caller's thread.
     */
    public static void playerEventTraceListenerFunc(Object message) {
        if (null == message) {
            return;
        }

        TraceLogger.verbose(TAG, "receiveQualityMessage. " + message);

        if (null != mediaQualityListener) {
            String traceMsg = (String) message;
            mediaMsgList.offer(traceMsg);
        }
    }

    /**
     * Class-level synchronization serializes listener assignment with the lazy scheduler creation,
     * so two concurrent setters cannot both create an executor. Passing null only clears the
     * listener: tracing stays on and the scheduler keeps ticking, with doMsgReport returning early
     * each time.
     */
    public static synchronized void setMediaQualityListener(PEPlayerMediaQualityListener listener) {
        mediaQualityListener = listener;
        if (null == mediaQualityListener) {
            return;
        }

        TraceLogger.verbose(TAG, "setMediaQualityListener  OK");
        // Tracing is switched on before the report thread exists; messages arriving in between
        // just wait in the queue for the first tick.
        nativeSetEventTraceListener(true);

        //create the thread to execute msg report.
        initMediaQualityReportThread();

    }

    /**
     * Delivers any queued messages synchronously on the caller's thread, then discards whatever
     * remains, turns native tracing off and stops the scheduler. The listener itself stays set, so
     * reporting resumes only after setMediaQualityListener is called again, which re-enables
     * tracing and recreates the scheduler.
     */
    public static void cancelMediaQualityReport() {

        TraceLogger.verbose(TAG, "cancelMsgReport");

        if (null != mediaQualityListener) {
            if (!mediaMsgList.isEmpty()) {
                doMsgReport();
            }
        }

        // Clears messages left behind, such as those queued while no listener was set or arriving
        // after the flush above.
        mediaMsgList.clear();

        nativeSetEventTraceListener(false);

        if (null != mExecutorMsg) {
            // shutdown lets a tick that is already running finish, while by default it stops
            // further runs of the fixed-rate task.
            mExecutorMsg.shutdown();
        }
        mExecutorMsg = null;

        return;
    }

    private static void initMediaQualityReportThread() {

        TraceLogger.verbose(TAG, "initMediaQualityReportThread");

        // Only the first registration creates the scheduler; later calls reuse it, so repeated
        // setMediaQualityListener calls do not stack tasks.
        if (mExecutorMsg == null) {
            mExecutorMsg = Executors.newSingleThreadScheduledExecutor();
            // First run after 1 second, then every second; catching exceptions is needed because
            // an exception escaping a fixed-rate task suppresses all its later runs.
            mExecutorMsg.scheduleAtFixedRate(new Runnable() {

                @Override
                public void run() {
                    try {
                        doMsgReport();
                    } catch (Exception e) {
                        TraceLogger.logException(TAG, e);
                    }
                }
            }, 1, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * Drains until the queue is empty, so messages offered during the loop are delivered in the
     * same call. The null check on poll covers another drainer, such as cancelMediaQualityReport
     * on the caller's thread, emptying the queue between isEmpty and poll.
     */
    private static void doMsgReport() {
        if (null == mediaQualityListener) {
            return;
        }

        TraceLogger.verbose(TAG, "doMsgReport");

        String traceMsg;
        while (!mediaMsgList.isEmpty()) {
            traceMsg = mediaMsgList.poll();

            if (null == traceMsg) {
                return;
            }

            mediaQualityListener.onPEPlayerMediaQuality(traceMsg);
        }
    }

    /**
     * Returns -2 when initNative yields -2, without storing the listeners, though playerJni keeps
     * that -2; otherwise stores both listeners and returns 0.
     */
    public int pePlayer_Init(OnPEPlayerEventListener eventListener, OnPEPlayerSubtitleListener subtitleListener) {
        playerJni = initNative();
        if (-2 == playerJni) {
            return -2;
        }

        this.onEventListener = eventListener;
        this.onSubtitleListener = subtitleListener;

        return 0;
    }

    /**
     * The type argument is unused; behaviour matches the two-argument overload.
     */
    public int pePlayer_Init(OnPEPlayerEventListener eventListener, OnPEPlayerSubtitleListener subtitleListener, String type) {
        playerJni = initNative();
        if (-2 == playerJni) {
            return -2;
        }

        this.onEventListener = eventListener;
        this.onSubtitleListener = subtitleListener;

        return 0;
    }

    public void pePlayer_Release() {
        releaseNative(playerJni);
        return;
    }

    /**
     * A null param returns -2 with no native call; any exception from the native setter is logged
     * and mapped to -2, so the declared IllegalArgumentException does not escape, and otherwise
     * the native return code is passed through.
     */
    public int pePlayer_SetParam(int paramID, Object param) throws IllegalArgumentException {
        int ret;

        if (null == param) {
            return -2;
        }

        try {
            ret = setParamNative(playerJni, paramID, param);
        } catch (Exception e) {
            TraceLogger.logException(TAG, e);
            return -2;
        }

        return ret;
    }

    /**
     * Java chooses this overload when the argument's static type is SurfaceHolder; it hands the
     * native setter the holder's Surface, not the holder. A SurfaceHolder held in an Object-typed
     * variable selects the other overload and is passed unchanged.
     */
    public int pePlayer_SetParam(int paramID, SurfaceHolder surface) {
        int ret;

        if (null == surface) {
            return -2;
        }

        try {
            Surface temp = surface.getSurface();
            ret = setParamNative(playerJni, paramID, temp);
        } catch (Exception e) {
            TraceLogger.logException(TAG, e);
            return -2;
        }

        return ret;
    }

    /**
     * Returns null both when the native call throws and when it returns null, so the two cases
     * cannot be told apart here.
     */
    public Object pePlayer_GetLastError() throws IllegalArgumentException {
        Object ret;

        try {
            ret = getLastErrorNative(playerJni);
        } catch (Exception e) {
            TraceLogger.logException(TAG, e);
            return null;
        }

        return ret;
    }

    public int pePlayer_GetState() {
        return getStateNative(playerJni);
    }

    /**
     * The enum constant's ordinal is the native data ID, so reordering PEDataType constants
     * changes what is requested; a null argument throws NullPointerException before the try.
     */
    public Object pePlayer_GetData(PEDataType ePEDataType) throws IllegalArgumentException {
        int dataID = ePEDataType.ordinal();
        Object ret;

        try {
            ret = getDataClassNative(playerJni, dataID);
        } catch (Exception e) {
            TraceLogger.logException(TAG, e);
            return null;
        }

        return ret;
    }

    /**
     * The infoID picks the native getter by result type: boxed Integer, Object, int[], Object[],
     * Double, Long or String. An ID that is not listed returns null with no native call. Only the
     * Object and string-array groups catch exceptions; the others let them propagate. A new ID
     * must be placed in the group that matches its native type.
     */
    public Object pePlayer_GetInfo(int infoID) throws IllegalArgumentException {
        Object ret = null;

        switch (infoID) {
            case 18068226:
            case 18068227:
            case 18068232:
            case 18068240:
            case 35258801:
            case 192514007:
            case 209520269:
            case 209520535:
            case 210077655:
            case 239896582:
            case 240698255:
            case 240698265:
            case 240698330:
            case 240698827:
            case 240698841:
            case 240768654:
            case 243122910:
            case 288424924:
            case 288674646:
            case 288675664:
            case 288745119:
            case 288945948:
            case 292398111:
            case 292910744:
            case 292910928:
            case 323012696:
            case 442118945:
            case 442119182:
            case 494716439:
            case 495264545:
            case 540608279:
                // The int result is autoboxed to Integer in the Object return value.
                ret = getInfoIntegerNative(playerJni, infoID);
                break;

            case 18068233:
            case 189629465:
            case 223183897:
            case 288675286:
            case 292942622:
            case 541951001:
                try {
                    ret = getInfoClassNative(playerJni, infoID);
                } catch (Exception e) {
                    TraceLogger.logException(TAG, e);
                    return null;
                }
                break;

            case 191542868:
            case 210069342:
            case 323012694:
                ret = getInfoIntArrayNative(playerJni, infoID);
                break;

            case 192505694:
            case 292910742:
            case 494716318:
                try {
                    ret = getInfoStringArrayNative(playerJni, infoID);
                } catch (Exception e) {
                    TraceLogger.logException(TAG, e);
                    return null;
                }
                break;

            case 539821725:
            case 540346013:
            case 541918877:
                // Autoboxed to Double.
                ret = getInfoDoubleNative(playerJni, infoID);
                break;

            case 18068230:
            case 240768228:
            case 442119204:
            case 442119822:
            case 442120087:
            case 442185623:
                // Autoboxed to Long.
                ret = getInfoLongLongNative(playerJni, infoID);
                break;

            case 292910733:
            case 422945500:
            case 442118878:
            case 442120030:
                ret = getInfoStringNative(playerJni, infoID);
                break;

            default:
                break;
        }

        return ret;
    }

    public int pePlayer_Start() {
        return startNative(playerJni);
    }

    public int pePlayer_Play() {
        return playNative(playerJni);
    }

    public int pePlayer_Stop() {
        return stopNative(playerJni);
    }

    public int pePlayer_Pause() {
        return pauseNative(playerJni);
    }

    /**
     * A null URL returns -2 without reaching the engine; any other URL is logged in full before
     * being set.
     */
    public int pePlayer_SetUrl(String url) {
        if (null == url) {
            return -2;
        }

        TraceLogger.verbose(TAG, "set pePlayer url:" + url);
        return setUrlNative(playerJni, url);
    }

    /**
     * Unlike pePlayer_SetUrl, a null path is passed straight to the engine.
     */
    public int pePlayer_Select(String url) {
        return selectNative(playerJni, url);
    }

    public int pePlayer_SeekTo(int seekPos) {
        return seekToNative(playerJni, seekPos);
    }

    /**
     * Exceptions from the native switch are logged and become -2; a null param is forwarded,
     * unlike pePlayer_SetParam.
     */
    public int pePlayer_Switch(int switchType, Object param) throws IllegalArgumentException {
        int ret;

        try {
            ret = switchNative(playerJni, switchType, param);
        } catch (Exception e) {
            TraceLogger.logException(TAG, e);
            ret = -2;
        }

        return ret;
    }

    public byte[] getTileRenderArray(long renderMask) {
        return getTileRenderArrayNative(playerJni, renderMask);
    }

    public long getTileRenderMask(long renderTime) {
        return getTiletRenderMaskNative(playerJni, renderTime);
    }

    public int pePlayer_RedrawFrame() {
        return redrawFrameNative(playerJni);
    }

    /**
     * The interval goes through unchanged.
     */
    public int playFrameByFrame(int usInterval) {
        return playFrameByFrameNative(playerJni, usInterval);
    }

    public int stopPlayingFrameByFrame() {
        return stopPlayingFrameByFrameNative(playerJni);
    }

    /**
     * Cancels any pending stop task, interrupting it if it is running, schedules a new stop 80 ms
     * per requested frame later, then starts rotation. The sign of rotationFrame sets the
     * direction: rotationFrame -5 gives a 400 ms delay and direction -1, while 0 gives no delay
     * and direction -1. viewpointtrackId is passed as the native call's third argument.
     */
    public int setCameraRotationTrack(int rotationFrame, int viewpointtrackId) {
        if (null != rotationFuture) {
            rotationFuture.cancel(true);
            TraceLogger.verbose(TAG, "cancel CameraRotation, started at:" + futureTime);
        }
        futureTime = System.currentTimeMillis();
        // stop rotating after 80 ms per requested frame
        rotationFuture = executorService.schedule(new Runnable() {
            @Override
            public void run() {
                TraceLogger.verbose(TAG, "stop CameraRotation, started at:" + futureTime);
                stopRotating();
            }
        }, 80 * Math.abs(rotationFrame), TimeUnit.MILLISECONDS);

        TraceLogger.verbose(TAG, "start CameraRotation at:" + futureTime + ", rotation duration: " + 80 * Math.abs(rotationFrame) + "ms");
        // Only positive frame counts rotate in direction 1; zero and negative counts both map to
        // -1.
        int direction = rotationFrame > 0 ? 1 : -1;
        return setRotationDirectionNative(playerJni, direction, viewpointtrackId);
    }

    /**
     * Starts rotation with no automatic stop; the caller must call stopRotating, unlike
     * setCameraRotationTrack.
     */
    public int setRotationDirection(int direction, int rotationSpeed) {
        return setRotationDirectionNative(playerJni, direction, rotationSpeed);
    }

    /**
     * Also called from the scheduled task on an executor thread, not only on the caller's thread.
     */
    public int stopRotating() {
        return stopRotatingNative(playerJni);
    }

    public int generateBulletTimeMp4(String bulletTimeFilePath) {
        return generateBulletTimeMp4Native(playerJni, bulletTimeFilePath);
    }


    /**
     * Picks the audio sink from the SDK level (below 15 gives "AUDIOTRACK", otherwise "OPENSLES"),
     * then the render setup from iSurfaceLock: 1 and 2 both use "STAGEFRIGHT", 0 uses "OPENGLES",
     * and any other value uses "SKIA". Return codes of the setter calls are ignored. Example:
     * iSurfaceLock 2 on SDK 21 sets OPENSLES, STAGEFRIGHT, decode mode 1 and the third parameter
     * to 2.
     */
    public void setPEPara(int iSurfaceLock) {
        TraceLogger.verbose(TAG, "setPEPara decodeType:" + iSurfaceLock);

        final int mediacodec = 1;
        final int stagefright = 2;
        final int skiadecode = 0;

        if (android.os.Build.VERSION.SDK_INT < 15) {
            TraceLogger.verbose(TAG, "setPEPara() Android sdk:" + android.os.Build.VERSION.SDK_INT + " use AUDIOTRACK");
            String audioSink = "AUDIOTRACK";
            pePlayer_SetParam(188318423, audioSink);
        } else {
            TraceLogger.verbose(TAG, "setPEPara() Android sdk:" + android.os.Build.VERSION.SDK_INT + " use OPENSLES");
            String audioSink = "OPENSLES";
            pePlayer_SetParam(188318423, audioSink);
        }

        // Modes 1 and 2 set the same render type and decode mode; they differ in the value of
        // parameter 541725389 (1 versus 2) and in the order of the first two calls.
        if (mediacodec == iSurfaceLock) {
            int videodecodemode = 1;
            pePlayer_SetParam(494715799, videodecodemode);
            String renderType = "STAGEFRIGHT";
            pePlayer_SetParam(540639959, renderType);
            int cacheLowToeResumeCon = 1;
            pePlayer_SetParam(541725389, cacheLowToeResumeCon);
        } else if (stagefright == iSurfaceLock) {

            TraceLogger.verbose(TAG, "setPEPara() Android sdk:" + android.os.Build.VERSION.SDK_INT + " use autoDecode");
            String renderType = "STAGEFRIGHT";
            pePlayer_SetParam(540639959, renderType);
            int videodecodemode = 1;
            pePlayer_SetParam(494715799, videodecodemode);
            int cacheLowToeResumeCon = 2;
            pePlayer_SetParam(541725389, cacheLowToeResumeCon);
        } else if (skiadecode == iSurfaceLock) {
            String renderType = "OPENGLES";
            pePlayer_SetParam(540639959, renderType);
        } else {
            String renderType = "SKIA";
            pePlayer_SetParam(540639959, renderType);
        }
    }

    public int pePlayer_SwitchRotationBandwidth(int viewpointtrackId) {
        return switchRotationBandwidthNative(playerJni, viewpointtrackId);
    }

    /**
     * Takes no handle, so the switch is not tied to any one player instance.
     */
    public static void nativeSetEventTraceListener(boolean isOpen) { PEPlayerNative.nativeSetEventTraceListener(isOpen); }

    /**
     * Stores the listener and sets the engine flag to 1 when it is non-null and to 0 when it is
     * null, so HTTP monitor data is requested only while someone listens; the int flag is boxed to
     * Integer for pePlayer_SetParam.
     */
    public void setPEPlayerSetHttpMonitorListener(OnPEPlayerHttpMonitorListener onHttpMonitorListener) {
        this.onHttpMonitorListener = onHttpMonitorListener;
        if (null != onHttpMonitorListener) {
            pePlayer_SetParam(309978775, 1);
        } else {
            pePlayer_SetParam(309978775, 0);
        }
    }

    /**
     * Same pattern as the HTTP monitor setter, toggling parameter 490542999.
     */
    public void setPEPlayerSetSegMonitorListener(OnPEPlayerSegMonitorListener onSegMonitorListener) {
        this.onSegMonitorListener = onSegMonitorListener;
        if (null != onSegMonitorListener) {
            pePlayer_SetParam(490542999, 1);
        } else {
            pePlayer_SetParam(490542999, 0);
        }
    }

    /**
     * Same pattern again, toggling parameter 210098263.
     */
    public void setPEPlayerSetBWSwitchMonitorListener(OnPEPlayerBWSwitchMonitorListener onBWSwitchMonitorListener) {
        this.onBWSwitchMonitorListener = onBWSwitchMonitorListener;
        if (null != onBWSwitchMonitorListener) {
            pePlayer_SetParam(210098263, 1);
        } else {
            pePlayer_SetParam(210098263, 0);
        }
    }

    /**
     * Has no null check, so it requires an event listener stored by a successful pePlayer_Init;
     * with none it throws NullPointerException.
     */
    protected void pePlayerNotifyFunc(int eventType) {
        this.onEventListener.onPEPlayerEvent(eventType);
    }

    /**
     * The array's runtime type must be PESubtitle[] or a subtype; a plain Object[] throws
     * ClassCastException. The call is skipped when no subtitle listener is set.
     */
    protected void pePlayerSubtitleFunc(Object[] subTitle, int type) {
        if (null != this.onSubtitleListener) {
            this.onSubtitleListener.onPEPlayerSubtitle((PESubtitle[]) subTitle, type);
        }
    }

    /**
     * The argument must be a PEHttpDownInfo; the call is skipped when no listener is set.
     */
    protected void pePlayerHttpMonitorFunc(Object peHttpDownInfo) {
        if (null != this.onHttpMonitorListener) {
            this.onHttpMonitorListener.onPEPlayerHttpMonitor((PEHttpDownInfo)peHttpDownInfo);
        }
    }

    /**
     * The argument must be a PESegDownInfo; the call is skipped when no listener is set.
     */
    protected void pePlayerSegMonitorFunc(Object peSegDownInfo) {
        if (null != this.onSegMonitorListener) {
            this.onSegMonitorListener.onPEPlayerSegMonitor((PESegDownInfo)peSegDownInfo);
        }
    }

    /**
     * The argument must be a PEBWSwitchInfo; the call is skipped when no listener is set.
     */
    protected void pePlayerBWSwitchMonitorFunc(Object peBWSwitchInfo) {
        if (null != this.onBWSwitchMonitorListener) {
            this.onBWSwitchMonitorListener.onPEPlayerBWSwitchMonitor((PEBWSwitchInfo)peBWSwitchInfo);
        }
    }

    // The native engine (libHuaweiCloudPlayer) can't be had: these calls run on its stand-in,
    // PEPlayerNative.
    private static String getVersion() { return PEPlayerNative.getVersion(); }

    /**
     * Passes this instance along with the call; the returned value becomes playerJni.
     */
    private long initNative() { return PEPlayerNative.initNative(this); }

    private void releaseNative(long playerJni) { PEPlayerNative.releaseNative(playerJni); }

    private int startNative(long playerJni) { return PEPlayerNative.startNative(playerJni); }

    private int pauseNative(long playerJni) { return PEPlayerNative.pauseNative(playerJni); }

    private int playNative(long playerJni) { return PEPlayerNative.playNative(playerJni); }

    private int stopNative(long playerJni) { return PEPlayerNative.stopNative(playerJni); }

    private int selectNative(long playerJni, String strPath) { return PEPlayerNative.selectNative(playerJni, strPath); }

    private int setUrlNative(long playerJni, String strPath) { return PEPlayerNative.setUrlNative(playerJni, strPath); }

    private int seekToNative(long playerJni, int seekPos) { return PEPlayerNative.seekToNative(playerJni, seekPos); }

    private Object getDataClassNative(long playerJni, int ePEDataType) throws IllegalArgumentException { return PEPlayerNative.getDataClassNative(playerJni, ePEDataType); }

    private Object getLastErrorNative(long playerJni) throws IllegalArgumentException { return PEPlayerNative.getLastErrorNative(playerJni); }

    private int getStateNative(long playerJni) { return PEPlayerNative.getStateNative(playerJni); }

    private int setParamNative(long playerJni, int paramID, Object param) throws IllegalArgumentException { return PEPlayerNative.setParamNative(playerJni, paramID, param); }

    private Object getInfoClassNative(long playerJni, int infoID) throws IllegalArgumentException { return PEPlayerNative.getInfoClassNative(playerJni, infoID); }

    private int getInfoIntegerNative(long playerJni, int infoID) { return PEPlayerNative.getInfoIntegerNative(playerJni, infoID); }

    private long getInfoLongLongNative(long playerJni, int infoID) { return PEPlayerNative.getInfoLongLongNative(playerJni, infoID); }

    private double getInfoDoubleNative(long playerJni, int infoID) { return PEPlayerNative.getInfoDoubleNative(playerJni, infoID); }

    private String getInfoStringNative(long playerJni, int infoID) { return PEPlayerNative.getInfoStringNative(playerJni, infoID); }

    private Object[] getInfoStringArrayNative(long playerJni, int infoID) throws IllegalArgumentException { return PEPlayerNative.getInfoStringArrayNative(playerJni, infoID); }

    private int[] getInfoIntArrayNative(long playerJni, int infoID) { return PEPlayerNative.getInfoIntArrayNative(playerJni, infoID); }

    private int switchNative(long playerJni, int switchType, Object param) throws IllegalArgumentException { return PEPlayerNative.switchNative(playerJni, switchType, param); }

    private byte[] getTileRenderArrayNative(long playerJni, long mask) { return PEPlayerNative.getTileRenderArrayNative(playerJni, mask); }

    private long getTiletRenderMaskNative(long playerJni, long renderTime) { return PEPlayerNative.getTiletRenderMaskNative(playerJni, renderTime); }

    private int redrawFrameNative(long playerJni) { return PEPlayerNative.redrawFrameNative(playerJni); }

    private int playFrameByFrameNative(long playerJni, int usInterval) { return PEPlayerNative.playFrameByFrameNative(playerJni, usInterval); }

    private int stopPlayingFrameByFrameNative(long playerJni) { return PEPlayerNative.stopPlayingFrameByFrameNative(playerJni); }

    /**
     * The third argument is whatever the caller supplies: rotationSpeed from setRotationDirection
     * or viewpointtrackId from setCameraRotationTrack.
     */
    private int setRotationDirectionNative(long playerJni, int direction, int angleRotatedPerSecond) { return PEPlayerNative.setRotationDirectionNative(playerJni, direction, angleRotatedPerSecond); }

    private int stopRotatingNative(long playerJni) { return PEPlayerNative.stopRotatingNative(playerJni); }

    private int generateBulletTimeMp4Native(long playerJni, String bulletTimeFilePath) { return PEPlayerNative.generateBulletTimeMp4Native(playerJni, bulletTimeFilePath); }

    private int switchRotationBandwidthNative(long playerJni, int bandWidthType) { return PEPlayerNative.switchRotationBandwidthNative(playerJni, bandWidthType); }
}
