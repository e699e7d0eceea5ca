/*
 * Feeds the circle list view by running the GetCircleMain use case through UseCaseHandler. The
 * constructor binds itself to the view. Both refreshData and loadMore pass the use case a boolean:
 * false for a refresh, true for the next page. Each callback checks mView before touching it. Only
 * these two loads do any work; the other contract methods have empty bodies.
 */
package com.ixberix.qidian.module.circle;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.hotline.normal.HotListContract;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetCircleMain;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

public class CircleListPresenter implements HotListContract.Presenter {

    private GetCircleMain mGetNews;
    private HotListContract.View mView;

    public CircleListPresenter(HotListContract.View view, GetCircleMain getNews) {
        this.mView = view;
        // Binding happens inside the constructor, so the view can call this presenter as soon as
        // it is constructed.
        mView.bindPresenter(this);
        mGetNews = getNews;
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
     * @param refreshLocalCache
     */
    @Override
    public void refreshData(boolean refreshLocalCache) {
        // The request always uses false here, whatever refreshLocalCache holds.
        GetCircleMain.RequestValues requestValues = new GetCircleMain.RequestValues(false);
        UseCaseHandler.getInstance().execute(mGetNews, requestValues, new UseCase.UseCaseCallback<GetCircleMain.ResponseValues>() {
            @Override
            public void onSuccess(GetCircleMain.ResponseValues response) {
                List list = response.getData();
                if (mView != null) {
                    mView.refreshComplete();
                    // Ends the refresh animation before handing the list over as a non-appending
                    // result.
                    mView.showListData(list, false);
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    mView.refreshComplete();
                    // A failed refresh also ends the animation; the view then decides whether to
                    // show the error page.
                    mView.showNetError();
                }
            }
        });
    }


    @Override
    public void loadMore() {
        GetCircleMain.RequestValues requestValues = new GetCircleMain.RequestValues(true);
        UseCaseHandler.getInstance().execute(mGetNews, requestValues, new UseCase.UseCaseCallback<GetCircleMain.ResponseValues>() {
            @Override
            public void onSuccess(GetCircleMain.ResponseValues response) {
                List list = response.getData();
                if (mView != null) {
                    mView.showLoadingFooter(false);
                    // Passing true makes the view append the page; an empty page leads the view to
                    // show its end-of-list toast.
                    mView.showListData(list, true);
                }
            }

            @Override
            public void onError() {
                if (mView != null) {
                    // A failed page load only hides the footer, leaving the current items and no
                    // error message.
                    mView.showLoadingFooter(false);
                }
            }
        });
    }


    @Override
    public void loadFirst() {

    }

    @Override
    public void loadNewMore() {

    }

    @Override
    public void refreshReplyData() {

    }

    @Override
    public void loadReplyMore() {

    }

    @Override
    public void refreshNewData(boolean b) {

    }

    @Override
    public void refreshRankPagerData() {

    }

    @Override
    public void loadRankPagerMore() {

    }

    @Override
    public void setSubCateId(String channelid) {

    }

    @Override
    public void follow(NewsListBean newsListBean, int position) {

    }
}
