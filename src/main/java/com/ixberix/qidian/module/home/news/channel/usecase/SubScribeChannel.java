/*
 * Subscribes or unsubscribes a single channel in the injected data source, picking the operation
 * from the request's boolean, then reports success with an empty response. There is no catch here,
 * so an exception from the data source propagates out of executeUseCase instead of reaching
 * onError.
 */
package com.ixberix.qidian.module.home.news.channel.usecase;

import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.repository.channel.ChannelDataSource;

import net.obvitra.common.UseCase;

public class SubScribeChannel extends UseCase<
        SubScribeChannel.RequestValues,
        SubScribeChannel.ResponseValues> {

    private ChannelDataSource mSource;

    public SubScribeChannel(ChannelDataSource source) {
        this.mSource = source;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        ChannelBean channelBean = requestValues.getChannelBean();
        // The flag picks the operation: true calls subscribeChannel and false calls
        // unSubscribeChannel, with the same ChannelBean either way.
        if (requestValues.isSubscribe()) {
            mSource.subscribeChannel(channelBean);
        } else {
            mSource.unSubscribeChannel(channelBean);
        }
        getUseCaseCallback().onSuccess(new ResponseValues());
    }

    public static class RequestValues implements UseCase.RequestValues {

        private boolean mIsSubscribe;
        private ChannelBean mChannelBean;

        public RequestValues(ChannelBean channelBean, boolean isSubscribe) {
            this.mChannelBean = channelBean;
            this.mIsSubscribe = isSubscribe;
        }

        public boolean isSubscribe() {
            return mIsSubscribe;
        }

        public ChannelBean getChannelBean() {
            return mChannelBean;
        }
    }

    /**
     * Carries no data, so reaching onSuccess is the only result.
     */
    public static class ResponseValues implements UseCase.ResponseValue {
    }
}
