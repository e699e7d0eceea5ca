/*
 * Describes a department that replies on a hotline item: its identity, summary, account and
 * verification flags, follow state, and a reply title and time. Only subscribe, title and showTime
 * can be changed after the object is built.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A replying department row of a hotline detail.
 */
public class NewsHotDetailDepartmentBean implements Serializable {

    private int id;
    private String name;
    private String avatar;
    private String summary;
    private int orgState;  // 0 = no account
    private int orgV;  // 1 = verified
    /**
     * Follow state kept as an int; its setter lets callers change it in place on this object.
     */
    private int subscribe;
    private String title;
    private String showTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSummary() {
        return summary;
    }

    public int getOrgState() {
        return orgState;
    }

    public int getOrgV() {
        return orgV;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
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
}
