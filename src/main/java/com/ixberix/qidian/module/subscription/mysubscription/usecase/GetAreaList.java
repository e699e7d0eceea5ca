/*
 * Pages through the area list with a synchronous GET to CmsTopUrl.GET_AREA and reports each page
 * through the callback. The Indicator passed to the constructor keeps the page position across
 * calls. A fresh load resets it first, its current index is sent as the page parameter, and the
 * loaded list is handed back to it on success. The reply is parsed by hand with Gson, reading
 * data.areaList into SubClassBean objects.
 */
package com.ixberix.qidian.module.subscription.mysubscription.usecase;

import com.ixberix.qidian.api.cmstop.CmsTopParamsBuilder;
import com.ixberix.qidian.api.cmstop.CmsTopUrl;
import com.ixberix.qidian.bean.SubClassBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.indicator.Indicator;

import okhttp3.Response;

/**
 * 获取我的订阅里面的列表
 */

public class GetAreaList extends UseCase<GetAreaList.RequestValues, GetAreaList.ResponseValues> {
    
    private Indicator mIndicator;
    
    public GetAreaList(Indicator indicator) {
        mIndicator = indicator;
    }
    
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        boolean isLoadMore = requestValues.isLoadMore();
        if (!isLoadMore) {
            // Resetting before the parameters are built means a refresh asks for the indicator's
            // starting index rather than continuing from where the last load-more stopped.
            mIndicator.resetIndex();
        }
        CmsTopParamsBuilder cmsTopParamsBuilder = new CmsTopParamsBuilder();
        // The page size is fixed at 10, and type and siteid are the same constants on every
        // request.
        cmsTopParamsBuilder.put("page", mIndicator.getCurrentIndex());
        cmsTopParamsBuilder.put("pagesize", 10);
        cmsTopParamsBuilder.put("type", "android");
        cmsTopParamsBuilder.put("siteid", "10001");
        try {
            Response response = HttpManager.getInstance().getSync(CmsTopUrl.GET_AREA, cmsTopParamsBuilder.build());
            if (response.isSuccessful()) {
                String json = response.body().string();
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
                int code = jsonObject.get("code").getAsInt();
                // Only code 101 counts as success; any other code is reported through onError.
                if (code == 101) {
                    JsonElement jsonElement = jsonObject.get("data");
                    // A missing data object or areaList makes this line throw, which the catch
                    // turns into onError.
                    List<SubClassBean> list = (List<SubClassBean>) gson.fromJson(jsonElement.getAsJsonObject().get("areaList").getAsJsonArray().toString(), new TypeToken<List<SubClassBean>>() {}.getType());
                    // The indicator receives the page before onSuccess is called. Any position it
                    // derives from the page is therefore already set when the caller reacts and
                    // possibly asks for the next page.
                    mIndicator.onLoadSuccess(list);
                    // The callback gets a new ArrayList holding the same beans. Adding to or
                    // removing from that list does not alter the one given to the indicator.
                    List newList = new ArrayList();
                    newList.addAll(list);
                    ResponseValues values = new ResponseValues(newList);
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
     * isLoadMore chooses between continuing from the indicator's position and restarting it;
     * needRefresh is stored alongside it.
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
