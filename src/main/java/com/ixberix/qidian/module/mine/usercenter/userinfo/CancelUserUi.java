/*
 * Callback for a successful cancellation; failures arrive through BaseUI's fail.
 */
package com.ixberix.qidian.module.mine.usercenter.userinfo;

import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface CancelUserUi extends BaseUI {

    void onCancelUser();
}
