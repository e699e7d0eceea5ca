/*
 * Generic response envelope holding a status code, a message that defaults to empty, and typed
 * data; transform unwraps it.
 */
package com.ixberix.qidian.httpcommon.base;

public class BaseEntity<T> {
    public int code;
    public String msg = "";
    public T data;

    @Override
    public String toString() {
        return "BaseEntity{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + data +
                '}';
    }
}
