/*
 * Pages through the media accounts of one area, optionally narrowed to a district, via
 * CNWestApi.getAreaSub. The Indicator given to the constructor keeps the page position between
 * calls. A fresh load resets it, and its current index is sent as the page. The loaded list is
 * handed to it on success before the callback runs. A failure or any exception is reported through
 * onError.
 */
package com.ixberix.qidian.module.subscription.mysubscription.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.SubscriptionBean;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;

/**
 * 获取 我的订阅  分区下的媒体号
 */

public class GetAreaSubscription extends UseCase<GetAreaSubscription.RequestValues, GetAreaSubscription.ResponseValues> {
    
    private Indicator mIndicator;
    
    
    public GetAreaSubscription(Indicator indicator) {
        mIndicator = indicator;
        
    }
    
    
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        boolean isLoadMore = requestValues.isLoadMore();
        String areaId = requestValues.getAreaId();
        String disId = requestValues.getDisId();
        // With isLoadMore false, switching area or district restarts from the indicator's starting
        // index instead of continuing the previous list's position.
        if (!isLoadMore) {
            mIndicator.resetIndex();
        }
        try {
            // areaId and disId are passed on as given, null included. The page comes from the
            // indicator after any reset above.
            ResultBean<List<SubscriptionBean>> resultBean = CNWestApi.getAreaSub(areaId, disId, mIndicator.getCurrentIndex());
            if (resultBean.isSuccess()) {
                List<SubscriptionBean> subscriptionBeans = resultBean.getData();
                mIndicator.onLoadSuccess(subscriptionBeans);
                ResponseValues responseValues = new ResponseValues(subscriptionBeans);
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
     * areaId and disId select whose media accounts are fetched, and isLoadMore decides whether
     * paging continues or restarts.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        
        private boolean mNeedRefresh;
        
        private boolean mIsLoadMore;
        
        private String  areaId;
        
        private String  disId;
        
        public RequestValues(boolean needRefresh, boolean isLoadMore, String areaId, String disId) {
            mNeedRefresh = needRefresh;
            mIsLoadMore = isLoadMore;
            this.areaId = areaId;
            this.disId = disId;
        }
        
        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }
        
        public boolean isLoadMore() {
            return mIsLoadMore;
        }
        
        public String getAreaId() {
            return areaId;
        }
        
        public String getDisId() {
            return disId;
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
