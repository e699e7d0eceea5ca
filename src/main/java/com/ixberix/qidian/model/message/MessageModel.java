/*
 * Builds request parameters for the user's message list and for posting a reply. It sends them
 * through the shared HttpManager with the caller's HttpCallBack, so parsing the response stays
 * with the caller. Page size is fixed at 10 for both list requests.
 */
package com.ixberix.qidian.model.message;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.mine.message.MessageContract;

import java.util.HashMap;

import net.obvitra.common.http.HttpCallBack;
import net.obvitra.common.http.HttpManager;

public class MessageModel implements MessageContract.Model {

    @Override
    public void refreshData(String userId, HttpCallBack callBack) {
        // Refresh sends only userId and size, with no page, deviceId or channel code.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("size", 10);
        HttpManager.getInstance().getAsync(CNWestUrl.GET_USER_MESSAGE_LIST, map, callBack, ProjectApplication.getInstance());
    }

    @Override
    public void getList(String uId, int page, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // This caller-supplied id is replaced by the logged-in user's id when one exists: uId "a"
        // with current user "b" sends userId "b".
        map.put("userId", uId);
        map.put("size", 10);
        UserBean user = ProjectApplication.getCurrentUser();
        if (user != null) {
            map.put("userId", user.getUserId());
        }
        map.put("deviceId", ProjectApplication.getAppDeviceId());
        map.put("channelCode", Constants.CHANNEL_JSON);//渠道参数
        HttpManager.getInstance().getAsync(CNWestUrl.GET_USER_MESSAGE_LIST, map, httpCallBack, ProjectApplication.getInstance());
    }

    @Override
    public void replySomeone(String token, String newsId, String toUserId, String ctx, String comParentid, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();

        // Without a logged-in user, the reply is posted with no userId at all.
        UserBean user = ProjectApplication.getCurrentUser();
        if (user != null) {
            map.put("userId", user.getUserId());
        }
        map.put("deviceId", ProjectApplication.getAppDeviceId());
        map.put("channelCode", Constants.CHANNEL_JSON);//渠道参数
        map.put("parUserId", toUserId);
        map.put("token", token);
        map.put("newsId", newsId);
        map.put("comContent", ctx);
        map.put("comParentid", comParentid);

        // Sent as a form POST, unlike the GETs above.
        HttpManager.getInstance().postAsyncByForm(CNWestUrl.SUBMIT_COMMENT, map, httpCallBack, ProjectApplication.getInstance());
    }

}
