/*
 * One reply to a hotline message: the replying department, a title, a publish time and the reply
 * body as a list of content blocks.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class NewsHotDetailFeedBackBean implements Serializable {

    private NewsHotDetailDepartmentBean org;
    private String title;
    private String pubTime;
    private List<NewsHotDetailContentBean> content;

    public NewsHotDetailDepartmentBean getOrg() {
        return org;
    }

    public String getTitle() {
        return title;
    }

    public String getPubTime() {
        return pubTime;
    }

    public List<NewsHotDetailContentBean> getContent() {
        return content;
    }
}
