/*
 * Drives several hot-news list screens from one class. Each constructor binds this presenter to
 * one view and keeps the use case that feeds it, leaving the other view and use-case fields null.
 * Every request builds RequestValues and runs the use case through the shared UseCaseHandler. In
 * the callback it ends the refresh or footer on the matching view, then shows the data or the
 * network error. Refresh paths pass isLoadMore false to the view and load-more paths pass true.
 * follow serves the two hot-list views: it sends the current follow state and flips it locally
 * only on success.
 */
package com.ixberix.qidian.module.hotline.normal;

import com.ixberix.qidian.bean.HotFeedBackInfoBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.hotline.normal.usecase.FollowUser;
import com.ixberix.qidian.module.hotline.normal.usecase.GetHotFirst;
import com.ixberix.qidian.module.hotline.normal.usecase.GetHotList;
import com.ixberix.qidian.module.hotline.normal.usecase.GetHotNewsList;
import com.ixberix.qidian.module.hotline.normal.usecase.GetRankPageList;
import com.ixberix.qidian.module.hotline.normal.usecase.GetReplyList;
import com.ixberix.qidian.module.hotline.ranking.RankPagerListFragment;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.ToastUtil;

public class HotListPresenter implements HotListContract.Presenter {

    /**
     * Only the fields set by the chosen constructor are non-null. Every callback checks its own
     * view for null before touching it.
     */
    private GetHotList mGetNews;
    /**
     * The concrete hot-list screen used by refreshData, loadFirst, loadMore and follow.
     */
    private HotListFragment mView;
    private GetHotNewsList getHotNewsList;
    /**
     * Typed as the contract view, so any HotListContract.View, such as HotListNewFragment, can be
     * served by refreshNewData, loadNewMore and follow.
     */
    private HotListContract.View hotListNewFragment;
    private GetReplyList mGetReply;
    private ReplyListFragment replyView;
    private GetRankPageList mGetRankPage;
    private RankPagerListFragment rankPagerListFragment;
    private FollowUser followUser;
    /**
     * Set only by the three-argument HotListFragment constructor. loadFirst relies on it, and
     * setSubCateId skips it when it is null.
     */
    private GetHotFirst getHotFirst;

    public HotListPresenter(HotListFragment view, GetHotList getNewsList) {
        // The view receives this presenter through bindPresenter. No request is made until the
        // view calls one of the methods below.
        mView = view;
        view.bindPresenter(this);
        mGetNews = getNewsList;
    }

    public HotListPresenter(HotListContract.View view, GetHotNewsList getNewsList) {
        hotListNewFragment = view;
        view.bindPresenter(this);
        getHotNewsList = getNewsList;
    }

    public HotListPresenter(ReplyListFragment view, GetReplyList getReplyList) {
        replyView = view;
        view.bindPresenter(this);
        mGetReply = getReplyList;
    }

    public HotListPresenter(RankPagerListFragment view, GetRankPageList getRankPageList) {
        rankPagerListFragment = view;
        view.bindPresenter(this);
        mGetRankPage = getRankPageList;
    }

    public HotListPresenter(HotListFragment view, GetHotList getNews, GetHotFirst getHotFirst) {
        mView = view;
        view.bindPresenter(this);
        mGetNews = getNews;
        this.getHotFirst = getHotFirst;
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 刷新数据
     *
     * @param refreshLocalCache 是否刷新缓存
     */
    @Override
    public void refreshData(boolean refreshLocalCache) {
        // On success and on error alike, the view's refresh indicator is ended before rows or the
        // error are shown. isLoadMore false marks the result as a refresh.
        GetHotList.RequestValues requestValues = new GetHotList.RequestValues(true, 1, false);
        UseCaseHandler.getInstance().execute(mGetNews, requestValues, new UseCase.UseCaseCallback<GetHotList.ResponseValues>() {
            @Override
            public void onSuccess(GetHotList.ResponseValues response) {
                List<NewsListBean> newsListBeans = response.getNewsListBeans();
                if (null != mView) {
                    mView.refreshComplete();
                    mView.showListData(newsListBeans, false);
                }
            }

            @Override
            public void onError() {
                if (null != mView) {
                    mView.refreshComplete();
                    mView.showNetError();
                }

            }
        });
    }

    @Override
    public void loadFirst() {
        // Calls refreshIndicator on the list use case before fetching through getHotFirst. The
        // result goes to showFirst rather than showListData.
        mGetNews.refreshIndicator();
        GetHotFirst.RequestValues requestValues = new GetHotFirst.RequestValues(true, 1, false);
        UseCaseHandler.getInstance().execute(getHotFirst, requestValues, new UseCase.UseCaseCallback<GetHotFirst.ResponseValues>() {
            @Override
            public void onSuccess(GetHotFirst.ResponseValues response) {
                List<NewsListBean> newsListBeans = response.getNewsListBeans();
                if (null != mView) {
                    mView.refreshComplete();
                    mView.showFirst(newsListBeans);
                }
            }

            @Override
            public void onError() {
                if (null != mView) {
                    mView.refreshComplete();
                    mView.showNetError();
                }

            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // Failure only hides the loading footer and shows no error, so the existing rows stay.
        // Success hides the footer and appends through showListData with isLoadMore true.
        GetHotList.RequestValues requestValues = new GetHotList.RequestValues(false, 1, true);
        UseCaseHandler.getInstance().execute(mGetNews, requestValues, new UseCase.UseCaseCallback<GetHotList.ResponseValues>() {
            @Override
            public void onSuccess(GetHotList.ResponseValues response) {
                List<NewsListBean> newsListBeans = response.getNewsListBeans();
                if (null != mView) {
                    mView.showLoadingFooter(false);
                    mView.showListData(newsListBeans, true);
                }
            }

            @Override
            public void onError() {
                if (null != mView) {
                    mView.showLoadingFooter(false);
                }
            }
        });
    }


    /**
     * 刷新数据
     *
     * @param refreshLocalCache 是否刷新缓存
     */
    @Override
    public void refreshNewData(boolean refreshLocalCache) {
        // Same pattern for the contract view: refreshIndicator on getHotNewsList, then showFirst
        // on success. For HotListNewFragment, that clears the adapter, adds the rows and posts
        // FirstEvent.
        getHotNewsList.refreshIndicator();
        GetHotNewsList.RequestValues requestValues = new GetHotNewsList.RequestValues(true, false);
        UseCaseHandler.getInstance().execute(getHotNewsList, requestValues, new UseCase.UseCaseCallback<GetHotNewsList.ResponseValues>() {
            @Override
            public void onSuccess(GetHotNewsList.ResponseValues response) {
                List<NewsListBean> newsListBeans = response.getNewsListBeans();
                if (null != hotListNewFragment) {
                    hotListNewFragment.refreshComplete();
                    hotListNewFragment.showFirst(newsListBeans);
                }
            }

            @Override
            public void onError() {
                if (null != hotListNewFragment) {
                    hotListNewFragment.refreshComplete();
                    hotListNewFragment.showNetError();
                }

            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void loadNewMore() {
        // An empty page still reaches showListData with isLoadMore true. There, HotListNewFragment
        // closes the refresh control and shows the end-of-list toast.
        GetHotNewsList.RequestValues requestValues = new GetHotNewsList.RequestValues(false, true);
        UseCaseHandler.getInstance().execute(getHotNewsList, requestValues, new UseCase.UseCaseCallback<GetHotNewsList.ResponseValues>() {
            @Override
            public void onSuccess(GetHotNewsList.ResponseValues response) {
                List<NewsListBean> newsListBeans = response.getNewsListBeans();
                if (null != hotListNewFragment) {
                    hotListNewFragment.showLoadingFooter(false);
                    hotListNewFragment.showListData(newsListBeans, true);
                }
            }

            @Override
            public void onError() {
                if (null != hotListNewFragment) {
                    hotListNewFragment.showLoadingFooter(false);
                }
            }
        });
    }


    /**
     * 刷新数据
     */
    @Override
    public void refreshReplyData() {
        // Serves only the reply list view. If this instance was built for another view, replyView
        // is null and the callback does nothing.
        GetReplyList.RequestValues requestValues = new GetReplyList.RequestValues(true, 1, false);
        UseCaseHandler.getInstance().execute(mGetReply, requestValues, new UseCase.UseCaseCallback<GetReplyList.ResponseValues>() {
            @Override
            public void onSuccess(GetReplyList.ResponseValues response) {
                List<NewsListBean> newsListBeans = response.getNewsListBeans();
                if (null != replyView) {
                    replyView.refreshComplete();
                    replyView.showListData(newsListBeans, false);
                }
            }

            @Override
            public void onError() {
                if (null != replyView) {
                    replyView.refreshComplete();
                    replyView.showNetError();
                }

            }
        });
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshRankPagerData() {
        // Serves only the rank pager view. The refresh indicator is ended on both outcomes before
        // data or the error is shown.
        GetRankPageList.RequestValues requestValues = new GetRankPageList.RequestValues(true, 1, false);
        UseCaseHandler.getInstance().execute(mGetRankPage, requestValues, new UseCase.UseCaseCallback<GetRankPageList.ResponseValues>() {
            @Override
            public void onSuccess(GetRankPageList.ResponseValues response) {
                List<NewsListBean> newsListBeans = response.getNewsListBeans();
                if (null != rankPagerListFragment) {
                    rankPagerListFragment.refreshComplete();
                    rankPagerListFragment.showListData(newsListBeans, false);
                }
            }

            @Override
            public void onError() {
                if (null != rankPagerListFragment) {
                    rankPagerListFragment.refreshComplete();
                    rankPagerListFragment.showNetError();
                }

            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void loadRankPagerMore() {
        // Rank-pager load-more: the footer is hidden on both outcomes, and only success appends
        // rows.
        GetRankPageList.RequestValues requestValues = new GetRankPageList.RequestValues(false, 1, true);
        UseCaseHandler.getInstance().execute(mGetRankPage, requestValues, new UseCase.UseCaseCallback<GetRankPageList.ResponseValues>() {
            @Override
            public void onSuccess(GetRankPageList.ResponseValues response) {
                List<NewsListBean> newsListBeans = response.getNewsListBeans();
                if (null != rankPagerListFragment) {
                    rankPagerListFragment.showLoadingFooter(false);
                    rankPagerListFragment.showListData(newsListBeans, true);
                }
            }

            @Override
            public void onError() {
                if (null != rankPagerListFragment) {
                    rankPagerListFragment.showLoadingFooter(false);
                }
            }
        });
    }
    /**
     * 加载更多
     */
    @Override
    public void loadReplyMore() {
        // Reply-list load-more, following the same footer and append rules as loadRankPagerMore.
        GetReplyList.RequestValues requestValues = new GetReplyList.RequestValues(false, 1, true);
        UseCaseHandler.getInstance().execute(mGetReply, requestValues, new UseCase.UseCaseCallback<GetReplyList.ResponseValues>() {
            @Override
            public void onSuccess(GetReplyList.ResponseValues response) {
                List<NewsListBean> newsListBeans = response.getNewsListBeans();
                if (null != replyView) {
                    replyView.showLoadingFooter(false);
                    replyView.showListData(newsListBeans, true);
                }
            }

            @Override
            public void onError() {
                if (null != replyView) {
                    replyView.showLoadingFooter(false);
                }
            }
        });
    }

    /**
     * 关注请求
     */
    @Override
    public void follow(final NewsListBean newsListBean, final int position) {
        // Without a feedback block there is no owner id to follow, so a failure toast is shown and
        // no request is made.
        if (newsListBean.getFeedback() != null) {
            final HotFeedBackInfoBean hotFeedBackInfoBean = newsListBean.getFeedback();
            // A new FollowUser is built for each call from the owner id and the state before the
            // click, and it runs with null request values.
            UseCaseHandler.getInstance().execute(new FollowUser(hotFeedBackInfoBean.getOid(), hotFeedBackInfoBean.isAttentive()), null, new UseCase.UseCaseCallback<FollowUser.ResponseValues>() {
                @Override
                public void onSuccess(FollowUser.ResponseValues response) {
                    // The response bean's success flag decides the outcome. The flag is flipped on
                    // the same NewsListBean the view passed in, so showFollowSuccess reads the new
                    // state. Example: attentive is false before the click, the request carries
                    // false, the item becomes true, and HotListNewFragment shows the
                    // follow-succeeded toast.
                    if (response.getNewsListBeans().isSuccess()) {
                        newsListBean.getFeedback().setAttentive(!hotFeedBackInfoBean.isAttentive());
                        // Both possible views are notified, but only the one this instance was
                        // built with is non-null.
                        if (mView != null)
                            mView.showFollowSuccess(position);
                        if (hotListNewFragment != null)
                            hotListNewFragment.showFollowSuccess(position);
                    } else {
                        ToastUtil.showToast("关注失败");
                    }
                }

                @Override
                public void onError() {
                    // A use-case error gives the same follow-failed toast as a rejected request.
                    ToastUtil.showToast("关注失败");
                }
            });
        } else {
            ToastUtil.showToast("获取部门信息失败");
        }

    }

    @Override
    public void setSubCateId(String mId) {
        // Passes the sub-category id to whichever HotListFragment use cases exist. On an instance
        // built with only GetHotList, getHotFirst is null and is skipped.
        if (getHotFirst != null) {
            getHotFirst.setSubCateId(mId);
        }
        if (mGetNews != null) {
            mGetNews.setSubCateId(mId);
        }
    }

}
