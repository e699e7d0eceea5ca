/*
 * Callbacks through which DepartmentDetailsPresenter delivers the parsed detail list and follow or
 * unfollow success; failures arrive through fail, inherited from BaseUI.
 */
package com.ixberix.qidian.module.hotline.details;

import com.ixberix.qidian.bean.DepartmentDetailsBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface DepartmentDetailsUi extends BaseUI {

    /**
     * Receives one page of results, already parsed from the JSON reply.
     */
    void onDepartmentDetails(DepartmentDetailsBean bean);

    /**
     * 关注成功
     */
    void onSubscribe();

    /**
     * 取消关注成功
     */
    void onUnSubscribe();
}
