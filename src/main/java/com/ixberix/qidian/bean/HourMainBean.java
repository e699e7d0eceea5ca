/*
 * Pairs one banner value kept as a string with a list of NewsListBean items for a ranking list,
 * each behind a plain getter and setter.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class HourMainBean implements Serializable {

    private String mpRankBanner;
    private List<NewsListBean> mpRankList;

    public String getMpRankBanner() {
        return mpRankBanner;
    }

    public void setMpRankBanner(String mpRankBanner) {
        this.mpRankBanner = mpRankBanner;
    }

    public List<NewsListBean> getMpRankList() {
        return mpRankList;
    }

    public void setMpRankList(List<NewsListBean> mpRankList) {
        this.mpRankList = mpRankList;
    }
}
