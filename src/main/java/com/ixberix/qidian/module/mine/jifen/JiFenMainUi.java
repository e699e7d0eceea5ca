/*
 * Callbacks JiFenMainPresenter uses to return a parsed mall home response, on top of BaseUI.
 */
package com.ixberix.qidian.module.mine.jifen;

import com.ixberix.qidian.bean.JiFenMainListBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface JiFenMainUi extends BaseUI{
    void onJiFenDetails(JiFenMainListBean detailsBean);
    void updateStore(JiFenMainListBean detailsBean);
}
