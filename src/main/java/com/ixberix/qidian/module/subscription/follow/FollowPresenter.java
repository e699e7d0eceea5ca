/*
 * Drives the follow list. Refresh and load-more both go through getVideos, which resets the
 * Indicator on refresh, passes its current index to GetFollow through UseCaseHandler, and on
 * success gives the items to the view and then to the indicator. follow runs the SubData use case
 * with an id and a type and tells the view when it succeeds. Both constructors bind this presenter
 * to the view, but only the four-argument one sets subData, the use case that follow passes to the
 * handler.
 */
package com.ixberix.qidian.module.subscription.follow;

import com.ixberix.qidian.module.subscription.follow.usecase.GetFollow;
import com.ixberix.qidian.module.subscription.usecase.SubData;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.util.LogUtil;

public class FollowPresenter implements FollowContract.Presenter {
    private GetFollow mGetRecommendVideos;
    private Indicator mIndicator;
    private FollowContract.View mView;
    private SubData subData;
    public FollowPresenter(FollowContract.View view, GetFollow getRecommendVideos, Indicator indicator) {
        mGetRecommendVideos = getRecommendVideos;
        mIndicator = indicator;
        mView = view;
        view.bindPresenter(this);
    }
    public FollowPresenter(FollowContract.View view, GetFollow getRecommendVideos, Indicator indicator,SubData subData) {
        mGetRecommendVideos = getRecommendVideos;
        mIndicator = indicator;
        this.subData = subData;
        mView = view;
        view.bindPresenter(this);
    }

    @Override
    public void refreshData() {
        // Refresh and load-more do nothing when no GetFollow use case was supplied.
        if (mGetRecommendVideos != null) {
            getVideos(false);
        }
    }

    @Override
    public void loadMoreData() {
        if (mGetRecommendVideos != null) {
            getVideos(true);
        }
    }

    @Override
    public void getVideos(final boolean isLoadMore) {
        if (!isLoadMore) {
            mIndicator.resetIndex();
        }
        // The cache flag is always false here; the page number is the indicator's current index.
        GetFollow.RequestValues requestValues = new GetFollow.RequestValues(false, mIndicator.getCurrentIndex());
        UseCaseHandler.getInstance().execute(mGetRecommendVideos, requestValues, new UseCase.UseCaseCallback<GetFollow.ResponseValue>() {
            @Override
            public void onSuccess(GetFollow.ResponseValue response) {
                LogUtil.d("GetFollow");
                // Each callback touches the view only while one is set; the indicator is updated
                // inside the same check.
                if(mView != null) {
                    // The footer spinner is closed after a load-more and the pull-to-refresh after
                    // a refresh, on success and on error alike.
                    if (isLoadMore) {
                        mView.showLoadingFooter(false);
                    } else {
                        mView.refreshComplete();
                    }
                    mView.showListData(response.getVideos(), isLoadMore);
                    mIndicator.onLoadSuccess(response.getVideos());
                }
            }

            @Override
            public void onError() {
                if(mView != null) {
                    if (isLoadMore) {
                        mView.showLoadingFooter(false);
                    } else {
                        mView.refreshComplete();
                    }
                    mView.showNetError();
                }
            }
        });
    }

    @Override
    public void follow(String id, String type) {
        SubData.RequestValues requestValues = new SubData.RequestValues(id,type);
        UseCaseHandler.getInstance().execute(subData, requestValues, new UseCase.UseCaseCallback<SubData.ResponseValue>() {
            @Override
            public void onSuccess(SubData.ResponseValue response) {
                LogUtil.d("GetFollow");
                if(mView != null) {
                    mView.showFollowSuccess();
                }
            }

            @Override
            public void onError() {
                if(mView != null) {
                    mView.refreshComplete();
                    mView.showNetError();
                }
            }
        });
    }

    /**
     * Nothing loads here; data arrives only once refreshData or loadMoreData is called.
     */
    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
    }
}
