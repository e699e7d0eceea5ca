/*
 * Single callback fired when the password change succeeds.
 */
package com.ixberix.qidian.module.mine.usercenter.usecase;

import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface ResetPwUi extends BaseUI {

    void onResetPW();
}
