/*
 * Defines the contract between the news comment screen and its presenter. The view exposes list,
 * toast, reply and like/collect state callbacks. The presenter exposes comment, reply, like and
 * collection actions that report back through those callbacks.
 */
package com.ixberix.qidian.module.comment.news;

import com.ixberix.qidian.bean.CommentBean;

import java.util.List;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

public interface NewsCommentContract {

    interface View extends CommonListView<Presenter> {
        void showLatestComment();
        void showCommentChanged();
        void showSubmitFail();
        void showToast(String msg);
        void setCollectState(boolean isCollect);
        void setLikeState(boolean isLike, int likeNum);
        void showMessage(String msg);
        /**
         * replyCommentId names the comment that the replies in commentBeans belong to. The
         * presenter passes the comId it fetched for.
         */
        void showReply(List commentBeans,String replyCommentId);
    }

    interface Presenter extends CommonListPresenter {
        /**
         * 发表评论
         */
        void submitComment(String replyCommentId, String replyUserId, String title, String message);

        void setSecond(boolean isSecond);
        /**
         * 文章点赞
         */
        void likeNews();

        void removeNews();

        void likeComment(CommentBean commentBean);

        void getNewsStateForUser();

        void deleteNewsCollection();

        void addNewsCollection();
        /**
         * 回复列表获取
         */
        void getReplyList(String userId, int pageNo, boolean loadMore);

        /**
         * Fetches the next replies under one comment. The presenter updates commentBean's child
         * count and last id from the result before the view sees it.
         */
        void getReplyChild(CommentBean commentBean, String comId, String replyId, int position);

        void getFirstData(String userId);
    }
}
