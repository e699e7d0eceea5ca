/*
 * Declares the three roles of the saved-news screen. The View adds a loading-tips hook to the
 * common list view. The Presenter handles refresh, paging and deleting a list of beans. Model
 * describes paged fetching and deletion through HTTP callbacks.
 */
package com.ixberix.qidian.module.mine.store;

import com.ixberix.qidian.bean.NewsListBean;

import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;
import net.obvitra.common.http.HttpCallBack;

public interface UserStoreContract {

    interface View extends CommonListView<Presenter> {
        void showLoadingTips();
    }

    interface Presenter extends BasePresenter {
        void refreshData();//刷新数据

        void loadMore();

        void delete(List<NewsListBean> list);
    }

    interface Model {
        void getList(int page, HttpCallBack httpCallBack);

        void refreshData(HttpCallBack callBack);

        void delete(List<NewsListBean> list, HttpCallBack callBack);
    }
}
