/*
 * Callbacks for organization details and follow results, on top of BaseUI.
 */
package com.ixberix.qidian.module.home.news.detail.leader;

import com.ixberix.qidian.bean.DepartmentDetailsBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

/**
 * 领导详情
 */

public interface LeaderDetailsUi extends BaseUI {

    /**
     * Delivers the parsed organization details response.
     */
    void onDepartmentDetails(DepartmentDetailsBean bean);

    void onSubscribe();

    void onUnSubscribe();
}
