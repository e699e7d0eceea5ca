// Stand-in for OkSse (com.here.oksse, not served): opens server-sent-event streams through the
// served okhttp-sse and hands each event on to a ServerSentEvent.Listener. okhttp-sse passes on no
// comment lines and no retry times, so onComment and onRetryTime are never called.
package com.here.oksse;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

public class OkSse {

    private final EventSource.Factory mFactory;

    public OkSse(OkHttpClient client) {
        mFactory = EventSources.createFactory(client);
    }

    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        Stream stream = new Stream(listener);
        mFactory.newEventSource(request, stream);
        return stream;
    }

    private class Stream extends EventSourceListener implements ServerSentEvent {

        private final Listener mListener;

        Stream(Listener listener) {
            mListener = listener;
        }

        @Override
        public void onOpen(EventSource eventSource, Response response) {
            mListener.onOpen(this, response);
        }

        @Override
        public void onEvent(EventSource eventSource, String id, String type, String data) {
            mListener.onMessage(this, id, type, data);
        }

        @Override
        public void onClosed(EventSource eventSource) {
            mListener.onClosed(this);
        }

        @Override
        public void onFailure(EventSource eventSource, Throwable t, Response response) {
            if (mListener.onRetryError(this, t, response)) {
                Request request = mListener.onPreRetry(this, eventSource.request());
                mFactory.newEventSource(request != null ? request : eventSource.request(), this);
            } else {
                mListener.onClosed(this);
            }
        }
    }
}
