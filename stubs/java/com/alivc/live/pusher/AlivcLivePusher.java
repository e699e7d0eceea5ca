// Stand-in for the Alivc live pusher SDK (com.alivc.live, not served): a pusher with no camera and
// no network. It keeps the config and preview view it is given and reports preview and
// push starts to its listener on the main looper; no frame is captured or sent.
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class AlivcLivePusher {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AlivcLivePushConfig mConfig;
    private SurfaceView mPreviewView;
    private AlivcLivePushInfoListener mListener;

    public void init(Context context, AlivcLivePushConfig config)
            throws IllegalArgumentException, IllegalStateException {
        if (config == null) {
            throw new IllegalArgumentException("config is null");
        }
        mConfig = config;
    }

    public void startPreview(SurfaceView view) throws IllegalArgumentException, IllegalStateException {
        if (mConfig == null) {
            throw new IllegalStateException("init first");
        }
        mPreviewView = view;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPreviewStarted(AlivcLivePusher.this);
                }
            }
        });
    }

    public void startPush(String url) throws IllegalArgumentException, IllegalStateException {
        if (mPreviewView == null) {
            throw new IllegalStateException("start the preview first");
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPushStarted(AlivcLivePusher.this);
                }
            }
        });
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        mListener = listener;
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mPreviewView = null;
        mConfig = null;
    }
}
