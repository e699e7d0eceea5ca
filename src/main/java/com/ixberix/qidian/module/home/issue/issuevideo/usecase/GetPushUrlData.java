/*
 * Fetches one page of push stream entries for the signed-in user and drops stale pages using a
 * shared Indicator. The Indicator given to the constructor goes to PushApi.getPushUrl with every
 * request and is told of each page that arrives with code 0. Because of this it keeps the paging
 * position across refresh and load-more runs of the same instance. On code 0, the "value" object
 * supplies "pageIndex" and a "data" array of PushBean; other outcomes call onError, and without a
 * user only a toast is shown.
 */
package com.ixberix.qidian.module.home.issue.issuevideo.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.push.PushApi;
import com.ixberix.qidian.bean.PushBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import okhttp3.Response;

public class GetPushUrlData extends UseCase<GetPushUrlData.RequestValues, GetPushUrlData.ResponseValues> {
    /**
     * Shared by every run of this instance: its current index judges each reply, and it receives
     * onLoadSuccess afterwards.
     */
    private Indicator mIndicator;

    public GetPushUrlData(Indicator indicator) {
        this.mIndicator = indicator;
    }


    @Override
    protected void executeUseCase(RequestValues requestValues) {
        if (ProjectApplication.getCurrentUser() != null) {
            try {
                Response response = PushApi.getPushUrl(requestValues, mIndicator);
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    LogUtil.d("data = " + data);
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
                    if (jsonObject.get("code").getAsInt() == 0) {
                        JsonObject jsonObjectValue = jsonObject.getAsJsonObject("value");
                        int pageIndex = jsonObjectValue.get("pageIndex").getAsInt();
                        List<PushBean> list = new ArrayList<>();
                        // A reply whose pageIndex is below the indicator's current index is
                        // dropped. With the index at 3 and pageIndex 2, the list stays empty, so
                        // the caller gets an empty page rather than old entries.
                        if (pageIndex >= mIndicator.getCurrentIndex()) {
                            JsonArray jsonArrayData = jsonObjectValue.getAsJsonArray("data");
                            list = gson.fromJson(jsonArrayData, new TypeToken<List<PushBean>>() {
                            }.getType());
                        }
                        ResponseValues responseValues = new ResponseValues(list);
                        // onSuccess is called before mIndicator.onLoadSuccess, and an empty list
                        // still counts as success for both.
                        getUseCaseCallback().onSuccess(responseValues);
                        mIndicator.onLoadSuccess(list);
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
         * These request fields are read only by PushApi.getPushUrl, not by executeUseCase itself.
         */
        public String memberId;
        public boolean needRefresh; // 是否在重新加载数据
        public boolean isLoadMore;  // 是否上拉加载

        public RequestValues(String memberId, boolean needRefresh, boolean isLoadMore) {
            this.memberId = memberId;
            this.needRefresh = needRefresh;
            this.isLoadMore = isLoadMore;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValue {

        /**
         * Raw List that holds the PushBean elements parsed from "data".
         */
        private List mData;
        /**
         * GetPushUrlData never sets this, so isHasMore returns false.
         */
        private boolean hasMore;

        public ResponseValues(List data) {
            mData = data;
        }

        public List getData() {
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
