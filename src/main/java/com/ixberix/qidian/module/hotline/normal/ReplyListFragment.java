/*
 * Shows the reply list as the view side of HotListContract. The presenter is attached through
 * bindPresenter, pull-to-refresh and load-more are forwarded to it, and its results come back
 * through the view callbacks. The fragment registers with EventBus in initView and unregisters in
 * onDestroyView, so an OnLineBeginEvent scrolls it to the top and starts a refresh only while its
 * view exists.
 */
package com.ixberix.qidian.module.hotline.normal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.HotReplyListAdapter;
import com.ixberix.qidian.eventbus.OnLineBeginEvent;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.Subscribe;

public class ReplyListFragment extends BaseRefreshFragment<HotReplyListAdapter> implements HotListContract.View, OnCustomClickListener {

    private HotListContract.Presenter mPresenter;
    private TextView tv_loading_tips;

    public ReplyListFragment() {
        super(R.layout.frg_news_list);
    }

    @Override
    public void showLoadingTips() {
        tv_loading_tips.setVisibility(View.VISIBLE);
        mRefresh.setCanRefresh(true);


    }

    @Override
    public void showNetError() {
        super.showNetError();
        // The full-list error state appears only when nothing is loaded, so rows already shown
        // stay visible after a failed refresh.
        if (mAdapter.getData().size() <= 0) {
            mAdapter.showNetError(true);
        }
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void bindPresenter(HotListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    protected void onRefreshData() {
        // Calls are dropped while no presenter is bound, such as before bindPresenter or after
        // unbindPresenter.
        if (mPresenter != null) {
            mPresenter.refreshReplyData();
        }
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadReplyMore();
        }
    }

    @Override
    protected Refresh getRefresh() {
        // The view with id sp must be a SmartRefreshLayout, or the cast throws.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    protected HotReplyListAdapter generateAdapter() {
        // Starts empty; item clicks come back to this fragment through onCustomerListener.
        HotReplyListAdapter adapter = new HotReplyListAdapter(getContext(), new ArrayList<>());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        registerEventBus();
        tv_loading_tips=rootView.findViewById(R.id.tv_loading_tips);
        // The first request is made here only if a presenter was bound before the view was built;
        // otherwise nothing loads until a refresh.
        if (mPresenter != null) {
            showLoading();
            mPresenter.refreshReplyData();
        }
    }


    @Subscribe
    public void onBegin(OnLineBeginEvent BeginEvent) {
        // Skips events that arrive before the list view exists.
        if (mRecyclerView != null) {
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterEventBus();
    }

    @Override
    public void showFirst(List newsListBeans) {

    }

    @Override
    public void showFollowSuccess(int position) {


    }

    @Override
    public void onCustomerListener(View view, int position) {

    }
}
