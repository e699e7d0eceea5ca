/*
 * Describes one followable account: id, names, avatar, a type string, a user type and whether the
 * current user follows it. Id, name, user type and follow state have setters; the other fields are
 * read-only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A followable account (media account, department or member media account).
 */
public class NewsNoticeBean implements Serializable {

    private int id;
    private String name;
    private String atName;
    private String avatar;
    private String type;  // "rxKw" or "comment"
    private int userType;
    /**
     * Follow state; setAttentive changes only this object, so other copies of the same account
     * keep their old value.
     */
    private boolean attentive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAtName() {
        return atName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isAttentive() {
        return attentive;
    }

    public void setAttentive(boolean attentive) {
        this.attentive = attentive;
    }
}
