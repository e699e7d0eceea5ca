/*
 * Fetches a MineDataBean through CNWestApi.getMineData and hands its data straight to onSuccess.
 * The result's success flag and code are not checked, so only an IOException leads to onError.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.MineDataBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class GetMineData extends UseCase<GetMineData.RequestValues, GetMineData.ResponseValues> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean<MineDataBean> listBean = CNWestApi.getMineData();

            getUseCaseCallback().onSuccess(new GetMineData.ResponseValues(listBean.getData()));
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * No inputs are needed; the class only satisfies UseCase's request type parameter.
     */
    public static class RequestValues implements UseCase.RequestValues {

    }

    /**
     * Carries the MineDataBean exactly as the server returned it as data.
     */
    public static class ResponseValues implements UseCase.ResponseValue {
        public MineDataBean getBean() {
            return bean;
        }

        private MineDataBean bean;

        public ResponseValues(MineDataBean bean) {
            this.bean = bean;
        }
    }


}
