/*
 * Pairs a list view with a presenter that loads city channels and subscribes one of them;
 * subscribeSuccess is the view's callback once a subscription finishes.
 */
package com.ixberix.qidian.module.home.news.channel.city;

import com.ixberix.qidian.bean.ChannelBean;

import net.obvitra.common.BasePresenter;
import net.obvitra.common.CommonListView;

public interface CityChannelContract {

    interface View extends CommonListView<Presenter> {

        /**
         * 新增频道保存
         * @param classId 频道id
         */
        void subscribeSuccess(int classId);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取城市分类
         */
        void getCityChannels();

        /**
         * 频道订阅
         * @param channel 频道
         */
        void subscribeChannel(ChannelBean channel,int city_position);
    }

}
