/*
 * Read-only channel id and name attached to a list item; this class defines no setters.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * Statistics info of a list item.
 */
public class ListStaticBean implements Serializable {

    private int channelId;
    private String channelName;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
