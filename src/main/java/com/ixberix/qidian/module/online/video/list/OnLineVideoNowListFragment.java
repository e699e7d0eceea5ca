/*
 * Shows a pull-to-refresh news list for a video channel and passes refresh and load-more requests
 * to a presenter that bindPresenter supplies. The base refresh fragment owns the RecyclerView, the
 * refresh wrapper built by getRefresh and the adapter built by generateAdapter. initView then
 * starts the first load, turns reaching the bottom of the list into paging and hides the guide
 * view on scroll. An OnLineBeginEvent from EventBus triggers an automatic refresh and a jump to
 * the top, and the subscription lasts from initView to onDestroyView. If no presenter is bound by
 * the time initView runs, no initial load starts.
 */
package com.ixberix.qidian.module.online.video.list;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.eventbus.OnLineBeginEvent;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.Subscribe;

public class OnLineVideoNowListFragment extends BaseRefreshFragment<NewsListAdapter> implements OnLineVideoListContract.View, OnCustomClickListener {

    /**
     * Set by bindPresenter and cleared by unbindPresenter; every call into it is null-checked, so
     * requests made after unbinding are dropped.
     */
    private OnLineVideoListContract.Presenter mPresenter;
    private TextView tv_loading_tips;
    private ChannelBean channelBean;
    private TextView tv_online_guide;
    private boolean isStatics = false;


    public OnLineVideoNowListFragment() {
        super(R.layout.frg_news_list);
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    @Override
    public void showLoadingTips() {
        tv_loading_tips.setVisibility(View.VISIBLE);
        // Re-enables pull-to-refresh so the user can pull again while the tips are shown.
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("isVisibleToUser =" + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("isVisibleToUser hidden = " + hidden);

    }

    /**
     * 加载完成
     */
    @Override
    public void showListData(List data, boolean isLoadMore, boolean showPre) {
        // The showPre flag is not forwarded; only the data and the load-more flag reach the base
        // class.
        super.showListData(data, isLoadMore);
    }

    @Override
    public void showNetError() {
        super.showNetError();
        // The full-page network error view appears only when the list is empty; items that were
        // already loaded stay on screen.
        if (mAdapter.getData().size() <= 0) {
            mAdapter.showNetError(true);
        }
        // Pull-to-refresh is enabled again so the user can retry after the failure.
        mRefresh.setCanRefresh(true);
    }

    @Override
    public void bindPresenter(OnLineVideoListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void onCustomerListener(View v, int position) {
        // Tapping an item's picture resets and detaches the player delegate shared through
        // MainActivity, if one exists; taps on other views do nothing here.
        if (v.getId() == R.id.iv_pic) {
            if (MainActivity.mPlusDelegate != null) {
                MainActivity.mPlusDelegate.reset();
                MainActivity.mPlusDelegate.detach();
            }
        }
    }


    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            // Passes true, whereas the first load in initView passes false.
            mPresenter.refreshData(true);
        }
    }

    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the SmartRefreshLayout with id sp, so rootView must already be inflated when the
        // base class asks for it.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    protected NewsListAdapter generateAdapter() {
        NewsListAdapter mAdapter = new NewsListAdapter(getContext(), new ArrayList<>());
        // The fragment itself receives item clicks through onCustomerListener.
        mAdapter.setListener(this);

        return mAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // Paired with unRegisterEventBus in onDestroyView, so each created view registers once and
        // unregisters once.
        registerEventBus();
        tv_loading_tips = rootView.findViewById(R.id.tv_loading_tips);
        if (mPresenter != null) {
            // The first load shows the loading state before asking the presenter for data.
            showLoading();
            mPresenter.refreshData(false);
        }
        mRecyclerView.addOnScrollListener(new CustomRecyclerScrollListener(getActivity()) {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The guide view hides once a single scroll callback moves the list down by more
                // than 5 pixels; upward scrolls (negative dy) and moves of up to 5 pixels leave it
                // visible.
                if (tv_online_guide != null && tv_online_guide.getVisibility() == View.VISIBLE && dy > 5) {
                    tv_online_guide.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onBottomReach() {
                super.onBottomReach();
                // Paging starts only when the base class reports that more can be loaded, and the
                // footer appears before the request so progress is visible.
                if (canLoadMore()) {
                    showLoadingFooter(true);
                    onLoadMore();
                }
            }

            @Override
            public void onDragging() {
                super.onDragging();
            }

            @Override
            public void release() {
                super.release();
            }

        });
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch unconsumed, so events still reach the list
                // and other handlers.
                return false;
            }

        });


    }


    /**
     * ------------------------------EventBus----------------------------
     **/
    /*
     * 播放开始拖回顶部
     * */
    @Subscribe
    public void onBegin(OnLineBeginEvent BeginEvent) {
        // Does nothing while no RecyclerView exists.
        if (mRecyclerView != null) {
            // Starts the refresh, then jumps straight to the first item without smooth scrolling.
            mRefresh.autoRefresh();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        super.showListData(data, isLoadMore);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops EventBus delivery once the view is gone.
        unRegisterEventBus();
    }

}
