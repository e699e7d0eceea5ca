/*
 * Pairs a list view with a presenter for the ranking screen; the presenter refreshes or loads more
 * by provider id and name.
 */
package com.ixberix.qidian.module.hotline.ranking;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public class HotRankContract {

    interface View extends CommonListView<Presenter> {

    }


    interface Presenter extends BasePresenter {
        void refreshData(int newsProviderId, String newsProviderName);

        void loadMore(int newsProviderId, String newsProviderName);


    }
}
