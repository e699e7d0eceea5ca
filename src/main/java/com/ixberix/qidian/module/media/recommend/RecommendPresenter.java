/*
 * Loads recommended video pages for the view through one of two use cases and sends like, collect
 * and uncollect requests. Each constructor stores one use case and binds itself to the view, so
 * refreshData and loadMoreData run only the loader that was supplied. The Indicator holds the
 * paging index: a refresh resets it, each request carries its current index, and each successful
 * page is handed back to it. Page results come through UseCaseHandler callbacks, while each action
 * runs a blocking API call on a new thread and reports to the view from that thread.
 */
package com.ixberix.qidian.module.media.recommend;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsCollectBean;
import com.ixberix.qidian.bean.NewsLikeBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.module.media.recommend.usecase.GetRecommendFirstVideos;
import com.ixberix.qidian.module.media.recommend.usecase.GetRecommendVideos;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.indicator.Indicator;

/**
 * 多媒体 presenter
 */

public class RecommendPresenter implements RecommendContract.Presenter {
    private RecommendContract.View mView;
    private GetRecommendVideos mGetRecommendVideos;
    private GetRecommendFirstVideos getRecommendFirstVideos;
    /**
     * Paging state shared by both loaders.
     */
    private Indicator mIndicator;

    public RecommendPresenter(RecommendContract.View mView, GetRecommendVideos mGetRecommendVideos, Indicator mIndicator) {
        this.mGetRecommendVideos = mGetRecommendVideos;
        this.mIndicator = mIndicator;
        this.mView = mView;
        // Binding here makes the view hold this presenter as soon as it is built.
        mView.bindPresenter(this);
    }
    public RecommendPresenter(RecommendContract.View mView, GetRecommendFirstVideos getRecommendFirstVideos, Indicator mIndicator) {
        this.mIndicator = mIndicator;
        this.getRecommendFirstVideos = getRecommendFirstVideos;
        this.mView = mView;
        mView.bindPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        // Only one use case is non-null per instance, so exactly one loader runs.
        if (mGetRecommendVideos != null)getVideos(false, true);
        if (getRecommendFirstVideos != null)getFirst(false);
    }

    @Override
    public void loadMoreData() {
        if (mGetRecommendVideos != null)getVideos(true, false);
        if (getRecommendFirstVideos != null)getFirst(true);
    }

    @Override
    public void getVideos(final boolean isLoadMore, boolean isCacheDirty) {
        // A refresh restarts from the first index; load-more keeps the current one.
        if (!isLoadMore)
            mIndicator.resetIndex();
        // The request carries the cache flag and the page index.
        final GetRecommendVideos.RequestValues values = new GetRecommendVideos.RequestValues(isCacheDirty, mIndicator.getCurrentIndex());
        UseCaseHandler.getInstance().execute(mGetRecommendVideos, values, new UseCase.UseCaseCallback<GetRecommendVideos.ResponseValue>() {
            @Override
            public void onSuccess(GetRecommendVideos.ResponseValue response) {
                if (mView != null) {
                    // Load-more hides the footer spinner, and a refresh ends the pull-to-refresh
                    // animation.
                    if (isLoadMore){
                            mView.showLoadingFooter(false);
                    }
                    else {
                        mView.refreshComplete();
                    }

                    mView.showListData(response.getVideos(), isLoadMore);
                    // The page also goes to the Indicator, whose current index the next load-more
                    // request uses.
                    mIndicator.onLoadSuccess(response.getVideos());
                }
            }
            @Override
            public void onError() {
                if (mView != null) {
                    if (isLoadMore){
                        mView.showLoadingFooter(false);
                    }
                    else {
                        mView.refreshComplete();
                    }
                    // Either way the spinner stops before the network error view is shown.
                    mView.showNetError();
                }
            }
        });
    }

    @Override
    public void getFirst(final boolean isLoadMore) {
        if (!isLoadMore){
            mIndicator.resetIndex();
        }
        // Unlike getVideos, the first request value here is always true.
        GetRecommendFirstVideos.RequestValues values = new GetRecommendFirstVideos.RequestValues(true, mIndicator.getCurrentIndex());
        UseCaseHandler.getInstance().execute(getRecommendFirstVideos, values, new UseCase.UseCaseCallback<GetRecommendFirstVideos.ResponseValue>() {
            @Override
            public void onSuccess(GetRecommendFirstVideos.ResponseValue response) {
                if (mView != null) {
                    if (isLoadMore){
                        mView.showLoadingFooter(false);
                    }
                    else {
                        mView.refreshComplete();
                    }

                    mView.showListData(response.getVideos(), isLoadMore);
                    mIndicator.onLoadSuccess(response.getVideos());
                }
            }
            @Override
            public void onError() {
                if (mView != null) {
                    if (isLoadMore){
                        mView.showLoadingFooter(false);
                    }
                    else {
                        mView.refreshComplete();
                    }
                    mView.showNetError();
                }
            }
        });
    }



    @Override
    public void onDestroy() {

    }

	@Override
    public void likeNews(final String mNewsId)
    {
        // One new thread per call; the view callback runs on this thread, not the main one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ResultBean bean = CNWestApi.likeNews(mNewsId);
                    if (bean.isSuccess()){
                        // Success data is cast to NewsLikeBean, and its like count string is
                        // passed to the view.
                        NewsLikeBean data = (NewsLikeBean) bean.getData();
                        mView.likeNewsSucces(data.getLikeNum());
                    }else{
                        mView.likeNewsError(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including a failed call or cast, yields a fixed failure
                    // message.
                    mView.likeNewsError("点赞失败,请稍后重试");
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
                    ResultBean<NewsCollectBean> bean = CNWestApi.collectNews(news_id);
                    if (bean.isSuccess()){
                        mView.collectNewsSuccess();
                    }else{
                        // Collect failures are also reported through likeNewsError.
                        mView.likeNewsError(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.likeNewsError("收藏失败,请稍后重试");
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
                    // Removes the news item from the user's collections; success clears the row's
                    // collect flag in the view.
                    ResultBean<NewsCollectBean> bean = CNWestApi.deleteUserCollections(news_id);
                    if (bean.isSuccess()) {
                        mView.deleteNewsSuccess();
                    }
                    else {
                        mView.likeNewsError(bean.getMsg());
            }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.likeNewsError("取消收藏失败,请稍后重试");
        }
            }
        }).start();

    }
}
