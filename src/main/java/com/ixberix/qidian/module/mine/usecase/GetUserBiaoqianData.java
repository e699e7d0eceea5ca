/*
 * Fetches a BiaoQianBean through CNWestApi.getUserBiaoqian and passes its data to onSuccess
 * unchanged. The result's success flag and code are not checked, so only an IOException reports
 * onError.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.BiaoQianBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class GetUserBiaoqianData extends UseCase<GetUserBiaoqianData.RequestValues, GetUserBiaoqianData.ResponseValues> {

    @Override
    protected void executeUseCase(GetUserBiaoqianData.RequestValues requestValues) {
        try {
            ResultBean<BiaoQianBean> userBiaoqianBeanResultBean = CNWestApi.getUserBiaoqian();
            getUseCaseCallback().onSuccess(new GetUserBiaoqianData.ResponseValues(userBiaoqianBeanResultBean.getData()));
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * No inputs; the empty class exists only for UseCase's request type parameter.
     */
    public static class RequestValues implements UseCase.RequestValues {

    }

    /**
     * Carries the BiaoQianBean as returned by the server, which may be null if the response had no
     * data.
     */
    public static class ResponseValues implements UseCase.ResponseValue {
        private BiaoQianBean bean;

        public ResponseValues(BiaoQianBean bean) {
            this.bean = bean;
        }

        public BiaoQianBean getBean() {
            return bean;
        }
    }


}
