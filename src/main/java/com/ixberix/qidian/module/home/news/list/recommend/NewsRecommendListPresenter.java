/*
 * Drives the recommend news list. refreshData and loadMore read the stored location, run
 * NewsRecommendNews through UseCaseHandler and push the results to the fragment. The two share
 * page and isHaveLoadMore: a refresh resets them to 1 and true, each loadMore advances page, and
 * an empty page clears isHaveLoadMore so later calls only show the no-more footer. newsFeedBack
 * sends feedback through NewsFeedbackComment and reports back by list position.
 */
package com.ixberix.qidian.module.home.news.list.recommend;

import com.ixberix.qidian.bean.NewsRecommendBean;
import com.ixberix.qidian.module.home.news.list.usecase.GetNews;
import com.ixberix.qidian.module.home.news.list.usecase.NewsFeedbackComment;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.PreferencesUtil;

/**
 * 推荐频道presenter
 */

public class NewsRecommendListPresenter implements NewsRecommendListContract.Presenter {
    private GetNews mGetNews;
    private NewsRecommendListFragment mView;

    /**
     * 1-based page index; refreshData always asks for page 1, so the first loadMore after a
     * refresh asks for page 2.
     */
    private int page = 1;
    private String id = "";
    /**
     * While false, loadMore sends no request at all; only refreshData sets it back to true.
     */
    private boolean isHaveLoadMore = true;

    public NewsRecommendListPresenter(NewsRecommendListFragment view
            , GetNews getNews) {
        mView = view;
        // The presenter registers itself with the view here, so the fragment must exist before the
        // presenter is built.
        view.bindPresenter(this);
        mGetNews = getNews;
    }

    @Override
    public void refreshData() {
        page = 1;
        isHaveLoadMore = true;
        // The city comes from the "location" preference, with a fixed default city when none is
        // stored; it is read on every call, so a changed location applies to the next request.
        String city = PreferencesUtil.getStringPreferences(mView.getContext(), "location", "西安市");
        UseCase useCase = new NewsRecommendNews();
        UseCaseHandler.getInstance().execute(useCase, new NewsRecommendNews.RequestValues(city, page), new UseCase.UseCaseCallback<NewsRecommendNews.ResponseValues>() {
            @Override
            public void onSuccess(NewsRecommendNews.ResponseValues response) {
                NewsRecommendBean bean = response.getBean();
                if (null != mView) {
                    mView.refreshComplete();
                    // The whole bean goes to onShowData, while loadMore below passes only its
                    // history list to showListData.
                    mView.onShowData(bean);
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
    public void loadMore() {
        if (isHaveLoadMore) {
            String city = PreferencesUtil.getStringPreferences(mView.getContext(), "location", "西安市");
            UseCase useCase = new NewsRecommendNews();
            // The page is advanced before the request and stepped back if the request fails, so
            // the next loadMore asks for the same page again.
            final int requestPage = ++page;
            UseCaseHandler.getInstance().execute(useCase, new NewsRecommendNews.RequestValues(city, requestPage), new UseCase.UseCaseCallback<NewsRecommendNews.ResponseValues>() {
                @Override
                public void onSuccess(NewsRecommendNews.ResponseValues response) {
                    NewsRecommendBean bean = response.getBean();
                    if (null != mView) {
                        // A null bean or an empty history list is taken as the end of the feed:
                        // e.g. page 5 returning zero items sets isHaveLoadMore false, and every
                        // later loadMore takes the else branch below until refreshData.
                        if (null != bean && bean.getHistory().size() > 0) {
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
                    // On error the footer is hidden and the page is stepped back. isHaveLoadMore
                    // keeps its value, so a later loadMore sends another request.
                    if (page == requestPage) {
                        // The check keeps a newer page value intact: with requestPage 3, if a
                        // refresh has meanwhile set page to 1, page is not 3 and nothing is
                        // stepped back.
                        page--;
                    }
                    if (null != mView) {
                        mView.showLoadingFooter(false);
                    }
                }
            });
        } else {
            // No request is made here; the footer is hidden and the no-more state is shown again.
            mView.showLoadingFooter(false);
            mView.showNoMore();
        }
    }

    @Override
    public void newsFeedBack(String newsCode, String newsFeedback, final int position) {

        // The feedback response carries no data; only success or failure is passed on, together
        // with the caller's position.
        UseCase useCase = new NewsFeedbackComment();
        UseCaseHandler.getInstance().execute(useCase, new NewsFeedbackComment.RequestValues(newsCode, newsFeedback), new UseCase.UseCaseCallback<NewsFeedbackComment.ResponseValues>() {
            @Override
            public void onSuccess(NewsFeedbackComment.ResponseValues response) {
                if (null != mView) {
                    mView.onNewsFeedBackSuccess(position);
                }
            }

            @Override
            public void onError() {
                if (null != mView) {
                    mView.onNewsFeedBackError();
                }
            }
        });

    }

    @Override
    public void setClassId(String newsClassId) {
        if (null != mGetNews) {
            // id is stored only when mGetNews is non-null, so getId returns the last class id
            // accepted here, or the empty string if none was.
            this.id = newsClassId;
            mGetNews.setNewsClassId(newsClassId);
        }
    }

    @Override
    public void setCountyId(String countyId) {
        if (null != mGetNews) {
            // The county id is only forwarded to mGetNews; the recommend requests in this class
            // send just the city and page.
            mGetNews.setCountyId(countyId);
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {

    }

    public String getId() {
        return id;
    }
}
