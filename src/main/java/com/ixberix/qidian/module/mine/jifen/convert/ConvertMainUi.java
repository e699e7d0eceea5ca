/*
 * Callback contract for the presenter: successful list results arrive through onJiFenDetails.
 */
package com.ixberix.qidian.module.mine.jifen.convert;

import com.ixberix.qidian.bean.ConvertListBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface ConvertMainUi extends BaseUI {
    void onJiFenDetails(ConvertListBean detailsBean);
}
