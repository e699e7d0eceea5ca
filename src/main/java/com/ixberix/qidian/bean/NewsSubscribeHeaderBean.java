/*
 * Immutable pair of tip text and title for a header; both are fixed in the constructor and there
 * are no setters.
 */
package com.ixberix.qidian.bean;

/**
 * 订阅中心的标题
 */
public class NewsSubscribeHeaderBean {
    /**
     * 提示语  tips
     */
    private String mTips;
    /**
     * 标题
     */
    private String mTitle;

    public NewsSubscribeHeaderBean(String tips, String title) {
        this.mTips = tips;
        this.mTitle = title;
    }

    public String getTips() {
        return mTips;
    }

    public String getTitle() {
        return mTitle;
    }

}
