/*
 * Adds a news item to the user's collection or removes it through CNWestApi, choosing the call by
 * the flag in RequestValues. The news id is fixed at construction. The callback gets onSuccess
 * with the requested state echoed back only when the API result reports success. A failed result
 * or any exception leads to onError.
 */
package com.ixberix.qidian.module.home.news.detail.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;
import net.obvitra.common.util.LogUtil;

/**
 * 收藏新闻
 */

public class CollectNewsDetail extends
        UseCase<CollectNewsDetail.RequestValues, CollectNewsDetail.ResponseValues> {

    private String mNewsId;

    public CollectNewsDetail(String newsId) {
        mNewsId = newsId;
    }

    /**
     * 运行时，这个调用
     * @param requestValues
     */
    @Override
    protected void executeUseCase(RequestValues requestValues) {

        // True calls collectNews and false calls deleteUserCollections; the same flag goes back in
        // ResponseValues so the caller knows which action succeeded.
        boolean collect = requestValues.mIsCollect;
        try {
            LogUtil.d("collect = "+collect);
            ResultBean ret = collect?
                    CNWestApi.collectNews(mNewsId):
                    CNWestApi.deleteUserCollections(mNewsId);
            if (ret.isSuccess()) {
                getUseCaseCallback().onSuccess(new ResponseValues(collect));
            } else {
                getUseCaseCallback().onError();
            }

        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * 实现接口
     */

    public static final class RequestValues implements UseCase.RequestValues{

        private boolean mIsCollect;
        public RequestValues(boolean isCollect){
            mIsCollect = isCollect;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue{

        private boolean mIsCollect;

        public ResponseValues(boolean isCollect){
            mIsCollect = isCollect;
        }

        public boolean isCollect() {
            return mIsCollect;
        }
    }
}
