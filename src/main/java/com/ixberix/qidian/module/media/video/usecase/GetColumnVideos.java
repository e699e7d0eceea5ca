/*
 * Fetches one page of videos for an id, ten per page, and reports the outcome through the use-case
 * callback. RequestValues carries the page index and id in. executeUseCase wraps them in a
 * ColumnVideoSpecification, queries the data source and returns the list inside ResponseValues.
 * Any exception raised during the fetch is reported as onError with no detail.
 */
package com.ixberix.qidian.module.media.video.usecase;

import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.repository.video.VideoDataSource;
import com.ixberix.qidian.repository.video.VideoRepository;
import com.ixberix.qidian.repository.video.memory.MemoryVideoDataSource;
import com.ixberix.qidian.repository.video.remote.RemoteVideoDataSource;
import com.ixberix.qidian.repository.video.specification.ColumnVideoSpecification;

import java.util.List;

import net.obvitra.common.UseCase;

public class GetColumnVideos extends
        UseCase<GetColumnVideos.RequestValues, GetColumnVideos.ResponseValues> {

    private VideoDataSource mDataSource;

    public GetColumnVideos() {
        // The no-argument constructor combines the remote and memory video sources through
        // VideoRepository.
        mDataSource = VideoRepository.getInstances(RemoteVideoDataSource.getInstance(),
                MemoryVideoDataSource.getInstance());
    }

    /**
     * Any VideoDataSource can be supplied here, which lets the page logic run against a different
     * source.
     */
    public GetColumnVideos(VideoDataSource videoDataSource) {
        this.mDataSource = videoDataSource;
    }

    @Override
    protected void executeUseCase(GetColumnVideos.RequestValues requestValues) {
        // Page size is fixed at 10 and needRefresh is not passed on; for example, page index 2
        // with id "a" becomes a specification of (2, 10, "a").
        ColumnVideoSpecification specification = new ColumnVideoSpecification(requestValues.getPageIndex(), 10, requestValues.getId());
        try {
            List<VideoBean> list = mDataSource.getVideos(specification);
            ResponseValues responseValues = new ResponseValues(list);
            // onSuccess runs inside the try, so an exception thrown by the callback itself is also
            // caught and followed by onError.
            getUseCaseCallback().onSuccess(responseValues);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is only printed; the callback receives no information about what
            // failed.
            getUseCaseCallback().onError();
        }
    }


    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Stored and exposed through isNeedRefresh, but executeUseCase never reads it.
         */
        private boolean needRefresh;
        private int mPageIndex;
        private String mId;


        public RequestValues(boolean needRefresh, int pageIndex, String id) {
            this.needRefresh = needRefresh;
            this.mPageIndex = pageIndex;
            this.mId = id;
        }

        public String getId() {
            return mId;
        }

        public boolean isNeedRefresh() {
            return needRefresh;
        }

        public int getPageIndex() {
            return mPageIndex;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue {

        /**
         * Holds the list exactly as the data source returned it.
         */
        private List<VideoBean> mVideos;

        public ResponseValues(List<VideoBean> videos) {
            this.mVideos = videos;
        }

        public List<VideoBean> getVideos() {
            return mVideos;
        }

    }
}
