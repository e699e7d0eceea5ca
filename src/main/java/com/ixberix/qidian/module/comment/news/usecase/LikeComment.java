/*
 * Likes or unlikes a comment for the signed-in user. It passes the updated `CommentBean` from the
 * server to `onSuccess`. With no user signed in, nothing is sent and no callback fires. Any
 * exception from either call is caught and reported as `onError`.
 */
package com.ixberix.qidian.module.comment.news.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;

import net.obvitra.common.UseCase;

public class LikeComment extends UseCase<LikeComment.RequestValues, LikeComment.ResponseValue>{
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        UserBean currentUser = ProjectApplication.getCurrentUser();
        if (currentUser != null) {
            try {
                ResultBean<CommentBean> baseBeanResultBean;
                // An `isLike` of 0 sends a like. Any other value sends a cancel-like, so callers
                // pass the comment's current like state rather than the action wanted.
                if (requestValues.isLike == 0) {
                    baseBeanResultBean = CNWestApi.likeComment(requestValues.mCommentId, currentUser.getUserId());
                    // Both branches treat only result code 101 as success; any other code ends in
                    // `onError`.
                    if (baseBeanResultBean.getCode() == 101) {
                        getUseCaseCallback().onSuccess(new ResponseValue(baseBeanResultBean.getData()));
                    } else getUseCaseCallback().onError();
                } else {
                    baseBeanResultBean = CNWestApi.cancelLikeComment(requestValues.mCommentId, currentUser.getUserId());
                    if (baseBeanResultBean.getCode() == 101) {
                        getUseCaseCallback().onSuccess(new ResponseValue(baseBeanResultBean.getData()));
                    } else getUseCaseCallback().onError();
                }
            } catch (Exception e) {
                e.printStackTrace();
                getUseCaseCallback().onError();
            }
        }

    }

    public static class RequestValues implements UseCase.RequestValues {
        private String mCommentId;
        private int isLike;

        public RequestValues(String commentId, int isLike) {
            this.mCommentId = commentId;
            this.isLike = isLike;
        }
    }


    public static class ResponseValue implements UseCase.ResponseValue {

        CommentBean commentBean ;

        public ResponseValue(CommentBean commentBean) {
            this.commentBean = commentBean;
        }

        public CommentBean getCommentBean() {
            return commentBean;
        }
    }
}
