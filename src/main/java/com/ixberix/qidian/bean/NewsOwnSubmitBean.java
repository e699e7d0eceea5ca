/*
 * Holds one news item the user submitted themselves (its id, title, summary, outside link, review
 * state, and whether it was saved or submitted) as plain get/set pairs with no checks.
 */
package com.ixberix.qidian.bean;

/**
 * 自己提交的新闻
 */

public class NewsOwnSubmitBean {
    private int id;
    private String newsTitle;
    private int newsState;  //新闻状态 0待审核 1已发布 2已拒绝 3转稿
    private String newsSummary;
    private String newsOuturl;
    private int newsListType;   //提交方式listtype 0保存 1提交

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    /**
     * Returns the raw state code. Nothing here keeps it within 0 to 3, so any caller that maps it
     * to a label needs a default branch.
     */
    public int getNewsState() {
        return newsState;
    }

    public void setNewsState(int newsState) {
        this.newsState = newsState;
    }

    public String getNewsSummary() {
        return newsSummary;
    }

    public void setNewsSummary(String newsSummary) {
        this.newsSummary = newsSummary;
    }

    public String getNewsOuturl() {
        return newsOuturl;
    }

    public void setNewsOuturl(String newsOuturl) {
        this.newsOuturl = newsOuturl;
    }

    public int getNewsListType() {
        return newsListType;
    }

    public void setNewsListType(int newsListType) {
        this.newsListType = newsListType;
    }
}
