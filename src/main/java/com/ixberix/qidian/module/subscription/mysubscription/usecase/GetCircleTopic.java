/*
 * Pages through the extended list of circle topics via CNWestApi.getCircleTopicMain, with a
 * PositionIndicator owned by each instance. isLoadMore false resets the indicator, and its current
 * index is sent as the page. On success the list is given to the indicator and then to onSuccess.
 * An unsuccessful result or any exception is reported through onError.
 */
package com.ixberix.qidian.module.subscription.mysubscription.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

/**
 * 获取圈子主题更多列表
 */

public class GetCircleTopic extends UseCase<GetCircleTopic.RequestValues, GetCircleTopic.ResponseValues> {
    
    /**
     * Paging state belongs to this object. Keeping the same instance between a refresh and its
     * load-more calls is what lets the page index continue.
     */
    private Indicator mIndicator = new PositionIndicator();
    
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            // The reset happens inside the try, so any exception it raised would also be reported
            // through onError.
            if (!requestValues.mIsLoadMore) {
                mIndicator.resetIndex();
            }
            ResultBean<List<NewsListBean>> resultBean = CNWestApi.getCircleTopicMain(mIndicator.getCurrentIndex());
            if (resultBean.isSuccess()) {
                mIndicator.onLoadSuccess(resultBean.getData());
                ResponseValues values = new ResponseValues(resultBean.getData());
                getUseCaseCallback().onSuccess(values);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }
    
    public static final class RequestValues implements UseCase.RequestValues {
        
        private boolean mIsLoadMore;
        
        public RequestValues(boolean isLoadMore) {
            mIsLoadMore = isLoadMore;
        }
        
        public boolean isLoadMore() {
            return mIsLoadMore;
        }
    }
    
    public static final class ResponseValues implements UseCase.ResponseValue {
        
        private List<NewsListBean> mData;
        
        public ResponseValues(List data) {
            mData = data;
        }
        
        public List getData() {
            return mData;
        }
    }
}
