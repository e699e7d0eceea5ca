/*
 * Contract a hot-issue screen implements so its presenter can report that a submission succeeded.
 */
package com.ixberix.qidian.module.hotline.issue.ui;

import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface HotIssueUi extends BaseUI {
    void onSubmitSuccess();
}
