/*
 * Connects the saved-news view to the collection use cases through UseCaseHandler. Refresh and
 * load-more run the same GetUserCollection instance, differing only in the request's boolean flag.
 * Each passes the result to showListData with the matching isLoadMore value. Delete maps the beans
 * to ids, runs DeleteUserCollection and on success calls refreshData, so the view receives a fresh
 * first page.
 */
package com.ixberix.qidian.module.mine.store;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.mine.store.usecase.DeleteUserCollection;
import com.ixberix.qidian.module.mine.store.usecase.GetUserCollection;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;

public class UserStorePresenter implements UserStoreContract.Presenter {

    private UserStoreContract.View mView;
    private GetUserCollection mGetUserCollection;
    private DeleteUserCollection mDeleteUserCollection;

    public UserStorePresenter(UserStoreContract.View view, GetUserCollection getUserCollection, DeleteUserCollection deleteUserCollection) {
        mView = view;
        // Binding in the constructor gives the view its presenter as soon as this object exists.
        mView.bindPresenter(this);
        mDeleteUserCollection = deleteUserCollection;
        mGetUserCollection = getUserCollection;
    }

    @Override
    public void refreshData() {
        // false requests the first page. The refresh indicator is stopped on both success and
        // error, before the data or the network error is shown.
        UseCaseHandler.getInstance().execute(
                mGetUserCollection,
                new GetUserCollection.RequestValues(false),
                new UseCase.UseCaseCallback<GetUserCollection.ResponseValue>() {
                    @Override
                    public void onSuccess(GetUserCollection.ResponseValue response) {
                        if (mView != null) {
                            mView.refreshComplete();
                            mView.showListData(response.getList(), false);
                        }
                    }

                    @Override
                    public void onError() {
                        if (mView != null) {
                            mView.refreshComplete();
                            mView.showNetError();
                        }
                    }
                });
    }

    @Override
    public void loadMore() {
        // true requests the next page. The loading footer is hidden in both outcomes.
        UseCaseHandler.getInstance().execute(
                mGetUserCollection,
                new GetUserCollection.RequestValues(true),
                new UseCase.UseCaseCallback<GetUserCollection.ResponseValue>() {
                    @Override
                    public void onSuccess(GetUserCollection.ResponseValue response) {
                        if (mView != null) {
                            mView.showLoadingFooter(false);
                            mView.showListData(response.getList(), true);
                        }
                    }

                    @Override
                    public void onError() {
                        if (mView != null) {
                            mView.showLoadingFooter(false);
                            mView.showNetError();
                        }
                    }
                });

    }

    @Override
    public void delete(List<NewsListBean> list) {
        // Only ids are sent. A null list still submits a request, with an empty id list.
        List<Integer> new_list = new ArrayList<>();
        if (list != null) {
            for (NewsListBean newsListBean : list) {
                new_list.add(newsListBean.getId());
            }
        }
        UseCaseHandler.getInstance().execute(
                mDeleteUserCollection,
                new DeleteUserCollection.RequestValues(new_list),
                new UseCase.UseCaseCallback<DeleteUserCollection.ResponseValue>() {
                    @Override
                    public void onSuccess(DeleteUserCollection.ResponseValue response) {
                        // Reloading the first page lets the view drop stale selections and show
                        // the shortened list.
                        refreshData();
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
