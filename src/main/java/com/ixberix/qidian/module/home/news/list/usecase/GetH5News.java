/*
 * Loads the HTML detail of one channel by class id and wraps it in a list of at most one item. A
 * failed result still reports success with an empty list; only an exception reaches onError, and
 * the request values are not read.
 */
package com.ixberix.qidian.module.home.news.list.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.ChannelHtmlDetailBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public class GetH5News extends GetNews {

    public GetH5News(String classId) {
        super(classId);
    }

    @Override
    protected void executeUseCase(GetNews.RequestValues values) {
        try {
            // mClassId is read at run time, so setNewsClassId before execution changes which
            // channel is fetched.
            ResultBean<ChannelHtmlDetailBean> resultBean = CNWestApi.getHtmlChannelBean(mClassId);
            List<ChannelHtmlDetailBean> list = new ArrayList<>();
            if (resultBean.isSuccess()) {
                list.add(resultBean.getData());
            }

            ResponseValues responseValues = new ResponseValues(list);
            getUseCaseCallback().onSuccess(responseValues);
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }
}
