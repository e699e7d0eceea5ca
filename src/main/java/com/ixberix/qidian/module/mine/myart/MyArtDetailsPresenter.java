/*
 * Gets one page of an account's news list from the gateway, and follows or unfollows an account,
 * passing each outcome to the ArtDetailsUi view. The list request is signed with a timestamp, and
 * that same timestamp goes with the call. An expired-token reply logs the user out and opens the
 * login screen. Following needs a signed-in user; without one, only a prompt is shown.
 */
package com.ixberix.qidian.module.mine.myart;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.DepartmentDetailsBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.httpcommon.base.DefaultSubscriber;
import com.ixberix.qidian.httpcommon.http.RetrofitTools;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.ixberix.qidian.module.mine.detail.ArtDetailsUi;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.usecase.SubData;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.google.gson.JsonElement;

import java.util.Map;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class MyArtDetailsPresenter extends BasePresenterCml<ArtDetailsUi> {
    private boolean testSign = false;

    public MyArtDetailsPresenter(ArtDetailsUi ui) {
        super(ui);
    }


    /**
     * Starts from the base parameters, adds the account, page, news type and state filters, signs
     * them and subscribes through transform. Results reach the ui asynchronously through
     * onDepartmentDetails or fail.
     */
    public void getDepartmentDetails(int mpAccountId, int newType, int tabState, int page) {
        Map<String, String> params = getParams();
        params.put("mpAccountId", "" + mpAccountId);
        params.put("page", "" + page);
        params.put("newsType", "" + newType);


        params.put("newsState", "" + tabState);
        // Every page is requested with a fixed size of ten items.
        params.put("size", "10");

        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("cnwestAppId", "3");
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());

        // The same time value goes into the signature and into the service call, so the request
        // carries exactly the time that was signed.
        String time = getSecondTime();


        // The signature covers the full URL, the parameters and the time. Any parameter added
        // after this line would be sent but not signed.
        String sign = SignUtils.createLB1_LB2Authorization("https://gateway.newsapp.example/api/qidianmp/homePage/manager", params, time);
        LogUtil.d("newsState = "+ tabState);

        transform(RetrofitTools.getInstance().getServiceWithBase(time, sign, "https://gateway.newsapp.example/").getCommon("api/qidianmp/homePage/manager", params)).subscribe(new DefaultSubscriber<JsonElement>() {


            @Override
            public void _onNext(JsonElement entity) {
                // The element is turned back into a string and parsed into DepartmentDetailsBean
                // before it reaches the ui.
                ui.onDepartmentDetails(g.fromJson(entity.toString(), DepartmentDetailsBean.class));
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

    public void UpLoadAction(String dataType, String contentType, String content) {
        Map<String, String> params = getParams();
        params.put("appId", "YOUR_APP_ID");
        params.put("dataType", dataType);
        params.put("contentType", "" + contentType);
        params.put("content", content);

        if (ProjectApplication.getCurrentUser() != null) {
            params.put("userUuid", ProjectApplication.getCurrentUser().getUid());
        }
        params.put("cnwestAppId", "3");
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
    }

    /*
  订阅
   */
    public void subscribe(String accountId, String accountName) {
        // A signed-in user is required. Otherwise only a toast is shown and no request is made.
        if (ProjectApplication.getCurrentUser() != null) {
            SubData subData = new SubData();
            UseCaseHandler.getInstance().execute(subData, new SubData.RequestValues(accountId, "subscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                @Override
                public void onSuccess(SubData.ResponseValue response) {
                    // The follow statistic is recorded as true only on success. A failed follow
                    // records false.
                    SmcicUtil.follow(accountId, accountName, true);
                    ui.onSubscribe();
                }

                @Override
                public void onError() {
                    SmcicUtil.follow(accountId, accountName, false);
                    ToastUtil.showToast("关注失败");

                }
            });
        } else {
            ToastUtil.showToast("登录账号,体验更多功能");
        }
    }

    /*
    取消关注
     */
    public void unSubscribe(String accountId, String accountName) {
        if (ProjectApplication.getCurrentUser() != null) {
            SubData subData = new SubData();
            UseCaseHandler.getInstance().execute(subData, new SubData.RequestValues(accountId, "unsubscribe"), new UseCase.UseCaseCallback<SubData.ResponseValue>() {
                @Override
                public void onSuccess(SubData.ResponseValue response) {
                    // Both outcomes of an unfollow record false. Only success tells the ui through
                    // onUnSubscribe.
                    SmcicUtil.follow(accountId, accountName, false);
                    ui.onUnSubscribe();
                }

                @Override
                public void onError() {
                    SmcicUtil.follow(accountId, accountName, false);
                    ToastUtil.showToast("关注失败");
                }
            });
        } else {
            ToastUtil.showToast("登录账号,体验更多功能");
        }


    }

}
