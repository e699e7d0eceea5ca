/*
 * Holds a like result: the count as text and a display string of it, plus a tag set by the caller.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class NewsLikeBean implements Serializable {

    private String likeNum;
    private String newsLikeNumStr;
    private String tag;

    public String getLikeNum() {
        return likeNum;
    }

    public String getNewsLikeNumStr() {
        return newsLikeNumStr;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
