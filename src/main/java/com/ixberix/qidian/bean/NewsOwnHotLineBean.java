/*
 * Serializable holder for a NewsOwnListBean news section plus two lists, NewsNoticeBean
 * subscriptions and NewsListBean notices. The fields are public and also exposed through
 * accessors.
 */
package com.ixberix.qidian.bean;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class NewsOwnHotLineBean implements Serializable {
    /**
     * Follows the same pattern as the other NOR_TYPE constants: a Type for this class, created
     * once and kept static, so it never travels with serialized instances.
     */
    public static final transient Type NOR_TYPE = new TypeToken<NewsOwnHotLineBean>() {
    }.getType();
    /**
     * 新闻列表
     */
    public NewsOwnListBean newsList;
    /**
     * 公众号订阅列表
     */
    public List<NewsNoticeBean> subscribeList;
    /**
     * 公告列表
     */
    public List<NewsListBean> noticeList;

    public NewsOwnListBean getNewsList() {
        return newsList;
    }

    public void setNewsList(NewsOwnListBean newsList) {
        this.newsList = newsList;
    }

    public List<NewsNoticeBean> getSubscribeList() {
        return subscribeList;
    }

    public void setSubscribeList(List<NewsNoticeBean> subscribeList) {
        this.subscribeList = subscribeList;
    }

    public List<NewsListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NewsListBean> noticeList) {
        this.noticeList = noticeList;
    }
}
