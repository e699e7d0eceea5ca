/*
 * Loads the user's collected news list ten items per request and keeps the page position in a
 * PositionIndicator held by this use case instance. A fresh load resets that position, while a
 * load-more request continues from it. The indicator advances only on a successful result. A
 * ResultBean that is not successful still reports onSuccess, with an empty list, so onError
 * happens only when the call throws.
 */
package com.ixberix.qidian.module.mine.store.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class GetUserCollection extends UseCase<GetUserCollection.RequestValues, GetUserCollection.ResponseValue> {

    /**
     * Lives across executions, so the same use case instance must be reused for load-more to
     * continue after the last page it fetched.
     */
    private Indicator mIndicator = new PositionIndicator();
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {

            if (!requestValues.isLoadMore){
                mIndicator.resetIndex();
            }

            // Asks for 10 items starting at the indicator's current index. For example, after one
            // successful page the index has moved on, and a load-more request fetches the next 10.
            ResultBean<List<NewsListBean>> mResult = CNWestApi.getUserCollect(mIndicator.getCurrentIndex(),10);

            // Starts empty so that a failed result still yields a non-null list for the callback.
            List<NewsListBean> mData = new ArrayList<>();
            if (mResult.isSuccess()) {

                mIndicator.onLoadSuccess(mResult.getData());

                mData.addAll(mResult.getData());
            }

            ResponseValue mResponseValue = new ResponseValue(mData);

            getUseCaseCallback().onSuccess(mResponseValue);
        } catch (Exception e) {

            e.printStackTrace();

            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * False means start again from the first page; true means append the next page.
         */
        private boolean isLoadMore = false;

        public RequestValues(boolean isLoadMore){
            this.isLoadMore = isLoadMore;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        private List<NewsListBean> mList;

        public ResponseValue(List<NewsListBean> mList){
            this.mList = mList;
        }

        public List<NewsListBean> getList() {
            return mList;
        }


    }
}
