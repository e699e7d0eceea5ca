/*
 * Contract for a list presenter that can refresh and load more, paired with a list view.
 */
package com.ixberix.qidian.module.media.shortvideo;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface ShortVideoContract {

    interface Presenter extends BasePresenter {

        void refreshData();

        void loadMore();

    }

    interface View extends CommonListView<Presenter> {

    }

}
