/*
 * Fetches list pages for the view through UseCaseHandler and reports each outcome back through the
 * view's methods. Each constructor binds this presenter into the view and sets just one of the two
 * use cases, leaving the other null. A presenter built with GetOnLineVideoList serves refreshData
 * and loadMore, and one built with GetNormalNews serves the normal pair. Refresh callbacks end the
 * refresh indicator, and load-more callbacks hide the loading footer, on both success and error.
 */
package com.ixberix.qidian.module.online.video.list;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.home.news.list.usecase.GetNews;
import com.ixberix.qidian.module.home.news.list.usecase.GetNormalNews;
import com.ixberix.qidian.module.online.video.list.usecase.GetOnLineVideoList;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

public class OnLineVideoListPresenter implements OnLineVideoListContract.Presenter {

    /**
     * Assigned only in the constructors; every callback checks it for null before use.
     */
    private OnLineVideoListContract.View mView;

    private GetOnLineVideoList mGetNews;
    private GetNormalNews getNormalNews;

    /**
     * Calling bindPresenter here means that creating the presenter is what connects it to the
     * view; getNormalNews stays null with this constructor.
     */
    public OnLineVideoListPresenter(OnLineVideoListContract.View view, GetOnLineVideoList getNews) {
        mView = view;
        view.bindPresenter(this);
        mGetNews = getNews;
    }

    /**
     * Only getNormalNews is set here, so refreshNormalData and loadNormalMore are the methods with
     * a use case to run.
     */
    public OnLineVideoListPresenter(OnLineVideoListContract.View view, GetNormalNews getNormalNews) {
        mView = view;
        view.bindPresenter(this);
        this.getNormalNews = getNormalNews;
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void refreshData(boolean refreshLocalCache) {
        GetOnLineVideoList.RequestValues values = new GetOnLineVideoList.RequestValues(true, 1, false);
        UseCaseHandler.getInstance().execute(mGetNews, values, new UseCase.UseCaseCallback<GetOnLineVideoList.ResponseValues>() {

            @Override
            public void onSuccess(GetOnLineVideoList.ResponseValues response) {
                List<NewsListBean> newsListBeans = response.getNewsListBeans();

                if (mView != null) {
                    mView.refreshComplete();
                    response.isHasPre();
                    // An empty list shows the empty state; a null list is not caught by this check
                    // and goes to showListData as a first page.
                    if(newsListBeans != null && newsListBeans.size() == 0) {
                        mView.showEmpty();
                    } else {
                        mView.showListData(newsListBeans, false);
                    }
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    // The refresh indicator is stopped on failure too, before the error is shown.
                    mView.refreshComplete();
                    mView.showNetError();

                }
            }
        });
    }

    @Override
    public void refreshNormalData(boolean refreshLocalCache) {
        GetNews.RequestValues values = new GetNews.RequestValues(true, false);
        UseCaseHandler.getInstance().execute(getNormalNews, values, new UseCase.UseCaseCallback<GetNews.ResponseValues>() {
            @Override
            public void onSuccess(GetNews.ResponseValues response) {

                // Unlike refreshData there is no empty-state branch: an empty or null list goes
                // straight to showListData as a first page, where the fragment skips its nav-bar
                // and autoplay steps.
                List data = response.getData();

                if(mView != null) {
                    mView.refreshComplete();
                    mView.showListData(data,false);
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

    @Override
    public void loadMore() {
        // Results are appended with isLoadMore true; on error only the footer is hidden, and the
        // rows already shown stay as they are.
        GetOnLineVideoList.RequestValues values = new GetOnLineVideoList.RequestValues(false, 1, true);
        UseCaseHandler.getInstance().execute(mGetNews, values, new UseCase.UseCaseCallback<GetOnLineVideoList.ResponseValues>() {

            @Override
            public void onSuccess(GetOnLineVideoList.ResponseValues response) {
                List<NewsListBean> newsListBeans = response.getNewsListBeans();
                if (mView != null) {
                    mView.showLoadingFooter(false);
                    mView.showListData(newsListBeans, true);
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.showLoadingFooter(false);
                }
            }
        });
    }

    @Override
    public void loadNormalMore() {
        // Same flow as loadMore but through getNormalNews; the fragment's onLoadMore uses this
        // method.
        GetNews.RequestValues values = new GetNews.RequestValues(false, true);
        UseCaseHandler.getInstance().execute(getNormalNews, values, new UseCase.UseCaseCallback<GetNews.ResponseValues>() {
            @Override
            public void onSuccess(GetNews.ResponseValues response) {

                List data = response.getData();
                if(mView != null) {
                    mView.showLoadingFooter(false);
                    mView.showListData(data,true);
                }

            }

            @Override
            public void onError() {
                if(mView != null) {
                    mView.showLoadingFooter(false);
                }
            }
        });
    }

}
