/*
 * Drives a video list screen. Refresh and load-more requests take their page index from the shared
 * Indicator, run a use case on UseCaseHandler and report the results to the bound View. Like,
 * collect and delete actions call CNWestApi directly on new threads. Each constructor binds the
 * view to this presenter, and the Indicator's index is reset on every first-page load and given
 * each list that loads.
 */
package com.ixberix.qidian.module.media.recommend.details;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsCollectBean;
import com.ixberix.qidian.bean.NewsLikeBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.module.media.recommend.details.usecase.GetRecommendDetailsVideos;
import com.ixberix.qidian.module.media.shortvideo.usecase.GetShortVideos;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.indicator.Indicator;

public class RecommendDetailsPresenter implements RecommendDetailsContract.Presenter {
    /**
     * Each constructor sets only one of these two use cases, and the other stays null.
     */
    private GetRecommendDetailsVideos mGetRecommendVideos;
    private GetShortVideos getShortVideos;
    private Indicator mIndicator;
    private RecommendDetailsContract.View mView;

    /**
     * Used for the recommend-details list; the view is bound to this presenter before the
     * constructor returns.
     */
    public RecommendDetailsPresenter(RecommendDetailsContract.View mView, GetRecommendDetailsVideos mGetRecommendVideos,
                                     Indicator indicator) {
        this.mGetRecommendVideos = mGetRecommendVideos;
        this.mIndicator = indicator;
        this.mView = mView;
        this.mView.bindPresenter(this);
    }

    /**
     * Lets a presenter built with the short-video constructor also serve getVideos, since that
     * constructor leaves this field null.
     */
    public void setGetRecommendDetailsVideos(GetRecommendDetailsVideos getRecommendDetailsVideos) {
        this.mGetRecommendVideos = getRecommendDetailsVideos;
    }

    public RecommendDetailsPresenter(RecommendDetailsContract.View mView, GetShortVideos getShortVideos,
                                     Indicator indicator) {
        this.getShortVideos = getShortVideos;
        this.mIndicator = indicator;
        this.mView = mView;
        this.mView.bindPresenter(this);
    }


    @Override
    public void refreshData() {
        // A refresh starts again from the first page and marks the cache dirty.
        getVideos(false, true);
    }

    @Override
    public void loadMoreData() {
        // Load-more keeps the indicator's current index and does not ask for a cache refresh.
        getVideos(true, false);
    }

    @Override
    public void loadShortMoreData() {
        // Short-video paging shares the same Indicator as getVideos.
        getShortVideos(true, false);
    }

    @Override
    public void getVideos(final boolean isLoadMore, boolean isCacheDirty) {
        // Only a first-page load resets the index. The index read next is the value the use case
        // compares to 1 when deciding whether to prepend the detail video.
        if (!isLoadMore) {
            mIndicator.resetIndex();
        }
        GetRecommendDetailsVideos.RequestValues requestValues = new GetRecommendDetailsVideos
                .RequestValues(isCacheDirty, mIndicator.getCurrentIndex());
        UseCaseHandler.getInstance().execute(mGetRecommendVideos, requestValues, new UseCase
                .UseCaseCallback<GetRecommendDetailsVideos.ResponseValue>() {

            @Override
            public void onSuccess(GetRecommendDetailsVideos.ResponseValue response) {
                // When no view is set, the callback skips all UI and indicator updates.
                if (mView != null) {
                    // isLoadMore picks which progress state to close: the footer when paging,
                    // refreshComplete otherwise.
                    if (isLoadMore) {
                        mView.showLoadingFooter(false);
                    } else {
                        mView.refreshComplete();
                    }
                    mView.showListData(response.getVideos(), isLoadMore);
                    // The indicator gets the list only on success and only after the view has
                    // shown it; the error path leaves the indicator untouched.
                    mIndicator.onLoadSuccess(response.getVideos());
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    if (isLoadMore) {
                        mView.showLoadingFooter(false);
                    } else {
                        mView.refreshComplete();
                    }
                    // Errors close the same progress state as success before the network error is
                    // shown.
                    mView.showNetError();
                }
            }
        });
    }

    /**
     * Works like getVideos but runs the GetShortVideos use case, which only the second constructor
     * sets.
     */
    @Override
    public void getShortVideos(final boolean isLoadMore, boolean isCacheDirty) {
        if (!isLoadMore) {
            mIndicator.resetIndex();
        }
        GetShortVideos.RequestValues requestValues = new GetShortVideos
                .RequestValues(isCacheDirty, mIndicator.getCurrentIndex());
        UseCaseHandler.getInstance().execute(getShortVideos, requestValues, new UseCase
                .UseCaseCallback<GetShortVideos.ResponseValue>() {

            @Override
            public void onSuccess(GetShortVideos.ResponseValue response) {
                if (mView != null) {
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
                if (mView != null) {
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
    public void start() {

    }


    @Override
    public void likeNews(final String mNewsId, final int position) {
        // The API call runs on a new thread, so the view callbacks below are invoked on that
        // thread rather than on the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ResultBean result = CNWestApi.likeNews(mNewsId);
                    if (result.isSuccess()) {
                        // The raw data is cast to NewsLikeBean. A failed cast or null data throws
                        // and is caught below, where it is reported as a like failure with the
                        // same position.
                        NewsLikeBean data = (NewsLikeBean) result.getData();
                        mView.likeNewsSucces(data.getLikeNum(), position);
                    } else {
                        mView.likeNewsError(result.getMsg(), position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.likeNewsError("点赞失败,请稍后重试", position);
                }
            }
        }).start();
    }

    @Override
    public void collect(final String news_id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ResultBean<NewsCollectBean> result = CNWestApi.collectNews(news_id);
                    if (result.isSuccess()) {
                        mView.collectNewsSuccess(result.getData().getCollectNum());
                    } else {
                        // Collect failures go through likeNewsError with position 0, because no
                        // list position is passed in.
                        mView.likeNewsError(result.getMsg(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.likeNewsError("收藏失败,请稍后重试", 0);
                }
            }
        }).start();
    }

    @Override
    public void delete(final String news_id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ResultBean<NewsCollectBean> result = CNWestApi.deleteUserCollections(news_id);
                    if (result.isSuccess()) {
                        mView.deleteNewsSuccess(result.getData().getCollectNum());
                    } else {
                        // Delete failures take the same likeNewsError path as collect, also with
                        // position 0.
                        mView.likeNewsError(result.getMsg(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.likeNewsError("取消收藏失败,请稍后重试", 0);
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {

    }
}
