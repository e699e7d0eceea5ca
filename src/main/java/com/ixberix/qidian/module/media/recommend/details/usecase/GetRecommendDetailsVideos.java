/*
 * Loads one page of recommended videos for the id and class id given at construction, and flattens
 * it into a single list for the presenter. Each call requests the page at the given index with a
 * page size of 10. On index 1, the detail video, carrying the category list, is placed ahead of
 * the recommend list. Any exception, including missing data, ends in onError instead of onSuccess.
 */
package com.ixberix.qidian.module.media.recommend.details.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.bean.VideoDetailBean;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;

public class GetRecommendDetailsVideos extends UseCase<GetRecommendDetailsVideos.RequestValues,
        GetRecommendDetailsVideos.ResponseValue> {
    private String mId;
    private String classId;

    public GetRecommendDetailsVideos(String id, String classId) {
        this.mId = id;
        this.classId = classId;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            // The page size is fixed at 10 for every request.
            ResultBean<VideoDetailBean> mVideoINfo = CNWestApi.getRecommendVideoDeatailsData(mId, classId,
                    requestValues.getIndex(), 10);


            List<VideoBean> mVideoList = new ArrayList<VideoBean>();

            // For example, if the API returns 10 recommendations, index 1 yields 11 items with the
            // detail video first, while index 2 yields just the 10 recommendations.
            if (requestValues.getIndex() == 1) {
                VideoBean videoBean = mVideoINfo.getData().getVideoDetail();
                // The category list is attached to the detail video itself rather than added as
                // separate entries.
                videoBean.setmVideoList(mVideoINfo.getData().getCateLists());
                mVideoList.add(videoBean);
            }

            mVideoList.addAll(mVideoINfo.getData().getRecommendLists());


            ResponseValue responseValue = new ResponseValue(mVideoList);
            getUseCaseCallback().onSuccess(responseValue);
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * Carries the cache flag and the page index taken from the presenter's Indicator; only the
     * index is read in this use case.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        private boolean needRefreshCache;
        private int index;

        public RequestValues(boolean needRefreshCache, int index) {
            this.needRefreshCache = needRefreshCache;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Holds the list built above by reference, so callers receive that same list instance.
     */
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
