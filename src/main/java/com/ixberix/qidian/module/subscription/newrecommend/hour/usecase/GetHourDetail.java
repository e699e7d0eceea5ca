/*
 * Fetches the hour detail data through CNWestApi and reports it to the use case callback. On
 * success the result bean's data is wrapped in ResponseValues and passed to onSuccess; any
 * exception is printed and reported through onError, which carries no payload. executeUseCase
 * never reads its request values.
 */
package com.ixberix.qidian.module.subscription.newrecommend.hour.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.HourMainBean;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;

public class GetHourDetail extends UseCase<GetHourDetail.RequestValues, GetHourDetail.ResponseValues> {

    private Indicator mIndicator;

    public GetHourDetail(Indicator indicator) {
        this.mIndicator =indicator;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            // If getData() returns null, the callback still receives a ResponseValues whose
            // getList() is null; a null result bean instead throws here and ends in onError.
            ResultBean<HourMainBean> resultBean = CNWestApi.getHourDetail();
            ResponseValues responseValues = new ResponseValues(resultBean.getData());
            getUseCaseCallback().onSuccess(responseValues);
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements net.obvitra.common.UseCase.RequestValues {
        private String mId;
        private boolean mIsLoadMore;
        private boolean mNeedRefresh;

        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }

        public boolean isLoadMore() {
            return mIsLoadMore;
        }

        public String getId() {
            return mId;
        }

    }

    public static final class ResponseValues implements net.obvitra.common.UseCase.ResponseValue {

        private HourMainBean mList;

        public ResponseValues(HourMainBean bean) {
            this.mList = bean;
        }

        public HourMainBean getList() {
            return mList;
        }
    }


}
