/*
 * Pairs the recommended-subscription list view with its presenter, which adds getVideos with a
 * loadMore flag.
 */
package com.ixberix.qidian.module.subscription.recommend;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

public interface RecommendContract {

    interface View extends CommonListView<Presenter> {

    }

    interface Presenter extends CommonListPresenter {

        void getVideos(final boolean loadMore);
    }
}
