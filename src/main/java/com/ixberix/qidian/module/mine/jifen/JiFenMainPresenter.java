/*
 * Builds signed requests for the mall home endpoint and hands the parsed JiFenMainListBean to the
 * JiFenMainUi. Both methods add the same fields to the map from getParams(). They sign the map
 * together with the URL and a seconds timestamp, then send it through RetrofitTools with that same
 * timestamp and signature. getDepartmentDetails also sends the user id when someone is logged in,
 * and it logs the user out in _onRefreshToken. updateStore does neither.
 */
package com.ixberix.qidian.module.mine.jifen;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.JiFenMainListBean;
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

public class JiFenMainPresenter extends BasePresenterCml<JiFenMainUi> {

    public JiFenMainPresenter(JiFenMainUi baseUI) {
        super(baseUI);
    }

    private boolean testSign = false;

    /**
     * cateId and page are sent as decimal strings; the fragment passes page as one-based and the
     * filter strings unchanged, empty by default.
     */
    public void getDepartmentDetails(int cateId, int page, String CostIntegral,String sort) {
        Map<String, String> params = getParams();
        params.put("cateId", "" + cateId);
        params.put("page", "" + page);
        params.put("costIntegral",CostIntegral);
        params.put("sortType", sort);
        params.put("cnwestAppId", "3");
        if (ProjectApplication.getCurrentUser() != null) {
            params.put("userId", ProjectApplication.getCurrentUser().getUserId());
        }
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());

        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        params.put("channelCode", Constants.CHANNEL_JSON);
        // One timestamp goes both into the signature and into getServiceWithBase, so both steps
        // use the same value.
        final String dataTime = getSecondTime();
        String url = "https://gateway.news.example/api/mall/homeV2";
        // The signature is computed from the map as it stands here, so every field must be added
        // before this line.
        String sign = SignUtils.createLB1_LB2Authorization(url, params, dataTime);
        transform(RetrofitTools.getInstance().getServiceWithBase(dataTime, sign, "https://gateway.news.example/").getCommon("api/mall/homeV2", params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                // The response is converted to JiFenMainListBean and passed to onJiFenDetails,
                // which decides whether to append or replace.
                ui.onJiFenDetails(g.fromJson(entity.toString(), JiFenMainListBean.class));
            }

            @Override
            public void _onError(String e) {
                ui.fail(e);
            }

            // Reports the message, clears the share authorization cookie and the current user,
            // posts LogoutEvent, then opens LoginActivity; the user is cleared before the event
            // goes out.
            @Override
            public void _onRefreshToken(String e) {
                ui.fail(e);
                ShareSDK.removeCookieOnAuthorize(true);
                ProjectApplication.setCurrentUser(null);
                EventBus.getDefault().post(new LogoutEvent());
                IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
            }
        });
    }

    /**
     * Sends the same request as getDepartmentDetails but without userId; results go to
     * ui.updateStore, and a token refresh only reports failure.
     */
    public void updateStore(int cateId, int page, String CostIntegral,String sort) {
        Map<String, String> params = getParams();
        params.put("cateId", "" + cateId);
        params.put("page", "" + page);
        params.put("costIntegral",CostIntegral);
        params.put("sortType", sort);
        params.put("cnwestAppId", "3");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        final String dataTime = getSecondTime();
        String url = "https://gateway.news.example/api/mall/homeV2";
        String sign = SignUtils.createLB1_LB2Authorization(url, params, dataTime);
        transform(RetrofitTools.getInstance().getServiceWithBase(dataTime, sign, "https://gateway.news.example/").getCommon("api/mall/homeV2", params)).subscribe(new DefaultSubscriber<JsonElement>() {
            @Override
            public void _onNext(JsonElement entity) {
                ui.updateStore(g.fromJson(entity.toString(), JiFenMainListBean.class));
            }

            @Override
            public void _onError(String e) {
                ui.fail(e);
            }

            @Override
            public void _onRefreshToken(String e) {
                ui.fail(e);
            }
        });
    }
}
