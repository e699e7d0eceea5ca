/*
 * Marker for data sources; the nested CallBack delivers a typed result or the Throwable.
 */
package net.obvitra.common;

/**
 * 数据源基类
 */
public interface Source {

    interface CallBack<T> {
        void onSuccess(T result);

        void onFail(Throwable e);
    }
}
