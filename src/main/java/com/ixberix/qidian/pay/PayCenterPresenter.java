/*
 * Turns a pay request into a GetPayMainData use case run through UseCaseHandler, and reports the
 * outcome to the PayCenterUi passed to its constructor.
 */
package com.ixberix.qidian.pay;

import com.ixberix.qidian.httpcommon.base.BasePresenterCml;
import com.ixberix.qidian.module.mine.usecase.GetPayMainData;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

public class PayCenterPresenter extends BasePresenterCml<PayCenterUi>  {

   public PayCenterPresenter(PayCenterUi ui) {
      super(ui);
   }



   public void getPay(String payappid, String ordernumber,String paychannel){
      UseCaseHandler.getInstance().execute(new GetPayMainData(),
              new GetPayMainData.RequestValues(payappid,ordernumber,paychannel),new UseCase.UseCaseCallback<GetPayMainData.ResponseValues>() {
                 @Override public void onSuccess(GetPayMainData.ResponseValues response) {
                    // Only the nested paymentData of the response is passed on; a failed request
                    // yields a fixed retry message instead.
                    ui.onGetOrder(response.payDataBean.paymentData);
                 }

                 @Override public void onError() {
                    ui.onError("支付失败，请重试");
                 }
              });
   }
}
