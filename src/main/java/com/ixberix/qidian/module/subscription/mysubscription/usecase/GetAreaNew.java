/*
 * Loads the area list and the media accounts in one CNWestApi.getArea call and passes them to the
 * callback unchanged. As a side effect, the reply's districts are stored in the static
 * Constants.tagBeanList, shared state that other code can read once this use case succeeds.
 * RequestValues carries nothing. An unsuccessful result or any exception ends in onError.
 */
package com.ixberix.qidian.module.subscription.mysubscription.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.AreaMainBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.constant.Constants;

import java.util.List;

import net.obvitra.common.UseCase;

/**
 * 获取 我的订阅  分区列表 以及媒体号
 */

public class GetAreaNew extends UseCase<GetAreaNew.RequestValues, GetAreaNew.ResponseValues> {
    
    
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean<AreaMainBean> resultBean = CNWestApi.getArea();
            if (resultBean.isSuccess()) {
                List<SubClassBean> list = resultBean.getData().getArea_list();
                List<SubscriptionBean> sublist = resultBean.getData().getMedia_list();
                // This is written before onSuccess, so the districts are already in Constants when
                // the caller handles the result. A failed call leaves the previous value in place.
                Constants.tagBeanList = resultBean.getData().getDistricts();
                ResponseValues values = new ResponseValues(list, sublist);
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
    }
    
    /**
     * data holds the SubClassBean areas and the media list the SubscriptionBean accounts, both
     * exactly as the API returned them.
     */
    public static final class ResponseValues implements UseCase.ResponseValue {
        
        private List mData;
        
        private List mMediaList;
        
        public ResponseValues(List data, List mediaList) {
            mData = data;
            mMediaList = mediaList;
        }
        
        public List getData() {
            return mData;
        }
        
        public List getmMediaList() {
            return mMediaList;
        }
    }
}
