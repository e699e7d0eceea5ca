/*
 * Fetches one page of followed-account data from CNWestApi.getFollowSubDetail, 10 items per page,
 * and builds a mixed list. On page 1 it adds a SubscriptionMyListBean that wraps
 * getAccountListOld; list type "513" also appends the data's list, "512" gives the wrapper alone,
 * and any other type gives an empty list. On later pages the data's list is added only when it is
 * non-null and non-empty. Any exception, including a null data object, goes to onError.
 */
package com.ixberix.qidian.module.subscription.follow.usecase;

import android.text.TextUtils;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.SubFollowBean;
import com.ixberix.qidian.bean.SubscriptionMyListBean;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;

public class GetFollow extends UseCase<GetFollow.RequestValues, GetFollow.ResponseValue> {
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean<SubFollowBean> subscribeSubscriptionBasicInfo = CNWestApi.getFollowSubDetail(requestValues.getIndex(),10);
            List list = new ArrayList();
            // Page 1 is detected from the requested index alone, so the wrapper item appears only
            // on the first page.
            if (requestValues.getIndex()==1){
                if (TextUtils.equals("513",subscribeSubscriptionBasicInfo.getData().getAccountListType())){
                    SubscriptionMyListBean subscriptionMyListBean = new SubscriptionMyListBean();
                    subscriptionMyListBean.setList(subscribeSubscriptionBasicInfo.getData().getAccountListOld());
                    list.add(subscriptionMyListBean);
                    list.addAll(subscribeSubscriptionBasicInfo.getData().getList());
                }else if (TextUtils.equals("512",subscribeSubscriptionBasicInfo.getData().getAccountListType())){
                    SubscriptionMyListBean subscriptionMyListBean = new SubscriptionMyListBean();
                    subscriptionMyListBean.setList(subscribeSubscriptionBasicInfo.getData().getAccountListOld());
                    list.add(subscriptionMyListBean);
                }
            }else {
                // A null or empty list on a later page still reports success, just with an empty
                // result.
                if (subscribeSubscriptionBasicInfo.getData().getList()!=null&&subscribeSubscriptionBasicInfo.getData().getList().size()>0){
                    list.addAll(subscribeSubscriptionBasicInfo.getData().getList());
                }
            }

            ResponseValue responseValue = new ResponseValue(list);
            getUseCaseCallback().onSuccess(responseValue);
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public final static class RequestValues implements UseCase.RequestValues {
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

    /**
     * getVideos returns the raw list, which may hold a SubscriptionMyListBean followed by the
     * followed items.
     */
    public final static class ResponseValue implements UseCase.ResponseValue {
        private final List mTasks;
        public ResponseValue(List tasks) {
            mTasks = tasks;
        }
        public List getVideos() {
            return mTasks;
        }
    }
}
