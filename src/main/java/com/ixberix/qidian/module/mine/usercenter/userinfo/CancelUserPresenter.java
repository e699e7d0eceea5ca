/*
 * Sends the account-cancellation request and routes its outcome to CancelUserUi. canelUser fills
 * the base parameter map with the contact string and app, device and install identifiers. It signs
 * the call with a seconds timestamp and posts it through transform and RetrofitTools. A success
 * calls onCancelUser and an error calls fail. A token-refresh response calls fail, also clears the
 * local session and opens LoginActivity.
 */
package com.ixberix.qidian.module.mine.usercenter.userinfo;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.httpcommon.base.DefaultSubscriber;
import com.ixberix.qidian.httpcommon.http.RetrofitTools;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.google.gson.JsonElement;

import java.util.Map;

import net.obvitra.common.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;

public class CancelUserPresenter extends BasePresenterCml<CancelUserUi> {


    public CancelUserPresenter(CancelUserUi ui) {
        super(ui);
    }

    /**
     * contactWay is only checked for emptiness in the activity; any non-empty string is sent as
     * given.
     */
    public void canelUser(String contactWay) {
        Map<String, String> params = getParams();
        params.put("contactWay", contactWay);
        params.put("cnwestAppId", "3");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        // The same seconds value goes to both the signer and getService, so the request time
        // matches the one that was signed.
        String second = getSecondTime();
        String signature = SignUtils.createLB1_LB2Authorization("https://account.newsapp.example/api/v2/member/accountUnset",
                getParams(), second);
        transform(RetrofitTools.getInstance().getService(second, signature)
                .postCommon("api/v2/member/accountUnset", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement entity) {
                        // Any successful response counts as accepted; the JSON body is not read.
                        ui.onCancelUser();
                    }

                    @Override
                    public void _onError(String fail) {
                        ui.fail(fail);
                    }

                    @Override
                    public void _onRefreshToken(String msg) {
                        // fail runs first so the screen's loading dialog closes before the forced
                        // logout and the jump to LoginActivity, which is started from the
                        // application context.
                        ui.fail(msg);
                        //在退出角色和重新登录时解除关联
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);

                    }
                });
    }
}
