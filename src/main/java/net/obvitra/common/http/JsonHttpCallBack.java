/*
 * Turns a raw HTTP response into a typed result. When the status code is below 400, the body is
 * parsed as JSON into the type from getType and passed to onSuccess. A parse error, or a code of
 * 400 or more, goes to onFailure.
 */
package net.obvitra.common.http;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.obvitra.common.util.Json2ObjUtil;

import okhttp3.Call;

public abstract class JsonHttpCallBack<T> extends AbstractHttpCallBack {
    private Type type;

    public JsonHttpCallBack(String mText, boolean mNeedDialog) {
        super(mText, mNeedDialog);
        // getType runs inside this constructor, before subclass fields are set, so its result must
        // not depend on them.
        this.type = getType();
    }

    public abstract Type getType();
    public abstract void onSuccess(Call call, T response);

    @Override
    public void onResponse(Call call, String response, int code, String reason) {
        super.onResponse(call, response, code, reason);
        //状态码>=400时回调onFailure,传参Exception
        if (code < 400) {
            try {
                Object object = Json2ObjUtil.json2Obj(response, type);
                // A null parse result reaches neither onSuccess nor onFailure.
                if (object != null) {
                    onSuccess(call, (T) object);
                }
            } catch (JsonParseException e) {
                e.printStackTrace();
                onFailure(call, e);
            }
        } else {
            String excep = String.format("request url:%s; status code:%d;msg:%s",
                    call.request().url(), code, reason);
            onFailure(call, new Exception(excep));
        }
    }
}
