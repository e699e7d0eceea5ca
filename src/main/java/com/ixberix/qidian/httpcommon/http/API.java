/*
 * Holds the server addresses and endpoint paths the app calls, as interface constants that are
 * implicitly public, static and final. Most entries are paths relative to a host, while STORE_LIST
 * and the circle entries are absolute URLs; the circle entries are built by prefixing QIDIAN_BASE.
 * A relative path passed to a Retrofit @Url parameter resolves against the client's base URL, and
 * an absolute one replaces it. SignUtils joins BASE_URL with GET_TOKEN itself.
 */
package com.ixberix.qidian.httpcommon.http;

public interface API {

    /**
     * Host root ending in a slash, so appending a relative path such as GET_TOKEN gives a
     * well-formed URL with no doubled or missing separator.
     */
    String BASE_URL = "https://account.newsapp.example/";

    String QIDIAN_BASE = "https://gateway.newsapp.example/";


    String CODE_URL = "api/v2/sms/smsCode/app";//短信验证码

    String VERIFY_SMS = "api/v2/passport/verify/sms"; //短信验证码有效性验证

    String RESET_PW = "api/v2/passport/changePassword/app";//重置密码

    /**
     * SignUtils.createLA2Authorization fetches this with a plain GET and reads token and token_id
     * from the JSON reply.
     */
    String GET_TOKEN = "api/v2/passport/token";//获取token的token

    String PW_LOGIN = "api/v2/passport/login";//密码登录

    String PHONE_LOGIN = "api/v2/passport/phoneLogin";  //验证码登录

    String ACCOUNTUNSET = "api/v2/member/accountUnset"; //注销

    String BIND_PHONE = "api/v2/user/bindPhoneNum";//关联手机号

    String LOGOUT = "api/v2/passport/logout";//退出登录
    String REFRESH_LOGIN = "api/v2/passport/refreshLogin";//登录刷新

    String STORE_LIST = "https://portal.newsapp.example/api/v3/member/integral/listV2"; //获取积分列表


    /**
     * Concatenated when the interface is initialised, so these constants are already absolute and
     * need no base URL.
     */
    String QUANZI_MAIN = QIDIAN_BASE + "circle/api-app/v1/subjects/threads";//获取首页帖子
    String QUANZI_QUAN_MAIN = QIDIAN_BASE + "circle/api-app/v1/threads/circle/list";//获取圈子首页帖子列表
    String QUANZI_QUAN_ME = QIDIAN_BASE + "circle/api-app/v1/user/account-detail";//获取用户账号详情

    String JOIN_CIRCLE = QIDIAN_BASE + "circle/api-app/v1/circles/join";//加入圈子

    String JOIN_PEOPLE = QIDIAN_BASE + "circle/api-app/v1/user/follow";//关注他人

    String LEAVE_PEOPLE = QIDIAN_BASE + "circle/api-app/v1/user/unfollow";//取消关注他人


    String LEAVE_CIRCLE = QIDIAN_BASE + "circle/api-app/v1/circles/leave";//退出圈子


    String GET_MY_ART_DETAIL = "api/qidianmp/homePage/manager";//我的作品详情

    String GET_GOOD_LIST = "api/mall/homeV2";//商城首页

    String GET_RECOMMEND_GOOD_LIST = "api/mall/goods/recommend/list";//获取推荐商品

    String GET_GOOD_DETAIL = "api/mall/goods/details";//商品详情

    String BUY_GOOD = "api/mall/goods/buy";//购买商品

    String GET_USER_GOOD_LIST = "api/mall/order/list";//获取我的订单，是否购买

    String DELETE_GOOD_ORDER = "api/mall/order/delete";

    String GET_TICKET_DETAIL = "api/mall/order/detail";//获取我的订单详情

    String TOPIC_LIST = "rexian/v3/home";//获取专题列表

    String TOPIC_DETAILS = "rexian/hotspot/articles/list";//获取专题详情

    String MY_ATTENTION = "api/v2/user/subscribe/listRx";//我的关注

    String SUBSCRIBE = "api/v2/user/subscribe";

    String UNSUBSCRIBE = "api/v2/user/unsubscribe";


    String HOT_SUBMIT = "rexian/message/submit";

    String NEW_SUBMIT = "api/mp/app/article/submit";

    String COMMENT_SUBMIT = "api/v2/comment/submit";

    String GET_ART_DETAIL = "api/qidianmp/homePage/visitor";


    String MY_ISSUE = "rexian/owner/comments/list";//我的发布


    String DEPARTMENT_DETAILS = "rexian/orginfo/list";//机构详情
}
