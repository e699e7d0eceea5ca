/*
 * Adds a channel that is not yet stored by first saving the bean into the injected data source and
 * then subscribing it at the requested position. It then reports success with an empty response.
 * The save must come before the subscribe call, so that the subscribe acts on a channel the source
 * already holds.
 */
package com.ixberix.qidian.module.home.news.channel.usecase;

import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.repository.channel.ChannelDataSource;

import net.obvitra.common.UseCase;

public class SubscribeNewChannel extends UseCase<
        SubscribeNewChannel.RequestValues,
        SubscribeNewChannel.ResponseValues> {

    private ChannelDataSource mSource;

    public SubscribeNewChannel(ChannelDataSource source) {
        this.mSource = source;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        ChannelBean channelBean = requestValues.getChannelBean();
        mSource.saveChannel(channelBean);
        mSource.subscribeChannel(channelBean, requestValues.getmPosition());
        getUseCaseCallback().onSuccess(new ResponseValues());
    }

    public static class RequestValues implements UseCase.RequestValues {

        private int mPosition;

        private ChannelBean mChannelBean;

        public RequestValues(ChannelBean channelBean, int position) {
            this.mChannelBean = channelBean;
            mPosition = position;
        }

        public int getmPosition() {
            return mPosition;
        }

        /**
         * Unlike the position getter, this getter is package-private, so only code in this package
         * can read the bean.
         */
        ChannelBean getChannelBean() {
            return mChannelBean;
        }

    }

    public static class ResponseValues implements UseCase.ResponseValue {
    }
}
