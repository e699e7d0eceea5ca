/*
 * Loads one page of the subscription home feed from the CMS endpoint and turns it into one mixed
 * list for display. executeUseCase builds paging and member parameters from the shared Indicator,
 * makes a GET request, parses the "data.common" block, and returns a ResponseValues or calls
 * onError. On a first-page load the list starts with header items: the category list, the user's
 * subscriptions when there are any, and a separator string. The page's SubscriptionBean entries
 * follow. A load-more returns only the entries, and the Indicator keeps the page position between
 * calls on one instance.
 */
package com.ixberix.qidian.module.subscription.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.cmstop.CmsTopParamsBuilder;
import com.ixberix.qidian.api.cmstop.CmsTopUrl;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.bean.SubscriptionClassListBean;
import com.ixberix.qidian.bean.SubscriptionMyListBean;
import com.ixberix.qidian.gson.ListNewsGsonAdapter;
import com.ixberix.qidian.gson.ListSubscribeGsonAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.util.LogUtil;

import okhttp3.Response;

/**
 * 获取数据的用例
 */
public class GetData extends UseCase<GetData.RequestValues,GetData.ResponseValues> {



    /**
     * Shared page cursor: it is reset on a first-page load, read for the "page" parameter, and
     * given each loaded page.
     */
    private Indicator mIndicator;
    /**
     * Parses the response root and the area_list and subscribe_media arrays; the feed entries use
     * a separate Gson built for each response.
     */
    private Gson mGson;

    public GetData(Indicator indicator){
        this.mIndicator=indicator;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(NewsListBean.LIST_TYPE, new ListNewsGsonAdapter());
        mGson = gsonBuilder.create();
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        final boolean loadMore=requestValues.isLoadMore();
        final boolean isMine=requestValues.isMine();

        // The reset runs before "page" is read, so every request that is not a load-more fetches
        // the first page again.
        if (!loadMore){
            this.mIndicator.resetIndex();
        }

        CmsTopParamsBuilder paramsBuilder = new CmsTopParamsBuilder();
        paramsBuilder.put("page", mIndicator.getCurrentIndex());
        paramsBuilder.put("pagesize", "10");
        paramsBuilder.put("modules", "common:1");

        // The member id prefers uid and falls back to userId; with no current user the request is
        // sent without a memberid.
        if (ProjectApplication.getCurrentUser()!=null)
            paramsBuilder.put("memberid",ProjectApplication.getCurrentUser().getUid()==null?ProjectApplication.getCurrentUser().getUserId():ProjectApplication.getCurrentUser().getUid());

        try {


            Response response=HttpManager.getInstance().getSync(CmsTopUrl.GET_HOME ,paramsBuilder.build());
            if (response.isSuccessful()){
                String content = response.body().string();
                JsonObject rootObject = mGson.fromJson(content, JsonObject.class);

                JsonElement state = rootObject.get("state");

                // This Gson registers ListSubscribeGsonAdapter for SubscriptionBean.LIST_TYPE and
                // is used only for the "list.data" array below.
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(SubscriptionBean.LIST_TYPE,
                        new ListSubscribeGsonAdapter());
                Gson gson = gsonBuilder.create();
                // A false "state", a non-success HTTP status, or any exception while reading the
                // expected keys all end in onError.
                if (state.getAsBoolean()) {

                    JsonObject dataObject = rootObject.get("data").getAsJsonObject();
                    JsonObject common = dataObject.get("common").getAsJsonObject();
                    JsonElement list = common.get("list");
                    JsonElement areaList = common.get("area_list");

                    JsonElement subscribeMedia = common.get("subscribe_media");
                    JsonElement faq = common.get("faq");


                    JsonElement listBodyObject = list.getAsJsonObject().get("data");
                    LogUtil.d("list = "+listBodyObject.getAsJsonArray().toString());
                    List<SubscriptionBean> dataList=gson.fromJson(listBodyObject.getAsJsonArray().toString(), SubscriptionBean.LIST_TYPE);





                    mIndicator.onLoadSuccess(dataList);
                    List dataTops = new ArrayList();
                    List listAd=new ArrayList();
                    // Headers are built only on a first-page load. For example, with two
                    // subscribed media and ten entries the result holds the category list, the
                    // subscription list, the separator string and ten beans, thirteen items in
                    // all; a load-more holds just the ten.
                    if (!loadMore){

                       List allSubClassData = mGson.fromJson(areaList.getAsJsonArray().toString(), new TypeToken<List<SubClassBean>>() {
                        }.getType());


                        List mySubscriptionData = mGson.fromJson(subscribeMedia.getAsJsonArray().toString(), new TypeToken<List<SubscriptionBean>>() {
                        }.getType());




                        SubscriptionClassListBean allSubClassListBean = new SubscriptionClassListBean();
                        allSubClassListBean.setList(allSubClassData);

                        // The category header is added on every first page, even when area_list is
                        // empty.
                        dataTops.add(allSubClassListBean);



                        // The user's subscriptions are added only when subscribe_media parses to a
                        // non-empty list, and both isMine branches add the same bean.
                        if (mySubscriptionData != null && mySubscriptionData.size() > 0){
                            SubscriptionMyListBean myListBean = new SubscriptionMyListBean();
                            myListBean.setList(mySubscriptionData);
                            if(isMine){

                                dataTops.add(myListBean);
                            } else {
                                for (int i = 0; i < myListBean.getList().size(); i++){
                                    ((SubscriptionBean) myListBean.getList().get(i)).getIsSubscribed();
                                }
                                dataTops.add(myListBean);
                            }
                        }
                        // A plain string stands for the separator row between the headers and the
                        // feed entries.
                        dataTops.add("SubscriptionLineAdapterDelegate");
                    }

                    dataTops.addAll(dataList);


                    ResponseValues responseValue = new ResponseValues(dataTops);
                    getUseCaseCallback().onSuccess(responseValue);



                } else {
                    getUseCaseCallback().onError();
                }

            } else {
                getUseCaseCallback().onError();
            }


        }catch (Exception e){
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }








    /**
     * Flags for one request; loadMore decides both whether the page cursor is reset and whether
     * header items are built.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private boolean mNeedRefresh;//需要刷新列表
        private boolean mIsLoadMore;
        private boolean mIsMine;



        public RequestValues(boolean needRefresh,boolean isLoadMore,boolean isMine) {

            this.mNeedRefresh = needRefresh;
            this.mIsLoadMore=isLoadMore;
            this.mIsMine=isMine;
        }


        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }

        public boolean isLoadMore() {
            return mIsLoadMore;
        }

        public boolean isMine() {
            return mIsMine;
        }
    }




    /**
     * The list mixes element types (class list, subscription list, String, SubscriptionBean), so
     * readers must check each element's type.
     */
    public static final class ResponseValues implements UseCase.ResponseValue {

        private List mData;

        public ResponseValues(List data) {
            mData = data;
        }

        public List getData() {
            return mData;
        }
    }

}
