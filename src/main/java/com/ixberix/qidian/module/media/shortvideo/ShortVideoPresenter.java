/*
 * Drives a short-video list screen that reuses the news-recommend list view and loads recommended
 * news for the user's stored location in pages. refreshData restarts at page 1 and loadMore asks
 * for the following pages. Both share the page counter and the isHaveLoadMore flag, which
 * refreshData resets. Results arrive through UseCaseHandler callbacks, and each callback checks
 * mView for null before touching it. newsFeedBack sends feedback on one item, and the class and
 * county ids are handed on to the GetNews use case held here.
 */
package com.ixberix.qidian.module.media.shortvideo;

import com.ixberix.qidian.bean.NewsRecommendBean;
import com.ixberix.qidian.module.home.news.list.recommend.NewsRecommendListContract;
import com.ixberix.qidian.module.home.news.list.recommend.NewsRecommendListFragment;
import com.ixberix.qidian.module.home.news.list.recommend.NewsRecommendNews;
import com.ixberix.qidian.module.home.news.list.usecase.GetNews;
import com.ixberix.qidian.module.home.news.list.usecase.NewsFeedbackComment;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.PreferencesUtil;

public class ShortVideoPresenter implements NewsRecommendListContract.Presenter {

    private NewsRecommendListFragment mView;
    private GetNews mGetNews;
    /**
     * Holds the last page requested, counting from 1. refreshData sets it back to 1 and loadMore
     * pre-increments it before each request.
     */
    private int page = 1;
    private String id = "";
    /**
     * Set to false once a load-more page comes back empty. After that, loadMore sends no request
     * and only shows the no-more footer until refreshData sets it to true again.
     */
    private boolean isHaveLoadMore = true;

    /**
     * The presenter registers itself on the view straight away so the view can call back into it,
     * so the view passed in must not be null.
     */
    public ShortVideoPresenter(NewsRecommendListFragment view, GetNews getNews) {
        mView = view;
        mView.bindPresenter(this);
        mGetNews = getNews;
    }

    @Override
    public void start() {


    }

    @Override
    public void refreshData() {
        // Paging is reset before the request is sent, so a later loadMore continues from page 2
        // even if this refresh fails.
        page = 1;
        isHaveLoadMore = true;
        // Reads the stored "location" preference and falls back to a fixed default city name when
        // none is saved.
        String location = PreferencesUtil.getStringPreferences(mView.getContext(), "location", "西安市");

        UseCaseHandler.getInstance().execute(new NewsRecommendNews(), new NewsRecommendNews.RequestValues(location, page), new UseCase.UseCaseCallback<NewsRecommendNews.ResponseValues>() {
            @Override
            public void onSuccess(NewsRecommendNews.ResponseValues list) {
                NewsRecommendBean bean = list.getBean();
                if (mView != null) {
                    // refreshComplete is called on both success and error, so the refresh
                    // indicator stops either way.
                    mView.refreshComplete();

                    mView.onShowData(bean);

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
    public void loadMore() {
        if (isHaveLoadMore) {
            String location = PreferencesUtil.getStringPreferences(mView.getContext(), "location", "西安市");

            // Worked example: after a refresh page is 1, so this request asks for page 2, and if
            // it fails page goes back to 1 so the next attempt asks for 2 again.
            final int requestPage = ++page;
            UseCaseHandler.getInstance().execute(new NewsRecommendNews(), new NewsRecommendNews.RequestValues(location, requestPage), new UseCase.UseCaseCallback<NewsRecommendNews.ResponseValues>() {
                @Override
                public void onSuccess(NewsRecommendNews.ResponseValues list) {
                    NewsRecommendBean bean = list.getBean();

                    if (mView != null) {
                        // A null bean or an empty history list is taken as the end of the feed.
                        if (bean != null && bean.getHistory().size() > 0) {
                            isHaveLoadMore = true;
                            mView.showLoadingFooter(false);
                            mView.showListData(bean.getHistory(), true);
                        } else {
                            isHaveLoadMore = false;
                            mView.showLoadingFooter(false);
                            mView.showNoMore();
                        }

                    }
                }

                @Override
                public void onError() {
                    // The page is rolled back only if no later loadMore has moved it on since, so
                    // a newer request's page is not undone.
                    if (page == requestPage) {
                        page--;
                    }
                    if (mView != null) {
                        mView.showLoadingFooter(false);
                    }

                }
            });
        } else {
            // No request is made here; the footer is hidden and the no-more state is shown
            // straight away.
            mView.showLoadingFooter(false);
            mView.showNoMore();
        }
    }

    @Override
    public void newsFeedBack(String newsId, String msgId, final int position) {
        // The list position is captured and passed back on success so the view can update that
        // row.
        UseCaseHandler.getInstance().execute(new NewsFeedbackComment(), new NewsFeedbackComment.RequestValues(newsId, msgId), new UseCase.UseCaseCallback<NewsFeedbackComment.ResponseValues>() {
            @Override
            public void onSuccess(NewsFeedbackComment.ResponseValues responseValues) {
                if (mView != null) {
                    mView.onNewsFeedBackSuccess(position);
                }

            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.onNewsFeedBackError();
                }

            }
        });
    }

    @Override
    public void setClassId(String newsClassId) {
        if (mGetNews != null) {
            // The id is stored only when a GetNews instance exists, so getId returns the empty
            // string until then.
            this.id = newsClassId;
            mGetNews.setNewsClassId(newsClassId);
        }
    }

    @Override
    public void setCountyId(String countyId) {
        if (mGetNews != null) {
            mGetNews.setCountyId(countyId);
        }
    }

    public String getId() {
        return id;
    }

    @Override
    public void onDestroy() {


    }

}
