/*
 * Extends the start/onDestroy presenter contract with refresh and load-more calls for lists.
 */
package net.obvitra.common;

/**
 * 列表页 presenter: 下拉刷新与加载更多
 */
public interface CommonListPresenter extends BasePresenter {

    void refreshData();

    void loadMoreData();
}
