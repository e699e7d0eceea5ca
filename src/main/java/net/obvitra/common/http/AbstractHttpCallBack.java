/*
 * Base HttpCallBack that tracks whether a request is in flight. onStart sets the flag, and both
 * completion callbacks clear it and log the result through LogUtil. A subclass that overrides
 * these methods must call super to keep isRequesting correct.
 */
package net.obvitra.common.http;

import net.obvitra.common.util.LogUtil;

import okhttp3.Call;

/**
 * 记录请求状态的回调基类: onStart 起到 onResponse/onFailure 止 isRequesting 为 true.
 */
public abstract class AbstractHttpCallBack implements HttpCallBack {

    /**
     * Stored for subclasses; this base class never reads them.
     */
    protected String mText;
    protected boolean mNeedDialog;
    private boolean mRequesting = false;

    public AbstractHttpCallBack(String text, boolean needDialog) {
        mText = text;
        mNeedDialog = needDialog;
    }

    @Override
    public void onStart() {
        mRequesting = true;
    }

    @Override
    public void onResponse(Call call, String response, int code, String reason) {
        mRequesting = false;
        LogUtil.d("response code = " + code + " url = " + call.request().url());
    }

    @Override
    public void onFailure(Call call, Exception exception) {
        mRequesting = false;
        LogUtil.e("request failed: " + call.request().url() + " " + exception);
    }

    @Override
    public boolean isRequesting() {
        return mRequesting;
    }
}
