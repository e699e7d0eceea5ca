/*
 * Wraps a native playback engine (PEPlayer) and a download proxy controller (PlayerProxy) behind
 * the PlayerLogic framework, covering content types 0 to 4 over HLS, DASH and HSS streams. Public
 * calls such as setDataSource, prepare, start, seekTo, suspend, resume, stop and release read and
 * update a shared PlayerState and a TimeShiftTimer stream source, then drive the engine through
 * numeric parameter keys. Engine events arrive through onPEPlayerEvent, which reposts them as
 * message 13, and handlePeEvent maps each event code to a buffer, error, preparation or metadata
 * handler. Every applied property is stored in PlayerState, so restartPlayer and
 * restartPlayerFromPosition can replay a fixed list of them after reopening the engine. The buffer
 * percentage and the seek-pending and black-out flags decide when playback actually starts and
 * which properties may be set.
 */
package com.huawei.playerinterface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.huawei.PEPlayerInterface.PEAspectRatio;
import com.huawei.PEPlayerInterface.PEBWSwitchInfo;
import com.huawei.PEPlayerInterface.PECCMulLangs;
import com.huawei.PEPlayerInterface.PECdnInfo;
import com.huawei.PEPlayerInterface.PEDataType;
import com.huawei.PEPlayerInterface.PEDisplay;
import com.huawei.PEPlayerInterface.PEError;
import com.huawei.PEPlayerInterface.PEFontStyle;
import com.huawei.PEPlayerInterface.PEHttpDownInfo;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEPlayerListener;
import com.huawei.PEPlayerInterface.PERotation;
import com.huawei.PEPlayerInterface.PESegDownInfo;
import com.huawei.PEPlayerInterface.PESubtitle;
import com.huawei.PEPlayerInterface.PEVideoFrame;
import com.huawei.PEPlayerInterface.PEVideoInfo;
import com.huawei.player.dmpbase.DmpBase;
import com.huawei.player.dmpbase.Logger;
import com.huawei.player.dmpbase.TraceLogger;
import com.huawei.playerinterface.drm.DrmInfo;
import com.huawei.playerinterface.PlayerConstants.ContentParam;
import com.huawei.playerinterface.PlayerConstants.PlayerAttr;
import com.huawei.playerinterface.PlayerState;
import com.huawei.playerinterface.worker.WorkerHolder;
import com.huawei.vr.RotateInfo;
import com.huawei.vr.VRInterface;
import common.util.text.TextCodec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PEPlayerListener to receive engine events, subtitles and monitor reports, and
 * TimeShiftTimer.PositionSource, because the constructor passes this player to its TimeShiftTimer.
 * Most public entry points first call isRunningFor and return early when it fails. Content type 1
 * is treated as live (see isLiveContent), type 2 is the one with TSTV mode, and types 0, 3 and 4
 * share the on-demand paths that the logs call VOD/AD.
 */
public class PowerPlayer
        extends PlayerLogic
        implements PEPlayerListener, TimeShiftTimer.PositionSource {
    /**
     * DRM settings stored by the DRM property. applyPlayerParams sends them to the engine again
     * after each restart, and clearPlaybackState and release drop them.
     */
    private DrmInfo drmInfo = null;

    /**
     * Set by the engine's buffer-finish event. It is cleared before a seek, a designated bitrate
     * switch or an audio switch. While it is set, onBufferUpdate treats the buffer as full and the
     * start methods stop waiting for 100 percent.
     */
    protected boolean bufferFinished = false;

    /**
     * Receives the VIDEO_TYPE level. clearPlaybackState stops it and puts a new instance in its
     * place, so a reference kept across a stop points at the stopped holder.
     */
    WorkerHolder workerHolder = new WorkerHolder();

    /**
     * Native engine, created in initPlayer. In the code shown only release sets it to null, and
     * onPEPlayerEvent drops events once it is null.
     */
    protected PEPlayer pePlayer = null;

    /**
     * Keeps prepare from running twice. prepare, stop and clearPlaybackState write it under the
     * instance lock, and stop clears it so that a new prepare can follow.
     */
    private boolean hasPrepared = false;

    // subtitle name -> 1 for webvtt, 2 for smpte
    private Map<String, Integer> subtitleIndexMap = new LinkedHashMap<>();

    /**
     * Last percentage computed by onBufferUpdate. The three start entry points return early while
     * it is below 100, unless bufferFinished is set or the engine is in state 5.
     */
    protected int bufferPercent = 0;

    /**
     * Properties replayed by applyStoredProperties when the engine reports prepared. Each restart
     * resets the list to hold only SWITCH_SUBTITLES_TRACK, so the subtitle choice is applied again
     * on the reopened engine.
     */
    private List<ContentParam> pendingProperties = new ArrayList<>();

    /**
     * Surface wrapping the VR renderer's texture. It is only set while playerStatus has a VR
     * surface type above -1, and it is destroyed before a new one is made and when playback stops.
     */
    private Surface vrSurface = null;

    /**
     * Counts onPeriodicCheck calls. The post-increment test fires when the counter reaches 10, so
     * refreshDuration runs on the 11th call and then the count starts over at 0.
     */
    private int progressCounter = 0;

    /**
     * Value from setAdvanceTime. For content type 2, restartPlayer uses it as the base
     * ADVANCE_TIME, and in TSTV mode it adds offsets to it.
     */
    private int advanceTime = 0;

    /**
     * Set when suspend paused released non-live content instead of suspending it. resume then
     * calls start once and clears the flag.
     */
    private boolean suspendedByPause = false;

    /**
     * Black-out state toggled by setBlackOut. While it is true, setProperty rejects every key
     * except SET_BLACK_SWITCH and returns 803.
     */
    private boolean blackOut = false;

    /**
     * First duration that getDuration reads after prepare resets this to zero. Later readings of
     * zero or less return this value instead, provided it is positive.
     */
    private int vodDuration = 0;

    /**
     * Set when a seek is issued. The next buffer finish, or the next update that reaches 100
     * percent, clears it and sends message 4, so one completion report goes out per seek.
     */
    private boolean seekPending = false;

    /**
     * Last positive program date seen by getPlayProgramTime. It is returned when the engine has
     * none, and starts at 0.
     */
    private long lastProgramTime = 0L;

    /**
     * Speed last sent through SET_PLAY_SPEED or SET_MULTIPLAYER_SYNC_PLAYSPEED. Both keys compare
     * against it and skip an equal value with result 0, so the starting 1.0 is never sent to the
     * engine explicitly.
     */
    private double playSpeed = 1.0D;

    /**
     * Running count of quality changes from setFovQuality, sent with each trace event. Nothing in
     * this class resets it, so it spans sessions.
     */
    private long fovChangeCount = 0L;

    /**
     * Makes stop and release send the end-of-session trace events only once per prepare. prepare
     * clears it.
     */
    private boolean traceEnded = false;

    /**
     * Last percentage sent as message 3. A value of -1 means nothing has been sent since the last
     * playback start, seek or error stop; repeated percentages are dropped by comparing against
     * it.
     */
    private int lastBufferPercent = -1;

    /**
     * Uptime when buffering was first seen in engine state 3, or -1 while no buffering interval is
     * open.
     */
    private long bufferStartTime = -1L;

    /**
     * Length of the last completed buffering interval in uptime units. In TSTV mode restartPlayer
     * adds it to the advance time so the reopen accounts for the time spent buffering.
     */
    private long bufferDuration = 0L;

    /**
     * Last value given to setFovQuality. clearPlaybackState puts it back to -1, so any value other
     * than -1 counts as a change in the next session.
     */
    int fovQuality = -1;

    /**
     * Media type read when the engine reports prepared; 0 when the engine returns none.
     */
    private int mediaType = 0;

    /**
     * Segment length read at the prepared event, or 1 when the engine returns none. The seek,
     * start and restart code subtracts it from the media duration so targets stay at least one
     * segment from the end of the window.
     */
    private int mediaSegmentDuration = 0;

    /**
     * The logic thread starts before the engine exists. The stream source, context and
     * living-delay setup happen only when initPlayer succeeds; on failure streamSource stays unset
     * and only an error is logged here.
     */
    public PowerPlayer(Context context) {
        super();
        TraceLogger.info("HAPlayer_PowerPlayer",
                "InstanceId:" + this.instanceId +
                        " Startup_KPI PowerPlayer init");
        startLogicThread();
        // initPlayer returns 1 on success, -1 when the engine fails to initialise and -2 when the
        // proxy does. Both failure paths have already scheduled a message 100 error.
        if (initPlayer() > 0) {
            // The timer receives the current content type and this player as its position source.
            // It is created only here, while clearPlaybackState sets it to null.
            this.streamSource = new TimeShiftTimer(this.playerStatus.getContentType(),
                    this);
            setContext(context);
            this.tstvController.shortenLivingDelay(0);
        } else {
            TraceLogger.error("HAPlayer_PowerPlayer", "powerplayer construct fail!!!");
        }
    }

    /**
     * DASH seek for content type 2. A stamp below 100 is raised to 100; otherwise seekTime is
     * used, capped at the duration minus one segment. Example: duration 3600000, segment 2000 and
     * seekTime 4000000 give 3598000, which enters TSTV mode with timer relative time 3598000 and
     * play position 2000.
     */
    private void seekWithTstvMode(int seekStamp, int seekTime) {
        TraceLogger.verbose("HAPlayer_PowerPlayer",
                "InstanceId:" + this.instanceId + " seekStamp:" +
                        seekStamp);
        // Only a result of exactly 100 while already in TSTV mode takes the exit branch below. If
        // duration minus one segment is under 100, the cap wins and the seek stays in TSTV mode.
        int target = seekStamp < 100 ? 100 : seekTime;
        updateBufferPercent();
        int seekPosition = Math.min(target, this.playerStatus.getMediaDuration() - getMediaSegmentDuration());
        TraceLogger.verbose("HAPlayer_PowerPlayer",
                "seekToTime: " + seekPosition + " isInTstvMode: " +
                        this.playerStatus.isInTstvMode());
        // Leaving TSTV mode resets the timer and the history point, then reopens the engine at the
        // live stream.
        if ((this.playerStatus.isInTstvMode()) && (seekPosition == 100)) {
            TraceLogger.verbose("HAPlayer_PowerPlayer",
                    "InstanceId:" + this.instanceId +
                            " exit tstv mode");
            this.playerStatus.setInTstvMode(false);
            this.streamSource.reset();
            this.playerStatus.setHistoryPlayPoint(-1);
            restartPlayer();
        } else {
            TraceLogger.verbose("HAPlayer_PowerPlayer",
                    "InstanceId:" + this.instanceId + " enter tstv mode");
            // TSTV mode and the relative time are set before restartPlayer because restartPlayer
            // reads both to compute the advance time. The timer is held only after the reopen.
            this.playerStatus.setInTstvMode(true);
            this.streamSource.setRelativeTime(seekPosition);
            restartPlayer();
            this.streamSource.hold();
            PlayerState state = this.playerStatus;
            // Stores the play position as the duration minus the relative time, e.g. 3600000 −
            // 3598000 = 2000.
            state.setPlayPosition((long) (state.getMediaDuration() - seekPosition));
        }
    }

    private boolean checkUrl(String url) {
        boolean empty = TextUtils.isEmpty(url);
        boolean valid = false;
        if ((!empty) && (url.length() <= 4095)) {
            String trimmed = url.trim();
            if ((trimmed.startsWith("offline://"))
                    || (trimmed.startsWith("file://"))
                    || (trimmed.startsWith("https://"))
                    || (trimmed.startsWith("http://"))
                    || (trimmed.startsWith("rtmp://"))) {
                return true;
            }
            super.setLastError(30001002L);
            return false;
        }
        super.setLastError(30001001L);

        return valid;
    }

    /**
     * Turns the output-control JSON into a code for handleOutputControl: 0 lets playback go on, 1
     * is the case the log calls drop bitrate, 3 is a play error and 4 a rooted device. A rooted
     * device wins first, then hdcp_enabled false, then no router output, then cit_digital_enabled,
     * then best_effort_enabled; anything left gives 3. An empty string gives 0 and an empty object
     * gives 3.
     */
    private int getOutputControl(String controlJson)
            throws JSONException {
        TraceLogger.verbose("HAPlayer_PowerPlayer",
                "outputCtrl jsonVMX:" + controlJson);
        if (TextUtils.isEmpty(controlJson)) {
            return 0;
        }
        JSONObject controlObject = new JSONObject(controlJson);
        if (controlObject.length() > 0) {
            // Each flag passes through String.valueOf and Boolean.valueOf, so JSON true and the
            // string "true" in any case count as true, and anything else as false. A missing key
            // makes get throw a JSONException, which handleOutputControl catches.
            boolean hdcpEnabled = Boolean.valueOf(String.valueOf(controlObject.get("hdcp_enabled")))
                    .booleanValue();
            boolean bestEffortEnabled = Boolean.valueOf(String.valueOf(controlObject.get("best_effort_enabled")))
                    .booleanValue();
            boolean citDigitalEnabled = Boolean.valueOf(String.valueOf(controlObject.get("cit_digital_enabled")))
                    .booleanValue();
            // Being rooted is checked before hdcp_enabled, so a rooted device gets code 4 even
            // when HDCP is off.
            if (DmpBase.isRooted()) {
                TraceLogger.info("HAPlayer_PowerPlayer", "outputCtrl device is rooted");
                return 4;
            }
            if (!hdcpEnabled) {
                return 0;
            }
            // generateInstanceId runs only when hdcp_enabled is true, just before the router
            // check.
            super.generateInstanceId();
            // On API 17 and above, an HDCP-required stream is allowed when hasRouterOutput returns
            // false. Below API 17 the router check is skipped and the remaining flags decide.
            if ((Build.VERSION.SDK_INT >= 17) &&
                    (!super.hasRouterOutput())) {
                return 0;
            }
            if (citDigitalEnabled) {
                TraceLogger.info("HAPlayer_PowerPlayer", "outputCtrl drop bitrate");
                return 1;
            }
            if (bestEffortEnabled) {
                return 0;
            }
        }
        TraceLogger.info("HAPlayer_PowerPlayer", "outputCtrl PLAY ERROR");
        return 3;
    }

    /**
     * Wraps the buffer parameter in a JSON object under the live key for content types 1 and 2,
     * and under the VOD key for every other type, then hands it to DmpBase.setAlgPara. The value
     * is inserted as a string, e.g. "3000" becomes "INITIIAL_BUFFER_VOD":"3000".
     */
    private void setInitialBufferPara(String bufferPara) {
        int contentType = this.playerStatus.getContentType();
        String algPara;
        if ((contentType == 1) || (contentType == 2)) {
            algPara = "{\"INITIIAL_BUFFER_START_UP_PARA\": { \"INITIIAL_BUFFER_LIVE_TV\":\"" + bufferPara + "\"}}";
        } else {
            algPara = "{\"INITIIAL_BUFFER_START_UP_PARA\": { \"INITIIAL_BUFFER_VOD\":\"" + bufferPara + "\"}}";
        }
        if (algPara.length() > 0) {
            TraceLogger.info("HAPlayer_PowerPlayer", "setAlgPara:" + algPara);
            DmpBase.setAlgPara(algPara);
        }
    }

    /**
     * An empty or null name turns subtitles off by switching the webvtt track to "" and setting
     * parameter 492677017 to 0. Otherwise the type map is rebuilt from the engine and the track is
     * switched by type. A name that is not in the map changes nothing, including the stored text
     * language.
     */
    private void switchSubtitle(String subtitle) {
        if (TextUtils.isEmpty(subtitle)) {
            this.pePlayer.pePlayer_Switch(494716828, "");
            this.pePlayer.pePlayer_SetParam(492677017, Integer.valueOf(0));
            return;
        }
        // Called to rebuild subtitleIndexMap; the returned array is not used here.
        getSubtitleTracks();
        if (this.subtitleIndexMap.containsKey(subtitle)) {
            Integer subtitleType = this.subtitleIndexMap.get(subtitle);
            // The webvtt path switches the track by name and sets 492677017 to 0.
            if (subtitleType.intValue() == 1) {
                TraceLogger.verbose("HAPlayer_PowerPlayer",
                        "InstanceId:" + this.instanceId + " switch to webvtt:" +
                                subtitle);
                this.pePlayer.pePlayer_Switch(494716828, subtitle);
                this.pePlayer.pePlayer_SetParam(492677017, Integer.valueOf(0));
            } else if (subtitleType.intValue() == 2) {
                TraceLogger.verbose("HAPlayer_PowerPlayer",
                        "InstanceId:" + this.instanceId +
                                " switch to smpte:" + subtitle);
                this.pePlayer.pePlayer_SetParam(492677017, Integer.valueOf(1));
                this.pePlayer.pePlayer_SetParam(492677014, subtitle);
                this.pePlayer.pePlayer_Switch(494716828, "");
            }
            // The text language is recorded only after a known track has been switched, and
            // applyPlayerParams resends it on restart.
            this.playerStatus.setTextLanguage(subtitle);
        }
    }

    /**
     * Starts playback for startPlaybackDash once buffering allows. Content types 0, 1, 3 and 4 go
     * straight to startPePlayer, and other unknown types do nothing. Content type 2 restarts the
     * timer when media is playing and then chooses among entering TSTV mode, clamping through
     * seekToTime, or playing.
     */
    private void startPlayback() {
        int contentType = this.playerStatus.getContentType();
        if (contentType != 0) {
            if (contentType == 1) {
                startPePlayer();
            } else if (contentType == 2) {
                // The timer resumes before its relative time is read, so the value below includes
                // time since the last hold.
                if (this.playerStatus.isMediaPlaying()) {
                    this.streamSource.go(this.streamType);
                }
                int relativeTime = this.streamSource.getRelativeTime();
                // Outside TSTV mode the first play enters TSTV mode and reopens at the timer's
                // relative time, storing the position as duration minus that time.
                if (!this.playerStatus.isInTstvMode()) {
                    TraceLogger.verbose("HAPlayer_PowerPlayer",
                            "InstanceId:" + this.instanceId +
                                    " enter tstv mode");
                    this.playerStatus.setInTstvMode(true);
                    restartPlayer();
                    this.streamSource.hold();
                    PlayerState state = this.playerStatus;
                    state.setPlayPosition((long) (state.getMediaDuration() - relativeTime));
                } else if (relativeTime < 0) {
                    seekToTime(0);
                } else if (relativeTime > this.playerStatus.getMediaDuration() - getMediaSegmentDuration()) {
                    seekToTime(this.playerStatus.getMediaDuration() - getMediaSegmentDuration());
                } else {
                    startPePlayer();
                }
            } else if ((contentType == 3) || (contentType == 4)) {
                TraceLogger.verbose("HAPlayer_PowerPlayer",
                        "InstanceId:" + this.instanceId +
                                "  start():playerstate is PEState.PE_STATE_PAUSE,call -> startPEPlayer;");
                startPePlayer();
            }
        } else {
            TraceLogger.verbose("HAPlayer_PowerPlayer",
                    "InstanceId:" + this.instanceId +
                            "  start():playerstate is PEState.PE_STATE_PAUSE,call -> startPEPlayer;");
            startPePlayer();
        }
    }

    /**
     * Counterpart of startPlayback for the HLS start path. Content type 2 resumes the proxy and
     * plays only when streamType is HLS; for other stream types it only restarts the timer.
     * Content types 0, 1, 3 and 4 play directly.
     */
    private void startPlaybackOnStart() {
        int contentType = this.playerStatus.getContentType();
        if (contentType != 0) {
            if (contentType == 1) {
                TraceLogger.verbose("HAPlayer_PowerPlayer",
                        "InstanceId:" + this.instanceId + "  start():1");
                startPePlayer();
            } else if (contentType == 2) {
                if (this.playerStatus.isMediaPlaying()) {
                    this.streamSource.go(this.streamType);
                }
                // If the timer has run past the media duration, seekTo(0, 1) is used instead of
                // resuming. That goes through the public seek path, which marks media as playing
                // and resets lastBufferPercent.
                if (this.streamType == StreamType.HLS) {
                    if (this.streamSource.getRelativeTime() > this.playerStatus.getMediaDuration()) {
                        seekTo(0, 1);
                    } else {
                        this.tstvController.resume();
                        startPePlayer();
                    }
                }
            } else if ((contentType == 3) || (contentType == 4)) {
                TraceLogger.verbose("HAPlayer_PowerPlayer",
                        "InstanceId:" + this.instanceId +
                                "  start():playerstate is PEState.PE_STATE_PAUSE,call ->startPEPlayer;");
                startPePlayer();
            }
        } else {
            TraceLogger.verbose("HAPlayer_PowerPlayer",
                    "InstanceId:" + this.instanceId +
                            "  start():playerstate is PEState.PE_STATE_PAUSE,call ->startPEPlayer;");
            startPePlayer();
        }
    }

    /**
     * Returns per-session fields to their starting values and puts a new PlayerState in place of
     * playerStatus that keeps only the default decode type, so URL, content type, languages and
     * stored properties are dropped. A decoder fallback to decode type 0 is undone here. It never
     * calls the engine; stop and release handle the engine themselves. vodDuration, seekPending,
     * lastBufferPercent and playSpeed are not touched here.
     */
    private void clearPlaybackState() {
        this.fovQuality = -1;
        this.drmInfo = null;
        this.bufferFinished = false;
        // Written under the instance lock that prepare holds while it tests the flag.
        synchronized (this) {
            this.hasPrepared = false;
        }
        this.bufferPercent = 0;
        if (this.subtitleIndexMap != null) {
            this.subtitleIndexMap.clear();
        }
        if (this.pendingProperties != null) {
            this.pendingProperties.clear();
        }
        this.progressCounter = 0;
        this.blackOut = false;
        // The timer is stopped and set to null. Only the constructor creates a timer, so later
        // code that uses streamSource needs a new player instance.
        if (this.streamSource != null) {
            this.streamSource.stop();
            this.streamSource = null;
        }
        // The VR renderer is torn down only while a VR surface type is still configured in the old
        // state, before that state is replaced.
        if ((this.vrSurface != null) && (this.playerStatus.getVrSurfaceType() > -1)) {
            TraceLogger.verbose("HAPlayer_PowerPlayer",
                    "InstanceId:" + this.instanceId + " VRInterface.destroy");
            VRInterface.destroy();
            this.vrSurface = null;
        }
        if (this.workerHolder != null) {
            this.workerHolder.stop();
        }
        // Both decode types of the new state take the old default, so a type switched at runtime
        // does not carry over into the next session.
        PlayerState newState = new PlayerState();
        newState.setDecodeType(this.playerStatus.getDefaultDecodeType());
        newState.setDefaultDecodeType(this.playerStatus.getDefaultDecodeType());
        this.playerStatus = newState;
        this.workerHolder = new WorkerHolder();
        // Stops trace reporting for the session; the reporter object itself stays in place.
        this.traceReporter.stop();
    }

    /**
     * Prefers the engine's current webvtt subtitle and falls back to the smpte one only when the
     * webvtt value is null or empty. It can return null when the engine has neither.
     */
    private String getCurrentSubtitle() {
        String subtitle = (String) this.pePlayer.pePlayer_GetInfo(442120030);
        if (!TextUtils.isEmpty(subtitle)) {
            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getCurrentSubtitle webvttSubtitle:" + subtitle);
        } else {
            subtitle = (String) this.pePlayer.pePlayer_GetInfo(292910733);
            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getCurrentSubtitle smpteSubtitle:" + subtitle);
        }
        return subtitle;
    }

    /**
     * Rebuilds subtitleIndexMap from the engine's webvtt and smpte lists and returns the names in
     * insertion order, webvtt first. A name present in both lists keeps type 1, so switchSubtitle
     * treats it as webvtt. Example: webvtt [en, fr] and smpte [fr, de] give [en, fr, de] with
     * types 1, 1, 2. Null lists are skipped, and when both are null the result is an empty array.
     */
    private String[] getSubtitleTracks() {
        String[] webvttTracks = (String[]) this.pePlayer.pePlayer_GetInfo(494716318);
        String[] smpteTracks = (String[]) this.pePlayer.pePlayer_GetInfo(292910742);
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " webvttArray:" + TextCodec.format(webvttTracks));
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " smpteArray:" + TextCodec.format(smpteTracks));
        // The map is cleared first, so tracks that the engine no longer lists disappear from the
        // map.
        this.subtitleIndexMap.clear();
        if (webvttTracks != null) {
            for (int i = 0; i < webvttTracks.length; i++) {
                if (!this.subtitleIndexMap.containsKey(webvttTracks[i])) {
                    this.subtitleIndexMap.put(webvttTracks[i], 1);
                }
            }
        }
        if (smpteTracks != null) {
            for (int i = 0; i < smpteTracks.length; i++) {
                if (!this.subtitleIndexMap.containsKey(smpteTracks[i])) {
                    this.subtitleIndexMap.put(smpteTracks[i], 2);
                }
            }
        }
        return this.subtitleIndexMap.keySet().toArray(new String[this.subtitleIndexMap.size()]);
    }

    /**
     * Creates the engine and the proxy controller, registers this player as the engine's
     * bandwidth-switch and segment monitor listener, and links the two by passing the proxy's
     * session handle to the engine. A failure schedules message 100 with arguments 116 and 1 for
     * the engine or 116 and 2 for the proxy, with period 50, and returns -1 or -2.
     */
    private int initPlayer() {
        this.pePlayer = new PEPlayer();
        this.tstvController = new PlayerProxy();
        TraceLogger.info("HAPlayer_PowerPlayer",
                "InstanceId:" + this.instanceId +
                        " Startup_KPI pePlayer_Init ");
        if (this.pePlayer.pePlayer_Init(this, this) < 0) {
            sendMessageAtPeriod(100, 116, 1, null, 50);

            return -1;
        }
        // Listeners are registered only after a successful init, so a failed engine is left
        // without monitor callbacks.
        this.pePlayer.setPEPlayerSetBWSwitchMonitorListener(this);
        this.pePlayer.setPEPlayerSetSegMonitorListener(this);
        TraceLogger.info("HAPlayer_PowerPlayer",
                "InstanceId:" + this.instanceId +
                        " Startup_KPI initProxy ");
        if (!this.tstvController.init(this)) {
            sendMessageAtPeriod(100, 116, 2, null, 50);

            return -2;
        }
        // The engine has to have the proxy's session handle; both restart methods send it again
        // before each reopen.
        this.pePlayer.pePlayer_SetParam(258582178,
                Long.valueOf(this.tstvController.getSessionHandle()));
        // The shared static session id is given to the proxy here; prepare gives it to the engine.
        this.tstvController.setSessionId(PlayerLogic.sessionId);
        return 1;
    }

    /**
     * HSS seek for content type 2. The timer stores duration minus seekTime and is held. The
     * engine target adds the gap between the engine's own duration and the window duration, minus
     * 1. Example: engine duration 7200000, window 3600000 and seekTime 1000000 give an engine seek
     * to 4599999.
     */
    private void seekHssTo(int seekTime) {
        int duration = ((Integer) this.pePlayer.pePlayer_GetInfo(243122910)).intValue();
        this.streamSource.setRelativeTime(this.playerStatus.getMediaDuration() - seekTime);
        this.streamSource.hold();
        // Shifts a window-relative time onto the engine's timeline, whose duration can exceed the
        // window length.
        int seekPosition = seekTime + (duration - this.playerStatus.getMediaDuration() - 1);
        this.seekPending = true;
        updateBufferPercent();
        this.pePlayer.pePlayer_SeekTo(seekPosition);
    }

    /**
     * True for content type 1, and for type 2 while not in TSTV mode. suspend and resume use it to
     * decide whether released content is paused and started instead of suspended and resumed.
     */
    private boolean isLiveContent() {
        int contentType = this.playerStatus.getContentType();
        if (contentType == 1) {
            return true;
        }
        return (contentType == 2) && (!this.playerStatus.isInTstvMode());
    }

    /**
     * Default seek for content type 2 (HLS and any stream type that is neither DASH nor HSS).
     * seekTime is clamped to the media duration and stored in the timer as duration minus
     * seekTime. The proxy then seeks by the timer's TS time and the engine is told to seek to 0.
     * Example: duration 3600000 and seekTime 5000000 give relative time 0.
     */
    private void seekVodTo(int seekTime) {
        if (seekTime > this.playerStatus.getMediaDuration()) {
            seekTime = this.playerStatus.getMediaDuration();
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer",
                "InstanceId:" + this.instanceId +
                        " seekToTime: playPara.getMediaDuration: " +
                        this.playerStatus.getMediaDuration() + ",seekTime:" + seekTime);

        // The timer is held after the new relative time is set. It restarts below only when media
        // is playing, so a seek while paused leaves it stopped.
        this.streamSource.setRelativeTime(this.playerStatus.getMediaDuration() - seekTime);
        this.streamSource.hold();
        this.seekPending = true;
        if (this.playerStatus.isMediaPlaying()) {
            this.streamSource.go(this.streamType);
        }
        TraceLogger.info("HAPlayer_PowerPlayer",
                "InstanceId:" + this.instanceId +
                        " set pe play seek time:" +
                        this.streamSource.getRelativeTime());

        // The target is carried by seekOnPdt to the proxy; the engine seek to 0 follows and uses
        // no position of its own.
        this.tstvController.seekOnPdt(this.streamSource.getTsTime());
        this.pePlayer.pePlayer_SeekTo(0);
    }

    /**
     * Handles the engine's buffer-finish event. It always sets bufferFinished. Then, unless the
     * engine is in state 4 or 5, it reports 100 percent (from state 3 only), completes a pending
     * seek with message 4, and starts playback when media is flagged playing.
     */
    private void onBufferFinish() {
        this.bufferFinished = true;
        int state = this.pePlayer.pePlayer_GetState();
        TraceLogger.info("HAPlayer_PowerPlayer",
                "InstanceId:" + this.instanceId +
                        " PE_EVENT_BUFFER_FINISH statuts:" + state);
        // In states 4 and 5 only the flag is set, and the start methods pick it up later.
        if ((state != 4) && (state != 5)) {
            if (state == 3) {
                sendMessage(3, 100, 0, null);
            }
            // The seek flag is cleared before message 4 is sent, so the completion goes out once
            // even if a buffer update follows.
            if (this.seekPending) {
                this.seekPending = false;
                sendMessage(4, 0, 0, null);
            }
            if (this.playerStatus.isMediaPlaying()) {
                startPePlayer();
            }
        }
    }

    /**
     * Common seek path behind seekTo and the start helpers. Content type 1 cannot seek and returns
     * at once. Stamps above 2 are lowered by 1. Types 0, 3 and 4 refresh the duration from the
     * engine and cap the target at duration minus 1000. Type 2 dispatches to the DASH, HSS or
     * default helper by stream type. Other content types reach prepareSeek and stop there.
     */
    private void seekToTime(int timeStamp) {
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " seekToTime" + "  timeStamp = " + timeStamp);

        int contentType = this.playerStatus.getContentType();
        if (contentType == 1) {
            TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " TV" + "  player not support seek");
            return;
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " #&#" + "seekToTime");
        // handleErrorEvent(1102, 0) runs before each accepted seek. The same call comes before
        // hardware-decode resumes, hardware suspends and designated bitrate switches.
        handleErrorEvent(1102, 0);
        this.bufferFinished = false;
        int seekTime;
        // Stamps 0, 1 and 2 are kept as they are; larger stamps drop by one, e.g. 5000 becomes
        // 4999.
        if (timeStamp > 2) {
            seekTime = timeStamp - 1;
        } else {
            seekTime = timeStamp;
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " seekToTime contentType: " + this.playerStatus.getContentType());
        prepareSeek(this);
        // The on-demand path reads the duration fresh from the engine because the stored one may
        // still be unset right after prepare.
        if ((contentType == 0) || (contentType == 3) || (contentType == 4)) {
            Integer duration = (Integer) this.pePlayer.pePlayer_GetInfo(243122910);
            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " PE_CONFIG_GET_DURATION: " + duration);
            this.playerStatus.setMediaDuration(duration.intValue());
            // The cap is tested against the raw stamp. Example: duration 60000 and stamp 59500
            // exceed 59000, so the seek goes to 59000; stamp 30000 seeks to 29999.
            if (timeStamp > this.playerStatus.getMediaDuration() - 1000) {
                seekTime = this.playerStatus.getMediaDuration() - 1000;
            }
            this.seekPending = true;
            updateBufferPercent();
            // The play position is stored right away, so getPosition2 can return it while the
            // engine is not in state 4.
            this.pePlayer.pePlayer_SeekTo(seekTime);
            this.playerStatus.setPlayPosition((long) seekTime);
        } else if (contentType == 2) {
            this.seekPending = true;
            switch (this.streamType) {
                case DASH:
                    // DASH also receives the unmodified stamp, since seekWithTstvMode tests it
                    // against 100.
                    seekWithTstvMode(timeStamp, seekTime);
                    break;
                case HSS:
                    seekHssTo(seekTime);
                    break;
                default:
                    seekVodTo(seekTime);
                    break;
            }
        }
    }

    /**
     * Handles an engine buffer update. It opens a buffering interval when state 3 is first seen,
     * ignores updates in states 4 and 9, aligns the timer with the engine's program date, and
     * computes a percentage. Changes are reported as message 3 in states 2 and 3. Reaching 100
     * percent closes the interval, completes a pending seek and starts playback if media is
     * playing and not suspended.
     */
    private void onBufferUpdate() {
        int state = this.pePlayer.pePlayer_GetState();
        int bufferSize = ((Integer) this.pePlayer.pePlayer_GetInfo(209520535)).intValue();
        // Negative sizes are raised to 0; the size is only logged.
        if (bufferSize < 0) {
            bufferSize = 0;
        }
        // Only the first state-3 update opens an interval. Later ones keep the start time until
        // reaching 100 percent closes it.
        if ((this.bufferStartTime == -1L) && (state == 3)) {
            this.bufferStartTime = DmpBase.getUpTime();
            TraceLogger.verbose("HAPlayer_PowerPlayer", "onPeBufferUpdate last_notify_player_buffer_start_time = " + this.bufferStartTime);
        }

        TraceLogger.info("HAPlayer_PowerPlayer",
                "InstanceId:" + this.instanceId +
                        " pe currentBufferSize is :" + bufferSize + "  playState:" + state);

        // States 4 and 9 return before the timer, percentage or seek flag are touched.
        if ((state == 4) || (state == 9)) {
            TraceLogger.info("HAPlayer_PowerPlayer",
                    "InstanceId:" + this.instanceId +
                            " pe event buffer return playState is :" + state);

            return;
        }
        // Only a positive program date moves the timer; null or 0 leaves it unchanged.
        if (this.streamSource != null) {
            Long programDate = (Long) this.pePlayer.pePlayer_GetInfo(442119822);
            TraceLogger.verbose("HAPlayer_PowerPlayer", "PE_CONFIG_GET_PLAYING_PROGRAM_DATE:" + programDate);
            if ((programDate != null) && (programDate.longValue() > 0L)) {
                this.streamSource.adjustTime(programDate.longValue());
            }
        }
        int percent = ((Integer) this.pePlayer.pePlayer_GetInfo(209520269)).intValue();
        TraceLogger.verbose("HAPlayer_PowerPlayer",
                "InstanceId:" + this.instanceId +
                        "PE_CONFIG_GET_BUFFERING_PERCENT origen percentage :" + percent);
        // After a buffer finish or in state 5, 100 is sent directly in any state, and
        // lastBufferPercent is set so the state 2/3 branch below does not repeat it.
        if ((this.bufferFinished) || (state == 5)) {
            if (this.lastBufferPercent != 100) {
                sendMessage(3, 100, 0, null);
                this.lastBufferPercent = 100;
            }
            percent = 100;
        }
        // When paused or suspended and the base class reports a black-out, the percentage is
        // forced to 100 so the paused view does not show buffering.
        if (((!this.playerStatus.isMediaPlaying()) || (this.playerStatus.isSuspended())) && (isBlackOutReport())) {
            TraceLogger.verbose("HAPlayer_PowerPlayer",
                    "InstanceId:" + this.instanceId +
                            "modify  percentage to 100 ");
            percent = 100;
        }
        TraceLogger.info("HAPlayer_PowerPlayer",
                "InstanceId:" + this.instanceId +
                        "PE_EVENT_BUFFERING_UPDATE currentPercent :" + percent + ",last_notify_player_buffer_pct:" + this.lastBufferPercent + ",status:" + this.playerStatus.isMediaPlaying() + ",isSuspend" + this.playerStatus.isSuspended() + ",peStatus:" + state);
        // Only states 3 and 2 send intermediate percentages. The first one after a reset
        // (lastBufferPercent -1) also logs a buffer trace event with argument 1.
        if ((state == 3) || (state == 2)) {
            if (this.lastBufferPercent == -1) {
                this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(1)});
            }
            if (this.lastBufferPercent != percent) {
                sendMessage(3, percent, 0, null);
                this.lastBufferPercent = percent;
            }
        }
        this.bufferPercent = percent;
        // Example: a seek that climbs from 40 to 100 percent with media playing closes the
        // interval into bufferDuration, sends message 4 for the seek and calls startPePlayer.
        if (percent >= 100) {
            if (this.bufferStartTime != -1L) {
                this.bufferDuration = (DmpBase.getUpTime() - this.bufferStartTime);
                this.bufferStartTime = -1L;
                TraceLogger.verbose("HAPlayer_PowerPlayer", "onPeBufferUpdate last_notify_player_buffer_time = " + this.bufferDuration);
            }
            if (this.seekPending) {
                this.seekPending = false;
                sendMessage(4, 0, 0, null);
            }
            // Suspended sessions keep the full buffer but do not start; resumeOnly handles them.
            if ((this.playerStatus.isMediaPlaying()) && (!this.playerStatus.isSuspended())) {
                TraceLogger.info("HAPlayer_PowerPlayer",
                        "InstanceId:" + this.instanceId +
                                " Startup_KPI startPEPlayer:");

                // For content type 2 the timer restarts, and for HLS the proxy resumes, before the
                // engine plays.
                if (this.playerStatus.getContentType() == 2) {
                    if (this.playerStatus.isMediaPlaying()) {
                        this.streamSource.go(this.streamType);
                    }
                    if (this.streamType == StreamType.HLS) {
                        this.tstvController.resume();
                    }
                }
                startPePlayer();
            }
        }
    }

    /**
     * Switch 1 maps to result 803 and 0 to 804; any other value returns -1. The engine keys,
     * redraw, flag toggle and message 200 happen only when the switch changes the current state.
     * Example: blackOut false and switch 1 give 803 with blackOut now true; switch 1 again gives
     * -1 and no message.
     */
    private int setBlackOut(int blackSwitch) {
        int result;
        if (blackSwitch == 1) {
            result = 803;
        } else {
            if (blackSwitch != 0) {
                return -1;
            }
            result = 804;
        }
        boolean currentBlackOut = this.blackOut;
        // Sending the same state twice is treated as no change and returns -1 without touching the
        // engine.
        if ((currentBlackOut && blackSwitch == 0) || (!currentBlackOut && blackSwitch == 1)) {
            this.pePlayer.pePlayer_SetParam(187785933, Integer.valueOf(blackSwitch));
            this.pePlayer.pePlayer_SetParam(540107469, Integer.valueOf(blackSwitch));
            this.pePlayer.pePlayer_RedrawFrame();
            this.blackOut = !this.blackOut;
            sendMessage(200, result, 0, null);
            return result;
        }
        return -1;
    }

    /**
     * Reads the engine's buffering percentage and passes it to the base class's
     * handleBufferPercent. It is called right after a seek or a reopen is issued.
     */
    private void updateBufferPercent() {
        handleBufferPercent(((Integer) this.pePlayer.pePlayer_GetInfo(209520269)).intValue());
    }

    private void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Only for content type 2 on DASH: when the engine duration and the stored window duration are
     * both positive and differ, the stored value takes the engine's. Zero or negative readings
     * keep the stored duration, and a null reading is only logged. It runs from the periodic
     * check, on the prepared event and on event 443864209.
     */
    private void refreshDuration() {
        if ((this.playerStatus.getContentType() == 2) && (this.streamType == StreamType.DASH)) {
            Object durationInfo = this.pePlayer.pePlayer_GetInfo(243122910);
            if (durationInfo == null) {
                TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getDuration() object null ");
            } else {
                Integer coreDuration = (Integer) durationInfo;
                int coreValue = coreDuration.intValue();
                int adapterDuration = this.playerStatus.getMediaDuration();
                TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getDuration_1:coreDuration = " + coreValue + " adapterDuration:" + adapterDuration);
                // Example: stored 3600000 and engine 3602000 give a stored 3602000; an engine
                // value of 0 leaves 3600000.
                if ((adapterDuration > 0) && (coreValue > 0) && (adapterDuration != coreValue)) {
                    this.playerStatus.setMediaDuration(coreDuration.intValue());
                }
            }
        }
    }

    private void setMediaSegmentDuration(int mediaSegmentDuration) {
        this.mediaSegmentDuration = mediaSegmentDuration;
    }

    /**
     * Sends the current surface to the engine, replaced by a new VR surface when a VR surface type
     * is configured, then resizes the display with redrawSurface. With VR on, each call rebuilds
     * the VR renderer, and this runs on every restart, surface change and decoder fallback.
     */
    private void updateSurface() {
        Surface surface = getSurface();
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " set PE Surface: " + surface);
        // createVrSurface must run before the engine receives the surface, since with VR on the
        // engine draws into the renderer's texture rather than the display surface.
        this.pePlayer.pePlayer_SetParam(558728097, createVrSurface(surface));
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " set surface: ");
        redrawSurface(this.displayRect);
    }

    /**
     * Modes 0 and 1 choose the call by decoder: decode types 1 and 2 go to setVideoScale, and
     * every other type goes to setVideoAspectRatio with that mode and zero ratios. Any other mode
     * is ignored.
     */
    private void setVideoScalingMode(int mode) {
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setVideoScalingMode : mode = " + mode);
        if (mode != 0) {
            if (mode == 1) {
                if ((1 == this.playerStatus.getDecodeType()) || (2 == this.playerStatus.getDecodeType())) {
                    setVideoScale(1, 0, 0);
                } else {
                    setVideoAspectRatio(1, 0, 0);
                }
            }
        } else if ((1 == this.playerStatus.getDecodeType()) || (2 == this.playerStatus.getDecodeType())) {
            setVideoScale(0, 0, 0);
        } else {
            setVideoAspectRatio(0, 0, 0);
        }
    }

    /**
     * Resumes content type 2 under software decoding. When media is playing, the timer restarts
     * and TSTV mode is set. The proxy resumes for every stream type except DASH. If media is
     * playing, the engine is played from state 5, and message 13 carries the event code that
     * handlePeEvent passes to onBufferUpdate.
     */
    private void resumeTstv() {
        if (this.playerStatus.isMediaPlaying()) {
            this.streamSource.go(this.streamType);
            this.playerStatus.setInTstvMode(true);
        }
        // DASH only logs here; it plays through the engine alone and has no proxy to resume.
        if (this.streamType != StreamType.DASH) {
            this.tstvController.resume();
        } else {
            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " resume(): tstv dash do play");
        }
        // Not playing means the resume only restores the timer and proxy and leaves the engine
        // paused.
        if (this.playerStatus.isMediaPlaying()) {
            if (this.pePlayer.pePlayer_GetState() == 5) {
                this.pePlayer.pePlayer_Play();
            }
            sendMessage(13, 205649550, 0, null);
        }
    }

    /**
     * In state 5 or 3 the engine is still open, so only the surface is reattached with
     * setSurfaceSize and, when playing, a buffer-update event is queued. In any other state the
     * engine has to be reopened from the stored play position.
     */
    private void resumeVod() {
        if ((this.pePlayer.pePlayer_GetState() == 5) || (this.pePlayer.pePlayer_GetState() == 3)) {
            setSurfaceSize(getSurface(), this.displayRect);
            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " resumeOnly(): in vod");
            if (this.playerStatus.isMediaPlaying()) {
                sendMessage(13, 205649550, 0, null);
            }
        } else {
            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " resumeOnly():restart in vod :" + this.pePlayer.pePlayer_GetState());

            // Reached in other states, such as after suspend stopped the engine.
            restartPlayerFromPosition();
        }
    }

    /**
     * Clears the suspended flag and resumes by decoder. Decode types 1 and 2 always reopen the
     * engine from the stored position and set TSTV mode on for every content type. Software
     * decoding reopens type 1, uses resumeTstv for type 2 and resumeVod for types 0, 3 and 4, and
     * does nothing for other types.
     */
    private void resumeOnly() {
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " resumeOnly()");
        this.playerStatus.setSuspended(false);
        // Hardware decoding needs a reopen because suspend stops the engine under decode types 1
        // and 2.
        if ((1 == this.playerStatus.getDecodeType()) || (2 == this.playerStatus.getDecodeType())) {
            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " resumeOnly(): restart in hard decode");
            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " #&#" + "resumeOnly");
            handleErrorEvent(1102, 0);
            // A timer past the window is pulled back to the end. Example: duration 3600000 and
            // relative time 3700000 lead to go() and then relative time 3600000 before the reopen.
            if ((this.playerStatus.getContentType() == 2) && (this.streamSource != null) && (this.streamSource.getRelativeTime() > this.playerStatus.getMediaDuration())) {
                this.streamSource.go(this.streamType);
                this.streamSource.setRelativeTime(this.playerStatus.getMediaDuration());
            }
            this.playerStatus.setInTstvMode(true);
            restartPlayerFromPosition();
        } else {
            int contentType = this.playerStatus.getContentType();
            // Content type 1 is always reopened, since suspend stopped it under software decoding
            // too.
            if (contentType != 0) {
                if (contentType == 1) {
                    TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " resumeOnly(): restart in tv");
                    restartPlayerFromPosition();
                    return;
                }
                if (contentType == 2) {
                    resumeTstv();
                    return;
                }
                if ((contentType != 3) && (contentType != 4)) {
                    return;
                }
            }
            resumeVod();
        }
    }

    /**
     * Sets the two keys that setBlackOut uses to 1 and redraws, without changing blackOut, so
     * setProperty stays open. handleOutputControl calls it after stopping on an output-control
     * error.
     */
    @Override
    protected void stopEngine() {
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " removeFrame");
        this.pePlayer.pePlayer_SetParam(187785933, Integer.valueOf(1));
        this.pePlayer.pePlayer_SetParam(540107469, Integer.valueOf(1));
        this.pePlayer.pePlayer_RedrawFrame();
    }

    /**
     * Routes a start request by stream type: DASH uses startPlaybackDash, HSS uses startHss, and
     * anything else, including HLS, uses startHls.
     */
    @Override
    public void onBufferStart() {
        switch (this.streamType) {
            case DASH:
                startPlaybackDash();
                break;
            case HSS:
                startHss();
                break;
            default:
                startHls();
                break;
        }
    }

    /**
     * Stops the engine but keeps the session. It resets both buffer percentages, tears down any VR
     * renderer, stops the engine, holds the timer and clears seekPending. Unlike
     * clearPlaybackState it keeps playerStatus and its properties, so the resume paths can reopen
     * the engine later.
     */
    @Override
    protected void stopOnError() {
        this.bufferPercent = 0;
        this.lastBufferPercent = -1;
        if ((this.vrSurface != null) && (this.playerStatus.getVrSurfaceType() > -1)) {
            TraceLogger.verbose("HAPlayer_PowerPlayer",
                    "InstanceId:" + this.instanceId +
                            " VRInterface.destroy");
            VRInterface.destroy();
            this.vrSurface = null;
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " before pePlayer_Stop");
        // The VR renderer is destroyed before the engine stops, while it still holds the VR
        // surface.
        this.pePlayer.pePlayer_Stop();
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " end pePlayer_Stop");
        // The timer can be null after clearPlaybackState, so it is checked before hold.
        if (this.streamSource != null) {
            this.streamSource.hold();
        }
        this.seekPending = false;
    }

    /**
     * Refreshes the DASH window duration on every eleventh call; see progressCounter for the
     * count.
     */
    @Override
    protected void onPeriodicCheck() {
        if (this.progressCounter++ >= 10) {
            this.progressCounter = 0;
            refreshDuration();
        }
    }

    /**
     * Adds 1 to the engine's camera id, treating null as 0, so an engine value of 0 becomes 1. The
     * camera-change event in handlePeEvent reports ids the same way.
     */
    protected int getCurrentCameraId() {
        Integer cameraId = (Integer) this.pePlayer.pePlayer_GetInfo(18068240);
        Integer result = (cameraId == null ? Integer.valueOf(0) : cameraId).intValue() + 1;
        TraceLogger.verbose("getCurrentCameraID", "PE_CONFIG_GET_CURRENT_CAMERA_ID = " + result);
        return result;
    }

    /**
     * Returns 0 when not running. For types 0, 3 and 4, unless the engine is in state 7, the
     * engine duration is copied into playerStatus. Type 1 always gives 0, and type 2 returns the
     * stored window duration unchanged. Example: a first read of 120000 is cached in vodDuration;
     * a later read of 0 stores 0 in playerStatus but returns 120000.
     */
    public int getDuration() {
        if (!isRunningFor("HAPlayer_PowerPlayer", " ")) {
            return 0;
        }
        int contentType = this.playerStatus.getContentType();
        if ((contentType == 0) || (contentType == 3) || (contentType == 4)) {
            // In state 7 the engine is not asked, and the stored duration is returned.
            if (this.pePlayer.pePlayer_GetState() != 7) {
                Object durationInfo = this.pePlayer.pePlayer_GetInfo(243122910);
                if (durationInfo == null) {
                    TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getDuration() object null ");
                } else {
                    Integer duration = (Integer) durationInfo;
                    TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getDuration-setMediaDuration:" + duration);

                    this.playerStatus.setMediaDuration(duration.intValue());
                    // The cached value is returned only while the cache is positive and the new
                    // reading is zero or less.
                    if ((this.vodDuration > 0) && (duration.intValue() <= 0)) {
                        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getDuration() :contentType = " + contentType + " vodDuration:" + this.vodDuration);
                        return this.vodDuration;
                    }
                    // Only the first reading since prepare fills the cache, even a non-positive
                    // one.
                    if (this.vodDuration == 0) {
                        this.vodDuration = duration.intValue();
                    }
                }
            }
        } else if (contentType == 1) {
            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getDuration-setMediaDuration:0");

            this.playerStatus.setMediaDuration(0);
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getDuration() :contentType = " + contentType + " mediaDuration:" + this.playerStatus.getMediaDuration());

        return this.playerStatus.getMediaDuration();
    }

    protected int getMediaType() {
        return this.mediaType;
    }

    /**
     * Returns the engine state, or -1 when not running or when the engine is gone.
     */
    protected int getPlayerState() {
        if ((isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getPlayerState()")) &&
                (this.pePlayer != null)) {
            return this.pePlayer.pePlayer_GetState();
        }
        TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " get player state failed!player is not init or null!");

        return -1;
    }

    protected int getMediaSegmentDuration() {
        return this.mediaSegmentDuration;
    }

    /**
     * Only decode type 0 can read a frame from the engine; any hardware decode type returns null,
     * and so does a null frame.
     */
    public Bitmap getCurrentFrame() {
        PEVideoFrame frame;
        if (this.playerStatus.getDecodeType() == 0) {
            frame = (PEVideoFrame) this.pePlayer.pePlayer_GetData(PEDataType.PE_DATA_TYPE_VIDEO_FRAME);
        } else {
            frame = null;
        }
        if (frame != null) {
            return toBitmap(frame);
        }
        return null;
    }

    public long getTotalDownloadBytes() {
        return this.tstvController.getTotalDownloadBytes();
    }

    /**
     * Any decode type other than 0 counts as hardware, including the 1 and 2 that other methods
     * test for.
     */
    protected boolean isHardDecode() {
        return this.playerStatus.getDecodeType() != 0;
    }

    /**
     * Only engine state 4 counts as playing; any other state, or not running, gives false.
     */
    public boolean isPlaying() {
        if (!isRunningFor("HAPlayer_PowerPlayer", " ")) {
            return false;
        }
        return 4 == this.pePlayer.pePlayer_GetState();
    }

    /**
     * Pauses by content type. Types 0, 1, 3 and 4 clear the playing flag and pause the engine.
     * Type 2 first pins the timer to the engine's program date when it is positive and holds it,
     * and for HLS also pauses the proxy. Other types only log the trace event.
     */
    public void pause() {
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  pause()")) {
            return;
        }
        this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_PAUSE, null);
        int contentType = this.playerStatus.getContentType();
        if ((contentType != 0) && (contentType != 1)) {
            if (contentType == 2) {
                // Pinning the timer to the actual playing date keeps the paused position in step
                // with what is on screen instead of wall time.
                Long programDate = (Long) this.pePlayer.pePlayer_GetInfo(442119822);
                if ((programDate != null) && (programDate.longValue() > 0L)) {
                    this.streamSource.setAbsoluteTime(programDate.longValue());
                }
                this.streamSource.hold();
                // Only HLS pauses the proxy; HSS and DASH continue with just the engine pause.
                if (this.streamType == StreamType.HLS) {
                    this.tstvController.pause();
                    this.playerStatus.setMediaPlaying(false);
                    this.pePlayer.pePlayer_Pause();
                    return;
                }
                this.playerStatus.setMediaPlaying(false);
                this.pePlayer.pePlayer_Pause();
                return;
            }
            if ((contentType != 3) && (contentType != 4)) {
                return;
            }
        }
        this.playerStatus.setMediaPlaying(false);
        this.pePlayer.pePlayer_Pause();
    }

    /**
     * Runs once per session under the instance lock. It starts tracing, gives the engine the
     * session id, starts the timer for type 2, and sets the URL either with the proxy
     * configuration (report number 1) or directly. A stored history point is applied, then the
     * engine and the playback timers start and vodDuration is reset.
     */
    public void prepare() {
        synchronized (this) {
            if (!isRunningFor("HAPlayer_PowerPlayer",
                    "InstanceId:" + this.instanceId +
                            " prepare()")) {
                return;
            }
            // A second call after a successful or failed earlier prepare is logged and ignored
            // until stop or release clears the flag.
            if (this.hasPrepared) {
                TraceLogger.error("HAPlayer_PowerPlayer",
                        "InstanceId:" + this.instanceId +
                                " prepare hasPrepared ,just return");
                return;
            }
            // Set before the URL checks, so a prepare that fails on its URL still blocks a later
            // prepare until stop or release.
            this.hasPrepared = true;
            this.traceEnded = false;
            this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_TYPE_BEGIN, null);
            this.pePlayer.pePlayer_SetParam(490591438, PlayerLogic.sessionId);
            // The timer starts from the current wall-clock time; only type 2 uses it for
            // positioning.
            if (this.playerStatus.getContentType() == 2) {
                this.streamSource.start4(System.currentTimeMillis());
            }
            // Report number 1 comes from setDataSource for HSS, DASH and every HLS URL except type
            // 105, or from PROXY_ON. This branch disables the agent and pushes the connection,
            // thread and slice-size settings and the low-latency flag into the proxy before the
            // URL is set.
            if (getReportNumber() == 1) {
                this.tstvController.disableAgent();
                ContentParam[] connectionParams = {ContentParam.SET_HTTP_LONG_CONNECTION, ContentParam.SET_THREE_TCP_THREADS, ContentParam.SET_THREE_TCP_SLICE_SIZE};
                // Only those three connection properties are replayed, and only when a value is
                // stored for them.
                for (int i = 0; i < 3; i++) {
                    ContentParam param = connectionParams[i];
                    if (this.playerStatus.getProperty(param) != null) {
                        setProperty(param, this.playerStatus.getProperty(param));
                    }
                }
                if (this.playerStatus.getProperty(ContentParam.SET_LOW_LATENCY_CONTENT) != null) {
                    this.tstvController.setLltFlag(((Integer) this.playerStatus.getProperty(ContentParam.SET_LOW_LATENCY_CONTENT)).intValue());
                }
                this.tstvController.setSourceType(this.playerStatus.getContentType());
                TraceLogger.verbose("HAPlayer_PowerPlayer",
                        "InstanceId:" + this.instanceId +
                                " Startup_KPI pePlayer_SetUrl" +
                                this.playerStatus.getUrl());

                int setUrlResult = this.pePlayer.pePlayer_SetUrl(this.playerStatus.getUrl());
                TraceLogger.verbose("HAPlayer_PowerPlayer",
                        "InstanceId:" + this.instanceId +
                                " Startup_KPI pePlayer_SetUrl result:" + setUrlResult);
                // -2 reports message 100 with 116 and 1, the same as an engine init failure. Any
                // other non-zero result reports message 100 with 2. Both return with hasPrepared
                // still set.
                if (setUrlResult == -2) {
                    sendMessage(100, 116, 1, null);
                    TraceLogger.error("HAPlayer_PowerPlayer", " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playerStatus.getContentType());
                    return;
                }
                if (setUrlResult != 0) {
                    sendMessage(100, 2, 0, null);
                    TraceLogger.error("HAPlayer_PowerPlayer", " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playerStatus.getContentType());
                    return;
                }
            } else {
                // The direct path rejects an empty URL itself and treats only -2 from SetUrl as a
                // failure.
                if (TextUtils.isEmpty(this.playerStatus.getUrl())) {
                    TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  prepare: url is null");
                    sendMessage(100, 2, 0, null);
                    return;
                }
                if (this.pePlayer.pePlayer_SetUrl(this.playerStatus.getUrl()) == -2) {
                    sendMessage(100, 116, 1, null);
                    TraceLogger.error("HAPlayer_PowerPlayer", " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playerStatus.getContentType());
                    return;
                }
            }
            // The session starts paused; one of the start entry points sets the playing flag
            // later.
            this.playerStatus.setMediaPlaying(false);
            // A history point is used only when it is zero or more and the content is not live.
            // Each branch below that consumes it sets it back to -1.
            if ((this.playerStatus.getHistoryPlayPoint() >= 0) && (this.playerStatus.getContentType() != 1)) {
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  prepare() historyPlayPoint:" + this.playerStatus.getHistoryPlayPoint());

                if (this.playerStatus.getContentType() == 2) {
                    if (this.streamType == StreamType.DASH) {
                        this.streamSource.setRelativeTime(0);
                        this.playerStatus.setHistoryPlayPoint(-1);
                    } else {
                        // The timer's relative time is duration minus the point, and seekToNative
                        // sends the same difference. Example: duration 3600000 and point 600000
                        // give 3000000.
                        this.streamSource.setRelativeTime(this.playerStatus.getMediaDuration() - this.playerStatus.getHistoryPlayPoint());
                        seekToNative(this.playerStatus.getHistoryPlayPoint());
                        this.playerStatus.setHistoryPlayPoint(-1);
                    }
                } else if (this.playerStatus.getHistoryPlayPoint() > 0) {
                    this.pePlayer.pePlayer_SetParam(208754334, Integer.valueOf(this.playerStatus.getHistoryPlayPoint()));
                    this.playerStatus.setHistoryPlayPoint(-1);
                }
            }
            // Key 490543002 is set to 1 before every pePlayer_Start, here and in both restart
            // methods.
            this.pePlayer.pePlayer_SetParam(490543002, Integer.valueOf(1));
            TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " Startup_KPI" + "  prepare-> playerClient.PEPlayer_Start()");

            this.pePlayer.pePlayer_Start();
            // vodDuration is reset after the engine starts so the first getDuration of this
            // session fills it.
            startPlaybackTimers();
            this.vodDuration = 0;
        }
    }

    /**
     * Reopens the engine at the same URL. It stops the engine, resends the session handle, URL and
     * camera, sends the advance time for type 2, then reattaches the surface, replays the stored
     * parameters and starts. Then the subtitle switch is queued for the prepared event. It runs on
     * TS discontinuity and TS-out events and when entering or leaving TSTV mode.
     */
    protected void restartPlayer() {
        // The engine is stopped first, so all the settings below apply to a fresh open.
        this.pePlayer.pePlayer_Stop();
        int contentType = this.playerStatus.getContentType();
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " restartPlayer content type:" + contentType);

        this.playerStatus.setRestartState(0);
        this.pePlayer.pePlayer_SetParam(258582178, Long.valueOf(this.tstvController.getSessionHandle()));
        this.pePlayer.pePlayer_SetParam(538972449, Integer.valueOf(1));
        this.pePlayer.pePlayer_SetUrl(this.playerStatus.getUrl());
        Integer cameraId = (Integer) this.pePlayer.pePlayer_GetInfo(18068240);
        TraceLogger.verbose("HAPlayer_PowerPlayer", "PE_CONFIG_GET_CURRENT_CAMERA_ID = " + cameraId);
        // A positive current camera id is carried over into the reopened engine; 0 or null leaves
        // the key unset.
        if ((cameraId != null) && (cameraId.intValue() > 0)) {
            this.pePlayer.pePlayer_SetParam(275186507, cameraId);
        }
        if (this.playerStatus.getContentType() == 2) {
            TraceLogger.verbose("HAPlayer_PowerPlayer", "reOpen to restore = " + cameraId);
            int advance = this.advanceTime;
            // In TSTV mode the advance is relative time plus advanceTime plus one segment plus the
            // last buffering duration, capped at duration minus a segment. Example: relative
            // 100000, advance 0, segment 2000, buffering 500 and duration 3600000 give 102500.
            if (this.playerStatus.isInTstvMode()) {
                advance = Math.min(this.streamSource.getRelativeTime() + advance + getMediaSegmentDuration() + (int) this.bufferDuration, this.playerStatus.getMediaDuration() - getMediaSegmentDuration());
            }
            TraceLogger.verbose("HAPlayer_PowerPlayer", "reOpen, advanceTime = " + advance);
            // Sent through setProperty, so it is also stored, and it is skipped while black-out is
            // on.
            setProperty(ContentParam.ADVANCE_TIME, Integer.valueOf(advance));
        }
        // The surface is attached before applyPlayerParams and start so the engine has a display
        // target when playback begins.
        updateSurface();
        applyPlayerParams();
        this.pePlayer.pePlayer_SetParam(490543002, Integer.valueOf(1));
        this.pePlayer.pePlayer_Start();
        updateBufferPercent();
        // The list is replaced rather than extended, so anything queued before the restart is
        // dropped.
        this.pendingProperties.clear();
        this.pendingProperties.add(ContentParam.SWITCH_SUBTITLES_TRACK);
    }

    /**
     * Replays each pending property that has a stored value. It is called on the prepared event,
     * so the subtitle switch queued by a restart runs on the reopened engine.
     */
    protected void applyStoredProperties() {
        for (ContentParam param : this.pendingProperties) {
            if (this.playerStatus.getProperty(param) != null) {
                setProperty(param, this.playerStatus.getProperty(param));
            }
        }
    }

    /**
     * Replays the 16 listed properties that have stored values, then sends the audio and text
     * languages, the DRM settings and the bitrate choices to the engine. It runs before each
     * reopened start.
     */
    protected void applyPlayerParams() {
        ContentParam[] params = {ContentParam.HLS_LIVE_PLAYLIST_SIZE_LIMIT, ContentParam.SET_BUFFERING_TIME, ContentParam.DEFAULT_BITRATE, ContentParam.DEFAULT_BUFFER_SIZE, ContentParam.MAX_PLAYER_BITRATE, ContentParam.MIN_PLAYER_BITRATE, ContentParam.MAX_BITRATE, ContentParam.MIN_BITRATE, ContentParam.SET_CC_ONOFF, ContentParam.SUBTITLE_FONT_FILE_PATH, ContentParam.SET_PLAY_BUFFER_PARA, ContentParam.SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD, ContentParam.VIDEO_TYPE, ContentParam.SET_PLAY_SPEED, ContentParam.SET_LOW_LATENCY_CONTENT, ContentParam.SET_STB_ZOOM};
        // The loop bound has to equal the array length, 16.
        for (int i = 0; i < 16; i++) {
            ContentParam param = params[i];
            if (this.playerStatus.getProperty(param) != null) {
                setProperty(param, this.playerStatus.getProperty(param));
            }
        }
        // Languages go to the engine directly, without setProperty, so black-out does not block
        // them.
        this.pePlayer.pePlayer_SetParam(238880145, this.playerStatus.getAudioLanguage());
        this.pePlayer.pePlayer_SetParam(238880606, this.playerStatus.getTextLanguage());
        DrmInfo drm = this.drmInfo;
        if (drm != null) {
            drm.setDrmInfo(this.pePlayer);
        }
        // DESIGNATED_BITRATE and SWITCH_BANDWIDTH_SMOOTH both write the DEFAULT_BITRATE key.
        // Setting either one removes the other in applyProperty, so normally only one is stored;
        // if both were, the smooth value is written last and wins.
        Object designatedBitrate = this.playerStatus.getProperty(ContentParam.DESIGNATED_BITRATE);
        if (designatedBitrate != null) {
            this.pePlayer.pePlayer_SetParam(ContentParam.DEFAULT_BITRATE.getKey(), designatedBitrate);
        }
        if (this.playerStatus.getProperty(ContentParam.SWITCH_BANDWIDTH_SMOOTH) != null) {
            this.pePlayer.pePlayer_SetParam(ContentParam.DEFAULT_BITRATE.getKey(), this.playerStatus.getProperty(ContentParam.SWITCH_BANDWIDTH_SMOOTH));
        }
    }

    /**
     * Reopens the engine at the last position, without stopping it first and without the advance
     * time. Types 0, 3 and 4 set the stored play position as breakpoint. DASH type 2 uses the
     * timer's relative time. Other type-2 streams make the proxy seek by the timer's TS time. The
     * resume paths call it, as does resumeOnly for every content type under hardware decoding.
     */
    protected void restartPlayerFromPosition() {
        int contentType = this.playerStatus.getContentType();
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " restartPlayer content type:" + contentType);

        this.playerStatus.setRestartState(0);
        this.pePlayer.pePlayer_SetParam(258582178, Long.valueOf(this.tstvController.getSessionHandle()));
        this.pePlayer.pePlayer_SetUrl(this.playerStatus.getUrl());
        Integer cameraId = (Integer) this.pePlayer.pePlayer_GetInfo(18068240);
        TraceLogger.verbose("HAPlayer_PowerPlayer", "PE_CONFIG_GET_CURRENT_CAMERA_ID = " + cameraId);
        if ((cameraId != null) && (cameraId.intValue() > 0)) {
            this.pePlayer.pePlayer_SetParam(275186507, cameraId);
        }
        updateSurface();
        // Example: a stored play position of 45000 is sent as the breakpoint, and the engine
        // starts there.
        if ((contentType == 0) || (contentType == 3) || (contentType == 4)) {
            int position = (int) this.playerStatus.getPlayPosition();
            this.pePlayer.pePlayer_SetParam(208754334, Integer.valueOf(position));
            TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " restartPlayer play position:" + position);
        } else if (contentType == 2) {
            if (this.playerStatus.isMediaPlaying()) {
                this.streamSource.go(this.streamType);
            }
            // DASH positions through the engine breakpoint, while other streams position through
            // the proxy before the engine starts.
            if (this.streamType == StreamType.DASH) {
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getTsRelativeTimeFromNow PE_CONFIG_SET_BREAKPOINT:" + this.streamSource.getRelativeTime());

                this.pePlayer.pePlayer_SetParam(208754334, Integer.valueOf(this.streamSource.getRelativeTime()));
            } else {
                this.tstvController.seekOnPdt(this.streamSource.getTsTime());
            }
        }
        applyPlayerParams();
        this.pePlayer.pePlayer_SetParam(490543002, Integer.valueOf(1));
        this.pePlayer.pePlayer_Start();
        updateBufferPercent();
        // Like restartPlayer, only the subtitle switch remains pending for the prepared event.
        this.pendingProperties.clear();
        this.pendingProperties.add(ContentParam.SWITCH_SUBTITLES_TRACK);
    }

    /**
     * Only sets the playing flag to true and leaves the suspended flag alone; a null playerStatus
     * is ignored.
     */
    protected void markSuspended() {
        PlayerState state = this.playerStatus;
        if (state == null) {
            return;
        }
        state.setMediaPlaying(true);
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    /**
     * Only posts message -101 and a play trace event after resetting rotation in engine state 5.
     * The actual start is not done in this method.
     */
    public void start() {
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " start");
        if (this.pePlayer.pePlayer_GetState() == 5) {
            stopRotating();
        }
        sendMessage(-101, 0, 0, null);
        this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_PLAY, null);
    }

    /**
     * Resets the content type to 0 and the source info, checks the URL, and picks stream type and
     * report number from UrlTypeParser: 101 is HSS, 102 is DASH, and anything else is HLS, with
     * report number 0 only for 105. The URL is stored by setDataSourceOnly, and the engine then
     * gets the decode type.
     */
    public void setDataSource(String url) {
        this.playerStatus.setContentType(0);
        this.playerStatus.setSourceInfo(null);
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  setDataSource:" + url);
        // An invalid URL sends message 100 with 2; checkUrl has already set the last error.
        if (!checkUrl(url)) {
            TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  setDataSource() : path is empty:" + url);

            sendMessage(100, 2, 0, null);
            return;
        }
        // For offline URLs merged sidx and init-segment download is set to 0 before the stream
        // type is chosen.
        if (url.startsWith("offline://")) {
            TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " ,offline SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD is 0");
            setProperty(ContentParam.SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD, Integer.valueOf(0));
        }
        // Report number 1 sends prepare down the proxy configuration path; 0 sets the URL
        // directly.
        int urlType = UrlTypeParser.parse(url);
        if (urlType != 101) {
            if (urlType != 102) {
                if (urlType != 105) {
                    setStreamType(StreamType.HLS);
                    setReportNumber(1);
                } else {
                    setStreamType(StreamType.HLS);
                    setReportNumber(0);
                }
            } else {
                setStreamType(StreamType.DASH);
                setReportNumber(1);
            }
        } else {
            setStreamType(StreamType.HSS);
            setReportNumber(1);
        }
        setDataSourceOnly(url);
        this.pePlayer.setPEPara(this.playerStatus.getDecodeType());
    }

    /**
     * DASH play entry. It marks media playing and turns the black-out switch on. It returns when
     * the engine is in state 4, or when the buffer is under 100 percent with no buffer finish,
     * unless the engine is in state 5. From states 2 and 3 it reruns onBufferUpdate, which starts
     * playback once full; from other states startPlayback decides by content type.
     */
    public void startPlaybackDash() {
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  start()");
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " start()")) {
            return;
        }
        if (this.pePlayer == null) {
            TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  start() :failed, pePlayer is null");

            return;
        }
        this.playerStatus.setMediaPlaying(true);
        setBlackOutSwitch(true);
        int state = this.pePlayer.pePlayer_GetState();
        TraceLogger.info("HAPlayer_PowerPlayer", "Startup_KPI start():playerState = " + state + " percentage:" + this.bufferPercent + " bufferFinish:" + this.bufferFinished);
        // Example: state 3 with 60 percent and no finish returns here; the later update at 100
        // percent then starts playback.
        if (((state == 4) || ((this.bufferPercent < 100) && (!this.bufferFinished))) && (state != 5)) {
            return;
        }
        if ((state == 3) || (state == 2)) {
            TraceLogger.info("HAPlayer_PowerPlayer", "onPeBufferUpdate in start  ");
            onBufferUpdate();
        } else {
            int currentState = this.pePlayer.pePlayer_GetState();
            TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " Startup_KPI start():playerState = " + currentState);

            startPlayback();
        }
    }

    /**
     * Sets both the current and the default decode type, 2 for hardware and 0 for software.
     * clearPlaybackState keeps the default, so the choice lasts past stop.
     */
    public void setHardwareDecoderEnable(boolean enable) {
        TraceLogger.info("HAPlayer_PowerPlayer", "setHardwareDecoderEnable" + enable);
        int decodeType;
        if (enable) {
            decodeType = 2;
        } else {
            decodeType = 0;
        }
        this.playerStatus.setDecodeType(decodeType);
        this.playerStatus.setDefaultDecodeType(decodeType);
    }

    /**
     * HSS play entry with the same gate as startPlaybackDash. From states other than 2 and 3 it
     * plays types 0, 2, 3 and 4 directly, with no TSTV entry or clamping, and type 1 does not
     * start here.
     */
    public void startHss() {
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  start()");
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " start()")) {
            return;
        }
        if (this.pePlayer == null) {
            TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  start() :failed, pePlayer is null");

            return;
        }
        this.playerStatus.setMediaPlaying(true);
        setBlackOutSwitch(true);
        int state = this.pePlayer.pePlayer_GetState();
        TraceLogger.info("HAPlayer_PowerPlayer", "Startup_KPI start():playerState = " + state + " percentage:" + this.bufferPercent + " bufferFinish:" + this.bufferFinished);
        if (((state == 4) || ((this.bufferPercent < 100) && (!this.bufferFinished))) && (state != 5)) {
            return;
        }
        if ((state == 3) || (state == 2)) {
            TraceLogger.info("HAPlayer_PowerPlayer", "onPeBufferUpdate in start  ");
            onBufferUpdate();
        } else {
            int contentType = this.playerStatus.getContentType();
            if ((contentType == 0) || (contentType == 2) || (contentType == 3) || (contentType == 4)) {
                startPePlayer();
            }
        }
    }

    /**
     * Returns -1 when not running; otherwise the engine's tile mask for that timestamp.
     */
    public long getTileRenderMask(long timeStamp) {
        if (!isRunningFor("HAPlayer_PowerPlayer", " ")) {
            return -1L;
        }
        return this.pePlayer.getTileRenderMask(timeStamp);
    }

    /**
     * Resets lastBufferPercent so the next buffer percentage is reported, plays the engine unless
     * it is in state 7, restarts the timer and posts message 15. The start, seek-completion and
     * buffer paths play through here; resumeTstv plays the engine itself.
     */
    protected void startPePlayer() {
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " startPEPlayer pePlayer_Play kpi_sdk_play,upTime=" + DmpBase.getUpTime());
        this.lastBufferPercent = -1;
        // In state 7 the engine is not played, but the timer still restarts and message 15 is
        // still sent.
        if (this.pePlayer.pePlayer_GetState() != 7) {
            this.pePlayer.pePlayer_Play();
        }
        if (this.streamSource != null) {
            this.streamSource.go(this.streamType);
        }
        sendMessage(15, 0, 0, null);
    }

    /**
     * HLS play entry with the same gate as startPlaybackDash. From states other than 2 and 3 it
     * uses startPlaybackOnStart, which resumes the proxy for HLS time-shift content.
     */
    public void startHls() {
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " start()")) {
            return;
        }
        this.playerStatus.setMediaPlaying(true);
        setBlackOutSwitch(true);
        int state = this.pePlayer.pePlayer_GetState();
        TraceLogger.info("HAPlayer_PowerPlayer", "Startup_KPI start():playerState = " + state + " percentage:" + this.bufferPercent + " bufferFinish:" + this.bufferFinished);
        if (((state == 4) || ((this.bufferPercent < 100) && (!this.bufferFinished))) && (state != 5)) {
            return;
        }
        if ((state == 3) || (state == 2)) {
            TraceLogger.info("HAPlayer_PowerPlayer", "onPeBufferUpdate in start  ");
            onBufferUpdate();
        } else {
            int currentState = this.pePlayer.pePlayer_GetState();
            TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " Startup_KPI start():playerState = " + currentState);

            startPlaybackOnStart();
        }
    }

    /**
     * Ends the session without releasing the engine: it clears hasPrepared, resets the base state,
     * stops the engine with stopOnError, clears session state and sends the end trace events once.
     * Since the URL lived in the replaced playerStatus, playback needs setDataSource and prepare
     * again afterwards.
     */
    public void stop() {
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " stop()")) {
            return;
        }
        synchronized (this) {
            this.hasPrepared = false;
        }
        // The base class is reset before the engine stops, and session state is cleared only after
        // it has stopped.
        super.resetState();
        stopOnError();
        clearPlaybackState();
        // The flag keeps release from sending the end events a second time after stop.
        if (!this.traceEnded) {
            this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(1)});
            this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_CPU_MEM, new Object[]{Integer.valueOf(1)});
            this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_TYPE_END, null);
            this.traceEnded = true;
        }
    }

    /**
     * Returns when not running; otherwise the engine ends frame-by-frame playback.
     */
    public void stopPlayingFrameByFrame() {
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " stopPlayingFrameByFrame()")) {
            return;
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  stopPlayingFrameByFrame()");

        this.pePlayer.stopPlayingFrameByFrame();
    }

    /**
     * Returns when not running; otherwise the engine stops rotating. start also calls it when the
     * engine is in state 5.
     */
    public void stopRotating() {
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " stopRotating()")) {
            return;
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  stopRotating()");

        this.pePlayer.stopRotating();
    }

    /**
     * Seeks by distance from the end of the window. DASH asks the engine for duration minus
     * playPoint, and other streams ask the proxy for the same value. Example: duration 3600000 and
     * point 600000 give 3000000.
     */
    protected void seekToNative(int playPoint) {
        if (this.streamType == StreamType.DASH) {
            int result = this.pePlayer.pePlayer_SeekTo(this.playerStatus.getMediaDuration() - playPoint);
            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " seekToNative dash ret =" + result);
        } else {
            this.tstvController.seekProxy(this.playerStatus.getMediaDuration() - playPoint);
        }
    }

    /**
     * Returns at once in engine state 5. Released non-live content is only paused and recorded in
     * suspendedByPause. Otherwise the session is flagged suspended and buffer checks stop.
     * Software decoding stops type 1, pauses type 2, and pauses types 0, 3 and 4 only from state
     * 4. Hardware decoding pins the type-2 timer and then always stops the engine, which
     * resumeOnly reopens.
     */
    public void suspend() {
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " suspend()")) {
            return;
        }
        int state = this.pePlayer.pePlayer_GetState();
        if (state == 5) {
            return;
        }
        // Released non-live content goes through pause and start instead of suspend and resume.
        if ((!isLiveContent()) && (this.released)) {
            pause();
            this.suspendedByPause = true;
            return;
        }
        this.playerStatus.setSuspended(true);
        super.stopBufferCheck();
        this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_SUSPEND, null);
        // In state 6 the stored position goes back to 0, so the reopen in resumeVod or
        // restartPlayerFromPosition starts from the beginning.
        if (state == 6) {
            this.playerStatus.setPlayPosition(0L);
        }
        if ((1 != this.playerStatus.getDecodeType()) && (2 != this.playerStatus.getDecodeType())) {
            int contentType = this.playerStatus.getContentType();
            if (contentType != 0) {
                // Live content under software decoding is stopped rather than paused; resumeOnly
                // reopens it.
                if (contentType == 1) {
                    stopOnError();
                    return;
                }
                // A playing type-2 session pins the timer to the engine's program date, holds it,
                // pauses the proxy except for DASH, and pauses the engine only in state 4. When it
                // is not playing, nothing changes.
                if (contentType == 2) {
                    if (this.playerStatus.isMediaPlaying()) {
                        Long programDate = (Long) this.pePlayer.pePlayer_GetInfo(442119822);
                        if ((programDate != null) && (programDate.longValue() > 0L)) {
                            this.streamSource.setAbsoluteTime(programDate.longValue());
                        }
                        this.streamSource.hold();
                        if (this.streamType != StreamType.DASH) {
                            this.tstvController.pause();
                        }
                        if (state == 4) {
                            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " suspend():PEPlayer_Pause() in TSTV");

                            this.pePlayer.pePlayer_Pause();
                        }
                        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " suspend():tstv in user play");
                        return;
                    }
                    TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " suspend(): do nothing when no in playing of TSTV");
                    return;
                }
                if ((contentType != 3) && (contentType != 4)) {
                    return;
                }
            }
            // On-demand content is paused only when it is flagged playing and the engine is in
            // state 4; other states are only logged.
            if (this.playerStatus.isMediaPlaying()) {
                if (state == 4) {
                    TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " suspend():PEPlayer_Pause() in VOD/AD");

                    this.pePlayer.pePlayer_Pause();
                } else {
                    TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " suspend():do nothing :" + state);
                }
            } else {
                TraceLogger.verbose("HAPlayer_PowerPlayer",
                        "InstanceId:" + this.instanceId +
                                " suspend():do nothing when no in playing of VOD/AD");
            }
        } else {
            // Under hardware decoding, type 2 keeps its program-date position in the timer so the
            // reopen can find it.
            if (this.playerStatus.getContentType() == 2) {
                if (this.playerStatus.isMediaPlaying()) {
                    Long programDate = (Long) this.pePlayer.pePlayer_GetInfo(442119822);
                    if ((programDate != null) && (programDate.longValue() > 0L)) {
                        this.streamSource.setAbsoluteTime(programDate.longValue());
                    }
                    this.streamSource.hold();
                    TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " suspend():tstv in user play");
                } else {
                    TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " suspend(): do nothing when no in playing of TSTV");
                }
            }
            // Every content type under hardware decoding reaches the error event and the engine
            // stop.
            handleErrorEvent(1102, 0);
            stopOnError();
        }
    }

    /**
     * Copies the engine's buffering error info into the last error. Positive codes are stored as
     * they are, 0 becomes 90004000, and negative values leave the last error unchanged.
     */
    @Override
    protected void recoverFromError() {
        int errorInfo = ((Integer) this.pePlayer.pePlayer_GetInfo(288424924)).intValue();
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getBufferCheckError():  PE_CONFIG_GET_BUFFERRING_ERROR_INFO:" + errorInfo);
        if (errorInfo > 0) {
            super.setLastError((long) errorInfo);
        }
        if (errorInfo == 0) {
            super.setLastError(90004000L);
        }
    }

    /**
     * Passes the prefetch type to the proxy.
     */
    protected void setPrefetchType(int prefetchType) {
        this.tstvController.setPrefetchType(prefetchType);
    }

    /**
     * TIME_DIFF_UTC uses it for streams other than DASH.
     */
    protected void setNtpDiff(int ntpDiff) {
        this.tstvController.setNtpDiff(ntpDiff);
    }

    /**
     * Returns the engine's program date when it is positive and remembers it. Otherwise, with no
     * engine or a null, zero or negative date, it returns the last positive value, which starts at
     * 0.
     */
    @Override
    public long getPlayProgramTime() {
        Long programTime = Long.valueOf(0L);
        PEPlayer player = this.pePlayer;
        if (player != null) {
            programTime = (Long) player.pePlayer_GetInfo(442119822);
        }
        if ((programTime != null) && (programTime.longValue() > 0L)) {
            this.lastProgramTime = programTime.longValue();
        } else {
            programTime = Long.valueOf(this.lastProgramTime);
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer", "getPlayProgramTime  pdtTime: " + programTime + ", mLastProgramTime: " + this.lastProgramTime);

        return programTime.longValue();
    }

    /**
     * Position by content type. Type 1 reports the media duration. Type 2 reports duration minus
     * the timer's relative time, floored at 0. Types 0, 3 and 4 read the engine playing time in
     * state 4 and fall back to the stored position. Other types give 0. Example for type 2:
     * duration 3600000 and relative 600000 give 3000000.
     */
    @Override
    protected long getPosition2() {
        int contentType = this.playerStatus.getContentType();
        long position = 0L;
        if (contentType != 0) {
            if (contentType == 1) {
                // Live content is reported as sitting at the end of its window.
                return this.playerStatus.getMediaDuration();
            }
            if (contentType == 2) {
                TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getMediaDuration:" + this.playerStatus.getMediaDuration() + ",getTsRelativeTimeFromNow:" + this.streamSource.getRelativeTime());

                // A timer ahead of the duration would give a negative position, so 0 is returned
                // instead.
                long remaining = this.playerStatus.getMediaDuration() - this.streamSource.getRelativeTime();
                if (remaining < 0L) {
                    return position;
                }
                return remaining;
            }
            if ((contentType != 3) && (contentType != 4)) {
                return position;
            }
        }
        if (4 == this.pePlayer.pePlayer_GetState()) {
            long playingTime = ((Long) this.pePlayer.pePlayer_GetInfo(442120087)).longValue();
            // A zero or negative engine time is not stored, and the last stored position is
            // returned instead.
            if (playingTime <= 0L) {
                long storedPosition = this.playerStatus.getPlayPosition();
                TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getPlayerPosition:" + storedPosition);

                return storedPosition;
            }
            // A valid engine time is stored so reads outside state 4 return the last known
            // position.
            this.playerStatus.setPlayPosition(playingTime);
        }
        position = this.playerStatus.getPlayPosition();
        return position;
    }

    /**
     * Reposts the bandwidth-switch report as message 8.
     */
    @Override
    public void onPEPlayerBWSwitchMonitor(PEBWSwitchInfo info) {
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " onPEPlayerBWSwitchMonitor: PEBWSwitchInfo=" + info);

        sendMessageWhat(8, info);
    }

    /**
     * Reposts each engine event as message 13 with the event code. Event 443864209 goes through
     * sendMessageAtPeriod with period 250, while the others are sent at once. Events that arrive
     * after release, when pePlayer is null, are dropped.
     */
    @Override
    public void onPEPlayerEvent(int event) {
        if (this.pePlayer == null) {
            TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " OnPEPlayerEvent(): pelayer is null");

            return;
        }
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " OnPEPlayerEvent() event:" + event);

        if (443864209 == event) {
            sendMessageAtPeriod(13, event, 0, null, 250);
        } else {
            sendMessage(13, event, 0, null);
        }
    }

    /**
     * Reposts the HTTP download report as message 7.
     */
    @Override
    public void onPEPlayerHttpMonitor(PEHttpDownInfo info) {
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " OnPEPlayerHttpMonitor: PEHttpDownInfo=" + info);

        sendMessageWhat(7, info);
    }

    /**
     * Reposts the segment download report as message 9 without logging it.
     */
    @Override
    public void onPEPlayerSegMonitor(PESegDownInfo info) {
        sendMessageWhat(9, info);
    }

    /**
     * Sends each subtitle as message 14 if it overlaps the current position with a margin of 200
     * on each side. An entry with empty text and zero start and end is skipped. Example: position
     * 10000 with start 10150 and end 12000 is sent; start 10250 is dropped as expired. count is
     * only logged.
     */
    @Override
    public void onPEPlayerSubtitle(PESubtitle[] subtitles, int count)
    {
        try
        {
            for (PESubtitle subtitle : subtitles)
            {
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " onPEPlayerSubtitle: subtitle=" + subtitle.subtitle + ",num:" + count);

                // This is the engine's form for an empty subtitle, so it is only logged.
                if (("".equals(subtitle.subtitle)) && (subtitle.startTS == 0) && (subtitle.endTS == 0)) {
                    TraceLogger.warn("HAPlayer_PowerPlayer", "this subtitle is null!");
                } else {
                    long position = getPosition2();
                    TraceLogger.verbose("HAPlayer_PowerPlayer", "onPEPlayerSubtitle  position " + position + " startTS: " + subtitle.startTS + "  endPTS:" + subtitle.endTS);

                    // The window is open on both ends: start before position + 200 and end after
                    // position − 200.
                    if ((subtitle.startTS < position + 200L) && (subtitle.endTS > position - 200L)) {
                        sendMessageWhat(14, subtitle);
                    } else {
                        TraceLogger.warn("HAPlayer_PowerPlayer", "this subtitle is expired!");
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception, including a null array, ends the loop after logging, and the
            // remaining entries are lost.
            Logger.error("PESubtitle", "onPEPlayerSubtitle exception" + e.toString());
        }
    }

    /**
     * Stores the surface and display rectangle, sends them to the engine through updateSurface,
     * then lets the base class start its router with the current context.
     */
    public void setSurfaceSize(Surface surface, Rect rect) {
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setSurfaceSize()");
        setSurface(surface);
        this.displayRect = rect;
        updateSurface();
        super.startRouterIfSupported(getContext());
    }

    /**
     * Stores the trimmed URL, clears the source flag, sends the app's dataDir/lib/ path to the
     * engine, enables PERFORMANCE_ADAPTIVE through setProperty and applies the proxy's bitrate
     * filter. It does not open the stream; prepare does.
     */
    public void setDataSourceOnly(String url) {
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setDataSource()")) {
            return;
        }
        String playUrl = url.trim();
        this.playerStatus.setSourceFlag(false);
        // The path comes from the application's data directory, so it depends on the context set
        // in the constructor.
        String pluginPath = getContext().getApplicationInfo().dataDir + "/lib/";
        this.pePlayer.pePlayer_SetParam(442045340, pluginPath);
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setDataSource() plugin path " + pluginPath + " playurl: " + playUrl);

        this.playerStatus.setUrl(playUrl);
        // Through setProperty the value is also stored, and it is skipped while black-out is on.
        setProperty(ContentParam.PERFORMANCE_ADAPTIVE, Integer.valueOf(1));
        this.tstvController.applyFilterBitrate();
    }

    /**
     * Only a non-empty fps string reaches the trace reporter, and only when a reporter exists.
     */
    public void renderFps(String fps) {
        if ((this.traceReporter != null) && (!TextUtils.isEmpty(fps))) {
            this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_RENDER_FPS, new Object[]{fps});
        }
    }

    /**
     * Looks up the closed-caption id for a language name in the engine's language list, switches
     * to it and records the language. Empty names are ignored, and a null list is logged without
     * change. A name that is not in the list sends a null id to the engine.
     */
    private void setCcSubtitle(String language) {
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setCCSubtitle :" + language);
        if (!TextUtils.isEmpty(language)) {
            PECCMulLangs langs = (PECCMulLangs) this.pePlayer.pePlayer_GetInfo(288675286);
            if (langs != null) {
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " peCCMulLangs:" + langs);

                // The map keeps the first sequence number for each name; see buildCcLanguageMap.
                Integer ccId = buildCcLanguageMap(langs).get(language);
                this.pePlayer.pePlayer_SetParam(490595158, ccId);
                this.playerStatus.setCcLanguage(language);
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " successed to switched cc subtitle :" + ccId);
            } else {
                TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " switched cc subtitle failed,peCCMulLangs is null");
            }
        }
    }

    /**
     * Stores the holder's surface and frame only. They reach the engine through updateSurface or
     * setSurfaceSize.
     */
    protected void setDisplayHolder(SurfaceHolder holder) {
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setDisplayHolder(), set when surfaceCreated");

        setSurface(holder.getSurface());
        this.displayRect = holder.getSurfaceFrame();
    }

    /**
     * Returns when not running; otherwise passes both directions to the engine.
     */
    public void setRotationDirection(int horizontal, int vertical) {
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setRotationDirection()")) {
            return;
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  setRotationDirection()");

        this.pePlayer.setRotationDirection(horizontal, vertical);
    }

    /**
     * Answers attribute queries, and returns null when not running. The first group of keys reads
     * the engine under the attribute's own key. The others come from the proxy, playerStatus or
     * helper methods, and unknown ones go to the base class. Each result is logged before it is
     * returned.
     */
    @Override
    public Object getProperty(PlayerAttr attr) {
        if (!isRunningFor("HAPlayer_PowerPlayer", " ")) {
            return null;
        }
        Object value = null;
        switch (attr) {
            case BUFFER_LENTH:
            case PLAY_BITRATE:
            case AUDIO_TRACK_INFO:
            case VIDOE_FPS:
            case I_FRAME_NUM:
            case VIDEO_DROPPED_FRAMES:
            case VIDEO_INFO_FPS:
            case SMPTE_SWITCH_STATUS:
            case CC_PRESENT_CCID:
            case PRESENT_AUDIO:
            case PLAYING_ABSOLUTE_TIME:
            case CC_SWITCH:
            case DOLBY_DAA_END_POINT:
            case DOLBY_DAA_DAP_ONOFF:
            case DOLBY_DAA_DIALOG_ENHANCEMENT:
            case GET_QP_FOR_UVMOS:
            case GET_PLAYING_TIME:
            case GET_MEDIA_SEG_DURATION:
            case GET_MEDIA_TYPE:
            case GET_VIDEO_RENDER_TIMESTAMP:
            case STB_FORMAT_INFO:
            case STB_RECT_INFO:
                // The engine returns these as objects of its own type; no conversion happens here.
                value = this.pePlayer.pePlayer_GetInfo(attr.getKey());
                break;
            case PRESENT_SUBTITLE:
                value = getCurrentSubtitle();
                break;
            case SUBTITLES_TRACK_INFO:
                value = getSubtitleTracks();
                break;
            case SMPTE_PRESENT_ID:
                // These two return fixed values without asking the engine.
                value = "";
                break;
            case SMPTE_SUBTITLE_DATA:
                value = new String[0];
                break;
            // Closed-caption names come back de-duplicated, in engine order, as a list; the value
            // stays null when the engine has no list.
            case CC_SUBTITLE_DATA: {
                PECCMulLangs langs = (PECCMulLangs) this.pePlayer.pePlayer_GetInfo(288675286);
                if (langs != null) {
                    Map<String, Integer> languageMap = buildCcLanguageMap(langs);
                    value = new ArrayList<>(languageMap.keySet());
                }
                break;
            }
            // When the engine has no video info, -1 is returned for the bitrate, while
            // MEDIA_CODEC_TYPE stays null.
            case REAL_TIME_BITRATE: {
                PEVideoInfo info = (PEVideoInfo) this.pePlayer.pePlayer_GetInfo(541951001);
                if (info != null) {
                    value = info.getBitrate();
                    break;
                }
                value = -1;
                break;
            }
            case MEDIA_CODEC_TYPE: {
                PEVideoInfo info = (PEVideoInfo) this.pePlayer.pePlayer_GetInfo(541951001);
                if (info != null) {
                    value = info.getVmosCodecType();
                }
                break;
            }
            case PLAYER_VERSION:
                value = PEPlayer.pePlayer_GetVersion();
                break;
            case MEDIA_BITRATES:
                value = this.tstvController.getBandwidths();
                break;
            case MEDIA_ROTATION_BITRATES:
                value = this.pePlayer.pePlayer_GetInfo(191542868);
                break;
            case ROTATION_BITRATE:
                value = this.pePlayer.pePlayer_GetInfo(239896582);
                break;
            case DOWNLOAD_SPEED:
                // The proxy's download speed is narrowed to int.
                value = (int) this.tstvController.getTsDownloadSpeed();
                break;
            case DOWNLOADED_SIZE:
            case PLAYER_RECEIVED_BYTE_NUMBER:
                value = this.tstvController.getDownloadBytes();
                break;
            case PRESENT_STATE:
                value = this.pePlayer.pePlayer_GetState();
                break;
            case BITRATE_NUMBER:
                value = this.tstvController.getBandwidths().length;
                break;
            case ORIGINAL_URL:
                value = this.playerStatus.getUrl();
                break;
            case FINAL_URL:
                value = this.tstvController.getRealPlayUrl();
                break;
            case PLAY_TYPE:
                value = this.playerStatus.getContentType();
                break;
            // Returns the index of the current bitrate in the proxy's bandwidth list, or 0 when
            // the bitrate is unknown or not in the list. Example: bandwidths [800, 1600, 3200] and
            // current 1600 give 1.
            case BITRATE_IDENTIFIER: {
                Integer bitrate = (Integer) this.pePlayer.pePlayer_GetInfo(442118945);
                value = 0;
                if (bitrate == null) {
                    break;
                }
                int[] bandwidths = this.tstvController.getBandwidths();
                for (int i = 0; i < bandwidths.length; i++) {
                    if (bandwidths[i] == bitrate.intValue()) {
                        value = i;
                        break;
                    }
                }
                break;
            }
            case PLAYER_CHUNCK_SOURCE_IP:
                value = this.tstvController.getTsIp();
                break;
            case PLAYER_CHUNCK_SOURCE_PORT:
                value = this.tstvController.getTsPort();
                break;
            case PLAYER_CHUNCK_SOURCE_HOST:
                value = this.tstvController.getLastErrorHost();
                break;
            case MEDIA_PLAYING_STATUS:
                value = this.playerStatus.isMediaPlaying();
                break;
            case LAST_ERROR:
                value = getLastError();
                break;
            case FIRST_PACKAGE_TIME:
                value = this.tstvController.getFirstPackageTime();
                break;
            // Posts message 17 with this player and returns null.
            case GET_VIDEO_FRAM:
                sendMessageWhat(17, this);
                break;
            case GET_CURRENT_DECODETYPE:
                value = this.playerStatus.getDecodeType();
                break;
            case GET_PLAY_SESSIONID:
                value = PlayerLogic.sessionId;
                break;
            // Unknown attributes go to the base class, and its value is logged like the others.
            default:
                value = super.getProperty(attr);
                break;
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " getProperties:" + attr + "  value:" + TextCodec.format(value));

        return value;
    }

    /**
     * Sends a trace event with the new quality and the running change count only when the quality
     * differs from the last one. Nothing happens without a trace reporter, and the stored value is
     * then not updated.
     */
    public void setFovQuality(int quality) {
        if ((this.traceReporter != null) && (this.fovQuality != quality)) {
            this.fovQuality = quality;
            this.fovChangeCount += 1L;
            this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_FOV_QUALITY_CHANGE, new Object[]{Integer.valueOf(quality), Long.valueOf(this.fovChangeCount)});
        }
    }

    /**
     * How the engine downloads the tiles of a panorama (VR) video.
     */
    public void setTileDownloadModel(int model) {
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setTileDownloadModel:" + model);
        this.pePlayer.pePlayer_SetParam(375776077, Integer.valueOf(model));
    }

    /**
     * TIME_DIFF_UTC uses it for DASH; other streams give the same difference to the proxy through
     * setNtpDiff.
     */
    protected void setTimeZoneSecond(int seconds) {
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setPe PE_CONFIG_SET_TIME_ZONE_SECOND:" + seconds);
        this.pePlayer.pePlayer_SetParam(512873421, Integer.valueOf(seconds));
    }

    /**
     * Stored for later restarts and also applied at once through setProperty, which stores it and
     * sends it to the engine unless black-out blocks it.
     */
    public void setAdvanceTime(int advanceTime) {
        this.advanceTime = advanceTime;
        setProperty(ContentParam.ADVANCE_TIME, Integer.valueOf(advanceTime));
    }

    /**
     * Dispatches engine event codes while the player is running. Buffer events go to
     * onBufferFinish and onBufferUpdate, and TS discontinuity and TS-out reopen the engine. The
     * error event sends message 100 while no error is being handled. The prepared event reads
     * durations and media info and replays pending properties. The other cases pass engine info on
     * as messages, and unknown codes are ignored.
     */
    @Override
    protected void handlePeEvent(int event) {
        if (!this.running) {
            TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " onPEPlayerEvent : PlayerLogic is released");

            return;
        }
        switch (event) {
            // Sends the engine value read under key 35258801 as message 21.
            case 49290785:
                sendMessage(21, ((Integer) this.pePlayer.pePlayer_GetInfo(35258801)).intValue(), 0, null);
                break;
            case 205587672:
                onBufferFinish();
                break;
            case 205649550:
                onBufferUpdate();
                break;
            // Sends the engine object read under 495264545 as message 200 with 812.
            case 210098257:
                sendMessage(200, 812, 0, this.pePlayer.pePlayer_GetInfo(495264545));
                break;
            // A bitrate change is reported only when it differs from mode. Then it sends message
            // 200 with 811, handleErrorEvent(1101, bitrate) and a bandwidth trace event.
            case 210105998: {
                Integer bitrate = (Integer) this.pePlayer.pePlayer_GetInfo(442118945);
                if ((bitrate != null) && (bitrate.intValue() != this.mode)) {
                    this.mode = bitrate;
                    sendMessage(200, 811, 0, bitrate);
                    handleErrorEvent(1101, bitrate.intValue());
                    this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_BANDWIDTH_CHANGE, new Object[]{bitrate});
                }
                break;
            }
            // This event only acts on a rooted device: error 111 and last error 20001000, as with
            // output-control code 4.
            case 221095705:
                if (DmpBase.isRooted()) {
                    sendMessage(100, 111, 0, null);
                    super.setLastError(20001000L);
                }
                break;
            // Both TS events reopen the engine in place with restartPlayer, keeping URL and
            // properties.
            case 221095712:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "PE_EVENT_TS_DISCONTINUOUS");
                restartPlayer();
                break;
            case 221095713:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "PE_EVENT_TS_OUT");
                restartPlayer();
                break;
            // Camera ids are reported plus one, as in getCurrentCameraId.
            case 221095714: {
                TraceLogger.verbose("HAPlayer_PowerPlayer", "PE_EVENT_CAMERA_CHANGED");
                Integer cameraId = (Integer) this.pePlayer.pePlayer_GetInfo(18068240);
                notifyCameraChanged(Integer.valueOf((cameraId == null ? Integer.valueOf(0) : cameraId).intValue() + 1).intValue());
                break;
            }
            case 221112224:
                sendMessage(200, 816, 0, Integer.valueOf(0));
                break;
            // On closed-caption data the stored CC switch and language are sent through
            // setProperty again, then message 200 with 807. A null stored switch is rejected by
            // setProperty's type check.
            case 221570014: {
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " report cc data ,switch is " + this.playerStatus.getProperty(ContentParam.SET_CC_ONOFF));

                ContentParam ccSwitch = ContentParam.SET_CC_ONOFF;
                setProperty(ccSwitch, this.playerStatus.getProperty(ccSwitch));
                setProperty(ContentParam.SET_CC_SUBITITLE, this.playerStatus.getCcLanguage());
                sendMessage(200, 807, 0, null);
                break;
            }
            // A CDN info equal to the last one is only logged; a changed one is stored and sent as
            // message 200 with 1200.
            case 223183897: {
                PECdnInfo cdnInfo = (PECdnInfo) this.pePlayer.pePlayer_GetInfo(223183897);
                TraceLogger.verbose("HAPlayer_PowerPlayer", " PE_EVENT_CDN_INFO , PECdnInfo:" + cdnInfo);

                if ((cdnInfo != null) && (!cdnInfo.equals(this.cdnInfo))) {
                    this.cdnInfo = cdnInfo;
                    sendMessage(200, 1200, 0, cdnInfo);
                    break;
                }
                TraceLogger.verbose("HAPlayer_PowerPlayer", " PE_EVENT_CDN_INFO , redundent CDNInfo !");
                break;
            }
            case 259114588: {
                PEError error = (PEError) this.pePlayer.pePlayer_GetLastError();
                if (error != null) {
                    TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR peError.spec:" + error.getSpec() + " peErrorCode:" + error.getCode());

                    // While handlingError is set, further engine errors are only logged.
                    if (this.handlingError) {
                        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR  NOT HANDLE ERROR peError.spec:" + error.getSpec() + " peErrorCode:" + error.getCode());

                        break;
                    }
                    this.handlingError = true;
                    // ErrorCodeMapper turns the engine code and spec into the player error, and
                    // the spec is sent as the second argument. A positive detail error then
                    // replaces the last error.
                    sendMessage(100, ErrorCodeMapper.toPlayerError(error.getCode(), error.getSpec()), error.getSpec(), null);
                    int detailError = ((Integer) this.pePlayer.pePlayer_GetInfo(288945948)).intValue();
                    TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR PE_CONFIG_GET_DETAIL_ERROR_INFO:" + detailError);

                    if (detailError > 0) {
                        super.setLastError((long) detailError);
                    }
                    break;
                }
                TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR peError is Null");

                break;
            }
            // Decoder fallback: it switches to decode type 0 with the OPENGLES renderer, sets
            // 494715799 to 0, reattaches the surface and sends message 200 with 814.
            // clearPlaybackState later restores the default decode type.
            case 259396495: {
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " PE_EVENT_SWITCH_DECODER:1");

                this.playerStatus.setDecodeType(0);
                this.pePlayer.pePlayer_SetParam(540639959, "OPENGLES");
                this.pePlayer.pePlayer_SetParam(494715799, Integer.valueOf(0));
                updateSurface();
                sendMessage(200, 814, 0, Integer.valueOf(0));
                break;
            }
            // The output-control JSON from the engine decides whether playback continues; see
            // getOutputControl.
            case 427349782: {
                String controlInfo = (String) this.pePlayer.pePlayer_GetInfo(422945500);
                handleOutputControl(controlInfo);
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " PE EVENT OUTPUT CONTROL vmx control info is :" + controlInfo);
                break;
            }
            // Playback completion is recorded in playerStatus before message 2 is sent.
            case 442041560:
                this.playerStatus.setPlayCompleted(true);
                sendMessage(2, 0, 0, null);
                break;
            // Prepared event. Durations are refreshed before message 1 is sent, and pending
            // properties are replayed after it, followed by media type and segment duration.
            case 443610766: {
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " Startup_KPI OnPEPlayerEvent() prepared message");

                refreshDuration();
                getDuration();
                this.pePlayer.pePlayer_SetParam(543802960, Integer.valueOf(1));
                logBlackOutReport(true);
                sendMessage(1, 0, 0, null);
                // Runs the subtitle switch queued by the last restart, now that the engine is
                // prepared.
                applyStoredProperties();
                Object mediaTypeInfo = getProperty(PlayerAttr.GET_MEDIA_TYPE);
                Object segmentDurationInfo = getProperty(PlayerAttr.GET_MEDIA_SEG_DURATION);
                if ((mediaTypeInfo == null) || (segmentDurationInfo == null)) {
                    TraceLogger.info("HAPlayer_PowerPlayer", "mediaType or mediaSegmentDuration is null");
                }
                // Missing values fall back to media type 0 and segment duration 1, so the seek and
                // restart math still subtracts a nonzero segment.
                setMediaType(mediaTypeInfo != null ? ((Integer) mediaTypeInfo).intValue() : 0);
                setMediaSegmentDuration(segmentDurationInfo != null ? ((Integer) segmentDurationInfo).intValue() : 1);
                return;
            }
            case 443610771:
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " Startup_KPI OnPEPlayerEvent() preparing message");

                sendMessage(0, 0, 0, null);
                break;
            // Refreshes the DASH window before sending message 6; onPEPlayerEvent sends this event
            // with period 250.
            case 443864209:
                refreshDuration();
                sendMessage(6, 0, 0, null);
                break;
            // A new TS range replaces the media duration that all type-2 position math uses.
            case 444192730: {
                Integer tsRange = (Integer) this.pePlayer.pePlayer_GetInfo(288745119);
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " newTSRange:" + tsRange);

                this.playerStatus.setMediaDuration(tsRange.intValue());
                break;
            }
            // After a proxy quick seek completes, the timer is pinned to the proxy's quick-seek
            // PDT value multiplied by 1000.
            case 460675022:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "getProxyCodeThread rcv code EVENT_SEEK_FINSH , proxyGetNewQuickSeek = " + this.tstvController.getQuickSeek());
                this.streamSource.setAbsoluteTime(this.tstvController.getQuickSeekOnPdt() * 1000L);
                break;
            case 492692446:
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " report SMPTE ok :" + this.playerStatus.getSmpteStatus());

                sendMessage(200, 813, 0, null);
                break;
            case 511009569:
                sendMessage(200, 815, 0, Integer.valueOf(0));
                break;
            // Video info sends width and height as message 5 and the codec as a media-info trace
            // event; a null info is only logged.
            case 541951001: {
                PEVideoInfo videoInfo = (PEVideoInfo) this.pePlayer.pePlayer_GetInfo(541951001);
                if (videoInfo != null) {
                    sendMessage(5, videoInfo.getWidth(), videoInfo.getHeight(), null);
                    this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_MEDIA_INFO, new Object[]{videoInfo.getCodec()});
                    break;
                }
                TraceLogger.warn("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " video info is null");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Counterpart of suspend. Released non-live content starts again only if suspend had paused
     * it. In engine state 5 it returns without change. Otherwise it resets the base state, updates
     * the playing flag and resumes through resumeOnly.
     */
    public void resume(int play) {
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " resume():" + play)) {
            return;
        }
        boolean live = isLiveContent();
        // This branch returns whether or not suspend paused the content, so resumeOnly is not
        // reached for released non-live content.
        if ((!live) && (this.released)) {
            if (this.suspendedByPause) {
                start();
                this.suspendedByPause = false;
            }
            return;
        }
        if (5 == this.pePlayer.pePlayer_GetState()) {
            return;
        }
        // onReset runs before the playing flag and resume paths are updated.
        super.onReset();
        TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " resume play:" + play);
        // play 0 marks paused, a positive value marks playing, and a negative value keeps the
        // current flag.
        if (play >= 0) {
            this.playerStatus.setMediaPlaying(play != 0);
        }
        this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_RESUME, null);
        resumeOnly();
    }

    /**
     * Final teardown under the instance lock. It sends the end trace events if stop has not,
     * releases the base player, the engine and the proxy, sets both to null, then clears session
     * state. clearPlaybackState does not call the engine, so it can still run here.
     */
    @Override
    public void release() {
        synchronized (this) {
            if (!isRunningFor("HAPlayer_PowerPlayer",
                    "InstanceId:" + this.instanceId + " _release_" + this)) {
                return;
            }
            // Same once-only end trace as in stop, guarded by traceEnded.
            if (!this.traceEnded) {
                this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(1)});
                this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_CPU_MEM, new Object[]{Integer.valueOf(1)});
                this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_TYPE_END, null);
                this.traceEnded = true;
            }
            // The base player is released before the engine and proxy.
            super.releasePlayer();
            if (this.pePlayer != null) {
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " before release PE");

                this.pePlayer.pePlayer_Release();
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " end release PE");

                this.pePlayer = null;
                this.drmInfo = null;
            } else {
                TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " release(): failed, peplayer is null");
            }
            if (this.tstvController != null) {
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " before release Proxy");

                this.tstvController.release();
                this.tstvController = null;
            } else {
                TraceLogger.warn("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " release():  playerProxy is null,not close proxy");
            }
            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " end release Proxy");

            // vodDuration and seekPending are reset here, in addition to what clearPlaybackState
            // resets.
            clearPlaybackState();
            this.vodDuration = 0;
            this.seekPending = false;
            TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " HAPlayer release end" + this);
        }
    }

    /**
     * Returns when not running; otherwise passes the direction to the engine.
     */
    public void playFrameByFrame(int direction) {
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " playFrameByFrame()")) {
            return;
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  playFrameByFrame()");

        this.pePlayer.playFrameByFrame(direction);
    }

    /**
     * Acts on getOutputControl's code. Code 1 sets key 388900630 to 520000. Code 3 sends error 110
     * and last error 20005000, and code 4 sends error 111 and last error 20001000; both stop the
     * engine and blank the screen with stopEngine. Code 0 does nothing. Malformed JSON is logged
     * and playback continues.
     */
    private void handleOutputControl(String controlInfo) {
        try {
            switch (getOutputControl(controlInfo)) {
                case 1:
                    this.pePlayer.pePlayer_SetParam(388900630, Integer.valueOf(520000));
                    break;
                case 3:
                    sendMessage(100, 110, 0, null);
                    stopOnError();
                    stopEngine();
                    setLastError(20005000L);
                    break;
                case 4:
                    sendMessage(100, 111, 0, null);
                    stopOnError();
                    stopEngine();
                    setLastError(20001000L);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            TraceLogger.logException("HAPlayer_PowerPlayer", e);
        }
    }

    /**
     * Stores every value in playerStatus first, so the restart helpers can replay it, then applies
     * it by key. Returns 0 on success, the setBlackOut or aspect result for those two keys, and
     * the base class result for unknown keys. When called through setProperty, the value's class
     * already matches the key's type.
     */
    @Override
    public int applyProperty(ContentParam key, Object value) {
        Integer unlimited = Integer.valueOf(-1);
        if (key == null) {
            TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  setProperties() : key is null transform error ");

            return -1;
        }
        // Storing happens even for keys that return early below, such as an unchanged speed.
        this.playerStatus.putProperty(key, value);
        switch (key) {
            case PERFORMANCE_ADAPTIVE:
            case HTTP_MONITOR:
            case SEGMENT_MONITOR:
            case BWSWITCH_MONITOR:
            case NETWORK_SUSPEND:
            case SET_LOCALCACHE:
            case SET_LOCALCACHE_PARAM:
            case SET_LOCALCACHE_THREAD_NUM:
            case SET_AUDIO_FADE_OUT:
            case SET_LOG_OUTPUT_DIR:
            case SET_LOG_LEVEL:
            case SET_VOLUME:
            case SET_VIDEO_SCALING:
            case SET_DOLBY_DAA_END_POINT:
            case SET_DOLBY_DAA_DAP_ONOFF:
            case SET_DOLBY_DAA_DIALOG_ENHANCEMENT:
            case SET_BUFFERING_SIZE_LIMIT:
            case MAX_PLAYER_BITRATE:
            case MIN_PLAYER_BITRATE:
            case SET_QP_FOR_UVMOS_ENABLE:
            case DEFAULT_BITRATE:
            case SET_VIDEO_FLIP:
            case SET_LONGI_LATI_RAD:
            case SET_FOV_WINDOW:
                // The bitrate bounds also log a range trace event, with -1 for the bound that is
                // not set.
                if (key == ContentParam.MAX_PLAYER_BITRATE) {
                    this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_BITRATE_RANGE, new Object[]{value, unlimited});
                }
                if (key == ContentParam.MIN_PLAYER_BITRATE) {
                    this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_BITRATE_RANGE, new Object[]{unlimited, value});
                }
                this.pePlayer.pePlayer_SetParam(key.getKey(), value);
                break;
            // The Long value becomes the rotZ field of a PERotation.
            case SET_VIDEO_ROTATION: {
                PERotation rotation = new PERotation();
                rotation.rotZ = ((Long) value).longValue();
                this.pePlayer.pePlayer_SetParam(544315275, rotation);
                break;
            }
            case SET_THREE_TCP_THREADS:
                this.tstvController.setDownloadThreadNum(((Integer) value).intValue());
                break;
            case SET_THREE_TCP_SLICE_SIZE:
                this.tstvController.setDownloadSegLen(((Integer) value).intValue());
                break;
            // Mode 0 also logs a smooth-switch trace event with 0 before the value goes to the
            // engine.
            case SWITCH_BANDWIDTH_MODE:
                if (((Integer) value).intValue() == 0) {
                    this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH, new Object[]{Integer.valueOf(0)});
                }
                this.pePlayer.pePlayer_SetParam(key.getKey(), value);
                break;
            // The video type sets the worker holder's level and is also sent to the engine.
            case VIDEO_TYPE: {
                Integer videoType = (Integer) value;
                this.workerHolder.setLevel(videoType.intValue());
                this.pePlayer.pePlayer_SetParam(389592986, Integer.valueOf(videoType.intValue()));
                break;
            }
            // Non-Double values are ignored. Setting the current speed again returns 0 without
            // touching the engine; e.g. 1.0 right after construction is skipped.
            case SET_PLAY_SPEED: {
                if (!(value instanceof Double)) {
                    break;
                }
                Double speed = (Double) value;
                if (speed.doubleValue() == this.playSpeed) {
                    return 0;
                }
                this.pePlayer.pePlayer_SetParam(188848606, speed);
                this.playSpeed = speed.doubleValue();
                TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " PE_CONFIG_SET_PLAY_SPEED:" + speed);

                this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_PLAY_SPEED, new Object[]{speed});
                break;
            }
            // Uses the same playSpeed as SET_PLAY_SPEED, so a sync speed equal to the last plain
            // speed is skipped too.
            case SET_MULTIPLAYER_SYNC_PLAYSPEED: {
                if (!(value instanceof Double)) {
                    break;
                }
                Double speed = (Double) value;
                if (speed.doubleValue() == this.playSpeed) {
                    return 0;
                }
                this.pePlayer.pePlayer_SetParam(538972571, speed);
                this.playSpeed = speed.doubleValue();
                TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " PE_CONFIG_SET_MULTIPLAYER_SYNC_PLAYSPEED:" + speed);

                this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_PLAY_SPEED, new Object[]{speed});
                break;
            }
            // Values above 0 mark low latency in playerStatus, and the raw value goes to the
            // engine.
            case SET_LOW_LATENCY_CONTENT:
                if (value instanceof Integer) {
                    int lowLatency = ((Integer) value).intValue();
                    TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " PE_CONFIG_SET_LLT:" + lowLatency);

                    this.playerStatus.setLowLatency(lowLatency > 0);
                    this.pePlayer.pePlayer_SetParam(374989645, Integer.valueOf(lowLatency));
                }
                break;
            case SET_AAC_MAX_OUT_CHANNEL:
                if (value instanceof Integer) {
                    int maxChannel = ((Integer) value).intValue();
                    TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " PE_CONFIG_SET_AAC_MAX_OUT_CHANNEL:" + maxChannel);

                    this.pePlayer.pePlayer_SetParam(190683021, Integer.valueOf(maxChannel));
                }
                break;
            // The TSTV length also becomes the media duration, which all type-2 seek and position
            // math uses as the window.
            case TSTV_LENGTH: {
                Integer tstvLength = (Integer) value;
                this.playerStatus.setTstvLength(tstvLength.intValue());
                TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " TSTV_LENGTH:" + tstvLength);

                this.playerStatus.setMediaDuration(tstvLength.intValue());
                break;
            }
            // MAX_BITRATE and MIN_BITRATE set proxy limits, unlike MAX_PLAYER_BITRATE and
            // MIN_PLAYER_BITRATE, which go to the engine.
            case MAX_BITRATE:
                this.tstvController.setHighBitrate(((Integer) value).intValue());
                this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_BITRATE_RANGE, new Object[]{value, unlimited});
                break;
            case MIN_BITRATE:
                this.tstvController.setLowBitrate(((Integer) value).intValue());
                this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_BITRATE_RANGE, new Object[]{unlimited, value});
                break;
            // DRM settings are sent to the engine at once and kept for applyPlayerParams.
            case DRM:
                this.drmInfo = (DrmInfo) value;
                this.drmInfo.setDrmInfo(this.pePlayer);
                break;
            case SCALE_MODE:
                setVideoScalingMode(((Integer) value).intValue());
                break;
            // Non-zero selects a fixed bitrate and clears bufferFinished, so the start methods
            // wait for the new buffer; 0 sets key 210073166 to 0. Either way a stored smooth
            // switch is removed. Non-Integer values stop after the error event and the stored
            // value.
            case DESIGNATED_BITRATE:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " #&#" + "DESIGNATED_BITRATE");

                handleErrorEvent(1102, 0);
                if (!(value instanceof Integer)) {
                    break;
                }
                this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_SWITCH_BANDWIDTH, null);
                if (((Integer) value).intValue() != 0) {
                    this.bufferFinished = false;
                    this.pePlayer.pePlayer_SetParam(210073166, Integer.valueOf(1));
                    this.pePlayer.pePlayer_Switch(204309409, value);
                    if ((this.playerStatus.getContentType() == 2) && (this.pePlayer.pePlayer_GetState() == 5)) {
                        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " switch bitrate  when pause tstv ,so do not send 0% !!!");
                    }
                } else {
                    this.pePlayer.pePlayer_SetParam(210073166, Integer.valueOf(0));
                    TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " switch bitrate value is :" + value);
                }
                this.playerStatus.removeProperty(ContentParam.SWITCH_BANDWIDTH_SMOOTH);
                break;
            // Integer values switch smoothly and remove a stored designated bitrate, so the two
            // bitrate choices cannot both be replayed.
            case SWITCH_BANDWIDTH_SMOOTH:
                if (value instanceof Integer) {
                    this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH, new Object[]{value});
                    int bitrate = ((Integer) value).intValue();
                    this.pePlayer.pePlayer_SetParam(210073166, Integer.valueOf(1));
                    this.pePlayer.pePlayer_Switch(210098066, bitrate);
                    this.playerStatus.removeProperty(ContentParam.DESIGNATED_BITRATE);
                }
                break;
            // Non-Integer values are ignored.
            case SWITCH_ROTATION_BITRATE:
                if (value instanceof Integer) {
                    int bitrate = ((Integer) value).intValue();
                    this.pePlayer.pePlayer_Switch(81671155, bitrate);
                }
                break;
            // Non-empty names log the old and new track, clear bufferFinished and switch; an empty
            // name switches nothing.
            case SWITCH_AUDIO_TRACK:
                if (((String) value).length() > 0) {
                    this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_SWITCH_AUDIO, new Object[]{getProperty(PlayerAttr.PRESENT_AUDIO), value});
                    this.bufferFinished = false;
                    switchAudioTrack(value);
                }
                if ((this.playerStatus.getContentType() == 2) && (this.pePlayer.pePlayer_GetState() == 5)) {
                    TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " switch bitrate  when pause tstv ,so do not send 0% !!!");
                }
                break;
            // The current subtitle is read for the trace before the switch. This key is also
            // replayed after each restart through pendingProperties.
            case SWITCH_SUBTITLES_TRACK:
                this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_SWITCH_SBUTITLE, new Object[]{getProperty(PlayerAttr.PRESENT_SUBTITLE), value});

                switchSubtitle((String) value);
                break;
            // Turning CC off also clears the stored CC language, so a later CC data event sends an
            // empty language.
            case SET_CC_ONOFF: {
                int ccOn = ((Integer) value).intValue();
                this.pePlayer.pePlayer_SetParam(490595149, Integer.valueOf(ccOn));
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " set CC ON:" + ccOn);

                if (ccOn == 0) {
                    this.playerStatus.setCcLanguage("");
                }
                break;
            }
            // DASH uses the engine's time-zone setting and other streams give the value to the
            // proxy; a null value is only logged.
            case TIME_DIFF_UTC: {
                Long diffTime = (Long) value;
                if (diffTime == null) {
                    TraceLogger.info("HAPlayer_PowerPlayer", "diffTime is NULL");
                    break;
                }
                if (this.streamType == StreamType.DASH) {
                    setTimeZoneSecond(diffTime.intValue());
                    break;
                }
                setNtpDiff(diffTime.intValue());
                break;
            }
            // Changes the report number that prepare uses to pick its URL path.
            case PROXY_ON:
                setReportNumber(((Integer) value).intValue());
                break;
            // Sets both the history point and the play position, so prepare seeks to it and a
            // reopen from position starts there too.
            case HISTORY_PLAY_POINT: {
                Integer playPoint = (Integer) value;
                this.playerStatus.setHistoryPlayPoint(playPoint.intValue());
                this.playerStatus.setPlayPosition((long) playPoint.intValue());
                break;
            }
            // Empty language strings are ignored for both preferred-language keys.
            case AUDIO_PREFER_LANG: {
                String language = (String) value;
                if (language.length() > 0) {
                    this.pePlayer.pePlayer_SetParam(238880145, value);
                    this.playerStatus.setAudioLanguage(language);
                }
                break;
            }
            case TEXT_PREFER_LANG: {
                String language = (String) value;
                if (language.length() > 0) {
                    this.pePlayer.pePlayer_SetParam(238880606, value);
                    this.playerStatus.setTextLanguage(language);
                }
                break;
            }
            // A non-empty string goes into the initial buffer JSON built by setInitialBufferPara.
            case SET_PLAY_BUFFER_PARA: {
                String bufferPara = (String) value;
                if (bufferPara.length() > 0) {
                    setInitialBufferPara(bufferPara);
                }
                break;
            }
            case SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD:
                if (value instanceof Integer) {
                    int mergeDownload = ((Integer) value).intValue();
                    this.pePlayer.pePlayer_SetParam(391713686, Integer.valueOf(mergeDownload));
                }
                break;
            // The sign is dropped, so -2.0 and 2.0 send the same rate to the engine.
            case PLAY_RATE: {
                Float rate = Math.abs(((Float) value).floatValue());
                this.pePlayer.pePlayer_Switch(510752545, rate);
                TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  setProperties() ->SWITCH_TRICK_MODE_REWIND:" + rate);
                break;
            }
            // The font style comes from playerStatus by file path, and nothing is sent when it
            // returns null.
            case SUBTITLE_FONT_FILE_PATH: {
                PEFontStyle style = this.playerStatus.getFontStyle((String) value);
                if (style != null) {
                    this.pePlayer.pePlayer_SetParam(490837534, style);
                }
                break;
            }
            case SET_CC_SUBITITLE:
                setCcSubtitle((String) value);
                break;
            // These keys are only stored; nothing is applied here.
            case SET_SMPTE_LANGUAGE:
            case SWITCH_SMPTE_SUBTITLE:
            case SET_VR_ASPECT:
            case SET_SUBSCRIBE_ID:
            case SET_CONTENT_CODE:
            case SET_CONTENT_NAME:
            case SET_PHYSICAL_DEVICE_ID:
                break;
            // Returns 803 or 804 on a change and -1 otherwise. This is the only key setProperty
            // lets through during black-out.
            case SET_BLACK_SWITCH:
                return setBlackOut(((Integer) value).intValue());
            // A float ratio r becomes mode 2 with height ratio 100 and width ratio r×100,
            // truncated; e.g. 1.5 gives 150.
            case ASPECT_RATIO_USER:
                return setVideoAspectRatio(2, 100, (int) (((Float) value).floatValue() * 100.0F));
            // Replaces the stored URL and sends it to the engine, so later restarts reopen the new
            // URL.
            case NETWORK_RESUME:
                this.playerStatus.setUrl((String) value);
                this.pePlayer.pePlayer_SetParam(406710045, this.playerStatus.getUrl());
                break;
            // Also sets the proxy's living delay to 0, as the constructor does, before sending the
            // limit to the engine.
            case HLS_LIVE_PLAYLIST_SIZE_LIMIT:
                this.tstvController.shortenLivingDelay(0);
                this.pePlayer.pePlayer_SetParam(376006110, value);
                break;
            // Switches the engine to the PEVISUAL renderer before sending the value.
            case SET_VISUALIZATION:
                this.pePlayer.pePlayer_SetParam(540639959, "PEVISUAL");
                this.pePlayer.pePlayer_SetParam(541972438, value);
                break;
            case SET_BUFFERING_TIME:
                this.pePlayer.pePlayer_SetParam(490595102, value);
                break;
            case SET_PE_SELECT:
                this.pePlayer.pePlayer_Select((String) value);
                break;
            case SET_HTTP_LONG_CONNECTION:
                this.tstvController.setLongConnection(((Integer) value).intValue());
                break;
            case SET_COOKIE:
                this.tstvController.setCookie((String) value);
                break;
            case SET_USER_AGENT:
                this.tstvController.setUserAgent((String) value);
                break;
            case SET_CLOSE_IPV6:
                this.tstvController.setIpv6Closed(((Integer) value).intValue());
                break;
            case SET_X_ONLINE:
                this.tstvController.setXOnlineHost((String) value);
                break;
            // Only stored in playerStatus; it takes effect at the next updateSurface.
            case USE_VR_SURFACE:
                this.playerStatus.setVrSurfaceType(((Integer) value).intValue());
                break;
            // A non-empty rotation matrix takes priority over the X and Y angles.
            case SET_VR_ROTATE: {
                RotateInfo rotateInfo = (RotateInfo) value;
                float[] matrix = rotateInfo.getRotateMatrix();
                if ((matrix != null) && (matrix.length > 0)) {
                    VRInterface.setRotateMatrix(matrix);
                    break;
                }
                VRInterface.setRotate(rotateInfo.getRotateX(), rotateInfo.getRotateY());
                break;
            }
            case SET_CDN_DISASTER_RECOVERY:
                this.tstvController.setCdnDisasterRecovery(((Integer) value).intValue());
                break;
            case SET_NO_CACHE:
                this.tstvController.setWithNoCache(((Integer) value).intValue());
                break;
            // Resizes the display right away through redrawSurface.
            case SET_SURFACE_SIZE:
                redrawSurface((Rect) value);
                break;
            // 1 stops proxy downloads, 0 resumes them, and other values only stay stored.
            case STOP_REQUEST_STREAM: {
                Integer stopRequest = (Integer) value;
                if (stopRequest.intValue() == 1) {
                    this.tstvController.stopDownload();
                    break;
                }
                if (stopRequest.intValue() == 0) {
                    this.tstvController.resumeDownload();
                }
                break;
            }
            // Sets the main camera; both restart methods also restore the engine's current camera.
            case SET_MAIN_CAMERA_ID:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "[MAINCAMERAID] " + value);
                this.pePlayer.pePlayer_SetParam(275186507, value);
                break;
            // Reached through setAdvanceTime and restartPlayer; the engine receives the value as
            // is.
            case ADVANCE_TIME:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "[ADVANCE_TIME] " + value);
                this.pePlayer.pePlayer_SetParam(1171085193, value);
                break;
            case CAMERA_PANORAMIC:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "[CAMERA_PANORAMIC] " + value);
                this.pePlayer.pePlayer_SetParam(375776075, value);
                break;
            case SET_STB_PROGRESSIVE_SCAN:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "[SET_STB_PROGRESSIVE_SCAN] " + value);
                this.pePlayer.pePlayer_SetParam(375776076, value);
                break;
            case ADD_MULTIPLAYER_ID:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "[ADD_MULTIPLAYER_ID] " + value);
                this.pePlayer.pePlayer_SetParam(538972161, value);
                break;
            case SET_MULTIPLAYER_BASE_ID:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "[SET_MULTIPLAYER_BASE_ID] " + value);
                this.pePlayer.pePlayer_SetParam(538972171, value);
                break;
            case SET_BASEPLAYER_CHANGE:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "[SET_BASEPLAYER_CHANGE] " + value);
                this.pePlayer.pePlayer_SetParam(538972172, value);
                break;
            case SET_MULTIPLAYER_SYNC_STATE:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "[SET_MULTIPLAYER_SYNC_STATE] " + value);
                this.pePlayer.pePlayer_SetParam(538972182, value);
                break;
            case SET_FRAME_SYNC_ENABLE:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "[SET_FRAME_SYNC_ENABLE] " + value);
                this.pePlayer.pePlayer_SetParam(538972428, value);
                break;
            // Non-Double values are ignored, and playSpeed is not compared or updated here.
            case SET_MULTIPLAYER_PLAYSPEED: {
                if (!(value instanceof Double)) {
                    break;
                }
                Double speed = (Double) value;
                TraceLogger.verbose("HAPlayer_PowerPlayer", "[SET_MULTIPLAYER_PLAYSPEED] " + speed);
                this.pePlayer.pePlayer_SetParam(538972579, speed);
                break;
            }
            case SET_STB_ZOOM:
                TraceLogger.verbose("HAPlayer_PowerPlayer", "[SET_STB_ZOOM===]");
                this.pePlayer.pePlayer_SetParam(18068231, value);
                break;
            // Unknown keys go to the base class setProperty, whose result is returned without the
            // success log.
            default:
                return super.setProperty(key, value);
        }

        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setPropertiesOnly end key:" + key + " value:" + value);

        return 0;
    }

    /**
     * Builds an ARGB_8888 bitmap of the frame's size from its planar YUV pixels.
     */
    public Bitmap toBitmap(PEVideoFrame frame) {
        return Bitmap.createBitmap(convertYuvToArgb(frame.getPixel(), frame.getWidth(), frame.getHeight()), frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Reads a full luma plane followed by two quarter-size chroma planes, starting at width*height
     * and width*height*5/4, so the array must hold at least width*height*3/2 bytes. Example with
     * width 4 and height 2 (frameSize 8): blocks at index 0 and 2 use chroma bytes 8/10 and 9/11,
     * then the index jumps to 6 and becomes 8, ending the loop.
     */
    public static int[] convertYuvToArgb(byte[] yuv, int width, int height) {
        int frameSize = height * width;
        int[] argb = new int[frameSize];
        int index = 0;
        int chromaIndex = 0;
        // each step converts a 2x2 luma block sharing one chroma pair
        while (index < frameSize) {
            int topLeft = yuv[index] & 0xFF;
            int topRightIndex = index + 1;
            int topRight = yuv[topRightIndex] & 0xFF;
            int bottomLeftIndex = width + index;
            int bottomLeft = yuv[bottomLeftIndex] & 0xFF;
            int bottomRightIndex = bottomLeftIndex + 1;
            int bottomRight = yuv[bottomRightIndex] & 0xFF;
            // Chroma advances once per 2x2 block, and the second plane sits a quarter frame after
            // the first.
            int firstChromaIndex = frameSize + chromaIndex;
            int firstChromaRaw = yuv[firstChromaIndex] & 0xFF;
            int secondChroma = (yuv[firstChromaIndex + frameSize / 4] & 0xFF) - 128;
            int firstChroma = firstChromaRaw - 128;
            argb[index] = yuvToArgbPixel(topLeft, firstChroma, secondChroma);
            argb[topRightIndex] = yuvToArgbPixel(topRight, firstChroma, secondChroma);
            argb[bottomLeftIndex] = yuvToArgbPixel(bottomLeft, firstChroma, secondChroma);
            argb[bottomRightIndex] = yuvToArgbPixel(bottomRight, firstChroma, secondChroma);
            // At the last block of a row the index jumps to the row below, and then moves on by 2
            // to the next pair of rows, since this pass already filled the row below.
            if ((index != 0) && ((index + 2) % width == 0)) {
                index = bottomLeftIndex;
            }
            index += 2;
            chromaIndex++;
        }
        return argb;
    }

    /**
     * Computes the channels with fixed coefficients: luma + 1.772·second goes to bits 16–23, luma
     * − (0.344·second + 0.714·first) to bits 8–15, and luma + 1.402·first to bits 0–7, with alpha
     * 0xFF. Example: luma 128 with both chroma values 0 gives 0xFF808080.
     */
    private static int yuvToArgbPixel(int luma, int firstChroma, int secondChroma) {
        float second = secondChroma;
        float first = firstChroma;
        int high = clampToByte((int) (1.772F * second) + luma);
        int middle = clampToByte(luma - (int) (second * 0.344F + 0.714F * first));
        // The casts to int truncate toward zero before clamping, e.g. 1.402·10 = 14.02 adds 14.
        return clampToByte(luma + (int) (first * 1.402F)) | (high << 16 | 0xFF000000 | middle << 8);
    }

    /**
     * Keeps each channel within 0–255, so a sum such as 300 saturates at 255 instead of spilling
     * into the next channel when shifted.
     */
    private static int clampToByte(int value) {
        if (value > 255) {
            return 255;
        }
        if (value < 0) {
            return 0;
        }
        return value;
    }

    /**
     * Checks every property write. It returns -1 when not running or for a null key, and 803 for
     * every key except SET_BLACK_SWITCH during black-out. The value's exact class must equal the
     * key's declared type, so a Long for an Integer key, a subclass or null is rejected with -1.
     */
    @Override
    public int setProperty(ContentParam key, Object value) {
        if (!isRunningFor("HAPlayer_PowerPlayer", " ")) {
            return -1;
        }
        if (key == null) {
            TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  setProperties() : key is null ");

            return -1;
        }
        // The black-out check comes before the type check, so even a badly typed value returns 803
        // while black-out is on.
        if ((this.blackOut) && (key != ContentParam.SET_BLACK_SWITCH)) {
            TraceLogger.info("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setProperties unExcute: status: BlackOut");

            return 803;
        }
        Class valueType = key.getValueType();
        if ((value != null) && (value.getClass().equals(valueType))) {
            // SET_IN_PLAY_STATE only sets the playing flag, with 1 meaning playing, and is not
            // stored.
            if (key == ContentParam.SET_IN_PLAY_STATE) {
                this.playerStatus.setMediaPlaying(Integer.parseInt(value.toString()) == 1);
                TraceLogger.verbose("HAPlayer_PowerPlayer", "in play state :" + this.playerStatus.isMediaPlaying());
                return 0;
            }
            return applyProperty(key, value);
        }
        TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  setProperties() ->type:" + key + "  value is not " +
                valueType.getName());

        return -1;
    }

    /**
     * Switches the engine's audio track and records the name as the audio language, which
     * applyPlayerParams sends again after a restart.
     */
    protected void switchAudioTrack(Object audioTrack) {
        this.pePlayer.pePlayer_Switch(192735132, audioTrack);
        this.playerStatus.setAudioLanguage((String) audioTrack);
    }

    /**
     * Pairs names and sequence numbers by index up to getAmount and keeps the first number for a
     * repeated name. Example: names [en, fr, en] and seq [0, 1, 2] give {en=0, fr=1}.
     */
    private Map<String, Integer> buildCcLanguageMap(PECCMulLangs langs) {
        Map<String, Integer> languageMap = new LinkedHashMap<>();
        for (int i = 0; i < langs.getAmount(); i++) {
            String name = langs.getName()[i];
            int seq = langs.getSeq()[i];
            if (!languageMap.containsKey(name)) {
                languageMap.put(name, Integer.valueOf(seq));
            }
        }
        return languageMap;
    }

    /**
     * Public position: 0 when not running, otherwise the same value as getPosition2.
     */
    @Override
    public long getPosition() {
        if (!isRunningFor("HAPlayer_PowerPlayer", " ")) {
            return 0L;
        }
        return getPosition2();
    }

    /**
     * Sends the rectangle's width and height as display settings under two engine keys with a
     * fixed pixel format, then redraws. A null surface or rectangle is logged and ignored; a valid
     * rectangle also becomes displayRect.
     */
    public void redrawSurface(Rect rect) {
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " redrawSurface handle:" + this);
        if (getSurface() == null) {
            TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " redrawSurface: surfaceHolder is null");

            return;
        }
        if (rect == null) {
            TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " redrawSurface: rect is null");

            return;
        }
        // Stored before the engine call, so later updateSurface calls reuse this rectangle.
        this.displayRect = rect;
        PEDisplay display = new PEDisplay();
        display.setWidth(rect.width());
        display.setHeight(rect.height());
        display.setPixFormat(474268352);
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setConfigInfo(): =" + display);

        TraceLogger.verbose("HAPlayer_PowerPlayer", "setConfigInfo():PESetConfig.PE_CONFIG_SET_VIDEO_DISPLAY, width:" + display.getWidth() + " height:" + display.getHeight());

        this.pePlayer.pePlayer_SetParam(239982230, display);
        this.pePlayer.pePlayer_SetParam(239982233, display);
        this.pePlayer.pePlayer_RedrawFrame();
    }

    /**
     * Returns when not running; otherwise the engine writes the bullet-time clip to the given
     * path.
     */
    public void generateBulletTimeMp4(String path) {
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " generateBulletTimeMp4()")) {
            return;
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  generateBulletTimeMp4()");

        this.pePlayer.generateBulletTimeMp4(path);
    }

    private void setVideoScale(int mode, int heightRatio, int widthRatio) {
        TraceLogger.error("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setVideoScale(): not support VideoScale on HardCode ");
    }

    /**
     * Returns null when not running; otherwise the engine's tile array for that timestamp, after
     * logging three of its entries.
     */
    public byte[] getTileRenderArray(long timeStamp) {
        if (!isRunningFor("HAPlayer_PowerPlayer", " ")) {
            TraceLogger.error("HAPlayer_PowerPlayer", "getTileRenderArray null,has no Player ");

            return null;
        }
        byte[] tileArray = this.pePlayer.getTileRenderArray(timeStamp);
        TraceLogger.verbose("HAPlayer_PowerPlayer", "getTileRenderArray tileArray" + tileArray[8] + " " + tileArray[13] + " " + tileArray[18]);

        return tileArray;
    }

    /**
     * Returns when not running; otherwise passes both values to the engine.
     */
    public void setCameraRotationTrack(int horizontal, int vertical) {
        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " setCameraRotationTrack()")) {
            return;
        }
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + "  setCameraRotationTrack()");

        this.pePlayer.setCameraRotationTrack(horizontal, vertical);
    }

    /**
     * Public seek. It updates the playing flag (0 paused, positive playing, negative unchanged),
     * logs a seek trace and resets lastBufferPercent so the next buffer percentage is reported,
     * then hands off to seekToTime.
     */
    public void seekTo(int timeStamp, int play) {
        TraceLogger.verbose("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + ", call seekTo, timeStamp:" + timeStamp + ", play:" + play);

        if (!isRunningFor("HAPlayer_PowerPlayer", "InstanceId:" + this.instanceId + " seekto play:" + play)) {
            return;
        }
        if (play >= 0) {
            this.playerStatus.setMediaPlaying(play != 0);
        }
        this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_SEEK, new Object[]{Integer.valueOf(timeStamp)});
        // The reset comes before the seek, so even an unchanged percentage after the seek is sent
        // again.
        this.lastBufferPercent = -1;
        seekToTime(timeStamp);
    }

    /**
     * Sends a PEAspectRatio with the given mode and ratios, redraws the frame and returns the
     * engine's result from the set call, not from the redraw.
     */
    private int setVideoAspectRatio(int mode, int heightRatio, int widthRatio) {
        TraceLogger.verbose("HAPlayer_PowerPlayer", "PowerPlayer - > setVideoAspectRatio(): type = " + mode + "height==" + heightRatio + "; width==" + widthRatio);

        PEAspectRatio aspectRatio = new PEAspectRatio();
        aspectRatio.mode = mode;
        aspectRatio.heightRatio = heightRatio;
        aspectRatio.widthRatio = widthRatio;
        int result = this.pePlayer.pePlayer_SetParam(192259021, aspectRatio);
        this.pePlayer.pePlayer_RedrawFrame();
        return result;
    }

    /**
     * When a VR surface type is set, it destroys any earlier renderer, creates one on the display
     * surface, chooses the control type, and returns a new Surface over the renderer's texture.
     * Without VR the given surface comes back unchanged.
     */
    private Surface createVrSurface(Surface surface) {
        if (this.playerStatus.getVrSurfaceType() > -1) {
            if (this.vrSurface != null) {
                VRInterface.destroy();
                this.vrSurface = null;
            }
            VRInterface.create(surface);
            Object useGyroscope = this.playerStatus.getProperty(ContentParam.SET_VR_USE_GYROSCOPE);
            // Control type 1 is used when SET_VR_USE_GYROSCOPE is stored with a value above -1;
            // otherwise 0.
            VRInterface.setVRControlType((useGyroscope != null) && (((Integer) useGyroscope).intValue() > -1) ? 1 : 0);
            SurfaceTexture texture = (SurfaceTexture) VRInterface.addCallbackAndStart();
            this.vrSurface = new Surface(texture);
            surface = this.vrSurface;
        }
        return surface;
    }

    /**
     * -1 unless the engine is in state 4 and has a program date.
     */
    @Override
    public long getProgramTime() {
        long programTime = -1L;
        if ((this.pePlayer != null) && (this.pePlayer.pePlayer_GetState() == 4)) {
            Long programDate = (Long) this.pePlayer.pePlayer_GetInfo(442119822);
            // A null program date also gives -1, and unlike getPlayProgramTime nothing is cached.
            programTime = (programDate == null) ? -1L : programDate.longValue();
        }
        return programTime;
    }
}
