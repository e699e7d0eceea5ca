/*
 * Sends push-history list requests through HttpManager, leaving response handling to the caller's
 * HttpCallBack.
 */
package com.ixberix.qidian.model.pushhistory;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.module.mine.push.PushHistoryContract;

import java.util.HashMap;

import net.obvitra.common.http.HttpCallBack;
import net.obvitra.common.http.HttpManager;

public class PushHistoryModel implements PushHistoryContract.Model {

    @Override
    public void refreshData(HttpCallBack callBack) {
        // Refresh hits the same endpoint with no parameters at all, so no page, size or user is
        // sent.
        HttpManager.getInstance().getAsync(CNWestUrl.GET_PUSH_LIST, callBack, ProjectApplication.getInstance());
    }

    @Override
    public void getList(int page,HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // Paged request of 10 items; userId is added only for a logged-in user, while deviceId is
        // always sent.
        map.put("page", page);
        map.put("size", 10);
        UserBean user = ProjectApplication.getCurrentUser();
        if (user != null) {
            map.put("userId", user.getUserId());
        }
        map.put("deviceId", ProjectApplication.getAppDeviceId());
        HttpManager.getInstance().getAsync(CNWestUrl.GET_PUSH_LIST, map, callBack, ProjectApplication.getInstance());

    }

}
