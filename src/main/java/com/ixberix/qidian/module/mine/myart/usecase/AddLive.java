package com.ixberix.qidian.module.mine.myart.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;

import net.obvitra.common.UseCase;
import net.obvitra.common.http.HttpManager;

/**
 * 提交收听/收看的直播频道: tells the server which radio or TV channel (by id) the user started.
 * Callers run it without a callback.
 */
public class AddLive extends UseCase<AddLive.RequestValues, AddLive.ResponseValues> {

    private String id;

    public AddLive(String id) {
        this.id = id;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        HashMap<String, Object> map = new HashMap<>();
        UserBean user = ProjectApplication.getCurrentUser();
        if (user != null) {
            map.put("userId", user.getUserId());
        }
        map.put("deviceId", ProjectApplication.getDeviceId_2());
        map.put("id", id);
        try {
            ResultBean result = HttpManager.getInstance().postSyncByForm(CNWestUrl.UPDATE_LIVE, map, ResultBean.TYPE);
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
