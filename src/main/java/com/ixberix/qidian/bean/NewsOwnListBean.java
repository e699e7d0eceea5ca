/*
 * Wraps a news list together with a total count of items.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class NewsOwnListBean implements Serializable {

    private List<NewsListBean> newsList;
    /**
     * Public, so callers can write it directly as well as read it through getTotal.
     */
    public int total;

    public int getTotal() {
        return total;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }
}
