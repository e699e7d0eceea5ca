/*
 * Drives the login screen's network calls and routes the results to a LoginUi: requesting an SMS
 * code, password login, SMS-code login and logout. Password login chains two requests: a token
 * fetch, whose token and token id feed the actual login. The SMS request is signed asynchronously
 * through a Handler, while logout signs inline. Each flow builds its own parameters from getParams
 * plus channel, device, version and UUID values. Failures end in ui.fail, and login failures are
 * also recorded through SmcicUtil. On logout, the refresh-token callback tears down the local
 * session and opens LoginActivity.
 */
package com.ixberix.qidian.module.mine.usercenter.usecase;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MsmCodeBean;
import com.ixberix.qidian.bean.TokenBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.httpcommon.base.BaseEntity;
import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.httpcommon.base.DefaultSubscriber;
import com.ixberix.qidian.httpcommon.http.RetrofitTools;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.ixberix.qidian.module.hotline.mine.MyAttentionActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.google.gson.JsonElement;

import java.util.Map;

import rx.Observable;

import net.obvitra.common.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenterCml<LoginUi> {
    public LoginPresenter(LoginUi ui) {
        super(ui);
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getMSMCode(String phone) {
        // The timestamp passed to createLA2Authorization is the same one handed to getService in
        // the handler, so both come from this single value.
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
        // Unlike the FindPwPresenter version, this request also reports whether the CDN switch is
        // on.
        params.put("cnwestCdnmode", ProjectApplication.cdnSwitch ? "on" : "off");
        String url = "https://accounts.example/api/v2/sms/smsCode/app";
        // The request is built inside handleMessage because the authorization exists only once
        // SignUtils delivers it as msg.obj. The Handler is tied to the calling thread's looper.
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

    /**
     * 密码登录
     *
     * @param userName
     * @param password
     */
    public void pwLogin(final String userName, final String password) {
        // First step: fetch a token for this user name. The password itself is not sent in this
        // request.
        final Map<String, String> params = getParams();
        params.put("userName", userName);
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("cnwestAppId", "3");
        params.put("privateKeyId", "YOUR_PRIVATE_KEY_ID");
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("cnwestCdnmode", ProjectApplication.cdnSwitch ? "on" : "off");
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        Observable<BaseEntity<JsonElement>> token = RetrofitTools
                .getInstance().getService()
                .postCommon("api/v2/passport/token", params);
        // The token step is parsed into a TokenBean, whose token and token_id drive the second
        // request.
        transform(token).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                TokenBean tokenBean = g.fromJson(entity.toString(), TokenBean.class);
                //第二次使用验证密码接口登录
                final String secondTime = getSecondTime();
                // The plain password is never put into the parameters. createPw combines it with
                // the server token and this timestamp, and authTime below carries the same
                // timestamp next to tokenId.
                final String pw = SignUtils.createPw(password, tokenBean.getToken(), secondTime);
                // A separate getParams call builds this request's parameters rather than reusing
                // the first request's map.
                final Map<String, String> params = getParams();
                params.put("userName", userName);
                params.put("password", pw);
                params.put("channelCode", Constants.CHANNEL_JSON);
                params.put("cnwestAppId", "3");
                params.put("tokenId", tokenBean.getToken_id());
                params.put("privateKeyId", "YOUR_PRIVATE_KEY_ID");
                params.put("authTime", secondTime);
                params.put("deviceInfo", ProjectApplication.getDeviceInfo());
                params.put("version", ProjectApplication.getVersion());
                params.put("cnwestCdnmode", ProjectApplication.cdnSwitch ? "on" : "off");
                params.put("imeiId", ProjectApplication.getInstance().getUUid());
                Observable<BaseEntity<JsonElement>> login = RetrofitTools
                        .getInstance().getService()
                        .postCommon("api/v2/passport/login", params);
                transform(login).subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement entity) {
                        UserBean userBean = g.fromJson(entity.toString(), UserBean.class);
                        ui.onUserBean(userBean);
                    }

                    @Override
                    public void _onError(String e) {
                        // Only failures of the second request are logged through SmcicUtil. A
                        // failed token fetch, handled below, goes straight to ui.fail.
                        SmcicUtil.login("用户名", userName, false, e);
                        ui.fail(e);
                    }
                });
            }

            @Override
            public void _onError(String e) {
                ui.fail(e);
            }
        });


    }

    /**
     * 手机验证码登录
     *
     * @param phone
     * @param code
     */
    public void codeLogin(final String phone, final String code) {
        // The SMS code is passed to getService rather than placed in the parameters, as in
        // FindPwPresenter.verifyMSMCode.
        final Map<String, String> params = getParams();
        params.put("phone", phone);
        params.put("cnwestAppId", "3");
        params.put("cnwestCdnmode", ProjectApplication.cdnSwitch ? "on" : "off");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        // Both cnwestCdnmode puts yield the same value: "on" when cdnSwitch is true, otherwise
        // "off".
        params.put("cnwestCdnmode", !ProjectApplication.cdnSwitch ? "off" : "on");
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        Observable<BaseEntity<JsonElement>> login = RetrofitTools
                .getInstance().getService(code)
                .postCommon("api/v2/passport/phoneLogin", params);
        transform(login).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // On success the user is handed to the UI first, and the login is then recorded
                // through SmcicUtil.
                UserBean userBean = g.fromJson(entity.toString(), UserBean.class);
                ui.onUserBean(userBean);
                SmcicUtil.login("手机号", phone, false);
            }

            @Override
            public void _onError(String e) {
                SmcicUtil.login("手机号", phone, false, e);
                ui.fail(e);
            }
        });
    }

    public void logout() {
        Map<String, String> params = getParams();
        params.put("appId", "YOUR_APP_ID");
        params.put("cnwestAppId", "3");
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        final String secondTime = getSecondTime();
        String url = "https://accounts.example/api/v2/passport/logout";
        // Logout signs synchronously with createLB1_LB2Authorization, so no Handler is needed. The
        // response body is ignored in _onNext.
        String authorization = SignUtils.createLB1_LB2Authorization(url, params, secondTime);
        Observable<BaseEntity<JsonElement>> postMessage = RetrofitTools.getInstance()
                .getService(secondTime, authorization)
                .getCommon("api/v2/passport/logout", params);
        transform(postMessage).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                //注销不需要处理结果
            }

            @Override
            public void _onError(String e) {
                ui.fail(e);
            }

            // Local session teardown happens only in this callback. First the ShareSDK cookies are
            // removed. Then the current user is cleared before LogoutEvent is posted, so
            // subscribers run after the clear. Finally LoginActivity is started. This path casts
            // ui to MyAttentionActivity, so the presenter's ui must be one when this fires.
            @Override
            public void _onRefreshToken(String e) {
                //sharesdk的缓存
                ShareSDK.removeCookieOnAuthorize(true);
                //清除登录信息
                ProjectApplication.setCurrentUser(null);
                //发布消息
                EventBus.getDefault().post(new LogoutEvent());
                //跳转到登录页
                IntentUtil.startIntent((MyAttentionActivity) ui, new Intent((MyAttentionActivity) ui, LoginActivity.class));
            }
        });
    }
}
