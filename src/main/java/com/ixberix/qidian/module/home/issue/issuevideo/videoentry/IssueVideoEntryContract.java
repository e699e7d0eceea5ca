/*
 * Declares the roles for the video entry screen: the view adds nothing to BaseView, and the
 * presenter adds three list requests.
 */
package com.ixberix.qidian.module.home.issue.issuevideo.videoentry;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.BaseView;

/**
 * 投稿入口
 */

public interface IssueVideoEntryContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
       void getPushUrl();
        void showMore();
        void refresh();

    }
}
