/*
 * Maps each server endpoint to one static method that fills a parameter map and returns the parsed
 * envelope. Almost every method starts from params(), which builds a fresh map of device, app and
 * login fields, then adds its own keys. It hands the map, the URL and a Gson Type to get() or
 * post(), which pass them to HttpManager's blocking calls. The Type decides what the JSON is
 * parsed into, so it must match the method's declared return type. The exceptions are getPayOrder
 * and the CDN branches of getNewsChannels, getPersonal and getTikListCdn, which send a null map;
 * getFileData, which builds its own OkHttp request; and deviceBaseInfo, which posts
 * asynchronously.
 */
package com.ixberix.qidian.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.ALLMineBean;
import com.ixberix.qidian.bean.ALLNotifyBean;
import com.ixberix.qidian.bean.AreaDisBean;
import com.ixberix.qidian.bean.AreaMainBean;
import com.ixberix.qidian.bean.AreaSearchBean;
import com.ixberix.qidian.bean.BiaoQianBean;
import com.ixberix.qidian.bean.BroadcastCountyBean;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.ChannelDetailBean;
import com.ixberix.qidian.bean.ChannelHtmlDetailBean;
import com.ixberix.qidian.bean.CircleMainClassBean;
import com.ixberix.qidian.bean.CirclePageBean;
import com.ixberix.qidian.bean.ColumnMainBean;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.CountyBean;
import com.ixberix.qidian.bean.DanMuBean;
import com.ixberix.qidian.bean.FileFuBean;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.bean.HotRankBean;
import com.ixberix.qidian.bean.HourMainBean;
import com.ixberix.qidian.bean.MatrixMainBean;
import com.ixberix.qidian.bean.MemberAssetsBean;
import com.ixberix.qidian.bean.MineDataBean;
import com.ixberix.qidian.bean.MiniBean;
import com.ixberix.qidian.bean.NewsCollectBean;
import com.ixberix.qidian.bean.NewsDCHotLineBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailBean;
import com.ixberix.qidian.bean.NewsHotLineBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.NewsOwnHotLineBean;
import com.ixberix.qidian.bean.NewsOwnListBean;
import com.ixberix.qidian.bean.NewsRecommendBean;
import com.ixberix.qidian.bean.PayDataBean;
import com.ixberix.qidian.bean.PayMainBean;
import com.ixberix.qidian.bean.PushMainBean;
import com.ixberix.qidian.bean.RadioChannelBean;
import com.ixberix.qidian.bean.RadioMainBean;
import com.ixberix.qidian.bean.RandomCodeBean;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.SearchHotResultBean;
import com.ixberix.qidian.bean.SubFollowBean;
import com.ixberix.qidian.bean.SubRecommendBean;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.bean.TopicDetailBean;
import com.ixberix.qidian.bean.UserAcountBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.bean.VideoChannelBean;
import com.ixberix.qidian.bean.VideoDetailBean;
import com.ixberix.qidian.bean.VideoProgramBean;
import com.ixberix.qidian.bean.WeatherBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.httpcommon.http.API;
import com.ixberix.qidian.httpcommon.http.SignUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import net.obvitra.common.http.AbstractHttpCallBack;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.util.Json2ObjUtil;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 接口请求（同步，需在子线程调用）：返回 {code, msg, data} 结构的 ResultBean，
 * code 101 为成功、109 为 token 失效，由调用方通过 ResultBean.isSuccess() 处理。
 * 查询类接口用 GET，提交类接口用表单 POST；每个请求都带上公共参数。
 */
public class CNWestApi {

    // ---------------- 公共 ----------------

    /**
     * 公共参数
     */
    private static HashMap<String, Object> params() {
        // A new map is built on each call, so a caller's extra keys never leak into another
        // request, and the login fields always reflect the current user at the moment of the call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cnwestAppId", "3");
        params.put("channelCode", Constants.CHANNEL_JSON);
        params.put("deviceInfo", ProjectApplication.getDeviceInfo());
        params.put("version", ProjectApplication.getVersion());
        // Two separate device identifiers are sent: imeiId comes from the application instance's
        // UUID and deviceId from the static app device id.
        params.put("imeiId", ProjectApplication.getInstance().getUUid());
        params.put("deviceId", ProjectApplication.getAppDeviceId());
        params.put("cnwestLbs", ProjectApplication.getLocation());
        // Tells the server whether the CDN switch is on. The same flag picks the CDN URLs in
        // several methods below.
        params.put("cnwestCdnmode", ProjectApplication.cdnSwitch ? "on" : "off");
        // When no one is logged in, userId and token are sent as empty strings, never as null.
        UserBean user = ProjectApplication.getCurrentUser();
        params.put("userId", user == null ? "" : user.getUserId());
        params.put("token", user == null ? "" : user.getToken());
        return params;
    }

    /**
     * T is inferred from the caller's return type and is not checked against type. A mismatch
     * between the declared return type and the Type passed only shows up where the caller uses the
     * result.
     */
    private static <T> T get(String url, HashMap<String, Object> params, Type type) throws IOException {
        return HttpManager.getInstance().getSync(url, params, type);
    }

    /**
     * The form-encoded twin of get(); it is also blocking and propagates IOException to the
     * caller.
     */
    private static <T> T post(String url, HashMap<String, Object> params, Type type) throws IOException {
        return HttpManager.getInstance().postSyncByForm(url, params, type);
    }

    /**
     * The common fields plus page and size, for endpoints that take a page size; for example
     * page(2, 20) adds page=2 and size=20.
     */
    private static HashMap<String, Object> page(int page, int size) {
        HashMap<String, Object> params = params();
        params.put("page", page);
        params.put("size", size);
        return params;
    }

    /**
     * TypeTokens are built once at class load and shared. Each anonymous subclass keeps the full
     * generic type, such as ResultBean<List<NewsListBean>>, for Gson to use at runtime.
     */
    private static final Type NEWS_LIST = new TypeToken<ResultBean<List<NewsListBean>>>() {
    }.getType();
    private static final Type COMMENT_LIST = new TypeToken<ResultBean<List<CommentBean>>>() {
    }.getType();
    private static final Type USER = new TypeToken<ResultBean<UserBean>>() {
    }.getType();
    private static final Type COLLECT = new TypeToken<ResultBean<NewsCollectBean>>() {
    }.getType();
    private static final Type COMMENT = new TypeToken<ResultBean<CommentBean>>() {
    }.getType();
    private static final Type NEWS_DETAIL = new TypeToken<ResultBean<NewsDetailBean>>() {
    }.getType();
    private static final Type RECOMMEND = new TypeToken<ResultBean<NewsRecommendBean>>() {
    }.getType();
    private static final Type VIDEO_DETAIL = new TypeToken<ResultBean<VideoDetailBean>>() {
    }.getType();
    private static final Type CHANNEL_LIST = new TypeToken<ResultBean<List<ChannelBean>>>() {
    }.getType();
    private static final Type VIDEO_CHANNEL_LIST = new TypeToken<ResultBean<List<VideoChannelBean>>>() {
    }.getType();
    private static final Type COLUMN_MAIN = new TypeToken<ResultBean<ColumnMainBean>>() {
    }.getType();
    private static final Type OWN_LIST = new TypeToken<ResultBean<NewsOwnListBean>>() {
    }.getType();
    private static final Type CIRCLE_CLASS = new TypeToken<ResultBean<CircleMainClassBean>>() {
    }.getType();
    /**
     * The element type is the nested CirclesBean, not the outer class used by CIRCLE_CLASS.
     */
    private static final Type CIRCLES = new TypeToken<ResultBean<List<CircleMainClassBean.CirclesBean>>>() {
    }.getType();
    private static final Type SUBSCRIPTION_LIST = new TypeToken<ResultBean<List<SubscriptionBean>>>() {
    }.getType();
    private static final Type MEMBER_ASSETS = new TypeToken<ResultBean<MemberAssetsBean>>() {
    }.getType();
    /**
     * Shared by getAllMineData and getSubNum, which hit different URLs but parse into the same
     * bean.
     */
    private static final Type ALL_MINE = new TypeToken<ResultBean<ALLMineBean>>() {
    }.getType();
    private static final Type PUSH_MAIN = new TypeToken<ResultBean<PushMainBean>>() {
    }.getType();
    private static final Type MINI = new TypeToken<ResultBean<MiniBean>>() {
    }.getType();

    // ---------------- 登录 / 用户 ----------------

    /**
     * 获取用户：刷新 token 后回调
     */
    public static void getUser(CommonCallBack callBack) {
        // No request is made here; the call is passed straight to SignUtils, which receives the
        // callback.
        SignUtils.createRefreshToken(callBack);
    }

    public static ResultBean<RandomCodeBean> getLoginRandomCode() throws IOException {
        // Types used by only one method are built inline with a new TypeToken on each call instead
        // of as a shared constant.
        return get(CNWestUrl.GET_RANDOM_CODE, params(), new TypeToken<ResultBean<RandomCodeBean>>() {
        }.getType());
    }

    /**
     * 账号密码登录
     */
    public static ResultBean<UserBean> login(String account, String randomCode, String sessionId,
                                             String password, String invite) throws IOException {
        // The login fields are added on top of the common ones, so the empty userId and token of a
        // logged-out user are still sent.
        HashMap<String, Object> params = params();
        params.put("account", account);
        params.put("randomCode", randomCode);
        params.put("sessionId", sessionId);
        params.put("password", password);
        params.put("invite", invite);
        // The result is parsed as a UserBean envelope, the same Type that phoneLogin and
        // thirdLogin use.
        return post(CNWestUrl.LOGIN_URL, params, USER);
    }

    /**
     * 手机号登录
     */
    public static ResultBean<UserBean> phoneLogin(String phone, String invite) throws IOException {
        // No password or code is sent with the phone; only the phone number and the invite go with
        // the common fields.
        HashMap<String, Object> params = params();
        params.put("phone", phone);
        params.put("invite", invite);
        return post(CNWestUrl.PHONELOGIN_URL, params, USER);
    }

    /**
     * 短信验证码有效性验证
     */
    public static boolean checkSmsCode(String checkCode, String uuid) throws IOException {
        HashMap<String, Object> params = params();
        params.put("checkCode", checkCode);
        params.put("uuid", uuid);
        // This is the only call here that builds its URL from API rather than CNWestUrl.
        ResultBean result = post(API.BASE_URL + API.VERIFY_SMS, params, ResultBean.TYPE);
        // Only the success flag is returned, so the server's message is discarded.
        return result.isSuccess();
    }

    /**
     * 第三方登录
     */
    public static ResultBean<UserBean> thirdLogin(String uid, String platform, String name, String avatar,
                                                  String unionid) throws IOException {
        // All five third-party fields are added as given; each is put into the map even when null.
        HashMap<String, Object> params = params();
        params.put("uid", uid);
        params.put("platform", platform);
        params.put("name", name);
        params.put("avatar", avatar);
        params.put("unionid", unionid);
        return post(CNWestUrl.THIRD_LOGIN, params, USER);
    }

    /**
     * 上传本地收藏（newsId/createtime 列表）
     */
    public static ResultBean upLoadLocalCollections(List<JsonObject> list) throws IOException {
        HashMap<String, Object> params = params();
        // The list is sent as a single form field holding a JSON array string built by Gson.
        params.put("list", new Gson().toJson(list));
        return post(CNWestUrl.UPLOAD_COLLECTIONS, params, ResultBean.TYPE);
    }

    /**
     * 上传设备信息（异步，结果不处理）
     */
    public static void deviceBaseInfo(Context context) {
        // The screen size is read in pixels from the context's display metrics at the time of the
        // call.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        HashMap<String, Object> params = params();
        params.put("osType", "android");
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("width", dm.widthPixels);
        params.put("height", dm.heightPixels);
        // The callback is an empty anonymous subclass, so the response is ignored; this method
        // neither blocks nor throws.
        HttpManager.getInstance().postAsyncByForm(CNWestUrl.DEVICE_BASE_INFO, params, new AbstractHttpCallBack("", false) {
        });
    }

    // ---------------- 我的 ----------------

    public static ResultBean<MineDataBean> getMineData() throws IOException {
        // Has no extra keys; the server identifies the user from the common userId and token.
        return get(CNWestUrl.GET_MINE_INFO, params(), new TypeToken<ResultBean<MineDataBean>>() {
        }.getType());
    }

    public static ResultBean<ALLMineBean> getAllMineData() throws IOException {
        // Same Type as getSubNum below; the two differ only in URL.
        return get(CNWestUrl.GET_MINE_ALL, params(), ALL_MINE);
    }

    public static ResultBean<ALLMineBean> getSubNum() throws IOException {
        return get(CNWestUrl.GET_SUB_NUM, params(), ALL_MINE);
    }

    /**
     * 消息通知
     */
    public static ResultBean<ALLNotifyBean> getAllUserNotify(int typeId, String typeData, int page) throws IOException {
        // typeId selects the kind of notice, and typeData is passed along as given.
        HashMap<String, Object> params = params();
        params.put("typeId", typeId);
        params.put("typeData", typeData);
        params.put("page", page);
        return get(CNWestUrl.GET_USER_NOTIFY, params, new TypeToken<ResultBean<ALLNotifyBean>>() {
        }.getType());
    }

    /**
     * 推送列表
     */
    public static ResultBean<PushMainBean> getPushNews(int id, int page) throws IOException {
        // getPushNews, getCommentList and getReadList build identical id and page maps and parse
        // into PushMainBean; only the URL differs.
        HashMap<String, Object> params = params();
        params.put("id", id);
        params.put("page", page);
        return get(CNWestUrl.GET_USER_PUSH, params, PUSH_MAIN);
    }

    /**
     * 留言列表
     */
    public static ResultBean<PushMainBean> getCommentList(int id, int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        params.put("page", page);
        return get(CNWestUrl.GET_USER_COMMENT, params, PUSH_MAIN);
    }

    /**
     * 浏览历史
     */
    public static ResultBean<PushMainBean> getReadList(int id, int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        params.put("page", page);
        return get(CNWestUrl.GET_USER_READ, params, PUSH_MAIN);
    }

    /**
     * 收藏列表
     */
    public static ResultBean<List<NewsListBean>> getUserCollect(int page, int size) throws IOException {
        // Uses the page() helper, so size is sent alongside page.
        return get(CNWestUrl.GET_COLLECT_LIST, page(page, size), NEWS_LIST);
    }

    /**
     * 获取最近签到
     */
    public static ResultBean<MemberAssetsBean> getToday() throws IOException {
        // getToday reads and doToday posts, and both parse into the same MemberAssetsBean
        // envelope.
        return get(CNWestUrl.GET_TODAY, params(), MEMBER_ASSETS);
    }

    /**
     * 签到
     */
    public static ResultBean<MemberAssetsBean> doToday() throws IOException {
        // No extra keys; the user is taken from the common login fields.
        return post(CNWestUrl.MINE_QIANDAO, params(), MEMBER_ASSETS);
    }

    /**
     * 获取用户积分和等级、媒体号
     */
    public static ResultBean<UserAcountBean> getUserAcount() throws IOException {
        return get(CNWestUrl.GET_ACCOUNT, params(), new TypeToken<ResultBean<UserAcountBean>>() {
        }.getType());
    }

    /**
     * 获取用户标签
     */
    public static ResultBean<BiaoQianBean> getUserBiaoqian() throws IOException {
        return get(CNWestUrl.GET_BIAOQIAN, params(), new TypeToken<ResultBean<BiaoQianBean>>() {
        }.getType());
    }

    /**
     * 保存标签
     */
    public static ResultBean putUserBiaoqian(List<String> tags, String lbs, String age, String gender) throws IOException {
        HashMap<String, Object> params = params();
        // The tags are joined into one comma-separated string, so ["a", "b"] is sent as "a,b".
        params.put("tags", TextUtils.join(",", tags));
        params.put("lbs", lbs);
        params.put("age", age);
        params.put("gender", gender);
        return post(CNWestUrl.PUT_BIAOQIAN, params, ResultBean.TYPE);
    }

    /**
     * 统计用户选择
     */
    public static ResultBean addMineData(int id) throws IOException {
        // Only the id is added; the result is the bare envelope without typed data.
        HashMap<String, Object> params = params();
        params.put("id", id);
        return post(CNWestUrl.ADD_MINE, params, ResultBean.TYPE);
    }

    /**
     * 钉钉签到
     */
    public static ResultBean dingDing(int dingtalkInstall) throws IOException {
        HashMap<String, Object> params = params();
        // Sends whatever int the caller gives as dingtalkInstall.
        params.put("dingtalkInstall", dingtalkInstall);
        return post(CNWestUrl.DING_DING, params, ResultBean.TYPE);
    }

    /**
     * 初始化扫码
     */
    public static ResultBean<MiniBean> getUserMini(String code) throws IOException {
        // getUserMini reads with GET; getUserMiniResult below posts the same code together with
        // type.
        HashMap<String, Object> params = params();
        params.put("code", code);
        return get(CNWestUrl.GET_USER_MINI, params, MINI);
    }

    /**
     * 扫码登录确认
     */
    public static ResultBean<MiniBean> getUserMiniResult(String code, int type) throws IOException {
        HashMap<String, Object> params = params();
        params.put("code", code);
        params.put("type", type);
        return post(CNWestUrl.GET_USER_QR, params, MINI);
    }

    /**
     * 创建支付订单
     */
    public static ResultBean<PayDataBean> getPayOrder() throws IOException {
        // params() is not called here, so this request is given none of the common fields, not
        // even the login token.
        return get(CNWestUrl.GET_PAY_ORDER, null, new TypeToken<ResultBean<PayDataBean>>() {
        }.getType());
    }

    public static ResultBean<PayMainBean> getMainPay(String payAppId, String orderNumber, String payChannel) throws IOException {
        // Adds the app id, the order number and the pay channel to the common fields and posts
        // them as a form.
        HashMap<String, Object> params = params();
        params.put("payAppId", payAppId);
        params.put("orderNumber", orderNumber);
        params.put("payChannel", payChannel);
        return post(CNWestUrl.GET_MAIN_PAY, params, new TypeToken<ResultBean<PayMainBean>>() {
        }.getType());
    }

    /**
     * 上传初始化，header 为请求头 ClientAppId
     */
    public static ResultBean<FileFuBean> getFileData(String fileName, long fileSize, String type, String header) throws IOException {
        // FormBody takes only strings, so fileSize is turned into its decimal text.
        FormBody.Builder form = new FormBody.Builder()
                .add("fileName", fileName)
                .add("fileSize", String.valueOf(fileSize))
                .add("type", type);
        // The only request here that carries a custom header; the common parameters are not added
        // to it.
        Request request = new Request.Builder().url(CNWestUrl.GET_FILE_DATA)
                .addHeader("ClientAppId", header).post(form.build()).build();
        // Runs a blocking execute on a new OkHttpClient and reads the body fully into a string;
        // the envelope is then parsed by Json2ObjUtil instead of HttpManager.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return Json2ObjUtil.json2Obj(body, new TypeToken<ResultBean<FileFuBean>>() {
        }.getType());
    }

    // ---------------- 新闻 ----------------

    /**
     * 新闻栏目（cdn 模式读静态文件）
     */
    public static ResultBean<List<ChannelBean>> getNewsChannels() throws IOException {
        // In CDN mode a static file is requested with a null map, so no common fields are sent.
        if (ProjectApplication.cdnSwitch) {
            return get(CNWestUrl.GET_NEWS_CLASS_CDN, null, CHANNEL_LIST);
        }
        return get(CNWestUrl.GET_NEWS_CLASS, params(), CHANNEL_LIST);
    }

    /**
     * 城市栏目
     */
    public static ResultBean<List<ChannelBean>> getCityChannels() throws IOException {
        HashMap<String, Object> params = params();
        // Same endpoint as the plain channel list, told apart by city=1; this method has no CDN
        // branch.
        params.put("city", 1);
        return get(CNWestUrl.GET_NEWS_CLASS, params, CHANNEL_LIST);
    }

    /**
     * 二级栏目（区县）
     */
    public static ResultBean<List<BroadcastCountyBean>> getNewsClassListData(String subNewsClassTypeId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("subNewsClassTypeId", subNewsClassTypeId);
        // Same endpoint again, keyed by subNewsClassTypeId, but parsed into county beans instead
        // of channels.
        return get(CNWestUrl.GET_NEWS_CLASS, params, new TypeToken<ResultBean<List<BroadcastCountyBean>>>() {
        }.getType());
    }

    public static ResultBean<List<NewsListBean>> getNewsBanner(String classId) throws IOException {
        HashMap<String, Object> params = params();
        // The classId picks which channel's banner items come back as a news list.
        params.put("classId", classId);
        return get(CNWestUrl.GET_BANNER, params, NEWS_LIST);
    }

    /**
     * 全省天气
     */
    public static ResultBean<WeatherBean> getWeatherData(String className) throws IOException {
        HashMap<String, Object> params = params();
        // The weather is looked up by class name, not by id.
        params.put("className", className);
        return get(CNWestUrl.GET_WEATHER_INFO, params, new TypeToken<ResultBean<WeatherBean>>() {
        }.getType());
    }

    public static ResultBean<List<CountyBean>> getCountyListData(String classId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("classId", classId);
        // Parsed as a list of CountyBean for the given classId.
        return get(CNWestUrl.GET_COUNTY, params, new TypeToken<ResultBean<List<CountyBean>>>() {
        }.getType());
    }

    /**
     * H5 栏目详情
     */
    public static ResultBean<ChannelHtmlDetailBean> getHtmlChannelBean(String classId) throws IOException {
        HashMap<String, Object> params = params();
        // Returns the detail of a channel that is shown as a web page.
        params.put("classId", classId);
        return get(CNWestUrl.GET_HTML_DETAIL, params, new TypeToken<ResultBean<ChannelHtmlDetailBean>>() {
        }.getType());
    }

    /**
     * 推荐（cdn 模式读静态文件）
     */
    public static ResultBean<NewsRecommendBean> getPersonal(int page, String city) throws IOException {
        if (ProjectApplication.cdnSwitch) {
            // The page number becomes part of the file name: page 2 reads GET_PERSONAL_CDN +
            // "2.json". The city is not sent on this path.
            return get(CNWestUrl.GET_PERSONAL_CDN + page + ".json", null, RECOMMEND);
        }
        HashMap<String, Object> params = params();
        // The non-CDN path sends page and city on top of the common fields.
        params.put("page", page);
        params.put("city", city);
        return get(CNWestUrl.GET_PERSONAL, params, RECOMMEND);
    }

    /**
     * Only page is added; the topic list shares the NEWS_LIST Type.
     */
    public static ResultBean<List<NewsListBean>> getTopicList(int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        return get(CNWestUrl.GET_TOPIC_LIST, params, NEWS_LIST);
    }

    public static ResultBean<List<NewsListBean>> getTopicNews(int page, String classId, int pagesize) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        params.put("classId", classId);
        // The key is pagesize, not the size key that page() uses.
        params.put("pagesize", pagesize);
        return get(CNWestUrl.GET_TOPIC_NEWS, params, NEWS_LIST);
    }

    public static ResultBean<TopicDetailBean> getTopicDetail(String topicId, String userId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("topicId", topicId);
        // This userId replaces the one params() set from the logged-in user, because HashMap.put
        // overwrites.
        params.put("userId", userId);
        return get(CNWestUrl.GET_TOPIC_DETAIL, params, new TypeToken<ResultBean<TopicDetailBean>>() {
        }.getType());
    }

    /**
     * getNewsDetail and getNewsDetailByCircle send the same detailParams and differ only in URL.
     */
    public static ResultBean<NewsDetailBean> getNewsDetail(String newsId, String traceId, String position, int page) throws IOException {
        return get(CNWestUrl.GET_NEWS_DETAIL, detailParams(newsId, traceId, position, page), NEWS_DETAIL);
    }

    /**
     * 共享圈帖子详情
     */
    public static ResultBean<NewsDetailBean> getNewsDetailByCircle(String newsId, String traceId, String position, int page) throws IOException {
        return get(CNWestUrl.GET_NEWS_DETAIL_BY_CIRCLE, detailParams(newsId, traceId, position, page), NEWS_DETAIL);
    }

    /**
     * Adds the four detail keys on top of the common fields; page goes as an int, the rest as
     * strings.
     */
    private static HashMap<String, Object> detailParams(String newsId, String traceId, String position, int page) {
        HashMap<String, Object> params = params();
        params.put("newsId", newsId);
        params.put("traceId", traceId);
        params.put("position", position);
        params.put("page", page);
        return params;
    }

    /**
     * 记录新闻阅读量
     */
    public static ResultBean readNews(String newsId, String traceId, String position, String source) throws IOException {
        HashMap<String, Object> params = params();
        params.put("newsId", newsId);
        params.put("traceId", traceId);
        params.put("position", position);
        params.put("source", source);
        // Recording a read posts the same keys as a detail request, except that source takes the
        // place of page.
        return post(CNWestUrl.READ_NEWS, params, ResultBean.TYPE);
    }

    public static ResultBean likeNews(String newsId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("newsId", newsId);
        // Likes are parsed with ResultBean.LIKE_TYPE, not the plain TYPE.
        return post(CNWestUrl.LIKE_NEWS, params, ResultBean.LIKE_TYPE);
    }

    /**
     * 直播点赞，likeNum 为本次点赞数
     */
    public static ResultBean likeOnLineNews(String newsId, String likeNum) throws IOException {
        HashMap<String, Object> params = params();
        params.put("newsId", newsId);
        // likeNum is sent as text, so the caller passes the count as a string.
        params.put("likeNum", likeNum);
        return post(CNWestUrl.LIKE_ONLINE_NEWS, params, ResultBean.LIKE_TYPE);
    }

    /**
     * 直播点赞，返回点赞数
     */
    public static ResultBean likeNum(String liveId) throws IOException {
        // One live like, sent through likeOnLineNews with a count of "1".
        return likeOnLineNews(liveId, "1");
    }

    /**
     * The cancel call posts the same key as likeNews and parses with the same LIKE_TYPE.
     */
    public static ResultBean removeLikeNews(String newsId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("newsId", newsId);
        return post(CNWestUrl.LIKE_NEWS_CANCEL, params, ResultBean.LIKE_TYPE);
    }

    /**
     * Adding and removing a collection both parse into the NewsCollectBean envelope.
     */
    public static ResultBean<NewsCollectBean> collectNews(String newsId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("newsId", newsId);
        return post(CNWestUrl.ADD_NEWS_COLLECTION, params, COLLECT);
    }

    /**
     * Sends whatever newsId string it is given; the list overload below reuses it.
     */
    public static ResultBean<NewsCollectBean> deleteUserCollections(String newsId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("newsId", newsId);
        return post(CNWestUrl.DELETE_NEWS_COLLECTION, params, COLLECT);
    }

    /**
     * 批量取消收藏，id 以逗号分隔
     */
    public static ResultBean<NewsCollectBean> deleteUserCollections(List<Integer> ids) throws IOException {
        // The ids [3, 7] become "3,7" and are sent as newsId to the same endpoint as a single
        // delete.
        return deleteUserCollections(TextUtils.join(",", ids));
    }

    public static ResultBean deleteNews(String newsId, String accountId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("newsId", newsId);
        // accountId is sent along with newsId for this delete.
        params.put("accountId", accountId);
        return post(CNWestUrl.DELETE_NEWS, params, ResultBean.TYPE);
    }

    /**
     * Circle posts are deleted through their own endpoint, keyed by newsId alone.
     */
    public static ResultBean deleteCircleNews(String newsId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("newsId", newsId);
        return post(CNWestUrl.DELETE_CIRCLE_NEWS, params, ResultBean.TYPE);
    }

    /**
     * 不感兴趣
     */
    public static ResultBean newsFeedBack(String newsId, String newsFeedback) throws IOException {
        HashMap<String, Object> params = params();
        params.put("newsId", newsId);
        // The feedback choice goes as newsFeedback next to the news id.
        params.put("newsFeedback", newsFeedback);
        return post(CNWestUrl.NEWS_FEED_BACK, params, ResultBean.TYPE);
    }

    /**
     * 举报
     */
    public static ResultBean putFanKui(String newsId, String content, String contentId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("newsId", newsId);
        params.put("content", content);
        // Reports use a separate endpoint from the not-interested feedback above, and add the
        // report content and its id.
        params.put("contentId", contentId);
        return post(CNWestUrl.NEWS_FEED_BACK_NEW, params, ResultBean.TYPE);
    }

    // ---------------- 评论 ----------------

    public static ResultBean<List<CommentBean>> getNewsComments(String id, int page, boolean from) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        params.put("page", page);
        // from is put into the map as a boolean value.
        params.put("from", from);
        return get(CNWestUrl.GET_NEWS_COMMENTS, params, COMMENT_LIST);
    }

    public static ResultBean<List<CommentBean>> getCommentReply(String id, int page, String lastCommentId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        params.put("page", page);
        // lastCommentId is sent with page to the reply endpoint.
        params.put("lastCommentId", lastCommentId);
        return get(CNWestUrl.GET_COMMENT_REPLY, params, COMMENT_LIST);
    }

    /**
     * 提交评论，直播评论走 SUBMIT_ONLINE_COMMENT
     */
    public static ResultBean submitComment(String newsId, String userId, String commentId, String replyUserId,
                                           String replyCommentId, String content, String title,
                                           boolean isHot, boolean isLive) throws IOException {
        // Both overloads choose the live or the normal endpoint with the same isLive test.
        return post(isLive ? CNWestUrl.SUBMIT_ONLINE_COMMENT : CNWestUrl.SUBMIT_COMMENT,
                commentParams(newsId, userId, commentId, replyUserId, replyCommentId, content, title, isHot),
                ResultBean.TYPE);
    }

    /**
     * 提交弹幕评论，progress 为视频播放位置
     */
    public static ResultBean submitComment(String newsId, String userId, String replyUserId, String replyCommentId,
                                           String content, String title, boolean isHot, boolean isLive,
                                           long progress) throws IOException {
        // The danmaku form has no commentId parameter, so an empty string is sent in its place.
        HashMap<String, Object> params = commentParams(newsId, userId, "", replyUserId, replyCommentId, content, title, isHot);
        // progress is added after the shared keys; the first overload never sends it.
        params.put("progress", progress);
        return post(isLive ? CNWestUrl.SUBMIT_ONLINE_COMMENT : CNWestUrl.SUBMIT_COMMENT, params, ResultBean.TYPE);
    }

    private static HashMap<String, Object> commentParams(String newsId, String userId, String commentId, String replyUserId,
                                                         String replyCommentId, String content, String title, boolean isHot) {
        // Starts from the common fields, so the userId put below replaces the logged-in user's id
        // with the caller's.
        HashMap<String, Object> params = params();
        params.put("newsId", newsId);
        params.put("userId", userId);
        params.put("commentId", commentId);
        params.put("replyUserId", replyUserId);
        params.put("replyCommentId", replyCommentId);
        params.put("content", content);
        params.put("title", title);
        // isHot is sent as 1 or 0 rather than as a boolean.
        params.put("isHot", isHot ? 1 : 0);
        return params;
    }

    /**
     * Liking and cancelling a like both send commentId and userId, with the caller's userId
     * overwriting the common one.
     */
    public static ResultBean<CommentBean> likeComment(String commentId, String userId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("commentId", commentId);
        params.put("userId", userId);
        return post(CNWestUrl.LIKE_NEWS_COMMENTS, params, COMMENT);
    }

    public static ResultBean<CommentBean> cancelLikeComment(String commentId, String userId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("commentId", commentId);
        params.put("userId", userId);
        return post(CNWestUrl.CANCEL_LIKE_NEWS_COMMENTS, params, COMMENT);
    }

    /**
     * The caller's userId overwrites the common one, so another user's comments can be requested.
     */
    public static ResultBean<List<CommentBean>> getUserComment(String userId, int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("userId", userId);
        params.put("page", page);
        return get(CNWestUrl.GET_USER_COMMENTS, params, COMMENT_LIST);
    }

    /**
     * Posts only the comment id; the bare envelope is returned.
     */
    public static ResultBean deleteComment(String commentId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("commentId", commentId);
        return post(CNWestUrl.DELETE_COMMENT, params, ResultBean.TYPE);
    }

    /**
     * 帖子详情及评论
     */
    public static ResultBean<CirclePageBean> getCommentAndDetail(String commentId) throws IOException {
        // The post and its comments come back together, parsed into CirclePageBean.
        HashMap<String, Object> params = params();
        params.put("commentId", commentId);
        return get(CNWestUrl.GET_NEWS_DETAIL_AND_COMMENT, params, new TypeToken<ResultBean<CirclePageBean>>() {
        }.getType());
    }

    // ---------------- 视听 ----------------

    /**
     * 电视广播二级栏目
     */
    public static ResultBean<List<VideoChannelBean>> getTVRadioChannels(String needRefresh) throws IOException {
        HashMap<String, Object> params = params();
        // needRefresh is passed through as a string.
        params.put("needRefresh", needRefresh);
        return get(CNWestUrl.GET_TV_RADIO, params, VIDEO_CHANNEL_LIST);
    }

    /**
     * 频道及其节目单
     */
    public static ResultBean<RadioChannelBean> getTvRadioMenu(String id) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        // id selects the channel whose programme menu is returned.
        return get(CNWestUrl.GET_PRO_MENU, params, new TypeToken<ResultBean<RadioChannelBean>>() {
        }.getType());
    }

    /**
     * 广播首页
     */
    public static ResultBean<RadioMainBean> getRadioMain(String id) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        // id selects which radio home page is returned.
        return get(CNWestUrl.GET_RADIO, params, new TypeToken<ResultBean<RadioMainBean>>() {
        }.getType());
    }

    /**
     * 电视节目单
     */
    public static ResultBean<List<VideoProgramBean>> getPlayList(String id) throws IOException {
        HashMap<String, Object> params = params();
        // The caller's id is sent under the key onlineid.
        params.put("onlineid", id);
        return get(CNWestUrl.GET_TV_PROGRAMS, params, new TypeToken<ResultBean<List<VideoProgramBean>>>() {
        }.getType());
    }

    /**
     * 电视栏目下的更多新闻
     */
    public static ResultBean<List<NewsListBean>> getTvData(String classId, int page, int size) throws IOException {
        // Starts from page() so that size is sent, then adds the class under the lowercase key
        // newsclassid.
        HashMap<String, Object> params = page(page, size);
        params.put("newsclassid", classId);
        return get(CNWestUrl.GET_NEWS, params, NEWS_LIST);
    }

    /**
     * 广播频道详情
     */
    public static ResultBean<ChannelDetailBean> getChannelDetails(int page, String id) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        params.put("id", id);
        return get(CNWestUrl.GET_CHANNEL_DETAIL, params, new TypeToken<ResultBean<ChannelDetailBean>>() {
        }.getType());
    }

    /**
     * 视频栏目首页
     */
    public static ResultBean<ColumnMainBean> getColumnMain(String id) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        // getColumnMain and getColumnBottom hit the same URL; one is keyed by id, the other by
        // tag.
        return get(CNWestUrl.GET_COLUMNS, params, COLUMN_MAIN);
    }

    /**
     * 视频栏目按标签
     */
    public static ResultBean<ColumnMainBean> getColumnBottom(String tag) throws IOException {
        HashMap<String, Object> params = params();
        params.put("tag", tag);
        // Sends tag instead of id to the same column endpoint.
        return get(CNWestUrl.GET_COLUMNS, params, COLUMN_MAIN);
    }

    /**
     * 视频首页
     */
    public static ResultBean<List<NewsListBean>> getRecommendVideoFirstData(int page, int size) throws IOException {
        // Uses page() for both page and size.
        return get(CNWestUrl.GET_VIDEO_FIRST, page(page, size), NEWS_LIST);
    }

    public static ResultBean<VideoDetailBean> getRecommendVideoDeatailsData(String id, String classId, int page, int size) throws IOException {
        // page() supplies page and size, and the video id and class id are added on top.
        HashMap<String, Object> params = page(page, size);
        params.put("id", id);
        params.put("classId", classId);
        return get(CNWestUrl.G0ET_QIDIAN_VIDEO_DETAIL, params, VIDEO_DETAIL);
    }

    public static ResultBean<VideoDetailBean> getShortDeatailsData(String id, String classId, int page, int size) throws IOException {
        // Short-video detail is the same request as the recommended-video detail.
        return getRecommendVideoDeatailsData(id, classId, page, size);
    }

    /**
     * 直播分类
     */
    public static ResultBean<List<VideoChannelBean>> getVideoChannels() throws IOException {
        // No extra keys; the live category list parses as VideoChannelBean entries.
        return get(CNWestUrl.GET_VIDEO_CLASS, params(), VIDEO_CHANNEL_LIST);
    }

    /**
     * 往期直播
     */
    public static ResultBean<List<NewsListBean>> getVideoRecommendLists(int page) throws IOException {
        // The overload without className hits the past-live URL; the one below adds className and
        // hits a different URL.
        HashMap<String, Object> params = params();
        params.put("page", page);
        return get(CNWestUrl.GET_ONLINE_VIDEO_RECOMMEND_LIST, params, NEWS_LIST);
    }

    /**
     * 直播分类下的点播列表
     */
    public static ResultBean<List<NewsListBean>> getVideoRecommendLists(int page, String className) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        // className selects the category whose videos are listed.
        params.put("className", className);
        return get(CNWestUrl.GET_ONLINE_VIDEO_LIST, params, NEWS_LIST);
    }

    /**
     * 弹幕，url 为弹幕地址
     */
    public static ResultBean<List<DanMuBean>> getVideoDanmuLists(String id, String url) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        // The caller supplies the whole danmaku URL; only id is added to the common fields.
        return get(url, params, new TypeToken<ResultBean<List<DanMuBean>>>() {
        }.getType());
    }

    /**
     * 小视频列表
     */
    public static ResultBean<List<NewsListBean>> getTikList(String id, int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        params.put("page", page);
        // The small-video list is keyed by id and paged by page.
        return get(CNWestUrl.GET_TIK_LIST, params, NEWS_LIST);
    }

    /**
     * 共享圈小视频列表
     */
    public static ResultBean<List<NewsListBean>> getTikListByCircle(String id, int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        params.put("page", page);
        // Sends the same id and page to the square endpoint that getSquareMain uses outside CDN
        // mode.
        return get(CNWestUrl.GET_SQUARE_LIST_MAIN, params, NEWS_LIST);
    }

    /**
     * cdn 静态文件
     */
    public static ResultBean<List<NewsListBean>> getTikListCdn(String id, int page, String cdnUrl) throws IOException {
        // Only cdnUrl is used; id and page are not sent, and the map is null.
        return get(cdnUrl, null, NEWS_LIST);
    }

    /**
     * 短剧
     */
    public static ResultBean<NewsListBean> getShortList(String id) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        // Parsed into a single NewsListBean, not a list.
        return get(CNWestUrl.GET_SHORT_LIST, params, new TypeToken<ResultBean<NewsListBean>>() {
        }.getType());
    }

    // ---------------- 热线 ----------------

    public static ResultBean<List<NewsListBean>> getHotNews(int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        // getHotNews and getVideoLists share this URL; the video form also sends channelId.
        return get(CNWestUrl.GET_HOT_NEWS, params, NEWS_LIST);
    }

    /**
     * 热线视频
     */
    public static ResultBean<List<NewsListBean>> getVideoLists(int page, int channelId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        params.put("channelId", channelId);
        // channelId is sent as an int alongside page.
        return get(CNWestUrl.GET_HOT_NEWS, params, NEWS_LIST);
    }

    public static ResultBean<NewsHotLineBean> getHotLists(int page, String subCateId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        // The sub-category id goes as subCateId.
        params.put("subCateId", subCateId);
        return get(CNWestUrl.GET_HOT_NEWS_MORE, params, new TypeToken<ResultBean<NewsHotLineBean>>() {
        }.getType());
    }

    /**
     * 自己的看点
     */
    public static ResultBean<NewsOwnHotLineBean> getOwnLists(int page, String type) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        params.put("type", type);
        // type is passed through as given.
        return get(CNWestUrl.GET_OWN, params, new TypeToken<ResultBean<NewsOwnHotLineBean>>() {
        }.getType());
    }

    /**
     * 投诉走 GET_HOT_RECOMMEND，其余走 GET_DC（大家都在看）
     */
    public static ResultBean<NewsDCHotLineBean> getDCLists(int page, String type) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        params.put("type", type);
        // Needs an exact match of "投诉": a null or any other type goes to GET_DC.
        return get(TextUtils.equals("投诉", type) ? CNWestUrl.GET_HOT_RECOMMEND : CNWestUrl.GET_DC, params,
                new TypeToken<ResultBean<NewsDCHotLineBean>>() {
                }.getType());
    }

    /**
     * 问政
     */
    public static ResultBean<NewsOwnListBean> getWenZheng(int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        // getWenZheng and getHuiYingList share GET_NORMAL and are told apart only by the fixed
        // type value.
        params.put("type", "wenzheng");
        return get(CNWestUrl.GET_NORMAL, params, OWN_LIST);
    }

    /**
     * 回应
     */
    public static ResultBean<NewsOwnListBean> getHuiYingList(int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        // Same call as getWenZheng with type "huiying".
        params.put("type", "huiying");
        return get(CNWestUrl.GET_NORMAL, params, OWN_LIST);
    }

    /**
     * 专题新闻
     */
    public static ResultBean<List<NewsListBean>> getHotTopicNews(int page, String classId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        params.put("classId", classId);
        // Same URL as getTopicNews but without pagesize.
        return get(CNWestUrl.GET_TOPIC_NEWS, params, NEWS_LIST);
    }

    /**
     * 榜单
     */
    public static ResultBean<HotRankBean> getRank(String type) throws IOException {
        HashMap<String, Object> params = params();
        params.put("type", type);
        // type picks which ranking is returned.
        return get(CNWestUrl.GET_RANK, params, new TypeToken<ResultBean<HotRankBean>>() {
        }.getType());
    }

    public static ResultBean<NewsHotDetailBean> getNewsHotDetail(int id, int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        params.put("page", page);
        // id is an int here, unlike the string ids of most other methods.
        return get(CNWestUrl.GET_HOT_DETAIL, params, new TypeToken<ResultBean<NewsHotDetailBean>>() {
        }.getType());
    }

    /**
     * 关注 / 取关，url 为 FOLLOW 或 UNFOLLOW
     */
    public static ResultBean followUser(int id, String url) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        // The caller passes the full URL, so one method serves both follow and unfollow.
        return post(url, params, ResultBean.TYPE);
    }

    /**
     * 单位列表
     */
    public static ResultBean<List<HotDepartmentBean>> getDepartment(String id) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        // id picks whose department list is returned.
        return get(CNWestUrl.GET_DEPARTMENT, params, new TypeToken<ResultBean<List<HotDepartmentBean>>>() {
        }.getType());
    }

    public static ResultBean<List<HotClassBean>> searchDepartment(String keyword) throws IOException {
        HashMap<String, Object> params = params();
        // The search keyword is sent as keyword.
        params.put("keyword", keyword);
        return get(CNWestUrl.SEARCH_DEPARTMENT, params, new TypeToken<ResultBean<List<HotClassBean>>>() {
        }.getType());
    }

    /**
     * 热门关键词
     */
    public static SearchHotResultBean<List<NewsListBean>> getSearchHot() throws IOException {
        // Parsed into SearchHotResultBean rather than ResultBean, so the caller reads a different
        // wrapper.
        return get(CNWestUrl.GET_SEARCH_HOT, params(), new TypeToken<SearchHotResultBean<List<NewsListBean>>>() {
        }.getType());
    }

    public static ResultBean<List<NewsListBean>> searchHot(String keyword, int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("keyword", keyword);
        params.put("page", page);
        // keyword and page are added to the common fields.
        return get(CNWestUrl.SEARCH_HOT, params, NEWS_LIST);
    }

    // ---------------- 圈子 ----------------

    public static ResultBean<CircleMainClassBean> getCircles() throws IOException {
        // No extra keys; the circle classes come back as CircleMainClassBean.
        return get(CNWestUrl.GET_CIRCLES, params(), CIRCLE_CLASS);
    }

    public static ResultBean<CircleMainClassBean> getTopics(int classId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("classId", classId);
        // classId is sent as an int, and the result uses the same CIRCLE_CLASS Type as getCircles.
        return get(CNWestUrl.GET_TOPICS, params, CIRCLE_CLASS);
    }

    public static ResultBean<List<CircleMainClassBean.CirclesBean>> getCirclesById(String type, String page, String keyword) throws IOException {
        // getCirclesById and getTopicsById send the same searchParams and differ only in URL.
        return get(CNWestUrl.GET_CIRCLES_BY, searchParams(type, page, keyword), CIRCLES);
    }

    public static ResultBean<List<CircleMainClassBean.CirclesBean>> getTopicsById(String type, String page, String keyword) throws IOException {
        return get(CNWestUrl.GET_TOPICS_BY, searchParams(type, page, keyword), CIRCLES);
    }

    /**
     * Here page is a string, passed through as given.
     */
    private static HashMap<String, Object> searchParams(String type, String page, String keyword) {
        HashMap<String, Object> params = params();
        params.put("type", type);
        params.put("page", page);
        params.put("keyword", keyword);
        return params;
    }

    /**
     * 主题圈（cdn 模式走 _CDN 地址）
     */
    public static ResultBean<List<NewsListBean>> getCircleTopicMain(int page) throws IOException {
        // Unlike the CDN branches in the news methods, the circle CDN URLs still receive the
        // common fields and page through circleList.
        return circleList(ProjectApplication.cdnSwitch ? CNWestUrl.GET_CIRCLE_MAIN_CDN : CNWestUrl.GET_CIRCLE_MAIN, page);
    }

    /**
     * 我的圈子
     */
    public static ResultBean<List<NewsListBean>> getCircleMain(int page) throws IOException {
        // Chooses between the CDN URL and the normal URL by the same switch; the request is built
        // in circleList.
        return circleList(ProjectApplication.cdnSwitch ? CNWestUrl.GET_CIRCLE_LIST_MAIN_CDN : CNWestUrl.GET_CIRCLE_LIST_MAIN, page);
    }

    /**
     * 广场
     */
    public static ResultBean<List<NewsListBean>> getSquareMain(int page) throws IOException {
        // The square list takes the same path, with its own pair of URLs.
        return circleList(ProjectApplication.cdnSwitch ? CNWestUrl.GET_SQUARE_LIST_MAIN_CDN : CNWestUrl.GET_SQUARE_LIST_MAIN, page);
    }

    /**
     * Shared by the three circle lists: the common fields plus page, parsed as a news list.
     */
    private static ResultBean<List<NewsListBean>> circleList(String url, int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        return get(url, params, NEWS_LIST);
    }

    // ---------------- 订阅 / 媒体号 ----------------

    /**
     * 关注的媒体号
     */
    public static ResultBean<List<SubscriptionBean>> getSubList(String page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        // page is a string here, unlike the int page of most methods.
        return get(CNWestUrl.GET_ATT_List, params, SUBSCRIPTION_LIST);
    }

    public static ResultBean<SubFollowBean> getFollowSubDetail(int page, int size) throws IOException {
        // page() supplies page and size for the followed media list.
        return get(CNWestUrl.GET_SUB_FOLLOW, page(page, size), new TypeToken<ResultBean<SubFollowBean>>() {
        }.getType());
    }

    public static ResultBean<SubRecommendBean> getRecommendSubDetail(int page, int size) throws IOException {
        // Same helper and shape for the recommended media list.
        return get(CNWestUrl.GET_SUB_RECOMMEND, page(page, size), new TypeToken<ResultBean<SubRecommendBean>>() {
        }.getType());
    }

    public static ResultBean<NewsRecommendBean> getSubPersonal(int page, String city, int id, String type) throws IOException {
        HashMap<String, Object> params = params();
        params.put("page", page);
        params.put("city", city);
        params.put("id", id);
        // Four keys are added: page, city, id and type.
        params.put("type", type);
        return get(CNWestUrl.GET_SUB_PERSONAL, params, RECOMMEND);
    }

    /**
     * 关注 / 取消关注媒体号，type 为 subscribe 或 unsubscribe
     */
    public static ResultBean subData(String ids, String type) throws IOException {
        HashMap<String, Object> params = params();
        params.put("ids", ids);
        params.put("type", type);
        // ids is sent as one string, so a caller with several ids joins them before calling.
        return post(CNWestUrl.SUB_DATA, params, ResultBean.TYPE);
    }

    public static ResultBean<HourMainBean> getHourDetail() throws IOException {
        // No extra keys; the result parses into HourMainBean.
        return get(CNWestUrl.GET_HOUR, params(), new TypeToken<ResultBean<HourMainBean>>() {
        }.getType());
    }

    public static ResultBean<AreaMainBean> getArea() throws IOException {
        // Returns the area list; getAreaDis then narrows it by areaId.
        return get(CNWestUrl.GET_AREA, params(), new TypeToken<ResultBean<AreaMainBean>>() {
        }.getType());
    }

    public static ResultBean<AreaDisBean> getAreaDis(String areaId) throws IOException {
        HashMap<String, Object> params = params();
        params.put("areaId", areaId);
        // areaId selects whose districts are returned.
        return get(CNWestUrl.GET_AREA_DIS, params, new TypeToken<ResultBean<AreaDisBean>>() {
        }.getType());
    }

    public static ResultBean<List<SubscriptionBean>> getAreaSub(String areaId, String disId, int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("areaId", areaId);
        params.put("disId", disId);
        params.put("page", page);
        // Pages the media accounts for an area and a district.
        return get(CNWestUrl.GET_AREA_MORE, params, SUBSCRIPTION_LIST);
    }

    public static ResultBean<MatrixMainBean> getMatrix(int id) throws IOException {
        HashMap<String, Object> params = params();
        params.put("id", id);
        // id selects the matrix to fetch.
        return get(CNWestUrl.GET_MATRIX, params, new TypeToken<ResultBean<MatrixMainBean>>() {
        }.getType());
    }

    public static ResultBean<AreaSearchBean> searchSub(String key, int page) throws IOException {
        HashMap<String, Object> params = params();
        params.put("key", key);
        params.put("page", page);
        // The search text goes under the key "key", unlike the "keyword" key used by the other
        // searches.
        return get(CNWestUrl.SEARCH_SUB, params, new TypeToken<ResultBean<AreaSearchBean>>() {
        }.getType());
    }
}
