/*
 * Fetches the TV list over asynchronous HTTP and keeps the last successful result in a cache held
 * in static fields, so every instance shares it. Both getTV variants first try that cache, then
 * build a query URL from device, location, version and optional user values. A response with code
 * 101 replaces the cache contents, records which type id produced them and clears the dirty flag.
 * refreshCache only sets the dirty flag, so the next call of either getTV variant goes to the
 * network.
 */
package com.ixberix.qidian.model.tv;

import android.text.TextUtils;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.TVBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.Source;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.indicator.PositionIndicator;

import okhttp3.Call;

public class TVModelImpl implements ITVModel {
    private PositionIndicator positionIndicator = new PositionIndicator();

    /**
     * Set by refreshCache and cleared only when a fetch returns code 101 to a non-null callback; a
     * failed or non-101 response leaves it set, so later calls keep fetching.
     */
    private static boolean isCacheDirty;
    private static List<TVBean> localCache = new ArrayList<>();
    /**
     * Type id of the request that filled localCache, or null when the untyped getTV filled it.
     * Example: after getTV(cb, "0") succeeds it holds "0", so a later getTV(cb, "0") is answered
     * from the cache, while getTV(cb, "5") or getTV(cb) fetch again.
     */
    private static String cachedTypeId;

    @Override
    public void getTV(final Source.CallBack callBack) {
        // The cache is used only when it is not dirty, holds at least one item and came from an
        // untyped request. An empty successful result therefore never counts as cached. Callers
        // receive the shared list itself, which a later successful fetch clears and refills.
        if (!isCacheDirty && localCache != null && !localCache.isEmpty() && cachedTypeId == null) {
            if (callBack != null) {
                callBack.onSuccess(localCache);
            }
            return;
        }
        String url = CNWestUrl.GET_TV;
        UserBean userBean = ProjectApplication.getCurrentUser();
        url = url + "?cnwestAppId=3";
        url = url + "&cnwestLbs=" + ProjectApplication.getLocation();
        url = url + "&deviceId=" + ProjectApplication.getAppDeviceId();
        url = url + "&deviceInfo=" + ProjectApplication.getDeviceInfo();
        url = url + "&version=" + ProjectApplication.getVersion();
        if (userBean != null) {
            url = url + "&userId=" + userBean.getUserId();
        }
        // The response is handled only when a callback was given; with a null callback the result
        // is dropped and the cache is not touched.
        HttpManager.getInstance().getAsync(url, new JsonHttpCallBack<ResultBean<List<TVBean>>>("", false) {
            @Override
            public void onSuccess(Call call, ResultBean<List<TVBean>> result) {
                if (callBack != null) {
                    // A null result or any code other than 101 reaches the caller as onSuccess
                    // with null, and the cache stays as it was.
                    if (result != null && result.getCode() == 101) {
                        localCache.clear();
                        isCacheDirty = false;
                        // Marks the cache as coming from the untyped request, so the typed getTV
                        // serves it only when asked with a null type id.
                        cachedTypeId = null;
                        List<TVBean> list = result.getData();
                        if (list != null) {
                            localCache.addAll(list);
                        }

                        callBack.onSuccess(list);
                    } else {
                        callBack.onSuccess(null);
                    }
                } else if (callBack != null) {
                    callBack.onFail(new IllegalStateException("Result is NULL"));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (callBack != null) {
                    callBack.onFail(e);
                }
            }

            @Override
            public Type getType() {
                // Supplies the full generic type because erasure leaves ResultBean.class without
                // the list element type, which the parser needs to build TVBean items.
                return new TypeToken<ResultBean<List<TVBean>>>() {}.getType();
            }
        });
    }

    @Override
    public void getTV(final Source.CallBack callBack, String typeId) {
        // A null typeId matches a cache filled by the untyped getTV, since TextUtils.equals treats
        // two nulls as equal.
        if (!isCacheDirty && localCache != null && !localCache.isEmpty()
                && TextUtils.equals(cachedTypeId, typeId)) {
            if (callBack != null) {
                callBack.onSuccess(localCache);
            }
            return;
        }
        String url = CNWestUrl.GET_TV;
        UserBean userBean = ProjectApplication.getCurrentUser();
        url = url + "?cnwestAppId=3";
        url = url + "&cnwestLbs=" + ProjectApplication.getLocation();
        url = url + "&deviceId=" + ProjectApplication.getAppDeviceId();
        url = url + "&deviceInfo=" + ProjectApplication.getDeviceInfo();
        url = url + "&version=" + ProjectApplication.getVersion();
        // Unlike the untyped request, this one also sends a device UUID and the requested type id.
        url = url + "&imeiId=" + ProjectApplication.getInstance().getUUid();
        url = url + "&typeid=" + typeId;
        // For type "0" only, the channel ids from Constants.TV_INDEX are added, and only when that
        // constant is non-empty.
        if (TextUtils.equals(typeId, "0")) {
            String tvChannels = Constants.TV_INDEX;
            if (tvChannels.length() > 0) {
                url = url + "&channelids=" + tvChannels;
            }
        }
        if (userBean != null) {
            url = url + "&userId=" + userBean.getUserId();
        }
        HttpManager.getInstance().getAsync(url, new JsonHttpCallBack<ResultBean<List<TVBean>>>("", false) {
            @Override
            public void onSuccess(Call call, ResultBean<List<TVBean>> result) {
                if (callBack != null) {
                    if (result != null && result.getCode() == 101) {
                        localCache.clear();
                        isCacheDirty = false;
                        cachedTypeId = typeId;
                        List<TVBean> list = result.getData();
                        if (list != null) {
                            localCache.addAll(list);
                        }

                        callBack.onSuccess(list);
                    } else {
                        callBack.onSuccess(null);
                    }
                } else if (callBack != null) {
                    callBack.onFail(new IllegalStateException("Result is NULL"));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (callBack != null) {
                    callBack.onFail(e);
                }
            }

            @Override
            public Type getType() {
                return new TypeToken<ResultBean<List<TVBean>>>() {}.getType();
            }
        });
    }

    @Override
    public void refreshCache() {
        // Only flags the cache; localCache keeps its items until the next successful fetch clears
        // and refills it.
        isCacheDirty = true;
    }
}
