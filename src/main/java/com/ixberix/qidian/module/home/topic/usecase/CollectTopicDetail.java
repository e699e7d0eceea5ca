/*
 * Use case that adds a topic to the user's collections, or removes it, through CNWestApi,
 * depending on a boolean in its request. The topic id is fixed at construction, so one instance
 * serves both directions.
 */
package com.ixberix.qidian.module.home.topic.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;

public class CollectTopicDetail
        extends UseCase<CollectTopicDetail.RequestValues, CollectTopicDetail.ResponseValues> {

    private String mTopicId;

    public CollectTopicDetail(String topicId) {
        mTopicId = topicId;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        try {
            ResultBean resultBean;
            // true calls collectNews and false calls deleteUserCollections, both for the same
            // topic id.
            if (requestValues.mIsCollect) {
                resultBean = CNWestApi.collectNews(mTopicId);
            } else {
                resultBean = CNWestApi.deleteUserCollections(mTopicId);
            }
            if (resultBean.isSuccess()) {
                getUseCaseCallback().onSuccess(new ResponseValues());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown in the try block, including from either API call, is reported
            // through onError after its stack trace is printed.
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private boolean mIsCollect;

        public RequestValues(boolean isCollect) {
            mIsCollect = isCollect;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue {
    }

}
