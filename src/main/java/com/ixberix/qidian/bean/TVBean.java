/*
 * Describes one live channel: names, images, stream addresses for each platform, current and next
 * programme names, a category list, a week list, a programme list, and cast settings. All state
 * sits in plain fields read and written through paired accessors. The class sets only check to
 * false itself; id and newsTvCastSwitch start at the int default 0, and every reference field
 * starts null. As a Serializable type, it can be written with Java serialization only when the
 * NewsListBean, VideoWeekBean and VideoProgramBean objects in its lists are Serializable too;
 * otherwise writing throws NotSerializableException. TVListBean groups several of these beans.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class TVBean implements Serializable {
    private String onlineName;// 线路名称
    private String onlinePicurl;// 图片地址
    private String onlineUrlForandroid;// android播放地址
    private String onlineUrlForiphone;// ios播放地址
    private String nowPlayingName;// 当前正在播放电视节目名字
    private String nextPlayingName;// 下一个电视节目名字
    private String onlineIcon;// 台标图标
    private String onlineDar;// 广告图片地址
    /**
     * The three list fields start null, so callers must check for null before iterating over them.
     */
    private List<NewsListBean> cateLists;// 本电视台所在栏目归属列表

    private List<VideoWeekBean> onlineMenuDays; //星期
    private List<VideoProgramBean> onlineMenuList; //本电视台视频点播节目列表

    /**
     * Any int can be stored here, since nothing limits it to the two listed values; it reads 0
     * until set.
     */
    private int newsTvCastSwitch;//0关闭 。。1开启
    /**
     * The cast url, title and poster have no defaults and stay null until set.
     */
    private String newsTvCastUrl;
    private String newsTvCastTitle;
    private String newsTvCastPoster;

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

    /**
     * Starts false and only changes when setCheck or deserialization assigns it; it is independent
     * of the channel data.
     */
    private boolean check = false;


    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Reads 0 until assigned, which looks the same as a real id of 0.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOnlineName() {
        return onlineName;
    }

    public void setOnlineName(String onlineName) {
        this.onlineName = onlineName;
    }

    public String getOnlinePicurl() {
        return onlinePicurl;
    }

    public void setOnlinePicurl(String onlinePicurl) {
        this.onlinePicurl = onlinePicurl;
    }

    public String getOnlineUrlForandroid() {
        return onlineUrlForandroid;
    }

    public void setOnlineUrlForandroid(String onlineUrlForandroid) {
        this.onlineUrlForandroid = onlineUrlForandroid;
    }

    public String getOnlineUrlForiphone() {
        return onlineUrlForiphone;
    }

    public void setOnlineUrlForiphone(String onlineUrlForiphone) {
        this.onlineUrlForiphone = onlineUrlForiphone;
    }

    public String getNowPlayingName() {
        return nowPlayingName;
    }

    public void setNowPlayingName(String nowPlayingName) {
        this.nowPlayingName = nowPlayingName;
    }

    public String getNextPlayingName() {
        return nextPlayingName;
    }

    public void setNextPlayingName(String nextPlayingName) {
        this.nextPlayingName = nextPlayingName;
    }

    public String getOnlineIcon() {
        return onlineIcon;
    }

    public void setOnlineIcon(String onlineIcon) {
        this.onlineIcon = onlineIcon;
    }

    public String getOnlineDar() {
        return onlineDar;
    }

    public void setOnlineDar(String onlineDar) {
        this.onlineDar = onlineDar;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean.
     */
    public List<VideoProgramBean> getOnlineMenuList() {
        return onlineMenuList;
    }

    public void setOnlineMenuList(List<VideoProgramBean> onlineMenuList) {
        this.onlineMenuList = onlineMenuList;
    }

    /**
     * As with the other list getters, returns the stored reference; it may be null.
     */
    public List<NewsListBean> getCateLists() {
        return cateLists;
    }

    public void setCateLists(List<NewsListBean> cateLists) {
        this.cateLists = cateLists;
    }

    public List<VideoWeekBean> getOnlineMenuDays() {
        return onlineMenuDays;
    }

    public void setOnlineMenuDays(List<VideoWeekBean> onlineMenuDays) {
        this.onlineMenuDays = onlineMenuDays;
    }
}
