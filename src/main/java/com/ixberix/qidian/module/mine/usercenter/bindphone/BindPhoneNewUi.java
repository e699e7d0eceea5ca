/*
 * Callbacks for SMS-code delivery and for completed login or binding.
 */
package com.ixberix.qidian.module.mine.usercenter.bindphone;

import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface BindPhoneNewUi extends BaseUI {
    void onMsmCode(String time);
    void showUserInfo();
}
