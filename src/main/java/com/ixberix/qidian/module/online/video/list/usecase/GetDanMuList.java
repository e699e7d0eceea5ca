/*
 * Fetches the bullet-comment list for a single video and reports the outcome through the use case
 * callback. The request sends only the url given at construction. A successful result is passed on
 * wrapped in ResponseValues. An unsuccessful result or an IOException both go to onError, which
 * carries no data.
 */
package com.ixberix.qidian.module.online.video.list.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.DanMuBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;

/**
 * 请求弹幕列表用例
 */
public class GetDanMuList extends UseCase<GetDanMuList.RequestValues, GetDanMuList.ResponseValues> {
    private Indicator mIndicator;
    private boolean hasPre = false;
    private String url;

    public GetDanMuList(String url) {
        this.url = url;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            // Blocking API call. An IOException thrown here skips the rest of the try block and
            // goes to the catch block.
            ResultBean<List<DanMuBean>> result = CNWestApi.getVideoDanmuLists("",url);

            // The wrapper is built before the success check, and its list may be null. When the
            // result is not successful it is dropped and only onError fires.
            ResponseValues values = new ResponseValues(result.getData());
            if (result.isSuccess()) {
                getUseCaseCallback().onSuccess(values);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (IOException e) {
            // A network failure looks the same to the caller as an unsuccessful result.
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }


    /**
     * Carries a refresh flag, an id and a load-more flag for a request. The fetch above sends only
     * the url.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private boolean mNeedRefresh;
        private int mId;
        private boolean mIsLoadMore;

        public RequestValues(boolean needRefresh, int id, boolean isLoadMore) {
            mNeedRefresh = needRefresh;
            mId = id;
            mIsLoadMore = isLoadMore;
        }

        public int getmId() {
            return mId;
        }

        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }

        public boolean isLoadMore() {
            return mIsLoadMore;
        }
    }

    /**
     * Wraps the list exactly as the API returned it, so consumers may get null.
     */
    public static class ResponseValues implements UseCase.ResponseValue {
        private List<DanMuBean> newsListBeans;
        private boolean hasPre = false;


        public ResponseValues(List<DanMuBean> newsListBeans) {
            this.newsListBeans = newsListBeans;
        }

        public List<DanMuBean> getNewsListBeans() {
            return newsListBeans;
        }
    }
}
