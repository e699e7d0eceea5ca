/*
 * Callbacks through which JiFenDetailPresenter delivers goods details, purchase results and pay
 * order data; failures arrive through the inherited fail.
 */
package com.ixberix.qidian.module.mine.jifen.detail;

import com.ixberix.qidian.bean.JiFenDetailGood;
import com.ixberix.qidian.bean.JiFenTicketDetailGood;
import com.ixberix.qidian.bean.PayDataBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface JiFenDetailUi extends BaseUI {
    void onJiFenDetails(JiFenDetailGood good);

    void onGoodChange(JiFenTicketDetailGood ticketDetailGood);

    void onGetOrder(PayDataBean data);
}
