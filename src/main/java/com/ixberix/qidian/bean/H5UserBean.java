/*
 * Collects login state, device details, account fields and token values through setters alone. The
 * class declares no getters, so these values leave the object only through serialization or
 * reflection, never through a method shown here. Each field keeps its default, 0 or null, until
 * its setter runs.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * User info handed to H5 pages.
 */
public class H5UserBean implements Serializable {

    /**
     * Stored as an int rather than a boolean, so the state can take more than two values; it stays
     * 0 until setLoginState runs.
     */
    private int loginState;
    private String deviceId;
    private String userName;
    private String facepicurl;
    private String userAgent;
    /**
     * The uid String and the userId int are set by separate calls, and nothing here keeps the two
     * in step.
     */
    private String uid;
    private int userId;
    private String nickName;
    private String userIcon;
    private String phoneNum;
    private String deviceType;
    private String tokenId;
    private String token;
    private String imeiId;
    private String openCode;

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFacepicurl(String facepicurl) {
        this.facepicurl = facepicurl;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setImeiId(String imeiId) {
        this.imeiId = imeiId;
    }

    public void setOpenCode(String openCode) {
        this.openCode = openCode;
    }
}
