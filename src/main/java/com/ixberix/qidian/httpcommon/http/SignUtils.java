/*
 * Builds the Authorization values and hashed passwords that requests carry. The request-signing
 * methods sort the parameters by key into a key=value string joined with &. They hash the URL,
 * that string, a token and a timestamp with SHA-1 through AppPwUtil, and prefix the result with
 * "Bearer " and a token id. createLA2Authorization first fetches a fresh token on a new thread and
 * delivers the value through a Handler. The LB1 methods take the token from the current user
 * instead, and createLB1 also stamps the time and packs everything into OkHttp headers.
 */
package com.ixberix.qidian.httpcommon.http;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.api.CommonCallBack;
import com.ixberix.qidian.bean.LA2TokenBean;
import com.ixberix.qidian.bean.UserBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import net.obvitra.common.util.LogUtil;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SignUtils {

    /**
     * 先获取token，再生成Authorization，结果通过handler发送
     *
     * @param url
     * @param params
     * @param last_time
     * @param handler
     */
    public static void createLA2Authorization(final String url, final Map<String, String> params,
                                              final String last_time, final Handler handler) {
        // The token request uses a blocking execute, so it runs on its own thread, and the caller
        // gets the result only when the Handler's message arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String tokenUrl = API.BASE_URL + API.GET_TOKEN;
                OkHttpClient httpclient = new OkHttpClient();
                Request request = new Request.Builder().url(tokenUrl).build();
                Call call = httpclient.newCall(request);
                // These stay null if the request throws or the reply has no data, and are then
                // concatenated into the hash input and the header as the text null.
                String token = null;
                String token_id = null;
                try {
                    Response response = call.execute();
                    String json = response.body().string();
                    Gson gson = new Gson();
                    LA2TokenBean bean = gson.fromJson(json, LA2TokenBean.class);
                    if (bean != null && bean.getData() != null) {
                        token = bean.getData().getToken();
                        token_id = bean.getData().getToken_id();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Object[] key_arr = params.keySet().toArray();
                // Keys are sorted so the signed string is the same whatever the map's iteration
                // order; for {b=2, a=null} this yields a=&b=2, with the null value written as
                // empty.
                Arrays.sort(key_arr);
                StringBuffer temp = new StringBuffer();
                boolean start = true;
                for (Object key : key_arr) {
                    if (start) {
                        start = false;
                    } else {
                        temp.append("&");
                    }

                    temp.append(key).append("=");
                    String value = params.get(key);
                    if (TextUtils.isEmpty(value)) {
                        value = "";
                    }
                    temp.append(value);
                }

                String sign_pasw = "";
                // temp is empty only when params is empty, since every key adds at least "="; in
                // that case the URL is hashed without a question mark.
                if (TextUtils.isEmpty(temp)) {
                    sign_pasw = AppPwUtil.encryptToSHA1(url + "YOUR_APP_SALT" //
                            + token + last_time);
                } else {
                    sign_pasw = AppPwUtil.encryptToSHA1(url + "?" + temp + "YOUR_APP_SALT" //
                            + token + last_time);
                }

                Log.e("ssssss", url + "?" + temp + "---" + last_time);
                // The token id and the hash are joined directly, with no separator between them.
                final String res = "Bearer " + token_id + sign_pasw;
                Message msg = new Message();
                // The handler receives the header string in obj; arg1 keeps its default of 0,
                // while createRefreshToken sets it to 1.
                msg.obj = res;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 刷新TOKEN，直接通知刷新成功
     *
     * @param handler
     */
    public static void createRefreshToken(Handler handler) {
        // Posts straight to the handler without touching the network or the stored token.
        Message msg = new Message();
        msg.arg1 = 1;//表示刷新成功
        msg.obj = "成功";
        handler.sendMessage(msg);
    }

    /**
     * 刷新TOKEN，直接回调成功
     *
     * @param commonCallBack
     */
    public static void createRefreshToken(CommonCallBack commonCallBack) {
        // Calls onBack synchronously with a fixed UserBean built here, not with the current user.
        UserBean userBean = new UserBean();
        userBean.setUserId("1");
        userBean.setUserName("成功");
        commonCallBack.onBack(userBean);
    }

    /**
     * Authorization
     *
     * @return
     */
    public static String createLB1_LB2Authorization(String url, Map<String, String> params, String last_time) {

        Object[] key_arr = params.keySet().toArray();
        Arrays.sort(key_arr);
        StringBuffer temp = new StringBuffer();
        boolean start = true;
        for (Object key : key_arr) {
            if (start) {
                start = false;
            } else {
                temp.append("&");
            }

            temp.append(key).append("=");
            String value = params.get(key);
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            temp.append(value);
        }
        // Without a logged-in user, token and tokenId are empty strings, so the signature then
        // covers only the URL, the parameters and the time.
        UserBean user = ProjectApplication.getCurrentUser();
        String token = "";
        String tokenId = "";
        if (null != user) {
            token = user.getToken();
            tokenId = user.getTokenId();

        }

        Log.e("ssssss", url + "?" + temp + "---" + last_time);

        String sign_pasw = "";
        if (TextUtils.isEmpty(temp)) {
            // Unlike createLA2Authorization, this hash input carries no salt string.
            sign_pasw = AppPwUtil.encryptToSHA1(url + token + last_time);
        } else {
            sign_pasw = AppPwUtil.encryptToSHA1(url + "?" + temp + token + last_time);
        }

        return "Bearer " + tokenId + sign_pasw;
    }

    /**
     * Headers
     *
     * @return
     */
    public static Headers createLB1(String url, Map<String, String> params) {

        Object[] key_arr = params.keySet().toArray();
        Arrays.sort(key_arr);
        StringBuffer temp = new StringBuffer();
        // One clock read in milliseconds feeds both the signature and the AuthTime header, so the
        // two always match.
        long time = System.currentTimeMillis();
        String last_time = time + "";

        boolean start = true;
        for (Object key : key_arr) {
            if (start) {
                start = false;
            } else {
                temp.append("&");
            }

            temp.append(key).append("=");
            String value = params.get(key);
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            temp.append(value);
        }
        UserBean user = ProjectApplication.getCurrentUser();
        String token = "";
        String tokenId = "";
        if (null != user) {
            token = user.getToken();
            tokenId = user.getTokenId();
        }

        String sign_pasw = "";
        if (TextUtils.isEmpty(temp)) {
            LogUtil.d("url = " + url + "---- ---- " + "--- time = " + last_time);
            sign_pasw = AppPwUtil.encryptToSHA1(url + token + last_time);
        } else {
            LogUtil.d("url = " + url + "----temp = " + temp + " ---- " + "--- time = " + last_time);
            sign_pasw = AppPwUtil.encryptToSHA1(url + "?" + temp + token + last_time);
        }

        String authorization = "Bearer " + tokenId + sign_pasw;
        // Besides the signed Authorization, the headers carry the fixed PFX value, the signing
        // time and the device id from ProjectApplication.
        return new Headers.Builder().add("Authorization", authorization).add("PFX", "YOUR_APP_PFX").add("AuthTime", last_time).add("DeviceId", ProjectApplication.getAppDeviceId()).build();
    }

    /**
     * 生成密码
     *
     * @param pw
     * @param token
     * @param last_time
     * @return
     */
    public static String createPw(String pw, String token, String last_time) {
        // The password is MD5-hashed first and then wrapped with salt, token and time under SHA-1,
        // so the same password gives a different value for each token or time.
        String mdPw = AppPwUtil.getMD5(pw);
        return AppPwUtil.encryptToSHA1("YOUR_APP_SALT"
                + token + mdPw + last_time);
    }

    /**
     * Authorization
     *
     * @param mobile
     * @param token
     * @param token_id
     * @param last_time
     * @return
     */
    public static String createLX3Authorization(String mobile, String token, String token_id, String last_time) {
        // The mobile number comes last in the hash input, after salt, token and time, and the
        // token is passed in rather than fetched.
        String sign_pasw = AppPwUtil.encryptToSHA1("YOUR_APP_SALT"
                + token + last_time + mobile);

        Log.e("ssssss", "---" + last_time + "---" + mobile);

        return "Bearer " + token_id + sign_pasw;
    }
}
