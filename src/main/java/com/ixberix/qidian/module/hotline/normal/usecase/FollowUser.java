/*
 * Holds a target id and a followed flag, both fixed at construction. executeUseCase first asks
 * CNWestApi for the current user and, inside that callback, makes a blocking follow or unfollow
 * call whose endpoint the flag picks. The nested RequestValues and ResponseValues are the input
 * and output carriers for UseCase, and the output wraps one ResultBean.
 */
package com.ixberix.qidian.module.hotline.normal.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.api.CommonCallBack;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;

import java.io.IOException;

import net.obvitra.common.UseCase;
import net.obvitra.common.util.LogUtil;

/**
 * Follows or unfollows user id after the current user is fetched. A success delivers the result;
 * a failed or thrown request reaches onError.
 */
public class FollowUser extends UseCase<FollowUser.RequestValues, FollowUser.ResponseValues> {
    private int id;
    /**
     * When true the user is treated as already followed, so the call unfollows.
     */
    private boolean isatt;

    public FollowUser(int id,boolean isatt) {
        this.id = id;
        this.isatt=isatt;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {

        // The follow request runs inside the user callback, so it starts only after the current
        // user arrives.
        CNWestApi.getUser(new CommonCallBack() {
            @Override
            public void onBack(UserBean userBean) {
                LogUtil.d(userBean.getUserId());
                ResultBean resultBean = null;

                try {
                    // For example, isatt false sends FOLLOW and isatt true sends UNFOLLOW for the
                    // same id.
                    if (!isatt) {
                        resultBean = CNWestApi.followUser(id, CNWestUrl.FOLLOW);
                    } else {
                        resultBean = CNWestApi.followUser(id, CNWestUrl.UNFOLLOW);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A thrown or unsuccessful request reaches onError.
                if (resultBean != null && resultBean.isSuccess()) {
                    ResponseValues responseValues = new ResponseValues(resultBean);

                    getUseCaseCallback().onSuccess(responseValues);
                } else {
                    getUseCaseCallback().onError();
                }
            }
        });

    }

    /**
     * Input carrier holding a refresh flag, an id and a load-more flag, each fixed at
     * construction.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private boolean mNeedRefresh;

        public int getmId() {
            return mId;
        }

        private int mId;

        private boolean mIsLoadMore;

        public RequestValues(boolean needRefresh, int id, boolean isLoadMore) {
            mNeedRefresh = needRefresh;
            mId = id;
            mIsLoadMore = isLoadMore;
        }

        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }

        public boolean isLoadMore() {
            return mIsLoadMore;
        }
    }

    /**
     * Wraps the one ResultBean from a successful call; despite its name, getNewsListBeans returns
     * that bean.
     */
    public static class ResponseValues implements UseCase.ResponseValue {
        private ResultBean newsListBeans;

        public ResponseValues(ResultBean list) {
            newsListBeans = list;
        }

        public ResultBean getNewsListBeans() {
            return newsListBeans;
        }
    }
}
