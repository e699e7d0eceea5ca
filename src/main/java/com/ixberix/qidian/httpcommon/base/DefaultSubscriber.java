/*
 * Observer base that forwards each emitted value to _onNext and turns errors into a short
 * user-facing message for _onError. Token expiry is routed separately to _onRefreshToken, which
 * does nothing unless a subclass overrides it.
 */
package com.ixberix.qidian.httpcommon.base;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

public abstract class DefaultSubscriber<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        String errorMsg = "";
        // This check comes first and returns early, so token expiry never reaches _onError or the
        // stack trace print.
        if (e instanceof ReTokenExcepTion) {
            _onRefreshToken("身份信息过期,请重新登录");
            return;
        }
        if (e instanceof JsonSyntaxException) {
            errorMsg = "数据格式化错误";
        } else if (e instanceof HttpException) {
            errorMsg = "服务器异常";
        } else if ((e instanceof UnknownHostException) || (e instanceof ConnectException)) {
            errorMsg = "网络连接失败";
        } else if (e instanceof NetworkErrorException) {
            errorMsg = "网络错误";
        } else if ((e instanceof SocketException) || (e instanceof SocketTimeoutException)) {
            errorMsg = "连接超时";
        } else if (e instanceof WineChainExcepTion) {
            errorMsg = e.getMessage();
        }
        // Unrecognised exception types, and a WineChainExcepTion with a null or empty message,
        // leave errorMsg empty and skip _onError.
        if (!TextUtils.isEmpty(errorMsg)) {
            _onError(errorMsg);
        }
        e.printStackTrace();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T resultBean4List) {
        _onNext(resultBean4List);
    }

    public abstract void _onNext(T resultBean4List);

    public void _onRefreshToken(String e) {

    }

    public abstract void _onError(String msg);
}
