/*
 * Starts a WeChat Pay request from server-supplied order fields, or shows an install prompt when
 * WeChat is missing.
 */
package com.ixberix.qidian.util;

import android.content.Context;

import com.ixberix.qidian.pay.WXAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import net.obvitra.common.util.ToastUtil;

public class WeChatPayUtil {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static void pay(Context context, String partnerId, String prepayId,  String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPI.getInstance(context).getApi();
        // The app id is registered on every call, before the install check and the request.
        api.registerApp(APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("请安装微信");
        } else {
            PayReq request = new PayReq();
            request.appId = APP_ID;
            request.partnerId = partnerId;
            request.prepayId= prepayId;
            // This field is a fixed literal and is not taken from the caller.
            request.packageValue = "Sign=WXPay";
            request.nonceStr= nonceStr;
            request.timeStamp= timeStamp;
            request.sign= sign;
            // The payment result is not returned here; sendReq only hands the request to WeChat.
            api.sendReq(request);
        }
    }
}
