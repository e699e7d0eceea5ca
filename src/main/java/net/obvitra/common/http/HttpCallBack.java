package net.obvitra.common.http;

import okhttp3.Call;

/**
 * HttpManager 异步请求回调. onStart 在发起请求的线程调用, onResponse 与 onFailure 在主线程调用.
 */
public interface HttpCallBack {

    void onStart();

    /**
     * @param response 响应体
     * @param code     HTTP 状态码
     * @param reason   HTTP 状态说明
     */
    void onResponse(Call call, String response, int code, String reason);

    void onFailure(Call call, Exception exception);

    /**
     * 请求是否正在进行
     */
    boolean isRequesting();
}
