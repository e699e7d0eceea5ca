/*
 * Groups three lists for a column main page: top columns as ColumnBean, tag strings, and category
 * lists as NewsListBean. Each list is stored and returned as given, without a copy, so a null
 * stays null.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class ColumnMainBean  implements Serializable {
 private List<ColumnBean> topLists;
 private List<String> tagLists;
 private List<NewsListBean> cateLists;

    public List<ColumnBean> getTopLists() {
        return topLists;
    }

    public void setTopLists(List<ColumnBean> topLists) {
        this.topLists = topLists;
    }

    public List<String> getTagLists() {
        return tagLists;
    }

    public void setTagLists(List<String> tagLists) {
        this.tagLists = tagLists;
    }

    public List<NewsListBean> getCateLists() {
        return cateLists;
    }

    public void setCateLists(List<NewsListBean> cateLists) {
        this.cateLists = cateLists;
    }
}
