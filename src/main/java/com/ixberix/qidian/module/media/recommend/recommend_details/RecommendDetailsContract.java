package com.ixberix.qidian.module.media.recommend.recommend_details;

import com.ixberix.qidian.bean.VideoBean;

import java.util.List;

public interface RecommendDetailsContract {

    interface view {
        void showData(List<VideoBean> listBeans); //视频列表

        void showNetError();

        void likeNewsError(String error);

        void likeNewsSucces(String likeNum);

        void collectNewsSuccess(String likeNum);

        void deleteNewsSuccess(String likeNum);

    }

    /**
     * Requests carry only the news id. The view callbacks update the row the activity last stored
     * as its position, or the top video when that position is -1.
     */
    interface presenter {

        void getVideoDeatailsList(String id);

        void likeNews(String newsId);

        void collect(String newsId);

        void delete(String newsId);
    }
}
