/*
 * Pairs the column detail list view with its presenter; the presenter adds getVideos on top of the
 * list calls it inherits from CommonListPresenter.
 */
package com.ixberix.qidian.module.media.column.column_details;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

public interface ColumnDetailsContract {
    interface View extends CommonListView<ColumnDetailsContract.Presenter> {

    }

    interface Presenter extends CommonListPresenter {
        /**
         * 获取视频
         *
         * @param isLoadMore 是否加载更多
         * @param isCacheDirty 是否强制刷新
         */
        void getVideos(boolean isLoadMore, boolean isCacheDirty);
    }
}
