/*
 * Shows the paged ranking list with pull-to-refresh: refresh and load-more gestures go to the
 * presenter's refreshRankPagerData and loadRankPagerMore, and both are skipped when no presenter
 * is bound. initView registers with EventBus and starts the first load, an OnLineBeginEvent
 * refreshes the list and scrolls it to the top, and onDestroyView unregisters.
 */
package com.ixberix.qidian.module.hotline.ranking;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.RankPagerListAdapter;
import com.ixberix.qidian.eventbus.OnLineBeginEvent;
import com.ixberix.qidian.module.hotline.normal.HotListContract;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.Subscribe;

public class RankPagerListFragment extends BaseRefreshFragment<RankPagerListAdapter> implements
        HotListContract.View, OnCustomClickListener {
    /**
     * Null until bindPresenter runs, and cleared again by unbindPresenter.
     */
    private HotListContract.Presenter mPresenter;
    private TextView tv_loading_tips;
    public RankPagerListFragment() {
        super(R.layout.frg_news_list);
    }
    @Override
    public void showLoadingTips() {
        // Depends on tv_loading_tips, which initView sets, and re-enables pull-to-refresh.
        tv_loading_tips.setVisibility(View.VISIBLE);
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void showFollowSuccess(int position) {

    }
    @Override
    public void showNetError() {
        super.showNetError();
        // The error placeholder appears only when the list is empty, so items already shown stay
        // visible after a failed refresh.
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
        if (mPresenter != null) {
            mPresenter.refreshRankPagerData();
        }
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadRankPagerMore();
        }
    }

    @Override
    protected Refresh getRefresh() {
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    protected RankPagerListAdapter generateAdapter() {
        // Starts with an empty list; items come later through the presenter.
        RankPagerListAdapter mAdapter = new RankPagerListAdapter(getContext(), new ArrayList<>());
        mAdapter.setListener(this);
        return mAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        registerEventBus();
        tv_loading_tips = (TextView) rootView.findViewById(R.id.tv_loading_tips);
        // The first load starts only if a presenter is already bound; otherwise the list stays
        // empty until a refresh.
        if (mPresenter != null) {
            showLoading();
            mPresenter.refreshRankPagerData();

        }
    }

    @Override
    public void showFirst(List newsListBean) {
    }

    @Override
    public void onCustomerListener(View v, int position) {

    }

    @Subscribe
    public void onBegin(OnLineBeginEvent BeginEvent) {
        // Skips events that arrive before the list view exists; otherwise it starts a refresh and
        // returns to the top.
        if (mRecyclerView != null) {
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors registerEventBus in initView, so events stop once the view is gone.
        unRegisterEventBus();
    }
}
