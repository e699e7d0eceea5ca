/*
 * Declares the presenter and view of the hot subscription detail screen: the presenter adds
 * refresh and loadMore to the common list presenter, and the view adds a banner setter.
 */
package com.ixberix.qidian.module.subscription.newrecommend.hour;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

public interface HourDetailContract {

    interface Presenter extends CommonListPresenter {

        void refresh();

        void loadMore();
    }

    interface View extends CommonListView<Presenter> {

        void setBanner(String url);
    }
}
