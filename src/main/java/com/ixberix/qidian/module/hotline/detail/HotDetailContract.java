/*
 * Declares the view and presenter sides of the hot line detail screen. The presenter loads the
 * detail, more list items and comments, and handles follow and share actions, while the view shows
 * the results and failures.
 */
package com.ixberix.qidian.module.hotline.detail;

import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsHotDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailDepartmentBean;
import com.ixberix.qidian.bean.NewsListBean;

import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.BaseView;

public interface HotDetailContract {
    interface View<T> extends BaseView<T>{
        void showToast(String msg);
        /**
         * position is the list position passed into listFollow or follow, handed back after a
         * successful change.
         */
        void showListFollowSuccess(int position);
        void showFollowSuccess(int position);
        void showSubmitFail();
        void share(String id, int shareType);
    }

    interface InternalView extends View<Presenter>{

        /**
         * HotDetailPresenter always passes false for isReset.
         */
        void showNewsDetail(NewsHotDetailBean bean,boolean isReset);
        void showMoreList(List<NewsListBean> bean);
        void RefreshComment(List<CommentBean> bean);
    }
    interface Presenter extends BasePresenter{

        void getNewsDetail(int channelId);
        void getNewsPicInfo(int imageId);
        void loadMore();
        void submitComment(String comment, String reply, String oid);
        void getShareContent(String id,int shareType);
        void follow(NewsHotDetailDepartmentBean hotClassBean, int position);
        void listFollow(NewsListBean newsListBean, int position);
    }
}
