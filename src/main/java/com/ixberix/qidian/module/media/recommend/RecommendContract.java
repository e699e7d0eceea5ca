/*
 * Defines both sides of the recommended-video list screen. The view receives list pages plus like,
 * collect and uncollect results. The presenter loads first or further pages and sends those
 * actions.
 */
package com.ixberix.qidian.module.media.recommend;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

public interface RecommendContract {
    interface View extends CommonListView<Presenter> {
        void likeNewsSucces(String likeNum);
        void likeNewsError(String e);
        void collectNewsSuccess();
        void deleteNewsSuccess();
    }

    interface Presenter extends CommonListPresenter {
        void getVideos(boolean isLoadMore, boolean isCacheDirty);
        void getFirst(boolean isLoadMore);
        void likeNews(String mNewsId);
        void collect(String news_id);
        void delete(String news_id);
    }
}
