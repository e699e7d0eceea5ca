/*
 * Pairs the hot-search screen with its presenter. View extends the common list view with topic
 * display and a per-row refresh after a follow. Presenter exposes the search, paging, topic,
 * follow and subscribe actions that feed it.
 */
package com.ixberix.qidian.module.hotline.search;

import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SearchHotResultBean;
import com.ixberix.qidian.bean.SubscriptionBean;

import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface HotSearchContract {

    interface View extends CommonListView<Presenter> {
        void showTopic(SearchHotResultBean<List<NewsListBean>> list);

        /**
         * position is the row index that was handed to follow or subscribe, echoed back so only
         * that row is redrawn.
         */
        void showFollowSuccess(int position);
    }

    interface Presenter extends BasePresenter {

        /**
         * refreshData shows a first page that replaces the list, while loadMore appends the next
         * page for the same type and url.
         */
        void refreshData(int type, String url);

        void loadMore(int type, String url);

        void getTopicList();

        void searchDepartment(String s);

        void searchSub(String key, boolean isLoadmore);

        void follow(HotClassBean newsListBean, int position);

        void subscribe(SubscriptionBean exploreListBean, int position);

        void searchNews(int type, String url);

        void loadNewsMore(int type, String url);

    }
}
