/*
 * Drives the recommended list by running GetRecommend through UseCaseHandler with the page index
 * kept by the Indicator. A fresh load or refresh resets the index first; load-more keeps it.
 * Results and errors are routed back to the view, closing the footer for load-more or the refresh
 * state otherwise.
 */
package com.ixberix.qidian.module.subscription.recommend;

import com.ixberix.qidian.module.subscription.recommend.usecase.GetRecommend;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.indicator.Indicator;

public class RecommendPresenter implements RecommendContract.Presenter {
    private GetRecommend mGetRecommendVideos;
    private Indicator mIndicator;
    private RecommendContract.View mView;

    public RecommendPresenter(RecommendContract.View view,
                              GetRecommend getRecommend,
                              Indicator indicator) {
        this.mGetRecommendVideos = getRecommend;
        this.mIndicator = indicator;
        this.mView = view;

        // The presenter registers itself with the view here, so the view can start loading only
        // after this constructor has run.
        mView.bindPresenter(this);
    }

    @Override
    public void refreshData() {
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
    public void getVideos(final boolean loadMore) {
        // Only a fresh load restarts paging; load-more requests the page at the current index.
        if (!loadMore) {
            mIndicator.resetIndex();
        }

        // The cache flag is always false, and the index comes straight from the indicator.
        GetRecommend.RequestValues request = new GetRecommend.RequestValues(false, mIndicator.getCurrentIndex());
        UseCaseHandler.getInstance().execute(mGetRecommendVideos, request,
                new UseCase.UseCaseCallback<GetRecommend.ResponseValue>() {

                    @Override
                    public void onSuccess(GetRecommend.ResponseValue response) {
                        if (mView != null) {
                            if (loadMore) {
                                mView.showLoadingFooter(false);
                            } else {
                                mView.refreshComplete();
                            }
                            mView.showListData(response.getVideos(), loadMore);
                            // The indicator is updated only after the view shows the data, so the
                            // next load-more uses the index advanced by this page.
                            mIndicator.onLoadSuccess(response.getVideos());
                        }
                    }

                    @Override
                    public void onError() {
                        if (mView != null) {
                            if (loadMore) {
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
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
