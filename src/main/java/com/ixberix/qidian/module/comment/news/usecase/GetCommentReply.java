/*
 * Loads pages of replies for the comment id given at construction, keeping its own page position
 * in a `PositionIndicator`. A non-load-more request rewinds that position before calling
 * `CNWestApi.getCommentReply`. Each returned reply is marked with show-reply type 4 before
 * reaching the callback.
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

public class GetCommentReply extends UseCase<GetCommentReply.RequestValues, GetCommentReply.ResponseValues> {

    private String mId;
    private Indicator mIndicator;

    public GetCommentReply(String id) {
        mId = id;
        mIndicator = new PositionIndicator();
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // A refresh resets the indicator, so the request below goes out for the first page;
        // load-more keeps the advanced index.
        if (!requestValues.mIsLoadMore) {
            mIndicator.resetIndex();
        }

        try {

            // `lastCommentId` defaults to an empty string unless the two-argument request
            // constructor supplied one.
            ResultBean<List<CommentBean>> listResultBean = CNWestApi.getCommentReply(mId, mIndicator.getCurrentIndex(), requestValues.lastCommentId);
            List<CommentBean> comments = new ArrayList<>();
            // An unsuccessful result still calls `onSuccess`, with an empty list, and leaves the
            // indicator unchanged. Only an exception leads to `onError`.
            if (listResultBean.isSuccess()) {
                // `transList` runs twice on the same beans. The marking is repeatable, so the
                // indicator and the callback get separate lists holding the same marked replies.
                mIndicator.onLoadSuccess(transList(listResultBean.getData()));

                comments.addAll(transList(listResultBean.getData()));//跟新数据结构
            }

            getUseCaseCallback().onSuccess(new GetCommentReply.ResponseValues(comments));

        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }

    }

    /**
     * Returns a new list of the same beans in order, each set to show-reply type 4. A null or
     * empty input yields an empty list.
     */
    public List<CommentBean> transList(List<CommentBean> commentBeans) {
        List<CommentBean> list = new ArrayList<>();
        if (commentBeans != null && commentBeans.size() > 0) {
            for (int i = 0; i < commentBeans.size(); i++) {
                CommentBean commentBean = commentBeans.get(i);
                commentBean.setShowReply(4);
                list.add(commentBean);
            }
        }
        return list;
    }


    public static class RequestValues implements UseCase.RequestValues {
        private boolean mIsLoadMore;
        private String lastCommentId = "";

        public RequestValues(boolean isLoadMore) {
            mIsLoadMore = isLoadMore;
        }

        public RequestValues(boolean isLoadMore, String lastCommentId) {
            mIsLoadMore = isLoadMore;
            this.lastCommentId = lastCommentId;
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
