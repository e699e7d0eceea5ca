package com.ixberix.qidian.pay;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat SDK api: pay requests go out through it, and WXPayEntryActivity reads
 * WeChat's answers with it
 */
public class WXAPI {

    private static WXAPI sInstance;

    private final IWXAPI mApi;

    private WXAPI(Context context) {
        // The caller registers the AppId with registerApp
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
