/*
 * Groups the view and presenter interfaces for the news detail screens. View is generic over its
 * presenter type: InternalView pairs with Presenter, and CmsView pairs with CmsPresenter, which
 * adds subscribing. The activities cast their fragment to one of the two view types depending on
 * the "flag" extra.
 */
package com.ixberix.qidian.module.home.news.detail;

import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.SubscriptionBean;

import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.BaseView;

public interface NewsDetailContract {
    /**
     * T fixes the presenter type for BaseView: InternalView uses Presenter, and CmsView uses
     * CmsPresenter.
     */
    interface View<T> extends BaseView<T> {

        void share(String type, NewsDetailBean newsDetailBean,int position);

        void toPic(int position, String picUrls);

        void setCollectState(boolean collected);

        /**
         * The two setLikeState overloads differ only in whether likeCount is an int or a String.
         */
        void setLikeState(boolean like, boolean dislike, int likeCount);

        void setLikeState(boolean like, boolean dislike, String likeCount);

        void showToast(String msg);

        void setCommentLikeState(String commentId, String s);

        void showSubmitFail();

        void replaceComment(String comment);

    }

    interface Presenter extends BasePresenter {

        void likeNews(String type);

        void removeLikeNews();

        void likeNews();

        void addNewsCollection();

        void deleteNewsCollection();

        void getNewsStateForUsers();

        void getReplyChild(CommentBean commentBean, String comId, String refId, int position);

        void loadMore();

        void getNewsDetail();

        /**
         * 获取分享内容
         *
         * @param platform 平台 ID
         */
        void getShareContent(String title,int platform);

        void getNewsPicInfo(int pageNum);

        void likeComment(CommentBean bean);

        void likeComment(String commentId, String s);

        /**
         * The four-argument overload adds a user name, a parent id and a user id to the comment
         * text.
         */
        void submitComment(String comment, String string, String s);

        void submitComment(String comment, String userName, String parentId, String userId);

        void getOnlineLikeNum(String contentId);

        void submitOnLineComment(String comment, long newsId);
    }

    interface InternalView extends View<Presenter> {

        void showNewsDetail(NewsDetailBean newsDetailBean, boolean iscollected);

        void showPics(String pageCount, List<String> picUrls);

        void RefreshComment(List listBeans);

    }

    interface CmsView extends View<CmsPresenter> {

        void showNewsDetail(NewsDetailBean detail, SubscriptionBean subscriptionBean);

        void showPics(String string, List<String> picUrls);

        void showSubscribeResult(SubscriptionBean subscription);

    }


    interface CmsPresenter extends Presenter {

        void subscribe(SubscriptionBean subscription);

    }
}
