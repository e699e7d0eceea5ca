/*
 * Loads one page of a subscription account's detail from the RECOMMEND_NEW endpoint with a
 * blocking HTTP call, parses the JSON with Gson and hands a list to the use case callback. On a
 * first page (not load-more) the shared Indicator is reset, and the list starts with a
 * SubscriptionBean header parsed from the nested account object, followed by the article
 * NewsListBean items. The Indicator supplies the page number for the request and receives the
 * parsed articles through onLoadSuccess. An unsuccessful response, a false "state" or any
 * exception ends in onError instead of onSuccess.
 */
package com.ixberix.qidian.module.subscription.detail.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.cmstop.CmsTopParamsBuilder;
import com.ixberix.qidian.api.cmstop.CmsTopUrl;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.gson.ListNewsGsonAdapter;
import com.ixberix.qidian.gson.SubscribeGsonAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.util.LogUtil;

import okhttp3.Response;

public class GetSubscriptionDetail extends UseCase<GetSubscriptionDetail.RequestValues, GetSubscriptionDetail.ResponseValues> {
    private Indicator mIndicator;
    /**
     * Built once with ListNewsGsonAdapter registered for NewsListBean.LIST_TYPE, and used both for
     * the top-level JsonObject and for the article array.
     */
    private Gson mGson;

    public GetSubscriptionDetail(Indicator indicator) {
        mIndicator = indicator;

        GsonBuilder gsonBuilder = new GsonBuilder() ;
        gsonBuilder.registerTypeAdapter( NewsListBean.LIST_TYPE , new ListNewsGsonAdapter()) ;
        mGson =  gsonBuilder.create();
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        String id = requestValues.getId();
        boolean isLoadMore = requestValues.isLoadMore();
        // A new load resets the indicator before its index is read below, so the page parameter
        // starts again from the indicator's initial value.
        if (!isLoadMore) {
            mIndicator.resetIndex();
        }
        CmsTopParamsBuilder paramsBuilder = new CmsTopParamsBuilder();
        paramsBuilder.put("accountid",id);
        // User fields are sent only when someone is logged in; memberid falls back to the userId
        // when the uid is null.
        if (ProjectApplication.getCurrentUser()!=null){
            paramsBuilder.put("userId", ProjectApplication.getCurrentUser().getUserId());
            paramsBuilder.put("memberid", ProjectApplication.getCurrentUser().getUid()==null?ProjectApplication.getCurrentUser().getUserId():ProjectApplication.getCurrentUser().getUid());
        }
        // The page comes from the shared indicator and the page size is fixed at 10.
        paramsBuilder.put("page",mIndicator.getCurrentIndex());
        paramsBuilder.put("pagesize",10);
        paramsBuilder.put("cnwestAppId","3");
        try {
            Response response = HttpManager.getInstance().getSync(CmsTopUrl.RECOMMEND_NEW,paramsBuilder.build());
            if (response.isSuccessful()){
                String s= response.body().string();
                JsonObject jsonObject = mGson.fromJson(s, JsonObject.class);
                // A missing "state" makes get return null, so the NPE lands in the catch block and
                // also ends in onError.
                if (jsonObject.get("state").getAsBoolean()){
                    List list = new ArrayList();
                    // Expects data.account to hold both a nested "account" object (the header) and
                    // "content.data" (the article array); a different shape throws and is reported
                    // as onError.
                    JsonObject accountData =jsonObject.get("data").getAsJsonObject().get("account").getAsJsonObject();
                    if (!isLoadMore){
//                        account header item, first page only
                        String sub = accountData.get("account").getAsJsonObject().toString();
                        // A separate Gson with SubscribeGsonAdapter is built on each first-page
                        // call, only to parse the header bean.
                        GsonBuilder gsonBuilder = new GsonBuilder() ;
                        gsonBuilder.registerTypeAdapter( SubscriptionBean.TYPE , new SubscribeGsonAdapter()) ;
                        SubscriptionBean subscriptionBean= gsonBuilder.create().fromJson(sub,SubscriptionBean.TYPE);
                        list.add(subscriptionBean);
                    }
//                    list sub detail
                    String articlesJson = accountData.get("content").getAsJsonObject().get("data").getAsJsonArray().toString();
                    List articles = mGson.fromJson(articlesJson, NewsListBean.LIST_TYPE);
                    // Each article is logged and given show type 7 before it is returned.
                    for (int i = 0; i < articles.size(); i++) {
                        LogUtil.d("title = " + ((NewsListBean)articles.get(i)).getTitle() + "--url =" +((NewsListBean)articles.get(i)).getOutUrl());
                        ((NewsListBean) articles.get(i)).setShowType(7);
                    }
                    // Only the articles go to the indicator, so the header item never counts
                    // toward the page.
                    mIndicator.onLoadSuccess(articles);
                    // The final order is the header (first page only) and then the articles.
                    list.addAll(articles);
                    ResponseValues responseValues = new ResponseValues(list);
                    getUseCaseCallback().onSuccess(responseValues);
                }else {
                    getUseCaseCallback().onError();
                }
            }else {
                getUseCaseCallback().onError();
            }

        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }

    }

    /**
     * Carries the account id and the load-more flag that decides whether the indicator is reset
     * and the header is added.
     */
    public final static class RequestValues implements UseCase.RequestValues {
        private String mId;
        private boolean mNeedRefresh;
        private boolean mIsLoadMore;

        public RequestValues(String id, boolean isNeedRefresh, boolean isLoadMore) {
            mId = id;
            mNeedRefresh = isNeedRefresh;
            mIsLoadMore = isLoadMore;
        }

        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }

        public boolean isLoadMore() {
            return mIsLoadMore;
        }
        public String getId() { return mId; }
    }

    /**
     * The raw list can mix one SubscriptionBean header with NewsListBean articles.
     */
    public final static class ResponseValues implements UseCase.ResponseValue {
        private List mList;
        public ResponseValues(List list) {
           mList = list;
        }
        public List getList() {
            return mList;
        }
    }
}
