/*
 * Callbacks the details screen implements for a successful comment submission and for showing a
 * news detail.
 */
package com.ixberix.qidian.module.online.details;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface OnLineDetailsUi extends BaseUI {

    void onSubmitSuccess();

    void showNewsDetail(NewsDetailBean newsDetailBean);
}
