/*
 * Sends three signed requests for a topic details screen: one page of a topic's article list, and
 * subscribe and unsubscribe calls for an item. Each builds its parameters on the base class's
 * getParams() map, adds fixed app, channel, device and version fields, takes one timestamp for
 * signing, and sends through RetrofitTools, reporting to the inherited ui. Subscribe and
 * unSubscribe first refresh an unusable token and then call themselves again. A refresh demand
 * during any request, or refresh code 119, logs the user out and opens LoginActivity.
 */
package com.ixberix.qidian.module.hotline.details;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.TopicDetailsBean;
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

public class TopicDetailsPresenter extends BasePresenterCml<TopicDetailsUi> {


    public TopicDetailsPresenter(TopicDetailsUi ui) {
        super(ui);
    }

    /**
     * keyid and page go out as decimal strings, so 57 and 2 become "57" and "2", with a fixed size
     * of ten items per page; page is passed through unchanged, so the caller decides its starting
     * value.
     */
    public void getTopicDetails(int keyid, int page) {
        Map<String, String> map = getParams();
        map.put("keyid", keyid + "");
        map.put("page", page + "");
        map.put("size", "10");
        map.put("cnwestAppId", "3");
        map.put("channelCode", Constants.CHANNEL_JSON);
        map.put("deviceInfo", ProjectApplication.getDeviceInfo());
        map.put("version", ProjectApplication.getVersion());
        map.put("imeiId", ProjectApplication.getInstance().getUUid());
        // The same timestamp goes to the signer and to getService; two separate readings could
        // disagree.
        String timestamp = getSecondTime();
        // auth is computed from the map as it stands here, so any parameter added after this line
        // is not part of it.
        String auth = SignUtils.createLB1_LB2Authorization("https://api.news-app.example/rexian/hotspot/articles/list", map, timestamp);
        transform(RetrofitTools.getInstance()
                .getService(timestamp, auth)
                .getCommon("rexian/hotspot/articles/list", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // The JsonElement is turned back into JSON text and read as a TopicDetailsBean
                // before reaching onTopicDetails.
                ui.onTopicDetails(g.fromJson(entity.toString(), TopicDetailsBean.class));
            }

            @Override
            public void _onError(String message) {
                ui.fail(message);
            }

            @Override
            public void _onRefreshToken(String message) {
                // No retry happens here: the error is shown, the stored user is cleared before
                // LogoutEvent is posted so listeners already see no user, and LoginActivity is
                // started.
                ui.fail(message);
                ShareSDK.removeCookieOnAuthorize(true);
                ProjectApplication.setCurrentUser(null);
                EventBus.getDefault().post(new LogoutEvent());
                IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
            }
        });
    }

    //订阅话题
    public void subscribe(final String type, final int itemId) {
        // Only a logged-in user whose isCanToken() is false goes through the refresh; with no user
        // the request is sent straight away.
        UserBean userBean = ProjectApplication.getCurrentUser();
        if (userBean != null && !userBean.isCanToken()) {
            //token过期刷新
            SignUtils.createRefreshToken(new Handler() {
                // The Handler was made with no Looper, so it binds to the calling thread's Looper
                // and handleMessage runs there; subscribe must be called on a thread that has one,
                // such as the main thread.
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // arg1 carries the refresh outcome: 0 repeats the whole call with the same
                    // type and itemId, 1 shows msg.obj as an error, and 119 also runs the logout
                    // steps; any other value gives the UI no callback.
                    switch (msg.arg1) {
                        case 0:
                            subscribe(type, itemId);
                            break;
                        case 1:
                            ui.fail((String) msg.obj);
                            break;
                        case 119:
                            ui.fail((String) msg.obj);
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                            break;
                    }
                }
            });
            // Returning here means no request is sent until the handler's retry.
            return;
        }

        Map<String, String> map = getParams();
        map.put("appId", "YOUR_APP_ID");
        map.put("type", type);
        map.put("cnwestAppId", "3");
        map.put("channelCode", Constants.CHANNEL_JSON);
        map.put("deviceInfo", ProjectApplication.getDeviceInfo());
        map.put("version", ProjectApplication.getVersion());
        map.put("imeiId", ProjectApplication.getInstance().getUUid());
        map.put("itemId", "" + itemId);
        String timestamp = getSecondTime();
        String auth = SignUtils.createLB1_LB2Authorization("https://api.news-app.example/api/v2/user/subscribe", getParams(), timestamp);
        // Posts through postCommon; the relative path must stay in step with the absolute URL
        // given to the signer above.
        transform(RetrofitTools.getInstance()
                .getService(timestamp, auth)
                .postCommon("api/v2/user/subscribe", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // entity is unused; reaching _onNext is itself the success signal.
                ui.onSubscribe();
            }

            @Override
            public void _onError(String message) {
                ui.fail(message);
            }

            @Override
            public void _onRefreshToken(String message) {
                ui.fail(message);
                ShareSDK.removeCookieOnAuthorize(true);
                ProjectApplication.setCurrentUser(null);
                EventBus.getDefault().post(new LogoutEvent());
                IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
            }
        });
    }

    /**
     * Same flow as subscribe, but against api/v2/user/unsubscribe, ending in onUnSubscribe on
     * success.
     */
    public void unSubscribe(final String type, final int itemId) {
        UserBean userBean = ProjectApplication.getCurrentUser();
        if (userBean != null && !userBean.isCanToken()) {
            //token过期刷新
            SignUtils.createRefreshToken(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.arg1) {
                        case 0:
                            // The retry calls unSubscribe, not subscribe, so the requested action
                            // survives a token refresh.
                            unSubscribe(type, itemId);
                            break;
                        case 1:
                            ui.fail((String) msg.obj);
                            break;
                        case 119:
                            ui.fail((String) msg.obj);
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                            break;
                    }
                }
            });
            return;
        }

        Map<String, String> map = getParams();
        map.put("appId", "YOUR_APP_ID");
        map.put("type", type);
        map.put("cnwestAppId", "3");
        map.put("channelCode", Constants.CHANNEL_JSON);
        map.put("deviceInfo", ProjectApplication.getDeviceInfo());
        map.put("version", ProjectApplication.getVersion());
        map.put("imeiId", ProjectApplication.getInstance().getUUid());
        map.put("itemId", "" + itemId);
        String timestamp = getSecondTime();
        String auth = SignUtils.createLB1_LB2Authorization("https://api.news-app.example/api/v2/user/unsubscribe", getParams(), timestamp);
        transform(RetrofitTools.getInstance()
                .getService(timestamp, auth)
                .postCommon("api/v2/user/unsubscribe", map)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                ui.onUnSubscribe();
            }

            @Override
            public void _onError(String message) {
                ui.fail(message);
            }

            @Override
            public void _onRefreshToken(String message) {
                ui.fail(message);
                ShareSDK.removeCookieOnAuthorize(true);
                ProjectApplication.setCurrentUser(null);
                EventBus.getDefault().post(new LogoutEvent());
                IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
            }
        });
    }
}
