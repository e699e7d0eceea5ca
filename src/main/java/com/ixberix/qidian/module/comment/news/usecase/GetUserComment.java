/*
 * Loads pages of comments written by the signed-in user, with the page position held in a
 * `PositionIndicator`. A refresh rewinds the position before `CNWestApi.getUserComment` is called
 * with the user's id and the current index. The comments are passed to the callback as returned.
 */
package com.ixberix.qidian.module.comment.news.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class GetUserComment extends UseCase<GetUserComment.RequestValues, GetUserComment.ResponseValue> {

    private Indicator mIndicator;

    public GetUserComment() {
        mIndicator = new PositionIndicator();
    }


    @Override
    protected void executeUseCase(RequestValues requestValues) {

        if (!requestValues.mIsLoadMore) {
            mIndicator.resetIndex();
        }
        UserBean currentUser = ProjectApplication.getCurrentUser();
        // With no signed-in user, no request is made and neither `onSuccess` nor `onError` is
        // called.
        if (currentUser != null) {
            try {
                ResultBean<List<CommentBean>> listResultBean = CNWestApi.getUserComment(currentUser.getUserId(), mIndicator.getCurrentIndex());
                List<CommentBean> comments = new ArrayList<>();
                // A result that is not successful is delivered through `onSuccess` as an empty
                // list, and only an `IOException` reaches `onError`.
                if (listResultBean.isSuccess()) {
                    // Unlike the other list use cases, the raw data is used unchanged for both the
                    // indicator and the result.
                    mIndicator.onLoadSuccess(listResultBean.getData());
                    comments.addAll(listResultBean.getData());
                }
                getUseCaseCallback().onSuccess(new GetUserComment.ResponseValue(comments));
            } catch (IOException e) {
                e.printStackTrace();
                getUseCaseCallback().onError();
            }

        }

    }

    public static class RequestValues implements UseCase.RequestValues {
        private boolean mIsLoadMore;

        public RequestValues(boolean isLoadMore) {
            mIsLoadMore = isLoadMore;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        private List<CommentBean> mComments;

        public ResponseValue(List<CommentBean> comments) {
            mComments = comments;
        }

        public List<CommentBean> getComments() {
            return mComments;
        }

    }


}
