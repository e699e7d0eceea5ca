/*
 * Builds push request parameters, putting member and device ids into each new map before callers
 * chain their own keys; build returns that live map.
 */
package com.ixberix.qidian.api.push;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;

/**
 * 推流接口请求参数，默认带上当前用户
 */
public class PushParamsBuilder {

    private final HashMap<String, Object> mParams = new HashMap<>();

    public PushParamsBuilder() {
        UserBean user = ProjectApplication.getCurrentUser();
        // With no logged-in user, memberId is sent as an empty string.
        mParams.put("memberId", user == null ? "" : user.getUserId());
        mParams.put("deviceId", ProjectApplication.getAppDeviceId());
    }

    public PushParamsBuilder put(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public HashMap<String, Object> build() {
        return mParams;
    }
}
