/*
 * Sends the SMS-code, bind-phone and phone-login requests through RetrofitTools and reports each
 * outcome to a BindPhoneNewUi. The SMS request is signed first: SignUtils hands the signature back
 * in a Handler message, and only then is the request built with the same time value. Bind and
 * login both replace the application's current user with the parsed response before calling
 * showUserInfo, and each error goes to ui.fail.
 */
package com.ixberix.qidian.module.mine.usercenter.bindphone;

import android.os.Handler;
import android.os.Message;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MsmCodeBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.httpcommon.base.DefaultSubscriber;
import com.ixberix.qidian.httpcommon.http.RetrofitTools;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.google.gson.JsonElement;

import java.util.Map;

public class BindPhoneNewPresenter extends BasePresenterCml<BindPhoneNewUi> {

    public BindPhoneNewPresenter(BindPhoneNewUi ui) {
        super(ui);
    }


    public void getMSMCode(String phone) {
        // Taken once and used both for signing and for getService, so both see the same value.
        String time = getSecondTime();
        final Map<String, String> params = getParams();
        params.put("phone", phone);
        params.put("appId", "YOUR_APP_ID");
        params.put("type", "checkCode");
        params.put("cnwestAppId", "3");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        String url = "api/v2/sms/smsCode/app";
        // the request is signed first; the signature arrives in msg.obj
        SignUtils.createLA2Authorization("https://account.example/" + url, params, time, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String signature = (String) msg.obj;
                transform(RetrofitTools.getInstance()
                        .getService(time, signature)
                        .getCommon(url, params)).subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement element) {
                        // Parses the body as MsmCodeBean and passes its express-in value to the
                        // view, which then shows the code panel.
                        ui.onMsmCode(g.fromJson(element.toString(), MsmCodeBean.class).getExpress_in());
                    }

                    @Override
                    public void _onError(String errorMessage) {
                        ui.fail(errorMessage);
                    }
                });
            }
        });

    }

    /**
     * The verification code goes to getService rather than into params; the user the server
     * returns becomes the current user.
     */
    public void bindPhone(String phone, String id, String code) {
        final Map<String, String> params = getParams();
        params.put("phoneNum", phone);
        params.put("userId", id);
        params.put("channelCode", Constants.CHANNEL_JSON);
        transform(RetrofitTools.getInstance()
                .getService(code)
                .postCommon("api/v2/user/bindPhoneNum", params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement element) {
                // Must come before showUserInfo, which reads the current user back.
                ProjectApplication.setCurrentUser(g.fromJson(element.toString(), UserBean.class));
                ui.showUserInfo();
            }

            @Override
            public void _onError(String errorMessage) {
                ui.fail(errorMessage);
            }
        });
    }


    /**
     * Logs in by phone and code; as in bindPhone, the code goes to getService and success replaces
     * the current user.
     */
    public void codeLogin(String phone, String code) {
        final Map<String, String> params = getParams();
        params.put("phone", phone);
        params.put("channelCode", Constants.CHANNEL_JSON);
        transform(RetrofitTools.getInstance()
                .getService(code)
                .postCommon("api/v2/passport/phoneLogin", params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement element) {
                ProjectApplication.setCurrentUser(g.fromJson(element.toString(), UserBean.class));
                ui.showUserInfo();

            }

            @Override
            public void _onError(String errorMessage) {
                ui.fail(errorMessage);
            }
        });
    }
}
