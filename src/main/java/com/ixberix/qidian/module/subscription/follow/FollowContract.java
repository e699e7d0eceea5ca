/*
 * Pairs a list view that can be told a follow succeeded with a presenter that loads pages and
 * follows an account by ids and type.
 */
package com.ixberix.qidian.module.subscription.follow;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

public interface FollowContract {
    interface View extends CommonListView<Presenter> {
        void showFollowSuccess();
    }
    interface Presenter extends CommonListPresenter {
        void getVideos(boolean isLoadMore);
        void follow(String ids , String type);
    }
}
