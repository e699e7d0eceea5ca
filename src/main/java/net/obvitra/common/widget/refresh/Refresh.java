/*
 * Common pull-to-refresh contract, so callers drive different refresh widgets through the same
 * calls and listener.
 */
package net.obvitra.common.widget.refresh;

/**
 * 下拉刷新控件的统一接口, 由 SmartRefresh / SwipeRefresh 包装具体控件.
 */
public interface Refresh {

    /**
     * 结束刷新
     */
    void close();

    /**
     * 是否允许下拉刷新
     */
    void setCanRefresh(boolean can);

    void setRefresh(boolean r);

    void destroy();

    boolean isRefreshing();

    void onRefresh();

    /**
     * 自动触发一次刷新, 回调 OnRefreshListener
     */
    void autoRefresh();

    void setOnRefreshListener(OnRefreshListener listener);

    /**
     * Callback for each refresh, including those started by autoRefresh.
     */
    interface OnRefreshListener {
        void onRefresh();
    }
}
