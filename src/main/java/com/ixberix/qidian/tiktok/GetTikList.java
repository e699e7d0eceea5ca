/*
 * Loads one page of short-video list items for an id from one of three requests. Page 1 comes from
 * the CDN when the CDN switch is on and a CDN URL is set. Otherwise the circle request is used
 * when isCircle is set, and the regular list request when it is not. A successful result is passed
 * to the indicator and then to the callback, while a failed result or a thrown exception ends in
 * onError. setCircle and setCdnUrl must be called before execution, because executeUseCase reads
 * those fields.
 */
package com.ixberix.qidian.tiktok;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class GetTikList extends UseCase<GetTikList.RequestValues, GetTikList.ResponseValues> {

    private Indicator mIndicator;
    private String cdnUrl = "";

    /**
     * Read only on the non-CDN path, so it has no effect on a page 1 served from the CDN.
     */
    private boolean isCircle = false;

    public GetTikList() {
        mIndicator = new PositionIndicator();
        mIndicator.resetIndex();
    }

    public boolean isCircle() {
        return isCircle;
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            // With cdnUrl left at its empty default, every page, page 1 included, goes to the
            // non-CDN requests.
            if (ProjectApplication.cdnSwitch && cdnUrl.length() > 0 && requestValues.page == 1) {
                ResultBean<List<NewsListBean>> resultBean = CNWestApi.getTikListCdn(requestValues.id,
                        requestValues.page, cdnUrl);
                if (resultBean.isSuccess()) {
                    mIndicator.onLoadSuccess(resultBean.getData());
                    ResponseValues values = new ResponseValues(resultBean.getData());
                    getUseCaseCallback().onSuccess(values);
                } else {
                    getUseCaseCallback().onError();
                }

            } else {
                ResultBean<List<NewsListBean>> resultBean;
                if (isCircle) {
                    resultBean = CNWestApi.getTikListByCircle(requestValues.id, requestValues.page);
                } else {
                    resultBean = CNWestApi.getTikList(requestValues.id, requestValues.page);
                }
                // A failed result reaches onError, like a thrown request.
                if (resultBean.isSuccess()) {
                    // The indicator receives the list before the callback does.
                    mIndicator.onLoadSuccess(resultBean.getData());
                    ResponseValues values = new ResponseValues(resultBean.getData());
                    getUseCaseCallback().onSuccess(values);
                } else {
                    getUseCaseCallback().onError();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }


    /**
     * The id and page are passed unchanged to whichever request is chosen.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        public String id;
        public int page;


        public RequestValues(String id, int page) {
            this.id = id;
            this.page = page;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue {
        private List<NewsListBean> mVideos;

        public ResponseValues(List<NewsListBean> videos) {
            this.mVideos = videos;
        }

        public List<NewsListBean> getVideos() {
            return mVideos;
        }

    }
}
