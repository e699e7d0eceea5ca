/*
 * Wraps a single list of NewsNoticeBean items. The field is public, so callers can reach it with
 * or without the get/set pair, and it stays null until set.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一点热线--头条
 */
public class NewsQidianHotLineBean implements Serializable {

    /**
     * 归属订阅号数据
     */
    public List<NewsNoticeBean> subscribeList;

    public List<NewsNoticeBean> getSubscribeList() {
        return subscribeList;
    }

    public void setSubscribeList(List<NewsNoticeBean> subscribeList) {
        this.subscribeList = subscribeList;
    }

}
