/*
 * Fetches one page of subscription accounts from the CMS endpoint with a blocking HTTP GET. The
 * page number comes from the shared Indicator, which a non-load-more request resets first. The
 * JSON reply must carry a true "state". The SubscriptionBean array found at
 * data.subscribelist.data is parsed, handed to the callback and then reported to the Indicator. A
 * failed HTTP status, a false state or an IOException all end in onError.
 */
package com.ixberix.qidian.module.subscription.moresubscription.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.cmstop.CmsTopParamsBuilder;
import com.ixberix.qidian.api.cmstop.CmsTopUrl;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.indicator.Indicator;
import net.obvitra.common.util.LogUtil;

import okhttp3.Response;

/**
 * Loads one page of the accounts to follow, marked as the current user follows them, with
 * paging state kept in the shared Indicator.
 */
public class GetMoreSubscription extends UseCase<GetMoreSubscription.RequestValues, GetMoreSubscription.ResponseValues> {

    private Indicator mIndicator;
    private Gson mGson;
    private Type mListType;
    public GetMoreSubscription(Indicator indicator) {
        mIndicator = indicator;
        mGson = new Gson();
        // The generic list type is captured once here, because Gson needs a Type object to parse
        // into List of SubscriptionBean.
        mListType = new TypeToken<List<SubscriptionBean>>() {
        }.getType();
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Only isLoadMore is read, so both a refresh request (true, false) and a (false, false)
        // request start again from the first page.
        if (!requestValues.isLoadMore()) {
            mIndicator.resetIndex();
        }
        CmsTopParamsBuilder paramsBuilder = new CmsTopParamsBuilder();
        paramsBuilder.put("page", mIndicator.getCurrentIndex());
        paramsBuilder.put("pagesize", "10");
        // The member id falls back to userId when uid is null.
        paramsBuilder.put("memberid", ProjectApplication.getCurrentUser().getUid() == null ? ProjectApplication.getCurrentUser().getUserId() : ProjectApplication.getCurrentUser().getUid());
        paramsBuilder.put("modules", "subscribelist:1");
        paramsBuilder.put("device_id", ProjectApplication.getCurrentUser().getUserId());
        paramsBuilder.put("siteid", "10001");
        try {
            Response response = HttpManager.getInstance().getSync(CmsTopUrl.COMMON_URL_HEAD, paramsBuilder.build());
            if (response.isSuccessful()) {
                // The body can be read as a string only once, so it is kept in json for logging
                // and parsing.
                String json = response.body().string();
                LogUtil.d(json);
                JsonObject jsonObject = mGson.fromJson(json, JsonObject.class);
                // Only IOException is caught, so a body that is not JSON or lacks one of these
                // keys throws out of this method without reaching onError.
                boolean state = jsonObject.get("state").getAsBoolean();
                if (state) {
                    String data = jsonObject.get("data").getAsJsonObject().get("subscribelist").getAsJsonObject().get("data").getAsJsonArray().toString();
                    List dataList = mGson.fromJson(data, mListType);
                    getUseCaseCallback().onSuccess(new ResponseValues(dataList));
                    // The Indicator learns of the new page only after the callback has run.
                    mIndicator.onLoadSuccess(dataList);
                } else {
                    getUseCaseCallback().onError();
                }
            } else {
                getUseCaseCallback().onError();
            }
        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * Only the load-more flag affects executeUseCase; needRefresh is stored but not read there.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        private boolean mNeedRefresh;
        private boolean mIsLoadMore;

        public RequestValues(boolean needRefresh, boolean isLoadMore) {
            mNeedRefresh = needRefresh;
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
