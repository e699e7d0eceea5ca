/*
 * Loads the TV and radio menu through CNWestApi.getTvRadioMenu, passing the request's string
 * unchanged, and delivers the online menu list of the returned RadioChannelBean. Success needs
 * both the ResultBean and its data to be non-null; otherwise, or on an IOException, onError is
 * called. Other exceptions are not caught and leave executeUseCase.
 */
package com.ixberix.qidian.module.media.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.RadioChannelBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.VideoProgramBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;

public class GetTvRadioMenuChannel extends UseCase<GetTvRadioMenuChannel.RequestValues, GetTvRadioMenuChannel.ResponseValues> {


    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        try {
            ResultBean<RadioChannelBean> tvRadioChannels = CNWestApi.getTvRadioMenu(requestValues.isNeedRefresh());
            if (tvRadioChannels != null && tvRadioChannels.getData() != null) {
                GetTvRadioMenuChannel.ResponseValues responseValues = new GetTvRadioMenuChannel.ResponseValues(tvRadioChannels.getData().getOnlineMenuList());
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
         * A string despite the getter name; it reaches getTvRadioMenu exactly as given to the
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
        private List<VideoProgramBean> mMyChannels;

        public ResponseValues(List<VideoProgramBean> myChannels) {
            mMyChannels = myChannels;
        }

        /**
         * Copies the stored menu list into a new raw list, so callers can change the copy without
         * touching the stored one; getMyChannels returns the original reference.
         */
        public List getData() {
            List list = new ArrayList();
            list.addAll(mMyChannels);
            return list;
        }

        public List<VideoProgramBean> getMyChannels() {
            return mMyChannels;
        }
    }
}
