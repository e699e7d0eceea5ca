// Stand-in for Huawei HMS push (com.huawei.hms, not served): no push server hands out a token, so
// getToken returns none, unless the system property com.huawei.hms.token gives one.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        return System.getProperty("com.huawei.hms.token");
    }
}
