/*
 * Carries one page of a recommendation feed: a page number, a list of NewsSubBean categories,
 * separate NewsListBean lists for top, regular and history items, and one NewsListBean under
 * changeaccount.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐列表数据
 */
public class NewsRecommendBean implements Serializable {
    /**
     * A single item, not a list, unlike the other NewsListBean fields.
     */
    private NewsListBean changeaccount;
    private int page;
    /**
     * Any list left unset reads back as null rather than empty, so callers should null-check
     * before iterating.
     */
    private List<NewsSubBean> realms;
    private List<NewsListBean> top;
    private List<NewsListBean> news;
    private List<NewsListBean> history;

    public NewsListBean getChangeaccount() {
        return changeaccount;
    }

    public void setChangeaccount(NewsListBean changeaccount) {
        this.changeaccount = changeaccount;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<NewsSubBean> getRealms() {
        return realms;
    }

    public void setRealms(List<NewsSubBean> realms) {
        this.realms = realms;
    }

    public List<NewsListBean> getTop() {
        return top;
    }

    public void setTop(List<NewsListBean> top) {
        this.top = top;
    }

    public List<NewsListBean> getNews() {
        return news;
    }

    public void setNews(List<NewsListBean> news) {
        this.news = news;
    }

    public List<NewsListBean> getHistory() {
        return history;
    }

    public void setHistory(List<NewsListBean> history) {
        this.history = history;
    }

}
