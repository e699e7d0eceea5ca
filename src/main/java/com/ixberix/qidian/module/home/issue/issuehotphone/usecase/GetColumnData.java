/*
 * Fetches the list of hot columns for the current user synchronously and reports the result
 * through the UseCase callback. The response body is parsed as a JSON object. A code of 1 yields
 * the data array mapped to HotColumnBean, with hasMore true. Any other code yields an empty list
 * with hasMore false. An unsuccessful HTTP reply, any exception while reading or parsing, or no
 * logged-in user each produce onError.
 */
package com.ixberix.qidian.module.home.issue.issuehotphone.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.cnhot.CnHotApi;
import com.ixberix.qidian.bean.HotColumnBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.util.LogUtil;

import okhttp3.Response;

public class GetColumnData extends UseCase<GetColumnData.RequestValues, GetColumnData.ResponseValues>{

    @Override
    protected void executeUseCase(final RequestValues useCaseRequest) {
        if (ProjectApplication.getCurrentUser() != null) {
            try {
                Response response = CnHotApi.getColumn();
                if (response.isSuccessful()) {
                    // An OkHttp body can be read only once, so it is kept in json before parsing.
                    String json = response.body().string();
                    Gson gson = new Gson();
                    JsonObject jo = gson.fromJson(json, JsonObject.class);
                    if(jo.get("code").getAsInt()== 1){
                        // Serialising the array back to text lets Gson map it to a typed list
                        // through a TypeToken.
                        String array= jo.get("data").getAsJsonArray().toString();
                        LogUtil.d(array);
                        List<HotColumnBean> results= gson.fromJson(array, new TypeToken<List<HotColumnBean>>(){}.getType());
                        // The beans are copied into a raw List, so ResponseValues stays untyped
                        // like the division response.
                        List lists=new ArrayList<>();
                        lists.addAll(results);
                        ResponseValues responseValues = new ResponseValues(lists);
                        responseValues.setHasMore(true);
                        getUseCaseCallback().onSuccess(responseValues);
                    }else{
                        List lists=new ArrayList<>();
                        ResponseValues responseValues = new ResponseValues(lists);
                        responseValues.setHasMore(false);
                        getUseCaseCallback().onSuccess(responseValues);
                    }
                } else {
                    getUseCaseCallback().onError();
                }
            } catch (Exception e) {
                e.printStackTrace();
                getUseCaseCallback().onError();
            }
        } else {
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    /**
     * hasMore stays false until executeUseCase sets it.
     */
    public static final class ResponseValues implements UseCase.ResponseValue {

        private List mData;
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
