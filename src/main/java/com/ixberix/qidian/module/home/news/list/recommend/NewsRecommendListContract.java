/*
 * Declares the view and presenter pair for the recommend news list: the presenter refreshes, pages
 * and sends feedback, and the view receives data, feedback results and loading state.
 */
package com.ixberix.qidian.module.home.news.list.recommend;

import com.ixberix.qidian.bean.NewsRecommendBean;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface NewsRecommendListContract {
    interface View extends CommonListView<Presenter> {
        void onNewsFeedBackError();

        /**
         * position is handed back unchanged from Presenter.newsFeedBack so the view can find the
         * item it refers to.
         */
        void onNewsFeedBackSuccess(int position);

        void onShowData(NewsRecommendBean bean);

        void showLoadingTips();
    }

    interface Presenter extends BasePresenter {
        void loadMore();

        void newsFeedBack(String newsCode, String newsFeedback, int position);

        void refreshData();

        void setClassId(String classId);

        void setCountyId(String countyId);
    }
}
