/*
 * Loads the user's follow lists from the subscribe/listRx endpoint and passes either the parsed
 * result or an error text to the screen. When isCanToken reports false for the signed-in user,
 * getMyAttention first asks SignUtils for a new token and calls itself again on success. Otherwise
 * it builds signed request parameters and sends the request. Both the token-refresh reply and the
 * request's _onRefreshToken callback can end the session: they clear the user, post LogoutEvent
 * and open the login screen.
 */
package com.ixberix.qidian.module.hotline.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MyAttentionBean;
import com.ixberix.qidian.bean.UserBean;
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

public class MyAttentionPresenter extends BasePresenterCml<MyAttentionUi> {
    public MyAttentionPresenter(MyAttentionUi ui) {
        super(ui);
    }

    public void getMyAttention(){
        UserBean currentUser = ProjectApplication.getCurrentUser();
        // A null user also takes the else branch, so the request goes out without a refresh first.
        if (currentUser != null && !currentUser.isCanToken()){ // 需要更新token
            // The no-argument Handler runs handleMessage on the calling thread's Looper; msg.arg1
            // carries the outcome and msg.obj the message text.
            SignUtils.createRefreshToken(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.arg1) {
                        case 0:
                            // Re-enters getMyAttention, which checks the token again before
                            // sending the request.
                            getMyAttention();
                            break;
                        case 1:
                            ui.fail((String) msg.obj);
                            break;
                        // Code 119 ends the session with the same steps as _onRefreshToken below.
                        case 119:
                            ui.fail((String) msg.obj);
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            // The cast requires ui to be a MyAttentionActivity.
                            IntentUtil.startIntent((MyAttentionActivity) ui, LoginActivity.class);
                            break;
                        // Other codes produce no callback to the screen.
                        default:
                            break;
                    }
                }
            });
        }else { // 不需要更新token
            // Starts from the base presenter's parameters and adds app, device, version, channel
            // and UUID fields; the same map is both signed and sent.
            Map<String, String> params = getParams();
            params.put("appId", "YOUR_APP_ID");
            params.put("cnwestAppId", "3");
            params.put("deviceInfo", ProjectApplication.getDeviceInfo());
            params.put("version", ProjectApplication.getVersion());
            params.put("channelCode", Constants.CHANNEL_JSON);
            params.put("imeiId", ProjectApplication.getInstance().getUUid());
            // One timestamp goes to both the signer and getService, so both use the same time
            // value.
            String second = getSecondTime();
            // The signature covers the full endpoint URL, the parameters and the timestamp; the
            // relative path requested below names the same endpoint.
            String LB1_LB2Authorization = SignUtils.createLB1_LB2Authorization("https://account.example/api/v2/user/subscribe/listRx",  params, second);

            transform(RetrofitTools.getInstance().getService(second,LB1_LB2Authorization).getCommon("api/v2/user/subscribe/listRx", params))
                    .subscribe(new DefaultSubscriber<JsonElement>() {
                        @Override
                        public void _onNext(JsonElement entity) {
                            // The JSON element is turned back into a string and parsed into
                            // MyAttentionBean before it reaches the screen.
                            MyAttentionBean  myAttentionBean = g.fromJson(entity.toString(), MyAttentionBean.class);
                            ui.onMyAttention(myAttentionBean);
                        }

                        @Override
                        public void _onError(String message) {
                            ui.fail(message);
                        }

                        @Override
                        public void _onRefreshToken(String message) {
                            ui.fail(message);
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null); // 清空用户数据
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent((MyAttentionActivity) ui, new Intent((MyAttentionActivity) ui, LoginActivity.class));
                        }
                    });
        }
    }
}
