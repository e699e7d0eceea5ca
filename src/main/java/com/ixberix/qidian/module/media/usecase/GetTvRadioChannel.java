/*
 * Loads the TV and radio channel list by passing the request's string to
 * CNWestApi.getTVRadioChannels. Any non-null ResultBean counts as success, and its data is wrapped
 * without checking a success flag; a null result or an IOException leads to onError. Other
 * exceptions are not caught here and leave executeUseCase.
 */
package com.ixberix.qidian.module.media.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.VideoChannelBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;

public class GetTvRadioChannel extends UseCase<GetTvRadioChannel.RequestValues, GetTvRadioChannel.ResponseValues> {


    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        try {
            ResultBean<List<VideoChannelBean>> tvRadioChannels = CNWestApi.getTVRadioChannels(requestValues.isNeedRefresh());
            if (tvRadioChannels != null) {
                GetTvRadioChannel.ResponseValues responseValues = new GetTvRadioChannel.ResponseValues(tvRadioChannels.getData());
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Despite the getter name this is a string, passed to the API exactly as given to the
         * constructor.
         */
        private String  type;

        public RequestValues(String needRefresh) {
            type = needRefresh;
        }

        public String isNeedRefresh() {
            return type;
        }
    }

    public static class ResponseValues implements UseCase.ResponseValue {
        private List<VideoChannelBean> mMyChannels;

        public ResponseValues(List<VideoChannelBean> myChannels) {
            mMyChannels = myChannels;
        }

        /**
         * Returns a new raw list with the channels copied in, or an empty list when none were set,
         * so changes to it leave the stored list alone; getMyChannels returns the stored reference
         * itself.
         */
        public List getData() {
            List list = new ArrayList();
            if (mMyChannels != null) {
                list.addAll(mMyChannels);
            }
            return list;
        }

        public List<VideoChannelBean> getMyChannels() {
            return mMyChannels;
        }
    }
}
