/*
 * Holds a detail's collect and comment counts plus a list of tag strings as one Serializable
 * value. The two counts can be set and read, but the tag list has no setter in this class, so it
 * stays null unless filled from outside these methods.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Statistics info of a detail.
 */
public class DetailStaticsBean implements Serializable {

    private int collectNum;
    private int commentNum;
    private List<String> tagsAndroid;

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<String> getTagsAndroid() {
        return tagsAndroid;
    }
}
