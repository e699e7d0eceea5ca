/*
 * Collects CmsTop request parameters through chained put calls; build returns the same live map
 * rather than a copy.
 */
package com.ixberix.qidian.api.cmstop;

import java.util.HashMap;

/**
 * CmsTop 接口请求参数
 */
public class CmsTopParamsBuilder {

    private final HashMap<String, Object> mParams = new HashMap<>();

    public CmsTopParamsBuilder put(String key, Object value) {
        // A repeated key replaces the earlier value.
        mParams.put(key, value);
        return this;
    }

    public HashMap<String, Object> build() {
        return mParams;
    }
}
