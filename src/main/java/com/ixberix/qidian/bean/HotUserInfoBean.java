/*
 * Read-only author record except for its two follow fields, userIsSubscribe and userSubState.
 * Those two alone can be changed in place on an existing object.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * Author of a list item (a user or a media account).
 */
public class HotUserInfoBean implements Serializable {

    private int id;
    private String nickname;
    private String avatar;
    private String mediaOpenId;
    private int userType;  // 2 = media account
    private int userIsSubscribe;  // 1 = followed
    private int userSubState;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMediaOpenId() {
        return mediaOpenId;
    }

    public int getUserType() {
        return userType;
    }

    public int getUserIsSubscribe() {
        return userIsSubscribe;
    }

    public void setUserIsSubscribe(int userIsSubscribe) {
        this.userIsSubscribe = userIsSubscribe;
    }

    /**
     * userSubState has a setter but no getter, so a value written here cannot be read back through
     * this class.
     */
    public void setUserSubState(int userSubState) {
        this.userSubState = userSubState;
    }
}
