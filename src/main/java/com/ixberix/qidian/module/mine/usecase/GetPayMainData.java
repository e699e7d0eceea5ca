/*
 * Requests a PayMainBean for an order through CNWestApi.getMainPay, using the app id, order number
 * and channel from RequestValues. Only result code 101 delivers the bean through onSuccess. Any
 * other code, or an IOException, gives onError.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.PayMainBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class GetPayMainData extends UseCase<GetPayMainData.RequestValues, GetPayMainData.ResponseValues> {

    @Override
    protected void executeUseCase(GetPayMainData.RequestValues requestValues) {
        try {
            ResultBean<PayMainBean> payMainBeanResultBean = CNWestApi.getMainPay(requestValues.payAppId,requestValues.orderNumber,requestValues.payChannel);
            // Success is decided by code 101 alone, not by isSuccess(). For example, a result with
            // code 105 reports onError even if it carries data.
            if (payMainBeanResultBean.getCode() == 101){
                getUseCaseCallback().onSuccess(new GetPayMainData.ResponseValues(payMainBeanResultBean.getData()));
            }else {
                getUseCaseCallback().onError();
            }

        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * Fields are package-private and read directly by executeUseCase; the constructor's argument
     * order matches getMainPay's.
     */
    public static class RequestValues implements UseCase.RequestValues {
        String payAppId;
        String orderNumber;
        String payChannel;

        public RequestValues(String payAppId, String orderNumber, String payChannel) {
            this.payAppId = payAppId;
            this.orderNumber = orderNumber;
            this.payChannel = payChannel;
        }
    }


    public static class ResponseValues implements UseCase.ResponseValue {

        /**
         * Exposed as a public field rather than a getter; callers read payDataBean directly.
         */
        public PayMainBean payDataBean;

        public ResponseValues(PayMainBean payMainBean) {
            this.payDataBean = payMainBean;
        }
    }


}
