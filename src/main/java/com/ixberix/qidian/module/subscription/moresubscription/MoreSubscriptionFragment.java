/*
 * Shows subscription accounts in a swipe-refresh RecyclerView and forwards user actions to the
 * bound presenter. initView registers with EventBus, sets up the title bar with a back action,
 * shows the loading state and starts a refresh, and onDestroy unregisters. Item clicks need a
 * logged-in user: the subscribe button starts its ProgressButton spinning and asks the presenter
 * to subscribe, while a row click opens SubscriptionDetailActivity with the bean. Without a user,
 * a toast is shown and LoginActivity opens. The presenter reports back through subscribeSuccess,
 * which redraws the matching row, or through subscribeFailure.
 */
package com.ixberix.qidian.module.subscription.moresubscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MoreSubscriptionAdapter;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.eventbus.SubChangeEvent;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.widget.CommonTitleBar;
import com.ixberix.qidian.widget.ProgressButton;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SwipeRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoreSubscriptionFragment extends BaseRefreshFragment<MoreSubscriptionAdapter> implements OnCustomClickListener, MoreSubscriptionContract.View {

    /**
     * Set by bindPresenter and cleared by unbindPresenter; refresh checks it for null.
     */
    private MoreSubscriptionContract.Presenter mPresenter;
    private CommonTitleBar mCommonTitleBar;
    public MoreSubscriptionFragment() {
        super(R.layout.frg_more_subscription);
    }
    @Override
    protected MoreSubscriptionAdapter generateAdapter() {
        // The adapter starts empty and reports item clicks to this fragment through
        // onCustomerListener.
        MoreSubscriptionAdapter subAdapter = new MoreSubscriptionAdapter(getContext(),new ArrayList());
        subAdapter.setListener(this);
        return subAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext()) ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This registration is paired with the isRegistered check and unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        mCommonTitleBar = new CommonTitleBar(rootView);
        mCommonTitleBar.showTitleText("关注更多");
        mCommonTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        showLoading();
        // The first load happens only if a presenter is already bound; otherwise onRefreshData
        // does nothing.
        onRefreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onSubChangeEvent(SubChangeEvent subChangeEvent){
        String id = subChangeEvent.id;
    }
    @Override
    protected void onRefreshData() {
        LogUtil.d((mPresenter!=null)+"--");
        if (mPresenter!= null) {
            mPresenter.refreshData();
        }
    }
    @Override
    public void showListData(List data, boolean isLoadMore) {
        // Closes the footer spinner or the refresh state before the base class shows the data.
        if (isLoadMore) {
            showLoadingFooter(false);
        } else {
            refreshComplete();
        }
        super.showListData(data, isLoadMore);
    }

    @Override
    protected void onLoadMore() {
        // Load-more is allowed only for a logged-in user; others just see the login prompt toast.
        if (ProjectApplication.getCurrentUser()!=null) {
            mPresenter.loadMoreData();
        }else {
            ToastUtil.showToast("登录账号,体验更多功能");
        }
    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the SwipeRefreshLayout with id sp so the base class can drive its refresh state.
        return new SwipeRefresh((SwipeRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    public void onCustomerListener(final View v, int position) {
        // The item is cast to SubscriptionBean before the login check, so every adapter item must
        // be of that type.
        final SubscriptionBean item = (SubscriptionBean) mAdapter.getItem(position);
        if (ProjectApplication.getCurrentUser()!=null){
            switch (v.getId()){
                case R.id.tv_subscribe:
                    subscribe(v,item);
                    break;
                case R.id.rl_sub:
                    LogUtil.d("sub = "+item.getIsSubscribed());
                    Intent intent = new Intent(getContext(), SubscriptionDetailActivity.class);
                    intent.putExtra("subscriptionBean", item);
                    IntentUtil.startIntent(getContext(), intent);
                    break;
            }
        }else {
            ToastUtil.showToast("登录账号,体验更多功能");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            IntentUtil.startIntent(getContext(), intent);
        }
    }
    private void subscribe(View v, SubscriptionBean subscriptionBean) {
        // The subscribe view must be a ProgressButton; it starts spinning before the request is
        // sent.
        ProgressButton progressButton = (ProgressButton) v;
        progressButton.startRotate();
        mPresenter.subscribe(progressButton,subscriptionBean);
    }

    @Override
    public void bindPresenter(MoreSubscriptionContract.Presenter presenter) {
        mPresenter  = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void showAreaList(List list, boolean isLoadMore) {
    }

    @Override
    public void subscribeSuccess(ProgressButton progressButton, SubscriptionBean subscriptionBean) {
        // indexOf relies on equals, so if the bean is no longer in the adapter data (-1) no row is
        // redrawn.
        int position = mAdapter.getData().indexOf(subscriptionBean);
        if (position!=-1){
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void subscribeFailure(ProgressButton progressButton, int accountId) {
        ToastUtil.showToast("关注失败");
        // Besides the toast, the button plays its error animation in place of the spinner.
        progressButton.animError();
    }

    @Override
    public void showArea(List titles, List mediaList) {
    }

}
