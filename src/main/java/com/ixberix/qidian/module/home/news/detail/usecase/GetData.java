/*
 * Loads a news detail from the CmsTop API and parses it into a NewsDetailBean plus the publishing
 * account's SubscriptionBean. The request carries only the news id. The user id sent with it comes
 * from the current application user, or is the literal "1" when no user is present. The response
 * JSON must hold a boolean "state" and, when it is true, a "data" object with "account" and
 * "content", each parsed with its own Gson adapter. Any HTTP failure, false state or exception
 * ends in onError.
 */
package com.ixberix.qidian.module.home.news.detail.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.cmstop.CmsTopApi;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.gson.NewsDetailGsonAdapter;
import com.ixberix.qidian.gson.SubscribeGsonAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import net.obvitra.common.UseCase;

import okhttp3.Response;

/**
 * 获取新闻详情
 */

public class GetData extends UseCase<GetData.RequestValues, GetData.ResponseValues> {

    /**
     * The type token and Gson are built once per instance, so the NewsDetailGsonAdapter
     * registration is reused on every execution.
     */
    private Type mDetailType;
    private Gson mGson;

    public GetData(){
        mDetailType =  new TypeToken<NewsDetailBean>(){}.getType();
        GsonBuilder gb = new GsonBuilder();
        gb.registerTypeAdapter(mDetailType, new NewsDetailGsonAdapter());

        mGson = gb.create();
    }

    /**
     * 运行时，这个调用
     * @param requestValues
     */
    @Override
    protected void executeUseCase(RequestValues requestValues) {

        String id = requestValues.getId();
        try {
            Response data;
            if(ProjectApplication.getCurrentUser()==null){
               data = CmsTopApi.getNewsDetail(id,"1");

            }else{
               // Uses getUid, and falls back to getUserId only when getUid is null.
               data =   CmsTopApi.getNewsDetail(id, ProjectApplication.getCurrentUser().getUid() == null ? ProjectApplication.getCurrentUser().getUserId() : ProjectApplication.getCurrentUser().getUid());
            }
            if (data.isSuccessful()) {
                // The body is read once as a string; this first parse only pulls out the envelope
                // fields as a JsonObject.
                String result = data.body().string();
                JsonObject jb = mGson.fromJson(result, JsonObject.class);
                boolean state = jb.get("state").getAsBoolean();

                if (state) {
                    JsonObject jo = jb.get("data").getAsJsonObject();
                    GsonBuilder builder = new GsonBuilder();
                    // A separate Gson with SubscribeGsonAdapter is built for the account section,
                    // since mGson has only the news detail adapter registered.
                    builder.registerTypeAdapter(SubscriptionBean.TYPE,new SubscribeGsonAdapter());
                    SubscriptionBean sub = builder.create().fromJson(jo.get("account"),SubscriptionBean.TYPE);
                    JsonElement content = jo.get("content");
                    NewsDetailBean detailBean = mGson.fromJson(content,mDetailType);
                    // The flag is set to true here whatever the content holds.
                    detailBean.setIsSub(true);
                    ResponseValues values = new ResponseValues(detailBean, sub);
                    getUseCaseCallback().onSuccess(values);
                } else {
                    getUseCaseCallback().onError();
                }

            } else {
                getUseCaseCallback().onError();
            }

        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * 实现接口
     */

    public static final class RequestValues implements UseCase.RequestValues{

        private String mId;

        public RequestValues(String id){

            mId = id;
        }

        public String getId() {

            return mId;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue{

        private NewsDetailBean mNews;
        private SubscriptionBean mSubs;

        public ResponseValues(NewsDetailBean news,SubscriptionBean subs){
            mNews = news;
            mSubs = subs;
        }

        public NewsDetailBean getNews() {
            return mNews;
        }

        public SubscriptionBean getSubs() {
            return mSubs;
        }
    }
}
