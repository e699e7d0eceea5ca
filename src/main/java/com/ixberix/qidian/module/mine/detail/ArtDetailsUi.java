/*
 * Callbacks through which ArtDetailsPresenter hands page results and follow outcomes to the
 * screen; errors arrive through BaseUI.
 */
package com.ixberix.qidian.module.mine.detail;

import com.ixberix.qidian.bean.DepartmentDetailsBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface ArtDetailsUi extends BaseUI {

    void onDepartmentDetails(DepartmentDetailsBean detailsBean, boolean isLoadMore);

    void onDepartmentDetails(DepartmentDetailsBean detailsBean);

    void onSubscribe();

    void onUnSubscribe();

}
