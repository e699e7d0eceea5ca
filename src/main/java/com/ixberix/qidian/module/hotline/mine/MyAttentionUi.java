/*
 * Callback a presenter uses to hand the parsed followed-topics and followed-departments data to
 * the screen.
 */
package com.ixberix.qidian.module.hotline.mine;

import com.ixberix.qidian.bean.MyAttentionBean;
import com.ixberix.qidian.httpcommon.base.BaseUI;

public interface MyAttentionUi extends BaseUI {
    void onMyAttention(MyAttentionBean myAttentionBean);
}
