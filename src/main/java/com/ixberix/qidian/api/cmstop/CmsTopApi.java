/*
 * Fetches a media-account article detail with one blocking GET: getNewsDetail puts contentid and
 * memberid into a CmsTopParamsBuilder and hands the built map to HttpManager with the CmsTop
 * content URL.
 */
package com.ixberix.qidian.api.cmstop;

import java.io.IOException;

import net.obvitra.common.http.HttpManager;

import okhttp3.Response;

/**
 * CmsTop 接口（同步，需在子线程调用）
 */
public class CmsTopApi {

    /**
     * 媒体号文章详情，memberid 为当前用户（未登录为 "1"）
     */
    public static Response getNewsDetail(String contentId, String memberId) throws IOException {
        CmsTopParamsBuilder builder = new CmsTopParamsBuilder()
                .put("contentid", contentId)
                .put("memberid", memberId);
        return HttpManager.getInstance().getSync(CmsTopUrl.GET_NEWS_DETAIL, builder.build());
    }
}
