/*
 * Holds the author row of a hotline detail: name, avatar, a user type, a title, a display time and
 * a state label. Title, display time and state label have setters and can be replaced after
 * parsing; the other three fields are read-only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class NewsHotDetailAuthorBean implements Serializable {

    private String name;
    private String avatar;
    private int userType;  // 0 hides the state label
    private String title;
    /**
     * Display time as a ready-made string; nothing here parses or formats it.
     */
    private String showTime;
    private String right;  // the state label, e.g. "已受理"

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUserType() {
        return userType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
