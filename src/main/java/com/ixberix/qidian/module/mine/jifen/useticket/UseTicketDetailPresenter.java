/*
 * Loads the detail of one order for a UseTicketDetailUi. getDepartmentDetails first checks the
 * current user's token. When the token cannot be used, it asks SignUtils to refresh it, and the
 * handler callback then retries the call, reports a failure, or logs the user out. Once the token
 * is usable, or no user is set, it builds the request parameters, signs them with a time value,
 * sends the call and passes the parsed result or the error text to the ui.
 */
package com.ixberix.qidian.module.mine.jifen.useticket;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.JiFenTicketDetailGood;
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

public class UseTicketDetailPresenter extends BasePresenterCml<UseTicketDetailUi> {

    private boolean testSign;

    public UseTicketDetailPresenter(UseTicketDetailUi ui) {
        super(ui);
        this.testSign = false;
    }

    /**
     * orderId is sent as its decimal string. The method returns at once and reports to the ui
     * later, on success or on failure.
     */
    public void getDepartmentDetails(final int orderId) {
        UserBean curUser = ProjectApplication.getCurrentUser();
        // With no current user, the refresh step is skipped and the request is sent directly.
        if (curUser != null && !curUser.isCanToken()) {
            // Token expired: refresh it first, then retry or log out depending on the result code
            SignUtils.createRefreshToken(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // arg1 carries the refresh outcome. 0 retries this same call with the same
                    // orderId, 1 passes msg.obj to the ui as a failure message, 119 logs the user
                    // out, and any other value is ignored.
                    int tag = msg.arg1;
                    switch (tag) {
                        case 0:
                            // The retry re-enters the token check, so it reaches the request only
                            // if the refreshed user's token is now usable.
                            UseTicketDetailPresenter.this.getDepartmentDetails(orderId);
                            return;
                        case 1:
                            UseTicketDetailPresenter.this.ui.fail((String) msg.obj);
                            return;
                        default:
                            // The logout steps run in this order: show the message, clear ShareSDK
                            // authorization cookies, drop the current user, post LogoutEvent, then
                            // open the login screen. The cast requires ui to be a
                            // UseTicketDetailFragment, and any other UseTicketDetailUi would throw
                            // ClassCastException here.
                            if (tag == 119) {
                                UseTicketDetailPresenter.this.ui.fail((String) msg.obj);
                                ShareSDK.removeCookieOnAuthorize(true);
                                ProjectApplication.setCurrentUser(null);
                                EventBus.getDefault().post(new LogoutEvent());
                                IntentUtil.startIntent(((UseTicketDetailFragment) UseTicketDetailPresenter.this.ui).getContext(), LoginActivity.class);
                            }
                            return;
                    }
                }
            });
            return;
        }
        Map<String, String> params = getParams();
        params.put("orderId", "" + orderId);
        params.put("cnwestAppId", "3");
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        params.put("channelCode", Constants.CHANNEL_JSON);
        // A single time value feeds both the signature and the service built below, so the two
        // agree.
        String timeValue = getSecondTime();
        String signValue = SignUtils.createLB1_LB2Authorization("https://gateway.newsapp.example/api/mall/order/detail", params, timeValue);
        transform(RetrofitTools.getInstance().getServiceWithBase(timeValue, signValue, "https://gateway.newsapp.example/").getCommon("api/mall/order/detail", params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // The JSON element is turned back into text and mapped onto JiFenTicketDetailGood
                // before it is handed to onJiFenDetails.
                UseTicketDetailPresenter.this.ui.onJiFenDetails(UseTicketDetailPresenter.this.g.fromJson(entity.toString(), JiFenTicketDetailGood.class));
            }

            @Override
            public void _onError(String error) {
                UseTicketDetailPresenter.this.ui.fail(error);
            }

            @Override
            public void _onRefreshToken(String msg) {
                // A token problem reported on this path is shown as a plain failure. Unlike the
                // check at the top, nothing is refreshed or retried here.
                UseTicketDetailPresenter.this.ui.fail(msg);
            }
        });
    }
}
