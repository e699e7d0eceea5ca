/*
 * Groups a channel name with a Lives object for the current broadcast and a PrevLives object for
 * past ones, all as plain get/set fields that default to null.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class OnLineRecommendBean implements Serializable {
    private String channelName;      //频道名称
    private PrevLives prevLives;    //回顾列表
    private Lives lives;        //当前直播信息

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public PrevLives getPrevLives() {
        return prevLives;
    }

    public void setPrevLives(PrevLives prevLives) {
        this.prevLives = prevLives;
    }

    public Lives getLives() {
        return lives;
    }

    public void setLives(Lives lives) {
        this.lives = lives;
    }
}
