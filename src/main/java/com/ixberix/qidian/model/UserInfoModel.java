/*
 * Profile edits and logout for the signed-in user, sent through the common HttpManager. Each
 * change method starts from params(), adds the one or two fields it alters, and form-posts to the
 * same NEW_UP_DATE_USER_INFO endpoint. The requests therefore differ only in which extra fields
 * they carry. Results go to the caller's HttpCallBack; logout instead sends a GET and ignores the
 * reply.
 */
package com.ixberix.qidian.model;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.module.mine.usercenter.userinfo.UserInfoContract;

import java.util.HashMap;

import net.obvitra.common.http.AbstractHttpCallBack;
import net.obvitra.common.http.HttpCallBack;
import net.obvitra.common.http.HttpManager;

/**
 * Sends the profile changes of the signed-in user (oid = uid, uname = userId). The answer carries
 * the updated UserBean.
 */
public class UserInfoModel implements UserInfoContract.Model {

    /**
     * Builds a fresh map on each call, so fields added for one request never leak into another;
     * every request carries the device id.
     */
    private HashMap<String, Object> params(String oid, String uname) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", oid);
        params.put("userId", uname);
        params.put("deviceId", ProjectApplication.getAppDeviceId());
        return params;
    }

    @Override
    public void changeNickName(String oid, String uname, String nickname, HttpCallBack callback) {
        HashMap<String, Object> params = params(oid, uname);
        params.put("nickname", nickname);
        // Asynchronous: the method returns at once, and the outcome reaches callback later.
        HttpManager.getInstance().postAsyncByForm(CNWestUrl.NEW_UP_DATE_USER_INFO, params, callback);
    }

    /**
     * @param photo the file id of the uploaded picture
     */
    @Override
    public void changeIcon(String oid, String uname, String photo, HttpCallBack callback) {
        HashMap<String, Object> params = params(oid, uname);
        params.put("photo", photo);
        HttpManager.getInstance().postAsyncByForm(CNWestUrl.NEW_UP_DATE_USER_INFO, params, callback);
    }

    @Override
    public void changeDes(String oid, String uname, String description, HttpCallBack callback) {
        HashMap<String, Object> params = params(oid, uname);
        params.put("description", description);
        HttpManager.getInstance().postAsyncByForm(CNWestUrl.NEW_UP_DATE_USER_INFO, params, callback);
    }

    @Override
    public void changePassword(String oid, String uname, String password, String newPassword, HttpCallBack callback) {
        HashMap<String, Object> params = params(oid, uname);
        params.put("password", password);
        // The old and new password go in the same request, exactly as the caller passed them.
        params.put("newPassword", newPassword);
        HttpManager.getInstance().postAsyncByForm(CNWestUrl.NEW_UP_DATE_USER_INFO, params, callback);
    }

    /**
     * Tells the server; the answer is not used.
     */
    @Override
    public void logout() {
        HashMap<String, Object> params = new HashMap<>();
        // With no signed-in user the request is still sent, carrying only deviceId.
        if (ProjectApplication.getCurrentUser() != null) {
            params.put("userId", ProjectApplication.getCurrentUser().getUserId());
        }
        params.put("deviceId", ProjectApplication.getAppDeviceId());
        // The anonymous callback overrides nothing, so the base class's handling is all that runs.
        HttpManager.getInstance().getAsync(CNWestUrl.GET_USER_LOGOUT, params, new AbstractHttpCallBack("", false) {
        }, ProjectApplication.getInstance());
    }
}
