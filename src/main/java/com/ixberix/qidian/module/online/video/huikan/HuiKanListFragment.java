/*
 * Shows a refreshable, load-more list in a RecyclerView backed by a HuiKanAdapter, with data
 * requests handed to an OnLineVideoListContract presenter. The presenter is set through
 * bindPresenter and cleared in onDestroyView. Each request is skipped while it is null. The first
 * refresh is requested only from initView, and later loads come from pull-to-refresh and
 * load-more.
 */
package com.ixberix.qidian.module.online.video.huikan;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.HuiKanAdapter;
import com.ixberix.qidian.module.online.video.list.OnLineVideoListContract;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

/**
 *
 * @description: 回看  上下拉刷新
 */
public class HuiKanListFragment extends BaseRefreshFragment<HuiKanAdapter>
implements OnLineVideoListContract.View {

    private OnLineVideoListContract.Presenter mPresenter;

    private int id = 0;

    public void setId(int id) {
        this.id = id;
    }

    public HuiKanListFragment() {
        super(R.layout.frg_message_push);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Nothing loads here if the presenter is not yet bound; the first request then waits for a
        // pull-to-refresh.
        if (mPresenter != null) {
            mPresenter.refreshData(false);
        }
    }


    @Override
    protected Refresh getRefresh() {

        // Needs rootView to already hold the inflated frg_message_push layout, with a
        // SmartRefreshLayout under id sp.
        return new SmartRefresh(((SmartRefreshLayout) rootView.findViewById(R.id.sp)));
    }

    @Override
    protected HuiKanAdapter generateAdapter() {
        // Starts with no rows; data arrives later through showListData.
        return new HuiKanAdapter(getActivity(), new ArrayList<>());
    }

    @Override
    protected boolean canLoadMore() {
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {

            mPresenter.refreshData(false);
        }
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }

    @Override
    public void bindPresenter(OnLineVideoListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        // Stops the pull-to-refresh spinner before the base class applies the rows, for both
        // refresh and load-more results.
        if (mRefresh.isRefreshing()) {
            mRefresh.close();
        }

        super.showListData(data, isLoadMore);
    }


    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        ToastUtil.showToast("没有更多数据了");
    }

    /**
     * Rows passed through this overload are dropped; only the two-argument overload updates the
     * list.
     */
    @Override
    public void showListData(List data, boolean isLoadMore, boolean isReportContentList) {

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showLoadingTips() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // From here on, refresh and load-more calls do nothing until bindPresenter runs again.
        unbindPresenter();
    }


}
