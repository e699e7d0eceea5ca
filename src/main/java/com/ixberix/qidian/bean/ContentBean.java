/*
 * One not-interested reason, with its id and text, a select flag and a free-text field for the
 * user's own words.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

/**
 * A feedback (not interested) reason.
 */
public class ContentBean implements Serializable {

    private String contentId;
    private String content;
    private String et_content;  // the user's own text for the "其他" reason
    /**
     * Starts as false; only select and et_content can be changed after loading.
     */
    private boolean select;

    public String getContentId() {
        return contentId;
    }

    public String getContent() {
        return content;
    }

    public String getEt_content() {
        return et_content;
    }

    public void setEt_content(String et_content) {
        this.et_content = et_content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
