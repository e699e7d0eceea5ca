package com.ixberix.qidian.module.home.news.search.speech;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 在线识别参数，从设置里读取，没有设置时用默认值。
 */
public class OnlineRecogParams {

    /**
     * 识别语言，默认普通话
     */
    public static final String KEY_LANGUAGE = "language";
    /**
     * 说完后静音多久（毫秒）自动结束
     */
    public static final String KEY_VAD_TIMEOUT = "vad.endpoint-timeout";

    public Map<String, Object> fetch(SharedPreferences sp) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_LANGUAGE, sp.getString(KEY_LANGUAGE, "zh-CN"));
        map.put(KEY_VAD_TIMEOUT, sp.getInt(KEY_VAD_TIMEOUT, 800));
        return map;
    }
}
