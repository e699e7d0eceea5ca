/*
 * Contract for the screen that lists more accounts to follow. Beyond the common list loading, the
 * presenter covers areas, matrices and subscribing from a ProgressButton, and the view receives
 * area lists and the result of a subscribe.
 */
package com.ixberix.qidian.module.subscription.moresubscription;

import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.widget.ProgressButton;

import java.util.List;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

public interface MoreSubscriptionContract {
    interface View extends CommonListView<Presenter>{
        void showAreaList(List list,boolean isLoadMore);

        /**
         * The button is passed back so the view can end or change its animation for that row.
         */
        void subscribeSuccess(ProgressButton v, SubscriptionBean b);

        void subscribeFailure(ProgressButton progressButton, int position);

        void showArea(List titles,List list);

    }

    interface Presenter extends CommonListPresenter{
        void getArea(boolean needRefresh);

        void getAreaList(SubClassBean areaDis);

        void getMatrix(int type);

        void subscribe(ProgressButton progressButton, SubscriptionBean subscriptionBean);

        void getMatrixById(int position);

        void getSubscribeListByArea(SubClassBean areaDis, String b);

        void loadMoreAreaList(SubClassBean areaDis, String b);

        void getAreaDis(int i);
    }
}
