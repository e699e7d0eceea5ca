/*
 * Fetches the like count for one id through CNWestApi.likeNum and hands it to the use-case
 * callback as text. A successful result's data is cast to NewsLikeBean and its count is turned
 * into a string. A failed result or any exception thrown in the block, a wrong cast included, goes
 * to onError instead.
 */
package com.ixberix.qidian.module.comment.news.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsLikeBean;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;

public class LikeNum extends UseCase<LikeNum.RequestValues, LikeNum.ResponseValues> {


    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean result = CNWestApi.likeNum(requestValues.liveId);
            if (result.isSuccess()) {
                NewsLikeBean bean = (NewsLikeBean) result.getData();
                // Appending an empty string turns the count into its text form; for example a
                // count of 42 is delivered as "42".
                getUseCaseCallback().onSuccess(new ResponseValues(bean.getLikeNum() + ""));
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }


    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * The id sent to the like-count request; it is set once in the constructor.
         */
        private String liveId;

        public RequestValues(String liveId) {
            this.liveId = liveId;
        }
    }


    public static class ResponseValues implements UseCase.ResponseValue {
        private String likeNum;

        public ResponseValues(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getLikeNum() {
            return likeNum;
        }
    }
}
