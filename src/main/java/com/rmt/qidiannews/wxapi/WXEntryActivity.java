package com.rmt.qidiannews.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixberix.qidian.pay.WXAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import net.obvitra.common.util.LogUtil;

/**
 * WeChat's callback screen (the WeChat SDK answers shares, sign-ins and mini programs at
 * package.wxapi.WXEntryActivity): the WeChat SDK reads the answer, then it closes, with nothing
 * more to do; WXPayEntryActivity extends it, overriding only onReq and onResp
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once when WeChat brought no answer
        if (!WXAPI.getInstance(this).getApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!WXAPI.getInstance(this).getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d("微信回调 type = " + resp.getType() + " errCode = " + resp.errCode);
        finish();
    }
}
