/*
 * Fetches a comment together with its page detail as a `CirclePageBean` for one comment id.
 */
package com.ixberix.qidian.module.comment.news.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.CirclePageBean;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;

public class GetCommentAndDetail extends UseCase<GetCommentAndDetail.RequestValues, GetCommentAndDetail.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {

        try {
            // Any exception from the call, not only I/O, is caught below and reported as
            // `onError`. A result that is not successful is also reported as `onError`, and only a
            // successful result passes its data to `onSuccess`.
            ResultBean<CirclePageBean> commentAndDetail = CNWestApi.getCommentAndDetail(requestValues.mCommentId);

            if (commentAndDetail.isSuccess()) {
                getUseCaseCallback().onSuccess(new GetCommentAndDetail.ResponseValue(commentAndDetail.getData()));
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }

    }


    public static class RequestValues implements UseCase.RequestValues {
        private String mCommentId;

        public RequestValues(String commentId) {
            mCommentId = commentId;
        }
    }


    public static class ResponseValue implements UseCase.ResponseValue {

        CirclePageBean circlePageBean;

        public ResponseValue(CirclePageBean circlePageBean) {
            this.circlePageBean = circlePageBean;
        }

        public CirclePageBean getCirclePageBean() {
            return circlePageBean;
        }
    }


}
