/*
 * Holds one step of a message's progress: a short message, details, a status code, the departments
 * involved and a display flag. Only showColor can change after construction.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A progress step of a hotline message.
 */
public class NewsHotDetailTimeLineBean implements Serializable {

    private String msg;
    private String content;
    private int status;  // 1, 2 or 3
    private List<NewsHotDetailDepartmentBean> org;
    /**
     * Independent of status; it changes only through its setter.
     */
    private boolean showColor;

    public String getMsg() {
        return msg;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public List<NewsHotDetailDepartmentBean> getOrg() {
        return org;
    }

    public boolean isShowColor() {
        return showColor;
    }

    public void setShowColor(boolean showColor) {
        this.showColor = showColor;
    }
}
