/*
 * Contract through which the presenter hands the screen one parsed page of goods.
 */
package com.ixberix.qidian.module.mine.jifen.ticket;

import com.ixberix.qidian.bean.GoodRecommedListBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface TicketDetailUi extends BaseUI {

   void onTicketDetail(GoodRecommedListBean detailsBean);
}
