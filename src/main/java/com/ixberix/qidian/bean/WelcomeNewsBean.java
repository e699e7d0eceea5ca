/*
 * Extends NewsListBean with welcome-screen data: an id, a type, a picture list, a single picture
 * string and two int timing values. LIST_TYPE describes a bare JSON array of these, not wrapped in
 * ResultBean as in the sibling beans.
 */
package com.ixberix.qidian.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class WelcomeNewsBean extends NewsListBean implements Serializable {
    @Expose
    public static final transient Type LIST_TYPE = new TypeToken<List<WelcomeNewsBean>>() {
    }.getType();
    private int welcomeId;
    private String welcomeType;
    /**
     * Package-private, unlike its neighbours, so classes in this package can read or replace the
     * list directly; the getter hands back the same list object, not a copy.
     */
    List<String> welcomePicArr;
    @SerializedName("welcomePicurl")
    private String welcomePicurl;
    @SerializedName("playExpire")
    private int playExpire;
    private int playExpireTimeout;

    public int getPlayExpireTimeout() {
        return playExpireTimeout;
    }

    public void setPlayExpireTimeout(int playExpireTimeout) {
        this.playExpireTimeout = playExpireTimeout;
    }

    public int getWelcomeId() {
        return welcomeId;
    }

    public void setWelcomeId(int welcomeId) {
        this.welcomeId = welcomeId;
    }

    public String getWelcomeType() {
        return welcomeType;
    }

    public void setWelcomeType(String welcomeType) {
        this.welcomeType = welcomeType;
    }

    public List<String> getWelcomePicArr() {
        return welcomePicArr;
    }

    public void setWelcomePicArr(List<String> welcomePicArr) {
        this.welcomePicArr = welcomePicArr;
    }

    public String getWelcomePicurl() {
        return welcomePicurl;
    }

    public void setWelcomePicurl(String welcomePicurl) {
        this.welcomePicurl = welcomePicurl;
    }

    public int getPlayExpire() {
        return playExpire;
    }

    public void setPlayExpire(int playExpire) {
        this.playExpire = playExpire;
    }
}
