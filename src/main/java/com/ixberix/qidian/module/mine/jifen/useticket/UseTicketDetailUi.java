/*
 * Callback the presenter uses to deliver a parsed order detail. Failures arrive through BaseUI's
 * fail.
 */
package com.ixberix.qidian.module.mine.jifen.useticket;

import com.ixberix.qidian.bean.JiFenTicketDetailGood;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface UseTicketDetailUi extends BaseUI {
    void onJiFenDetails(JiFenTicketDetailGood jiFenTicketDetailGood);
}
