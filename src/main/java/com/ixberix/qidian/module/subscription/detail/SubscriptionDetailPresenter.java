/*
 * Connects the subscription detail view to two use cases run through UseCaseHandler:
 * GetSubscriptionDetail for the account's list and SubscribeSubscription for following. Building
 * the presenter binds it to the view. The view then calls refresh, loadMore and subscribe with the
 * account bean, and each callback reports back only while the view reference is set.
 */
package com.ixberix.qidian.module.subscription.detail;

import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.module.subscription.detail.usecase.GetSubscriptionDetail;
import com.ixberix.qidian.module.subscription.usecase.SubscribeSubscription;
import com.ixberix.qidian.widget.ProgressButton;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.ToastUtil;

public class SubscriptionDetailPresenter implements SubscriptionDetailContract.Presenter {


    private GetSubscriptionDetail mGet;
    private SubscribeSubscription mSub;
    private SubscriptionDetailContract.View mView;

    public SubscriptionDetailPresenter(GetSubscriptionDetail get, SubscribeSubscription sub, SubscriptionDetailContract.View view) {
        mGet = get;
        mSub = sub;
        mView = view;

        // Binding here means constructing a presenter is enough to wire it to the view.
        mView.bindPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onDestroy() {

    }


    @Override
    public void refreshData() {

    }

    @Override
    public void subscribe(final ProgressButton progressButton, SubscriptionBean bean) {
        UseCaseHandler.getInstance().execute(mSub, new SubscribeSubscription.RequestValues(bean), new SubscribeSubscription.SubCallBack() {
            @Override
            public void onSuccess(SubscribeSubscription.ResponseValues response) {
                super.onSuccess(response);
                // Success is passed on only while the view is set and, cast as a BaseFragment,
                // still has an activity; the returned bean carries the new follow state.
                if (mView != null && ((BaseFragment) mView).getActivity() != null) {
                    mView.subscribeSuccess(progressButton, response.getSubscription());
                }
            }

            @Override
            public void onError() {
                if (mView != null)
                    mView.subscribeFailure(progressButton);
            }
        });
    }

    @Override
    public void refresh(SubscriptionBean bean) {
        // refresh and loadMore send the same account id with the two flags swapped: true, false
        // here and false, true for loadMore.
        GetSubscriptionDetail.RequestValues values = new GetSubscriptionDetail.RequestValues(bean.getAccountId(), true, false);
        UseCaseHandler.getInstance().execute(mGet, values, new UseCase.UseCaseCallback<GetSubscriptionDetail.ResponseValues>() {
            @Override
            public void onSuccess(GetSubscriptionDetail.ResponseValues response) {
                if (mView != null) {
                    List list = response.getList();
                    // The first item, if it is the account itself, fills the header
                    if (list != null && !list.isEmpty() && list.get(0) instanceof SubscriptionBean) {
                        mView.loadSubBean((SubscriptionBean) list.get(0));
                        // Removing it leaves only list items: [account, a, b] fills the header and
                        // shows [a, b], while a list holding only the account becomes empty and
                        // the view shows its empty layout.
                        list.remove(0);
                    }
                    mView.showListData(list, false);
                }
            }

            @Override
            public void onError() {
                if (mView != null)
                    mView.showNetError();
            }
        });
    }

    @Override
    public void loadMore(SubscriptionBean bean) {
        GetSubscriptionDetail.RequestValues values = new GetSubscriptionDetail.RequestValues(bean.getAccountId(), false, true);
        UseCaseHandler.getInstance().execute(mGet, values, new UseCase.UseCaseCallback<GetSubscriptionDetail.ResponseValues>() {
            @Override
            public void onSuccess(GetSubscriptionDetail.ResponseValues response) {
                if (mView != null) {
                    // A null or empty page still reaches showListData with isLoadMore true, which
                    // hides the footer; the toast reports that the end was reached.
                    if (response.getList() == null || response.getList().size() == 0) {
                        ToastUtil.showToast("已经到底了");
                    }
                    mView.showListData(response.getList(), true);
                }
            }

            @Override
            public void onError() {
                if (mView != null)
                    mView.showNetError();
            }
        });
    }
}
