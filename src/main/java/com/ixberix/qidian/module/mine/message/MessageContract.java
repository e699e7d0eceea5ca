/*
 * Declares the three roles of the message screen. A model issues network calls that report back
 * through HttpCallBack, a presenter drives list loading, paging and replies, and a view renders
 * the lists and the load and submit states. The view receives its presenter through bindPresenter.
 */
package com.ixberix.qidian.module.mine.message;

import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;
import net.obvitra.common.http.HttpCallBack;

public interface MessageContract {


    interface Model {
        /**
         * page selects which slice of the user's message list to fetch, and results arrive only
         * through callBack.
         */
        void getList(String userId, int page, HttpCallBack callBack);

        /**
         * Posts a reply once a token has been obtained; the fragment passes the answered comment's
         * id as parentId.
         */
        void replySomeone(String token, String contentId, String replyUserId, String content, String parentId, HttpCallBack callBack);

        void refreshData(String userId, HttpCallBack callBack);
    }

    interface Presenter extends BasePresenter {

        void requestList(String userId);

        void refreshData(String userId);

        void loadMore(String userId);

        void showLoading();

        void showLoadSuccess();

        void showLoadError();

        void replySomeone(String token, String contentId, String replyUserId, String content, String parentId);

        void getUserCommentList(boolean isRefresh, int typeName);

        void loadUserCommentListMore(int typeName);

        void getUserReadList(boolean isRefresh, int typeName);

        void loadUserReadListMore(int typeName);

        void getPushList(boolean isRefresh, int typeName);

        void loadPushListMore(int typeName);
    }

    interface View extends CommonListView<Presenter> {

        void bindPresenter(Presenter presenter);

        /**
         * isRefresh separates a refresh result from a load-more page.
         */
        void showList(boolean isRefresh, List list);

        void showLoading();

        void hideLoading();

        void showLoadingTips();

        void showLoadFailure();

        @Override
        void showNetError();

        @Override
        void showNoMore();

        @Override
        void showEmpty();

        void showSubmitSuccess();

        void showSubmitFail();

        void showLatestComment();

    }
}
