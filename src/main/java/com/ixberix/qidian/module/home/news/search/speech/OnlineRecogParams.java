package com.ixberix.qidian.module.home.news.search.speech;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Online recognition parameters, read from the settings, with defaults where none is set.
 */
public class OnlineRecogParams {

    /**
     * Recognition language, Mandarin by default
     */
    public static final String KEY_LANGUAGE = "language";
    /**
     * How long a silence (ms) after speaking ends the recognition
     */
    public static final String KEY_VAD_TIMEOUT = "vad.endpoint-timeout";

    public Map<String, Object> fetch(SharedPreferences sp) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_LANGUAGE, sp.getString(KEY_LANGUAGE, "zh-CN"));
        map.put(KEY_VAD_TIMEOUT, sp.getInt(KEY_VAD_TIMEOUT, 800));
        return map;
    }
}
