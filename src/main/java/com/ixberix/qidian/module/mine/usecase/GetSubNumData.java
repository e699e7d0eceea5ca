/*
 * Fetches subNum through CNWestApi.getSubNum and stores it on the current user, then reports an
 * empty success. The count is not returned in ResponseValues, so callers read it from
 * ProjectApplication.getCurrentUser() after onSuccess.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ALLMineBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class GetSubNumData extends UseCase<GetSubNumData.RequestValues, GetSubNumData.ResponseValues> {

    @Override
    protected void executeUseCase(GetSubNumData.RequestValues requestValues) {
        try {
            ResultBean<ALLMineBean> allMineBeanResultBean = CNWestApi.getSubNum();
            // With no logged-in user the value is dropped, yet onSuccess is still reported.
            if (ProjectApplication.getCurrentUser() != null) {
                // Requires the result's data to be non-null to read getSubNum().
                ProjectApplication.getCurrentUser().setSubNum(allMineBeanResultBean.getData().getSubNum());
                // Passes the modified user back through setCurrentUser, so whatever that setter
                // does on assignment sees the new subNum.
                ProjectApplication.setCurrentUser(ProjectApplication.getCurrentUser());
            }
            getUseCaseCallback().onSuccess(new GetSubNumData.ResponseValues());
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

    }

    /**
     * Empty: the result has already been written onto the current user.
     */
    public static class ResponseValues implements UseCase.ResponseValue {

    }


}
