/*
 * Fetches list data through one of three use cases and passes the results to the bound view. Each
 * constructor stores one use case, binds itself to the view and leaves the other two fields null.
 * refreshData and loadMoreData run whichever of the subscription or circle-topic fetches is set.
 * getNotifyData and getMoreNotifyData run the notification fetch. Every request goes through the
 * shared UseCaseHandler, and each callback drops its result when mView is null.
 */
package com.ixberix.qidian.module.subscription.mysubscription;

import com.ixberix.qidian.module.mine.usecase.GetUserNotifyData;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetCircleTopic;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetMySubscription;

import java.util.ArrayList;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.ToastUtil;

public class MySubscriptionPresenter implements MySubscriptionContract.Presenter {
    /**
     * Public and mutable, and read only when a callback fires. Once it is null, any pending result
     * is dropped.
     */
    public MySubscriptionContract.View mView;
    public GetMySubscription mGet;
    public GetCircleTopic getCircleTopic;
    public GetUserNotifyData getUserNotifyData;

    /**
     * bindPresenter is called last, so the view receives a presenter whose use case is already
     * set.
     */
    public MySubscriptionPresenter(GetMySubscription get, MySubscriptionContract.View view) {
        mGet = get;
        mView = view;
        mView.bindPresenter(this);
    }

    public MySubscriptionPresenter(GetCircleTopic get, MySubscriptionContract.View view) {
        getCircleTopic = get;
        mView = view;
        mView.bindPresenter(this);
    }

    public MySubscriptionPresenter(GetUserNotifyData get, MySubscriptionContract.View view) {
        getUserNotifyData = get;
        mView = view;
        mView.bindPresenter(this);
    }

    /**
     * Nothing is loaded on start. MySubscriptionFragment starts loading by calling refreshData on
     * resume.
     */
    @Override
    public void start() {

    }

    @Override
    public void loadMoreData() {
        // This check and the next one are independent rather than if/else. Because each
        // constructor sets only one use case, at most one of them runs.
        if (mGet != null) {
            // The flags (false, true) mark a next-page request; refreshData passes (true, false).
            UseCaseHandler.getInstance().execute(mGet, new GetMySubscription.RequestValues(false, true),
                    new UseCase.UseCaseCallback<GetMySubscription.ResponseValues>() {
                        @Override
                        public void onSuccess(GetMySubscription.ResponseValues response) {
                            if(mView == null)
                                return;
                            // An empty or null page still goes to showListData with loadMore true,
                            // as an empty list, so the view can close its footer. The toast is extra.
                            if (response.getData() == null || response.getData().size() == 0) {
                                ToastUtil.showToast("没有更多订阅公众号了");
                            }
                            mView.showListData(response.getData() == null ? new ArrayList() : response.getData(), true);
                        }

                        @Override
                        public void onError() {
                            // A failed next page only shows a toast; the view is not called.
                            if(mView != null)
                                ToastUtil.showToast("网络异常");
                        }
                    });
        } if (getCircleTopic != null) {
            UseCaseHandler.getInstance().execute(getCircleTopic, new GetCircleTopic.RequestValues(true),
                    new UseCase.UseCaseCallback<GetCircleTopic.ResponseValues>() {
                        @Override
                        public void onSuccess(GetCircleTopic.ResponseValues response) {
                            if(mView == null)
                                return;
                            if (response.getData() == null || response.getData().size() == 0) {
                                ToastUtil.showToast("没有更多了");
                            }
                            mView.showListData(response.getData() == null ? new ArrayList() : response.getData(), true);
                        }

                        @Override
                        public void onError() {
                            if(mView != null)
                                ToastUtil.showToast("网络异常");
                        }
                    });
        }
    }

    @Override
    public void refreshData() {
        // A refresh with a result always reaches the view. A null list becomes an empty ArrayList
        // shown with loadMore false, so MySubscriptionFragment still adds its header row and ends
        // the refresh.
        if (mGet != null) {
            UseCaseHandler.getInstance().execute(mGet, new GetMySubscription.RequestValues(true, false),
                    new UseCase.UseCaseCallback<GetMySubscription.ResponseValues>() {
                        @Override
                        public void onSuccess(GetMySubscription.ResponseValues response) {
                            if(mView == null)
                                return;
                            mView.showListData(response.getData() == null ? new ArrayList() : response.getData(), false);
                        }

                        @Override
                        public void onError() {
                            // This is the only path here that reports an error to the view,
                            // through showNetError; every other error callback only shows a toast.
                            if(mView != null)
                                mView.showNetError();
                        }
                    });
        }
        if (getCircleTopic != null) {
            // The circle-topic refresh passes false, while the load-more path passes true.
            UseCaseHandler.getInstance().execute(getCircleTopic, new GetCircleTopic.RequestValues(false),
                    new UseCase.UseCaseCallback<GetCircleTopic.ResponseValues>() {
                        @Override
                        public void onSuccess(GetCircleTopic.ResponseValues response) {
                            if(mView == null)
                                return;
                            // Unlike the subscription refresh, an empty first page here also shows
                            // a toast, and the empty list is still shown.
                            if (response.getData() == null || response.getData().size() == 0) {
                                ToastUtil.showToast("没有更多了");
                            }

                            mView.showListData(response.getData() == null ? new ArrayList() : response.getData(), false);
                        }

                        @Override
                        public void onError() {
                            if(mView != null)
                                ToastUtil.showToast("网络异常");
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getNotifyData(int circleType) {
        if (getUserNotifyData != null) {
            // Requests the given circle type with an empty second argument; getMoreNotifyData uses
            // the three-argument form with true added.
            UseCaseHandler.getInstance().execute(getUserNotifyData, new GetUserNotifyData.RequestValues(circleType,""),
                    new UseCase.UseCaseCallback<GetUserNotifyData.ResponseValues>() {
                        @Override
                        public void onSuccess(GetUserNotifyData.ResponseValues response) {
                            if(mView == null)
                                return;
                            // response.getBean() is assumed to be non-null. An empty or null list
                            // only shows a toast and the view is not called, so its current rows
                            // stay as they were.
                            if (response.getBean().getList() == null || response.getBean().getList().size() == 0) {
                                ToastUtil.showToast("没有更多了");
                            }else {
                                mView.showListData(response.getBean().getList(), false);
                            }
                        }

                        @Override
                        public void onError() {
                            if(mView != null)
                                ToastUtil.showToast("网络异常");
                        }
                    });
        }
    }

    @Override
    public void getMoreNotifyData(int circleType) {
        if (getUserNotifyData != null) {
            UseCaseHandler.getInstance().execute(getUserNotifyData, new GetUserNotifyData.RequestValues(circleType,"",true),
                    new UseCase.UseCaseCallback<GetUserNotifyData.ResponseValues>() {
                        @Override
                        public void onSuccess(GetUserNotifyData.ResponseValues response) {
                            if(mView == null)
                                return;
                            // Follows the same rule as getNotifyData, but a non-empty page is
                            // passed with loadMore true.
                            if (response.getBean().getList() == null || response.getBean().getList().size() == 0) {
                                ToastUtil.showToast("没有更多了");
                            }else {
                                mView.showListData(response.getBean().getList(), true);
                            }
                        }

                        @Override
                        public void onError() {
                            if(mView != null)
                                ToastUtil.showToast("网络异常");
                        }
                    });
        }
    }


}
