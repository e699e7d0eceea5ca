/*
 * Posts a comment or reply by the signed-in user on the news id this instance holds, and reports
 * the outcome to the use-case callback. The newsId, isLive and isHot settings live on the instance
 * and can be changed through setters between runs; executeUseCase reads them at call time. The
 * reply ids, content and commendId come in per call through RequestValues. On success the callback
 * gets an empty list plus the news id, so callers must reload the comments themselves to see the
 * new one.
 */
package com.ixberix.qidian.module.comment.news.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

public class SubmitComment extends UseCase<SubmitComment.RequestValues, SubmitComment.ResponseValues> {

    private String newsId;

    private boolean isLive = false;

    /**
     * Sent as the hot flag with each submit; it starts false and changes only through
     * isHot(boolean).
     */
    private boolean isHot = false;

    public SubmitComment(String newsId) {
        this.newsId = newsId;
    }

    public SubmitComment(String newsId, boolean isLive) {
        this.newsId = newsId;
        this.isLive = isLive;
        LogUtil.d("SubmitComment =" + isLive);
    }

    public boolean isLive() {
        return isLive;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        UserBean bean = ProjectApplication.getCurrentUser();
        // With no signed-in user the method returns without calling onSuccess or onError, so the
        // caller receives no callback at all.
        if (bean != null) {
            // Content must be non-null because this check runs outside the try. Only up to 499
            // characters pass: a 500-character comment shows the toast and, again, no callback
            // fires.
            if (requestValues.content.length() < 500) {
                try {
                    LogUtil.d("executeUseCase =" + isLive);
                    // All ids are strings, so position is what separates them: commendId goes
                    // before replyUserId and replyCommentId here, which differs from the
                    // RequestValues constructor order.
                    ResultBean result = CNWestApi.submitComment(newsId, bean.getUserId(), requestValues.commendId, requestValues.replyUserId, requestValues.replyCommentId, requestValues.content, "", isHot,
                            isLive);
                    if (result.isSuccess()) {
                        List<CommentBean> list = new ArrayList<CommentBean>();
                        // The list is always empty; only the news id carries information back to
                        // the presenter.
                        getUseCaseCallback().onSuccess(new ResponseValues(list, newsId));
                    } else {
                        // Every failure code, 103 included, reaches onError.
                        getUseCaseCallback().onError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Network or parsing exceptions are logged and reported the same way as a
                    // failed result.
                    getUseCaseCallback().onError();
                }
            } else {
                ToastUtil.showToast("评论不能大于500个字");
            }
        }
    }

    /**
     * Flattens each top-level comment and its replies into one list in display order. Replies
     * other than the last get showReply 1; the last gets showReply 2 plus its parent, the reply
     * page count and the parent's switch value. Example: a comment with three replies yields
     * [comment, r1(1), r2(1), r3(2, parent, count)].
     */
    private List transList(NewsDetailBean detailBean) {
        List list = new ArrayList<Object>();
        for (int i = 0; i < detailBean.getComments().size(); i++) {
            CommentBean bean1 = detailBean.getComments().get(i);
            list.add(bean1);
            if (bean1.getReplyList() != null && bean1.getReplyList().getData() != null && bean1.getReplyList().getData().size() > 0) {
                for (int j = 0; j < bean1.getReplyList().getData().size(); j++) {
                    CommentBean bean2 = bean1.getReplyList().getData().get(j);
                    if (j == bean1.getReplyList().getData().size() - 1) {
                        bean2.setShowReply(2);
                        bean2.setCommentParent(bean1);
                        bean2.setCount(bean1.getReplyList().getPage().getCount());
                        bean2.setOpenMore(bean1.getReplyList().getmSwitch());
                    } else {
                        bean2.setShowReply(1);
                    }
                    list.add(bean2);
                }
            }
        }
        return list;
    }

    /**
     * Constructor order is replyCommentId, replyUserId, content, commendId, not the order used in
     * the API call.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private String replyCommentId;
        private String replyUserId;
        private String content;
        private String commendId;

        public RequestValues(String replyCommentId, String replyUserId, String content, String commendId) {
            this.replyCommentId = replyCommentId;
            this.replyUserId = replyUserId;
            this.content = content;
            this.commendId = commendId;
        }
    }

    /**
     * Despite its name this is a setter: it stores the flag sent with the next submit.
     */
    public void isHot(boolean isHot) {
        this.isHot = isHot;
    }

    /**
     * Data back to the present layer
     */
    public static class ResponseValues implements UseCase.ResponseValue {
        private List<CommentBean> mLatestComments;
        private String mNewsId;

        public ResponseValues(List<CommentBean> mLatestComments, String newsId) {
            this.mLatestComments = mLatestComments;
            this.mNewsId = newsId;
        }

        public String getNewsId() {
            return mNewsId;
        }

        public List<CommentBean> getLatestComments() {
            return mLatestComments;
        }
    }
}
