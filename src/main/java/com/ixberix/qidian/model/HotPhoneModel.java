/*
 * Fetches pages of hot-phone news for a category from GET_HOT_PHONE_NEWS through the shared
 * HttpManager, and delivers the results to the given callback.
 */
package com.ixberix.qidian.model;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.module.home.news.hotphone.HotPhoneContract;

import java.util.HashMap;

import net.obvitra.common.http.HttpCallBack;
import net.obvitra.common.http.HttpManager;

public class HotPhoneModel implements HotPhoneContract.Model {

    @Override
    public void refreshData(String cate, HttpCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cate", cate);
        // Refresh always asks for the first page, so it sends the same request as getList with
        // page 1.
        params.put("page", 1);
        params.put("size", 9);
        HttpManager.getInstance().getAsync(CNWestUrl.GET_HOT_PHONE_NEWS, params, callBack, ProjectApplication.getInstance());
    }

    @Override
    public void getList(String cate, int page, HttpCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cate", cate);
        params.put("page", page);
        // Both methods use a page size of 9; if only one were changed, refreshed lists and paged
        // lists would differ in length.
        params.put("size", 9);
        HttpManager.getInstance().getAsync(CNWestUrl.GET_HOT_PHONE_NEWS, params, callBack, ProjectApplication.getInstance());
    }
}
