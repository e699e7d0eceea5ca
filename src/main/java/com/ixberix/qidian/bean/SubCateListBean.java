/*
 * Holds three independent lists for a subscription list screen (SubcateBean subcategories,
 * NewsSubBean categories and BroadcastCountyBean entries), each null until its setter runs.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订阅号下列表界面格式
 */
public class SubCateListBean implements Serializable {

    private List<SubcateBean> subcates;
    private List<NewsSubBean> newsSubBeans;
    private List<BroadcastCountyBean> broadcastCountyBeans;

    /**
     * Returns the stored list, not a copy, so edits made through it change this bean.
     */
    public List<SubcateBean> getSubcates() {
        return subcates;
    }

    public void setSubcates(List<SubcateBean> subcates) {
        this.subcates = subcates;
    }

    public List<NewsSubBean> getNewsSubBeans() {
        return newsSubBeans;
    }

    public void setNewsSubBeans(List<NewsSubBean> newsSubBeans) {
        this.newsSubBeans = newsSubBeans;
    }

    public List<BroadcastCountyBean> getBroadcastCountyBeans() {
        return broadcastCountyBeans;
    }

    public void setBroadcastCountyBeans(List<BroadcastCountyBean> broadcastCountyBeans) {
        this.broadcastCountyBeans = broadcastCountyBeans;
    }
}
