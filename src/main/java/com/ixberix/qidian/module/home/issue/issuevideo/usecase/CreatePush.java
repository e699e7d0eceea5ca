/*
 * Sends a create-push request through PushApi for the signed-in user and turns the JSON reply into
 * a single PushBean. The reply must carry an integer "code", with 0 meaning success, and the bean
 * is read from its "value" object. Results go to the UseCase callback, and hasMore is always false
 * because the reply holds one item. Without a current user, only a toast is shown and neither
 * callback runs.
 */
package com.ixberix.qidian.module.home.issue.issuevideo.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.push.PushApi;
import com.ixberix.qidian.bean.PushBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import net.obvitra.common.UseCase;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import okhttp3.Response;

/**
 * Keeps no state between runs; each run builds its own Gson and reads nothing but the request
 * values.
 */
public class CreatePush extends UseCase<CreatePush.RequestValues, CreatePush.ResponseValues> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        if (ProjectApplication.getCurrentUser() != null) {
            try {
                Response response = PushApi.createPush(requestValues);
                // A non-2xx status or a nonzero "code" is reported through onError.
                if (response.isSuccessful()) {
                    // body().string() reads the whole body once, so the one string serves both the
                    // log line and the parse.
                    String data = response.body().string();
                    LogUtil.d("data = " + data);
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
                    // If a reply has no "code" member, get() returns null and getAsInt throws, so
                    // the catch below reports onError.
                    if (jsonObject.get("code").getAsInt() == 0) {
                        JsonObject jsonObjectValue = jsonObject.getAsJsonObject("value");
                        PushBean pushBean = gson.fromJson(jsonObjectValue, new TypeToken<PushBean>() {
                        }.getType());
                        ResponseValues responseValues = new ResponseValues(pushBean);
                        responseValues.setHasMore(false);
                        getUseCaseCallback().onSuccess(responseValues);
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
        } else {
            ToastUtil.showToast("登录账号,体验更多功能");
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * The only input, passed whole to PushApi.createPush.
         */
        public String name;

        public RequestValues(String name) {
            this.name = name;

        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue {

        private PushBean mData;
        /**
         * Stays false unless it is set, and executeUseCase sets it to false.
         */
        private boolean hasMore;

        public ResponseValues(PushBean data) {
            mData = data;
        }

        public PushBean getData() {
            return mData;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }
    }
}
