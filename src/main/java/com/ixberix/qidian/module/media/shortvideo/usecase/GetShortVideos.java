/*
 * Fetches one batch of up to ten short-video recommendations for a fixed video id and class id
 * from CNWestApi and hands them back through the use-case callback. Any exception, including a
 * result with no data, is printed and reported through onError instead.
 */
package com.ixberix.qidian.module.media.shortvideo.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.bean.VideoDetailBean;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;

public class GetShortVideos extends UseCase<GetShortVideos.RequestValues, GetShortVideos.ResponseValue> {

    private String classId;
    private String mId;


    /**
     * The id and class id are fixed when the object is built, so each run changes only the index
     * taken from the request.
     */
    public GetShortVideos(String id, String classId) {
        this.mId = id;
        this.classId = classId;

    }

    @Override
    protected void executeUseCase(GetShortVideos.RequestValues values) {
        try {
            // The request index is passed through as given, and the batch size is always 10.
            ResultBean<VideoDetailBean> resultBean = CNWestApi.getShortDeatailsData(mId,classId , values.getIndex(),10);
            List<VideoBean> videos = new ArrayList<>();
            // The recommendations are copied into a new list, so the response holds its own list
            // object.
            videos.addAll(resultBean.getData().getRecommendLists());

            ResponseValue result = new ResponseValue(videos);
            getUseCaseCallback().onSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private boolean needRefreshCache;
        private int index;

        public RequestValues( boolean needRefreshCache,int index) {
            this.needRefreshCache = needRefreshCache;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private final List<VideoBean> mTasks;

        public ResponseValue(List<VideoBean> videos) {
            mTasks = videos;
        }

        public List<VideoBean> getVideos() {
            return mTasks;
        }
    }
}
