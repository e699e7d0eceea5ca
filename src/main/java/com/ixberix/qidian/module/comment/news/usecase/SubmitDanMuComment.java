/*
 * Posts a bullet-screen comment by the signed-in user on the news id held by the instance, and
 * passes the outcome to the use-case callback. Like SubmitComment, it keeps newsId, isLive and
 * isHot on the instance and reads them when executeUseCase runs. Unlike it, it sends no commendId
 * and adds a playback progress value as the final API argument. Success delivers an empty list
 * plus the news id; failure and exceptions go to onError.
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

public class SubmitDanMuComment extends UseCase<SubmitDanMuComment.RequestValues, SubmitDanMuComment.ResponseValues> {

    private String newsId;

    private boolean isLive = false;

    /**
     * Hot flag passed to the API; changed only through isHot(boolean).
     */
    private boolean isHot = false;

    public SubmitDanMuComment(String newsId) {
        this.newsId = newsId;
    }

    public SubmitDanMuComment(String newsId, boolean isLive) {
        this.newsId = newsId;
        this.isLive = isLive;
        LogUtil.d("SubmitDanMuComment =" + isLive);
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
        // No signed-in user means no API call and no callback of either kind.
        if (bean != null) {
            // Content must be non-null, since this runs before the try. Only 0 to 499 characters
            // are accepted; longer text shows the toast and no callback is made.
            if (requestValues.content.length() < 500) {
                try {
                    LogUtil.d("executeUseCase =" + isLive);
                    // This call uses the overload whose last parameter is the long progress;
                    // replyUserId comes before replyCommentId here.
                    ResultBean result = CNWestApi.submitComment(newsId, bean.getUserId(), requestValues.replyUserId, requestValues.replyCommentId, requestValues.content, "", isHot,
                            isLive, requestValues.progress);
                    if (result.isSuccess()) {
                        List<CommentBean> list = new ArrayList<CommentBean>();
                        // The empty list tells the caller nothing about the new comment; only the
                        // id is useful.
                        getUseCaseCallback().onSuccess(new ResponseValues(list, newsId));
                    } else {
                        // Every failure code, 103 included, reaches onError.
                        getUseCaseCallback().onError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception thrown while submitting ends in the same onError as a rejected
                    // result.
                    getUseCaseCallback().onError();
                }
            } else {
                ToastUtil.showToast("评论不能大于500个字");
            }
        }
    }

    /**
     * Builds a flat display list: each comment is followed by its replies, with showReply 1 on all
     * but the last reply and 2 on the last. The last reply also receives its parent, the reply
     * page count and the parent's switch value. For a comment with two replies the result is
     * [comment, r1(1), r2(2)].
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

    public static class RequestValues implements UseCase.RequestValues {
        private String replyCommentId;
        private String replyUserId;
        private String content;
        /**
         * Playback position sent with the comment; it stays 0 when the three-argument constructor
         * is used.
         */
        private long progress;


        /**
         * Leaves progress at its default of 0.
         */
        public RequestValues(String replyCommentId, String replyUserId, String content) {
            this.replyCommentId = replyCommentId;
            this.replyUserId = replyUserId;
            this.content = content;

        }

        public RequestValues(String replyCommentId, String replyUserId, String content, long progress) {
            this.replyCommentId = replyCommentId;
            this.replyUserId = replyUserId;
            this.content = content;
            this.progress = progress;

        }
    }

    /**
     * Setter despite the name: it stores the hot flag for the next submit.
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
