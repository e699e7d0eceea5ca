/*
 * Loads one page of recommended subscription news from CNWestApi and returns it as a list of
 * NewsListBean. Index and page size go to the API; the nested account news data is copied into a
 * new list for the callback's onSuccess. Any failure along the way, including a missing level of
 * the nested data, is printed and reported through onError.
 */
package com.ixberix.qidian.module.subscription.recommend.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.SubRecommendBean;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;

public class GetRecommend extends UseCase<GetRecommend.RequestValues, GetRecommend.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            // Pages hold 10 items, and the index is the one the presenter took from its Indicator.
            ResultBean<SubRecommendBean> resultBean = CNWestApi.getRecommendSubDetail(
                    requestValues.getIndex(),10);
            // The items are copied into a list owned by the response; if getData(), getListData()
            // or getAccountNewsData() yields null, an exception is thrown and the catch below
            // reports onError.
            List<NewsListBean> list = new ArrayList<>();
            list.addAll(resultBean.getData().getListData().getAccountNewsData());
            ResponseValue responseValue = new ResponseValue(list);
            getUseCaseCallback().onSuccess(responseValue);
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private boolean needRefreshCache;
        private int index;

        public RequestValues(boolean needRefreshCache, int index) {
            this.needRefreshCache = needRefreshCache;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private final List<NewsListBean> mTasks;

        public ResponseValue(List<NewsListBean> tasks) {
            this.mTasks = tasks;
        }

        public List<NewsListBean> getVideos() {
            return mTasks;
        }
    }
}
