/*
 * Describes one section of a topic, parsed from id and topicClassName;
 * TopicDetailBean.getCompositeList groups news by the id and copies pageSize and newsNum into the
 * section header.
 */
package com.ixberix.qidian.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述：专题详情里的分类
 */
public class TopicDetailClassBean implements Serializable{
    /**
     * Serves as the SparseArray key when news are grouped, so it must equal
     * NewsListBean.getTopicClassId for news to appear in this section.
     */
    @SerializedName("id")
    private int mId;//专题分类id
    @SerializedName("topicClassName")
    private String mTopicClassName;//专题分类名称

    private int newsNum; //新闻个数
    private String footName; // 底部显示名称
    private int pageSize;
    /**
     * Set by getCompositeList to the index of this section's header in the composite list.
     */
    private int postion; // 位置

    public String getFootName() {
        return footName;
    }

    public void setFootName(String footName) {
        this.footName = footName;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getTopicClassName() {
        return mTopicClassName;
    }

    public void setTopicClassName(String topicClassName) {
        mTopicClassName = topicClassName;
    }

    public int getNewsNum() {
        return newsNum;
    }

    public void setNewsNum(int newsNum) {
        this.newsNum = newsNum;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
