/*
 * Fetches the video channel list through CNWestApi and hands it to the use case callback.
 * executeUseCase calls onSuccess with the response data wrapped in ResponseValues when the call
 * returns a response, and onError when it returns null or throws IOException, so exactly one
 * callback fires per run.
 */
package com.ixberix.qidian.module.online.video.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.VideoChannelBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;

public class GetVideoChannel extends UseCase<GetVideoChannel.RequestValues, GetVideoChannel.ResponseValues> {
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean<List<VideoChannelBean>> response = CNWestApi.getVideoChannels();
            // A null response is treated as a failure, the same as an IOException.
            if (response != null) {
                ResponseValues responseValues = new ResponseValues(response.getData());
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
        private boolean mNeedRefresh;
        public RequestValues(boolean needRefresh) {
            this.mNeedRefresh = needRefresh;
        }
        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }
    }
    public static class ResponseValues implements UseCase.ResponseValue {
        private List<VideoChannelBean> mMyChannels;
        public ResponseValues(List<VideoChannelBean> myChannels) {
            this.mMyChannels = myChannels;
        }
        /**
         * Returns a fresh ArrayList holding the same channel objects, so callers can add or remove
         * entries without changing mMyChannels; getMyChannels returns the stored list itself.
         */
        public List getData() {
            List temp = new ArrayList();
            temp.addAll(mMyChannels);
            return temp;
        }
        public List<VideoChannelBean> getMyChannels() {
            return this.mMyChannels;
        }
    }
}
