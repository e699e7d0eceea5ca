/*
 * Connects IssueVideoEntryFragment to GetPushUrlData. getPushUrl runs a refresh request and
 * showMore runs a load-more request, both through UseCaseHandler with the same use case, so both
 * share its Indicator. Pages that arrive go to the view's showListData, and failures go to
 * showNetError. The constructor binds the presenter to the view, and refresh, start and onDestroy
 * do nothing.
 */
package com.ixberix.qidian.module.home.issue.issuevideo.videoentry;

import com.ixberix.qidian.module.home.issue.issuevideo.usecase.GetPushUrlData;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.ToastUtil;

public class IssueVideoEntryPresenter implements IssueVideoEntryContract.Presenter {

    /**
     * Holds the concrete fragment type rather than the contract View, because showListData and
     * showNetError are called on it.
     */
    private IssueVideoEntryFragment mView;
    private GetPushUrlData mGetUrl;


    @Override
    public void refresh() {

    }

    public IssueVideoEntryPresenter(GetPushUrlData getUrl, IssueVideoEntryFragment view) {
        mGetUrl = getUrl;
        mView = view;
        view.bindPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void getPushUrl() {
        // A refresh request, with needRefresh true and isLoadMore false. PushApi asks for the
        // signed-in user's streams, whatever member id is given here.
        UseCaseHandler.getInstance().execute(mGetUrl,
                new GetPushUrlData.RequestValues("1524534729802722", true, false),
                new UseCase.UseCaseCallback<GetPushUrlData.ResponseValues>() {

                    @Override
                    public void onSuccess(GetPushUrlData.ResponseValues response) {
                        // 请求成功
                        if (mView != null) {
                            // A refresh result is passed on even when it is null or empty; the
                            // fragment uses it to choose between the list, the create dialog and
                            // the empty message.
                            mView.showListData(response.getData(), false);
                        }
                    }

                    @Override
                    public void onError() {
                        // 请求失敗
                        mView.showNetError();
                    }
                });
    }

    @Override
    public void showMore() {
        // needRefresh false and isLoadMore true mark this request as the next page, which is
        // judged against the indicator shared with getPushUrl.
        UseCaseHandler.getInstance().execute(mGetUrl,
                new GetPushUrlData.RequestValues("1524534729802722", false, true),
                new UseCase.UseCaseCallback<GetPushUrlData.ResponseValues>() {

                    @Override
                    public void onSuccess(GetPushUrlData.ResponseValues response) {
                        // 请求成功
                        if (mView != null) {
                            // An empty next page shows a toast and leaves the listed rows as they
                            // are.
                            if (response.getData() != null && response.getData().size() > 0){
                                mView.showListData(response.getData(), true);
                            }else{
                                ToastUtil.showToast("已经到底了");
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        // 请求失敗
                        mView.showNetError();

                    }
                });
    }

    @Override
    public void onDestroy() {

    }
}
