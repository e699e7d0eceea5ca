/*
 * Fetches one page of the hottest news with a single Indicator tracking the page index.
 * executeUseCase sends the indicator's current index to CNWestApi.getHotNews, gives a non-empty
 * page to onLoadSuccess and reports the result through the use-case callback.
 */
package com.ixberix.qidian.module.hotline.normal.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;

/**
 * 最热新闻
 */
public class GetHotNewsList extends UseCase<GetHotNewsList.RequestValues, GetHotNewsList.ResponseValues> {

    /**
     * This is the only paging state. The constructor does not check it for null, but
     * refreshIndicator does.
     */
    private Indicator mIndicator;

    public GetHotNewsList(Indicator indicator) {
        mIndicator = indicator;
    }

    /**
     * A request that is not load-more resets the indicator before its index is read. An
     * unsuccessful result, and exceptions, including a null result, become onError.
     */
    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        try {
            if (!requestValues.isLoadMore()) {
                mIndicator.resetIndex();
            }

            ResultBean<List<NewsListBean>> hotNewsResult = CNWestApi.getHotNews(mIndicator.getCurrentIndex());
            if (hotNewsResult.isSuccess()) {
                ResponseValues responseValues = new ResponseValues(hotNewsResult.getData());
                // A successful result with null or empty data is still passed to onSuccess, but it
                // does not reach the indicator.
                if (responseValues.getNewsListBeans() != null
                        && responseValues.getNewsListBeans().size() > 0) {
                    mIndicator.onLoadSuccess(responseValues.getNewsListBeans());
                }
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError();
            }

        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * Unlike executeUseCase, this resets the index directly and does not fetch anything.
     */
    public void refreshIndicator() {
        if (mIndicator != null) {
            mIndicator.resetIndex();
        }
    }

    /**
     * executeUseCase reads only isLoadMore. The refresh flag is carried but not read here.
     */
    public static class RequestValues implements UseCase.RequestValues {

        private boolean mNeedRefresh;

        private boolean mIsLoadMore;

        public RequestValues(boolean forceUpdate, boolean isLoadMore) {
            mNeedRefresh = forceUpdate;
            mIsLoadMore = isLoadMore;
        }

        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }

        public boolean isLoadMore() {
            return mIsLoadMore;
        }
    }

    public static class ResponseValues implements UseCase.ResponseValue {

        /**
         * Holds the list from the result without copying it.
         */
        private List newsListBeans;

        public ResponseValues(List lists) {
            newsListBeans = lists;
        }

        public List getNewsListBeans() {
            return newsListBeans;
        }
    }
}
