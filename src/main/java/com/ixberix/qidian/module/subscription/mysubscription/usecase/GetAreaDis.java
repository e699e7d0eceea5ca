/*
 * Loads the districts under one area through CNWestApi.getAreaDis and converts them into tag beans
 * for the callback. executeUseCase passes the request's areaId to the API. It copies each
 * AreaNewDisBean's district id and name into a new AreaTagBean, in iteration order, and reports
 * the list through onSuccess. An unsuccessful result or any thrown exception is reported through
 * onError.
 */
package com.ixberix.qidian.module.subscription.mysubscription.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.AreaDisBean;
import com.ixberix.qidian.bean.AreaNewDisBean;
import com.ixberix.qidian.bean.AreaTagBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;

/**
 * 获取 我的订阅  分区下的区县列表
 */

public class GetAreaDis extends UseCase<GetAreaDis.RequestValues, GetAreaDis.ResponseValues> {
    
    private Indicator      mIndicator;
    
    public GetAreaDis(Indicator indicator) {
        mIndicator = indicator;
    }
    
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        requestValues.isLoadMore();
        String areaId = requestValues.getAreaId();
        try {
            // The API call runs synchronously inside executeUseCase. If the result's data were
            // null, getDistricts() would throw and the catch would report onError.
            ResultBean<AreaDisBean> resultBean = CNWestApi.getAreaDis(areaId);
            if (resultBean.isSuccess()) {
                AreaDisBean areaDisBean = resultBean.getData();
                List<AreaTagBean> list = new ArrayList<>();
                // A null or empty district list still counts as success and sends an empty list.
                // For example, two districts in the reply yield two AreaTagBeans in the same
                // order; none yields an empty list rather than an error.
                if (areaDisBean.getDistricts() != null && areaDisBean.getDistricts().size() > 0) {
                    Iterator<AreaNewDisBean> iter = areaDisBean.getDistricts().iterator();
                    while (iter.hasNext()) {
                        AreaNewDisBean newBean = iter.next();
                        AreaTagBean bean = new AreaTagBean();
                        bean.setId(newBean.getDistrictId());
                        bean.setName(newBean.getDistrictName());
                        list.add(bean);
                    }
                }
                ResponseValues values = new ResponseValues(list);
                getUseCaseCallback().onSuccess(values);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }
    
    /**
     * areaId names the area whose districts are fetched. The refresh, load-more and district
     * fields travel along with it.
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
    
    /**
     * Holds the raw list of AreaTagBean built from the districts, possibly empty.
     */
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
