/*
 * Holds the network endpoint addresses the app requests, as static String fields of one class with
 * no methods. Most fields are complete literal URLs. The rest join one of three private prefixes
 * (COMMON_URL_HEAD, COMMON_URL_HEAD_BAK, NEW_BASE_URL) with a path suffix, and the joining happens
 * once, when the class is initialized. Static initializers run top to bottom, so each prefix must
 * be declared above every field that uses it. The public fields that are not final can be
 * reassigned by any caller, and such a change is seen by every later reader of the field.
 */
package com.ixberix.qidian.api;

/**
 * 接口 URL 地址
 *
 */
public class CNWestUrl {

    /**
     * Declared final with a literal value, so it is a compile-time constant that the compiler
     * copies into each calling class; a caller only picks up a new value once it is recompiled.
     * The path shares the api/v1/sxtoutiao prefix with FEEDBACK_URL, LIKE_NEWS and NEWS_FEED_BACK.
     */
    public static final String UPLOAD_COLLECTIONS = "https://gw.newsapp.example/api/v1/sxtoutiao/uploadCollectList";

    /** 新的API根路径 */
    private static String NEW_BASE_URL = "http://m.headlines.example/api/v1/";

    /** 一般URL根路径 */
    private static String COMMON_URL_HEAD = "https://login.newsapp.example/sxtoutiao/";
    /**
     * Read only by GET_USER_TOKEN. It keeps the "/sxtoutiao/" path of COMMON_URL_HEAD but uses the
     * gw host instead of the login host.
     */
    private static String COMMON_URL_HEAD_BAK = "https://gw.newsapp.example/sxtoutiao/";
    /**
     * Unlike the fields built from a prefix, this final literal is inlined at compile time, so
     * reassignment is impossible and edits need callers rebuilt.
     */
    public static final String GET_ABOUT="https://gw.newsapp.example/api/v3/aboutUsList";

    //启动图信息
    public static String LOAD_PIC="https://login.newsapp.example/sxtt/welcomepic_long/welcome.txt";

    /** 用户登录接口 */
    public static String LOGIN_URL = CNWestUrl.COMMON_URL_HEAD + "accountLogin";
    /**
     * Built as prefix plus suffix, so "thirdLogin" becomes the login host followed by
     * "/sxtoutiao/thirdLogin". The prefix already ends in "/", so no suffix here starts with one.
     * If this line sat above COMMON_URL_HEAD, the qualified forward reference would still compile
     * but would read null, giving "nullthirdLogin".
     */
    public static String THIRD_LOGIN = CNWestUrl.COMMON_URL_HEAD + "thirdLogin";
    /**
     * Same prefix as LOGIN_URL. Changing COMMON_URL_HEAD moves every field built from it, but only
     * if the change is in its initializer: the concatenation has already run once the class is
     * loaded.
     */
    public static String FIND_USER_PASSWORD = CNWestUrl.COMMON_URL_HEAD + "findUserPassWord";
    public static String PHONELOGIN_URL = CNWestUrl.COMMON_URL_HEAD + "phoneLogin";
    public static String GET_RANDOM_CODE = CNWestUrl.COMMON_URL_HEAD + "getRandomCode";
    /**
     * The one field built from COMMON_URL_HEAD_BAK, so it resolves to the gw host plus
     * "/sxtoutiao/getUserToken". It does not follow the host of the other login-related fields.
     */
    public static String GET_USER_TOKEN = CNWestUrl.COMMON_URL_HEAD_BAK + "getUserToken";
    /**
     * Joined to COMMON_URL_HEAD like LOGIN_URL. The prefix is private and never reassigned in this
     * class, so the result is fixed once loading finishes.
     */
    public static String GET_DISCOVERY = CNWestUrl.COMMON_URL_HEAD + "getDiscoverData";
    /**
     * A literal, not built from any prefix, so editing COMMON_URL_HEAD leaves it untouched even
     * though it shares the login host.
     */
    public static String GET_HOT_NEWS = "https://login.newsapp.example/rexian/v3/home";

    /**
     * Differs from GET_HOT_NEWS only in its last path segment, "more" instead of "home".
     */
    public static String GET_HOT_NEWS_MORE = "https://login.newsapp.example/rexian/v3/more";

    /**
     * The query string is already part of the value, so any further parameter must be appended
     * with "&" rather than "?".
     */
    public static final String SWITCH_HADOOP = "https://gw.newsapp.example/api/v3/hadoop/switch?platform=android";

    /**
     * Shares the api/v2/passport prefix with GET_USER_MINI and GET_USER_QR, all on the login host.
     */
    public static String GET_USER_LOGOUT = "https://login.newsapp.example/api/v2/passport/logout";

    /** 获取推送列表 */
    public static String GET_PUSH_LIST = CNWestUrl.COMMON_URL_HEAD + "getPushList";

    /**
     * Sits under the same api/v2/member prefix on the gw host as ADD_NEWS_COLLECTION and
     * DELETE_NEWS_COLLECTION.
     */
    public static  String GET_COLLECT_LIST = "https://gw.newsapp.example/api/v2/member/getCollectList";

    /** 获取用户留言列表 旧版 */
    public static String GET_USER_MESSAGE_LIST = CNWestUrl.COMMON_URL_HEAD + "getUserMessageList";

    //新的推送地址
    public static String GET_USER_PUSH="https://newsapp.example/sxtoutiao/pushnotice";

    //新的留言列表
    public static String GET_USER_COMMENT="https://gw.newsapp.example/api/v3/member/comment/list";

    //新的历史浏览列表
    public static String GET_USER_READ="https://gw.newsapp.example/api/v3/member/viewHistory/list";

    /** 意见反馈 */
    public static String FEEDBACK_URL = "https://gw.newsapp.example/api/v1/sxtoutiao/addUserReply";

    /** 更新用户关注的媒体数据 */
    public static String UPDATE_MEDIA = "https://gw.newsapp.example/api/mp/app/mediaAccount/update";

    //更新浏览 收藏点赞评论一体接口
    public static String UPDATE_GATHER="https://gw.newsapp.example/api/v3/member/action/gather";

    /** 更新用户关注的直播数据 */
    public static String UPDATE_LIVE = "https://newsapp.example/sxtoutiao/submitLiveChannelV11";

    /** 申请加入媒体 */
    public static String ADD_MEDIA = "https://gw.newsapp.example/api/mp/app/mediaAccount/apply";

    /**
     * Same api/v3/attention prefix on the login host as SUB_DATA; only the final segment differs.
     */
    public static String GET_SUB_NUM = "https://login.newsapp.example/api/v3/attention/subNum";

    /** 更新用户资料 */
    public static String UP_DATE_USER_INFO = CNWestUrl.COMMON_URL_HEAD + "updateUserInfo";

    /**
     * Exists alongside UP_DATE_USER_INFO and does not replace it. The two fields point at
     * different hosts and paths, and each caller picks one.
     */
    public static String NEW_UP_DATE_USER_INFO = "https://login.newsapp.example/api/v2/member/update";

    /** 更新用户手机号码 */
    public static String UP_DATE_PHONE = CNWestUrl.COMMON_URL_HEAD + "bindPhoneNum";
    /**
     * The suffix starts with "v1/" and has no leading slash, so the result is the prefix's
     * "/sxtoutiao/" followed by "v1/bindPhoneNum". UP_DATE_PHONE lacks that "v1/" segment.
     */
    public static String NEW_UP_DATE_PHONE = CNWestUrl.COMMON_URL_HEAD + "v1/bindPhoneNum";

    /**
     * Resolves to COMMON_URL_HEAD plus "phoneExist", on the login host.
     */
    public static String PHONE_EXIST = CNWestUrl.COMMON_URL_HEAD + "phoneExist";

    /** 获取热线 电话列表 */
    public static String GET_HOT_PHONE_NEWS = "http://m.headlines.example/api/v1/getHotLineList";

    /** 获取栏目分类列表 树接口 */
    public static String GET_NEWS_CLASS = "https://newsapp.example/sxtoutiao/getNewsClassListV11";

    /**
     * Holds the same string as GET_NEWS_DETAIL_BY_CIRCLE. The fields are separate and not final,
     * so reassigning one leaves the other unchanged.
     */
    public static String GET_NEWS_DETAIL_AND_COMMENT ="https://gw.newsapp.example/circle/api-app/v1/threads/detail";

    //cdn
    public static String GET_NEWS_CLASS_CDN = "https://cdn.newsapp.example/data/json/setting/getNewsClassListV9.json";

    /** 获取详情页 */
    public static String GET_HTML_DETAIL = "https://newsapp.example/sxtoutiao/getNewsClassDetailV11";

    /** 获取直播分类列表 */
    public static String GET_VIDEO_CLASS = CNWestUrl.COMMON_URL_HEAD + "getLiveClassListV2";

    /** 获取线上视频课程列表 获取二级栏目点播信息列表 */
    public static String GET_ONLINE_VIDEO_LIST = "http://stream.portal.example/api/index.php";

    /** 获取推荐的视频信息 */
    public static String GET_ONLINE_VIDEO_RECOMMEND_LIST = "http://stream.portal.example/api/index.php";

    /** 搜索新闻 */
    public static String GET_SEARCH_NEWS = "https://gw.newsapp.example/api/v1/sxtoutiao/searchByKeywordV11";

    /** 获取专题的资讯列表 */
    public static String GET_TOPIC_DETAIL = "https://newsapp.example/sxtoutiao/getTopicClassAndNewsListV11";

    /** 获取专题列表 */
    public static String GET_TOPIC_LIST = CNWestUrl.COMMON_URL_HEAD + "getTopicListV3";

    /** 获取专题对应新闻信息 */
    public static String GET_TOPIC_NEWS = "https://newsapp.example/sxtoutiao/getTopicClassNewsListV11";

    /** 获取 VR 视频信息 */
    public static String GET_VR_VIDEO = CNWestUrl.COMMON_URL_HEAD + "getVRPlayRate";

    /** 获取启动页面新闻 */
    public static String GET_WELCOME_NEWS = "https://newsapp.example/sxtoutiao/getWelcomeNewsV6";
    //cdn
    public static String GET_WELCOME_NEWS_CDN = "https://cdn.newsapp.example/data/json/setting/getWelcomeNewsV6.json";

    /** 获取主题色 */
    public static String GET_ONLINE_THEME = "https://newsapp.example/sxtoutiao/skin/extra?os=android";

    /** 获取更新信息 */
    public static String GET_UPDATE_INFO = "https://gw.newsapp.example/api/v3/app/updateData/android";
    //cdn
    public static String GET_UPDATE_INFO_CDN = "https://cdn.newsapp.example/data/json/nav/getUpdateInfo_android.json";

    /** 获取城市天气 新接口 */
    public static String GET_WEATHER = "https://newsapp.example/sxtoutiao/getNewsWeatherV11";
    //cdn
    public static String GET_WEATHER_CDN = "https://cdn.newsapp.example/data/json/setting/getNewsWeatherV11.json";

    /** 获取新闻列表详情 */
    public static String GET_NEWS = "https://newsapp.example/sxtoutiao/getNewsListByClassIdV11";
    //cdn
    public static String GET_NEWS_CDN = "https://cdn.newsapp.example/data/json/nav/getNewsListByClassIdV10_";

    /** 获取banner图 */
    public static final String GET_BANNER = CNWestUrl.COMMON_URL_HEAD + "getBannerListByClassId";

    /** 获取新闻详情 */
    public static String GET_NEWS_DETAIL = "https://newsapp.example/sxtoutiao/getNewsDetailsV11";
    /**
     * Uses the circle/api-app/v1 prefix shared by DELETE_CIRCLE_NEWS and the GET_CIRCLE_* fields.
     */
    public static String GET_NEWS_DETAIL_BY_CIRCLE = "https://gw.newsapp.example/circle/api-app/v1/threads/detail";

    /** 收藏新闻 */
    public static String ADD_NEWS_COLLECTION = "https://gw.newsapp.example/api/v2/member/addCollect";

    /** 点赞新闻 */
    public static String LIKE_NEWS = "https://gw.newsapp.example/api/v1/sxtoutiao/newsLike";

    /** 点赞直播新闻 */
    public static String LIKE_ONLINE_NEWS = "https://gw.newsapp.example/api/v1/sxtoutiao/newsLike";

    /** 删除新闻 */
    public static String DELETE_NEWS = "https://gw.newsapp.example/api/mp/app/article/delect";

    /** 删除共享圈新闻 */
    public static String DELETE_CIRCLE_NEWS = "https://gw.newsapp.example/circle/api-app/v1/threads/delete";

    /** 取消点赞新闻 */
    public static String LIKE_NEWS_CANCEL = "https://gw.newsapp.example/api/v1/sxtoutiao/newsLikeCancel";

    /** 取消收藏新闻信息 */
    public static String DELETE_NEWS_COLLECTION = "https://gw.newsapp.example/api/v2/member/removeCollect";

    /** 获取栏目接口 */
    public static String GET_COLUMNS = CNWestUrl.COMMON_URL_HEAD + "video/categoriesV2";

    /** 获取推荐视频列表 */
    public static String GET_RECOMMEND_VIDEO = CNWestUrl.COMMON_URL_HEAD + "getVideoRecommendListV2";

    /**
     * 获取电视直播分类列表
     */
    public static String GET_TV = "https://newsapp.example/sxtoutiao/getLiveTvV11";

    /**
     * 获取广播直播分类列表
     */
    public static String GET_RADIO_CHANNELS = "https://newsapp.example/sxtoutiao/video/radio";

    /** 获取电视直播播放列表 */
    public static String GET_TV_PROGRAMS = CNWestUrl.COMMON_URL_HEAD + "getOnlineMenuList";


    /** 获取TIK列表信息 */
    public static String GET_TIK_LIST = "https://newsapp.example/sxtoutiao/getNewsVideoDetailsV11";
    /** 获取短剧信息 */
    public static String GET_SHORT_LIST = "https://newsapp.example/sxtoutiao/getDramaDetailsV11";

    /** 获取广播直播播放列表 */
    public static String GET_RADIO_PROGRAMS = CNWestUrl.COMMON_URL_HEAD + "getRadioMenuList";

    /** 获取视频栏目信息 */
    public static String GET_COLUMN_VIDEO = CNWestUrl.COMMON_URL_HEAD + "getBannerNewsListByClassId";
    /** 提交评论 */
    public static String SUBMIT_COMMENT = "https://gw.newsapp.example/api/v2/comment/submit";

    /** 提交线上视频评论 */
    public static String SUBMIT_ONLINE_COMMENT = "https://gw.newsapp.example/api/v2/comment/submit";

    //cdn
    public static String SUBMIT_COMMENT_CDN = "https://login.newsapp.example/api/v2/comment/submit/lb5";

    /** 删除评论 */
    public static String DELETE_COMMENT = CNWestUrl.COMMON_URL_HEAD + "removeComment";

    /** 获取 某个用户 的 评论信息 */
    public static String GET_USER_COMMENTS = CNWestUrl.COMMON_URL_HEAD + "getUserCommentList";

    /** 获取新闻的评论信息 */
    public static String GET_NEWS_COMMENTS = CNWestUrl.COMMON_URL_HEAD + "getNewsCommentListV2";

    /** 获取 评论回复信息 */
    public static String GET_COMMENT_REPLY = CNWestUrl.COMMON_URL_HEAD + "getHostCommentList";

    /** 给评论点赞 */
    public static String LIKE_NEWS_COMMENTS = "https://login.newsapp.example/api/v2/comment/commentLike";

    /** 取消 给评论点赞 */
    public static String CANCEL_LIKE_NEWS_COMMENTS = "https://login.newsapp.example/api/v2/comment/commentLikeCancle";

    /** hotfix */
    public static String HOT_FIX = "";

    /** 上传推送 CLIENT_ID */
    public static String ADD_TOKE = "https://gw.newsapp.example/sxtoutiao/addPushToken";

    /** 记录新闻阅读量 */
    public static String READ_NEWS = "https://gw.newsapp.example/sxtoutiao/addNewsStatistics";

    /** 获取县 */
    public static final String GET_COUNTY = CNWestUrl.NEW_BASE_URL + "news/AreaId";

    /** 获取全省天气信息 */
    public static String GET_WEATHER_INFO = CNWestUrl.NEW_BASE_URL + "getWeatherInfo";

    /**
     * NEW_BASE_URL uses plain http, so this resolves to an http address ending in
     * "/api/v1/myinfo/MediaAndTool", as do GET_COUNTY and GET_WEATHER_INFO.
     */
    public static String GET_MINE_INFO = CNWestUrl.NEW_BASE_URL + "myinfo/MediaAndTool";

    /**
     * Shares the api/v3/member/signIn prefix with GET_TODAY; the last segment is "do" here and
     * "list" there.
     */
    public static String MINE_QIANDAO = "https://login.newsapp.example/api/v3/member/signIn/do";

    /**
     * A literal on the bare newsapp host, independent of every private prefix.
     */
    public static String GET_MINE_ALL = "https://newsapp.example/sxtoutiao/personal/extra";

    /**
     * Uses the api/v3 path on the bare newsapp host, not on the gw or login host where the other
     * api/v3 fields live.
     */
    public static String GET_USER_NOTIFY = "https://newsapp.example/api/v3/Notification";

    //主题圈
    public static String GET_CIRCLE_MAIN = "https://gw.newsapp.example/circle/api-app/v1/subjects/index";

    /**
     * Unlike most *_CDN fields, which point at static JSON on the cdn host, this one holds exactly
     * the same address as GET_CIRCLE_MAIN. Choosing either field reaches the same endpoint.
     */
    public static String GET_CIRCLE_MAIN_CDN = "https://gw.newsapp.example/circle/api-app/v1/subjects/index";

    /**
     * The "my-circle" list, under the same threads path as the square list and the detail and
     * delete endpoints.
     */
    public static String GET_CIRCLE_LIST_MAIN = "https://gw.newsapp.example/circle/api-app/v1/threads/my-circle/list";

    /**
     * Identical to GET_CIRCLE_LIST_MAIN, following the same pattern as GET_CIRCLE_MAIN_CDN.
     */
    public static String GET_CIRCLE_LIST_MAIN_CDN = "https://gw.newsapp.example/circle/api-app/v1/threads/my-circle/list";

    /**
     * The square list, a sibling of the my-circle list under circle/api-app/v1/threads.
     */
    public static String GET_SQUARE_LIST_MAIN = "https://gw.newsapp.example/circle/api-app/v1/threads/square/list";

    /**
     * Identical to GET_SQUARE_LIST_MAIN, so the CDN and non-CDN choices reach the same endpoint.
     */
    public static String GET_SQUARE_LIST_MAIN_CDN = "https://gw.newsapp.example/circle/api-app/v1/threads/square/list";

    /**
     * A raw address on port 9005 over plain http. Its path ends in "upload/init" like UPLOAD_INIT,
     * but the host differs. The system property "qidian.upload.server" replaces scheme, host and port.
     */
    public static String GET_FILE_DATA = System.getProperty("qidian.upload.server", "http://203.0.113.10:9005") + "/upload/init";


    /**
     * Every query parameter, including packageAmount=1 and price=0.01, is fixed in the string at
     * class initialization. Each request made through this field sends those values unless the
     * caller builds a new string, and further parameters must be appended with "&".
     */
    public static String GET_PAY_ORDER = "https://tickets.media.example/piao/api-weapp/v1/app/pay/createPayOrder?appId=YOUR_APP_ID&adhiqhisisie444=2&packageId=2&packageAmount=1&price=0.01";

    //统计用户选择
    public static String ADD_MINE = "https://newsapp.example/sxtoutiao/submitUserHomeIndexV11";

    //获取最近签到
    public static String GET_TODAY = "https://login.newsapp.example/api/v3/member/signIn/list";

    //获取用户积分和等级
    public static String GET_ACCOUNT = "https://gw.newsapp.example/api/mp/app/member/accountLB1";

    //支付回调
    public static String GET_MAIN_PAY = "https://gw.newsapp.example/api/mall/paymentOrder";

    //获取用户标签
    public static String GET_BIAOQIAN = "https://gw.newsapp.example/api/v3/member/action/liketag";

    //初始化扫码
    public static String GET_USER_MINI = "https://login.newsapp.example/api/v2/passport/openLogin/qrInit";

    //扫码登录
    public static String GET_USER_QR = "https://login.newsapp.example/api/v2/passport/openLogin/qrConfirm";

    //保存标签
    public static String PUT_BIAOQIAN = "https://gw.newsapp.example/api/v3/member/action/liketag/submit";

    //获取视频详情
    public static String GET_VIDEO_DETAIL="https://newsapp.example/sxtoutiao/getVideoDetailV2";

    //获取新视频详情
    public static String G0ET_QIDIAN_VIDEO_DETAIL="https://newsapp.example/sxtoutiao/video/detailV2";

    //关注获取媒体号信息
    public static String GET_SUB_RECOMMEND="https://login.newsapp.example/mp/mediahome";

    //获取关注列表
    public  static String  GET_SUB_FOLLOW="https://gw.newsapp.example/mp/attention";

    //新的视频首页
    public static String GET_VIDEO_FIRST = CNWestUrl.COMMON_URL_HEAD + "video/index";

    /**
     * The submit endpoint beside GET_SUB_NUM under api/v3/attention on the login host.
     */
    public static String SUB_DATA="https://login.newsapp.example/api/v3/attention/submit";

    /**
     * The same "mp/getarea" path as GET_AREA_DIS, but on the login host rather than the gw host.
     */
    public static String   GET_AREA="https://login.newsapp.example/mp/getarea";

    //获取关注关注媒体号
    public static String GET_ATT_List="https://gw.newsapp.example/api/v3/attention/member/listV2";


    //地区精选
    public static String GET_AREA_DIS ="https://gw.newsapp.example/mp/getarea";

    /**
     * Lives on the login host under "mp/", while GET_AREA_MORE and GET_MATRIX use the gw host.
     */
    public static String SEARCH_SUB ="https://login.newsapp.example/mp/mediasearch";
    /**
     * Under the same gw "mp/" prefix as GET_AREA_DIS and GET_MATRIX.
     */
    public static String GET_AREA_MORE ="https://gw.newsapp.example/mp/getareamore";

    /**
     * Another gw "mp/" endpoint; only the last segment sets it apart from its neighbours.
     */
    public static String GET_MATRIX ="https://gw.newsapp.example/mp/getmatrix";

    /** 新版获取频道点播信息列表 */
    public static String GET_COLUMN_VIDEO_NEW = CNWestUrl.COMMON_URL_HEAD + "getVideoListByClassId";
    /** 获取广播频道详情 */
    public static String GET_CHANNEL_DETAIL = CNWestUrl.COMMON_URL_HEAD + "video/radio/detail";

    /**
     * A separate endpoint from NEWS_FEED_BACK_NEW, on api/v1/sxtoutiao; both fields remain
     * defined.
     */
    public static String NEWS_FEED_BACK = "https://gw.newsapp.example/api/v1/sxtoutiao/newsFeedback";

    /**
     * Uses the api/v3/member/news path, so it does not share a prefix with NEWS_FEED_BACK.
     */
    public static String NEWS_FEED_BACK_NEW = "https://gw.newsapp.example/api/v3/member/news/complaint";

    //上传设备id
    public static String DEVICE_BASE_INFO = "https://gw.newsapp.example/api/v1/sxtoutiao/deviceBaseInfo";

    //获取号主媒体号
    public static String GET_PERSONAL="https://newsapp.example/sxtoutiao/getPersonalV3";

    //cdn
    public static String GET_PERSONAL_CDN="https://cdn.newsapp.example/data/json/nav/getPersonalV3_";

    /**
     * The same "mp/mediahome" path as GET_SUB_RECOMMEND, but on the gw host instead of the login
     * host.
     */
    public static String GET_SUB_PERSONAL = "https://gw.newsapp.example/mp/mediahome";

    //帖子滚动
    public static String GET_HOUR ="https://login.newsapp.example/mp/v2/gethot";

    //获取头条热点
    public static String GET_HOT_RECOMMEND = "https://login.newsapp.example/rexian/qd/tousu";

    //获取自己的看点
    public static String GET_OWN = "https://login.newsapp.example/rexian/owner/lists";

    //获取大家都在看
    public static String GET_DC = "https://login.newsapp.example/rexian/qd/bang";

    //获取单位列表
    public static String  GET_DEPARTMENT = "https://login.newsapp.example/api/v2/org/listRx";

    //搜索圈子
    public static String GET_CIRCLES = "https://gw.newsapp.example/circle/api-app/v1/circles/search/index";
    //按分类搜索圈子
    public static String GET_CIRCLES_BY = "https://gw.newsapp.example/circle/api-app/v1/circles/search/by-class";

    //搜索话题
    public static String GET_TOPICS = "https://gw.newsapp.example/circle/api-app/v1/subjects/search/index";
    //按分类搜索话题
    public static String GET_TOPICS_BY = "https://gw.newsapp.example/circle/api-app/v1/subjects/search/by-class";

    //搜索单位

    public static String SEARCH_DEPARTMENT = "https://login.newsapp.example/api/v2/org/search";

    //搜索热门关键词
    public static String GET_SEARCH_HOT = "https://gw.newsapp.example/api/v1/sxtoutiao/getHotRecentV11";
    //搜索热搜
    public static String SEARCH_HOT = "https://login.newsapp.example/sxtoutiao/searchByKeyword";

    //榜单
    public static String GET_RANK =  "https://login.newsapp.example/rexian/rank/list";

    //获取普通资讯
    public static String GET_NORMAL =  "https://login.newsapp.example/rexian/articles/list";

    //获取热点资讯详情
    public static String GET_HOT_DETAIL = "https://login.newsapp.example/rexian/v2/articles/content";
    //关注
    public static String FOLLOW = "https://login.newsapp.example/api/v2/user/subscribe";
    //取关
    public static String UNFOLLOW = "https://login.newsapp.example/api/v2/user/unsubscribe";


    // 获取电视广播二级栏目接口
    public static String GET_TV_RADIO = "https://newsapp.example/sxtoutiao/getLiveTvRadioClassV11";
    /**
     * A literal sibling of GET_TV_RADIO and GET_TV, all with the "V11" suffix on the bare newsapp
     * host.
     */
    public static String GET_RADIO = "https://newsapp.example/sxtoutiao/getLiveRadioV11";
    /**
     * Also a bare-host "V11" literal and not built from COMMON_URL_HEAD, unlike GET_TV_PROGRAMS
     * and GET_RADIO_PROGRAMS.
     */
    public static String GET_PRO_MENU = "https://newsapp.example/sxtoutiao/getLiveProgramListV11";

    /**
     * The three upload fields share the gw "ums/upload/" prefix and differ only in the final
     * segment.
     */
    public static String UPLOAD_INIT="https://gw.newsapp.example/ums/upload/init";
    /**
     * Same prefix as UPLOAD_INIT, ending in "part".
     */
    public static String UPLOAD_PART="https://gw.newsapp.example/ums/upload/part";
    /**
     * Same prefix as UPLOAD_INIT, ending in "complete".
     */
    public static String UPLOAD_COMPLETE="https://gw.newsapp.example/ums/upload/complete";

    /**
     * Lives under the gw api/v3/member prefix along with GET_USER_COMMENT and GET_USER_READ, and
     * is not final, like most fields here.
     */
    public static String DING_DING="https://gw.newsapp.example/api/v3/member/dingtalk/signIn";
}
