/*
 * Requests the VR video details for a single news item from GET_VR_VIDEO through the shared
 * HttpManager. It sends newsId as the only parameter and hands the reply to the callback.
 */
package com.ixberix.qidian.model;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.module.home.news.vr.UtoVRGuideContract;

import java.util.HashMap;

import net.obvitra.common.http.HttpCallBack;
import net.obvitra.common.http.HttpManager;

public class UtoVRGuideModel implements UtoVRGuideContract.Model {

    @Override
    public void getVRDetail(String newsId, HttpCallBack httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("newsId", newsId);
        HttpManager.getInstance().getAsync(CNWestUrl.GET_VR_VIDEO, params, httpCallBack, ProjectApplication.getInstance());
    }
}
