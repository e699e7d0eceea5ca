/*
 * A list of news items with a flag saying whether the list is shown.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class OldLives implements Serializable {

    private List<NewsListBean> list;
    private boolean show;

    public List<NewsListBean> getList() {
        return list;
    }

    public boolean isShow() {
        return show;
    }
}
