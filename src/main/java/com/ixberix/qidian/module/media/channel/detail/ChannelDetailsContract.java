/*
 * Pairs the channel details list view with its presenter, which adds getVideos for loading a first
 * or a further page.
 */
package com.ixberix.qidian.module.media.channel.detail;

import net.obvitra.common.CommonListPresenter;
import net.obvitra.common.CommonListView;

public interface ChannelDetailsContract {
    interface View extends CommonListView<Presenter> {
    }

    interface Presenter extends CommonListPresenter {
        void getVideos(boolean isLoadMore, boolean isCacheDirty);
    }
}
