/*
 * Holds the data of a post being composed: title, description, three lists of picked media, and
 * the chosen topic and column, each by both name and id. Plain getters and setters with no checks
 * connect them, so the lists and the name and id pairs stay consistent only if whoever sets them
 * keeps them so.
 */
package com.ixberix.qidian.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 起点号页面,添加话题
 */
public class IssueSaveBean {
    private String title;
    private String des;
    /**
     * Lists are stored as given and the getter returns the same list object, so changes made
     * through it affect this bean.
     */
    private List<LocalMedia> mSelectList;
    private List<LocalMedia> mVideoList;
    private List<LocalMedia> mImageList;

    private String topicName;
    private String columnName;
    /**
     * Defaults to 0 until a topic is set and is not tied to topicName, so changing one does not
     * update the other.
     */
    private int topicId;
    private int columnId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<LocalMedia> getmSelectList() {
        return mSelectList;
    }

    public void setmSelectList(List<LocalMedia> mSelectList) {
        this.mSelectList = mSelectList;
    }

    public List<LocalMedia> getmVideoList() {
        return mVideoList;
    }

    public void setmVideoList(List<LocalMedia> mVideoList) {
        this.mVideoList = mVideoList;
    }

    public List<LocalMedia> getmImageList() {
        return mImageList;
    }

    public void setmImageList(List<LocalMedia> mImageList) {
        this.mImageList = mImageList;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }
}
