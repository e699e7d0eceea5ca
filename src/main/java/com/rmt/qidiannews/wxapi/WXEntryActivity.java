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
 * 微信回调页（微信 SDK 按 应用包名.wxapi.WXEntryActivity 回调分享、登录、打开小程序的结果）：
 * 交给微信 SDK 解析后关闭，结果不需要另行处理；WXPayEntryActivity 继承它，只改写 onReq、onResp
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不是微信带回的结果时直接关闭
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
