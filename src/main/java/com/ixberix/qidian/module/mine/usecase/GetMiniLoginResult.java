/*
 * Sends a code and an int type to CNWestApi.getUserMiniResult and passes the whole ResultBean, not
 * just its data, to onSuccess. The caller then judges the outcome from the code and data itself,
 * and onError comes only from an IOException.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.MiniBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class GetMiniLoginResult extends UseCase<GetMiniLoginResult.RequestValues, GetMiniLoginResult.ResponseValues> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean<MiniBean> mResult = CNWestApi.getUserMiniResult(requestValues.code, requestValues.type);
            // Wraps the full result, so both failed and successful server answers arrive through
            // onSuccess.
            getUseCaseCallback().onSuccess(new ResponseValues(mResult));

        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        public String code;
        public int type;

        public RequestValues(String code, int type) {
            this.code = code;
            this.type = type;
        }
    }


    /**
     * Holds the result as a raw ResultBean, so the MiniBean type of its data is lost and callers
     * must cast getData().
     */
    public static class ResponseValues implements UseCase.ResponseValue {
        public ResultBean getBean() {
            return bean;
        }

        private ResultBean bean;

        public ResponseValues(ResultBean bean) {
            this.bean = bean;
        }
    }


}
