/*
 * Fetches a UserAcountBean through CNWestApi.getUserAcount. Result codes 109 and 105 give onError.
 * Every other code, whatever its success flag, passes the data to onSuccess, and an IOException
 * also gives onError.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserAcountBean;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class GetUserAccountData extends UseCase<GetUserAccountData.RequestValues, GetUserAccountData.ResponseValues> {

    @Override
    protected void executeUseCase(GetUserAccountData.RequestValues requestValues) {
        try {
            ResultBean<UserAcountBean> userAcountBeanResultBean = CNWestApi.getUserAcount();
            // Only these two codes are rejected. For example, code 101 delivers the bean, and so
            // would any code other than 105 or 109, even with null data.
            if ((userAcountBeanResultBean.getCode() == 109 || userAcountBeanResultBean.getCode() == 105)){
                getUseCaseCallback().onError();
            }else {
                getUseCaseCallback().onSuccess(new GetUserAccountData.ResponseValues(userAcountBeanResultBean.getData()));
            }

        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

    }

    /**
     * Holds whatever data the server returned for any code that was not rejected.
     */
    public static class ResponseValues implements UseCase.ResponseValue {
        public UserAcountBean getBean() {
            return bean;
        }

        private UserAcountBean bean;

        public ResponseValues(UserAcountBean bean) {
            this.bean = bean;
        }
    }


}
