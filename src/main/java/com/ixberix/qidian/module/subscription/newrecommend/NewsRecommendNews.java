/*
 * Use case that fetches one page of personalised subscription news from CNWestApi and reports it
 * through the use case callback. The request values carry city, page, class id and a type string.
 * A successful result has its page number stamped on before it is wrapped in ResponseValues.
 */
package com.ixberix.qidian.module.subscription.newrecommend;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.NewsRecommendBean;
import com.ixberix.qidian.bean.ResultBean;

import net.obvitra.common.UseCase;

public class NewsRecommendNews extends UseCase<NewsRecommendNews.RequestValues, NewsRecommendNews.ResponseValues> {
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            // getSubPersonal takes page first and city second, unlike the RequestValues
            // constructor order (city, page, id, type).
            ResultBean<NewsRecommendBean> newsBeansResult = CNWestApi.getSubPersonal(requestValues.page, requestValues.city, requestValues.id, requestValues.type);
            if (newsBeansResult.isSuccess()) {
                // Records which page this bean belongs to, taken from the request rather than from
                // the server.
                newsBeansResult.getData().setPage(requestValues.page);
                getUseCaseCallback().onSuccess(new ResponseValues(newsBeansResult.getData()));
            } else {
                getUseCaseCallback().onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * The fields are private but read directly by executeUseCase, which Java permits within the
     * same top-level class.
     */
    public static class RequestValues implements UseCase.RequestValues {
        private   String city;
        private     String type;
        private     int page;
        private   int id;
        public RequestValues(String city, int page, int id, String type) {
            this.city = city;
            this.type = type;
            this.page = page;
            this.id = id;
        }
    }

    public static class ResponseValues implements UseCase.ResponseValue {
        private final NewsRecommendBean mBean;

        public ResponseValues(NewsRecommendBean newsBeans) {
            mBean = newsBeans;
        }

        public NewsRecommendBean getBean() {
            return mBean;
        }
    }
}
