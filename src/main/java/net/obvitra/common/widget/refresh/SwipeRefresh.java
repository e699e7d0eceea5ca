/*
 * Adapts AndroidX SwipeRefreshLayout to the Refresh interface. A user swipe reaches the stored
 * listener through the constructor's callback. autoRefresh does the same thing in code by showing
 * the spinner and then calling the listener itself, while setRefresh and close only toggle the
 * spinner.
 */
package net.obvitra.common.widget.refresh;

import android.graphics.Color;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Android系统提供的下拉刷新控件
 **/
public class SwipeRefresh implements Refresh {

    private SwipeRefreshLayout mRefreshLayout;

    private OnRefreshListener listener;

    public SwipeRefresh(SwipeRefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setNestedScrollingEnabled(true);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The null check lets a swipe happen before any listener is registered.
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        mRefreshLayout.setColorSchemeColors(Color.parseColor("#59cd95"));
    }

    @Override
    public void close() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setCanRefresh(boolean can) {
        // This disables the whole layout rather than only the refresh flag, so the swipe gesture
        // is blocked as well.
        mRefreshLayout.setEnabled(can);
    }

    @Override
    public void setRefresh(boolean r) {
        // Shows or hides the spinner without calling the listener.
        mRefreshLayout.setRefreshing(r);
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
        mRefreshLayout.setRefreshing(true);
        // setRefreshing does not fire the layout's own listener, so the callback is invoked here
        // directly.
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {

    }
}
