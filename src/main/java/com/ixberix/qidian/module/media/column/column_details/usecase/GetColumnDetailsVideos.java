/*
 * Fetches one page of a column's videos from a video data source and hands the list to the
 * use-case callback. The no-argument constructor uses the repository built over the remote and
 * in-memory video sources, while the other constructor takes any VideoDataSource. executeUseCase
 * turns the request into a ColumnVideoSpecification and reports either onSuccess with the list or
 * onError.
 */
package com.ixberix.qidian.module.media.column.column_details.usecase;

import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.repository.video.VideoDataSource;
import com.ixberix.qidian.repository.video.VideoRepository;
import com.ixberix.qidian.repository.video.memory.MemoryVideoDataSource;
import com.ixberix.qidian.repository.video.remote.RemoteVideoDataSource;
import com.ixberix.qidian.repository.video.specification.ColumnVideoSpecification;

import java.util.List;

import net.obvitra.common.UseCase;

public class GetColumnDetailsVideos extends UseCase<GetColumnDetailsVideos.RequestValues, GetColumnDetailsVideos.ResponseValues> {

    private VideoDataSource mDataSource;

    public GetColumnDetailsVideos(){
        mDataSource = VideoRepository.getInstances(RemoteVideoDataSource.getInstance(), MemoryVideoDataSource.getInstance());
    }

    public GetColumnDetailsVideos(VideoDataSource videoDataSource){
        mDataSource = videoDataSource;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Page size is fixed at 10 here; only the page index and the column id come from the
        // request.
        ColumnVideoSpecification specification = new ColumnVideoSpecification(
                requestValues.getPageIndex(),
                10,
                requestValues.getId());
        // Any exception from the data source, runtime ones included, is printed and turned into
        // onError, so the callback gets no error detail.
        try {
            List<VideoBean> videos = mDataSource.getVideos(specification);
            // The list is wrapped as returned, so a null or empty list still reaches onSuccess.
            ResponseValues responseValues = new ResponseValues(videos);
            getUseCaseCallback().onSuccess(responseValues);
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private boolean needRefresh;
        private int mPageIndex;

        private String mId;

        public RequestValues(boolean needRefresh, int pageIndex, String id) {
            this.needRefresh = needRefresh;
            mPageIndex = pageIndex;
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

        private List<VideoBean> mVideos;

        public ResponseValues(List<VideoBean> videos) {
            mVideos = videos;
        }

        public List<VideoBean> getVideos() {
            return mVideos;
        }

    }

}
