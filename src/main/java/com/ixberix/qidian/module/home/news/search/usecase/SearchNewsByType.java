/*
 * Has the same flow and shared state as the keyword search use case. Unless the request is a
 * load-more, the paging indicator is reset. A KeyWordNewsSpecification is then built from the
 * current index, the fixed value 10, the keyword and the type, and the list from the news data
 * source is returned through the callback. The indicator is updated from each returned list before
 * the callback runs. Any exception during fetch, indicator update or success delivery is printed
 * and reported through onError.
 */
package com.ixberix.qidian.module.home.news.search.usecase;

import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.repository.news.NewsDataSource;
import com.ixberix.qidian.repository.news.remote.RemoteNewsDataSource;
import com.ixberix.qidian.repository.news.specification.KeyWordNewsSpecification;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

/**
 * 搜索新闻列表
 */
public class SearchNewsByType extends UseCase<SearchNewsByType.RequestValues, SearchNewsByType.ResponseValue> {

    private Indicator mIndicator;
    private NewsDataSource mSource;

    public SearchNewsByType() {
        mIndicator = new PositionIndicator();
        mSource = RemoteNewsDataSource.getInstance();
    }

    /**
     * Constructor for injecting the indicator and source; the no-argument one uses a new
     * PositionIndicator and the remote data source singleton.
     */
    public SearchNewsByType(Indicator indicator, NewsDataSource source) {
        mIndicator = indicator;
        mSource = source;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Only a load-more request keeps the current index, so a new keyword always restarts
        // paging.
        if (!requestValues.isLoadMore()) {
            mIndicator.resetIndex();
        }

        KeyWordNewsSpecification specification = new KeyWordNewsSpecification(mIndicator.getCurrentIndex(),
                10, requestValues.getKeyWord(),requestValues.getmType());

        try {
            List<NewsListBean> list = mSource.getNews(specification);
            // The indicator is updated before onSuccess, so its index is current if the callback
            // immediately requests another page.
            mIndicator.onLoadSuccess(list);
            ResponseValue responseValue = new ResponseValue(list);
            getUseCaseCallback().onSuccess(responseValue);
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * Holds the type, load-more flag and keyword. The keyword is passed through to the
     * specification as given, without checking.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private boolean mIsLoadMore;
        private String  mKeyWord;
        private int     mType;

        public RequestValues(int type, boolean isLoadMore, String keyWord) {
            mIsLoadMore = isLoadMore;
            mKeyWord = keyWord;
            mType = type;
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
            mList = list;
        }

        public List<NewsListBean> getList() {
            return mList;
        }
    }

}
