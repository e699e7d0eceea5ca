/*
 * Builds the request for one page of a column's videos, sending page, size, the column id as
 * newsclassid, the device id and, when someone is logged in, the user id. It targets the new
 * column endpoint, whose results RemoteVideoDataSource parses with its recommend parser.
 */
package com.ixberix.qidian.repository.video.specification;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

import net.obvitra.common.Specification;

public class ColumnVideoSpecification implements Specification {

    private int mPageIndex;

    private int mPageSize;

    public ColumnVideoSpecification(int pageIndex, int pageSize, String id) {
        mPageIndex = pageIndex;
        mPageSize = pageSize;
        mId = id;
    }

    /**
     * Because this is the new endpoint, the returned videos come back flagged as recommended.
     */
    private String mRequestUrl = CNWestUrl.GET_COLUMN_VIDEO_NEW;

    private String mId;

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPageIndex);
        params.put("size", mPageSize);
        params.put("newsclassid", mId);
        UserBean currentUser = ProjectApplication.getCurrentUser();
        // userId is left out of the map entirely when no user is logged in.
        if (currentUser != null) {
            params.put("userId", currentUser.getUserId());
        }
        params.put("deviceId", ProjectApplication.getAppDeviceId());
        return params;
    }

    @Override
    public String getSymbol() {
        return mRequestUrl;
    }
}
