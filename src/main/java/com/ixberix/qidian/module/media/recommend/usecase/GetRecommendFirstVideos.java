/*
 * Gets the first page of recommended short videos straight from the network API and wraps the list
 * for the use-case callback. The page index comes from RequestValues and the page size is always
 * 10. Any exception sends onError, which carries no detail.
 */
package com.ixberix.qidian.module.media.recommend.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.List;

import net.obvitra.common.UseCase;

/**
 * 获取推荐短视频的逻辑，此处使用网络请求的API获取逻辑
 */
public class GetRecommendFirstVideos extends UseCase<GetRecommendFirstVideos.RequestValues, GetRecommendFirstVideos.ResponseValue> {

    @Override
    protected void executeUseCase(final GetRecommendFirstVideos.RequestValues values) {
        try {
            // The index is passed through unchanged. Whatever getData returns, including null,
            // goes into the response as-is.
            ResultBean<List<NewsListBean>> result = CNWestApi.getRecommendVideoFirstData(values.getIndex(), 10);

            //封装响应实体类
            GetRecommendFirstVideos.ResponseValue responseValue = new GetRecommendFirstVideos.ResponseValue(result.getData());

            //回调返回
            getUseCaseCallback().onSuccess(responseValue);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is only printed; the callback learns that the load failed but not why.
            getUseCaseCallback().onError();
        }
    }

    /**
     * Carries a page index and a cache flag, both fixed at construction.
     */
    public final static class RequestValues implements UseCase.RequestValues {

        //是否请忽缓存
        private boolean needRefreshCache;
        //页码
        private int index;

        public RequestValues(boolean needRefreshCache, int index) {
            this.needRefreshCache = needRefreshCache;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        /**
         * Holds the list reference exactly as the API result gave it.
         */
        private final List<NewsListBean> mTasks;

        public ResponseValue(List<NewsListBean> tasks) {
            mTasks = tasks;
        }

        public List<NewsListBean> getVideos() {
            return mTasks;
        }
    }

}
