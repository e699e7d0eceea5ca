/*
 * Pairs a list view with a presenter that refreshes or pages search results by an int type and a
 * keyword.
 */
package com.ixberix.qidian.module.home.news.search;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface NewsSearchContract {
    interface View extends CommonListView<Presenter> {
    }

    interface Presenter extends BasePresenter {
        void refreshData(int type, String keyWord);

        void loadMore(int type, String keyWord);
    }
}
