/*
 * Holds one notification: its id, its state and type codes, a category code, the event name and
 * object text, a creation time string, the acting user as a CircleDetailBean.UsersBean, and the
 * related news as a NewsListBean.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class NotifyBean implements Serializable {

    private int nId;
    private int state;
    private int type;
    private int newsType;       //0 官方 1互动 2订阅
    private String eventNameStr;
    /**
     * Kept as a string; nothing here parses or formats it.
     */
    private String createdAt;
    private String eventObjStr;
    /**
     * Both object fields stay null until set, so callers should check them before reading from
     * them.
     */
    private CircleDetailBean.UsersBean userInfo;
    private NewsListBean newsData;

    /**
     * Named getnId/setnId after the field nId, with the lowercase n kept as is.
     */
    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEventNameStr() {
        return eventNameStr;
    }

    public void setEventNameStr(String eventNameStr) {
        this.eventNameStr = eventNameStr;
    }

    public String getEventObjStr() {
        return eventObjStr;
    }

    public void setEventObjStr(String eventObjStr) {
        this.eventObjStr = eventObjStr;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }


    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public CircleDetailBean.UsersBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(CircleDetailBean.UsersBean userInfo) {
        this.userInfo = userInfo;
    }

    public NewsListBean getNewsData() {
        return newsData;
    }

    public void setNewsData(NewsListBean newsData) {
        this.newsData = newsData;
    }
}
