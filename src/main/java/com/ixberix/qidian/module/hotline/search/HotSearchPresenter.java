/*
 * Turns each view action into a request on one of the use cases and runs it through
 * UseCaseHandler, then maps the callback onto view calls. First-page calls send false as the
 * paging flag and show rows with append false. Load-more calls send true and append. A null or
 * empty result becomes showEmpty on a first page, and showNoMore or a toast on later pages.
 * Failures mostly become showNetError. follow and subscribe create a new use-case instance per
 * call; the search use cases are injected once and reused.
 */
package com.ixberix.qidian.module.hotline.search;

import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SearchHotResultBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.module.home.news.search.usecase.SearchNews;
import com.ixberix.qidian.module.hotline.normal.usecase.FollowUser;
import com.ixberix.qidian.module.hotline.search.usecase.GetSearchHot;
import com.ixberix.qidian.module.hotline.search.usecase.SearchDepartment;
import com.ixberix.qidian.module.hotline.search.usecase.SearchHot;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.SearchSub;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.ToastUtil;

public class HotSearchPresenter implements HotSearchContract.Presenter {

    private HotSearchContract.View mView;
    /**
     * Despite its name, this holds the SearchHot use case; the SearchNews use case is held in
     * mSearch.
     */
    private SearchHot mSearchNews;
    private GetSearchHot mGetHotList;
    private SearchSub mSearchSub;
    private SearchDepartment mSearchDepartment;
    private SearchNews mSearch;

    /**
     * Binds itself to the view before storing the use cases. mView is assigned only here.
     */
    public HotSearchPresenter(HotSearchContract.View view, SearchSub searchSub, SearchHot
            hotSearch, SearchDepartment searchDepartment, GetSearchHot getHotList,
                              SearchNews search) {
        mView = view;
        view.bindPresenter(this);
        mSearchNews = hotSearch;
        mGetHotList = getHotList;
        this.mSearch = search;
        mSearchSub = searchSub;
        mSearchDepartment = searchDepartment;
    }


    /**
     * No loading happens on start; the view triggers each search explicitly.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void refreshData(int type, String url) {
        // The only difference from loadMore's request is this boolean, false here and true there.
        SearchHot.RequestValues values = new SearchHot.RequestValues(type, false, url);
        UseCaseHandler.getInstance().execute(mSearchNews, values, new UseCase
                .UseCaseCallback<SearchHot.ResponseValue>() {
            @Override
            public void onSuccess(SearchHot.ResponseValue response) {
                List<NewsListBean> list = response.getList();
                // refreshComplete runs before the empty/data check, so the refresh indicator stops
                // whichever way the result goes.
                if (mView != null) {
                    mView.refreshComplete();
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
    public void loadMore(int type, String url) {
        SearchHot.RequestValues values = new SearchHot.RequestValues(type, true, url);
        UseCaseHandler.getInstance().execute(mSearchNews, values, new UseCase.UseCaseCallback<SearchHot
                .ResponseValue>() {
            @Override
            public void onSuccess(SearchHot.ResponseValue response) {
                List<NewsListBean> list = response.getList();
                if (mView != null) {
                    // Load-more ends by hiding the footer instead of calling refreshComplete. An
                    // empty page gives showNoMore, not showEmpty, so rows already on screen stay.
                    mView.showLoadingFooter(false);// 隐藏加载更多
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
                    mView.showLoadingFooter(false);// 隐藏加载更多
                    mView.showNetError();
                }
            }
        });
    }

    @Override
    public void getTopicList() {
        GetSearchHot.RequestValues values = new GetSearchHot.RequestValues();
        UseCaseHandler.getInstance().execute(mGetHotList, values, new UseCase.UseCaseCallback<GetSearchHot
                .ResponseValue>() {
            @Override
            public void onSuccess(GetSearchHot.ResponseValue response) {
                // Success is judged by the bean's own isSuccess flag. A false flag shows the empty
                // state rather than a network error, and this path does not call refreshComplete.
                SearchHotResultBean list = response.getList();
                if (mView != null) {
                    if (list.isSuccess()) {
                        mView.showTopic(list);
                    } else {
                        mView.showEmpty();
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
    public void searchDepartment(String key) {
        // Always requests page 1 with the paging flag false, so department search only ever shows
        // a first page, and never appends.
        SearchDepartment.RequestValues values = new SearchDepartment.RequestValues(1, false, key);
        UseCaseHandler.getInstance().execute(mSearchDepartment, values, new UseCase.UseCaseCallback<SearchDepartment
                .ResponseValue>() {
            @Override
            public void onSuccess(SearchDepartment.ResponseValue response) {
                List list = response.getList();
                if (mView != null) {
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
    public void searchSub(String key, boolean isLoadmore) {
        SearchSub.RequestValues values = new SearchSub.RequestValues(isLoadmore, key);
        UseCaseHandler.getInstance().execute(mSearchSub, values, new UseCase.UseCaseCallback<SearchSub
                .ResponseValues>() {
            @Override
            public void onSuccess(SearchSub.ResponseValues response) {
                List list = response.getData();
                if (mView != null) {
                    if (list == null || list.isEmpty()) {
                        // One method serves both paging modes. An empty later page shows a
                        // bottom-reached toast and hides the footer, while an empty first search
                        // shows the empty state.
                        if (isLoadmore) {
                            ToastUtil.showToast("已经到底了");
                            mView.showLoadingFooter(false);
                        } else {
                            mView.showEmpty();
                        }
                    } else {
                        // isLoadmore doubles as the append flag, so a first search replaces the
                        // rows and later pages add to them.
                        mView.showListData(list, isLoadmore);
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
    public void follow(HotClassBean newsListBean, int position) {
        // The bean's current state goes into the use case: subscribe == 1 passes true. The request
        // values are null because everything needed is given to the constructor.
        FollowUser user = new FollowUser(newsListBean.getOid(), newsListBean.getSubscribe() == 1);
        UseCaseHandler.getInstance().execute(user, null, new UseCase.UseCaseCallback<FollowUser
                .ResponseValues>() {
            @Override
            public void onSuccess(FollowUser.ResponseValues response) {
                if (response.getNewsListBeans().isSuccess()) {
                    // On success the bean is flipped in place. For example, subscribe 1 sends true
                    // and is set to 0 afterwards, and 0 sends false and becomes 1. Any value other
                    // than 0 ends as 0.
                    if (newsListBean.getSubscribe() == 0) {
                        newsListBean.setSubscribe(1);
                    } else {
                        newsListBean.setSubscribe(0);
                    }
                    // The row at position is redrawn from the bean that was just flipped.
                    mView.showFollowSuccess(position);
                } else {
                    // A reply whose isSuccess is false leaves the bean unchanged and only shows a
                    // failure toast, the same as a transport error.
                    ToastUtil.showToast("关注失败");
                }

            }

            @Override
            public void onError() {
                ToastUtil.showToast("关注失败");
            }
        });
    }

    @Override
    public void subscribe(SubscriptionBean bean, final int position) {
        SubscribeSubscription subscribe = new SubscribeSubscription();
        UseCaseHandler.getInstance().execute(subscribe, new SubscribeSubscription.RequestValues
                        (bean),
                new SubscribeSubscription.SubCallBack() {
                    @Override
                    public void onSuccess(SubscribeSubscription
                                                  .ResponseValues responseValues) {
                        // SubCallBack's own success handling runs first; the view then redraws
                        // just that row.
                        super.onSuccess(responseValues);
                        if (mView != null) {
                            mView.showFollowSuccess(position);
                        }
                    }

                    // Overridden with an empty body, so a failed subscribe leaves the view as it
                    // was.
                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public void searchNews(int type, String key) {
        // Same flow as refreshData, but runs the SearchNews use case with a search keyword.
        SearchNews.RequestValues values = new SearchNews.RequestValues(type, false, key);
        UseCaseHandler.getInstance().execute(mSearch, values, new UseCase.UseCaseCallback<SearchNews
                .ResponseValue>() {
            @Override
            public void onSuccess(SearchNews.ResponseValue response) {
                List<NewsListBean> list = response.getList();
                if (mView != null) {
                    mView.refreshComplete();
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
    public void loadNewsMore(int type, String key) {
        // Same flow as loadMore against SearchNews: the footer is hidden first, and an empty page
        // gives showNoMore while a non-empty one is appended.
        SearchNews.RequestValues values = new SearchNews.RequestValues(type, true, key);
        UseCaseHandler.getInstance().execute(mSearch, values, new UseCase.UseCaseCallback<SearchNews
                .ResponseValue>() {
            @Override
            public void onSuccess(SearchNews.ResponseValue response) {
                List<NewsListBean> list = response.getList();
                if (mView != null) {
                    mView.showLoadingFooter(false);// 隐藏加载更多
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
                    mView.showLoadingFooter(false);// 隐藏加载更多
                    mView.showNetError();
                }
            }
        });
    }

}
