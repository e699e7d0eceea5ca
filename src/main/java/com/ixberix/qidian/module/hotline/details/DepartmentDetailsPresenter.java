/*
 * Loads a paginated list of details for an organization and follows or unfollows an item for the
 * current user, reporting each outcome to the DepartmentDetailsUi handed to the base presenter.
 * Each request builds a parameter map from getParams() plus channel, device, version and device-id
 * fields. It signs the request with SignUtils using a timestamp and the endpoint's absolute URL,
 * then sends it through RetrofitTools with transform applied. Follow and unfollow first check the
 * logged-in user's isCanToken(); when it is false they ask for a token refresh and re-run
 * themselves once the handler reports success. A rejected token, from either the subscriber or the
 * refresh handler, clears the stored user, posts LogoutEvent and opens LoginActivity.
 */
package com.ixberix.qidian.module.hotline.details;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.DepartmentDetailsBean;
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

public class DepartmentDetailsPresenter extends BasePresenterCml<DepartmentDetailsUi> {
    private boolean testSign = false;

    public DepartmentDetailsPresenter(DepartmentDetailsUi ui) {
        super(ui);
    }

    /**
     * Requests page `page` of the list for orgId with a fixed page size of 10. It parses the JSON
     * reply via g.fromJson into DepartmentDetailsBean and passes it to the UI; errors go to
     * ui.fail.
     */
    public void getDepartmentDetails(int orgId, int page) {
        Map<String, String> params = getParams();
        // Numbers are stored as decimal text because params maps String to String, so orgId 42
        // becomes "42".
        params.put("orgId", orgId + "");
        params.put("page", page + "");
        params.put("size", "10");
        params.put("cnwestAppId", "3");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        // One timestamp feeds both the signature and getService, so both see the same value even
        // if a second boundary passes in between.
        String timestamp = getSecondTime();
        String url = "https://account.newsapp.example/rexian/orginfo/list";
        // The signature uses the absolute URL while the call below passes only the relative path
        // rexian/orginfo/list, so changing the endpoint means editing both strings.
        String authorization = SignUtils.createLB1_LB2Authorization(url, params, timestamp);
        transform(RetrofitTools.getInstance().getService(timestamp, authorization).getCommon("rexian/orginfo/list", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                ui.onDepartmentDetails(g.fromJson(entity.toString(), DepartmentDetailsBean.class));
            }

            @Override
            public void _onError(String message) {
                ui.fail(message);
            }

            @Override
            public void _onRefreshToken(String message) {
                // A token rejection is handled as a logout: show the message, remove the ShareSDK
                // authorization cookie, set the current user to null, broadcast LogoutEvent on
                // EventBus, then start LoginActivity.
                ui.fail(message);
                ShareSDK.removeCookieOnAuthorize(true);
                ProjectApplication.setCurrentUser(null);
                EventBus.getDefault().post(new LogoutEvent());
                IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
            }
        });
    }

    /**
     * 用户关注
     */
    public void subscribe(final String type, final int itemId) {
        // This is taken before the token check; on the refresh path the retry in case 0 calls
        // subscribe again and takes a fresh one.
        String timestamp = getSecondTime();
        UserBean userBean = ProjectApplication.getCurrentUser();
        // A refresh is requested only when a user is logged in and isCanToken() is false; with no
        // current user the request is sent straight away.
        if (null != userBean && !userBean.isCanToken()) {
            // The refresh result arrives in msg.arg1; any value other than 0, 1 or 119 matches no
            // case, so nothing further happens.
            SignUtils.createRefreshToken(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.arg1) {
                        case 0:
                            // Re-entering with the captured type and itemId runs the token check
                            // again before the request is sent.
                            subscribe(type, itemId);
                            return;
                        case 1:
                            // msg.obj is cast to String, so a non-String obj would throw
                            // ClassCastException here.
                            ui.fail((String) msg.obj);
                            return;
                        // Code 119 takes the same logout sequence as _onRefreshToken.
                        case 119:
                            ui.fail((String) msg.obj);
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                            return;

                    }
                }
            });
        } else {
            Map<String, String> params = getParams();
            params.put("appId", "YOUR_APP_ID");
            params.put("type", type);
            params.put("cnwestAppId", "3");
            params.put("channelCode", Constants.CHANNEL_JSON);
            params.put("deviceInfo", ProjectApplication.getDeviceInfo());
            params.put("version", ProjectApplication.getVersion());
            params.put("imeiId", ProjectApplication.getInstance().getUUid());
            params.put("itemId", itemId + "");
            // This is signed with the absolute subscribe URL, a map from a new getParams() call
            // and the timestamp from the top of the method. The request body sent below is params,
            // on the relative path.
            String authorization = SignUtils.createLB1_LB2Authorization("https://account.newsapp.example/api/v2/user/subscribe", getParams(), timestamp);
            // Follow and unfollow use postCommon, whereas the detail list uses getCommon.
            transform(RetrofitTools.getInstance().getService(timestamp, authorization).postCommon("api/v2/user/subscribe", params))
                    .subscribe(new DefaultSubscriber<JsonElement>() {
                @Override
                public void _onNext(JsonElement entity) {
                    // The reply body is not read; any emitted value counts as a successful follow.
                    ui.onSubscribe();
                }

                @Override
                public void _onRefreshToken(String errCode) {
                    // This is the same logout sequence as in getDepartmentDetails.
                    ui.fail(errCode);
                    ShareSDK.removeCookieOnAuthorize(true);
                    ProjectApplication.setCurrentUser(null);
                    EventBus.getDefault().post(new LogoutEvent());
                    IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                }

                @Override
                public void _onError(String errMsg) {
                    ui.fail(errMsg);
                }
            });
        }
    }

    /**
     * 用户取消关注
     */
    public void unSubscribe(final String type, final int itemId) {
        // Mirrors subscribe, with the unsubscribe endpoint and onUnSubscribe on success; here the
        // timestamp is taken only in the request branch.
        UserBean userBean = ProjectApplication.getCurrentUser();
        if (null != userBean && !userBean.isCanToken()) {
            SignUtils.createRefreshToken(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.arg1) {
                        case 0:
                            // After a successful refresh, the same arguments are retried through
                            // the full method.
                            unSubscribe(type, itemId);
                            return;
                        case 1:
                            ui.fail((String) msg.obj);
                            return;
                        case 119:
                            ui.fail((String) msg.obj);
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                            return;

                    }
                }
            });
        } else {
            Map<String, String> params = getParams();
            params.put("appId", "YOUR_APP_ID");
            params.put("type", type);
            params.put("channelCode", Constants.CHANNEL_JSON);
            params.put("cnwestAppId", "3");
            params.put("deviceInfo", ProjectApplication.getDeviceInfo());
            params.put("version", ProjectApplication.getVersion());
            params.put("imeiId", ProjectApplication.getInstance().getUUid());
            params.put("itemId", itemId + "");
            String timestamp = getSecondTime();
            // As in subscribe, the signature takes the absolute URL and a separate getParams()
            // map, while params goes out on the relative path.
            String authorization = SignUtils.createLB1_LB2Authorization("https://account.newsapp.example/api/v2/user/unsubscribe", getParams(), timestamp);
            transform(RetrofitTools.getInstance().getService(timestamp, authorization).postCommon("api/v2/user/unsubscribe", params))
                    .subscribe(new DefaultSubscriber<JsonElement>() {
                @Override
                public void _onNext(JsonElement entity) {
                    // The reply body is ignored; any emitted value counts as a successful
                    // unfollow.
                    ui.onUnSubscribe();
                }

                @Override
                public void _onRefreshToken(String errCode) {
                    ui.fail(errCode);
                    ShareSDK.removeCookieOnAuthorize(true);
                    ProjectApplication.setCurrentUser(null);
                    EventBus.getDefault().post(new LogoutEvent());
                    IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                }

                @Override
                public void _onError(String errMsg) {
                    ui.fail(errMsg);
                }
            });
        }
    }

}
