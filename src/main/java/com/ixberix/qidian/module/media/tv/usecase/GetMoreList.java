/*
 * Fetches one page of items for a category from CNWestApi.getTvData, using the request's class id
 * and page index with a fixed page size of 10, and hands the list, even when null, to the use case
 * callback. Any exception is printed and reported as onError without details.
 */
package com.ixberix.qidian.module.media.tv.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;

import java.util.List;

import net.obvitra.common.UseCase;

public class GetMoreList  extends UseCase<GetMoreList.RequestValues, GetMoreList.ResponseValue> {
    @Override
    protected void executeUseCase(final GetMoreList.RequestValues values) {
        try {
            List<NewsListBean> data = CNWestApi.getTvData(values.classId, values.getIndex(), 10).getData();
            if(data!=null)data.size();
            ResponseValue mResponseVlue = new ResponseValue(data);
            getUseCaseCallback().onSuccess(mResponseVlue);
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * classId has no getter; the enclosing use case reads the private field directly, and
     * TVPresenter passes the category id as text.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        private boolean needRefreshCache;
        private int index;
        private String classId;

        public RequestValues(boolean needRefresh,String classId, int index) {
            needRefreshCache = needRefresh;
            this.index = index;
            this.classId=classId;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Wraps the fetched list unchanged; getVideos returns that same reference, null included.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {
        private final List<NewsListBean> mTasks;

        public ResponseValue(List<NewsListBean> tasks) {
            mTasks = tasks;
        }

        public List<NewsListBean> getVideos() {
            return mTasks;
        }
    }
}
