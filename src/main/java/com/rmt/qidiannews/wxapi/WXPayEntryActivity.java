package com.rmt.qidiannews.wxapi;

import com.ixberix.qidian.eventbus.PayCenterEvent;
import com.ixberix.qidian.eventbus.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat pay result screen (the WeChat SDK answers at package.wxapi.WXPayEntryActivity): posts the
 * result code (0 paid, -1 error, -2 cancelled) to the detail page (PayEvent) and the pay centre
 * (PayCenterEvent), then closes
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
