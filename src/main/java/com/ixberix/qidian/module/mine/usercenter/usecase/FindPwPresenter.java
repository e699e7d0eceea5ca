/*
 * Requests a password-recovery SMS code and checks the code the user types, reporting each outcome
 * to a FindPwUi. getMSMCode first has SignUtils sign the request and sends it only once the signed
 * authorization comes back through a Handler message. verifyMSMCode sends at once, passing the
 * code as the service argument. Successes are parsed with the Gson instance g and passed to
 * onMsmCode or onVerifyMsmCode, and errors from either request go to ui.fail.
 */
package com.ixberix.qidian.module.mine.usercenter.usecase;

import android.os.Handler;
import android.os.Message;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.LA2TokenBean;
import com.ixberix.qidian.bean.MsmCodeBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.httpcommon.base.BaseEntity;
import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.httpcommon.base.DefaultSubscriber;
import com.ixberix.qidian.httpcommon.http.RetrofitTools;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.google.gson.JsonElement;

import java.util.Map;

import rx.Observable;

public class FindPwPresenter extends BasePresenterCml<FindPwUi> {
    public FindPwPresenter(FindPwUi ui) {
        super(ui);
    }

    public void getMSMCode(String phone) {
        // The timestamp given to createLA2Authorization is the same one handed to getService
        // inside the handler, so both come from this single value.
        final String secondTime = getSecondTime();
        final Map<String, String> params = getParams();
        params.put("phone", phone);
        params.put("appId", "YOUR_SMS_APP_ID");
        params.put("type", "checkCode");
        params.put("cnwestAppId", "3");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        String url = "https://accounts.example/api/v2/sms/smsCode/app";
        // A Handler built with no looper argument is tied to the calling thread's looper, so
        // handleMessage runs there. msg.obj is read as the authorization string that
        // createLA2Authorization delivers.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String authorization = (String) msg.obj;
                Observable<BaseEntity<JsonElement>> login = RetrofitTools
                        .getInstance().getService(secondTime, authorization)
                        .getCommon("api/v2/sms/smsCode/app", params);
                transform(login).subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement entity) {
                        // Only the expiry value of the parsed MsmCodeBean reaches the UI.
                        ui.onMsmCode(g.fromJson(entity.toString(), MsmCodeBean.class).getExpress_in());
                    }

                    @Override
                    public void _onError(String e) {
                        ui.fail(e);
                    }
                });
            }
        };
        SignUtils.createLA2Authorization(url, params, secondTime, handler);
    }

    public void verifyMSMCode(String phone, String code) {
        final Map<String, String> params = getParams();
        params.put("phone", phone);
        params.put("channelCode", Constants.CHANNEL_JSON);
        // The entered code goes to getService instead of into the parameter map, and no signing
        // step happens in this method.
        Observable<BaseEntity<JsonElement>> login = RetrofitTools
                .getInstance().getService(code)
                .postCommon("api/v2/passport/verify/sms", params);
        transform(login).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                ui.onVerifyMsmCode(g.fromJson(entity.toString(), LA2TokenBean.DataBean.class));
            }

            @Override
            public void _onError(String e) {
                ui.fail(e);
            }
        });
    }
}
