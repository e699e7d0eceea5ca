// Stand-in for OkSse (com.here.oksse, not served): one server-sent-event stream and the listener
// that receives what it brings.
package com.here.oksse;

import okhttp3.Request;
import okhttp3.Response;

public interface ServerSentEvent {

    interface Listener {
        void onOpen(ServerSentEvent sse, Response response);

        void onMessage(ServerSentEvent sse, String id, String event, String message);

        void onComment(ServerSentEvent sse, String comment);

        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /** Returns whether to connect again after the failure. */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        void onClosed(ServerSentEvent sse);

        /** Returns the request for the new connection; null keeps the last one. */
        Request onPreRetry(ServerSentEvent sse, Request originalRequest);
    }
}
