/*
 * Sends a code to CNWestApi.getUserMini and returns the MiniBean from the result. Before onSuccess
 * it copies the ResultBean's status code onto that bean. Success is not checked, so onError comes
 * only from an IOException.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.MiniBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class GetMiniLoginData extends UseCase<GetMiniLoginData.RequestValues, GetMiniLoginData.ResponseValues> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean<MiniBean> mResult = CNWestApi.getUserMini(requestValues.code);
            // Copies the status code because ResponseValues carries only the bean, so callers read
            // the server code from it. This requires getData() to be non-null.
            mResult.getData().setCode(mResult.getCode());
            getUseCaseCallback().onSuccess(new ResponseValues(mResult.getData()));

        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * The code is a public field, read directly by executeUseCase.
     */
    public static class RequestValues implements UseCase.RequestValues {
        public String code;

        public RequestValues(String code) {
            this.code = code;
        }
    }


    public static class ResponseValues implements UseCase.ResponseValue {
        private MiniBean bean;

        public ResponseValues(MiniBean bean) {
            this.bean = bean;
        }

        public MiniBean getBean() {
            return bean;
        }
    }


}
