/*
 * Receives the SMS code expiry and the logged-in user from LoginPresenter.
 */
package com.ixberix.qidian.module.mine.usercenter.usecase;

import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface LoginUi extends BaseUI {

    void onMsmCode(String str);

    void onUserBean(UserBean userBean);
}
