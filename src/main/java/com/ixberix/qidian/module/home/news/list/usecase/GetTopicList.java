/*
 * Loads a page of the topic list at the indicator's current index, resetting it on a first load. A
 * failed result reports success with an empty list. If the call throws, the list cached in
 * preferences for this class is returned instead, and onError follows only when there is no such
 * cache.
 */
package com.ixberix.qidian.module.home.news.list.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.util.PreferencesUtil;

public class GetTopicList extends GetNews {

    public GetTopicList(String classId) {
        super(classId);
    }

    @Override
    protected void executeUseCase(GetNews.RequestValues values) {
        if (!values.isLoadMore()) {
            mIndicator.resetIndex();
        }

        try {
            ResultBean<List<NewsListBean>> resultBean = CNWestApi.getTopicList(mIndicator.getCurrentIndex());

            List<NewsListBean> list = new ArrayList<>();
            if (resultBean.isSuccess()) {
                // The indicator advances only on a successful result, so after a failed one the
                // next load-more asks for the same index.
                mIndicator.onLoadSuccess(resultBean.getData());
                list.addAll(resultBean.getData());
            }

            ResponseValues responseValues = new ResponseValues(list);
            getUseCaseCallback().onSuccess(responseValues);
        } catch (Exception e) {
            e.printStackTrace();
            // fall back to the cached list for this class
            List beans = (List) PreferencesUtil.
                    getPreferences(ProjectApplication.getInstance()
                            , "class" + mClassId);
            // For class id "7" the preference key read is "class7"; a missing entry falls through
            // to onError.
            if (beans != null) {
                ResponseValues responseValues = new ResponseValues(beans);
                getUseCaseCallback().onSuccess(responseValues);
                return;
            }
            getUseCaseCallback().onError();
        }
    }
}
