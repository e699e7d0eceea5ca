/*
 * Adapts a PowerPlayer engine, created in initPlayer, to the superclass's public player API. Calls
 * are forwarded under the object's lock and become no-ops with default results while the engine is
 * null, that is before initPlayer and after destroy. Engine events arrive through the Player2
 * listener interfaces, are posted as Messages to a main-looper Handler, and dealMessage passes
 * them to the app's listeners. A SurfaceView or TextureView is bound as output, and the engine is
 * suspended and resumed as its surface goes and returns. Pan and zoom are tracked in
 * currentPicture against the view's first measured size. initPlayer must run before the listener
 * and config setters.
 */
package com.huawei.playerinterface;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.PEPlayerInterface.PECoordinate;
import com.huawei.PEPlayerInterface.PERect;
import com.huawei.PEPlayerInterface.PESTBRect;
import com.huawei.PEPlayerInterface.PEVolume;
import com.huawei.cloudplayer.sdk.HCPAudioTrackInfo;
import com.huawei.cloudplayer.sdk.HCPConfig;
import com.huawei.cloudplayer.sdk.HCPMediaType;
import com.huawei.cloudplayer.sdk.HCPPicture;
import com.huawei.cloudplayer.sdk.HCPScalingMode;
import com.huawei.cloudplayer.sdk.HCPSubtitle;
import com.huawei.cloudplayer.sdk.HCPSubtitleTrackInfo;
import com.huawei.cloudplayer.sdk.HCPVideoTrackInfo;
import com.huawei.cloudplayer.sdk.HuaweiCloudPlayer;
import com.huawei.player.dmpbase.DmpBase;
import com.huawei.player.dmpbase.TraceLogger;

/**
 * One instance is both the public player and the engine's listener for every Player2 event, so
 * each setOn...Listener method stores the app's listener and registers this adapter with the
 * engine.
 */
public class HAPlayerAdapter extends HuaweiCloudPlayer implements  Player2.PreparedListener, Player2.CompletionListener,
        Player2.BufferingUpdateListener, Player2.ErrorListener, Player2.InfoListener, Player2.SeekListener,
        Player2.VideoSizeListener, Player2.PlaybackStateListener, Player2.SubtitleListener, Player2.CameraChangedListener,
        Player2.BulletTimeListener {
    /**
     * First track id given to video tracks. Audio ids start at INDEX_200 and subtitle ids at
     * INDEX_300, so ids from different lists cannot overlap while a list has fewer than 100
     * entries.
     */
    private static final int INDEX_100 = 100;
    private static final int INDEX_200 = 200;
    private static final int INDEX_300 = 300;

    /**
     * Handler message codes. MSG_DESTROY is negative and differs from every other code, and
     * dealMessage checks it before the null-engine guard so it still runs after destroy has
     * cleared powerPlayer.
     */
    private static final int MSG_DESTROY = -100;
    private static final int MSG_PREPARED = 1;
    private static final int MSG_COMPLETE = 2;
    private static final int MSG_BUFFERUPDATE = 3;
    private static final int MSG_VIDEOSIZE = 5;
    private static final int MSG_SUBTITLE = 18;
    private static final int MSG_BULLETTIME = 21;
    private static final int MSG_ERROR = 100;
    private static final int MSG_INFO = 200;

    /**
     * Bound to the main looper in initPlayer, so app listeners are called on the UI thread. While
     * it is null the send helpers log and drop every event.
     */
    private Handler eventHandler = null;
    private HuaweiCloudPlayer.OnPreparedListener preparedListener;
    private HuaweiCloudPlayer.OnCompletionListener completionListener;
    private HuaweiCloudPlayer.OnBufferingUpdateListener bufferingUpdateListener;
    private HuaweiCloudPlayer.OnErrorListener errorListener;
    private HuaweiCloudPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
    private HuaweiCloudPlayer.OnInfoListener infoListener;
    /**
     * Read only when MSG_COMPLETE is handled: when true the engine is restarted and the completion
     * listener is not called.
     */
    private boolean looping = false;

    /**
     * The engine. It is null before initPlayer and again after destroy, and nearly every method
     * checks for that before using it.
     */
    private PowerPlayer powerPlayer;

    /**
     * A default config until setConfig replaces it. setConfig is not the only reader: rotation
     * calls, setVideoTrack and the prepared handler's auto-start read it later.
     */
    private HCPConfig config = new HCPConfig();
    private HuaweiCloudPlayer.OnUpdateSubtitleListener updateSubtitleListener;
    private HuaweiCloudPlayer.OnCameraChangedListener cameraChangedListener;
    private HuaweiCloudPlayer.OnBulletTimeMp4ResultListener bulletTimeMp4ResultListener;

    /**
     * The last orientation sent to the engine. setOrientation compares new values against it and
     * then mutates and resends this same object.
     */
    private PECoordinate coordinate = new PECoordinate();
    /**
     * Starts at -1 so the 200 ms window in setOrientation is already over on the first call, and
     * that call is never throttled.
     */
    private long lastOrientationTime = -1;
    /**
     * Set when the output surface is destroyed and the engine suspended. The next surface creation
     * resumes the engine and clears the flag, instead of only passing the new surface size.
     */
    private boolean pendingSurfaceResume = false;

    /**
     * Kept together with surfaceCallbackHolder so that binding a new SurfaceView can first
     * unregister the callback from the old holder.
     */
    private SurfaceHolder.Callback surfaceCallback = null;

    private SurfaceHolder surfaceCallbackHolder = null;

    /**
     * A new instance with trackId -1 and bitrate 0 is returned as the "no current track" result
     * when no bitrate matches.
     */
    private class VideoTrackInfoImpl implements HCPVideoTrackInfo {

        /**
         * Assigned in getAllVideoTrackInfo as INDEX_100 plus the list position.
         */
        private int trackId = -1;

        private int bitrate = 0;

        @Override
        public int getBitrate() {
            return bitrate;
        }

        @Override
        public int getTrackId() {
            return trackId;
        }
    }

    /**
     * Name and language both hold the same engine string. The name alone is used to match the
     * current track and to switch tracks.
     */
    private class AudioTrackInfoImpl implements HCPAudioTrackInfo {

        private int trackId = -1;

        private String name = "";

        private String language = "";

        @Override
        public String getLanguage() {
            return language;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        @Deprecated
        public int getTrackId() {
            return trackId;
        }
    }

    /**
     * Same layout as the audio info: ids start at INDEX_300, and the name is what setSubtitleTrack
     * sends back to the engine.
     */
    private class SubtitleTrackInfoImpl implements HCPSubtitleTrackInfo {

        private int trackId = -1;

        private String name = "";

        private String language = "";

        @Override
        public String getLanguage() {
            return language;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getTrackId() {
            return trackId;
        }

    }

    /**
     * The view given to setDisplay. The zoom and pan code resizes or repositions it, and
     * prepareForUrl re-applies it to the engine.
     */
    private View displayView = null;
    private View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Stored by setVrDisplay even when there is no engine yet. prepareForUrl applies it and then
     * clears it when no displayView is set.
     */
    private Surface vrSurface = null;
    private Surface vrFovSurface = null;
    /**
     * Position, size and zoom multiple of the display view, built lazily by getCurrentPictureInfo.
     * destroy resets it to null.
     */
    private HCPPicture currentPicture = null;
    /**
     * The view size captured by initLocation. It is the 1x baseline for every zoom and pan bound,
     * and checkLocation rejects any rect while it is still 0.
     */
    private int originWidth;
    private int originHeight;

    /**
     * The volume scaled by 10000, kept so setMute can resend the current level. The default 10000
     * matches volume 1.0f.
     */
    private int volumeLevel = 10000;
    private float volume = 1.0f;
    private boolean mute = false;

    /**
     * Set in initPlayer on API level 19. It sends zoom rects to the engine instead of resizing the
     * view, and skips the layout listener.
     */
    private boolean stbMode = false;

    /**
     * The order matters: pending events are cancelled, the layout listener is detached, and only
     * then is the engine released and nulled. After this every guarded method returns its default.
     */
    @Override
    public synchronized void destroy() {
        TraceLogger.verbose("HAPlayer_Adapt", "destroy");
        // This listener is set on the superclass statically, not per instance, so clearing it
        // affects the whole class.
        HuaweiCloudPlayer.setMediaQualityListener(null);

        currentPicture = null;

        // MSG_DESTROY is handled later on the main thread, where it clears the handler queue.
        // Events queued before it reach dealMessage after powerPlayer is null and stop at its null
        // guard.
        sendMessageWhat(eventHandler, MSG_DESTROY);
        if (null == powerPlayer) {
            TraceLogger.verbose("HAPlayer_Adapt", "destroy powerPlayer is null");
            return;
        }
        // Detached so a late layout pass cannot call updateCurrentLocation on a released adapter.
        if (displayView != null && layoutChangeListener != null) {
            displayView.removeOnLayoutChangeListener(layoutChangeListener);
        }

        powerPlayer.release();
        powerPlayer = null;
    }

    @Override
    public void onPreparing(Player2 player) {
        TraceLogger.verbose("HAPlayer_Adapt", "onPreparing");
        sendMessageWithArg(eventHandler, MSG_BUFFERUPDATE, 0);
    }

    @Override
    public synchronized void generateBulletTimeMp4(String playInfo) {
        if (null == powerPlayer) {
            TraceLogger.error("HAPlayer_Adapt", "generateBulletTimeMp4(), powerPlayer is null");
            return;
        }
        TraceLogger.verbose("HAPlayer_Adapt", "generateBulletTimeMp4 direction: " + playInfo);
        powerPlayer.generateBulletTimeMp4(playInfo);
    }

    @Override
    public synchronized HCPAudioTrackInfo[] getAllAudioTrackInfo() {
        if (null == powerPlayer) {
            TraceLogger.verbose("HAPlayer_Adapt", "getAllAudioTrackInfo Failed , powerPlayer is null");
            return new AudioTrackInfoImpl[0];
        }

        // The engine is expected to return a String array for this attribute, or null when it has
        // none.
        String[] audios = (String[]) powerPlayer.getProperty(PlayerConstants.PlayerAttr.AUDIO_TRACK_INFO);
        if (null == audios) {
            return new AudioTrackInfoImpl[0];
        }

        AudioTrackInfoImpl[] audioInfos = new AudioTrackInfoImpl[audios.length];
        int audioId = INDEX_200;
        int index = 0;
        for (String audio : audios) {
            audioInfos[index] = new AudioTrackInfoImpl();
            audioInfos[index].trackId = audioId;
            audioInfos[index].name = audio;
            audioInfos[index].language = audio;
            index++;
            audioId++;
        }
        return audioInfos;
    }

    @Override
    public synchronized HCPSubtitleTrackInfo[] getAllSubtitleTrackInfo() {
        if (null == powerPlayer) {
            TraceLogger.verbose("HAPlayer_Adapt", "getAllSubtitleTrackInfo powerPlayer is null");
            return null;
        }
        String[] subtitles = (String[]) powerPlayer.getProperty(PlayerConstants.PlayerAttr.SUBTITLES_TRACK_INFO);
        if (null == subtitles) {
            return null;
        }

        SubtitleTrackInfoImpl[] subtitleInfos = new SubtitleTrackInfoImpl[subtitles.length];
        int index = 0;
        int id = INDEX_300;
        for (String str : subtitles) {
            subtitleInfos[index] = new SubtitleTrackInfoImpl();
            subtitleInfos[index].trackId = id;
            subtitleInfos[index].name = str;
            subtitleInfos[index].language = str;
            index++;
            id++;
        }
        return subtitleInfos;
    }

    @Override
    public synchronized HCPVideoTrackInfo[] getAllVideoTrackInfo(final int videoType) {
        if (powerPlayer == null) {
            TraceLogger.error("HAPlayer_Adapt", "[getAllVideoTrackInfo] powerPlayer is null");
            return null;
        }

        VideoTrackInfoImpl[] videoInfos = null;
        TraceLogger.verbose("HAPlayer_Adapt", "[getAllVideoTrackInfo] videoType = " + videoType);

        PlayerConstants.PlayerAttr attr = PlayerConstants.PlayerAttr.MEDIA_BITRATES;
        if (videoType == 1) {
            attr = PlayerConstants.PlayerAttr.MEDIA_ROTATION_BITRATES;
        }
        int[] bitrates = (int[]) powerPlayer.getProperty(attr);
        if (null != bitrates && bitrates.length > 0) {
            TraceLogger.verbose("HAPlayer_Adapt", "[getAllVideoTrackInfo] bitrates length" + bitrates.length);
            videoInfos = new VideoTrackInfoImpl[bitrates.length];
            int index = 0;
            int trackId = INDEX_100;
            for (int bitrate : bitrates) {
                videoInfos[index] = new VideoTrackInfoImpl();
                videoInfos[index].trackId = trackId;
                videoInfos[index].bitrate = bitrate;
                index++;
                trackId++;
            }
        }

        return videoInfos;
    }

    @Override
    public synchronized int getBufferedLength() {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "getBufferedLength powerPlayer is null");
            return 0;
        }
        Object bufferLenth = powerPlayer.getProperty(PlayerConstants.PlayerAttr.BUFFER_LENTH);
        return (Integer) bufferLenth;
    }

    @Override
    public synchronized HCPAudioTrackInfo getCurrentAudioTrackInfo() {
        if (null == powerPlayer) {
            TraceLogger.verbose("HAPlayer_Adapt", "getCurrentAudioTrackInfo Failed , powerPlayer is null");
            return null;
        }
        String audioName = (String) powerPlayer.getProperty(PlayerConstants.PlayerAttr.PRESENT_AUDIO);
        HCPAudioTrackInfo[] infos = getAllAudioTrackInfo();
        if (null == infos) {
            return new AudioTrackInfoImpl();
        }
        for (HCPAudioTrackInfo audio : infos) {
            if (audioName.equals(audio.getName())) {
                return audio;
            }
        }

        return new AudioTrackInfoImpl();
    }

    @Override
    public int getCurrentCameraID() {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "getCurrentCameraID powerPlayer is null");
            return 0;
        }
        return powerPlayer.getCurrentCameraId();
    }

    @Override
    public synchronized HCPPicture getCurrentPictureInfo() {
        if (displayView == null || powerPlayer == null) {
            TraceLogger.error("HAPlayer_Adapt", "getCurrentPictureInfo failed! player is not init!");
            return null;
        }
        if (null == currentPicture) {
            currentPicture = initLocation();
        }
        if (null == currentPicture) {
            TraceLogger.error("HAPlayer_Adapt", "getCurrentPictureInfo failed! init failed!");
            return null;
        }
        TraceLogger.verbose("HAPlayer_Adapt",
                "getCurrentPictureInfo success. [x]" + currentPicture.getX() + " [y]" + currentPicture.getY()
                        + " [width]" + currentPicture.getWidth() +
                        " [height]" + currentPicture.getHeight() + " [multiple]" + currentPicture.getMultiple());
        return currentPicture;
    }

    @Override
    public synchronized long getCurrentPosition() {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "getCurrentPosition powerPlayer is null");
            return 0;
        }
        return powerPlayer.getPosition();

    }

    @Override
    public synchronized HCPSubtitleTrackInfo getCurrentSubtitleTrackInfo() {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "getCurrentSubtitleTrackInfo powerPlayer is null");
            return null;
        }
        HCPSubtitleTrackInfo[] subtitle = getAllSubtitleTrackInfo();
        if (null == subtitle) {
            return new SubtitleTrackInfoImpl();
        }

        Object subobj = powerPlayer.getProperty(PlayerConstants.PlayerAttr.PRESENT_SUBTITLE);
        String subInfo = (String) subobj;
        for (HCPSubtitleTrackInfo sub : subtitle) {
            // The comparison stays null-safe when the engine reports no current subtitle: it then
            // matches only a track whose name is also null.
            if (subInfo == null ? sub.getName() == null : subInfo.equals(sub.getName())) {
                return sub;
            }
        }
        return new SubtitleTrackInfoImpl();
    }

    @Override
    public synchronized HCPVideoTrackInfo getCurrentVideoTrackInfo(final int videoType) {
        if (powerPlayer == null) {
            TraceLogger.error("HAPlayer_Adapt", "[getCurrentVideoTrackInfo] powerPlayer is null");
            return null;
        }

        HCPVideoTrackInfo[] videos = getAllVideoTrackInfo(videoType);
        if (null == videos) {
            TraceLogger.error("HAPlayer_Adapt",
                    "[getCurrentVideoTrackInfo] no video track available. videoType = " + videoType);
            return new VideoTrackInfoImpl();
        }

        TraceLogger.verbose("HAPlayer_Adapt", "[getCurrentVideoTrackInfo] videoType = " + videoType);
        PlayerConstants.PlayerAttr attr = PlayerConstants.PlayerAttr.PLAY_BITRATE;
        if (videoType == 1) {
            attr = PlayerConstants.PlayerAttr.ROTATION_BITRATE;
        }
        Object bitrate = powerPlayer.getProperty(attr);
        // The current bitrate is unboxed as an Integer, so the engine must return one for these
        // attributes.
        int video = (Integer) bitrate;
        TraceLogger.verbose("HAPlayer_Adapt", "[getCurrentVideoTrackInfo] playRate = " + video);
        for (HCPVideoTrackInfo v : videos) {
            if (v.getBitrate() == video) {
                return v;
            }
        }
        return new VideoTrackInfoImpl();
    }

    @Override
    public synchronized long getDuration() {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "getDuration powerPlayer is null");
            return 0;
        }

        return powerPlayer.getDuration();
    }

    @Override
    public synchronized long getTotalDownloadByteNum() {
        if (null == powerPlayer) {
            return 0;
        }
        return powerPlayer.getTotalDownloadBytes();
    }

    @Override
    public synchronized float getVolume() {
        return volume;
    }

    @Override
    public synchronized long getVrFovMask(long time) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "getVrFovMask Failed , powerPlayer is null");
            return 0;
        }
        return powerPlayer.getTileRenderMask(time);
    }

    @Override
    public synchronized byte[] getVrFovTileArray(long time) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "getVrFovTileArray mPlayer is null");
            return null;
        }
        return powerPlayer.getTileRenderArray(time);
    }

    @Override
    public synchronized boolean isMute() {
        return mute;
    }

    @Override
    public synchronized boolean isPlaying() {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "isPlaying powerPlayer is null");
            return false;
        }
        return powerPlayer.isPlaying();
    }

    @Override
    public synchronized int[] move(int x, int y) {
        // getCurrentPictureInfo is called here also to create currentPicture lazily, so the code
        // below can use the field directly.
        if (null == powerPlayer || getCurrentPictureInfo() == null) {
            TraceLogger.error("HAPlayer_Adapt", "move failed! player is null or currentInfo is null.");
            return new int[] {0, 0};
        }

        TraceLogger.verbose("HAPlayer_Adapt",
                "move start: viewToScreen is [x]" + currentPicture.getX() + " [y]" + currentPicture.getY() +
                " [width]" + currentPicture.getWidth() + "[height]" + currentPicture.getHeight() + " [dx]" + x +
                " [dy]" + y);

        // checkLocation clamps the shifted rect so it still covers the whole origin area. It
        // returns null only when the picture is smaller than the origin.
        PERect rect = checkLocation(new PERect(currentPicture.getX() + x, currentPicture.getY() + y,
                currentPicture.getWidth(), currentPicture.getHeight()));

        if (null != rect) {
            // isZoom 0 tells the engine, in stbMode, that this rect is a pan. zoom sends 1.
            rect.isZoom = 0;
            if (applyViewRect(rect)) {
                currentPicture.setX(rect.x);
                currentPicture.setY(rect.y);
                TraceLogger.verbose("HAPlayer_Adapt",
                        "move success! viewToScreen is [x]" + rect.x + "[y]" + rect.y + "[width]" + rect.width
                                + "[height]" + rect.height);
            }
        }
        // When the rect is rejected or not applied, the unchanged position is returned.
        return new int[] {currentPicture.getX(), currentPicture.getY()};
    }

    @Override
    public void onCameraChanged(int id) {
        if (cameraChangedListener != null) {
            cameraChangedListener.onCameraChanged(id);
        }
    }

    @Override
    public synchronized void pause() {
        TraceLogger.verbose("HAPlayer_Adapt", "pause");
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "pause powerPlayer is null");
            return;
        }
        powerPlayer.pause();
    }

    @Override
    public synchronized void playFrameByFrame(final int direction) {
        if (powerPlayer == null) {
            TraceLogger.error("HAPlayer_Adapt", "playFrameByFrame(), powerPlayer is null");
            return;
        }
        TraceLogger.verbose("HAPlayer_Adapt", "playFrameByFrame direction: " + direction);
        powerPlayer.playFrameByFrame(direction);
    }

    @Override
    public synchronized void prepareForUrl(String url) {
        TraceLogger.verbose("HAPlayer_Adapt", "prepareForUrl url:" + url);
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "prepareForUrl powerPlayer is null");
            return;
        }
        // Crash handlers are opened here and in start only when the global "Crash.Policy" setting
        // equals "2". stop closes them under the same condition.
        if ("2".equals(DmpBase.getGlobalConfig("Crash.Policy"))) {
            DmpBase.openCrashHandlers();
        }
        powerPlayer.setDataSource(url);
        // A display view takes precedence over a VR surface. The VR surface is cleared after use,
        // so a later prepare does not apply it again unless setVrDisplay is called again.
        if (null != displayView) {
            applyDisplay(displayView);
        } else if (vrSurface != null) {
            setVrDisplay(vrSurface, vrFovSurface);
            vrSurface = null;
        }

        powerPlayer.prepare();
    }

    @Override
    public synchronized void resume() {
        TraceLogger.verbose("HAPlayer_Adapt", "resume");
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "resume powerPlayer is null");
            return;
        }
        powerPlayer.resume(-1);
    }

    @Override
    public synchronized void seek(long msec) {
        TraceLogger.info("HAPlayer_Adapt", "KPI_seek:" + msec);
        if (powerPlayer == null || msec < 0) {
            TraceLogger.verbose("HAPlayer_Adapt", "seek powerPlayer is null");
            return;
        }
        final long max = 2147483647;
        msec = msec > max ? max : msec;
        powerPlayer.seekTo((int) msec, -1);
    }

    @Override
    public synchronized void setAudioTrack(int trackId) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setAudioTrack powerPlayer is null");
            return;
        }
        HCPAudioTrackInfo[] infos = getAllAudioTrackInfo();
        if (null == infos) {
            TraceLogger.verbose("HAPlayer_Adapt", "setAudioTrack audio track is empty");
            return;
        }

        for (HCPAudioTrackInfo info : infos) {
            if (info != null && info.getTrackId() == trackId) {
                powerPlayer.setProperty(PlayerConstants.ContentParam.SWITCH_AUDIO_TRACK, info.getName());
                return;
            }
        }
    }

    @Override
    public synchronized void setCameraRotationTrack(final int direction) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setRotationTrack powerPlayer is null");
            return;
        }
        int panoramic = 0;
        if (config.getPanoramic()) {
            panoramic = 1;
        }
        TraceLogger.verbose("HAPlayer_Adapt",
                "setCameraRotationTrack rotation: " + direction + ", panoramic: " + panoramic);
        powerPlayer.setCameraRotationTrack(direction, panoramic);
    }

    @Override
    public synchronized void setConfig(HCPConfig config) {
        if (config == null || powerPlayer == null) {
            TraceLogger.error("HAPlayer_Adapt", "setConfig fail, config:" + config + " mplayer" + powerPlayer);
            return;
        }
        this.config = config;
        powerPlayer.setHardwareDecoderEnable(config.getHardwareDecoder());
        // The bookmark is narrowed to int before it is sent as the history play point.
        powerPlayer.setProperty(PlayerConstants.ContentParam.HISTORY_PLAY_POINT, (int) this.config.getBookmark());

        int mainCameraId = 0;
        // Converts a 1-based camera id in 1..256 to the engine's 0-based id. For example, 3
        // becomes 2, while 0, negative values or 300 fall back to 0.
        if (this.config.getMainCameraId() > 0 && this.config.getMainCameraId() <= 256) {
            mainCameraId = this.config.getMainCameraId() - 1;
        }
        TraceLogger.verbose("HAPlayer_Adapt", "[MAINCAMERAID] " + mainCameraId);
        powerPlayer.setProperty(PlayerConstants.ContentParam.SET_MAIN_CAMERA_ID, mainCameraId);

        TraceLogger.verbose("HAPlayer_Adapt", "[setProgressiveScan] " + this.config.getProgressiveScanFlag());
        // Progressive scan is only ever switched on here. A false flag sends nothing, so an
        // earlier true setting is not undone.
        if (this.config.getProgressiveScanFlag()) {
            powerPlayer.setProperty(PlayerConstants.ContentParam.SET_STB_PROGRESSIVE_SCAN, 1);
        }

        int tileMode = this.config.getTileDownloadModel();
        TraceLogger.verbose("HAPlayer_Adapt", "[TileDownloadModel] " + tileMode);
        powerPlayer.setTileDownloadModel(tileMode);

        // A depth of 0 sends nothing, so the engine keeps whatever length it already has.
        if (this.config.getTimeShiftBufferDepth() != 0) {
            powerPlayer.setProperty(PlayerConstants.ContentParam.TSTV_LENGTH, this.config.getTimeShiftBufferDepth());
        }
        final int advanceTime = this.config.getAdvanceTime();
        // The media type maps to the engine's video type: live is 1, TSTV is 2, CUTV is 4, and
        // anything else is 0. The advance time is sent only for live and TSTV.
        if (this.config.getMediaType() == HCPMediaType.MEDIA_TYPE_LIVE) {
            powerPlayer.setProperty(PlayerConstants.ContentParam.VIDEO_TYPE, 1);
            TraceLogger.verbose("HAPlayer_Adapt", "[setConfig] LIVE TV advance time:" + advanceTime);
            powerPlayer.setAdvanceTime(advanceTime);
        } else if (this.config.getMediaType() == HCPMediaType.MEDIA_TYPE_TSTV) {
            powerPlayer.setProperty(PlayerConstants.ContentParam.VIDEO_TYPE, 2);
            TraceLogger.verbose("HAPlayer_Adapt", "[setConfig] LIVE TSTV advance time:" + advanceTime);
            powerPlayer.setAdvanceTime(advanceTime);
        } else if (this.config.getMediaType() == HCPMediaType.MEDIA_TYPE_CUTV) {
            powerPlayer.setProperty(PlayerConstants.ContentParam.VIDEO_TYPE, 4);
        } else {
            powerPlayer.setProperty(PlayerConstants.ContentParam.VIDEO_TYPE, 0);
        }

        int panoramic = 0;
        if (this.config.getPanoramic()) {
            panoramic = 1;
        }
        TraceLogger.verbose("HAPlayer_Adapt", "[setPanoramic] " + this.config.getPanoramic());
        powerPlayer.setProperty(PlayerConstants.ContentParam.CAMERA_PANORAMIC, panoramic);
    }

    @Override
    public synchronized void setCurrentFovQuality(final int quality) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setCurrentFovQuality powerPlayer is null");
            return;
        }
        powerPlayer.setFovQuality(quality);
    }

    @Override
    public void setDisplay(final View view) {
        displayView = view;
        applyDisplay(view);
        // In stbMode zoom goes through the engine rather than the view's layout, so no layout
        // listener is attached.
        if (stbMode) {
            return;
        }
        if (displayView != null) {
            // The listener is created once and reused. Before re-adding, it is removed from the
            // current view so the view does not call it twice.
            if (null == layoutChangeListener) {
                layoutChangeListener = new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
                                               int oldTop, int oldRight, int oldBottom) {
                        TraceLogger.verbose("HAPlayer_Adapt",
                                "onLayoutChange [left]" + left + " [top]" + top + " [right]" + right + " [bottom]"
                                        + bottom);
                        // Only layout changes of the current display view are used, and only after
                        // currentPicture exists.
                        if (!displayView.equals(view) || currentPicture == null) {
                            return;
                        }
                        TraceLogger.verbose("HAPlayer_Adapt", "doLayoutChange ");
                        // The layout bounds become a rect (left, top, width, height). For example,
                        // left -960, right 2880 gives width 3840.
                        updateCurrentLocation(new PERect(left, top, right - left, bottom - top));
                    }
                };
            } else {
                displayView.removeOnLayoutChangeListener(layoutChangeListener);
            }
            displayView.addOnLayoutChangeListener(layoutChangeListener);
        }

    }

    @Override
    public void setLoop(boolean looping) {
        TraceLogger.verbose("HAPlayer_Adapt", "setloop:" + looping);
        this.looping = looping;
    }

    @Override
    public synchronized void setMute(final boolean mute) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setMute Failed , powerPlayer is null");
            return;
        }
        if (this.mute == mute) {
            return;
        }
        TraceLogger.verbose("HAPlayer_Adapt", "setMute " + mute);
        PEVolume volume = new PEVolume();
        volume.setMute(mute);
        volume.setVolume(volumeLevel);
        this.mute = mute;
        powerPlayer.setProperty(PlayerConstants.ContentParam.SET_VOLUME, volume);
    }

    @Override
    public synchronized void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setOnBufferingUpdateListener powerPlayer is null");
            return;
        }
        bufferingUpdateListener = listener;
        powerPlayer.setBufferingUpdateListener(this);
    }

    @Override
    public synchronized void setOnBulletTimeMp4ResultListener(OnBulletTimeMp4ResultListener listener) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setOnInfoListener powerPlayer is null");
            return;
        }
        bulletTimeMp4ResultListener = listener;
        powerPlayer.setBulletTimeListener(this);
    }

    @Override
    public synchronized void setOnCameraChangedListener(OnCameraChangedListener listener) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setOnCameraChangedListener powerPlayer is null");
            return;
        }
        cameraChangedListener = listener;
        powerPlayer.setCameraChangedListener(this);
    }

    @Override
    public synchronized void setOnCompletionListener(OnCompletionListener listener) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setOnCompletionListener powerPlayer is null");
            return;
        }
        completionListener = listener;
        powerPlayer.setCompletionListener(this);
    }

    @Override
    public synchronized void setOnErrorListener(OnErrorListener listener) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setOnErrorListener powerPlayer is null");
            return;
        }
        errorListener = listener;
        powerPlayer.setErrorListener(this);
    }

    @Override
    public synchronized void setOnInfoListener(OnInfoListener listener) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setOnInfoListener powerPlayer is null");
            return;
        }
        infoListener = listener;
        powerPlayer.setInfoListener(this);
    }

    @Override
    public synchronized void setOnPreparedListener(OnPreparedListener listener) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setOnPreparedListener powerPlayer is null");
            return;
        }

        preparedListener = listener;
        powerPlayer.setPreparedListener(this);

    }

    @Override
    public synchronized void setOnUpdateSubtitleListener(OnUpdateSubtitleListener listener) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setOnErrorListener powerPlayer is null");
            return;
        }
        updateSubtitleListener = listener;
        powerPlayer.setSubtitleListener(this);
    }

    @Override
    public synchronized void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setOnVideoSizeChangedListener powerPlayer is null");
            return;
        }
        videoSizeChangedListener = listener;
        powerPlayer.setVideoSizeChangedListener(this);
    }

    @Override
    public synchronized void setOrientation(double longi, double lati) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setOrientation powerPlayer is null");
            return;
        }
        TraceLogger.verbose("HAPlayer_Adapt", "setOrientation:" + longi + lati);
        double longiChanged = Math.abs(this.coordinate.getLongitude() - longi);
        double latiChanged = Math.abs(this.coordinate.getLatitude() - lati);
        if (longiChanged < 0.5 && latiChanged < 0.5 && System.currentTimeMillis() - lastOrientationTime < 200) {
            TraceLogger.verbose("HAPlayer_Adapt", "setOrientation: not need to change");
            return;
        }
        lastOrientationTime = System.currentTimeMillis();
        this.coordinate.setLatitude(lati);
        this.coordinate.setLongitude(longi);
        powerPlayer.setProperty(PlayerConstants.ContentParam.SET_LONGI_LATI_RAD, this.coordinate);
    }

    @Override
    public void setRenderFPS(String fps) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setRenderFPS powerPlayer is null");
            return;
        }
        powerPlayer.renderFps(fps);
    }

    @Override
    public synchronized void setRotationDirection(final int direction) {
        if (powerPlayer == null) {
            TraceLogger.error("HAPlayer_Adapt", "setRotationDirection(), powerPlayer is null");
            return;
        }
        int panoramic = 0;
        if (config.getPanoramic()) {
            panoramic = 1;
        }
        TraceLogger.info("HAPlayer_Adapt",
                "KPI_FREEVIEW_start_Rotate_begin setRotationDirection direction: " + direction + ", panoramic: "
                + panoramic);
        DmpBase.writeEventTrace(PlayerLogic.instanceId2, 617,
                DmpBase.getUpTime() + "");
        powerPlayer.setRotationDirection(direction, panoramic);
    }

    @Override
    public synchronized void setScalingMode(HCPScalingMode scalingMode) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setScalingMode Failed , powerPlayer is null");
            return;
        }
        if (scalingMode == HCPScalingMode.SCALING_MODE_KEEP_ASPECT) {
            powerPlayer.setProperty(PlayerConstants.ContentParam.SCALE_MODE, 0);
        } else if (scalingMode == HCPScalingMode.SCALING_MODE_STRETCH_FILL) {
            powerPlayer.setProperty(PlayerConstants.ContentParam.SCALE_MODE, 1);
        }
    }

    @Override
    public synchronized void setSpeed(float s) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setSpeed Failed , powerPlayer is null");
            return;
        }
        powerPlayer.setProperty(PlayerConstants.ContentParam.SET_PLAY_SPEED, (double) s);
    }

    @Override
    public synchronized void setSubtitleTrack(int trackId) {
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setSubtitleTrack powerPlayer is null");
            return;
        }
        HCPSubtitleTrackInfo[] infos = getAllSubtitleTrackInfo();
        if (null == infos) {
            TraceLogger.verbose("HAPlayer_Adapt", "setSubtitleTrack subtilte track is empty");
            return;
        }

        for (HCPSubtitleTrackInfo info : infos) {
            if (info.getTrackId() == trackId) {
                powerPlayer.setProperty(PlayerConstants.ContentParam.SWITCH_SUBTITLES_TRACK, info.getName());
                return;
            }
        }
    }

    @Override
    public synchronized void setVideoTrack(final int videoType, int trackId) {
        TraceLogger.verbose("HAPlayer_Adapt", "[setVideoTrack] begin, videoType =" + videoType + ", trackId =" + trackId);
        if (powerPlayer == null) {
            TraceLogger.error("HAPlayer_Adapt", "[setVideoTrack] powerPlayer is null");
            return;
        }
        HCPVideoTrackInfo[] infos = getAllVideoTrackInfo(videoType);
        if (null == infos) {
            TraceLogger.error("HAPlayer_Adapt",
                    "[setVideoTrack] no video track available. videoType = " + videoType);
            return;
        }

        for (HCPVideoTrackInfo info : infos) {
            TraceLogger.verbose("HAPlayer_Adapt",
                    "[setVideoTrack] trackInfo.getTrackId() =" + info.getTrackId() + ", videoType =" + videoType
                            + ", bitrate =" + info.getBitrate());
            if (info.getTrackId() == trackId) {
                if (videoType == 1) {
                    powerPlayer.setProperty(PlayerConstants.ContentParam.SWITCH_ROTATION_BITRATE, info.getBitrate());
                } else {
                    if (config.getSmoothSwitchVideoTrack()) {
                        powerPlayer
                                .setProperty(PlayerConstants.ContentParam.SWITCH_BANDWIDTH_SMOOTH, info.getBitrate());
                    } else {
                        powerPlayer.setProperty(PlayerConstants.ContentParam.DESIGNATED_BITRATE, info.getBitrate());
                    }
                }
                return;
            }
        }
    }

    @Override
    public synchronized void setVolume(float l) {
        if (powerPlayer == null) {
            // Without an engine nothing is stored, so getVolume keeps returning the earlier value.
            return;
        }

        TraceLogger.verbose("HAPlayer_Adapt", "setVolume: " + l);
        if (this.volume == l) {
            return;
        }
        this.volume = l;
        PEVolume volume = new PEVolume();
        volumeLevel = (int) (l * 10000.0f);
        volume.setVolume(volumeLevel);
        volume.setMute(mute);
        powerPlayer.setProperty(PlayerConstants.ContentParam.SET_VOLUME, volume);
    }

    @Override
    public synchronized void setVrDisplay(final Surface surface, final Surface vrFovSurface) {
        vrSurface = surface;
        this.vrFovSurface = vrFovSurface;

        if (null == powerPlayer) {
            TraceLogger.verbose("HAPlayer_Adapt", "setVrDisplay powerPlayer is null");
            return;
        }
        final int maxWeight = 1000;
        final int maxHeight = 800;
        powerPlayer.setSurfaceSize(surface, new Rect(0, 0, maxWeight, maxHeight));
        if (vrFovSurface != null) {
            powerPlayer.setProperty(PlayerConstants.ContentParam.SET_FOV_WINDOW, vrFovSurface);
        }
    }

    @Override
    public synchronized void start() {
        TraceLogger.verbose("HAPlayer_Adapt", "start");
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "start powerPlayer is null");
            return;
        }
        if ("2".equals(DmpBase.getGlobalConfig("Crash.Policy"))) {
            DmpBase.openCrashHandlers();
        }

        powerPlayer.start();
    }

    @Override
    public void startBulletTime() {
        TraceLogger.info("HAPlayer_Adapt", "KPI_FREEVIEW_startBullettime_begin start bulletTime");
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "start powerPlayer is null");
            return;
        }

        powerPlayer.pause();
    }

    @Override
    public synchronized void stop() {
        TraceLogger.verbose("HAPlayer_Adapt", "stop");
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "stop powerPlayer is null");
            return;
        }
        if ("2".equals(DmpBase.getGlobalConfig("Crash.Policy"))) {
            DmpBase.closeCrashHandlers();
        }
        powerPlayer.stop();
    }

    @Override
    public void stopBulletTime() {
        TraceLogger.info("HAPlayer_Adapt", "KPI_FREEVIEW_stopBullettime_begin stop bulletTime");
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "stop powerPlayer is null");
            return;
        }
        powerPlayer.start();
    }

    @Override
    public synchronized void stopPlayingFrameByFrame() {
        if (powerPlayer == null) {
            TraceLogger.error("HAPlayer_Adapt", "playFrameByFrame(), powerPlayer is null");
            return;
        }
        powerPlayer.stopPlayingFrameByFrame();
    }

    @Override
    public synchronized void stopRotating() {
        TraceLogger.info("HAPlayer_Adapt", "KPI_FREEVIEW_stopRotate_begin [inpTest] stopRotating begin");
        if (powerPlayer == null) {
            TraceLogger.error("HAPlayer_Adapt", "stopRotating(), powerPlayer is null");
            return;
        }
        powerPlayer.stopRotating();
    }

    @Override
    public synchronized void suspend() {
        TraceLogger.verbose("HAPlayer_Adapt", "suspend");
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "suspend powerPlayer is null");
            return;
        }
        powerPlayer.suspend();
    }

    @Override
    public synchronized float zoom(int x, int y, float multiple) {
        if (null == powerPlayer || getCurrentPictureInfo() == null) {
            TraceLogger.error("HAPlayer_Adapt", "zoom Failed! powerPlayer is null or init info failed");
            return 1;
        }

        float currentMultiple = currentPicture.getMultiple();
        // Zooming in at or beyond 3x, or out at or below 1x, returns the limit without touching
        // the view.
        if (multiple > 0 && currentMultiple >= 3) {
            TraceLogger.verbose("HAPlayer_Adapt",
                    "zoom cancel! max multiple:" + multiple + " currentMultiple: " + currentMultiple);
            return 3;
        }
        if (multiple < 0 && currentMultiple <= 1) {
            TraceLogger.verbose("HAPlayer_Adapt",
                    "zoom cancel! min multiple:" + multiple + " currentMultiple: " + currentMultiple);
            return 1;
        }
        // The 0.000001 tolerance treats a float change that is effectively zero as a request to
        // reset to 1x.
        multiple = Math.abs(multiple) > 0.000001 ? currentMultiple + multiple : 1;
        float rectMultiple = Math.max(Math.min(multiple, 3), 1);
        TraceLogger.verbose("HAPlayer_Adapt", "zoom start: [x]" + x + " [y]" + y + " [multiple]" + rectMultiple);
        TraceLogger.verbose("HAPlayer_Adapt",
                "before zoom screenToView is [x]" + currentPicture.getX() + "[y]" + currentPicture.getY()
                        + "[width]" + currentPicture.getWidth() +
                        "[height]" + currentPicture.getHeight() + "[multiple]" + currentPicture.getMultiple());
        // Outside stbMode this scales distances from (x, y). In stbMode getZoomRect steps the rect
        // by a fixed amount.
        PERect rect = calculateCoordinate(x, y, rectMultiple);
        if (null != rect) {
            rect.isZoom = 1;
            if (applyViewRect(rect)) {
                // The returned multiple comes from the applied width, not the requested one. For
                // example, 3840 / 1920 gives 2 even if rounding moved the request slightly.
                float finalMultiple = (float) rect.width / originWidth;
                currentPicture.setX(rect.x);
                currentPicture.setY(rect.y);
                currentPicture.setWidth(rect.width);
                currentPicture.setHeight(rect.height);
                TraceLogger.verbose("HAPlayer_Adapt",
                        "zoom success! screenToView is [x]" + currentPicture.getX() + "[y]" + currentPicture.getY()
                                + "[width]" + currentPicture.getWidth() + "[height]" + currentPicture.getHeight());
                currentPicture.setMultiple(finalMultiple);
                // In stbMode the engine's own rect decides the reported multiple. For example,
                // origin width 1920 and engine rect width 960 give 2, capped at 3. Without that
                // info, the width-based multiple set above stays.
                if (stbMode) {
                    PESTBRect stbRect = (PESTBRect) this.powerPlayer
                            .getProperty(PlayerConstants.PlayerAttr.STB_RECT_INFO);
                    if (null != stbRect) {
                        finalMultiple = (float) originWidth / stbRect.width;
                        currentPicture.setMultiple(Math.min(finalMultiple, 3));
                        TraceLogger.verbose("HAPlayer_Adapt",
                                "stb multiple:" + finalMultiple + " width:" + stbRect.width);
                    } else {
                        TraceLogger.verbose("HAPlayer_Adapt", "stb multiple null!");
                    }
                    return currentPicture.getMultiple();
                }
                return finalMultiple;
            }
        }
        // Reached when no valid rect could be built or applied, so the zoom is reported as
        // unchanged.
        return currentMultiple;
    }

    /**
     * The stbMode zoom step. It ignores x and y: a target of 1 returns the full origin rect, a
     * target below the current multiple shrinks the rect by 16 px per side horizontally and 9 px
     * per side vertically, and any other target grows it by the same amounts. For example, growing
     * (0, 0, 1920, 1080) gives (-16, -9, 1952, 1098). A shrink below origin size makes
     * checkLocation return null.
     */
    private synchronized PERect getZoomRect(int x, int y, float multiple) {
        PERect rect = null;
        if (multiple == 1) {
            rect = checkLocation(new PERect(0, 0, originWidth, originHeight));
        } else if (currentPicture.getMultiple() > multiple) {
            rect = checkLocation(new PERect(currentPicture.getX() + 16, currentPicture.getY() + 9,
                    currentPicture.getWidth() - 32, currentPicture.getHeight() - 18));
        } else {
            rect = checkLocation(new PERect(currentPicture.getX() - 16, currentPicture.getY() - 9,
                    currentPicture.getWidth() + 32, currentPicture.getHeight() + 18));
        }
        return rect;
    }

    /**
     * Accepts a new layout rect only when it still covers the origin area: at least origin size,
     * with x and y at or left of and above 0. It then updates currentPicture and sets the multiple
     * to width / originWidth, for example 3840 / 1920 gives 2. It returns true even when the rect
     * is not taken, as long as view, picture and rect exist.
     */
    private synchronized boolean updateCurrentLocation(final PERect rect) {
        if (displayView == null || getCurrentPictureInfo() == null || null == rect) {
            TraceLogger.error("HAPlayer_Adapt", "getCurrentLocation failed! view is null or getInfo failed");
            return false;
        }

        int x = rect.x;
        int y = rect.y;
        int width = rect.width;
        int height = rect.height;
        float multiple = (float) width / originWidth;
        if (width >= originWidth && height >= originHeight && x <= 0 && y <= 0) {
            currentPicture.setWidth(width);
            currentPicture.setHeight(height);
            currentPicture.setX(x);
            currentPicture.setY(y);
            currentPicture.setMultiple(multiple);
            TraceLogger.verbose("HAPlayer_Adapt",
                    "updateCurrentLocation success! [x]" + x + "[y]" + y + "[width]" + width + "[height]"
                            + height + " [multiple]" + multiple);
        }
        return true;
    }

    /**
     * Captures the view's current size as the origin baseline and builds a 1x picture at the
     * view's position. It fails while the view has not been measured, and the baseline is not set
     * again after a later success.
     */
    private synchronized HCPPicture initLocation() {
        if (displayView == null) {
            TraceLogger.error("HAPlayer_Adapt", "initLocation failed! view is not init!");
            return null;
        }

        TraceLogger.verbose("HAPlayer_Adapt", "begin initLocation");
        int width = displayView.getWidth();
        int height = displayView.getHeight();

        if (width <= 0 || height <= 0) {
            TraceLogger.error("HAPlayer_Adapt",
                    "getInitLocation failed! [width]" + width + " [height]" + height);
            return null;
        }

        originWidth = width;
        originHeight = height;

        TraceLogger.verbose("HAPlayer_Adapt",
                "initLocation success! [x]" + displayView.getX() + "[y]" + displayView.getY() + "[width]"
                        + width + "[height]" + height);
        return new HCPPicture((int) displayView.getX(), (int) displayView.getY(), width, height, 1);
    }

    @Override
    public void onCompletion(Player2 player) {
        TraceLogger.verbose("HAPlayer_Adapt", "onCompletion");
        sendMessageWhat(eventHandler, MSG_COMPLETE);
    }

    /**
     * Only stops the engine. The engine is neither released nor nulled, so later calls still reach
     * it.
     */
    protected void releasePlayer() {
        if (powerPlayer != null) {
            powerPlayer.stop();
        }
    }

    /**
     * Both ints go into arg1 and arg2. Used for errors (what, extra) and video size (width,
     * height).
     */
    private void sendMessageWithArgs(Handler handler, int msgWhat, int arg1, int arg2) {
        if (null == handler) {
            TraceLogger.error("HAPlayer_Adapt", "handleSendMessage fail eventHandler is null");
            return;
        }
        handler.sendMessage(handler.obtainMessage(msgWhat, arg1, arg2));
    }

    /**
     * Carries a single int in arg1, such as a buffering percentage or the bullet time result code.
     */
    private void sendMessageWithArg(Handler handler, int msgWhat, int arg) {
        if (null == handler) {
            TraceLogger.error("HAPlayer_Adapt", "handleSendMessage fail eventHandler is null");
            return;
        }
        Message msg = handler.obtainMessage(msgWhat);
        msg.arg1 = arg;
        handler.sendMessage(msg);
    }

    /**
     * Carries an int in arg1 and an object in obj. Used for info events and subtitles.
     */
    private void sendMessageWithObject(Handler handler, int msgWhat, int arg1, Object obj) {
        if (null == handler) {
            TraceLogger.error("HAPlayer_Adapt", "handleSendMessage fail eventHandler is null");
            return;
        }
        Message msg = handler.obtainMessage(msgWhat);
        msg.arg1 = arg1;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Applies a zoom or pan rect. In stbMode the rect goes to the engine. Otherwise the view is
     * resized to the rect and offset by top and left margins, then a new layout is requested. It
     * returns false only when the rect, view or engine is missing.
     */
    private synchronized boolean applyViewRect(final PERect rect) {
        if (null == rect || displayView == null || powerPlayer == null) {
            TraceLogger.error("HAPlayer_Adapt", "doViewChange failed! rect or view is null.");
            return false;
        }

        TraceLogger.verbose("HAPlayer_Adapt",
                "doViewChange [isStb]" + stbMode + " [width]" + rect.width + " [height]" + rect.height);

        if (stbMode) {
            powerPlayer.setProperty(PlayerConstants.ContentParam.SET_STB_ZOOM, rect);
        } else {
            ViewGroup.LayoutParams layoutParams = displayView.getLayoutParams();
            layoutParams.width = rect.width;
            layoutParams.height = rect.height;
            // The margins require the view's layout params to be MarginLayoutParams. Other types
            // fail with a ClassCastException.
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) displayView.getLayoutParams();
            margin.topMargin = rect.y;
            margin.leftMargin = rect.x;
            displayView.requestLayout();
        }
        return true;
    }

    @Override
    public void onSeekStart(Player2 player) {
        TraceLogger.verbose("HAPlayer_Adapt", "onSeekStart");
    }

    @Override
    public void onBufferingStarted(Player2 player) {
        TraceLogger.verbose("HAPlayer_Adapt", "onBufferingStarted");
    }

    @Override
    public void onPlayStopped(Player2 player) {
        TraceLogger.verbose("HAPlayer_Adapt", "onPlayStopped");
    }

    /**
     * get media segment duration
     *
     * @return media segment duration
     */
    protected int getSegDuration() {
        // Returns 0 when there is no engine.
        if (null == powerPlayer) {
            TraceLogger.error("HAPlayer_Adapt", "getSegDuration(), powerPlayer is null");
            return 0;
        }
        return powerPlayer.getMediaSegmentDuration();
    }

    /**
     * send a message according to the command
     *
     * @param handler
     *            target handler
     * @param msgWhat
     *            command
     */
    private void sendMessageWhat(Handler handler, final int msgWhat) {
        // Events sent before initPlayer, when handler is still null, are logged and dropped.
        if (null == handler) {
            TraceLogger.error("HAPlayer_Adapt", "handleSendMessage fail eventHandler is null");
            return;
        }
        handler.sendMessage(handler.obtainMessage(msgWhat));
    }

    @Override
    public void onPrepared(Player2 player) {
        TraceLogger.verbose("HAPlayer_Adapt", "onPrepared");
        sendMessageWhat(eventHandler, MSG_PREPARED);
    }

    /**
     * init player
     */
    public int initPlayer(Context context) {
        TraceLogger.info("HAPlayer_Adapt", "KPI_initPlayer");
        // API level 19 switches the adapter into stbMode for the lifetime of this instance.
        if (android.os.Build.VERSION.SDK_INT == 19) {
            stbMode = true;
        }
        // Every posted engine event is handled on the main thread through dealMessage.
        eventHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dealMessage(msg);
            }
        };
        powerPlayer = PlayerFactory2.create(context);
        if (null == powerPlayer) {
            TraceLogger.error("HAPlayer_Adapt", "create player failed");
            return -1;
        }
        return 0;
    }

    @Override
    public void onSeekComplete(Player2 player) {
        TraceLogger.verbose("HAPlayer_Adapt", "onSeekComplete");
    }

    @Override
    public boolean onError(Player2 player, int what, int extra, Object obj) {
        TraceLogger.verbose("HAPlayer_Adapt", "onError what:" + what + " extra:" + extra);
        sendMessageWithArgs(eventHandler, MSG_ERROR, what, extra);
        return false;
    }

    /**
     * Returns the engine's player state, or -1 when there is no engine.
     */
    protected int getLastSegment() {
        if (null != powerPlayer) {
            return powerPlayer.getPlayerState();
        }
        return -1;
    }

    /**
     * Expects a non-null view, since its id is read for the log before any check. Only SurfaceView
     * and TextureView are bound.
     */
    private synchronized void applyDisplay(final View view) {
        TraceLogger.verbose("HAPlayer_Adapt", "setDisplay view:" + view + " id:" + view.getId());
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "setDisplayForPlayer powerPlayer is null");
            return;
        }
        if (view instanceof SurfaceView) {
            applySurfaceViewDisplay((SurfaceView) view);
        } else if (view instanceof TextureView) {
            applyTextureViewDisplay((TextureView) view);
        } else {
            TraceLogger.error("HAPlayer_Adapt", "invalid view type");
        }
    }

    /**
     * Replaces any earlier surface callback with one that follows the holder's surface lifecycle,
     * then binds the surface at once if it is already valid.
     */
    private void applySurfaceViewDisplay(final SurfaceView view) {
        TraceLogger.verbose("HAPlayer_Adapt", "setDisplay SurfaceView");

        SurfaceHolder holder = view.getHolder();
        // The previous callback is removed from the holder it was added to, which may belong to a
        // different view.
        if (null != surfaceCallback && null != surfaceCallbackHolder) {
            surfaceCallbackHolder.removeCallback(surfaceCallback);
        }
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {
                TraceLogger.verbose("HAPlayer_Adapt",
                        "surfaceview changed [width]" + width + " [height]" + height);
                TraceLogger.verbose("HAPlayer_Adapt", "mView [width]" + displayView.getWidth() + " [height]"
                        + displayView.getHeight() + " [x]" + displayView.getX() + " [y]" + displayView.getY());
                // The callback runs on the UI thread and takes the adapter's lock, so it cannot
                // interleave with destroy or other synchronized calls.
                synchronized (HAPlayerAdapter.this) {
                    if (powerPlayer == null) {
                        TraceLogger.verbose("HAPlayer_Adapt", "powerPlayer is null");
                        // Once the engine is gone, the callback unregisters itself and does
                        // nothing more.
                        if (null != surfaceCallback) {
                            holder.removeCallback(surfaceCallback);
                        }
                        return;
                    }
                    // A surface size change updates the tracked picture the same way a layout
                    // change does.
                    if (currentPicture != null) {
                        if (null != displayView) {
                            updateCurrentLocation(new PERect((int) displayView.getX(), (int) displayView.getY(),
                                    width, height));
                        }
                    }
                    // Only the surface size is sent when the engine has no surface of its own yet.
                    if (powerPlayer.getSurface() == null) {
                        powerPlayer.setProperty(PlayerConstants.ContentParam.SET_SURFACE_SIZE, holder.getSurfaceFrame());
                    }
                }
            }

            @Override
            public void surfaceCreated(final SurfaceHolder holder) {
                synchronized (HAPlayerAdapter.this) {
                    TraceLogger.verbose("HAPlayer_Adapt", "surfaceview surfaceCreated");
                    if (powerPlayer == null) {
                        TraceLogger.verbose("HAPlayer_Adapt", "powerPlayer is null");
                        if (null != surfaceCallback) {
                            holder.removeCallback(surfaceCallback);
                        }
                        return;
                    }
                    // A surface coming back after surfaceDestroyed re-attaches the holder and
                    // resumes the suspended engine. A first creation only passes the surface and
                    // its size.
                    if (pendingSurfaceResume) {
                        powerPlayer.setDisplayHolder(holder);
                        powerPlayer.resume(-1);
                        pendingSurfaceResume = false;
                    } else {
                        powerPlayer.setSurfaceSize(holder.getSurface(), holder.getSurfaceFrame());
                    }
                }
            }

            @Override
            public void surfaceDestroyed(final SurfaceHolder holder) {
                TraceLogger.verbose("HAPlayer_Adapt", "surfaceveiw destroyed");
                synchronized (HAPlayerAdapter.this) {
                    if (powerPlayer == null) {
                        TraceLogger.verbose("HAPlayer_Adapt", "powerPlayer is null");
                        if (null != surfaceCallback) {
                            holder.removeCallback(surfaceCallback);
                        }
                        return;
                    }
                    // Suspending here and flagging a resume pairs with the surfaceCreated branch
                    // above.
                    powerPlayer.suspend();
                    pendingSurfaceResume = true;
                }
            }
        };
        holder.addCallback(surfaceCallback);
        surfaceCallbackHolder = holder;
        // When the surface already exists, surfaceCreated will not fire for it again, so it is
        // bound immediately.
        if (holder.getSurface().isValid()) {
            powerPlayer.setSurfaceSize(holder.getSurface(), holder.getSurfaceFrame());
        } else {
            TraceLogger.verbose("HAPlayer_Adapt",
                    "setDisplay surface is not valid, wait surface created to set");
        }
    }

    /**
     * Listens for the texture's lifecycle so the engine gets a new Surface wrapping it, then binds
     * at once if the texture already exists.
     */
    private void applyTextureViewDisplay(TextureView view) {
        TraceLogger.verbose("HAPlayer_Adapt", "setDisplay TextureView");

        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                TraceLogger.verbose("HAPlayer_Adapt", "textureview avalilable");
                Rect rect = new Rect(0, 0, width, height);
                synchronized (HAPlayerAdapter.this) {
                    if (powerPlayer == null) {
                        TraceLogger.verbose("HAPlayer_Adapt", "powerPlayer is null");
                        return;
                    }
                    // A new Surface is wrapped around the texture each time it becomes available,
                    // and a suspended engine is then resumed.
                    powerPlayer.setSurfaceSize(new Surface(surface), rect);
                    if (pendingSurfaceResume) {
                        powerPlayer.resume(-1);
                        pendingSurfaceResume = false;
                    }
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                TraceLogger.verbose("HAPlayer_Adapt", "textureview destroyed");
                synchronized (HAPlayerAdapter.this) {
                    if (powerPlayer == null) {
                        TraceLogger.verbose("HAPlayer_Adapt", "powerPlayer is null");
                    } else {
                        powerPlayer.suspend();
                        pendingSurfaceResume = true;
                    }
                    // Returning false tells the TextureView not to release the SurfaceTexture
                    // itself.
                    return false;
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                TraceLogger.verbose("HAPlayer_Adapt",
                        "textureview size changed: [width]" + width + "[height]"
                                + height);
                TraceLogger.verbose("HAPlayer_Adapt", "mView size is: [width]" + displayView.getWidth() +
                        "[height]" + displayView.getHeight());
                synchronized (HAPlayerAdapter.this) {
                    if (powerPlayer == null) {
                        TraceLogger.verbose("HAPlayer_Adapt", "powerPlayer is null");
                        return;
                    }
                    if (currentPicture != null) {
                        if (null != displayView) {
                            updateCurrentLocation(new PERect((int) displayView.getX(), (int) displayView.getY(),
                                    width, height));
                        }
                    }
                    // Like the SurfaceView path, only the size is sent when the engine has no
                    // surface of its own.
                    if (powerPlayer.getSurface() == null) {
                        final Rect rect = new Rect(0, 0, width, height);
                        powerPlayer.setProperty(PlayerConstants.ContentParam.SET_SURFACE_SIZE, rect);
                    }
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        // If the texture already exists, onSurfaceTextureAvailable will not fire, so the view's
        // current size is bound now.
        if (view.getSurfaceTexture() != null) {
            TraceLogger.verbose("HAPlayer_Adapt", "textureview is valid");
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            powerPlayer.setSurfaceSize(new Surface(view.getSurfaceTexture()), rect);
        } else {
            TraceLogger.verbose("HAPlayer_Adapt", "textureview is not valid, wait when it's created");
        }
    }

    /**
     * Scales the picture about the point (x, y) from the current multiple to the target. From (0,
     * 0, 1920, 1080) at 1x, a target of 2 about (960, 540) gives left -960, right 2880, top -540
     * and bottom 1620. That is (-960, -540, 3840, 2160), which checkLocation then keeps inside
     * bounds.
     */
    private synchronized PERect calculateCoordinate(int x, int y, float multiple) {
        if (getCurrentPictureInfo() == null) {
            TraceLogger.error("HAPlayer_Adapt", "calculateCoordinate failed! currentInfo is null.");
            return null;
        }
        if (stbMode) {
            return getZoomRect(x, y, multiple);
        }

        float dx = (float) currentPicture.getX() - x;
        float dy = (float) currentPicture.getY() - y;
        float finalX = (dx * multiple) / currentPicture.getMultiple();
        float finalY = (dy * multiple) / currentPicture.getMultiple();

        TraceLogger.verbose("HAPlayer_Adapt",
                "begin calculateCoordinate [x]" + x + "[y]" + y + "[multiple]" + multiple);
        // Writing -Math.round(-v) rounds halves toward negative infinity. Math.round rounds them
        // toward positive infinity, so the two edges round in opposite directions.
        int tempLeft = x + (-Math.round(-finalX));
        int tempRight = x + Math.round((currentPicture.getX() + currentPicture.getWidth() - x) * multiple
                / currentPicture.getMultiple());

        int tempTop = y + (-Math.round(-finalY));
        int tempBottom = y + Math.round((currentPicture.getY() + currentPicture.getHeight() - y) * multiple
                / currentPicture.getMultiple());
        int finalWidth = tempRight - tempLeft;
        int finalHeight = tempBottom - tempTop;

        // If either dimension shrinks to origin size or below, both reset to exactly the origin
        // size, keeping the aspect ratio.
        if (finalWidth <= originWidth || finalHeight <= originHeight) {
            finalWidth = originWidth;
            finalHeight = originHeight;
        }
        // If either dimension reaches 3x, both become exactly 3x the origin size.
        if (finalWidth >= originWidth * 3 || finalHeight >= originHeight * 3) {
            finalWidth = (int) (originWidth * 3f);
            finalHeight = (int) (originHeight * 3f);
        }
        return checkLocation(new PERect(tempLeft, tempTop, finalWidth, finalHeight));
    }

    /**
     * Shifts a rect, without resizing it, so it covers the whole origin area. A left edge right of
     * 0 moves back to 0, and a right edge short of originWidth moves out to it; the same holds
     * vertically. It returns null when the rect is smaller than the origin or no origin is known
     * yet.
     */
    private PERect checkLocation(PERect rect) {
        if (rect == null || originHeight <= 0 || originWidth <= 0 || originWidth > rect.width ||
                originHeight > rect.height) {
            TraceLogger.error("HAPlayer_Adapt",
                    "checkLocation failed! rect is null or smaller than screen [originWidth]" + originHeight
                            + " [originWidth]" + originWidth);
            return null;
        }

        TraceLogger.verbose("HAPlayer_Adapt",
                "beginLocationCheck [x]" + rect.x + "[y]" + rect.y + "[width]" + rect.width + "[height]"
                        + rect.height + "[originW]" + originWidth + "[originH]" + originHeight);
        int changeX = 0;
        int changeY = 0;
        // For a rect at least as wide as the origin, these two shifts cannot both apply. A
        // positive x already puts the right edge past originWidth.
        if (rect.x > 0) {
            changeX = -rect.x;
        }
        int rectEndX = rect.x + rect.width;
        if (rectEndX < originWidth) {
            changeX = originWidth - rectEndX;
        }

        if (rect.y > 0) {
            changeY = -rect.y;
        }
        int rectEndY = rect.y + rect.height;
        if (rectEndY < originHeight) {
            changeY = originHeight - rectEndY;
        }

        TraceLogger.verbose("HAPlayer_Adapt",
                "LocationCheck success [x]" + (rect.x + changeX) + "[y]" + (rect.y + changeY)
                        + "[width]" + rect.width + "[height]" + rect.height);
        return new PERect(rect.x + changeX, rect.y + changeY, rect.width, rect.height);
    }

    /**
     * Runs on the main thread under the adapter's lock and turns posted engine events into app
     * listener calls.
     */
    private synchronized void dealMessage(final Message msg) {
        TraceLogger.verbose("HAPlayer_Adapt", "dealMsg type:" + msg.what);

        // Clears every pending message and callback on the handler, so nothing queued after
        // destroy is delivered.
        if (msg.what == MSG_DESTROY) {
            this.eventHandler.removeCallbacksAndMessages(null);
            return;
        }

        // After destroy every remaining event is dropped here.
        if (powerPlayer == null) {
            TraceLogger.verbose("HAPlayer_Adapt", "dealMessage powerPlayer is null");
            return;
        }
        switch (msg.what) {
            case MSG_BUFFERUPDATE:
                if (bufferingUpdateListener != null) {
                    TraceLogger.verbose("HAPlayer_Adapt", "onBufferingUpdate tosend:" + msg.arg1);
                    bufferingUpdateListener.onBufferingUpdate(this, msg.arg1);
                }
                break;
            case MSG_PREPARED:
                if (preparedListener != null) {
                    preparedListener.onPrepared(this);
                }
                // With auto start set in the config, playback begins right after the prepared
                // listener returns.
                if (config.getAutoStart()) {
                    TraceLogger.verbose("HAPlayer_Adapt", "into auto play");
                    powerPlayer.start();
                }
                break;
            case MSG_SUBTITLE:
                if (updateSubtitleListener != null) {
                    TraceLogger.verbose("HAPlayer_Adapt", "onUpdateSubtitle tosend:" + msg.arg1);
                    HCPSubtitle obj = (HCPSubtitle) msg.obj;
                    updateSubtitleListener.onUpdateSubtitle(this, obj, msg.arg1);
                }
                break;
            case MSG_VIDEOSIZE:
                if (videoSizeChangedListener != null) {
                    TraceLogger.verbose("HAPlayer_Adapt", "onVideoSizeChanged:" + msg.arg1 + " : " + msg.arg2);
                    videoSizeChangedListener.onVideoSizeChanged(this, msg.arg1, msg.arg2);
                }
                break;
            case MSG_COMPLETE:
                TraceLogger.verbose("HAPlayer_Adapt", "onCompletion");
                // Looping restarts the engine and suppresses the completion callback.
                if (looping) {
                    powerPlayer.restartPlayer();
                    TraceLogger.verbose("HAPlayer_Adapt", "into loop player");
                } else if (completionListener != null) {
                    completionListener.onCompletion(this);
                }
                break;
            case MSG_INFO:
                if (infoListener != null) {
                    /* onInfo state */
                    infoListener.onInfo(this, msg.arg1, msg.obj);
                }
                break;
            case MSG_ERROR:
                if (errorListener != null) {
                    TraceLogger.verbose("HAPlayer_Adapt",
                            "onError:" + powerPlayer.getLastError() + " " + msg.arg1 + " " + msg.arg2);
                    // The app receives the engine's last error code as the error value and an
                    // empty string. The message's what and extra values only appear in the log.
                    errorListener.onError(this, (int) powerPlayer.getLastError(), "");
                }
                break;
            case MSG_BULLETTIME:
                if (bulletTimeMp4ResultListener != null) {
                    TraceLogger.verbose("HAPlayer_Adapt", "onBulletTimeMp4 report:" + msg.arg1);
                    boolean flag = true;
                    // Decodes the code set in onBulletTimeMp4Result: 0 means success and -1 means
                    // failure. This case falls through into default, which only breaks.
                    if (msg.arg1 == 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    bulletTimeMp4ResultListener.onBulletTimeMp4Result(this, flag);
                }
            default:
                break;
        }
    }

    @Override
    public void onVideoSizeChanged(Player2 player, int width, int height) {
        TraceLogger.verbose("HAPlayer_Adapt", "onVideoSizeChanged: w " + width + " h" + height);
        sendMessageWithArgs(eventHandler, MSG_VIDEOSIZE, width, height);
    }

    @Override
    public boolean onInfo(Player2 player, int what, int extra, Object obj) {
        TraceLogger.verbose("HAPlayer_Adapt", "onInfo what:" + what + " extra:" + extra);
        sendMessageWithObject(eventHandler, MSG_INFO, what, obj);
        return false;
    }

    @Override
    public void onBufferingUpdate(Player2 player, int percent) {
        TraceLogger.verbose("HAPlayer_Adapt", "onBufferingUpdate percent:" + percent);
        sendMessageWithArg(eventHandler, MSG_BUFFERUPDATE, percent);
    }

    @Override
    public void onStartPlaying(Player2 player) {
        TraceLogger.info("HAPlayer_Adapt", "KPI_onStartPlaying");
    }

    @Override
    public void onBulletTimeMp4Result(Player2 player, boolean success) {
        TraceLogger.verbose("HAPlayer_Adapt", "onPrepared");
        int bullettime = 0;
        if (success) {
            bullettime = 0;
        } else {
            bullettime = -1;
        }
        sendMessageWithArg(eventHandler, MSG_BULLETTIME, bullettime);
    }

    /**
     * Sends a raw engine property. It is silently ignored without an engine.
     */
    protected void setPlayerParam(final PlayerConstants.ContentParam flag, final Object parm) {
        if (null != powerPlayer) {
            powerPlayer.setProperty(flag, parm);
        }
    }

    /**
     * Reads a raw engine attribute, or returns null without an engine.
     */
    protected Object getPlayerParam(final PlayerConstants.PlayerAttr flag) {
        Object obj = null;
        if (null != powerPlayer) {
            obj = powerPlayer.getProperty(flag);
        }
        return obj;
    }

    /**
     * Returns 0 when there is no engine.
     */
    protected int getMediaType() {
        if (null == powerPlayer) {
            TraceLogger.error("HAPlayer_Adapt", "getMediaType(), powerPlayer is null");
            return 0;
        }
        return powerPlayer.getMediaType();
    }

    @Override
    public boolean onUpdateSubtitle(Player2 player, int index, HCPSubtitle subtitle) {
        TraceLogger.verbose("HAPlayer_Adapt", "onUpdateSubtitle index:" + subtitle.index + " isShow="
                + subtitle.isShow + " str:" + subtitle.subtitle);
        sendMessageWithObject(eventHandler, MSG_SUBTITLE, index, subtitle);
        return true;
    }

    @Override
    public void setBulletTimeDisplay(View view) {

    }
}
