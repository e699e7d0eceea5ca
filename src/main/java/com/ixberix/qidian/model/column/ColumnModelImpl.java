/*
 * Fetches the column list over HTTP and caches it in a static list shared by every instance.
 * getColumns returns the cached list when it is non-empty and not marked stale, and otherwise
 * requests it asynchronously. refreshCache just sets the stale flag, which stays set until a
 * code-101 response arrives.
 */
package com.ixberix.qidian.model.column;

import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.ColumnBean;
import com.ixberix.qidian.bean.ResultBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.Source;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;

import okhttp3.Call;

public class ColumnModelImpl implements IColumnModel {

    /**
     * Defaults to false; after refreshCache, only a 101 response resets it.
     */
    private static boolean isCacheDirty;
    private static List<ColumnBean> localCache = new ArrayList<>();

    @Override
    public void getColumns(final Source.CallBack callBack) {
        if (!isCacheDirty && (localCache != null && !localCache.isEmpty())) {
            if (callBack != null) {
                callBack.onSuccess(localCache);
            }
            return;
        }

        HttpManager.getInstance().getAsync(CNWestUrl.GET_COLUMNS, new JsonHttpCallBack<ResultBean<List<ColumnBean>>>("", false) {
            @Override
            public void onSuccess(Call call, ResultBean<List<ColumnBean>> data) {
                // Only code 101 clears the stale flag, replaces the cache and notifies the caller;
                // any other response is reported through onFail.
                if (data != null && data.getCode() == 101) {
                    List<ColumnBean> columnBeans = data.getData();
                    // A 101 response with null data empties the cache, so the next call fetches
                    // again.
                    localCache.clear();
                    isCacheDirty = false;
                    if (columnBeans != null) {
                        localCache.addAll(columnBeans);
                    }
                    if (callBack != null) {
                        // The caller gets the response list, which may be null, rather than the
                        // cache.
                        callBack.onSuccess(columnBeans);
                    }
                } else if (callBack != null) {
                    callBack.onFail(new Exception("Failed to load columns"));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Network failures keep the old cache and leave the stale flag as it was.
                super.onFailure(call, e);
                if (callBack != null) {
                    callBack.onFail(e);
                }
            }

            @Override
            public Type getType() {
                // The TypeToken keeps the generic element type for Gson, which erasure would
                // otherwise drop.
                return new TypeToken<ResultBean<List<ColumnBean>>>() {}.getType();
            }
        });
    }

    @Override
    public void refreshCache() {
        isCacheDirty = true;
    }
}
