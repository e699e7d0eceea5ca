/*
 * Runs the SearchNews use case through the shared UseCaseHandler and turns its results into view
 * calls. refreshData requests with isLoadMore false and ends the refresh indicator before showing
 * a list, an empty state or a network error. loadMore requests with true and hides the loading
 * footer instead, treating an empty batch as the end of results. The constructor binds this
 * presenter to the view it is given.
 */
package com.ixberix.qidian.module.home.news.search;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.home.news.search.usecase.SearchNews;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

public class NewsSearchPresenter implements NewsSearchContract.Presenter {

    private NewsSearchContract.View mView;
    private SearchNews mSearchNews;

    public NewsSearchPresenter(NewsSearchContract.View view,SearchNews searchNews) {
        mView = view;
        mView.bindPresenter(this);
        mSearchNews = searchNews;
    }
    @Override
    public void start() {

    }

    @Override
    public void refreshData(int type, final String keyword) {
        UseCaseHandler.getInstance().execute(mSearchNews, new SearchNews.RequestValues(type, false, keyword), new UseCase.UseCaseCallback<SearchNews.ResponseValue>() {
            @Override
            public void onSuccess(SearchNews.ResponseValue response) {
                final List<NewsListBean> list = response.getList();
                if (mView != null) {
                    mView.refreshComplete();
                    // A null list and an empty list both count as no results, so the empty state
                    // is shown instead of a blank list.
                    if (list == null || list.isEmpty()) {
                        mView.showEmpty();
                    } else {
                        mView.showListData(list, false);
                    }
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.refreshComplete();
                    mView.showNetError();
                }
            }
        });
    }

    @Override
    public void loadMore(int type, final String keyword) {
        // While ProjectApplication.cdnSwitch is set, paging is off: no request is made and the
        // view is told straight away that there is no more data.
        if (ProjectApplication.cdnSwitch) {
            mView.showNoMore();
        } else {
            UseCaseHandler.getInstance().execute(mSearchNews, new SearchNews.RequestValues(type, true, keyword), new UseCase.UseCaseCallback<SearchNews.ResponseValue>() {
                @Override
                public void onSuccess(SearchNews.ResponseValue response) {
                    List<NewsListBean> list = response.getList();
                    if (mView != null) {
                        mView.showLoadingFooter(false);
                        // On a later page, no items means the results have run out rather than the
                        // search found nothing, so showNoMore is used instead of showEmpty.
                        if (list == null || list.isEmpty()) {
                            mView.showNoMore();
                        } else {
                            mView.showListData(list, true);
                        }
                    }
                }

                @Override
                public void onError() {
                    if (mView != null) {
                        // The footer is hidden before the error is shown, just as on the success
                        // path.
                        mView.showLoadingFooter(false);
                        mView.showNetError();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
    }
}
