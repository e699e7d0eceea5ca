/*
 * Declares the model, view and presenter roles for a list screen. The model loads data by type or
 * region and reports back through HttpCallBack. The view shows loading, list, failure and
 * network-error states, and receives its presenter through bindPresenter.
 */
package com.ixberix.qidian.module.home.news.hotphone;

import java.util.List;

import net.obvitra.common.http.HttpCallBack;

public interface HotPhoneContract {
    interface Model {
        void refreshData(String myregion, HttpCallBack myCallBack);

        void getList(String type, int offset, HttpCallBack httpCallBack);
    }

    //view层
    interface View {
        void showLoading();
        void hideLoading();
        void showList(boolean clearData, List dataList);
        void showLoadFailure();
        void showNetError();
        void showLoadingTips();
        void bindPresenter(Presenter presenter);
    }

    //presenter层
    interface Presenter {
        void requestList(String type);
        void refreshData(String type);
        void loadMore(String type);
        void showLoadError();
        void showLoadSuccess();
        void showLoading();
    }
}
