/*
 * Plain Serializable holder for one video column: its id, name, picture URL, icon and share URL.
 * Each field has a getter and a setter, and the class has no logic of its own.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * Every field is an int or a String, so Java serialization of this bean needs no further
 * Serializable types.
 */
public class ColumnBean implements Serializable {
    private int id;
    private String videoClassName;
    private String videoClassPicurl;
    private String videoClassIcon;
    private String shareCateUrl;

    public String getShareCateUrl() {
        return shareCateUrl;
    }

    public void setShareCateUrl(String shareCateUrl) {
        this.shareCateUrl = shareCateUrl;
    }

    public String getVideoClassIcon() {
        return videoClassIcon;
    }

    public void setVideoClassIcon(String videoClassIcon) {
        this.videoClassIcon = videoClassIcon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoClassName() {
        return videoClassName;
    }

    public void setVideoClassName(String videoClassName) {
        this.videoClassName = videoClassName;
    }

    public String getVideoClassPicurl() {
        return videoClassPicurl;
    }

    public void setVideoClassPicurl(String videoClassPicurl) {
        this.videoClassPicurl = videoClassPicurl;
    }
}
