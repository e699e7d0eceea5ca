/*
 * Fetches the combined ALLMineBean through CNWestApi.getAllMineData and passes its data to
 * onSuccess unchanged. Neither isSuccess() nor the result code is checked, so onError comes only
 * from an IOException.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ALLMineBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class GetALLMineData extends UseCase<GetALLMineData.RequestValues, GetALLMineData.ResponseValues> {

    @Override
    protected void executeUseCase(GetALLMineData.RequestValues requestValues) {
        try {
            ResultBean<ALLMineBean> minebean = CNWestApi.getAllMineData();
            getUseCaseCallback().onSuccess(new GetALLMineData.ResponseValues(minebean.getData()));
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * Takes no inputs; the empty class exists only to fill UseCase's request type parameter.
     */
    public static class RequestValues implements UseCase.RequestValues {

    }

    /**
     * Exposes the ALLMineBean through getBean(), and it may be whatever the server returned as
     * data.
     */
    public static class ResponseValues implements UseCase.ResponseValue {
        public ALLMineBean getBean() {
            return bean;
        }

        private ALLMineBean bean;

        public ResponseValues(ALLMineBean bean) {
            this.bean = bean;
        }
    }


}
