/*
 * Pairs a list of tabs with a list of news items; both are read-only.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class PushMainBean implements Serializable {

    private List<PushTabBean> tab;
    private List<NewsListBean> list;

    public List<PushTabBean> getTab() {
        return tab;
    }

    public List<NewsListBean> getList() {
        return list;
    }
}
