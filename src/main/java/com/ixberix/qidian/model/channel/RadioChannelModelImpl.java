/*
 * Loads the radio channel list over HTTP and keeps it in a static list shared by every instance.
 * getChannels answers from that list when it holds entries and has not been marked stale.
 * Otherwise it issues an asynchronous GET and fills the list from a code-101 response.
 * refreshCache only sets the stale flag, so the next getChannels call fetches again.
 */
package com.ixberix.qidian.model.channel;

import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.RadioChannelBean;
import com.ixberix.qidian.bean.ResultBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;
import net.obvitra.common.util.LogUtil;

import okhttp3.Call;

public class RadioChannelModelImpl implements IRadioChannelModel {

    /**
     * Static, so all instances share one cache; it starts empty, which forces the first call to
     * fetch.
     */
    private static List<RadioChannelBean> localCache = new ArrayList<>();
    private static boolean isCacheDirty = false;

    @Override
    public void getChannels(final CallBack callBack) {
        // A cache hit hands over the shared list itself, not a copy.
        if (!isCacheDirty && (localCache != null && !localCache.isEmpty())) {
            if (callBack != null) {
                LogUtil.d("use cache");
                callBack.onSuccess(localCache);
            }
            return;
        }
        HttpManager.getInstance().getAsync(CNWestUrl.GET_RADIO_CHANNELS, new JsonHttpCallBack<ResultBean<List<RadioChannelBean>>>("", false) {
            @Override
            public void onSuccess(Call call, ResultBean<List<RadioChannelBean>> data) {
                // Any parsed response clears the stale flag, including a non-101 one that leaves
                // the cache as it was.
                isCacheDirty = false;
                if (data != null && data.getCode() == 101) {
                    // Cleared first, so a 101 response with null data leaves the cache empty and
                    // the next call fetches again.
                    localCache.clear();
                    List<RadioChannelBean> result = data.getData();
                    if (result != null) {
                        localCache.addAll(result);
                        if (callBack != null) {
                            callBack.onSuccess(result);
                        }
                    } else if (callBack != null) {
                        callBack.onSuccess(null);
                    }
                } else if (callBack != null) {
                    callBack.onFail(new IllegalStateException(""));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Transport failures leave both the cache and the stale flag untouched.
                super.onFailure(call, e);
                if (callBack != null) {
                    callBack.onFail(e);
                }
            }

            @Override
            public Type getType() {
                return new TypeToken<ResultBean<List<RadioChannelBean>>>() {}.getType();
            }
        });
    }

    @Override
    public void refreshCache() {
        isCacheDirty = true;
    }

}
