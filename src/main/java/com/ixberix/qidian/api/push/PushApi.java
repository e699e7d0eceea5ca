/*
 * Wraps the two live-push endpoints as blocking calls: getPushUrl GETs one page of push URLs, and
 * createPush POSTs a form carrying a name. Both start from a PushParamsBuilder, which already
 * holds the member and device ids.
 */
package com.ixberix.qidian.api.push;

import com.ixberix.qidian.module.home.issue.issuevideo.usecase.CreatePush;
import com.ixberix.qidian.module.home.issue.issuevideo.usecase.GetPushUrlData;

import java.io.IOException;

import net.obvitra.common.http.HttpManager;
import net.obvitra.common.indicator.Indicator;

import okhttp3.Response;

/**
 * 直播推流接口（同步，需在子线程调用）
 */
public class PushApi {

    private static final int PAGE_SIZE = 10;

    /**
     * 当前用户的推流地址，分页由 indicator 决定
     */
    public static Response getPushUrl(GetPushUrlData.RequestValues values, Indicator indicator) throws IOException {
        // pageIndex is whatever the indicator holds at the time of the call, and each page asks
        // for PAGE_SIZE, which is 10, items.
        PushParamsBuilder builder = new PushParamsBuilder()
                .put("pageIndex", indicator.getCurrentIndex())
                .put("pageSize", PAGE_SIZE);
        return HttpManager.getInstance().getSync(PushUrl.GET_PUSH_URL, builder.build());
    }

    /**
     * 以 name 创建推流
     */
    public static Response createPush(CreatePush.RequestValues values) throws IOException {
        PushParamsBuilder builder = new PushParamsBuilder().put("name", values.name);
        return HttpManager.getInstance().postSyncByForm(PushUrl.CREATE_PUSH, builder.build());
    }
}
