package com.rmt.qidiannews.wxapi;

import com.ixberix.qidian.eventbus.PayCenterEvent;
import com.ixberix.qidian.eventbus.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页（微信 SDK 按 应用包名.wxapi.WXPayEntryActivity 回调）：
 * 把结果码（0 成功，-1 错误，-2 取消）发给详情页（PayEvent）和支付中心（PayCenterEvent），然后关闭
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d("微信支付回调 errCode = " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayEvent(resp.errCode));
            EventBus.getDefault().post(new PayCenterEvent(resp.errCode));
        }
        finish();
    }
}
