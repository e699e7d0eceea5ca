/*
 * Searches subscriptions by keyword one page at a time and hands the resulting list to the
 * use-case callback. The page position lives in a PositionIndicator field that persists across
 * executions of the same instance. A fresh search rewinds it to the first page, and a load-more
 * call continues from wherever the last successful load left it. A failed response and any thrown
 * exception both end in onError.
 */
package com.ixberix.qidian.module.subscription.mysubscription.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.AreaSearchBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class SearchSub extends UseCase<SearchSub.RequestValues,SearchSub.ResponseValues>{

    /**
     * Keeps the page position between executions, so a load-more request only continues correctly
     * on the same SearchSub instance that ran the first search.
     */
    private Indicator mIndicator = new PositionIndicator();
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            String key = requestValues.getKey();
            // A new search, where isLoadMore is false, resets the index before the request; a
            // load-more keeps the index the previous success advanced to.
            if (!requestValues.getisLoadMore()) {
                mIndicator.resetIndex();
            }
            ResultBean<AreaSearchBean> bean = CNWestApi.searchSub(key,mIndicator.getCurrentIndex());
            if (bean.isSuccess()) {
                // The indicator is only advanced on success, so after a failure the next load-more
                // asks for the same page again.
                mIndicator.onLoadSuccess(bean.getData().getListOld());
                ResponseValues responseValues = new ResponseValues(bean.getData().getListOld());
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError();
            }
        }catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        boolean isLoadMore;
        String key;

        public RequestValues(boolean isLoadMore, String key) {
            this.isLoadMore = isLoadMore;
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public boolean getisLoadMore() {
            return isLoadMore;
        }
    }



    public static final class ResponseValues implements UseCase.ResponseValue {

        private List mData;

        public ResponseValues(List result) {
            this.mData = result;
        }

        public List getData() {
            return mData;
        }
    }
}
