/*
 * Drives a recommended-news list screen. It reads the stored location city and runs the
 * NewsRecommendNews use case through UseCaseHandler for three things: a first-page refresh, a
 * class-change request and paging. Results go to the bound fragment. Paging state lives in page
 * and isHaveLoadMore: refreshData resets both, and loadMore advances page and clears
 * isHaveLoadMore once a page comes back empty. The id field, set through setId, is the class sent
 * by refreshClass and loadMore. Feedback on a single item goes through NewsFeedbackComment and
 * reports back with the item's position.
 */
package com.ixberix.qidian.module.subscription.newrecommend;

import com.ixberix.qidian.bean.NewsRecommendBean;
import com.ixberix.qidian.module.home.news.list.usecase.NewsFeedbackComment;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.PreferencesUtil;

public class NewsRecommendListPresenter implements NewsRecommendListContract.Presenter {
    private NewsRecommendListFragment mView;
    /**
     * Last page requested; starts at 1 and is the number loadMore increments before each request.
     */
    private int page = 1;
    private int id = 0;
    /**
     * Becomes false after a load-more returns no history items. While false, loadMore only shows
     * the no-more footer and makes no request. refreshData sets it back to true.
     */
    private boolean isHaveLoadMore = true;

    /**
     * Registers itself on the view at construction, so the view has its presenter as soon as this
     * object exists.
     */
    public NewsRecommendListPresenter(NewsRecommendListFragment view) {
        mView = view;
        view.bindPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshData(int classId) {
        // Resets paging before the request so a later loadMore asks for page 2 again.
        this.page = 1;
        this.isHaveLoadMore = true;
        // The city comes from the "location" preference and falls back to a fixed default name
        // when none is stored.
        String city = PreferencesUtil.getStringPreferences(mView.getContext(), "location", "西安市");
        // The type string is empty here, and the classId argument is sent rather than the id
        // field.
        UseCaseHandler.getInstance().execute(new NewsRecommendNews(), new NewsRecommendNews.RequestValues(city, page, classId, ""), new UseCase.UseCaseCallback<NewsRecommendNews.ResponseValues>() {
            @Override
            public void onSuccess(NewsRecommendNews.ResponseValues response) {
                NewsRecommendBean mNewsBeans = response.getBean();
                if (mView != null) {
                    // Ends the refresh indicator before handing the whole bean, not just one list,
                    // to the view.
                    mView.refreshComplete();
                    //更新adapter
                    mView.onShowData(mNewsBeans);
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
    public void refreshClass() {
        String city = PreferencesUtil.getStringPreferences(mView.getContext(), "location", "西安市");
        // Same request as a refresh but with type "changeaccount" and the stored id. It leaves
        // page and isHaveLoadMore untouched, so it sends whatever page paging has reached.
        UseCaseHandler.getInstance().execute(new NewsRecommendNews(), new NewsRecommendNews.RequestValues(city, page, id, "changeaccount"), new UseCase.UseCaseCallback<NewsRecommendNews.ResponseValues>() {
            @Override
            public void onSuccess(NewsRecommendNews.ResponseValues response) {
                NewsRecommendBean mNewsBeans = response.getBean();
                // Only the changeaccount part of the response is passed on; unlike refreshData,
                // success does not call refreshComplete.
                if (mView != null) {
                    //更新adapter
                    mView.refreshClass(mNewsBeans.getChangeaccount());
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
            String city = PreferencesUtil.getStringPreferences(mView.getContext(), "location", "西安市");
            // Pre-increments and keeps a copy: from page 3 the request asks for 4 and page becomes
            // 4 at once, so the error handler can tell whether page has moved since.
            final int requestPage = ++page;
            UseCaseHandler.getInstance().execute(new NewsRecommendNews(), new NewsRecommendNews.RequestValues(city, requestPage, id, ""), new UseCase.UseCaseCallback<NewsRecommendNews.ResponseValues>() {
                @Override
                public void onSuccess(NewsRecommendNews.ResponseValues response) {
                    NewsRecommendBean mNewsBeans = response.getBean();
                    if (mView != null) {
                        // A null bean or an empty history list is treated as the end of the data.
                        if (mNewsBeans != null && mNewsBeans.getHistory().size() > 0) {
                            isHaveLoadMore = true;
                            mView.showLoadingFooter(false);
                            // History items are appended to the list, not put in place of it.
                            mView.showListData(mNewsBeans.getHistory(), true);
                        } else {
                            isHaveLoadMore = false;
                            mView.showLoadingFooter(false);
                            mView.showNoMore();
                        }
                    }
                }

                @Override
                public void onError() {
                    // Rolls back only this request's increment. With page 4 and requestPage 4,
                    // page goes back to 3, so the next loadMore retries 4. If refreshData reset
                    // page to 1 in the meantime, 1 is not 4 and the reset value is kept.
                    if (page == requestPage) {
                        page--;
                    }
                    if (mView != null) {
                        mView.showLoadingFooter(false);
                    }
                }
            });
        } else {
            // No more pages are known, so the network is skipped and only the end state is shown.
            mView.showLoadingFooter(false);
            mView.showNoMore();
        }
    }


    @Override
    public void onDestroy() {

    }


    @Override
    public void setClassId(String classId) {

    }

    @Override
    public void setCountyId(String countyId) {

    }

    @Override
    public void newsFeedBack(String id, String mode, final int position) {
        UseCaseHandler.getInstance().execute(new NewsFeedbackComment(), new NewsFeedbackComment.RequestValues(id, mode),
                new UseCase.UseCaseCallback<NewsFeedbackComment.ResponseValues>() {
                    @Override
                    public void onSuccess(NewsFeedbackComment.ResponseValues response) {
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

    /**
     * Sets the class used by refreshClass and loadMore; refreshData does not read it.
     */
    public void setId(int newsClassId) {
        this.id = newsClassId;
    }

    public int getId() {
        return id;
    }
}
