/*
 * Callbacks MyIssuePresenter uses to hand back an issue page and report subscribe or unsubscribe
 * success.
 */
package com.ixberix.qidian.module.hotline.mine;

import com.ixberix.qidian.bean.MyIssueBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface MyIssueUi extends BaseUI {
    void onMyIssue(MyIssueBean myIssueBean, boolean isLoadMore);

    void onSubscribe();

    void onUnSubscribe();
}
