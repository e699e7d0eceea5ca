/*
 * Adapts a SmartRefreshLayout to the Refresh interface. The constructor configures the layout and
 * routes its pull-to-refresh callback to the listener stored by setOnRefreshListener. That
 * listener is read each time the callback fires, so it may be set after construction. autoRefresh,
 * setRefresh and close all drive the layout's own refresh state, which isRefreshing reports back.
 */
package net.obvitra.common.widget.refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import net.obvitra.common.util.LogUtil;

/**
 * 下拉刷新
 **/

public class SmartRefresh implements Refresh {

    private SmartRefreshLayout mRefreshLayout;

    private OnRefreshListener listener;

    public SmartRefresh(final SmartRefreshLayout mRefresLayout) {
        this.mRefreshLayout = mRefresLayout;
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setReboundDuration(300);
        mRefreshLayout.setNestedScrollingEnabled(true);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The listener may not have been set yet, and a pull then does nothing beyond the
                // layout's own animation.
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        mRefreshLayout.setHeaderHeight(40);
    }

    @Override
    public void close() {
        LogUtil.d("fresh ----close");
        // Unlike setRefresh(false), which finishes at once, this passes an 800 ms delay to
        // finishRefresh.
        mRefreshLayout.finishRefresh(800);
    }

    @Override
    public void setCanRefresh(boolean can) {
        mRefreshLayout.setEnableRefresh(can);
    }

    @Override
    public void setRefresh(boolean r) {
        // Shows the header by starting a refresh, or hides it by finishing the current one.
        if (r) {
            // Skipping when already refreshing avoids restarting a refresh that is still in
            // progress.
            if (!mRefreshLayout.isRefreshing()) {
                autoRefresh();
            }
        } else {
            mRefreshLayout.finishRefresh(0);
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void autoRefresh() {
        mRefreshLayout.autoRefresh(0, 300, 1.0F);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }
}
