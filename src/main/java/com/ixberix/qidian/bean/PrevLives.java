/*
 * Wraps a list of news items that can be read and replaced through its accessors.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class PrevLives implements Serializable {

    private List<NewsListBean> list;

    public List<NewsListBean> getList() {
        return list;
    }

    public void setList(List<NewsListBean> list) {
        this.list = list;
    }
}
