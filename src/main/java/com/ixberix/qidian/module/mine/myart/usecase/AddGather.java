package com.ixberix.qidian.module.mine.myart.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;

/**
 * 行为采集: posts one statistics event (its name and its JSON payload) to the gather address.
 * Callers run it without a callback, so the result is only logged.
 */
public class AddGather extends PostFormUseCase {

    private String json;
    private String event;

    public AddGather(String json, String event) {
        super(CNWestUrl.UPDATE_GATHER);
        this.json = json;
        this.event = event;
    }

    @Override
    protected void putParams(HashMap<String, Object> map, UserBean user) {
        map.put("deviceId", ProjectApplication.getAppDeviceId());
        map.put("event", event);
        map.put("json", json);
    }
}
