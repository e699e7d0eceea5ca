/*
 * Builds IAppService proxies for the app's HTTP API. Every public getter ends in create(). It
 * derives a client from one shared OkHttpClient and adds an interceptor that stamps a fixed header
 * set onto each request. It then wires in Gson for bodies and RxJava for call results. The getters
 * differ only in base URL and in the headers they pass: none, a single code, or the signed
 * Authorization set.
 */
package com.ixberix.qidian.httpcommon.http;

import com.ixberix.qidian.ProjectApplication;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 IAppService：默认根路径 API.BASE_URL，签名请求头来自 SignUtils 生成的 Authorization
 */
public class RetrofitTools {

    private static RetrofitTools instance;

    /**
     * Shared base client; copies made with newBuilder share its connection pool and dispatcher, so
     * each per-service client stays cheap.
     */
    private final OkHttpClient mClient = new OkHttpClient();

    /**
     * Synchronized lazy singleton, so concurrent first calls still get one instance.
     */
    public static synchronized RetrofitTools getInstance() {
        if (instance == null) {
            instance = new RetrofitTools();
        }
        return instance;
    }

    public IAppService getService() {
        return getServiceWithBase(API.BASE_URL);
    }

    /**
     * 短信验证码放在请求头 code 中
     */
    public IAppService getService(String code) {
        // A null code fails inside Headers.Builder before any request is made.
        return create(API.BASE_URL, new Headers.Builder().add("code", code).build());
    }

    public IAppService getService(String time, String authorization) {
        return getServiceWithBase(time, authorization, API.BASE_URL);
    }

    public IAppService getServiceWithBase(String baseUrl) {
        return create(baseUrl, new Headers.Builder().build());
    }

    /**
     * 与 SignUtils.createLB1 相同的签名请求头
     */
    public IAppService getServiceWithBase(String time, String authorization, String baseUrl) {
        // All four values must be non-null. DeviceId is read from ProjectApplication once, when
        // the service is built, not on each request.
        Headers headers = new Headers.Builder()
                .add("Authorization", authorization)
                .add("PFX", "YOUR_APP_PFX")
                .add("AuthTime", time)
                .add("DeviceId", ProjectApplication.getAppDeviceId())
                .build();
        return create(baseUrl, headers);
    }

    private IAppService create(String baseUrl, final Headers headers) {
        OkHttpClient client = mClient.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                for (String name : headers.names()) {
                    // header() replaces any header of the same name already on the request, so
                    // these values override per-call ones.
                    builder.header(name, headers.get(name));
                }
                return chain.proceed(builder.build());
            }
        }).build();
        // Retrofit rejects a baseUrl whose path does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IAppService.class);
    }
}
