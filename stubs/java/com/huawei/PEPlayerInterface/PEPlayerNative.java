// Stand-in for the player engine in libHuaweiCloudPlayer.so (the vendor renderer, which no registry
// serves and which can't load on this build's JVM host): the native half of PEPlayer. It decodes
// and draws nothing. It goes through the engine's states and sends PEPlayer the events the player
// code waits for, from an engine thread as the native engine does: start opens the source for
// OPEN_TIME_MS, then reports preparing, prepared and buffering to 100 %, then buffering finished;
// play counts the position up in real time, pause and stop hold it, and a seek buffers again. The
// stream's length is not known (0).
// Own code, written from PEPlayer, PowerPlayer and their callers.
package com.huawei.PEPlayerInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

final class PEPlayerNative {
    /** Engine states as the player code reads them. */
    static final int STATE_IDLE = 0;
    static final int STATE_READY = 2;
    static final int STATE_BUFFERING = 3;
    static final int STATE_PLAYING = 4;
    static final int STATE_PAUSED = 5;
    static final int STATE_STOPPED = 7;

    /** Events sent to PEPlayer.pePlayerNotifyFunc. */
    static final int EVENT_PREPARING = 443610771;
    static final int EVENT_PREPARED = 443610766;
    static final int EVENT_BUFFERING_UPDATE = 205649550;
    static final int EVENT_BUFFER_FINISH = 205587672;

    /** Info ids the engine answers. */
    static final int INFO_BUFFERING_PERCENT = 209520269;
    static final int INFO_BUFFER_SIZE = 209520535;
    static final int INFO_PLAYING_TIME = 442120087;

    /** How long opening a source takes. */
    static final long OPEN_TIME_MS = 200;

    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Engine> engines = new ConcurrentHashMap<>();

    private PEPlayerNative() {
    }

    private static final class Engine {
        final PEPlayer player;
        final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
        volatile int state = STATE_IDLE;
        volatile int bufferPercent;
        String url;
        /** Position while not playing, and the base the play clock counts from. */
        long position;
        long playStartedAt;

        Engine(PEPlayer player) {
            this.player = player;
        }

        synchronized long position() {
            return state == STATE_PLAYING ? position + System.currentTimeMillis() - playStartedAt : position;
        }

        synchronized void hold(int newState) {
            position = position();
            state = newState;
        }

        /** Runs on the engine thread after delayMs. */
        void later(long delayMs, Runnable task) {
            thread.schedule(task, delayMs, TimeUnit.MILLISECONDS);
        }

        /** Buffers at the current position: 0 % then 100 %, then ready unless play came meanwhile. */
        void buffer() {
            state = STATE_BUFFERING;
            bufferPercent = 0;
            player.pePlayerNotifyFunc(EVENT_BUFFERING_UPDATE);
            bufferPercent = 100;
            player.pePlayerNotifyFunc(EVENT_BUFFERING_UPDATE);
            synchronized (this) {
                if (state == STATE_BUFFERING) {
                    state = STATE_READY;
                }
            }
            player.pePlayerNotifyFunc(EVENT_BUFFER_FINISH);
        }
    }

    private static Engine engine(long handle) {
        Engine engine = engines.get(handle);
        if (engine == null) {
            throw new IllegalArgumentException("no engine " + handle);
        }
        return engine;
    }

    static String getVersion() {
        return "PEPlayer stand-in";
    }

    static void nativeSetEventTraceListener(boolean isOpen) {
    }

    static long initNative(PEPlayer player) {
        long handle = nextHandle.getAndIncrement();
        engines.put(handle, new Engine(player));
        return handle;
    }

    static void releaseNative(long handle) {
        Engine engine = engines.remove(handle);
        if (engine != null) {
            engine.state = STATE_STOPPED;
            engine.thread.shutdown();
        }
    }

    static int setUrlNative(long handle, String url) {
        Engine engine = engine(handle);
        engine.url = url;
        engine.position = 0;
        return 0;
    }

    static int selectNative(long handle, String url) {
        return 0;
    }

    /** Opens the source: preparing, prepared, then buffering. */
    static int startNative(long handle) {
        Engine engine = engine(handle);
        if (engine.url == null) {
            return -1;
        }
        final Engine opening = engine;
        engine.state = STATE_BUFFERING;
        engine.later(OPEN_TIME_MS, new Runnable() {
            @Override
            public void run() {
                opening.player.pePlayerNotifyFunc(EVENT_PREPARING);
                opening.player.pePlayerNotifyFunc(EVENT_PREPARED);
                opening.buffer();
            }
        });
        return 0;
    }

    static int playNative(long handle) {
        Engine engine = engine(handle);
        synchronized (engine) {
            if (engine.state != STATE_PLAYING) {
                engine.playStartedAt = System.currentTimeMillis();
                engine.state = STATE_PLAYING;
            }
        }
        return 0;
    }

    static int pauseNative(long handle) {
        engine(handle).hold(STATE_PAUSED);
        return 0;
    }

    static int stopNative(long handle) {
        engine(handle).hold(STATE_STOPPED);
        return 0;
    }

    static int seekToNative(long handle, int seekPos) {
        final Engine engine = engine(handle);
        synchronized (engine) {
            engine.position = seekPos;
            engine.state = STATE_BUFFERING;
        }
        engine.later(0, new Runnable() {
            @Override
            public void run() {
                engine.buffer();
            }
        });
        return 0;
    }

    static int getStateNative(long handle) {
        return engine(handle).state;
    }

    /** Settings are taken; with nothing to decode or draw they have no effect. */
    static int setParamNative(long handle, int paramID, Object param) {
        engine(handle);
        return 0;
    }

    static Object getLastErrorNative(long handle) {
        return null;
    }

    static Object getDataClassNative(long handle, int dataType) {
        return null;
    }

    static int getInfoIntegerNative(long handle, int infoID) {
        Engine engine = engine(handle);
        switch (infoID) {
            case INFO_BUFFERING_PERCENT:
                return engine.bufferPercent;
            case INFO_BUFFER_SIZE:
                return engine.bufferPercent == 100 ? 1 : 0;
            default:
                return 0;
        }
    }

    static long getInfoLongLongNative(long handle, int infoID) {
        return infoID == INFO_PLAYING_TIME ? engine(handle).position() : 0;
    }

    static double getInfoDoubleNative(long handle, int infoID) {
        return 0;
    }

    static String getInfoStringNative(long handle, int infoID) {
        return null;
    }

    static Object[] getInfoStringArrayNative(long handle, int infoID) {
        return null;
    }

    static int[] getInfoIntArrayNative(long handle, int infoID) {
        return null;
    }

    static Object getInfoClassNative(long handle, int infoID) {
        return null;
    }

    static int switchNative(long handle, int switchType, Object param) {
        return 0;
    }

    static byte[] getTileRenderArrayNative(long handle, long mask) {
        return null;
    }

    static long getTiletRenderMaskNative(long handle, long renderTime) {
        return 0;
    }

    static int redrawFrameNative(long handle) {
        return 0;
    }

    static int playFrameByFrameNative(long handle, int usInterval) {
        return 0;
    }

    static int stopPlayingFrameByFrameNative(long handle) {
        return 0;
    }

    static int setRotationDirectionNative(long handle, int direction, int angleRotatedPerSecond) {
        return 0;
    }

    static int stopRotatingNative(long handle) {
        return 0;
    }

    static int generateBulletTimeMp4Native(long handle, String bulletTimeFilePath) {
        return 0;
    }

    static int switchRotationBandwidthNative(long handle, int bandWidthType) {
        return 0;
    }
}
