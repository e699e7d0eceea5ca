/*
 * Defines the presenter and view pair for the recommended news list: the view drives paging,
 * category switching and feedback, and the presenter answers through the view callbacks.
 */
package com.ixberix.qidian.module.subscription.newrecommend;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.NewsRecommendBean;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface NewsRecommendListContract  {

    interface Presenter extends BasePresenter {
        void loadMore();

        void refreshClass();

        void setClassId(String id);

        void setCountyId(String id);

        void refreshData(int id);

        /**
         * The position passed here is handed back in onNewsFeedBackSuccess, so the view can remove
         * or blank that row.
         */
        void newsFeedBack(String id, String reason, int position);
    }

    interface View extends CommonListView<Presenter>{

        void onShowData(NewsRecommendBean newsRecommendBean);

        void refreshClass(NewsListBean newsRecommendBean);

        void onNewsFeedBackSuccess(int position);

        void onNewsFeedBackError();

        void showLoadingTips();

    }
}
