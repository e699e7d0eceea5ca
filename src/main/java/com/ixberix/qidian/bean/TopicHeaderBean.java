/*
 * Holds a header's title, summary and picture address, set once by the constructor; with no
 * setters, callers cannot change them afterwards.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class TopicHeaderBean implements Serializable {

    private String title;
    private String summary;
    private String picUrl;

    public TopicHeaderBean(String title, String summary, String picUrl) {
        this.title = title;
        this.summary = summary;
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
