/*
 * Fetches one page of the personalised recommend feed for a city and page number. As side effects
 * it stores hot search tags, an exclude string and modal data in static fields of
 * ProjectApplication. Success is reported only when the result says so; a failed result or any
 * exception goes to onError.
 */
package com.ixberix.qidian.module.home.news.list.recommend;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsRecommendBean;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;
import net.obvitra.common.util.LogUtil;

public class NewsRecommendNews extends UseCase<NewsRecommendNews.RequestValues, NewsRecommendNews.ResponseValues> {
    @Override
    protected void executeUseCase(NewsRecommendNews.RequestValues values) {
        try {
            // getPersonal takes page first and city second, the reverse of the RequestValues
            // constructor.
            ResultBean<NewsRecommendBean> result = CNWestApi.getPersonal(values.page, values.city);
            // The tag fields are set before the success check, so they change even when isSuccess
            // is false; an empty or null list only clears hasbean and leaves tagBeans as it was.
            if (result.getHotSearchArr() != null && result.getHotSearchArr().size() > 0) {
                LogUtil.d("size = " + result.getHotSearchArr().size() + "---");
                ProjectApplication.tagBeans = result.getHotSearchArr();
                ProjectApplication.hasbean = true;
                ProjectApplication.firstChange = true;
            } else {
                ProjectApplication.hasbean = false;

            }
            // The exclude string is stored only when non-empty, so an empty value keeps the
            // earlier entry under that key.
            if (result.getExclude() != null && result.getExclude().length() > 0) {
                ProjectApplication.idsMap.put("-11", result.getExclude());
            }
            if (result.isSuccess()) {
                if (result.getModalData() != null) {
                    // The modal data is stored in both branches, so a null value replaces any
                    // earlier entry.
                    ProjectApplication.adMap.put("-11", result.getModalData());
                } else {
                    ProjectApplication.adMap.put("-11", result.getModalData());
                }
                // Only the data part goes to the presenter; it may be null.
                getUseCaseCallback().onSuccess(new ResponseValues(result.getData()));
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private int page;
        private String city;

        public RequestValues(String city, int page) {
            this.city = city;
            this.page = page;
        }
    }

    public static class ResponseValues implements UseCase.ResponseValue {
        private final NewsRecommendBean mBean;

        public ResponseValues(NewsRecommendBean bean) {
            mBean = bean;
        }

        public NewsRecommendBean getBean() {
            return mBean;
        }
    }
}
