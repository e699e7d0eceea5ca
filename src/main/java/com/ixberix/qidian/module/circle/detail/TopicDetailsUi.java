/*
 * Receives parsed detail pages and circle join or leave results from TopicDetailsPresenter.
 */
package com.ixberix.qidian.module.circle.detail;

import com.ixberix.qidian.bean.TopicDetailsBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface TopicDetailsUi extends BaseUI {
    void onTopicDetails(TopicDetailsBean topicDetailsBean);

    void onSubscribe();

    void onUnSubscribe();

}
