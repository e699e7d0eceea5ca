/*
 * Loads the radio main data for one id and passes it to the use case callback, or calls onError
 * when the result is not successful or anything throws.
 */
package com.ixberix.qidian.module.media.channel.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.RadioMainBean;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;

public class GetRadioMain extends UseCase<GetRadioMain.RequestValues, GetRadioMain.ResponseValues> {
    /**
     * Set once in the constructor, so every execution of this instance fetches the same id.
     */
    String id;

    public GetRadioMain(String id) {
        this.id = id;
    }

    @Override
    protected void executeUseCase(GetRadioMain.RequestValues requestValues) {
        try {
            // The id sent here is the one given to the constructor.
            ResultBean<RadioMainBean> resultBean = CNWestApi.getRadioMain(id);
            if (resultBean.isSuccess()) {
                GetRadioMain.ResponseValues responseValues = new GetRadioMain.ResponseValues(resultBean.getData());
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            // Exceptions are printed and reported as onError instead of propagating to the caller.
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public String id;

        public RequestValues(String id) {
            this.id = id;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue {
        private RadioMainBean mVideos;

        public ResponseValues(RadioMainBean videos) {
            mVideos = videos;
        }

        public RadioMainBean getVideos() {
            return mVideos;
        }
    }
}
