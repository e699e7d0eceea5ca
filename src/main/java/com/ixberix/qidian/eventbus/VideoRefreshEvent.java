/*
 * Carries a news bean plus class id and id strings, all assigned directly.
 */
package com.ixberix.qidian.eventbus;

import com.ixberix.qidian.bean.NewsListBean;

public class VideoRefreshEvent {

    public NewsListBean newsListBean;

    public String classid;
    public String id;

}
