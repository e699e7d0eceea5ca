/*
 * Loads one level of the division tree for the given id and reports it through the UseCase
 * callback. The isRoot and isParent flags go both to CnHotApi.getDivision and to the choice of
 * bean. If either flag is set, the array is mapped to DivisionParentBean; otherwise it is mapped
 * to DivisionRootBean. Code 1 gives that list with hasMore true, and any other code gives an empty
 * list with hasMore false, which the presenter turns into showSelectedDivision. No user, a non-2xx
 * reply or any exception yields onError.
 */
package com.ixberix.qidian.module.home.issue.issuehotphone.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.cnhot.CnHotApi;
import com.ixberix.qidian.bean.DivisionParentBean;
import com.ixberix.qidian.bean.DivisionRootBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.util.LogUtil;

import okhttp3.Response;

public class GetDivisionData extends UseCase<GetDivisionData.RequestValues, GetDivisionData.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues useCaseRequest) {
        if (ProjectApplication.getCurrentUser() != null) {
            try {
                Response response = CnHotApi.getDivision(useCaseRequest.getId(),useCaseRequest.isRoot(),useCaseRequest.isParent());
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    Gson gson = new Gson();
                    JsonObject jo = gson.fromJson(json, JsonObject.class);
                    if(jo.get("code").getAsInt()== 1){
                        String array= jo.get("data").getAsJsonArray().toString();
                        LogUtil.d(array);
                        List results;
                        // For example, a request with isRoot false and isParent true parses
                        // DivisionParentBean, while both flags false parses DivisionRootBean.
                        if(useCaseRequest.isParent()||useCaseRequest.isRoot()) {
                             results= gson.fromJson(array, new TypeToken<List<DivisionParentBean>>() {
                            }.getType());
                        }else{
                            results=gson.fromJson(array, new TypeToken<List<DivisionRootBean>>(){}.getType());
                        }
                        // Copying into a new ArrayList lets either bean type travel behind one raw
                        // List.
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

    /**
     * The id is passed unchanged to the API, and the two flags pick both the endpoint variant and
     * the bean type.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private String id;
        private boolean isRoot;
        private boolean isParent;

        public RequestValues(String id, boolean isRoot, boolean isParent) {
            this.id = id;
            this.isRoot = isRoot;
            this.isParent = isParent;
        }

        public String getId() {
            return id;
        }

        public boolean isRoot() {
            return isRoot;
        }

        public boolean isParent() {
            return isParent;
        }
    }

    /**
     * hasMore stays false unless executeUseCase sets it.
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
