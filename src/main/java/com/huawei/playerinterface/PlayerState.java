/*
 * Mutable record of one playback session: the source, positions and durations, the state flags and
 * a map of applied settings, with isPlaying and getFontStyle the only values it derives. No member
 * is synchronized, so any caller touching it from several threads must guard it itself.
 */
package com.huawei.playerinterface;

import com.huawei.PEPlayerInterface.PEFontStyle;
import com.huawei.playerinterface.PlayerConstants.ContentParam;

import java.util.HashMap;
import java.util.Map;

/**
 * What one playback session knows: the source, its content type (0 VOD, 1 live, 2 time-shift, 3
 * and 4 catch-up), positions and durations in milliseconds, the languages and decode type chosen,
 * the settings applied (replayed after a restart), and the state flags.
 */
public class PlayerState {
    private String url;
    private String sourceInfo;
    private boolean sourceFlag;
    private int contentType;
    private int streamType;
    private int urlType;
    private String contentId;
    private String channelId;
    private Object displayTarget;

    /**
     * Two durations are kept, an int and a long; neither is derived from the other here, so each
     * must be set on its own.
     */
    private int mediaDuration;
    private long duration;
    private long playPosition;
    /**
     * Initialised to -1 rather than Java's default 0, so a fresh session reads as having no start
     * point pending.
     */
    private int historyPlayPoint = -1;
    private int tstvLength;
    private boolean inTstvMode;

    private boolean prepared;
    private boolean mediaPlaying;
    private boolean suspended;
    private boolean playCompleted;
    private boolean lowLatency;
    private int restartState;
    private int errorCount;

    private int decodeType;
    private int defaultDecodeType;
    /**
     * Also initialised to -1 rather than 0, so a new session starts on the plain picture.
     */
    private int vrSurfaceType = -1;
    /**
     * Languages start as empty strings rather than null, so callers can compare them without null
     * checks until a setter stores null.
     */
    private String audioLanguage = "";
    private String textLanguage = "";
    private String ccLanguage = "";
    private int smpteStatus;

    /**
     * Keyed by the enum, so each setting holds at most one value and a second put replaces the
     * first; HashMap accepts a null value, which getProperty cannot tell apart from an absent key.
     */
    private final Map<ContentParam, Object> properties = new HashMap<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public void setSourceFlag(boolean sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getUrlType() {
        return urlType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * The external display the picture goes to, if any.
     */
    public Object getDisplayTarget() {
        return displayTarget;
    }

    public int getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(int mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        // Positions are longs in milliseconds while historyPlayPoint is an int, so a start point
        // beyond 2147483647 ms, about 24.8 days, does not fit there.
        this.playPosition = playPosition;
    }

    /**
     * Where playback is to start; -1 when none is pending.
     */
    public int getHistoryPlayPoint() {
        return historyPlayPoint;
    }

    public void setHistoryPlayPoint(int historyPlayPoint) {
        this.historyPlayPoint = historyPlayPoint;
    }

    public void setTstvLength(int tstvLength) {
        this.tstvLength = tstvLength;
    }

    public boolean isInTstvMode() {
        return inTstvMode;
    }

    public void setInTstvMode(boolean inTstvMode) {
        this.inTstvMode = inTstvMode;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    /**
     * Whether the user wants playback, as opposed to pause.
     */
    public boolean isMediaPlaying() {
        return mediaPlaying;
    }

    public void setMediaPlaying(boolean mediaPlaying) {
        this.mediaPlaying = mediaPlaying;
    }

    /**
     * Wanted and not suspended.
     */
    public boolean isPlaying() {
        // Paused, or wanted but suspended, both read false here.
        return mediaPlaying && !suspended;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void setPlayCompleted(boolean playCompleted) {
        this.playCompleted = playCompleted;
    }

    public void setLowLatency(boolean lowLatency) {
        this.lowLatency = lowLatency;
    }

    public void setRestartState(int restartState) {
        this.restartState = restartState;
    }

    public int getErrorCount() {
        return errorCount;
    }

    /**
     * Adds rather than sets, so a negative count lowers the tally; no member here resets it.
     */
    public void addErrorCount(int count) {
        errorCount += count;
    }

    /**
     * 0 software decoding, 1 and 2 hardware decoding.
     */
    public int getDecodeType() {
        return decodeType;
    }

    public void setDecodeType(int decodeType) {
        this.decodeType = decodeType;
    }

    public int getDefaultDecodeType() {
        return defaultDecodeType;
    }

    public void setDefaultDecodeType(int defaultDecodeType) {
        this.defaultDecodeType = defaultDecodeType;
    }

    /**
     * -1 for a plain picture, otherwise the VR surface type.
     */
    public int getVrSurfaceType() {
        return vrSurfaceType;
    }

    public void setVrSurfaceType(int vrSurfaceType) {
        this.vrSurfaceType = vrSurfaceType;
    }

    public String getAudioLanguage() {
        return audioLanguage;
    }

    public void setAudioLanguage(String audioLanguage) {
        this.audioLanguage = audioLanguage;
    }

    public String getTextLanguage() {
        return textLanguage;
    }

    public void setTextLanguage(String textLanguage) {
        this.textLanguage = textLanguage;
    }

    public String getCcLanguage() {
        return ccLanguage;
    }

    public void setCcLanguage(String ccLanguage) {
        this.ccLanguage = ccLanguage;
    }

    public int getSmpteStatus() {
        return smpteStatus;
    }

    /**
     * The subtitle font style for a font file, or null without one.
     */
    public PEFontStyle getFontStyle(String fontPath) {
        // Builds a new PEFontStyle on each call; null and the empty string both give null, so
        // callers get no style rather than one pointing at an empty path.
        return fontPath == null || fontPath.isEmpty() ? null : new PEFontStyle(fontPath);
    }

    public Object getProperty(ContentParam key) {
        return properties.get(key);
    }

    /**
     * Same as getProperty under another name; both read the one settings map.
     */
    public Object getParam(ContentParam key) {
        return getProperty(key);
    }

    /**
     * Stores any object given, without checking it against the setting's value class; that check
     * is left to the caller.
     */
    public void putProperty(ContentParam key, Object value) {
        properties.put(key, value);
    }

    /**
     * After removal getProperty returns null for this key until it is put again.
     */
    public void removeProperty(ContentParam key) {
        properties.remove(key);
    }
}
