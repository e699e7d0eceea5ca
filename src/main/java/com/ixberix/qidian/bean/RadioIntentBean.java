/*
 * Holds four strings for reopening a radio channel: a path, the channel, and the radio's name and
 * picture address. Every field has a getter and setter with no checks, so a field that is never
 * set stays null.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * What the radio notification needs to reopen and replay a channel.
 */
public class RadioIntentBean implements Serializable {

    private String path;
    private String channel;
    private String radioName;
    private String radioPicurl;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public String getRadioPicurl() {
        return radioPicurl;
    }

    public void setRadioPicurl(String radioPicurl) {
        this.radioPicurl = radioPicurl;
    }
}
