/*
 * Fetches the member's assets through CNWestApi.getToday and then delivers the MemberAssetsBean.
 * As a side effect, it rebuilds the shared Constants.mediaList from the member media accounts
 * under extBarConfig and mpState. If no account is selected yet, it also picks the first one as
 * ProjectApplication.nowMemberData.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.MemberAssetsBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.constant.Constants;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class GetTodayData extends UseCase<GetTodayData.RequestValues, GetTodayData.ResponseValues> {

    @Override
    protected void executeUseCase(GetTodayData.RequestValues requestValues) {
        try {
            ResultBean<MemberAssetsBean> userTodayBeanResultBean = CNWestApi.getToday();
            // The user's own media accounts, by which IntentUtil.isMine opens MyArtDetailsActivity.
            Constants.mediaList.clear();
            // Clearing first means a response with a null account list leaves mediaList empty
            // rather than holding earlier accounts. The chain assumes data, extBarConfig and
            // mpState are non-null; only the account list itself is checked.
            if (userTodayBeanResultBean.getData().getExtBarConfig().getMpState().getMemberMediaAccount() != null) {
                Constants.mediaList.addAll(userTodayBeanResultBean.getData().getExtBarConfig().getMpState().getMemberMediaAccount());
            }
            // Chooses an account only while nowMemberData is null, so an earlier choice survives
            // refreshes. For example, a first call with accounts [A, B] selects A, and a later
            // call returning [B] still keeps A.
            if (userTodayBeanResultBean.getData().getExtBarConfig().getMpState().getMemberMediaAccount() !=null &&
                    userTodayBeanResultBean.getData().getExtBarConfig().getMpState().getMemberMediaAccount().size() >0 &&
                    ProjectApplication.nowMemberData == null){
                ProjectApplication.nowMemberData = userTodayBeanResultBean.getData().getExtBarConfig().getMpState().getMemberMediaAccount().get(0);

            }
            getUseCaseCallback().onSuccess(new GetTodayData.ResponseValues(userTodayBeanResultBean.getData()));
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

    }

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
