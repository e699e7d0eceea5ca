/*
 * Runs a paged keyword news search. Unless the request asks for more results, each run first
 * resets a paging indicator, then builds a keyword specification from the indicator's current
 * index, the fixed value 10, the keyword and a type, and fetches a list from a news data source.
 * The indicator and source are instance fields, so paging state carries over from one execution to
 * the next on the same object. The list goes to the use case callback in a ResponseValue, and any
 * exception goes to onError.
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
public class SearchNews extends UseCase<SearchNews.RequestValues, SearchNews.ResponseValue> {

    private Indicator mIndicator;
    private NewsDataSource mSource;

    public SearchNews() {
        mIndicator = new PositionIndicator();
        mSource = RemoteNewsDataSource.getInstance();
    }

    /**
     * Lets callers supply their own indicator and data source in place of the PositionIndicator
     * and remote singleton that the no-argument constructor uses.
     */
    public SearchNews(Indicator indicator, NewsDataSource source) {
        mIndicator = indicator;
        mSource = source;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // A fresh search starts from the reset index; a load-more request keeps the index from the
        // previous page.
        if (!requestValues.isLoadMore()) {
            mIndicator.resetIndex();
        }

        KeyWordNewsSpecification specification = new KeyWordNewsSpecification(mIndicator.getCurrentIndex(),
                10, requestValues.getKeyWord(),requestValues.getmType());

        try {
            List<NewsListBean> list = mSource.getNews(specification);
            // The indicator sees the list before the callback runs, so a load-more started from
            // the callback reads the updated index.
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
