/*
 * Base for the news list use cases: it holds the channel settings a subclass reads when it runs,
 * the shared news data source and a page indicator. Callers pass RequestValues saying whether to
 * refresh and whether the call is a load-more, and the paged subclasses reset or advance
 * mIndicator from that. Results come back as a raw List in ResponseValues, whose element type
 * depends on the subclass.
 */
package com.ixberix.qidian.module.home.news.list.usecase;

import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.repository.news.NewsDataSource;
import com.ixberix.qidian.repository.news.NewsRepository;
import com.ixberix.qidian.repository.news.memory.MemoryNewsDataSource;
import com.ixberix.qidian.repository.news.remote.RemoteNewsDataSource;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public abstract class GetNews extends UseCase<GetNews.RequestValues, GetNews.ResponseValues> {
    protected String mClassId;
    protected String mClassName;
    protected boolean mIsCityClass = false;
    protected boolean mIsBroadcastCityClass;
    protected boolean mIsLive;

    protected String mCountyId;

    protected String mDramaId;

    protected NewsDataSource mSource;

    protected Indicator mIndicator;

    protected int subNewsClassTypeId;

    public GetNews(String classId) {
        mIsBroadcastCityClass = false;
        mIsLive = false;
        mClassId = classId;
        // Every instance takes its source from NewsRepository.getInstance, backed by the remote
        // and memory sources.
        mSource = NewsRepository.getInstance(RemoteNewsDataSource.getInstance(), MemoryNewsDataSource.getInstance());
        // Each instance has its own PositionIndicator, so paging position is kept per use case
        // object, not shared between channels.
        mIndicator = new PositionIndicator();
    }

    public GetNews(ChannelBean channel) {
        // The class id is the channel's numeric id as a string; the channel flags are set after
        // the other constructor has cleared mIsLive and mIsBroadcastCityClass.
        this(String.valueOf(channel.getId()));
        mClassName = channel.getClassName();
        mIsLive = channel.isLiveClass();
        mIsBroadcastCityClass = channel.isBroadcastClass();
        subNewsClassTypeId = channel.getSubNewsClassTypeId();
        mIsCityClass = channel.isCityClass();
    }

    public void setNewsClassId(String newsClassId) {
        // The setters only change fields; they take effect at the next executeUseCase, which reads
        // them then.
        mClassId = newsClassId;
    }

    /**
     * 设置区县ID
     *
     * @param areaId 区县ID
     */
    public void setCountyId(String areaId) {
        mCountyId = areaId;
    }

    public void setDramaId(String dramaId) {
        mDramaId = dramaId;
    }

    public String getDramaId() {
        return mDramaId;
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private boolean mNeedRefresh;
        private boolean mIsLoadMore;

        public RequestValues(boolean needRefresh, boolean isLoadMore) {
            mNeedRefresh = needRefresh;
            mIsLoadMore = isLoadMore;
        }

        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }

        public boolean isLoadMore() {
            return mIsLoadMore;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue {
        /**
         * Left untyped so one subclass can return news items and another header beans or channel
         * detail beans in the same list.
         */
        private List mData;

        public ResponseValues(List data) {
            mData = data;
        }

        public List getData() {
            return mData;
        }
    }

}
