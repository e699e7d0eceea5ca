/*
 * Use case that loads one topic's detail from CNWestApi for the current user and passes it to the
 * callback. The topic id is fixed at construction and the request carries nothing, so every run
 * fetches the same topic.
 */
package com.ixberix.qidian.module.home.topic.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.TopicDetailBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.repository.newsdetail.NewsDetailDataSource;
import com.ixberix.qidian.repository.newsdetail.database.DBNewsDetailDataSource;

import net.obvitra.common.UseCase;

public class GetTopicDetail
        extends UseCase<GetTopicDetail.RequestValues, GetTopicDetail.ResponseValues> {

    private String                mTopicId;
    private NewsDetailDataSource  mLocalSource;

    public GetTopicDetail(String topicId) {
        mTopicId = topicId;
        mLocalSource = DBNewsDetailDataSource.getInstances();
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        UserBean userBean = ProjectApplication.getCurrentUser();
        // When no user is signed in, an empty string is sent as the user id instead of null.
        final String userId = userBean != null ? userBean.getUserId() : "";
        try {
            ResultBean<TopicDetailBean> topicDetail = CNWestApi.getTopicDetail(mTopicId, userId);
            // An unsuccessful result and a thrown exception both end in onError. Only a successful
            // result reaches onSuccess, and its topic may still be null if the result held no
            // data.
            if (topicDetail.isSuccess()) {
                TopicDetailBean data = topicDetail.getData();
                getUseCaseCallback().onSuccess(new ResponseValues(data));
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }

    /**
     * Wraps the loaded topic, which TopicDetailPresenter checks for null before showing it.
     */
    public static final class ResponseValues implements UseCase.ResponseValue {

        private TopicDetailBean mTopic;

        public ResponseValues(TopicDetailBean topic) {
            mTopic = topic;
        }

        public TopicDetailBean getTopic() {
            return mTopic;
        }
    }

}
