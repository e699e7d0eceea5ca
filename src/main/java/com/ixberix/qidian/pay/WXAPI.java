package com.ixberix.qidian.pay;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 全局共用的微信 SDK 接口：支付请求由它发出，微信返回的结果由 WXPayEntryActivity 经它解析
 */
public class WXAPI {

    private static WXAPI sInstance;

    private final IWXAPI mApi;

    private WXAPI(Context context) {
        // AppId 由调用方 registerApp 时注册
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
    }

    public static synchronized WXAPI getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WXAPI(context);
        }
        return sInstance;
    }

    public IWXAPI getApi() {
        return mApi;
    }
}
