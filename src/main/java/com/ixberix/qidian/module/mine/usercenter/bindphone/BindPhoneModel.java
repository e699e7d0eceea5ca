/*
 * Implements the existence check as an asynchronous form POST to CNWestUrl.PHONE_EXIST; userId is
 * accepted but only phoneNum goes into the form, and the callback receives the response.
 */
package com.ixberix.qidian.module.mine.usercenter.bindphone;

import com.ixberix.qidian.api.CNWestUrl;

import java.util.HashMap;

import net.obvitra.common.http.HttpCallBack;
import net.obvitra.common.http.HttpManager;

public  class BindPhoneModel implements BindPhoneContract.Model {
    @Override
    public void validatePhoneNum(String userId, String phoneNum, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneNum", phoneNum);
        HttpManager.getInstance().postAsyncByForm(CNWestUrl.PHONE_EXIST, map, callBack);
    }
}
