/*
 * Receives the SMS code expiry and the token data returned once the code is verified.
 */
package com.ixberix.qidian.module.mine.usercenter.usecase;

import com.ixberix.qidian.bean.LA2TokenBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface FindPwUi extends BaseUI {

    void onMsmCode(String str);

    void onVerifyMsmCode(LA2TokenBean.DataBean dataBean);
}
