/*
 * Builds the request for the news class list: getParams returns a new map on each call with the
 * isMine flag, the user id only when a user is signed in, and the device id, while getSymbol gives
 * the GET_NEWS_CLASS address.
 */
package com.ixberix.qidian.repository.channel.specification;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

import net.obvitra.common.Specification;

public class ChannelSpecification implements Specification {

    private boolean isMine;

    public ChannelSpecification(boolean isMine) {
        this.isMine = isMine;
    }

    @Override
    public Map<String, Object> getParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isMine", isMine);

        UserBean bean = ProjectApplication.getCurrentUser();
        if (bean != null) {
            params.put("userId", bean.getUserId());
        }
        params.put("deviceId", ProjectApplication.getAppDeviceId());
        return params;
    }

    @Override
    public String getSymbol() {
        return CNWestUrl.GET_NEWS_CLASS;
    }
}
