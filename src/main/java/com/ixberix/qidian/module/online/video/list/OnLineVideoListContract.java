/*
 * Defines the contract between a news list view and its presenter: a plain and a "normal"
 * refresh/load-more pair, plus a view that receives rows and can show a loading tip.
 */
package com.ixberix.qidian.module.online.video.list;

import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface OnLineVideoListContract {

    interface Presenter extends BasePresenter {
        void loadMore();
        void loadNormalMore();
        void refreshData(boolean refreshLocalCache);
        void refreshNormalData(boolean refreshLocalCache);
    }


    interface View extends CommonListView<Presenter> {

        void showListData(List data, boolean isLoadMore, boolean showPre);
        void showLoadingTips();
    }
}
