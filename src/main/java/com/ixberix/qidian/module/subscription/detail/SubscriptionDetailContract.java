package com.ixberix.qidian.module.subscription.detail;

import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.widget.ProgressButton;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

/**
 * Pairs the detail view's callbacks with its presenter's actions on a SubscriptionBean, on top of
 * the common list contract. The subscribe callbacks carry back the ProgressButton that started the
 * request, so the view can update that button.
 */
public interface SubscriptionDetailContract {
    interface View extends CommonListView<Presenter> {
        void subscribeSuccess(ProgressButton progressButton, SubscriptionBean subscriptionBean);

        void subscribeFailure(ProgressButton progressButton);

        void loadSubBean(SubscriptionBean subscriptionBean);
    }

    interface Presenter extends CommonListPresenter {
        void refresh(SubscriptionBean subscriptionBean);

        void loadMore(SubscriptionBean subscriptionBean);

        void subscribe(ProgressButton progressButton, SubscriptionBean subscriptionBean);
    }
}
