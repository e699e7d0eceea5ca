/*
 * Submits a user's comment on a news item and reports the result to the screen's UI. Base
 * parameters from getParams() are extended with the news id, channel, device details, device UUID
 * and the comment text. A timestamp and a signed Authorization value are passed to the Retrofit
 * service for the call. Success calls onSubmitSuccess and an error calls fail; a token-refresh
 * response is handled as a logout.
 */
package com.ixberix.qidian.module.online.details;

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

public class OnLineDetailsPresenter extends BasePresenterCml<OnLineDetailsUi> {

    public OnLineDetailsPresenter(OnLineDetailsUi ui) {
        super(ui);
    }

    public void submitComment(String newsId, String comContent) {
        Map<String, String> params = getParams();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("newsId", newsId);
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("cnwestAppId", "3");
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        params.put("comContent", comContent);
        // One timestamp is used for both the signature and the service, so the two carry the same
        // time.
        String secondTime = getSecondTime();
        String authorization = SignUtils.createLB1_LB2Authorization("https://account.news.example/api/v2/comment/submit", getParams(), secondTime);
        transform(RetrofitTools.getInstance().getService(secondTime, authorization).postCommon("api/v2/comment/submit", params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement objectBaseRespond) {
                ui.onSubmitSuccess();
            }

            @Override
            public void _onError(String msg) {
                ui.fail(msg);
            }

            // Treated as a forced logout: report the message, clear the ShareSDK authorization
            // cookies and the current user, post LogoutEvent, then open the login screen.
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
}
