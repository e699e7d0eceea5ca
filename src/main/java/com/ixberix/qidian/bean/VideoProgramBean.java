/*
 * Holds one programme entry of a schedule for Gson parsing. Start, end and name arrive under JSON
 * keys that differ from the m-prefixed field names, while the other fields bind by their own
 * names. The class only stores values: nothing here derives state or nowPlay from the times, so
 * whatever code sets them decides what they mean. LIST_TYPE lets a caller parse a whole ResultBean
 * whose payload is a list of these entries.
 */
package com.ixberix.qidian.bean;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class VideoProgramBean {
    /**
     * Gson reads the JSON key olmStart into mOlmStart; without the annotation it would look for a
     * key named mOlmStart and leave the field null. The same holds for the two annotated fields
     * below.
     */
    @SerializedName("olmStart")
    private String mOlmStart;
    @SerializedName("olmEnd")
    private String mOlmEnd;
    @SerializedName("olmName")
    private String mOlmName;
    private int state;
    /**
     * The explicit false matches the primitive default, and Gson builds the object through the
     * implicit no-argument constructor, so a missing key leaves false.
     */
    private boolean nowPlay = false;
    private String olmReplayUrl;
    private int olmAllowLive;
    private String olmReplayMsg;
    private String olmStartFull;
    private int newsTvCastSwitch;
    private String newsTvCastUrl;
    private String newsTvCastTitle;
    private String newsTvCastPoster;
    private String olmReplayName;
    /**
     * The anonymous TypeToken subclass keeps the full generic type that erasure would drop, for
     * use as Gson.fromJson(json, LIST_TYPE). Gson skips static fields by default, so this field
     * never becomes part of the JSON.
     */
    public static final Type LIST_TYPE = new TypeToken<ResultBean<List<VideoProgramBean>>>() {
    }.getType();

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isNowPlay() {
        return nowPlay;
    }

    public void setNowPlay(boolean nowPlay) {
        this.nowPlay = nowPlay;
    }

    public String getOlmStart() {
        return mOlmStart;
    }

    public void setOlmStart(String olmStart) {
        mOlmStart = olmStart;
    }

    public String getOlmEnd() {
        return mOlmEnd;
    }

    public void setOlmEnd(String olmEnd) {
        mOlmEnd = olmEnd;
    }

    public String getOlmName() {
        return mOlmName;
    }

    public void setOlmName(String olmName) {
        mOlmName = olmName;
    }

    public String getOlmReplayUrl() {
        return olmReplayUrl;
    }

    public void setOlmReplayUrl(String olmReplayUrl) {
        this.olmReplayUrl = olmReplayUrl;
    }

    public int getOlmAllowLive() {
        return olmAllowLive;
    }

    public void setOlmAllowLive(int olmAllowLive) {
        this.olmAllowLive = olmAllowLive;
    }

    public String getOlmReplayMsg() {
        return olmReplayMsg;
    }

    public void setOlmReplayMsg(String olmReplayMsg) {
        this.olmReplayMsg = olmReplayMsg;
    }

    public String getOlmStartFull() {
        return olmStartFull;
    }

    public void setOlmStartFull(String olmStartFull) {
        this.olmStartFull = olmStartFull;
    }

    public int getNewsTvCastSwitch() {
        return newsTvCastSwitch;
    }

    public void setNewsTvCastSwitch(int newsTvCastSwitch) {
        this.newsTvCastSwitch = newsTvCastSwitch;
    }

    public String getNewsTvCastUrl() {
        return newsTvCastUrl;
    }

    public void setNewsTvCastUrl(String newsTvCastUrl) {
        this.newsTvCastUrl = newsTvCastUrl;
    }

    public String getNewsTvCastTitle() {
        return newsTvCastTitle;
    }

    public void setNewsTvCastTitle(String newsTvCastTitle) {
        this.newsTvCastTitle = newsTvCastTitle;
    }

    public String getNewsTvCastPoster() {
        return newsTvCastPoster;
    }

    public void setNewsTvCastPoster(String newsTvCastPoster) {
        this.newsTvCastPoster = newsTvCastPoster;
    }

    public String getOlmReplayName() {
        return olmReplayName;
    }

    public void setOlmReplayName(String olmReplayName) {
        this.olmReplayName = olmReplayName;
    }
}
