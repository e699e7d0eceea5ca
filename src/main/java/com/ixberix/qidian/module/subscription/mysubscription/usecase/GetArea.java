/*
 * Fetches the media area list and the media accounts for one area in a single synchronous request,
 * then hands both to the use-case callback. executeUseCase builds the query parameters and adds
 * the current user's ids when someone is logged in. It parses the JSON reply by hand with Gson and
 * picks the selected area: the request's SubClassBean id when one is given, otherwise the server's
 * this_area_id. It flags that area in the area list and keeps the media groups belonging to it,
 * falling back to groups whose area id is "0".
 */
package com.ixberix.qidian.module.subscription.mysubscription.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.cmstop.CmsTopParamsBuilder;
import com.ixberix.qidian.api.cmstop.CmsTopUrl;
import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.util.LogUtil;

import okhttp3.Response;

public class GetArea extends UseCase<GetArea.RequestValues, GetArea.ResponseValues> {
    
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CmsTopParamsBuilder cmsTopParamsBuilder = new CmsTopParamsBuilder();
        cmsTopParamsBuilder.put("modules", "getMediaAreaList");
        cmsTopParamsBuilder.put("pagesize", 10);
        if (ProjectApplication.getCurrentUser() != null) {
            cmsTopParamsBuilder.put("device_id", ProjectApplication.getCurrentUser().getUserId());
            // memberid prefers the uid and uses the user id when the uid is null, so with a null
            // uid both device_id and memberid carry the same value.
            cmsTopParamsBuilder.put("memberid", ProjectApplication.getCurrentUser().getUid() == null ? ProjectApplication.getCurrentUser().getUserId() : ProjectApplication.getCurrentUser().getUid());
        }
        try {
            Response response = HttpManager.getInstance().getSync(CmsTopUrl.COMMON_URL_CNWEST, cmsTopParamsBuilder.build());
            // A non-successful HTTP response, or a code other than 101, is reported through
            // onError.
            if (response.isSuccessful()) {
                String json = response.body().string();
                Gson gson = new Gson();
                SubClassBean subClassBean = requestValues.getSubClassBean();
                JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
                int code = jsonObject.get("code").getAsInt();
                List<SubClassBean> list;
                Type type;
                if (code == 101) {
                    JsonElement area = jsonObject.get("area_list");
                    JsonElement media_list = jsonObject.get("media_list");
                    JsonElement this_area_id = jsonObject.get("this_area_id");
                    // The area array is turned back into a string and parsed again with a
                    // TypeToken, so Gson builds typed SubClassBean objects instead of generic JSON
                    // elements.
                    String arrayname = area.getAsJsonArray().toString();
                    // Both sides of the later id comparison are strings. A bean id of 5 becomes
                    // "5" and matches an area whose id also stringifies to "5". Without a bean,
                    // the server's this_area_id decides.
                    String area_id = this_area_id.getAsString();
                    if (subClassBean != null) {
                        area_id = subClassBean.getId() + "";
                    }
                    list = (List<SubClassBean>) gson.fromJson(arrayname, new TypeToken<List<SubClassBean>>() {}.getType());
                    // Marks each area whose id equals the selected one. No flag is cleared here,
                    // so areas that don't match keep whatever selection state they were parsed
                    // with.
                    for (int i = 0; i < list.size(); i++) {
                        LogUtil.d("subname = " + list.get(0).getSubclassName());
                        if (area_id.equals(list.get(i).getId() + "")) {
                            list.get(i).setSelect(true);
                        }
                    }
                    type = new TypeToken<List<SubscriptionBean>>() {
                    }.getType();
                    // map_same collects the groups for the selected area and map_another the
                    // groups whose area id is "0". The two checks are independent, so when the
                    // selected id is itself "0" a group lands in both lists.
                    List<SubscriptionBean> map_same = new ArrayList();
                    List<SubscriptionBean> map_another = new ArrayList();
                    LogUtil.d("arrayname = " + media_list.getAsJsonArray().toString());
                    // media_list is an array of arrays. Each inner array is parsed as one group
                    // and placed only by the area id of its first entry. A group whose first entry
                    // matches is added whole, even if later entries carry other ids.
                    for (int j = 0; j < media_list.getAsJsonArray().size(); j++) {
                        if (media_list.getAsJsonArray().get(j).getAsJsonArray() != null) {
                            if (!media_list.getAsJsonArray().get(j).getAsJsonArray().toString().equals("")) {
                                List<SubscriptionBean> mLists = gson.fromJson(media_list.getAsJsonArray().get(j).getAsJsonArray().toString(), type);
                                // The size check keeps get(0) from failing on an empty group; such
                                // a group is simply skipped.
                                if (mLists.size() > 0) {
                                    if (mLists.get(0).getmAreaId().equals(area_id)) {
                                        LogUtil.d("name = " + mLists.get(0).getAccountName());
                                        map_same.addAll(mLists);
                                    }
                                }
                                if (mLists.size() > 0) {
                                    if (mLists.get(0).getmAreaId().equals("0")) {
                                        LogUtil.d("name = " + mLists.get(0).getAccountName());
                                        map_another.addAll(mLists);
                                    }
                                }
                            }
                        }
                    }
                    // No media for the selected area: fall back to the area-independent ones
                    if (map_same.size() == 0) {
                        map_same.addAll(map_another);
                    }
                    // data is the parsed area list with its selection flags. The media list is
                    // map_same after the fallback.
                    ResponseValues responseValues = new ResponseValues(list, map_same);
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
    }
    
    /**
     * When the SubClassBean is non-null, its id overrides the server's this_area_id as the
     * selected area for both the area flags and the media filter.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        
        private boolean mNeedRefresh;
        
        private boolean mIsLoadMore;
        
        private SubClassBean subClassBean;
        
        public RequestValues(boolean needRefresh, boolean isLoadMore, SubClassBean subClassBean) {
            mNeedRefresh = needRefresh;
            mIsLoadMore = isLoadMore;
            this.subClassBean = subClassBean;
        }
        
        public boolean isNeedRefresh() {
            return mNeedRefresh;
        }
        
        public boolean isLoadMore() {
            return mIsLoadMore;
        }
        
        public SubClassBean getSubClassBean() {
            return subClassBean;
        }
    }
    
    /**
     * Holds raw lists: data is the SubClassBean area list, and the media list is the
     * SubscriptionBean entries chosen for the selected area.
     */
    public static final class ResponseValues implements UseCase.ResponseValue {
        
        private List mData;
        private List mMediaList;
        
        public ResponseValues(List data, List mediaList) {
            mData = data;
            mMediaList = mediaList;
        }
        
        public List getData() {
            return mData;
        }
        
        public List getmMediaList() {
            return mMediaList;
        }
    }
}
