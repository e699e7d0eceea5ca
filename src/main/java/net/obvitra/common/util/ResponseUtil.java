/*
 * Decides whether a JSON response succeeded by comparing its integer "code" field with 101. optInt
 * returns 0 for a missing or non-numeric code, so such responses count as failures.
 */
package net.obvitra.common.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 状态工具
 */
public class ResponseUtil {


    private static final String KEY_OF_CODE = "code";        // 响应码KEY
    private static final int SUCCESS_CODE = 101;        // 成功状态码

    public static boolean isSuccess(String response) throws JSONException {
        return isSuccess(getJsonObj(response).optInt(KEY_OF_CODE));
    }

    public static boolean isSuccess(JSONObject jsonObject) throws JSONException {
        return isSuccess(jsonObject.optInt(KEY_OF_CODE));
    }

    /**
     * A string that is not a valid JSON object throws JSONException, which isSuccess(String)
     * passes on to its caller.
     */
    public static JSONObject getJsonObj(String str) throws JSONException {
        return new JSONObject(str);
    }

    public static boolean isSuccess(int status) {
        return status == SUCCESS_CODE;
    }

}
