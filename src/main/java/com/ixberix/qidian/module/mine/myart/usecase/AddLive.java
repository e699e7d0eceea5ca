package com.ixberix.qidian.module.mine.myart.usecase;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;

/**
 * 提交收听/收看的直播频道: tells the server which radio or TV channel (by id) the user started.
 * Callers run it without a callback.
 */
public class AddLive extends PostFormUseCase {

    private String id;

    public AddLive(String id) {
        super(CNWestUrl.UPDATE_LIVE);
        this.id = id;
    }

    @Override
    protected void putParams(HashMap<String, Object> map, UserBean user) {
        map.put("deviceId", ProjectApplication.getAppDeviceId());
        map.put("id", id);
    }
}
