/*
 * Sends signed POST requests to list or delete mall orders and passes the outcome to its
 * ConvertMainUi. Each call fills the common parameters from getParams() with app, device, version,
 * UUID and channel values, adds its own fields, and signs with a second-resolution timestamp. That
 * same timestamp and the signature are passed to RetrofitTools with the request, which goes
 * through transform and a DefaultSubscriber. When the subscriber reports a token refresh,
 * SignUtils refreshes the token and a Handler acts on msg.arg1: 0 repeats the same call with the
 * same arguments, 1 reports the message, and 119 reports it and logs the user out.
 */
package com.ixberix.qidian.module.mine.jifen.convert;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.ConvertListBean;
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

public class ConvertMainPresenter extends BasePresenterCml<ConvertMainUi> {

    private boolean testSign = false;

    public ConvertMainPresenter(ConvertMainUi ui) {
        super(ui);
    }

    /**
     * orderState is 0 all, 1 usable, 2 used or 3 expired, and page starts at 1.
     */
    public void getDepartmentDetails(final int orderState, final int page) {
        // getDepartmentDetails: orderState and page are sent as strings, and page size is fixed at
        // 10, which the fragment's "at least 10 rows" check relies on.
        Map<String, String> params = getParams();
        params.put("cnwestAppId", "3");
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        params.put("orderState", orderState + "");//0 全部  1可以使用 2，已使用  3， 已过期
        params.put("page", page + "");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("pageSize", "10");
        // The one timestamp value is used both to build the signature and to build the service, so
        // the two agree.
        String oldTime = getSecondTime();
        String signature = SignUtils.createLB1_LB2Authorization("https://gateway.example/api/mall/order/list", getParams(), oldTime);
        transform(RetrofitTools.getInstance().
                getServiceWithBase(oldTime, signature, "https://gateway.example/").postCommon("api/mall/order/list", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement entity) {
                        // The JSON element is turned back into text and parsed as a
                        // ConvertListBean before reaching the UI.
                        ui.onJiFenDetails(g.fromJson(entity.toString(), ConvertListBean.class));
                    }

                    @Override
                    public void _onError(String e) {
                        ui.fail(e);
                    }

                    @Override
                    public void _onRefreshToken(String e) {
                        SignUtils.createRefreshToken(new Handler() {
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                switch (msg.arg1) {
                                    case 0:
                                        // Retries with the captured orderState and page, so a
                                        // load-more retry asks for the same page number.
                                        getDepartmentDetails(orderState, page);
                                        break;
                                    case 1:
                                        ui.fail((String) msg.obj);
                                        break;
                                    case 2:
                                        break;
                                    case 3:
                                        break;
                                    // Code 119 reports the error, clears the stored authorization
                                    // cookie and the current user, and posts a LogoutEvent for
                                    // other screens.
                                    case 119:
                                        ui.fail((String) msg.obj);
                                        ShareSDK.removeCookieOnAuthorize(true);
                                        ProjectApplication.setCurrentUser(null);
                                        EventBus.getDefault().post(new LogoutEvent());
                                        break;
                                }
                            }
                        });

                    }
                });
    }


    /**
     * DeleteOrder sends the order id with the same common parameters; a successful response
     * produces no UI callback.
     */
    public void DeleteOrder(final int orderId) {
        Map<String, String> params = getParams();
        params.put("cnwestAppId", "3");
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        params.put("orderId", orderId + "");
        params.put("channelCode", Constants.CHANNEL_JSON);
        String oldTime = getSecondTime();
        String signature = SignUtils.createLB1_LB2Authorization("https://gateway.example/api/mall/order/delete", getParams(), oldTime);
        transform(RetrofitTools.getInstance().
                getServiceWithBase(oldTime, signature, "https://gateway.example/").postCommon("api/mall/order/delete", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement entity) {
                    }

                    @Override
                    public void _onError(String e) {
                        ui.fail(e);
                    }

                    @Override
                    public void _onRefreshToken(String e) {
                        SignUtils.createRefreshToken(new Handler() {
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                switch (msg.arg1) {
                                    case 0:
                                        // After a successful token refresh the delete is repeated
                                        // with the same order id.
                                        DeleteOrder(orderId);
                                        break;
                                    case 1:
                                        ui.fail((String) msg.obj);
                                        break;
                                    case 2:
                                        break;
                                    case 3:
                                        break;
                                    case 119:
                                        ui.fail((String) msg.obj);
                                        ShareSDK.removeCookieOnAuthorize(true);
                                        ProjectApplication.setCurrentUser(null);
                                        EventBus.getDefault().post(new LogoutEvent());
                                        //跳转到登录
                                        IntentUtil.startIntent(((ConvertMainPagerFragment) (ui)).getContext(), LoginActivity.class,true);
                                        break;
                                }
                            }
                        });
                    }
                });


    }
}
