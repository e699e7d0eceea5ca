/*
 * Callbacks delivering the presenter's payment data or error message to the screen.
 */
package com.ixberix.qidian.pay;

import com.ixberix.qidian.bean.PayDataBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface PayCenterUi extends  BaseUI{

   void onGetOrder(PayDataBean payDataBean);

   void onError(String msg);
}
