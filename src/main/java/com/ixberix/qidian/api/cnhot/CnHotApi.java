/*
 * Calls the hotline tip-off service through two blocking GETs for columns and administrative
 * divisions, and one asynchronous form POST that submits a tip with its picture list. Each request
 * starts from params(), which puts the current user id and device id into a new map, so each call
 * reads whoever is logged in at the moment it runs.
 */
package com.ixberix.qidian.api.cnhot;

import com.google.gson.Gson;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.HotPhoneBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import net.obvitra.common.http.AbstractHttpCallBack;
import net.obvitra.common.http.HttpManager;

import okhttp3.Response;

/**
 * 热线电话爆料接口，返回 {code, data} 结构，code 为 1 表示成功
 */
public class CnHotApi {

    private static final String URL_HEAD = "http://hotline.example/api/";
    /** 栏目 */
    private static final String GET_COLUMN = URL_HEAD + "column";
    /** 行政区划 */
    private static final String GET_DIVISION = URL_HEAD + "division";
    /** 提交爆料 */
    private static final String UPLOAD = URL_HEAD + "submit";

    /**
     * A new map per call keeps keys added for one request out of the next request.
     */
    private static HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", ProjectApplication.getCurrentUser().getUserId());
        params.put("deviceId", ProjectApplication.getAppDeviceId());
        return params;
    }

    public static Response getColumn() throws IOException {
        return HttpManager.getInstance().getSync(GET_COLUMN, params());
    }

    /**
     * id 为上级区划，isRoot 取省级，isParent 取 id 的上级
     */
    public static Response getDivision(String id, boolean isRoot, boolean isParent) throws IOException {
        // The user and device keys from params() are kept, and id, isRoot and isParent are added
        // to them.
        HashMap<String, Object> params = params();
        params.put("id", id);
        params.put("isRoot", isRoot);
        params.put("isParent", isParent);
        return HttpManager.getInstance().getSync(GET_DIVISION, params);
    }

    /**
     * 提交爆料内容与图片路径（异步）
     */
    public static void upLoadBegin(List pics, HotPhoneBean bean) {
        HashMap<String, Object> params = params();
        // The bean and the picture list are each serialized to a JSON string and sent as a single
        // form field.
        params.put("content", new Gson().toJson(bean));
        params.put("pics", new Gson().toJson(pics));
        HttpManager.getInstance().postAsyncByForm(UPLOAD, params, new AbstractHttpCallBack("", false) {
        });
    }
}
