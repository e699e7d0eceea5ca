/*
 * Loads one page of hot-topic news for the class id given at construction, reusing the indicator,
 * class id and response type from GetNews. A fresh load resets the indicator, and each request
 * sends its current index together with mClassId to CNWestApi.getHotTopicNews.
 */
package com.ixberix.qidian.module.hotline.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.module.home.news.list.usecase.GetNews;

import java.util.ArrayList;
import java.util.List;

public class GetHotTopicNews extends GetNews {

    public GetHotTopicNews(String classid) {
        super(classid);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        if (!requestValues.isLoadMore()) {
            mIndicator.resetIndex();
        }
        ResultBean<List<NewsListBean>> result;


        try {
            result = CNWestApi.getHotTopicNews(mIndicator.getCurrentIndex(), mClassId);
            // A non-success result still reaches onSuccess with this list left empty, so the
            // caller sees an empty page rather than an error.
            List<NewsListBean> list = new ArrayList<>();
            if (result.isSuccess()) {
                mIndicator.onLoadSuccess(result.getData());
                list.addAll(result.getData());
            }

            ResponseValues responseValues = new ResponseValues(
                    list);
            getUseCaseCallback().onSuccess(responseValues);

        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }
}
