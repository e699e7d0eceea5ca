package com.ixberix.qidian.api.cmstop;

/**
 * CmsTop 媒体号接口地址，返回 {state, data} 结构
 */
public class CmsTopUrl {

    /** 媒体号通用接口，由 modules 参数区分（订阅、取消订阅、订阅列表） */
    public static final String COMMON_URL_HEAD = "https://newsapp.example/cmstop/media";

    /** 地区接口（modules=getMediaAreaList） */
    public static final String COMMON_URL_CNWEST = "https://newsapp.example/cmstop/cnwest";

    /** 媒体号首页 */
    public static final String GET_HOME = COMMON_URL_HEAD + "/home";

    /** 媒体号详情及其文章 */
    public static final String RECOMMEND_NEW = COMMON_URL_HEAD + "/account";

    /** 地区媒体号列表 */
    public static final String GET_AREA = COMMON_URL_HEAD + "/area";

    /** 媒体号文章详情 */
    public static final String GET_NEWS_DETAIL = COMMON_URL_HEAD + "/content";
}
