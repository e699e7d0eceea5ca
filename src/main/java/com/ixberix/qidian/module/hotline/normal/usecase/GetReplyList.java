/*
 * Loads one page of NewsOwnListBean items from CNWestApi.getHuiYingList, with an Indicator
 * tracking the page index. The steps match the rank-page loader: reset unless loading more, send
 * the current index, pass the inner news list on, and call onLoadSuccess for a non-empty page
 * before onSuccess.
 */
package com.ixberix.qidian.module.hotline.normal.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsOwnListBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;

public class GetReplyList extends UseCase<GetReplyList.RequestValues, GetReplyList.ResponseValues> {

    /**
     * This is the only paging state and is set once by the constructor. A null indicator throws at
     * the first use.
     */
    private Indicator mIndicator;


    public GetReplyList(Indicator Indicator) {
        mIndicator = Indicator;
    }

    /**
     * Only IOException is caught here. Other exceptions leave executeUseCase without onError
     * being called.
     */
    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        try {
            if (!requestValues.isLoadMore()) {
                mIndicator.resetIndex();
            }
            ResultBean<NewsOwnListBean> wzResult = CNWestApi.getHuiYingList(mIndicator.getCurrentIndex());
            // An unsuccessful result reports onError.
            if (wzResult.isSuccess()) {
                // Even a successful result can carry null data, which is reported as onError
                // rather than success.
                NewsOwnListBean data = wzResult.getData();
                if (data == null) {
                    getUseCaseCallback().onError();
                    return;
                }
                // Only the inner news list is sent on. Any other fields of NewsOwnListBean are
                // dropped.
                ResponseValues responseValues = new ResponseValues(data.getNewsList());
                // A null news list still reaches onSuccess, as a response whose list is null, and
                // the indicator is not touched.
                if (responseValues.getNewsListBeans() != null
                        && responseValues.getNewsListBeans().size() > 0) {
                    mIndicator.onLoadSuccess(responseValues.getNewsListBeans());
                }
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * executeUseCase reads only isLoadMore. The refresh flag and the id are carried but not read
     * here.
     */
    public static class RequestValues implements UseCase.RequestValues {

        private boolean mNeedRefresh;

        private boolean mIsLoadMore;

        private int mId;

        public RequestValues(boolean forceUpdate, int id, boolean isLoadMore) {
            mNeedRefresh = forceUpdate;
            mId = id;
            mIsLoadMore = isLoadMore;
        }

        public int getmId() {
            return mId;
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
         * Stores the given list reference, which may be null when the result has no news list.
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
