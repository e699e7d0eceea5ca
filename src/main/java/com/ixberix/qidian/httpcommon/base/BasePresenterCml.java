/*
 * Base for presenters that hold a UI reference and turn response observables into RxJava streams.
 * Subclasses build JSON request bodies from maps with the shared Gson instance. They pass
 * BaseEntity observables through transform, which runs the call on the IO scheduler and delivers
 * results on the Android main thread.
 */
package com.ixberix.qidian.httpcommon.base;

import android.accounts.NetworkErrorException;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasePresenterCml<V extends BaseUI> {
    public V ui;
    protected Gson g = new Gson();

    public BasePresenterCml(V ui) {
        this.ui = ui;
    }

    /**
     * Gives whole seconds since the epoch, zero-padded to ten digits, so 42 seconds would give
     * "0000000042".
     */
    protected static String getSecondTime() {
        return String.format("%010d", System.currentTimeMillis() / 1000);
    }

    protected RequestBody getRequestBody(Map<String, Object> mapData) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), g.toJson(mapData));
    }

    protected Map<String, String> getParams() {
        return new HashMap<>();
    }

    protected <T> Observable<T> transform(Observable<BaseEntity<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (result == null) {
                        return Observable.error(new NetworkErrorException());
                    } else if (result.code == 101) {
                        return Observable.just(result.data);
                    } else if (result.code == 109) {//token失效
                        return Observable.error(new ReTokenExcepTion(result.msg));
                    } else {
                        return Observable.error(new WineChainExcepTion(result.msg));
                    }
                });
    }

}
