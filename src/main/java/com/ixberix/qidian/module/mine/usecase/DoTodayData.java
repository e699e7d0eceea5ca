/*
 * Fetches the member's assets through CNWestApi.doToday, first refreshing the token via
 * SignUtils.createRefreshToken when a user is logged in and isCanToken() returns false. In the
 * refresh branch both the request and onSuccess run inside the callback, so the result comes
 * whenever SignUtils calls onBack. Otherwise they run directly on this thread. When the refreshed
 * UserBean has user id "119" together with the given message text, the user is logged out and
 * LoginActivity is started. The doToday request is still made after that logout.
 */
package com.ixberix.qidian.module.mine.usecase;

import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.api.CommonCallBack;
import com.ixberix.qidian.bean.MemberAssetsBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.eventbus.LogoutEvent;
import com.ixberix.qidian.httpcommon.http.SignUtils;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;

import java.io.IOException;

import net.obvitra.common.UseCase;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class DoTodayData extends UseCase<DoTodayData.RequestValues, DoTodayData.ResponseValues> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean<MemberAssetsBean> userTodayBeanResultBean = null;

            // A refresh is attempted only when both hold. With no current user, or with a token
            // that isCanToken() accepts, the request goes straight through the direct branch.
            if (ProjectApplication.getCurrentUser() != null && !ProjectApplication.getCurrentUser().isCanToken()) {
                SignUtils.createRefreshToken(new CommonCallBack() {
                    @Override
                    public void onBack(UserBean cbean) {

                        // A separate local is needed because an anonymous class can read only
                        // effectively final locals of the enclosing method, not assign them.
                        ResultBean<MemberAssetsBean> userTodayBeanResultBean = null;
                        // Both the id string and the exact message text must match. The message is
                        // compared with the constant on the left, so a null user name simply fails
                        // the check.
                        if (cbean.getUserId().equals("119") && "身份信息过期,请重新登录".equals(cbean.getUserName())) {
                            // Logout steps in order: clear ShareSDK authorization cookies, drop
                            // the current user, notify listeners through LogoutEvent on the
                            // default EventBus, then open LoginActivity.
                            ShareSDK.removeCookieOnAuthorize(true);
                            ProjectApplication.setCurrentUser(null);
                            EventBus.getDefault().post(new LogoutEvent());
                            IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                        }

                        try {
                            LogUtil.d("do today");
                            userTodayBeanResultBean = CNWestApi.doToday();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        getUseCaseCallback().onSuccess(new ResponseValues(userTodayBeanResultBean.getData()));
                    }
                });
            } else {
                // Direct path for the case where no token refresh is needed.
                try {
                    LogUtil.d("do today");
                    userTodayBeanResultBean = CNWestApi.doToday();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                getUseCaseCallback().onSuccess(new ResponseValues(userTodayBeanResultBean.getData()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

    }

    /**
     * Wraps the MemberAssetsBean taken from the doToday result's data.
     */
    public static class ResponseValues implements UseCase.ResponseValue {
        public MemberAssetsBean getBean() {
            return bean;
        }

        private MemberAssetsBean bean;

        public ResponseValues(MemberAssetsBean bean) {
            this.bean = bean;
        }
    }


}
