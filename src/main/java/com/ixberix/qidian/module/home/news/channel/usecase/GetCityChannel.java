/*
 * Fetches the city channel list from the network API and passes the returned data to the callback
 * unchanged. An IOException from the call is printed and reported as onError, and the local
 * channel store is neither read nor written.
 */
package com.ixberix.qidian.module.home.news.channel.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;
import java.util.List;

import net.obvitra.common.UseCase;

public class GetCityChannel extends UseCase<
        GetCityChannel.RequestValues,
        GetCityChannel.ResponseValues>{

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean<List<ChannelBean>> resultBean = CNWestApi.getCityChannels();
            ResponseValues values = new ResponseValues(resultBean.getData());
            getUseCaseCallback().onSuccess(values);
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * The request carries no fields, because the city list needs no input.
     */
    public static class RequestValues implements UseCase.RequestValues {}

    public static class ResponseValues implements UseCase.ResponseValue {
        private List<ChannelBean> mChannels;

        public ResponseValues(List<ChannelBean> channels) {
            this.mChannels = channels;
        }

        public List<ChannelBean> getChannels() {
            return mChannels;
        }
    }
}
