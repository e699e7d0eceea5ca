package com.ixberix.qidian.api.push;

/**
 * 直播推流接口地址，返回 {code, value} 结构，code 为 0 表示成功
 */
public class PushUrl {

    /** 推流地址列表 */
    public static final String GET_PUSH_URL = "https://gw.newsapp.example/push/api/pushUrl/list";

    /** 创建推流 */
    public static final String CREATE_PUSH = "https://gw.newsapp.example/push/api/pushUrl/create";
}
