/*
 * Requests a radio channel's program schedule over HTTP without caching and reports the list
 * through the Source callback.
 */
package com.ixberix.qidian.model.program.radio;

import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.RadioProgramBean;
import com.ixberix.qidian.bean.ResultBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import net.obvitra.common.http.HttpManager;
import net.obvitra.common.http.JsonHttpCallBack;

import okhttp3.Call;

public class RadioProgrammModelImpl implements IRadioProgramModel {

    @Override
    public void getRadioProgram(String id, final CallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The id is sent under the query key "channel".
        params.put("channel", id);
        HttpManager.getInstance().getAsync(CNWestUrl.GET_RADIO_PROGRAMS, params, new JsonHttpCallBack<ResultBean<List<RadioProgramBean>>>("", false) {
            @Override
            public void onSuccess(Call call, ResultBean<List<RadioProgramBean>> data) {
                if (callBack != null) {
                    // A non-101 code or a null body is reported as onSuccess(null), not onFail, so
                    // a null list is how callers see a rejected request; onFail is reached only
                    // from onFailure.
                    if (data != null && data.getCode() == 101) {
                        callBack.onSuccess(data.getData());
                    } else {
                        callBack.onSuccess(null);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // The base callback handles the failure first, then the same exception is passed
                // on.
                super.onFailure(call, e);
                if (callBack != null) {
                    callBack.onFail(e);
                }
            }

            @Override
            public Type getType() {
                // The TypeToken subclass preserves the nested generic type so Gson can build
                // RadioProgramBean lists.
                return new TypeToken<ResultBean<List<RadioProgramBean>>>() {}.getType();
            }
        }, null);
    }

}
