/*
 * Builds the GET_NEWS request from a page, size, class id and optional drama id. getParams adds
 * location, device info, app version, user id and device id, all read from ProjectApplication at
 * call time. It also reads ProjectApplication.idsMap, keyed by the same class id, to send an
 * exclude string of ids.
 */
package com.ixberix.qidian.repository.news.specification;

import android.text.TextUtils;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;

import net.obvitra.common.Specification;

public class NewsSpecification implements Specification {

    private int mPageIndex;
    private int mPageSize;
    private String mClassId;

    private String mDramaId;

    public NewsSpecification(int pageIndex, int pageSize, String classId, String dramaId) {
        mPageIndex = pageIndex;
        mPageSize = pageSize;
        mClassId = classId;
        mDramaId = dramaId;
    }

    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", mPageIndex);
        map.put("size", mPageSize);
        map.put("newsclassid", mClassId);
        // Both null and "" skip dramaClassId, so only a real drama id narrows the request.
        if(!TextUtils.isEmpty(mDramaId)){
            map.put("dramaClassId", mDramaId);
        }
        // 新闻去重相关
        String idsStr = ProjectApplication.idsMap.get(mClassId);
        // A page index of 1 or less, or a missing or empty stored string for this class id, leaves
        // exclude out of the map.
        if (idsStr != null && idsStr.length() > 0 && mPageIndex > 1) { // 第一页不去重。
            map.put("exclude", idsStr);
        }
        map.put("cnwestAppId","3");
        map.put("cnwestLbs",ProjectApplication.getLocation());
        map.put("deviceInfo",ProjectApplication.getDeviceInfo());
        map.put("version",ProjectApplication.getVersion());
        UserBean user = ProjectApplication.getCurrentUser();
        if (user != null) {
            map.put("userId", user.getUserId());
        }
        map.put("deviceId", ProjectApplication.getAppDeviceId());
        return map;
    }

    @Override
    public String getSymbol() {
        return CNWestUrl.GET_NEWS;
    }

}
