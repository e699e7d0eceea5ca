/*
 * Declares the topic detail contract. A Model fetches topic data by id, a View renders, shares and
 * updates collect and like state, and a Presenter exposes collect, like, share, paging and refresh
 * actions.
 */
package com.ixberix.qidian.module.home.topic;

import com.ixberix.qidian.bean.TopicDetailBean;

import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;
import net.obvitra.common.http.HttpCallBack;

public interface TopicDetailContract {
    interface Model {
        /**
         * Results come back through callBack rather than as a return value.
         */
        void getTopicData(String id, HttpCallBack callBack);

    }

    /**
     * The view is typed on this Presenter, so the two sides refer to each other only through these
     * interfaces.
     */
    interface View extends CommonListView<TopicDetailContract.Presenter> {
        void showTopic(TopicDetailBean list);

        void share(TopicDetailBean list);

        void showCollect(boolean isCollect);

        void setLikeSuccess(boolean istrue);

        void showMoreList(List listData, int type);
    }

    interface Presenter extends BasePresenter {
        /**
         * 取消收藏
         */
        void delete();

        /**
         * 收藏专题
         */
        void collect();

        /**
         * 点赞
         */
        void likeNews();

        /**
         * 获取分享数据
         */
        void getShareInfo();

        /**
         * 下一页
         */
        void getTopicNews(int inNextPage);

        /**
         * 刷新数据
         */
        void refreshData();
    }
}
