/*
 * Adds pull-to-refresh and paging on top of the list fragment. initCommonView runs the parent
 * setup first so the RecyclerView and adapter exist. It then links the subclass's Refresh widget
 * to onRefreshData and attaches a scroll listener that calls onLoadMore when the list bottom is
 * reached. Subclasses report load results through the show* methods, and each of them sets whether
 * pull-to-refresh is allowed: it is off while a footer or loading view shows and back on after
 * data, an error or an empty result. onDestroyView closes the refresh and detaches the listener.
 */
package net.obvitra.common.template;

import android.os.Bundle;

import java.util.List;

import net.obvitra.common.adapter.BaseListRecyclerAdapter;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.widget.refresh.Refresh;

public abstract class BaseRefreshFragment<T extends BaseListRecyclerAdapter> extends BaseRecyclerFragment<T> {

    protected Refresh mRefresh;
    private CustomRecyclerScrollListener mListener = new CustomRecyclerScrollListener(getActivity()) {
        @Override
        public void onBottomReach() {
            super.onBottomReach();
            LogUtil.d("RequestParams =" + canLoadMore() + "---onBottomReach");
            // The footer goes up before onLoadMore, and showing it also blocks pull-to-refresh
            // until the load reports back.
            if (canLoadMore()) {
                showLoadingFooter(true);
                onLoadMore();
            }
        }
    };


    /**
     * 实例化
     *
     * @param layoutId 布局文件
     */
    public BaseRefreshFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        super.initCommonView(savedInstanceState);
        // getRefresh must return a non-null widget here, because the listener is set on it
        // straight away.
        mRefresh = getRefresh();
        mRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull that arrives while the adapter is loading more is dropped, not queued.
                if (canRefresh()) {
                    LogUtil.d("refresh");
                    onRefreshData();
                }
            }
        });
        mRecyclerView.addOnScrollListener(mListener);
    }

    protected abstract Refresh getRefresh();

    public void showNetError() {
        mRefresh.setCanRefresh(true);
        List data = mAdapter.getData();
        // When rows are already shown they stay visible and only pull-to-refresh is re-enabled;
        // the error view appears only on an empty list.
        if (data == null || data.isEmpty()) {
            mAdapter.showNetError(true);
        }
    }

    /**
     * 显示加载数据成功
     */
    public void showListData(List data, boolean isLoadMore) {
        // A first page or a refresh replaces the rows; a load-more page is appended.
        if (!isLoadMore) {
            mAdapter.clearList();
        }
        mAdapter.addAllData(data);
        mRefresh.setCanRefresh(true);
    }

    public void showListBeginData(List data, boolean isLoadMore) {
        // Always prepends, whatever isLoadMore says.
        mAdapter.addAllDataBegin(data);
        mRefresh.setCanRefresh(true);
    }

    /**
     * 显示 footer
     */
    public void showLoadingFooter(boolean isShow) {
        mAdapter.showLoadingFooter(isShow);
        // Pull-to-refresh is off exactly while the footer is visible.
        mRefresh.setCanRefresh(!isShow);
    }

    public void refreshComplete() {
        mRefresh.close();
        mAdapter.showLoadingFooter(false);
    }

    /**
     * 显示无更多模式
     */
    public void showNoMore() {
        mRefresh.setCanRefresh(true);
    }

    /**
     * 显示空白页面
     */
    public void showEmpty() {
        mRefresh.setCanRefresh(true);
        mAdapter.showEmptyView(true);
    }


    public void showLoading() {
        mRefresh.setCanRefresh(false);  //禁止loading的时候下拉刷新
        mAdapter.showLoading(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRefresh != null)
            mRefresh.close();
        if (mListener != null) {
            // The listener is removed, released and nulled, so a later call skips this block.
            mRecyclerView.removeOnScrollListener(mListener);
            mListener.release();
            mListener = null;
        }
    }

    protected boolean canRefresh() {
        return (mRefresh != null && mAdapter != null && !mAdapter.isLoadingMore());
    }

    /**
     * Example: with 2 rows, size < 3 makes this false, so short lists never page. With 10 rows it
     * is true only when no refresh is running and the adapter's load-more flag is clear.
     */
    protected boolean canLoadMore() {
        return (mRefresh == null || !mRefresh.isRefreshing())
                &&
                !(mAdapter.isIsloadMore())
                &&
                !mAdapter.getData().isEmpty()
                &&
                !(mAdapter.getData() != null && mAdapter.getData().size() < 3);
    }

    /**
     * 加载失败重新触发能力
     */
    public void onErrorClick() {
        // Switches to the loading view, which also blocks pull-to-refresh, before asking the
        // subclass to reload.
        showLoading();
        onRefreshData();
    }


    /**
     * 下拉刷新
     */
    protected abstract void onRefreshData();

    /**
     * 加载更多
     */
    protected abstract void onLoadMore();

}
