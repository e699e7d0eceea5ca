/*
 * Callbacks the topic details presenter reports into: parsed topic details, plus completion of
 * subscribe and unsubscribe.
 */
package com.ixberix.qidian.module.hotline.details;

import com.ixberix.qidian.bean.TopicDetailsBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface TopicDetailsUi extends BaseUI {
    void onTopicDetails(TopicDetailsBean data);

    void onSubscribe();

    void onUnSubscribe();
}
