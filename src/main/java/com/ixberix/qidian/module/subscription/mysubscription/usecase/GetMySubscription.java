/*
 * Pages through the logged-in user's subscriptions via CNWestApi.getSubList, using the Indicator
 * from the constructor to hold the page position between calls. With no current user it returns at
 * once and neither callback fires, so the caller gets no result for that request. Otherwise a
 * fresh load resets the indicator and its index is sent as the page. The page is handed to the
 * indicator before onSuccess, and failures or exceptions go to onError.
 */
package com.ixberix.qidian.module.subscription.mysubscription.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.SubscriptionBean;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;

/**
 * 获取我的订阅
 */

public class GetMySubscription extends UseCase<GetMySubscription.RequestValues, GetMySubscription.ResponseValues> {
    
    private Indicator mIndicator;
    
    
    public GetMySubscription(Indicator indicator) {
        mIndicator = indicator;
        
    }
    
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The user check comes before the reset, so an anonymous call leaves the indicator's
        // position untouched.
        if (ProjectApplication.getCurrentUser() == null) {
            return;
        }
        boolean isLoadMore = requestValues.isLoadMore();
        if (!isLoadMore) {
            mIndicator.resetIndex();
        }
        try {
            // Unlike the other paging calls, the page index is passed as a string built by
            // concatenation, so index 2 is sent as "2".
            ResultBean<List<SubscriptionBean>> resultBean = CNWestApi.getSubList(mIndicator.getCurrentIndex() + "");
            if (resultBean.isSuccess()) {
                mIndicator.onLoadSuccess(resultBean.getData());
                ResponseValues responseValues = new ResponseValues(resultBean.getData());
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }
    
    public static final class RequestValues implements UseCase.RequestValues {
        
        private boolean mNeedRefresh;
        
        private boolean mIsLoadMore;
        
        public RequestValues(boolean needRefresh, boolean isLoadMore) {
            mNeedRefresh = needRefresh;
            mIsLoadMore = isLoadMore;
        }
        
        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }
        
        public boolean isLoadMore() {
            return mIsLoadMore;
        }
    }
    
    public static final class ResponseValues implements UseCase.ResponseValue {
        
        private List mData;
        
        public ResponseValues(List data) {
            mData = data;
        }
        
        public List getData() {
            return mData;
        }
        
    }
}
