/*
 * Declares the two sides of the department list screen. The view passes user actions to Presenter
 * methods such as getArea, getSubscribeListByArea and follow. The presenter answers through View
 * callbacks such as showArea, showListData and showFollowSuccess.
 */
package com.ixberix.qidian.module.hotline.department;

import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.widget.ProgressButton;

import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface DepartmentClassContract {
    interface Presenter extends BasePresenter {
        void getSubscribeListByArea(HotDepartmentBean subClassBean);

        void getAreaList(HotDepartmentBean subClassBean);

        void subBean(int position);

        void unSubBean(int id);

        void getArea(int index);

        void subscribe(ProgressButton progressButton, HotClassBean bean);

        void loadMoreAreaList(HotDepartmentBean subClassBean);

        /**
         * Overload of the one-argument form that also takes a load-more flag and a media type
         * filter.
         */
        void getSubscribeListByArea(HotDepartmentBean subClassBean, boolean loadMore, String mediaType);

        //订阅和取消订阅
        void follow(HotClassBean hotClassBean, int position);
    }

    interface View extends CommonListView<Presenter> {
        void showAreaList(List contentDataBeans, boolean isLoadMore);

        void subscribeSuccess(ProgressButton view, SubscriptionBean bean);

        /**
         * accountId identifies the item whose subscribe request failed, so the view can clear its
         * pending state.
         */
        void subscribeFailure(ProgressButton view, int accountId);

        /**
         * areaList is the whole department list and mediaList the child items to show for the
         * selected department.
         */
        void showArea(List areaList, List mediaList);
        //订阅和取消订阅
        void showFollowSuccess(int position);

    }
}
