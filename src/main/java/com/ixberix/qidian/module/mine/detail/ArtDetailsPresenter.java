/*
 * Loads pages of items for one account and follows or unfollows a media account, reporting each
 * result to an ArtDetailsUi. getDepartmentDetails builds a signed request, maps the JSON reply
 * onto DepartmentDetailsBean, and tells the UI whether the page was a later one. subscribe and
 * unSubscribe check for a logged-in user, run the SubData use case with an action string, and
 * record a follow statistic through SmcicUtil.follow.
 */
package com.ixberix.qidian.module.mine.detail;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.DepartmentDetailsBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.httpcommon.base.DefaultSubscriber;
import com.ixberix.qidian.httpcommon.http.RetrofitTools;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.usecase.SubData;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.google.gson.JsonElement;

import java.util.Map;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ArtDetailsPresenter extends BasePresenterCml<ArtDetailsUi> {

    private boolean testSign = false;

    public ArtDetailsPresenter(ArtDetailsUi ui) {
        super(ui);
    }

    /**
     * page is final so the callbacks below can read it. Each request asks for a fixed 10 items,
     * and classId is sent as mpAccountId.
     */
    public void getDepartmentDetails(int classId, final int page) {
        Map<String, String> params = getParams();
        params.put("mpAccountId", classId + "");
        params.put("page", page + "");
        params.put("size", "10");
        params.put("cnwestAppId", "3");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        // The same date string goes to both the signer and the service builder, so both use one
        // value.
        String date = getSecondTime();

        String authorization = null;
        // Computed after every parameter has been put, from the endpoint, the parameter map and
        // the date.
        authorization = SignUtils.createLB1_LB2Authorization("https://gateway.news.example/api/qidianmp/homePage/visitor", params, date);


        transform(RetrofitTools.getInstance().getServiceWithBase(date, authorization, "https://gateway.news.example/")
                .getCommon("api/qidianmp/homePage/visitor", params))
                .subscribe(new DefaultSubscriber<JsonElement>() {

                    @Override
                    public void _onNext(JsonElement entity) {
                        // The reply element is turned back into text and mapped onto
                        // DepartmentDetailsBean.
                        DepartmentDetailsBean departmentBean = g.fromJson(entity.toString(), DepartmentDetailsBean.class);
                        // page != 1 tells the fragment to append; page 1 tells it to replace the
                        // list.
                        ui.onDepartmentDetails(departmentBean, page != 1);
                    }

                    @Override
                    public void _onError(String msg) {
                        // Forwarding the error lets the fragment roll back its page counter.
                        ui.fail(msg);
                    }

                    // Treated as an ended session. The token goes to ui.fail, the sharing SDK's
                    // authorization cookies are removed, the current user is cleared, a
                    // LogoutEvent is posted, and the login screen opens.
                    @Override
                    public void _onRefreshToken(String token) {
                        ui.fail(token);
                        ShareSDK.removeCookieOnAuthorize(true);
                        ProjectApplication.setCurrentUser(null);
                        EventBus.getDefault().post(new LogoutEvent());
                        IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                    }

                });
    }

    /**
     * params is the media open id supplied by the fragment. With no logged-in user, only a toast
     * is shown and no request runs.
     */
    public void subscribe(String params, String name) {
        if (ProjectApplication.getCurrentUser() != null) {
            SubData subData = new SubData();
            UseCaseHandler.getInstance().execute(subData, new SubData.RequestValues(params, "subscribe"),
                    new UseCase.UseCaseCallback<SubData.ResponseValue>() {

                        @Override
                        public void onSuccess(SubData.ResponseValue response) {
                            // The statistic is recorded as true only on a successful follow; the
                            // error path records false.
                            SmcicUtil.follow(params, name, true);
                            ui.onSubscribe();
                        }

                        @Override
                        public void onError() {
                            SmcicUtil.follow(params, name, false);
                            ToastUtil.showToast("关注失败");
                        }


                    });
        } else {
            ToastUtil.showToast("登录账号,体验更多功能");
        }
    }

    /**
     * Same flow as subscribe, with the unsubscribe action. The statistic is recorded as false on
     * both success and error, and the error toast uses the same text as a failed follow.
     */
    public void unSubscribe(String params, String name) {
        if (ProjectApplication.getCurrentUser() != null) {
            SubData subData = new SubData();
            UseCaseHandler.getInstance().execute(subData, new SubData.RequestValues(params, "unsubscribe"),
                    new UseCase.UseCaseCallback<SubData.ResponseValue>() {

                        @Override
                        public void onSuccess(SubData.ResponseValue response) {
                            SmcicUtil.follow(params, name, false);
                            ui.onUnSubscribe();
                        }

                        @Override
                        public void onError() {
                            SmcicUtil.follow(params, name, false);
                            ToastUtil.showToast("关注失败");
                        }


                    });
        } else {
            ToastUtil.showToast("登录账号,体验更多功能");
        }
    }
}
