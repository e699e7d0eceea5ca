package com.ixberix.qidian.module.mine.myart.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;

import net.obvitra.common.UseCase;
import net.obvitra.common.http.HttpManager;

/**
 * 行为采集: posts one statistics event (its name and its JSON payload) to the gather address.
 * Callers run it without a callback, so the result is only logged.
 */
public class AddGather extends UseCase<AddGather.RequestValues, AddGather.ResponseValues> {

    private String json;
    private String event;

    public AddGather(String json, String event) {
        this.json = json;
        this.event = event;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        HashMap<String, Object> map = new HashMap<>();
        UserBean user = ProjectApplication.getCurrentUser();
        if (user != null) {
            map.put("userId", user.getUserId());
        }
        map.put("deviceId", ProjectApplication.getDeviceId_2());
        map.put("event", event);
        map.put("json", json);
        try {
            ResultBean result = HttpManager.getInstance().postSyncByForm(CNWestUrl.UPDATE_GATHER, map, ResultBean.TYPE);
            getUseCaseCallback().onSuccess(new ResponseValues(result));
        } catch (Exception e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    public static class RequestValues implements UseCase.RequestValues {

    }

    public static class ResponseValues implements UseCase.ResponseValue {
        private ResultBean result;

        public ResponseValues(ResultBean result) {
            this.result = result;
        }

        public ResultBean getResult() {
            return result;
        }
    }
}
