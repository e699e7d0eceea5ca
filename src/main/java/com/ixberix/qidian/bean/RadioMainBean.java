/*
 * Collects the radio screen's data: a list of RadioChannelBean stations plus two NewsListBean
 * lists, one for subscribed FMs shown at the top and one for FMs by category.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class RadioMainBean implements Serializable {
    /**
     * 广播信息
     */
    private List<RadioChannelBean> radio;
    /**
     * 顶部已订阅的fm
     */
    private List<NewsListBean> topLists;
    /**
     * 分类fm
     */
    private List<NewsListBean> cateLists;

    /**
     * Returns the stored list itself (null when unset), so changes made through it alter this
     * bean.
     */
    public List<RadioChannelBean> getRadio() {
        return radio;
    }

    public void setRadio(List<RadioChannelBean> radio) {
        this.radio = radio;
    }

    public List<NewsListBean> getTopLists() {
        return topLists;
    }

    public void setTopLists(List<NewsListBean> topLists) {
        this.topLists = topLists;
    }

    public List<NewsListBean> getCateLists() {
        return cateLists;
    }

    public void setCateLists(List<NewsListBean> cateLists) {
        this.cateLists = cateLists;
    }

}
