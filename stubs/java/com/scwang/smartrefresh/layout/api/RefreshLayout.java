// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the type that refresh
// listeners receive; SmartRefreshLayout is the one implementation.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
