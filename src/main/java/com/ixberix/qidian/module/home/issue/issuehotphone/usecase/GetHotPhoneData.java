/*
 * Fetches the current user's subscription list from the push service and returns it as a mixed
 * list for an adapter. The JSON state flag must be true, and the items at data.mysubscribe.data
 * are mapped to SubscriptionBean. A first load puts a marker string before the items, while a
 * load-more request returns only the items. Without a logged-in user a toast is shown and no
 * callback fires.
 */
package com.ixberix.qidian.module.home.issue.issuehotphone.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.push.PushParamsBuilder;
import com.ixberix.qidian.api.push.PushUrl;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.util.ToastUtil;

import okhttp3.Response;

public class GetHotPhoneData extends UseCase<GetHotPhoneData.RequestValues, GetHotPhoneData.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues useCaseRequest) {
        if (ProjectApplication.getCurrentUser() != null) {
            // The flag is read once up front because it decides whether the header marker is
            // added.
            boolean isLoadMore = useCaseRequest.isLoadMore();
            // The builder is used with its defaults, and build() supplies the parameters for the
            // GET.
            final PushParamsBuilder builder = new PushParamsBuilder();
            try {
                // The call is synchronous, and the response is handled in line.
                Response response = HttpManager.getInstance().getSync(PushUrl.GET_PUSH_URL,
                        builder.build());
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    Gson gson = new Gson();
                    JsonObject jo = gson.fromJson(json, JsonObject.class);
                    if (jo.get("state").getAsBoolean()) {
                        List<SubscriptionBean> results = gson.fromJson(
                                jo.get("data").getAsJsonObject().get("mysubscribe").getAsJsonObject().get("data").getAsJsonArray().toString(),
                                new TypeToken<List<SubscriptionBean>>() {
                                }.getType());
                        List lists = new ArrayList<>();
                        // For example, RequestValues(false, false) returns the marker followed by
                        // all subscriptions, while RequestValues(false, true) returns just the
                        // subscriptions.
                        if (!isLoadMore) {
                            // This String sits in the list as a header entry, so consumers must
                            // handle a String element alongside SubscriptionBean items.
                            lists.add("MySubscriptionTopAdapterDelegate");
                        }
                        lists.addAll(results);
                        ResponseValues responseValues = new ResponseValues(lists);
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
            ToastUtil.showToast("\u767b\u5f55\u8d26\u53f7,\u4f53\u9a8c\u66f4\u591a\u529f\u80fd");
        }
    }

    /**
     * Carries the refresh and load-more flags from the caller.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private boolean mNeedRefresh;
        private boolean mIsLoadMore;

        public RequestValues(boolean isRefresh, boolean isLoadMore) {
            mNeedRefresh = isRefresh;
            mIsLoadMore = isLoadMore;
        }

        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }

        public boolean isLoadMore() {
            return mIsLoadMore;
        }
    }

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
