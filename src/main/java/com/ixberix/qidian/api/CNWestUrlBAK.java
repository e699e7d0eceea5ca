/*
 * Holds the endpoint addresses the app's network code reads, as static strings grouped by feature:
 * user accounts, news, live columns, comments, sign-in, video detail and subscriptions. Most are
 * plain literals. The others are built once, when the class loads, by joining a path onto one of
 * two private base strings. Most fields are public and not final, so any code can reassign them at
 * run time, and every reader then sees the new value.
 */
package com.ixberix.qidian.api;

public class CNWestUrlBAK {
    /**
     * Joined into each dependent field only once, during class initialisation, so reassigning it
     * later would leave LOGIN_URL and the other joined fields unchanged.
     */
    private static String COMMON_URL_HEAD = "http://portal.example/sxtoutiao/";
    /**
     * Final and set from a literal, so it is a compile-time constant: it cannot be reassigned, and
     * its value is copied into calling code when that code is compiled.
     */
    public static final String GET_ABOUT = "https://app.example/api/v3/aboutUsList";

    public static String LOAD_PIC = "http://portal.example/sxtt/welcomepic_long/welcome.txt";
    public static final String SWITCH_HADOOP = "https://app.example/api/v3/hadoop/switch?platform=android";
    public static final String UPLOAD_COLLECTIONS = "https://app.example/api/v1/sxtoutiao/uploadCollectList";
    /**
     * 用户模块相关
     */
    public static String LOGIN_URL = COMMON_URL_HEAD + "accountLogin";
    public static String THIRD_LOGIN = COMMON_URL_HEAD + "thirdLogin";
    public static String FIND_USER_PASSWORD = COMMON_URL_HEAD + "findUserPassWord";
    public static String PHONELOGIN_URL = COMMON_URL_HEAD + "phoneLogin";
    public static String GET_RANDOM_CODE = COMMON_URL_HEAD + "getRandomCode";
    public static String GET_USER_TOKEN = COMMON_URL_HEAD + "getUserToken";
    public static String GET_DISCOVERY = COMMON_URL_HEAD + "getDiscoverData";
    public static String GET_PUSH_LIST = COMMON_URL_HEAD + "getPushList";

    public static String GET_COLLECT_LIST = "https://app.example/api/v1/sxtoutiao/getCollectList";
    public static String GET_USER_MESSAGE_LIST = COMMON_URL_HEAD + "getUserMessageList";

    public static String GET_USER_PUSH = "https://app.example/sxtoutiao/pushnotice";
    public static String GET_USER_COMMENT = "https://app.example/api/v3/member/comment/list";
    public static String GET_USER_READ = "https://app.example/api/v3/member/viewHistory/list";
    public static String FEEDBACK_URL = "https://app.example/api/v1/sxtoutiao/addUserReply";

    public static String GET_SUB_NUM = "http://portal.example/api/v3/attention/subNum";
    public static String UP_DATE_USER_INFO = COMMON_URL_HEAD + "updateUserInfo";
    public static String NEW_UP_DATE_USER_INFO = COMMON_URL_HEAD + "v1/updateUserInfo";
    public static String UP_DATE_PHONE = COMMON_URL_HEAD + "bindPhoneNum";
    public static String NEW_UP_DATE_PHONE = COMMON_URL_HEAD + "v1/bindPhoneNum";
    public static String PHONE_EXIST = COMMON_URL_HEAD + "phoneExist";
    public static String GET_HOT_PHONE_NEWS = "http://m.portal.example/api/v1/getHotLineList";
    /**
     * 信息模块相关
     */
    public static String GET_NEWS_CLASS =  "https://app.example/sxtoutiao/getNewsClassListV10";
    /**
     * Fixed JSON file on the asset host, set beside GET_NEWS_CLASS; its file name ends in V9 while
     * that API path ends in V10.
     */
    public static String GET_NEWS_CLASS_CDN = "https://assets.app.example/data/json/setting/getNewsClassListV9.json";
    public static String GET_HTML_DETAIL = "https://app.example/sxtoutiao/getNewsClassDetailV2";

    public static String GET_VIDEO_CLASS = COMMON_URL_HEAD + "getLiveClassListV2";
    public static String GET_ONLINE_VIDEO_LIST = "http://live.portal.example/api/index.php";
    /**
     * Holds the same address as GET_ONLINE_VIDEO_LIST, so any difference between the two requests
     * has to come from what callers send with them.
     */
    public static String GET_ONLINE_VIDEO_RECOMMEND_LIST = "http://live.portal.example/api/index.php";


    public static String GET_SEARCH_NEWS = "https://app.example/api/v1/sxtoutiao/searchByKeywordV10";
    public static String GET_TOPIC_DETAIL = "https://app.example/sxtoutiao/getTopicClassAndNewsListV11";
    public static String GET_TOPIC_LIST = COMMON_URL_HEAD + "getTopicListV3";
    public static String GET_TOPIC_NEWS = "https://app.example/sxtoutiao/getTopicClassNewsList";
    public static String GET_VR_VIDEO = COMMON_URL_HEAD + "getVRPlayRate";

    public static String GET_WELCOME_NEWS = "https://app.example/sxtoutiao/getWelcomeNewsV5";
    public static String GET_WELCOME_NEWS_CDN = "https://assets.app.example/data/json/setting/getWelcomeNewsV5.json";

    public static String GET_ONLINE_THEME = "https://app.example/sxtoutiao/skin/extra?os=android";

    public static String GET_UPDATE_INFO = "https://app.example/api/v1/sxtoutiao/getUpdateInfo";
    public static String GET_UPDATE_INFO_CDN = "https://assets.app.example/data/json/nav/getUpdateInfo_android.json";
    public static String GET_NEWS = "https://app.example/sxtoutiao/getNewsListByClassIdV10";
    /**
     * Ends with an underscore instead of a file name, unlike the other asset-host entries, so it
     * is only a prefix; callers must append the rest before requesting it.
     */
    public static String GET_NEWS_CDN = "https://assets.app.example/data/json/nav/getNewsListByClassIdV10_";

    /**
     * Final, but built from a non-final base, so it is not a compile-time constant: its value is
     * fixed when the class initialises rather than copied into callers.
     */
    public static final String GET_BANNER = COMMON_URL_HEAD + "getBannerListByClassId";
    public static String GET_NEWS_DETAIL = "https://app.example/sxtoutiao/v1/getNewsDetailsV8";
    public static String ADD_NEWS_COLLECTION = "https://app.example/api/v1/sxtoutiao/addCollect";
    public static String LIKE_NEWS = "https://app.example/api/v1/sxtoutiao/newsLike";
    public static String LIKE_NEWS_CANCEL = "https://app.example/api/v1/sxtoutiao/newsLikeCancel";
    public static String DELETE_NEWS_COLLECTION = "https://app.example/api/v1/sxtoutiao/removeCollect";
    /**
     * 栏目直播相关
     */
    public static String GET_COLUMNS = COMMON_URL_HEAD + "video/categoriesV2";  // 获取 直播栏目栏目列表
    public static String GET_RECOMMEND_VIDEO = COMMON_URL_HEAD + "getVideoRecommendListV2"; // 获取点播推荐视频列表

    public static String GET_TV = "https://app.example/sxtoutiao/video/tvV2";

    public static String GET_RADIO_CHANNELS = "https://app.example/sxtoutiao/video/radio";

    public static String GET_TV_PROGRAMS = COMMON_URL_HEAD + "getOnlineMenuList";

    public static String GET_RADIO_PROGRAMS = COMMON_URL_HEAD + "getRadioMenuList";

    public static String GET_COLUMN_VIDEO = COMMON_URL_HEAD + "getBannerNewsListByClassId";  // 根据子栏目获取子栏目对应的新闻集合


    /**
     * 评论相关
     */
    public static String SUBMIT_COMMENT = COMMON_URL_HEAD + "addComment";
    public static String DELETE_COMMENT = COMMON_URL_HEAD + "removeComment";
    public static String GET_USER_COMMENTS = COMMON_URL_HEAD + "getUserCommentList";
    public static String GET_NEWS_COMMENTS = COMMON_URL_HEAD + "getNewsCommentListV2";
    public static String GET_COMMENT_REPLY = COMMON_URL_HEAD + "getHostCommentList";
    public static String LIKE_NEWS_COMMENTS = COMMON_URL_HEAD + "commentLike";

    public static String HOT_FIX = "";

    public static String READ_NEWS = "https://stats.app.example/sxtoutiao/addNewsStatistics";


    /**
     * Declared above GET_COUNTY and GET_WEATHER_INFO because a static initialiser may refer to a
     * field by simple name only if that field is declared earlier; moving it below them would not
     * compile.
     */
    private static String NEW_BASE_URL = "http://m.portal.example/api/v1/";

    public static final String GET_COUNTY = NEW_BASE_URL + "news/AreaId"; // 获取区县

    public static String GET_WEATHER_INFO = NEW_BASE_URL + "getWeatherInfo"; //获取天气预报
    /**
     * 签到相关
     */

    static String GET_MINE_INFO = NEW_BASE_URL + "myinfo/MediaAndTool";
    /**
     * Has no access modifier, like GET_MINE_INFO and the next two fields, so only classes in
     * com.ixberix.qidian.api can read or change these four.
     */
    static String MINE_QIANDAO = "http://portal.example/api/v3/member/signIn/do";
    static String GET_MINE_ALL = "https://app.example/sxtoutiao/personal/extra";
    static String GET_TODAY = "http://portal.example/api/v3/member/signIn/list";
    /**
     * 视频详情相关
     */
    public static String GET_VIDEO_DETAIL = "https://app.example/sxtoutiao/getVideoDetailV2";

    public static String G0ET_QIDIAN_VIDEO_DETAIL = "https://app.example/sxtoutiao/video/detailV2";


    /**
     * 订阅号相关
     */
    public static String GET_SUB_RECOMMEND = "http://portal.example/mp/mediahome"; // 推荐

    public static String GET_SUB_FOLLOW = "https://app.example/mp/attention";  // 关注

    public static String GET_VIDEO_FIRST = COMMON_URL_HEAD + "video/index";

    public static String SUB_DATA = "http://portal.example/api/v3/attention/submit";
    public static String GET_AREA = "http://portal.example/mp/getarea";
    /**
     * Same mp/getarea path as GET_AREA, but on the app.example host; GET_AREA_MORE and GET_MATRIX
     * use that host too.
     */
    public static String GET_AREA_DIS = "https://app.example/mp/getarea";
    public static String SEARCH_SUB = "http://portal.example/mp/mediasearch";
    public static String GET_AREA_MORE = "https://app.example/mp/getareamore";
    public static String GET_MATRIX = "https://app.example/mp/getmatrix";


    public static String GET_COLUMN_VIDEO_NEW = COMMON_URL_HEAD + "getVideoListByClassId";  // 直播分屏视频列表
    public static String GET_CHANNEL_DETAIL = COMMON_URL_HEAD + "video/radio/detail";  // 获取广播的详细内容

    public static String NEWS_FEED_BACK = "https://app.example/api/v1/sxtoutiao/newsFeedback";
    public static String DEVICE_BASE_INFO = "https://app.example/api/v1/sxtoutiao/deviceBaseInfo";


    public static String GET_PERSONAL = "https://app.example/sxtoutiao/getPersonalV3";
    /**
     * Another prefix ending in an underscore, like GET_NEWS_CDN, so callers must complete it
     * before use; GET_PERSONAL above is the full API address it is set beside.
     */
    public static String GET_PERSONAL_CDN = "https://assets.app.example/data/json/nav/getPersonalV3_";
    /**
     * Same mp/mediahome path as GET_SUB_RECOMMEND, but on the app.example host.
     */
    public static String GET_SUB_PERSONAL = "https://app.example/mp/mediahome";
    public static String GET_HOUR = "http://portal.example/mp/v2/gethot";
    public static String GET_HOT_RECOMMEND = "http://portal.example/rexian/qd/tousu";
    public static String GET_OWN = "http://portal.example/rexian/owner/lists";
    public static String GET_DC = "http://portal.example/rexian/qd/bang";

    public static String GET_DEPARTMENT = "http://portal.example/api/v2/org/listRx";//部门列表
    public static String SEARCH_DEPARTMENT = "http://portal.example/api/v2/org/search";//搜索部门

    public static String GET_SEARCH_HOT = "https://app.example/api/v1/sxtoutiao/getHotRecentV11";
    public static String SEARCH_HOT = "http://portal.example/sxtoutiao/searchByKeyword";
    public static String GET_RANK = "http://portal.example/rexian/rank/list";

    public static String GET_NORMAL = "http://portal.example/rexian/articles/list";
    public static String GET_HOT_DETAIL = "http://portal.example/rexian/v2/articles/content";

    /**
     * Paired with UNFOLLOW on the next line; the two differ only in the last path segment.
     */
    public static String FOLLOW = "http://portal.example/api/v2/user/subscribe";
    public static String UNFOLLOW = "http://portal.example/api/v2/user/unsubscribe";
}
