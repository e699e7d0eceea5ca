/*
 * Loads ranking data through the GetRankList use case and reports the outcome to the view. The
 * constructor binds itself to the view, so building the presenter is what connects the two.
 * refreshData runs the use case on UseCaseHandler and ignores its own arguments. On success it
 * wraps the single HotRankBean in a one-element list for showListData, or calls showEmpty when the
 * bean is null; on error it shows the network error.
 */
package com.ixberix.qidian.module.hotline.ranking;

import com.ixberix.qidian.bean.HotRankBean;
import com.ixberix.qidian.module.hotline.ranking.usecase.GetRankList;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

public class HotRankPresenter implements HotRankContract.Presenter {

    private HotRankContract.View mView;
    private GetRankList getRankList;
    public HotRankPresenter(HotRankContract.View listView, GetRankList getRankList) {
        mView = listView;
        mView.bindPresenter(this);

        this.getRankList = getRankList;
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void refreshData(int newsProviderId, String newsProviderName) {
        UseCaseHandler.getInstance().execute(getRankList, new GetRankList.RequestValues(),
                new UseCase.UseCaseCallback<GetRankList.ResponseValues>() {
                    @Override
                    public void onSuccess(GetRankList.ResponseValues response) {
                        HotRankBean newsListBeans = response.getNewsListBeans();

                        // Results are dropped when no view is held; refreshComplete runs before
                        // either result path.
                        if (mView != null) {
                            mView.refreshComplete();
                            // The list is built even for a null bean, but it is only passed on
                            // when the bean is non-null.
                            List<HotRankBean> list =  new ArrayList<HotRankBean>();
                            list.add(newsListBeans);
                            if (newsListBeans != null) {
                                mView.showListData(list, false);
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
    public void loadMore(int newsProviderId, String newsProviderName) {

    }
}
