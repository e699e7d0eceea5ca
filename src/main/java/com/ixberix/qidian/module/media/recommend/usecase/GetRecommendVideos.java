/*
 * Gets a page of recommended videos through VideoRepository, with the request described by a
 * RecommendVideoSpecification. By default the repository is built from a remote data source and an
 * in-memory data source, and a second constructor lets the caller supply one instead. The
 * repository's list is wrapped in ResponseValue and passed to onSuccess. Any exception from the
 * repository sends onError.
 */
package com.ixberix.qidian.module.media.recommend.usecase;

import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.repository.video.VideoRepository;
import com.ixberix.qidian.repository.video.memory.MemoryVideoDataSource;
import com.ixberix.qidian.repository.video.remote.RemoteVideoDataSource;
import com.ixberix.qidian.repository.video.specification.RecommendVideoSpecification;

import java.util.List;

import net.obvitra.common.UseCase;

/**
 * 获取推荐短视频的逻辑，此处使用网络请求的API获取逻辑
 */
public class GetRecommendVideos extends UseCase<GetRecommendVideos.RequestValues, GetRecommendVideos.ResponseValue> {

    private VideoRepository mRepository;

    /**
     * The remote source is passed first and the memory source second to
     * VideoRepository.getInstances.
     */
    public GetRecommendVideos() {
        mRepository = VideoRepository.getInstances(
                RemoteVideoDataSource.getInstance(),
                MemoryVideoDataSource.getInstance());
    }

    /**
     * Uses the given repository as-is, without building the default sources.
     */
    public GetRecommendVideos(VideoRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    protected void executeUseCase(final GetRecommendVideos.RequestValues values) {
        // The specification is built from the request index with a fixed page size of 10, for
        // example index 3 gives (3, 10). It is created outside the try, so only the repository
        // call is covered by the error path.
        RecommendVideoSpecification specification = new RecommendVideoSpecification(values.getIndex(), 10);
        try {
            // The list is passed on in the order the repository returns it, without filtering.
            List<VideoBean> videos = mRepository.getVideos(specification);

            //封装响应实体类
            GetRecommendVideos.ResponseValue responseValue = new GetRecommendVideos.ResponseValue(videos);

            //回调返回
            getUseCaseCallback().onSuccess(responseValue);
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public final static class RequestValues implements UseCase.RequestValues {

        //是否请忽缓存
        private boolean needRefreshCache;
        //页码
        private int index;

        /**
         * Both values are fixed here and can only be read back through the getters.
         */
        public RequestValues(boolean needRefreshCache, int index) {
            this.needRefreshCache = needRefreshCache;
            this.index = index;
        }

        public boolean isNeedRefreshCache() {
            return needRefreshCache;
        }

        public int getIndex() {
            return index;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private final List<VideoBean> mTasks;

        public ResponseValue(List<VideoBean> tasks) {
            mTasks = tasks;
        }

        public List<VideoBean> getVideos() {
            return mTasks;
        }
    }

}
