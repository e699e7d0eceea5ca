/*
 * Adds list callbacks to BaseView: data with its load-more flag, footer visibility, refresh end,
 * and no more data.
 */
package net.obvitra.common;

import java.util.List;

/**
 * 列表页 view, 方法与 BaseRefreshFragment 的列表状态方法对应.
 */
public interface CommonListView<T> extends BaseView<T> {

    void showListData(List data, boolean isLoadMore);

    void showLoadingFooter(boolean isShow);

    void refreshComplete();

    void showNoMore();
}
