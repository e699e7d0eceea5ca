/*
 * Loads pages of top-level comments for the id given at construction, tracking the page position
 * with a `PositionIndicator`. Each successful page is turned into display rows by `transNewList`
 * before the indicator and the callback see it. The `from` flag passes straight to the API, and
 * `setSecond` shifts the requested index by one. `transList` is a second reshaping that inlines
 * the replies themselves instead of a placeholder.
 */
package com.ixberix.qidian.module.comment.news.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class GetNewsComment extends UseCase<GetNewsComment.RequestValues, GetNewsComment.ResponseValues> {

    private String mId;
    private Indicator mIndicator;
    /**
     * Forwarded unchanged as the last argument of `CNWestApi.getNewsComments`.
     */
    private boolean from = false;
    /**
     * When true, every request asks for the indicator's current index plus one, so an index of 1
     * is sent as 2.
     */
    private boolean isSecond = false;

    public GetNewsComment(String id) {
        mId = id;
        mIndicator = new PositionIndicator();
    }

    public GetNewsComment(String id, boolean from) {
        mId = id;
        mIndicator = new PositionIndicator();
        this.from = from;
    }

    public void setSecond(boolean second) {
        isSecond = second;
    }

    @Override
    protected void executeUseCase(GetNewsComment.RequestValues requestValues) {
        if (!requestValues.mIsLoadMore) {
            mIndicator.resetIndex();
        }

        try {

            // A refresh resets the indicator before this index is read, so the offset from
            // `isSecond` applies to the first page as well.
            ResultBean<List<CommentBean>> resultBean = CNWestApi.getNewsComments(mId, isSecond ? mIndicator.getCurrentIndex() + 1 : mIndicator.getCurrentIndex(), from);
            List<CommentBean> comments = new ArrayList<>();
            // A failed result still reaches `onSuccess`, with an empty list and an unchanged
            // indicator. Only an exception goes to `onError`.
            if (resultBean.isSuccess()) {

                // The indicator is given the reshaped list, placeholders included, so the row
                // count it sees can exceed the number of comments returned.
                mIndicator.onLoadSuccess(transNewList(resultBean.getData()));

                comments.addAll(transNewList(resultBean.getData()));
                //跟新数据结构
            }

            getUseCaseCallback().onSuccess(new GetNewsComment.ResponseValues(comments));


        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }

    }

    /**
     * Flattens each comment and its replies into one list. Every reply except the last gets
     * show-reply type 1. The last reply gets type 2 plus the reply page's count, its switch value
     * as the open-more state and its parent comment. For example, comment A with replies r1 and r2
     * becomes [A, r1(type 1), r2(type 2, parent A)].
     */
    public List<CommentBean> transList(List<CommentBean> commentBeans) {
        List<CommentBean> list = new ArrayList<>();
        if (commentBeans != null && commentBeans.size() > 0) {
            for (int i = 0; i < commentBeans.size(); i++) {
                CommentBean commentBean = commentBeans.get(i);
                list.add(commentBean);
                if (commentBean.getReplyList() != null && commentBean.getReplyList().getData() != null && commentBean.getReplyList().getData().size() > 0) {
                    for (int j = 0; j < commentBean.getReplyList().getData().size(); j++) {
                        if (j == commentBean.getReplyList().getData().size() - 1) {
                            CommentBean commentBean1 = commentBean.getReplyList().getData().get(j);
                            commentBean1.setShowReply(2);
                            commentBean1.setCount(commentBean.getReplyList().getPage().getCount());
                            commentBean1.setOpenMore(commentBean.getReplyList().getmSwitch());
                            commentBean1.setCommentParent(commentBean);
                            list.add(commentBean1);
                        } else {
                            CommentBean commentBean1 = commentBean.getReplyList().getData().get(j);
                            commentBean1.setShowReply(1);
                            list.add(commentBean1);
                        }
                    }
                }
            }
        }
        return list;
    }

    // Adds a bottom placeholder item after every comment that has replies
    public List<CommentBean> transNewList(List<CommentBean> commentBeans) {

        // For example, [A with replies, B without] becomes [A, placeholder(parent A), B]. A is set
        // to hide its line and B to show it, and a null or empty input gives an empty list.
        List<CommentBean> list = new ArrayList<>();
        if (commentBeans != null && commentBeans.size() > 0) {

            for (int i = 0; i < commentBeans.size(); i++) {

                CommentBean commentBean = commentBeans.get(i);
                list.add(commentBean);
                if (commentBean.getReplyList() != null
                        && commentBean.getReplyList().getData() != null
                        && commentBean.getReplyList().getData().size() > 0) {
                    CommentBean commentBeanBottom = new CommentBean();
                    commentBeanBottom.setCommentParent(commentBean);
                    commentBeanBottom.setShowReply(5);
                    commentBean.setShowLine(false);
                    list.add(commentBeanBottom);
                } else {
                    commentBean.setShowLine(true);
                }
            }
        }
        return list;
    }

    public static class RequestValues implements UseCase.RequestValues {
        private boolean mIsLoadMore;

        public RequestValues(boolean isLoadMore) {
            mIsLoadMore = isLoadMore;
        }
    }


    public static class ResponseValues implements UseCase.ResponseValue {
        private List<CommentBean> mComments;

        public ResponseValues(List<CommentBean> comments) {
            mComments = comments;
        }

        public List<CommentBean> getComments() {
            return mComments;
        }
    }


}
