/*
 * Requests the TV program list for one online id over HTTP without caching, and maps each outcome
 * onto the Source callback's success or failure branch.
 */
package com.ixberix.qidian.model.program.video;

import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.VideoProgramBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;

import okhttp3.Call;

public class VideoProgramModelImpl implements IVideoProgramModel {

    @Override
    public void getVideoProgram(String id, final CallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The interface calls this argument onlineId; it is sent under the lower-case key
        // "onlineid".
        params.put("onlineid", id);
        HttpManager.getInstance().getAsync(CNWestUrl.GET_TV_PROGRAMS, params, new JsonHttpCallBack<ResultBean<List<VideoProgramBean>>>("", false) {

            @Override
            public void onSuccess(Call call, ResultBean<List<VideoProgramBean>> data) {
                // Unlike the radio program model, a non-101 or null response goes to onFail, with
                // an IllegalStateException that has no message.
                if (data != null && data.getCode() == 101) {
                    if (callBack != null) {
                        // data.getData() may still be null on a 101 response and is passed through
                        // as is.
                        callBack.onSuccess(data.getData());
                    }
                } else if (callBack != null) {
                    callBack.onFail(new IllegalStateException());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Transport errors reach the caller as the original exception, after the base
                // handler runs.
                super.onFailure(call, e);
                if (callBack != null) {
                    callBack.onFail(e);
                }
            }

            @Override
            public Type getType() {
                return new TypeToken<ResultBean<List<VideoProgramBean>>>() {}.getType();
            }
        }, null);
    }

}
