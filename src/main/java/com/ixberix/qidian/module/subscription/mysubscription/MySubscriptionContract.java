/*
 * Pairs the subscription list view with a presenter that adds two notification fetches by circle
 * type: a first page and a next page.
 */
package com.ixberix.qidian.module.subscription.mysubscription;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

public interface MySubscriptionContract {
    interface View extends CommonListView<Presenter> {

    }
    interface Presenter extends CommonListPresenter {
        void getNotifyData(int circleType);
        void getMoreNotifyData(int circleType);
    }
}
