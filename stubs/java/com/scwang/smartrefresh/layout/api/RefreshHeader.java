// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a header view that
// SmartRefreshLayout.setRefreshHeader puts above the content in place of its spinner, and tells how
// far it is pulled, when refreshing starts and when it ends.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** The content moved (dragged, or sliding back): offset of height px, percent = offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Let go past the header's height (or autoRefresh): refreshing starts. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** finishRefresh: refreshing ends; the layout slides back after the returned milliseconds. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
