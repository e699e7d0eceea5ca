/*
 * Runs a paged keyword search for news. executeUseCase asks CNWestApi.searchHot for the keyword at
 * the indicator's current index, lets the indicator record the loaded list, and passes the list to
 * onSuccess. The indicator is reset only on a request that is not load-more, so successive
 * load-more calls on one instance share its position. Any exception, including one from a null
 * result, goes to onError.
 */
package com.ixberix.qidian.module.hotline.search.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.repository.news.NewsDataSource;
import com.ixberix.qidian.repository.news.remote.RemoteNewsDataSource;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class SearchHot extends UseCase<SearchHot.RequestValues, SearchHot.ResponseValue> {

    private Indicator mIndicator;
    private NewsDataSource mSource;

    /**
     * Default wiring: a new PositionIndicator and the RemoteNewsDataSource singleton.
     */
    public SearchHot() {
        mIndicator = new PositionIndicator();
        mSource = RemoteNewsDataSource.getInstance();
    }

    /**
     * Lets the caller supply both collaborators instead.
     */
    public SearchHot(Indicator indicator, NewsDataSource source) {
        mIndicator = indicator;
        mSource = source;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        if (!requestValues.isLoadMore()) {
            mIndicator.resetIndex();
        }
        try {
            // There is no success check here: whatever getData returns, null included, is passed
            // on, and only a thrown exception reaches onError.
            List<NewsListBean> list = (List) CNWestApi.searchHot(requestValues.mKeyWord,
                    mIndicator.getCurrentIndex()).getData();
            // This runs after the fetch, so the next load-more request reads an index that takes
            // this list into account.
            mIndicator.onLoadSuccess(list);
            ResponseValue responseValue = new ResponseValue(list);
            getUseCaseCallback().onSuccess(responseValue);
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private boolean mIsLoadMore;
        private String mKeyWord;
        private int mType;

        public RequestValues(int type, boolean isLoadMore, String keyWord) {
            this.mIsLoadMore = isLoadMore;
            this.mKeyWord = keyWord;
            this.mType = type;
        }

        public String getKeyWord() {
            return mKeyWord;
        }
        public boolean isLoadMore() {
            return mIsLoadMore;
        }

        public int getmType() {
            return mType;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private List<NewsListBean> mList;

        public ResponseValue(List<NewsListBean> list) {
            this.mList = list;
        }

        public List<NewsListBean> getList() {
            return mList;
        }
    }
}
