/*
 * Backs the goods detail screen with three requests whose results go to a JiFenDetailUi: a goods
 * detail lookup, a signed purchase request and a pay order query. The network calls share one
 * pattern. A getParams() map gets app, device and channel values, the request is wrapped by the
 * inherited transform, and a DefaultSubscriber parses the JSON with the inherited g or reports the
 * message through ui.fail. The purchase path reads the current user from ProjectApplication and,
 * when the token cannot be used, refreshes it through SignUtils and calls itself again. Logout on
 * a failed refresh clears the ShareSDK cookie and the current user, posts a LogoutEvent and opens
 * LoginActivity.
 */
package com.ixberix.qidian.module.mine.jifen.detail;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.JiFenDetailGood;
import com.ixberix.qidian.bean.JiFenTicketDetailGood;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.httpcommon.base.DefaultSubscriber;
import com.ixberix.qidian.httpcommon.http.RetrofitTools;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.ixberix.qidian.module.mine.usecase.GetPayOrderData;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.google.gson.JsonElement;

import java.util.Map;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;

public class JiFenDetailPresenter extends BasePresenterCml<JiFenDetailUi> {

    private boolean testSign = false;

    public JiFenDetailPresenter(JiFenDetailUi ui) {
        super(ui);
    }

    /**
     * userId is sent only when someone is logged in, so details load for anonymous viewers too.
     * goodsId is sent as its decimal string under "id".
     */
    public void getDepartmentDetails(int goodsId) {
        Map<String, String> map = getParams();
        map.put("cnwestAppId", "3");
        map.put("channelCode", Constants.CHANNEL_JSON);
        map.put("deviceInfo", ProjectApplication.getDeviceInfo());
        map.put("version", ProjectApplication.getVersion());
        map.put("imeiId", ProjectApplication.getInstance().getUUid());
        map.put("id", goodsId + "");
        if (ProjectApplication.getCurrentUser() != null)
            map.put("userId", ProjectApplication.getCurrentUser().getUserId() + "");
        // Unsigned GET: only the base URL is given, unlike the signed purchase request below.
        transform(RetrofitTools.getInstance()
                .getServiceWithBase("https://gateway.news-app.example/")
                .getCommon("api/mall/goods/details", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement response) {
                        // The JSON element is turned back into text and parsed into
                        // JiFenDetailGood before the ui sees it.
                        ui.onJiFenDetails(g.fromJson(response.toString(), JiFenDetailGood.class));
                    }

                    @Override
                    public void _onError(String msg) {
                        ui.fail(msg);
                    }

                    // Besides reporting the message, this logs the user out and starts
                    // LoginActivity from the application context.
                    @Override
                    public void _onRefreshToken(String msg) {
                        ui.fail(msg);
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                    }
                });
    }

    /**
     * Posts a purchase of the goods identified by uuid to api/mall/goods/buy and hands the parsed
     * JiFenTicketDetailGood to onGoodChange.
     */
    public void getUserJiFen(String uuid) {

        final UserBean user = ProjectApplication.getCurrentUser();
        // With no user logged in the request is sent straight away. A logged-in user whose
        // isCanToken() is false takes the refresh branch first.
        if (user == null || user.isCanToken()) {
            final Map<String, String> params2 = getParams();
            params2.put("cnwestAppId", "3");
            params2.put("deviceInfo", ProjectApplication.getDeviceInfo());
            params2.put("version", ProjectApplication.getVersion());
            params2.put("imeiId", ProjectApplication.getInstance().getUUid());
            // String concatenation means a null uuid is sent as the text "null".
            params2.put("goodsUuid", uuid + "");
            params2.put("channelCode", Constants.CHANNEL_JSON);
            // One timestamp feeds both the signature and the service below; the two must match.
            final String current = getSecondTime();
            final String url = "https://gateway.news-app.example/api/mall/goods/buy";
            // The signature is built from the full URL, a fresh getParams() map and the timestamp.
            final String sign = SignUtils.createLB1_LB2Authorization(url, getParams(), current);

            // The timestamp and signature go to the service factory together with the base URL,
            // and the body is params2.
            transform(RetrofitTools.getInstance()
                    .getServiceWithBase(current, sign, "https://gateway.news-app.example/")
                    .postCommon("api/mall/goods/buy", params2))
                    .subscribe(new DefaultSubscriber<JsonElement>() {
                        @Override
                        public void _onNext(JsonElement response) {
                            ui.onGoodChange(g.fromJson(response.toString(), JiFenTicketDetailGood.class));
                        }

                        @Override
                        public void _onError(String msg) {
                            ui.fail(msg);
                        }

                        // Unlike the detail request, a token problem here only reports the message
                        // and does not log the user out.
                        @Override
                        public void _onRefreshToken(String msg) {
                            ui.fail(msg);
                        }
                    });
        }
            else {
                // Token expired: refresh it first, then retry the purchase
                SignUtils.createRefreshToken(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // arg1 0 means the refresh worked, so the purchase is retried with the
                        // same uuid and the updated user is read again. 1 reports the message in
                        // obj. 119 also logs out. Other values are ignored.
                        switch (msg.arg1) {
                            case 0:
                                getUserJiFen(uuid);
                                break;
                            case 1:
                                ui.fail((String) msg.obj);
                                break;
                            case 119:
                                ui.fail((String) msg.obj);
                                ShareSDK.removeCookieOnAuthorize(true);
                                ProjectApplication.setCurrentUser(null);
                                EventBus.getDefault().post(new LogoutEvent());
                                // The cast means this path needs ui to be a JiFenDetailFragment
                                // with a context.
                                IntentUtil.startIntent(((JiFenDetailFragment)ui).getContext(), LoginActivity.class);
                                break;
                        }
                    }
                });
                return;
            }

    }

    /**
     * Runs GetPayOrderData through UseCaseHandler and passes payDataBean to onGetOrder. Because
     * onError is empty, a failure never reaches the ui.
     */
    public void getPay(){
        UseCaseHandler.getInstance().execute(new GetPayOrderData(), new GetPayOrderData.RequestValues(), new UseCase.UseCaseCallback<GetPayOrderData.ResponseValues>() {
            @Override
            public void onSuccess(GetPayOrderData.ResponseValues response) {
                ui.onGetOrder(response.payDataBean);
            }

            @Override
            public void onError() {
            }
        });
    }
}
