/*
 * Shares one OkSse instance built on an OkHttp client whose read timeout of zero disables the
 * timeout, so event streams stay open.
 */
package net.obvitra.common.http;

import com.here.oksse.OkSse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkSSEClient {
    public static OkHttpClient client = new okhttp3.OkHttpClient.Builder()
            .readTimeout(0,  TimeUnit.SECONDS)
            .build();
    public static OkSse okSse = new OkSse(client);

    public static OkSse getOkSse() {
        return okSse;
    }
}
