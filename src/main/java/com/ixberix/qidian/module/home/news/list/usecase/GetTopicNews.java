/*
 * Loads a page of news for one topic, asking for the indicator index plus a page offset, with a
 * page size of 10 unless set otherwise. A failed result gives an empty list; only an exception
 * reaches onError.
 */
package com.ixberix.qidian.module.home.news.list.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public class GetTopicNews extends GetNews {
    int pagesize = 10;

    /**
     * Offset added to the indicator index on every request; e.g. index 2 with page 3 asks for 5.
     * setPage changes it for the next call.
     */
    int page = 0;

    public GetTopicNews(String classId) {
        super(classId);
    }

    public GetTopicNews(String classId, int pagesize) {
        super(classId);
        this.pagesize = pagesize;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    @Override
    protected void executeUseCase(GetNews.RequestValues values) {
        if (!values.isLoadMore()) {
            mIndicator.resetIndex();
        }

        try {
            ResultBean<List<NewsListBean>> resultBean = CNWestApi.getTopicNews(mIndicator.getCurrentIndex() + page, mClassId, pagesize);

            List<NewsListBean> list = new ArrayList<>();
            if (resultBean.isSuccess()) {
                // The indicator advances only on a successful result, so a failed page is asked
                // for again on the next load-more.
                mIndicator.onLoadSuccess(resultBean.getData());
                list.addAll(resultBean.getData());
            }

            ResponseValues responseValues = new ResponseValues(list);
            getUseCaseCallback().onSuccess(responseValues);
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }
}
