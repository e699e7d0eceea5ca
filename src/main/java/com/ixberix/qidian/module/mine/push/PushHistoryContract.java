package com.ixberix.qidian.module.mine.push;

import net.obvitra.common.http.HttpCallBack;

/**
 * MVP contract for the push history list: the data model that loads its pages.
 */
public interface PushHistoryContract {

    interface Model {
        void refreshData(HttpCallBack callBack);

        void getList(int page, HttpCallBack callBack);
    }
}
