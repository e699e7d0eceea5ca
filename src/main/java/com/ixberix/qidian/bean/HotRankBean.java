/*
 * Groups a banner list of NewsListBean items with a list of ranking pages, each a HotRankPageBean;
 * both lists stay null until set.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class HotRankBean implements Serializable {

    List<NewsListBean> banners;
    List<HotRankPageBean> rankList;

    public List<NewsListBean> getBanners() {
        return banners;
    }

    public void setBanners(List<NewsListBean> banners) {
        this.banners = banners;
    }

    public List<HotRankPageBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<HotRankPageBean> rankList) {
        this.rankList = rankList;
    }
}
