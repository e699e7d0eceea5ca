/*
 * Holds one picked item: a real address, a display address, a source id and a type code. All four
 * fields are read and written through plain accessors with no checks.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A picture, video or cover picked on the publish screen.
 */
public class UpLoadBean implements Serializable {

    /**
     * Kept apart from showUrl, so the displayed address can differ from this one.
     */
    private String realUrl;
    private String showUrl;
    private String sourceId;
    private int type;  // 1 = picture, 2 = video, 3 = cover

    public String getRealUrl() {
        return realUrl;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
