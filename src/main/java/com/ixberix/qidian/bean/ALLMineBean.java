/*
 * Carries two lists of NewsListBean, bannerlist and newslist, plus an int count, through plain
 * accessors that store and return the given references unchanged.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class ALLMineBean implements Serializable {

    List<NewsListBean> bannerlist;
    List<NewsListBean> newslist;

    /**
     * Stays 0 unless setSubNum is called.
     */
    int subNum=0;

    public int getSubNum() {
        return subNum;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }

    public List<NewsListBean> getBannerlist() {
        return bannerlist;
    }

    public void setBannerlist(List<NewsListBean> bannerlist) {
        this.bannerlist = bannerlist;
    }

    public List<NewsListBean> getNewslist() {
        return newslist;
    }

    public void setNewslist(List<NewsListBean> newslist) {
        this.newslist = newslist;
    }

}
