/*
 * Replaces the stored channel set with the list given in the request by delegating to the data
 * source injected at construction. Because the source is supplied by the caller, the same use case
 * works with any ChannelDataSource implementation.
 */
package com.ixberix.qidian.module.home.news.channel.usecase;

import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.repository.channel.ChannelDataSource;

import java.util.List;

import net.obvitra.common.UseCase;

public class ResetChannels extends UseCase<
        ResetChannels.RequestValues,
        ResetChannels.ResponseValues> {

    private ChannelDataSource mSource;

    public ResetChannels(ChannelDataSource source) {
        this.mSource = source;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        List<ChannelBean> channels = requestValues.getChannels();
        // The list is handed over as is, and the data source decides what resetting means for
        // order and subscription state.
        mSource.resetChannels(channels);
    }

    public static class RequestValues implements UseCase.RequestValues {

        private List<ChannelBean> mChannels;

        public RequestValues(List<ChannelBean> channels) {
            this.mChannels = channels;
        }

        public List<ChannelBean> getChannels() {
            return mChannels;
        }

    }

    public static class ResponseValues implements UseCase.ResponseValue {
    }
}
