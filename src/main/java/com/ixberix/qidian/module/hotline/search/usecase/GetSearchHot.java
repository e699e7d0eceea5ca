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
            // A result that is not a success triggers no callback at all. Only an exception
            // reaches onError.
            if (result.isSuccess()) {
                ResponseValue responseValue = new ResponseValue(result);
                getUseCaseCallback().onSuccess(responseValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception ends here, including one from calling isSuccess on a null result.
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
