package com.ixberix.qidian.module.hotline.search.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SearchHotResultBean;

import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;

/**
 * Fetches the hot-search list. It takes no request parameters and keeps no paging state.
 */
public class GetSearchHot extends UseCase<GetSearchHot.RequestValues, GetSearchHot.ResponseValue> {

    private Indicator mIndicator;

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        SearchHotResultBean<List<NewsListBean>> result;
        try {
            result = CNWestApi.getSearchHot();
            // Every result reaches onSuccess, where the presenter shows the empty state for one
            // that is not a success. A null result reaches onError, as does an exception.
            if (result != null) {
                ResponseValue responseValue = new ResponseValue(result);
                getUseCaseCallback().onSuccess(responseValue);
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception ends here.
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {


    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private SearchHotResultBean mList;

        public ResponseValue(SearchHotResultBean list) {
            this.mList = list;
        }

        public SearchHotResultBean getList() {
            return mList;
        }
    }
}
