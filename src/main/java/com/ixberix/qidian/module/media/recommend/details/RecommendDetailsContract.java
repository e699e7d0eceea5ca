/*
 * Pairs the presenter and view for the recommended-video details list: the presenter loads videos
 * and sends delete, like and collect requests.
 */
package com.ixberix.qidian.module.media.recommend.details;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

public interface RecommendDetailsContract {


    interface Presenter extends CommonListPresenter {
        void getShortVideos(boolean cache, boolean loadMore);
        void getVideos(boolean cache, boolean loadMore);
        void loadShortMoreData();
        void delete(String id);
        void likeNews(String id, int like);
        void collect(String id);
    }


    /**
     * Each callback carries the item id, so the view can update the matching entry.
     */
    interface View extends CommonListView<Presenter> {
        void deleteNewsSuccess(String id);

        void likeNewsSucces(String id, int like);

        void likeNewsError(String id, int like);
        void collectNewsSuccess(String id);
    }
}
