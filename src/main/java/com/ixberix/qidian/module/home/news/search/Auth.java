/*
 * Builds a JSON ticket object. An access token is fetched on a worker thread, waiting at most five
 * seconds for it. The token is then packed into the object together with an app key and the device
 * id.
 */
package com.ixberix.qidian.module.home.news.search;

import com.alibaba.fastjson.JSONObject;
import com.ixberix.qidian.module.home.news.search.token.AccessToken;

import java.io.IOException;

public class Auth {

    public static JSONObject getAliYunTicket() {
        JSONObject jsonObject = new JSONObject();
        final AccessToken token = new AccessToken("YOUR_ACCESS_KEY_ID","YOUR_ACCESS_KEY_SECRET");
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    token.apply();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
        try {
            // After 5000 ms the code goes on even if apply has not finished or threw, and the
            // token is read without checking which happened.
            thread.join(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String id;
        id = token.getToken();
        token.getExpireTime();
        jsonObject.put("app_key","YOUR_APP_KEY");
        jsonObject.put("token",id);
        jsonObject.put("device_id",Utils.getDeviceId());
        return jsonObject;
    }

}
