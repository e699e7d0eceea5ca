/*
 * Callbacks through which a presenter hands a screen the loaded topic items and, in a separate
 * call, the store list.
 */
package com.ixberix.qidian.module.hotline.issue.ui;

import com.ixberix.qidian.bean.StoreListMainBean;
import com.ixberix.qidian.bean.TopicListBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

import java.util.List;

public interface TopicListUi extends BaseUI{
    void onTopicList(List<TopicListBean.ListBean> dataList);

    void onStoreList(StoreListMainBean storeList);
}
