/*
 * Loads the hot subscription ranking for HourFragment. refresh runs the injected GetHourDetail use
 * case through UseCaseHandler. On success it sends the banner URL and then the rank list to the
 * view; on failure it shows the network error. The constructor binds the presenter to the view,
 * and the other contract methods have empty bodies.
 */
package com.ixberix.qidian.module.subscription.newrecommend.hour;

import com.ixberix.qidian.module.subscription.newrecommend.hour.usecase.GetHourDetail;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

public class HourPresenter implements HourDetailContract.Presenter {


    private GetHourDetail mGet;
    private HourDetailContract.View mView;

    public HourPresenter(GetHourDetail mGet, HourDetailContract.View mView) {
        this.mGet = mGet;
        this.mView = mView;
        mView.bindPresenter(this);
    }

    @Override
    public void refresh() {
        // The request carries no parameters.
        GetHourDetail.RequestValues requestValues = new GetHourDetail.RequestValues();
        UseCaseHandler.getInstance().execute(mGet, requestValues, new UseCase.UseCaseCallback<GetHourDetail.ResponseValues>() {
            @Override
            public void onSuccess(GetHourDetail.ResponseValues response) {
                if (mView != null) {
                    // The banner is set before the list; both come from the same response object.
                    mView.setBanner(response.getList().getMpRankBanner());
                    // append is false, so the rank list replaces any items shown before.
                    mView.showListData(response.getList().getMpRankList(),false);
                }
            }
            @Override
            public void onError() {
                if (mView != null) {
                    mView.showNetError();
                }
            }
        });
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadMore() {

    }
}
