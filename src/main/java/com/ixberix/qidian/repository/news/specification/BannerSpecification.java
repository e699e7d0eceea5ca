/*
 * Builds the request for the GET_BANNER endpoint: getParams packs the class id given at
 * construction, the signed-in user's id when there is one, and the device id into a new map on
 * each call.
 */
package com.ixberix.qidian.repository.news.specification;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.UserBean;

import java.util.HashMap;

import net.obvitra.common.Specification;

public class BannerSpecification implements Specification {

    private String mClassId;

    public BannerSpecification(String classId) {
        mClassId = classId;
    }

    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("newsclassid", mClassId);
        // When getCurrentUser returns null the userId key is left out entirely rather than sent
        // empty.
        UserBean user = ProjectApplication.getCurrentUser();
        if (user != null) {
            map.put("userId", user.getUserId());
        }
        map.put("deviceId", ProjectApplication.getAppDeviceId());
        return map;
    }

    @Override
    public String getSymbol() {
        return CNWestUrl.GET_BANNER;
    }

}
