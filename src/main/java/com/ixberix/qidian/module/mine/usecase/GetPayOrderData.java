/*
 * Fetches a PayDataBean through CNWestApi.getPayOrder, with no inputs. Only result code 101 hands
 * the data to onSuccess. Any other code, or an IOException, gives onError.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.PayDataBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class GetPayOrderData extends UseCase<GetPayOrderData.RequestValues, GetPayOrderData.ResponseValues> {

    @Override
    protected void executeUseCase(GetPayOrderData.RequestValues requestValues) {
        try {
            ResultBean<PayDataBean> payDataBeanResultBean = CNWestApi.getPayOrder();
            // Success is judged by code 101 alone, as in GetPayMainData; for example, code 109
            // reports onError.
            if (payDataBeanResultBean.getCode() == 101){
                getUseCaseCallback().onSuccess(new GetPayOrderData.ResponseValues(payDataBeanResultBean.getData()));
            }else {
                getUseCaseCallback().onError();
            }

        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

    }


    public static class ResponseValues implements UseCase.ResponseValue {

        /**
         * A public field with no getter; callers read payDataBean directly.
         */
        public PayDataBean payDataBean;

        public ResponseValues(PayDataBean payDataBean) {
            this.payDataBean = payDataBean;
        }
    }


}
