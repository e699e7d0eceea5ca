/*
 * Pairs the hot-list screen with its presenter. The View receives list data, follow results and
 * loading tips. The Presenter offers first-load, refresh and load-more calls for several list
 * kinds, follow toggling and sub-category selection.
 */
package com.ixberix.qidian.module.hotline.normal;

import com.ixberix.qidian.bean.NewsListBean;

import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface HotListContract {

    interface View extends CommonListView<Presenter> {
        void showFollowSuccess(int position);

        void showLoadingTips();

        void showFirst(List data);
    }

    interface Presenter extends BasePresenter {
        void refreshData(boolean is);

        void loadMore();

        void loadRankPagerMore();

        void refreshRankPagerData();

        void loadNewMore();   //加载最新列表更多内容

        void refreshNewData(boolean isNew);

        void loadReplyMore();

        void refreshReplyData();

        void loadFirst();  //首次加载内容

        void follow(NewsListBean bean, int position);

        /**
         * HotListFragment calls this and then loadFirst straight after, so the reload follows the
         * change of key.
         */
        void setSubCateId(String subCateId);
    }

}
