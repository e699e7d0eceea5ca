/*
 * Carries a list of news beans and a separate current bean; both start null and can be set through
 * the setters or directly, since the fields are public.
 */
package com.ixberix.qidian.eventbus;

import com.ixberix.qidian.bean.NewsListBean;

import java.util.List;

public class RadioListEvent {

    /**
     * This list has a setter but no getter, so readers use the public field.
     */
    public List<NewsListBean> listBeans;

    /**
     * Kept apart from the list; nothing here checks that it is one of the list's elements.
     */
    public NewsListBean now;

    public NewsListBean getNow() {
        return now;
    }

    public void setNow(NewsListBean now) {
        this.now = now;
    }

    public void setListBeans(List<NewsListBean> listBeans) {
        this.listBeans = listBeans;
    }
}
