/*
 * Fetches the hot ranking through CNWestApi.getRank and passes the data part of the result to the
 * use-case callback, wrapped in ResponseValues. An IOException ends the run through onError
 * instead. RequestValues carries no fields, so every execution sends the same request.
 */
package com.ixberix.qidian.module.hotline.ranking.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.HotIndicatorBean;
import com.ixberix.qidian.bean.HotRankBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;

public class GetRankList extends UseCase<GetRankList.RequestValues, GetRankList.ResponseValues> {

    private HotIndicatorBean mChannel;
    private Indicator mIndicator;

    @Override
    protected void executeUseCase(GetRankList.RequestValues requestValues) {
        try {
            // The argument is a constant, so nothing from requestValues affects the call.
            ResultBean<HotRankBean> bean = CNWestApi.getRank("");
            ResponseValues values = new ResponseValues(bean.getData());
            getUseCaseCallback().onSuccess(values);

        } catch (IOException e) {
            e.printStackTrace();
            // onError takes no argument, so the cause of the failure reaches only the printed
            // stack trace.
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
    }

    public static class ResponseValues implements UseCase.ResponseValue {
        private HotRankBean newsListBeans;

        public ResponseValues(HotRankBean lists) {
            this.newsListBeans = lists;
        }

        public HotRankBean getNewsListBeans() {
            return newsListBeans;
        }
    }

}
