/*
 * Toggles the current user's subscription to one account. It picks the "subscribe" or
 * "unsubscribe" module from the bean's present state and makes a GET request to the common CMS
 * endpoint. On a true "state" it updates the bean, records the follow through SmcicUtil, and
 * stores any returned "subNum" on the current user. The caller then gets the same bean back in
 * ResponseValues; a failed status, a false state or an exception leads to onError instead.
 */
package com.ixberix.qidian.module.subscription.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.cmstop.CmsTopParamsBuilder;
import com.ixberix.qidian.api.cmstop.CmsTopUrl;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.obvitra.common.UseCase;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.util.LogUtil;

import okhttp3.Response;

/**
 * Use case that subscribes to or unsubscribes from an account.
 */
public class SubscribeSubscription extends UseCase<SubscribeSubscription.RequestValues,
        SubscribeSubscription.ResponseValues> {

    /**
     * Plain Gson, used only to read the response root.
     */
    private Gson mGson;
    public SubscribeSubscription(){
        mGson=new Gson();
    }




    /**
     * 需要扩展的回调，需要内部覆盖掉父类
     */
    @Override
    public UseCaseCallback<ResponseValues> getUseCaseCallback() {
        return super.getUseCaseCallback();

    }



    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final SubscriptionBean subscriptionBean=requestValues.getSubscription();

        CmsTopParamsBuilder paramsBuilder = new CmsTopParamsBuilder();

        // Expects a logged-in user: the member id is read from the current user, uid first and
        // userId as the fallback.
        paramsBuilder.put("memberid",ProjectApplication.getCurrentUser().getUid()==null?ProjectApplication.getCurrentUser().getUserId():ProjectApplication.getCurrentUser().getUid());


        // The request is the inverse of the current state: a subscribed bean sends
        // "unsubscribe:1", and any other bean sends "subscribe:1".
        if (SubscriptionBean.isSubscribed(subscriptionBean.getIsSubscribed())){
            paramsBuilder.put("modules", "unsubscribe:1");
        }else {
            paramsBuilder.put("modules", "subscribe:1");

        }

        LogUtil.d("subsrciption ="+subscriptionBean.getAccountId());



        paramsBuilder.put("accountid", subscriptionBean.getAccountId());
        paramsBuilder.put("route", "new");
        paramsBuilder.put("cnwestAppId", "3");

        try {


            Response response=HttpManager.getInstance().getSync(CmsTopUrl.COMMON_URL_HEAD ,paramsBuilder.build());
            if (response.isSuccessful()){
                String content = response.body().string();
                JsonObject rootObject = mGson.fromJson(content, JsonObject.class);

                JsonElement state = rootObject.get("state");


                if (state.getAsBoolean()) {

                    ResponseValues responseValue = new ResponseValues(subscriptionBean);

                   // Runs before the follow is recorded, so the subscribed flag passed to
                   // SmcicUtil is the one read after this call.
                   SubscriptionBean.Subscribe(subscriptionBean);


                    SmcicUtil.follow(subscriptionBean.getAccountId(), subscriptionBean.getAccountName(), SubscriptionBean.isSubscribed(subscriptionBean.getIsSubscribed()));


                    // subNum is optional; when it is present and a user is logged in, it replaces
                    // the user's count and the user is stored back.
                    JsonElement data = rootObject.get("data");
                    if (data.getAsJsonObject().has("subNum")){
                        int num = data.getAsJsonObject().get("subNum").getAsInt();
                        if (ProjectApplication.getCurrentUser() != null){
                            UserBean user = ProjectApplication.getCurrentUser();
                            user.setSubNum(num);
                            ProjectApplication.setCurrentUser(user);
                        }
                    }

                    // Success is reported only after the bean and the user's count have been
                    // updated.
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






    public static final class RequestValues implements UseCase.RequestValues {
        private SubscriptionBean mSubscriptionBean;

        public RequestValues(SubscriptionBean mediaBean) {
            this.mSubscriptionBean = mediaBean;
        }

        public SubscriptionBean getSubscription() {
            return mSubscriptionBean;
        }
    }



    /**
     * A callback whose methods do nothing; passing it runs the use case and ignores the outcome.
     */
    public static class SubCallBack implements UseCaseCallback<ResponseValues> {
        @Override
        public void onSuccess(ResponseValues response) {

        }

        @Override
        public void onError() {

        }
    }


    /**
     * Holds the same bean reference as the request, so the caller sees any change that
     * SubscriptionBean.Subscribe made to it.
     */
    public static final class ResponseValues implements UseCase.ResponseValue {

        private SubscriptionBean mSubscriptionBean;

        public ResponseValues(SubscriptionBean subscriptionBean) {
            this.mSubscriptionBean = subscriptionBean;

        }

        public SubscriptionBean getSubscription() {
            return mSubscriptionBean;
        }

    }

}
