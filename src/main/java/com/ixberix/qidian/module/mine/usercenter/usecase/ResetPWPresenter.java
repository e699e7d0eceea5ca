/*
 * Changes the password for a phone number, then calls onResetPW on success or fail otherwise. The
 * token and token id are not sent as parameters. Instead, SignUtils signs them synchronously with
 * the phone and a timestamp into the authorization handed to the service.
 */
package com.ixberix.qidian.module.mine.usercenter.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.httpcommon.base.BaseEntity;
import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.httpcommon.base.DefaultSubscriber;
import com.ixberix.qidian.httpcommon.http.RetrofitTools;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.google.gson.JsonElement;

import java.util.Map;

import rx.Observable;

public class ResetPWPresenter extends BasePresenterCml<ResetPwUi> {
    public ResetPWPresenter(ResetPwUi ui) {
        super(ui);
    }

    public void resetPw(String phone, String pw, String token, String token_id) {
        // This timestamp goes both into createLX3Authorization and to getService, so the two refer
        // to the same moment.
        final String secondTime = getSecondTime();
        final Map<String, String> params = getParams();
        params.put("phone", phone);
        // The password goes into the parameters exactly as passed in; no hashing happens in this
        // method.
        params.put("password", pw);
        params.put("cnwestAppId", "3");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());

        String authorization = SignUtils.createLX3Authorization(phone, token, token_id, secondTime);
        Observable<BaseEntity<JsonElement>> postCommon = RetrofitTools
                .getInstance().getService(secondTime, authorization)
                .postCommon("api/v2/passport/changePassword/app", params);
        transform(postCommon).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // The response body is not read; any successful response counts as a completed
                // reset.
                ui.onResetPW();
            }

            @Override
            public void _onError(String e) {
                ui.fail(e);
            }
        });
    }

}
