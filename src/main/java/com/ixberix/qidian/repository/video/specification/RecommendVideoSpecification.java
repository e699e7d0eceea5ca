/*
 * Builds the request for one page of recommended videos, sending page, size, the device id and,
 * when someone is logged in, the user id. Its URL is what MemoryVideoDataSource and
 * RemoteVideoDataSource compare against to choose their handling.
 */
package com.ixberix.qidian.repository.video.specification;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

import net.obvitra.common.Specification;

public class RecommendVideoSpecification implements Specification {

    private int mPageIndex;

    private int mPageSize;

    public RecommendVideoSpecification(int pageIndex, int pageSize) {
        mPageIndex = pageIndex;
        mPageSize = pageSize;
    }

    private String mRequestUrl = CNWestUrl.GET_RECOMMEND_VIDEO;

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        // MemoryVideoDataSource casts this value back to int, and for page 1 or lower it answers
        // from its cache.
        params.put("page", mPageIndex);
        params.put("size", mPageSize);
        UserBean currentUser = ProjectApplication.getCurrentUser();
        // Anonymous requests simply omit userId.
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
