/*
 * Submits feedback content for a news item together with a content id. Success is reported only
 * when the result says so; a failed result or any exception goes to onError, and the response
 * carries no data.
 */
package com.ixberix.qidian.module.home.news.list.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;

public class PutFankui extends UseCase<PutFankui.RequestValues, PutFankui.ResponseValues> {
    @Override
    protected void executeUseCase(PutFankui.RequestValues values) {
        try {
            // Arguments go to the API as news id, content and content id, the same order as the
            // RequestValues constructor.
            ResultBean resultBean = CNWestApi.putFanKui(values.newsId
                    , values.content, values.contentId);
            if (resultBean.isSuccess()) {
                getUseCaseCallback().onSuccess(new ResponseValues());
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private String newsId;
        private String content;

        private String contentId;

        public RequestValues(String newsId, String content, String contentId) {
            this.content = content;
            this.newsId = newsId;
            this.contentId = contentId;
        }
    }

    public static class ResponseValues implements UseCase.ResponseValue {
        public ResponseValues() {
        }
    }
}
