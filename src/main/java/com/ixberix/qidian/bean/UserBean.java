/*
 * Holds one user's profile, credentials and session data, with pending-review copies of nickname,
 * avatar and description next to the live values. Some fields have setters for in-place edits;
 * uid, facePicurl, description, token, tokenId, isExist, passWord and canToken are read-only, and
 * randomCode and sessionId can only be written.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * The signed-in user, as the login, third-party login and bind-phone calls return it. ProjectApplication keeps the current one.
 */
public class UserBean implements Serializable {

    /**
     * userId and uid are separate fields with their own getters; only userId has a setter.
     */
    private String userId;
    private String uid;
    private String userName;
    private String nickName;
    private String phoneNum;
    private String facePicurl;
    private String description;
    private String sex;
    private String email;
    /**
     * Token and tokenId have no setters, so a new pair arrives only with a new UserBean.
     */
    private String token;
    private String tokenId;
    private int isExist;  // 1 = the phone number is already registered
    private String passWord;
    private boolean canToken;  // false when the token must be renewed (sign in again)
    private boolean isThirdLogin;
    /**
     * A count with a setter, so it can be adjusted on this object without a new one.
     */
    private int subNum;
    /**
     * Write-only: no getter reads it back, and the same holds for sessionId.
     */
    private String randomCode;
    private String sessionId;
    private String nickName_ds;  // nickname waiting for review
    private String facePicurl_ds;  // avatar waiting for review
    private String description_ds;  // description waiting for review

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getFacePicurl() {
        return facePicurl;
    }

    public String getDescription() {
        return description;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public String getTokenId() {
        return tokenId;
    }

    public int getIsExist() {
        return isExist;
    }

    public String getPassWord() {
        return passWord;
    }

    public boolean isCanToken() {
        return canToken;
    }

    public boolean isThirdLogin() {
        return isThirdLogin;
    }

    public void setIsThirdLogin(boolean isThirdLogin) {
        this.isThirdLogin = isThirdLogin;
    }

    public int getSubNum() {
        return subNum;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getNickName_ds() {
        return nickName_ds;
    }

    public String getFacePicurl_ds() {
        return facePicurl_ds;
    }

    public String getDescription_ds() {
        return description_ds;
    }
}
