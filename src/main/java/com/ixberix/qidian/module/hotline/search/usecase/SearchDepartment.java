/*
 * Searches departments by keyword. executeUseCase calls CNWestApi.searchDepartment with the
 * request's keyword and wraps the returned list in a ResponseValue for the use case callback. A
 * null result throws at isSuccess and, like any other exception, ends in onError. The
 * PositionIndicator is reset on a fresh search and told of each successful load, so its state
 * carries across calls on the same instance.
 */
package com.ixberix.qidian.module.hotline.search.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.indicator.PositionIndicator;

public class SearchDepartment extends UseCase<SearchDepartment.RequestValues,SearchDepartment.ResponseValue> {
    private Indicator mIndicator = new PositionIndicator();
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // A fresh search (isLoadMore false) resets the indicator before the request; a load-more
        // call keeps its current position.
        if (!requestValues.isLoadMore()) {
            mIndicator.resetIndex();
        }
        try {
            ResultBean<List<HotClassBean>> result =
                    CNWestApi.searchDepartment(requestValues.mKeyWord);
            // A result that is not a success is reported through onError.
            if (result.isSuccess()) {
                // Only data from a successful result updates the indicator, and that same list
                // object is then wrapped in the response.
                mIndicator.onLoadSuccess(result.getData());
                ResponseValue responseValue = new ResponseValue(
                        result.getData());
                getUseCaseCallback().onSuccess(responseValue);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private List mList;

        public ResponseValue(List list) {
            this.mList = list;
        }

        public List getList() {
            return mList;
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
}
