/*
 * Pairs a news list view with its presenter. Refresh methods replace a list and load methods
 * append to it, for each kind of list. Feedback results return to the view by position, and class
 * and county ids configure the query.
 */
package com.ixberix.qidian.module.home.news.list;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface NewsListContract {
	interface View extends CommonListView<Presenter> {
		void showFollowSuccess(int follow);
		void onNewsFeedBackSuccess(int position);

		void onNewsFeedBackError();

		void showLoadingTips();

	}
	interface Presenter extends BasePresenter {

		void refreshData(boolean refreshLocalCache);

		void refreshFlipData(boolean refreshLocalCache);

		void refreshSquareData(boolean refreshLocalCache);

		void refreshHuiKanData(boolean refreshLocalCache);

		void loadFlipData();

		void loadMore();
        void loadSquareData();

		void loadHuiKanMore();


		void newsFeedBack(String newsId, String feedback, int position);

		void setClassId(String classId);

		void setCountyId(String countyId);
	}
}
