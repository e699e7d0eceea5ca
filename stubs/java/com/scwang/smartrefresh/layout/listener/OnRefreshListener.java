// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): told when the user has
// pulled the content far enough, or autoRefresh ran.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
