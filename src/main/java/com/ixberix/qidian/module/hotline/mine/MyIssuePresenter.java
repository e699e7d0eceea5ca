/*
 * Fetches a paged list of the user's issues and subscribes or unsubscribes an item by type and id,
 * handing results to a MyIssueUi. Each of the three public methods first checks the current user.
 * If a user exists but isCanToken() is false, the method asks SignUtils for a new token and
 * returns, and the handler reruns the same call with the same arguments once the token is back.
 * Otherwise the method fills a parameter map from getParams() plus channel, device and version
 * fields, builds an authorization header from the URL, parameters and a second-based timestamp,
 * and sends the request through the Retrofit service. Errors go to ui.fail, and a token error logs
 * the user out, posts LogoutEvent and opens the login screen.
 */
package com.ixberix.qidian.module.hotline.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.MyIssueBean;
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

public class MyIssuePresenter extends BasePresenterCml<MyIssueUi> {


    public MyIssuePresenter(MyIssueUi ui) {
        super(ui);
    }

    /**
     * Fetches one page of ten items. isLoadMore is not used in the request; it is handed back
     * unchanged to onMyIssue so the UI knows which kind of load the reply answers.
     */
    public void getMyIssue(final int page, final boolean isLoadMore) {
        UserBean currentUser = ProjectApplication.getCurrentUser();
        // A null user skips the token check and goes straight to the request; only a user who is
        // present but has isCanToken() false triggers a refresh.
        if (currentUser != null) {
            if (!currentUser.isCanToken()) {
                //需要重新获取Token
                SignUtils.createRefreshToken(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // arg1 picks the outcome: 0 reruns getMyIssue with the captured page and
                        // flag, 1 shows msg.obj as the error, and 109 shows it and then logs out;
                        // any other value does nothing.
                        switch (msg.arg1) {
                            case 0:
                                //重新请求
                                getMyIssue(page, isLoadMore);
                                break;
                            case 1:
                                ui.fail((String) msg.obj);
                                break;
                            case 109: //token请求失败 重新登录
                                ui.fail((String) msg.obj);
                                // The logout clears the sign-in cookie, drops the cached user,
                                // tells subscribers through LogoutEvent, then opens login; the
                                // cast requires ui to be a MyIssueActivity.
                                ShareSDK.removeCookieOnAuthorize(true);
                                ProjectApplication.setCurrentUser(null);
                                EventBus.getDefault().post(new LogoutEvent());
                                IntentUtil.startIntent((MyIssueActivity) ui, LoginActivity.class);
                                break;
                        }
                    }
                });
                // Returning here keeps the request from going out with the stale token; the retry
                // from case 0 sends it instead.
                return;
            }
        }
        Map<String, String> map = getParams();

        // The page number is sent as text, so page 3 becomes "3".
        map.put("page", page + "");
        map.put("size", "10");

        map.put("cnwestAppId", "3");
        map.put("channelCode", Constants.CHANNEL_JSON);

        map.put("deviceInfo", ProjectApplication.getDeviceInfo());

        map.put("version", ProjectApplication.getVersion());

        map.put("imeiId", ProjectApplication.getInstance().getUUid());

        // The same timestamp goes to both the signature and getService, so the two share one
        // value.
        final String timestamp = getSecondTime();

        // Every field must be in map before this line, because the authorization is built from the
        // map as it stands now; a field added after it would be sent but not covered.
        String authorization = SignUtils.createLB1_LB2Authorization("https://account.news-app.example/rexian/owner/comments/list", map, timestamp);

        // The service takes the relative path while the signature used the full URL, and both are
        // given the same timestamp.
        transform(RetrofitTools.getInstance().getService(timestamp, authorization).getCommon("rexian/owner/comments/list", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {

                    @Override
                    public void _onNext(JsonElement entity) {
                        // The element is written back to JSON text and read into a MyIssueBean
                        // before it reaches the UI.
                        MyIssueBean myIssueBean = g.fromJson(entity.toString(), MyIssueBean.class);
                        ui.onMyIssue(myIssueBean, isLoadMore);
                    }

                    @Override
                    public void _onError(String e) {
                        ui.fail(e);
                    }

                    @Override
                    public void _onRefreshToken(String e) {
                        ui.fail(e);
                        //重新登录
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        IntentUtil.startIntent((MyIssueActivity) ui, new Intent((MyIssueActivity) ui, LoginActivity.class));
                    }
                });

    }

    /**
     * Subscribes to an item. The timestamp is taken before the token check, but a retry reruns the
     * whole method, so the resent request takes a new one.
     */
    public void subscribe(final String type, final int itemId) {

        final String timestamp = getSecondTime();

        UserBean currentUser = ProjectApplication.getCurrentUser();
        if (currentUser != null) {
            if (!currentUser.isCanToken()) {
                //需要重新获取Token
                SignUtils.createRefreshToken(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.arg1) {
                            case 0:
                                //重新请求
                                subscribe(type, itemId);
                                break;
                            case 1:
                                ui.fail((String) msg.obj);
                                break;
                            case 109: //token请求失败 重新登录
                                ui.fail((String) msg.obj);
                                ShareSDK.removeCookieOnAuthorize(true);
                                ProjectApplication.setCurrentUser(null);
                                EventBus.getDefault().post(new LogoutEvent());
                                IntentUtil.startIntent((MyIssueActivity) ui, LoginActivity.class);
                                break;
                        }
                    }
                });
                return;
            }
        }

        final Map<String, String> map = getParams();

        map.put("appId", "YOUR_APP_ID");
        map.put("type", type);

        map.put("channelCode", Constants.CHANNEL_JSON);
        map.put("cnwestAppId", "3");
        map.put("deviceInfo", ProjectApplication.getDeviceInfo());

        map.put("version", ProjectApplication.getVersion());
        map.put("imeiId", ProjectApplication.getInstance().getUUid());

        map.put("itemId", itemId + "");

        String authorization = SignUtils.createLB1_LB2Authorization("https://account.news-app.example/api/v2/user/subscribe", getParams(), timestamp);

        // The body posted is map, which carries the type and itemId fields.
        transform(RetrofitTools.getInstance().getService(timestamp, authorization).postCommon("api/v2/user/subscribe", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {
                    @Override
                    public void _onNext(JsonElement entity) {
                        // Only success is reported; the response body is not read.
                        ui.onSubscribe();
                    }

                    @Override
                    public void _onError(String e) {
                        ui.fail(e);
                    }

                    @Override
                    public void _onRefreshToken(String e) {
                        ui.fail(e);
                        //重新登录
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        // Login is started from the application instance, so this path does not
                        // cast ui to an activity.
                        IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                    }
                });

    }

    /**
     * Unsubscribes an item, following the same token check, parameters and logout handling as
     * subscribe; here the timestamp is taken only after the check has passed.
     */
    public void unSubscribe(final String type, final int itemId) {

        UserBean currentUser = ProjectApplication.getCurrentUser();
        if (currentUser != null) {
            if (!currentUser.isCanToken()) {
                //需要重新获取Token
                SignUtils.createRefreshToken(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.arg1) {
                            case 0:
                                //重新请求
                                unSubscribe(type, itemId);
                                break;
                            case 1:
                                ui.fail((String) msg.obj);
                                break;
                            case 109: //token请求失败 重新登录
                                ui.fail((String) msg.obj);
                                ShareSDK.removeCookieOnAuthorize(true);
                                ProjectApplication.setCurrentUser(null);
                                EventBus.getDefault().post(new LogoutEvent());
                                IntentUtil.startIntent((MyIssueActivity) ui, LoginActivity.class);
                                break;
                        }
                    }
                });
                return;
            }
        }

        final Map<String, String> map = getParams();
        map.put("appId", "YOUR_APP_ID");
        map.put("type", type);
        map.put("itemId", "" + itemId);
        map.put("cnwestAppId", "3");
        map.put("channelCode", Constants.CHANNEL_JSON);
        map.put("deviceInfo", ProjectApplication.getDeviceInfo());
        map.put("version", ProjectApplication.getVersion());
        map.put("imeiId", ProjectApplication.getInstance().getUUid());
        final String timestamp = getSecondTime();
        String authorization = SignUtils.createLB1_LB2Authorization("https://account.news-app.example/api/v2/user/unsubscribe", getParams(), timestamp);
        transform(RetrofitTools.getInstance().getService(timestamp, authorization).postCommon("api/v2/user/unsubscribe", map))
                .subscribe(new DefaultSubscriber<JsonElement>() {

                    @Override
                    public void _onNext(JsonElement entity) {
                        ui.onUnSubscribe();
                    }

                    @Override
                    public void _onError(String e) {
                        ui.fail(e);

                    }

                    @Override
                    public void _onRefreshToken(String e) {
                        ui.fail(e);
                        //重新登录
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                    }

                });

    }
}
