/*
 * Describes one radio channel: id, name, channel code, picture URL, Android stream URL, remark,
 * the names of the current and next programs, and two schedule lists, one of VideoProgramBean
 * items and one of VideoWeekBean days. Two boolean flags, isCheck and isSelect, sit apart from
 * that data and only change through their setters.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class RadioChannelBean implements Serializable {

    private int id;
    private String radioName;  // 广播名称
    private String radioChannel;
    private String radioPicurl;
    /**
     * The stream address for Android, stored as given with no check that it is a URL.
     */
    private String radioUrlForandroid;
    /**
     * Both schedule lists stay null until set, so callers should null-check before iterating.
     */
    private List<VideoProgramBean> onlineMenuList;
    /**
     * Plain strings; nothing here keeps them in step with onlineMenuList.
     */
    private String nowPlayingName;
    private String nextPlayingName;
    private String radioReMark;
    
    
    private List<VideoWeekBean> onlineMenuDays;
    
    /**
     * Both flags start false explicitly, the same as the Java default. setCheck and setSelect are
     * their only writers, and the getters follow the isX boolean naming.
     */
    private boolean isCheck = false;
    private boolean isSelect = false;
    
    

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getRadioReMark() {
        return radioReMark;
    }

    public void setRadioReMark(String radioReMark) {
        this.radioReMark = radioReMark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public String getRadioChannel() {
        return radioChannel;
    }

    public void setRadioChannel(String radioChannel) {
        this.radioChannel = radioChannel;
    }

    public String getRadioPicurl() {
        return radioPicurl;
    }

    public void setRadioPicurl(String radioPicurl) {
        this.radioPicurl = radioPicurl;
    }

    public String getRadioUrlForandroid() {
        return radioUrlForandroid;
    }

    public void setRadioUrlForandroid(String radioUrlForandroid) {
        this.radioUrlForandroid = radioUrlForandroid;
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

    public List<VideoProgramBean> getOnlineMenuList() {
        return onlineMenuList;
    }

    public void setOnlineMenuList(List<VideoProgramBean> onlineMenuList) {
        this.onlineMenuList = onlineMenuList;
    }

    public List<VideoWeekBean> getOnlineMenuDays() {
        return onlineMenuDays;
    }

    public void setOnlineMenuDays(List<VideoWeekBean> onlineMenuDays) {
        this.onlineMenuDays = onlineMenuDays;
    }
}
