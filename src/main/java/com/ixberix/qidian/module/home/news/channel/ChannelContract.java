/*
 * Contract for the channel editor. The view renders the channel list and moves single channels
 * between sections, and the presenter loads channels, saves their order and sends subscribe and
 * unsubscribe requests.
 */
package com.ixberix.qidian.module.home.news.channel;

import com.ixberix.qidian.bean.ChannelBean;

import java.util.List;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.BaseView;

public interface ChannelContract {

    interface View extends BaseView<Presenter> {

        /**
         * When isLoadMore is false, the fragment clears its current items before adding the list.
         */
        void showListData(List list, boolean isLoadMore);

        void subscribe(ChannelBean channelBean);

        void unSubscribe(ChannelBean channelBean);
    }

    interface Presenter extends BasePresenter {

        void saveLocalData(List mySubscribe, List recommend);

        void getData(boolean needRefresh);

        void unSubscribeChannel(ChannelBean channelBean);

        void subscribeChannel(ChannelBean channelBean);
    }
}
