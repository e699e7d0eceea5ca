/*
 * Wraps a news list bean handed over at construction.
 */
package com.ixberix.qidian.eventbus;

import com.ixberix.qidian.bean.NewsListBean;

public class JumpDetailEvent {

    public NewsListBean newsListBean;
    public JumpDetailEvent(NewsListBean newsListBean) {
        this.newsListBean = newsListBean;
    }
}
