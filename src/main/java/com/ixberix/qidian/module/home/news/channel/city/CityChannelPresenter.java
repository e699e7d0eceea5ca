/*
 * Runs the city-list and subscription use cases through UseCaseHandler and forwards their results
 * to the view. The constructor binds itself to the view, so the view can call back before anything
 * else runs. Each callback does nothing when mView is null.
 */
package com.ixberix.qidian.module.home.news.channel.city;

import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.module.home.news.channel.usecase.GetCityChannel;
import com.ixberix.qidian.module.home.news.channel.usecase.SubscribeNewChannel;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.util.LogUtil;

public class CityChannelPresenter implements CityChannelContract.Presenter {

    private GetCityChannel mGetChannels;

    private CityChannelContract.View mView;

    private SubscribeNewChannel mSubscribeNewChannel;


    public CityChannelPresenter(CityChannelContract.View view,
                                GetCityChannel getChannels
            , SubscribeNewChannel subscribeNewChannel) {
        mView = view;
        // Binding in the constructor gives the fragment its presenter before initView calls
        // getCityChannels.
        mView.bindPresenter(this);
        mGetChannels = getChannels;
        mSubscribeNewChannel = subscribeNewChannel;
    }

    @Override
    public void getCityChannels() {
        UseCaseHandler.getInstance().execute(mGetChannels, new GetCityChannel.RequestValues()
                , new UseCase.UseCaseCallback<GetCityChannel.ResponseValues>() {
                    @Override
                    public void onSuccess(GetCityChannel.ResponseValues response) {
                        List<ChannelBean> channels = response.getChannels();
                        if (mView != null) {
                            // Stops the refresh indicator first, then shows the list without
                            // diffing, which lets the fragment rebuild its placeholder layout.
                            mView.refreshComplete();
                            mView.showListData(channels, false);
                            LogUtil.d("!!@@##");
                        }
                    }

                    @Override
                    public void onError() {
                        if (mView != null) {
                            // A failed load shows the view's network error state instead of a
                            // list.
                            mView.showNetError();
                        }
                    }
                });
    }

    @Override
    public void subscribeChannel(final ChannelBean channel,int city_position) {
        // The id is taken before the asynchronous call so the success callback can report which
        // channel was subscribed.
        final int id = channel.getId();
        UseCaseHandler.getInstance().execute(mSubscribeNewChannel
                , new SubscribeNewChannel.RequestValues(channel,city_position)
                , new UseCase.UseCaseCallback<SubscribeNewChannel.ResponseValues>() {
                    @Override
                    public void onSuccess(SubscribeNewChannel.ResponseValues response) {
                        if (mView != null) {
                            mView.subscribeSuccess(id);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }
}
