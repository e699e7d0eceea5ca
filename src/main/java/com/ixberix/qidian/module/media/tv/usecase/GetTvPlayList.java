/*
 * Fetches the program list for one id through CNWestApi.getPlayList and reports success only when
 * the ResultBean's isSuccess is true, passing its data on as returned. A result that is not
 * successful and any exception both end in onError, and the exception is printed first.
 */
package com.ixberix.qidian.module.media.tv.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.VideoProgramBean;

import java.util.List;

import net.obvitra.common.UseCase;

public class GetTvPlayList extends UseCase<GetTvPlayList.RequestValues, GetTvPlayList.ResponseValues> {



    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean<List<VideoProgramBean>> resultBean = CNWestApi.getPlayList(requestValues.id);
            if (resultBean.isSuccess()) {
                GetTvPlayList.ResponseValues responseValues = new GetTvPlayList.ResponseValues(resultBean.getData());
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * Public field read directly by executeUseCase; TVPresenter fills it with the id given to
         * getTVMenu.
         */
        public String id;

        public RequestValues(String id) {
            this.id = id;
        }
    }


    public static final class ResponseValues implements UseCase.ResponseValue {

        /**
         * Holds the result data as returned; getVideos hands back that same list.
         */
        private List<VideoProgramBean> mVideos;

        public ResponseValues(List<VideoProgramBean> videos) {
            mVideos = videos;
        }

        public List<VideoProgramBean> getVideos() {
            return mVideos;
        }
    }

}
