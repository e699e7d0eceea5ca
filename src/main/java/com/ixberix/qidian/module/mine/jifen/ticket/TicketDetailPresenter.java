/*
 * Fetches one page of goods for the ticket screen and reports the result to the TicketDetailUi it
 * was built with. getDepartmentDetails fills the common parameters with the page number and device
 * and user details and sends them through RetrofitTools to a gateway path. A reply is parsed into
 * GoodRecommedListBean for onTicketDetail; errors go to fail.
 */
package com.ixberix.qidian.module.mine.jifen.ticket;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.GoodRecommedListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.httpcommon.base.DefaultSubscriber;
import com.ixberix.qidian.httpcommon.http.RetrofitTools;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.google.gson.JsonElement;

import java.util.Map;

import net.obvitra.common.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;

public class TicketDetailPresenter extends BasePresenterCml<TicketDetailUi> {
    private boolean testSign = false;

    public TicketDetailPresenter(TicketDetailUi ui) {
        super(ui);
    }

    public void getDepartmentDetails(int org_id, int page   ) {
        Map<String, String> params = getParams();
        params.put("cateId", "0");
        // The page is sent as its decimal string, for example 2 as "2".
        params.put("page", page+"");
        params.put("cnwestAppId", "3");
        // userId is added only when a user is logged in, so anonymous requests leave it out.
        if (ProjectApplication.getCurrentUser() != null) {
            params.put("userId", ProjectApplication.getCurrentUser().getUserId());
        }
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());

        transform(RetrofitTools.getInstance().getServiceWithBase("https://gateway.example/").getCommon("api/mall/goods/recommend/list", params)).subscribe(new DefaultSubscriber<JsonElement>() {


            @Override
            public void _onNext(JsonElement entity) {
                ui.onTicketDetail(g.fromJson(entity.toString(),GoodRecommedListBean.class));
            }

            @Override
            public void _onError(String e) {
                ui.fail(e);
            }

            // Token refresh failed. The UI is told first, so its loading state clears. Then the
            // session is dropped: ShareSDK authorization cookies are removed, the current user is
            // cleared, a LogoutEvent is posted, and the login screen is started.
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


}
