/*
 * Sends a feedback value for one news item and reports only success or failure; the response
 * carries no data. A failed result and any exception both go to onError.
 */
package com.ixberix.qidian.module.home.news.list.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;

public class NewsFeedbackComment extends UseCase<NewsFeedbackComment.RequestValues, NewsFeedbackComment.ResponseValues> {
    @Override
    protected void executeUseCase(NewsFeedbackComment.RequestValues values) {
        try {
            ResultBean resultBean = CNWestApi.newsFeedBack(values.newsId, values.newsFeedback);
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
        private String newsFeedback;

        /**
         * The constructor takes the news id first and the feedback second, the same order as the
         * API call.
         */
        public RequestValues(String newsId, String newsFeedback) {
            this.newsFeedback = newsFeedback;
            this.newsId = newsId;
        }
    }

    public static class ResponseValues implements UseCase.ResponseValue {
        public ResponseValues() {
        }
    }
}
