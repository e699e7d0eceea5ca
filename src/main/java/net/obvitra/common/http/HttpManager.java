/*
 * Wraps one shared OkHttpClient behind a lazily created singleton. The async GET and form POST
 * methods build a Request, taking query parameters or form fields from the map with values
 * converted by String.valueOf. They hand it to enqueue, which calls onStart on the caller's thread
 * and posts onResponse or onFailure to the main thread. The sync variants run on the calling
 * thread and either return the raw Response or parse a successful body with Json2ObjUtil. An
 * optional tag on each request lets stopRequests cancel it.
 */
package net.obvitra.common.http;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.Map;

import net.obvitra.common.util.Json2ObjUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求: okhttp 的默认 DNS 与证书校验. 异步请求的结果在主线程回调; 带 tag 的请求可用
 * {@link #stopRequests(Object)} 取消, 取消后不再回调.
 */
public class HttpManager {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static HttpManager INSTANCE;

    /**
     * One client for all calls, so stopRequests can find every call in this client's dispatcher.
     */
    private final OkHttpClient mClient = new OkHttpClient();

    /**
     * Bound to the main looper so results reach UI code on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private HttpManager() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized HttpManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HttpManager();
        }
        return INSTANCE;
    }

    public void getAsync(String url, HttpCallBack callBack) {
        getAsync(url, null, callBack, null);
    }

    public void getAsync(String url, HttpCallBack callBack, Object tag) {
        getAsync(url, null, callBack, tag);
    }

    /**
     * GET, params 作为 query 参数
     */
    public void getAsync(String url, Map<String, ?> params, HttpCallBack callBack, Object tag) {
        enqueue(new Request.Builder().url(buildUrl(url, params)).tag(tag).build(), callBack);
    }

    public void postAsyncByForm(String url, Map<String, ?> params, HttpCallBack callBack) {
        postAsyncByForm(url, params, callBack, null);
    }

    /**
     * POST 表单
     */
    public void postAsyncByForm(String url, Map<String, ?> params, HttpCallBack callBack, Object tag) {
        enqueue(new Request.Builder().url(url).post(buildForm(params)).tag(tag).build(), callBack);
    }

    public Response getSync(String url, Map<String, ?> params) throws IOException {
        // Blocks the calling thread, so it cannot run on the Android main thread. The caller owns
        // the returned Response and must close it.
        return mClient.newCall(new Request.Builder().url(buildUrl(url, params)).build()).execute();
    }

    /**
     * 同步 GET, 响应体按 type 解析
     */
    public <T> T getSync(String url, Map<String, ?> params, Type type) throws IOException {
        return parse(getSync(url, params), type);
    }

    public Response postSyncByForm(String url, Map<String, ?> params) throws IOException {
        return mClient.newCall(new Request.Builder().url(url).post(buildForm(params)).build()).execute();
    }

    /**
     * 同步 POST 表单, 响应体按 type 解析
     */
    public <T> T postSyncByForm(String url, Map<String, ?> params, Type type) throws IOException {
        return parse(postSyncByForm(url, params), type);
    }

    /**
     * 同步下载到 path, 每写入一块回调一次进度.
     */
    public void syncDownloadFile(String url, String path, ProgressListener listener) throws IOException {
        Response response = mClient.newCall(new Request.Builder().url(url).build()).execute();
        // A non-2xx status closes the response and throws before the output file is opened.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("download failed, url:" + url + "; status code:" + response.code());
        }
        ResponseBody body = response.body();
        // -1 when the server sends no length; passed to the listener unchanged.
        long total = body.contentLength();
        // Both streams are closed when the loop ends or throws.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            long current = 0;
            int len;
            // Example: if each read fills the buffer, a 20000-byte body reports 8192, 16384, then
            // 20000 bytes.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                if (listener != null) {
                    listener.onProgress(current, total);
                }
            }
        }
    }

    /**
     * 取消 tag 相同的排队中与进行中的请求
     */
    public void stopRequests(Object tag) {
        // Scans both queued and running calls. tag must be non-null, because equals is called on
        // it.
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private void enqueue(Request request, final HttpCallBack callBack) {
        // Runs synchronously on the calling thread before the call is queued.
        callBack.onStart();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // A cancelled call delivers nothing, so no callback follows stopRequests.
                if (call.isCanceled()) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                // Read on OkHttp's worker thread. Any status, including 4xx and 5xx, is delivered
                // through onResponse, not onFailure.
                final int code = response.code();
                final String reason = response.message();
                final String body;
                try {
                    // The body is read fully on the worker thread, which also closes it, so the
                    // main thread only receives a String.
                    body = response.body().string();
                } catch (IOException e) {
                    // A read error takes the same path as a network failure, including the
                    // cancellation check and the main-thread post.
                    onFailure(call, e);
                    return;
                }
                // Checked after the body is read, so a cancel during the read also suppresses the
                // callback.
                if (call.isCanceled()) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(call, body, code, reason);
                    }
                });
            }
        });
    }

    private <T> T parse(Response response, Type type) throws IOException {
        String body = response.body().string();
        // The body is read before the status check, which consumes and closes it on both paths. A
        // non-2xx status throws instead of parsing.
        if (!response.isSuccessful()) {
            throw new IOException("request url:" + response.request().url() + "; status code:" + response.code());
        }
        return Json2ObjUtil.json2Obj(body, type);
    }

    private static HttpUrl buildUrl(String url, Map<String, ?> params) {
        // Entries are appended after any query already in url. A null map value becomes the string
        // "null".
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    private static FormBody buildForm(Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // A null or empty map still produces an empty form body sent as POST.
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }
}
