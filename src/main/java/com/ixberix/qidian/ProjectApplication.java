/*
 * Process-wide state holder. Static fields keep the user, night mode, tab-bar theme, search,
 * weather, news list, playback and media-account state shared between screens; the user, night
 * flag, UUID and location are also persisted through PreferencesUtil. onCreate sets the singleton
 * first, restores the user and night flag, applies the saved title font size, starts SDKs through
 * initSdk and initPush, and installs a lifecycle callback that keeps the picture selector's image
 * engine set. Statistics logging starts separately, once, through initSmcicLogger. The radio
 * player and audio notification are created on first use by their getters.
 */
package com.ixberix.qidian;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.heytap.msp.push.HeytapPushManager;
import com.ixberix.qidian.bean.CdnBean;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.bean.MemberAssetsBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.SearchTagBean;
import com.ixberix.qidian.bean.ThemeRealBean;
import com.ixberix.qidian.bean.UserAcountBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.home.news.search.speech.MyRecognizer;
import com.ixberix.qidian.player.RadioPlayer;
import com.ixberix.qidian.util.NewsListUtil;
import com.ixberix.qidian.util.RomUtil;
import com.ixberix.qidian.widget.AudioNotification;
import com.ixberix.qidian.widget.image.GlideImageLoader;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.meizu.cloud.pushsdk.PushManager;
import com.mob.MobSDK;
import com.obvalio.sxlogkit.LoggerManager;
import com.obvalio.sxlogkit.reporter.CrashHandler;
import com.obvalio.sxlogkit.reporter.SmcicLogger;
import com.quick.qt.commonsdk.QtConfigure;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.jpush.android.api.JPushInterface;
import net.obvitra.common.BaseApplication;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.UpdateUtil;
import skin.support.SkinCompatManager;

/**
 * 应用入口：保存全局状态（用户、主题、夜间模式、首页导航等），并初始化各第三方 SDK。
 */
public class ProjectApplication extends BaseApplication {

    /**
     * Preference keys. KEY_USER holds the user as JSON, or an empty string after logout.
     */
    private static final String KEY_USER = "current_user";
    private static final String KEY_NIGHT_MODE = "night_mode";
    private static final String KEY_UUID = "app_uuid";
    private static final String KEY_LOCATION = "location";
    /** 夜间皮肤包名，与 CustomWebView 中的判断一致 */
    private static final String NIGHT_SKIN = "skin_night.skin";
    private static final String SMCIC_GROUP = "qidian";

    /**
     * Set at the very start of onCreate, so getInstance is non-null during super.onCreate and SDK
     * setup.
     */
    private static ProjectApplication instance;
    private static UserBean currentUser;
    private static boolean nightMode;
    private static UserAcountBean userAcountBean;
    private static String recRequestid = "";
    private static String tag = "";
    private static String nowJing = "0";       // 详情页视频静音 "1"
    private static String nowListJing = "0";   // 列表视频静音 "1"
    private static String nowTvJing = "0";     // 电视直播静音 "1"
    private static RadioPlayer radioPlayer;

    private AudioNotification audioNotification;
    private AudioNotification.ButtonBroadcastReceiver buttonBroadcastReceiver;
    private int width;

    // 统计
    public static SmcicLogger smcicLogger;
    public static boolean init;

    // 主题：五套主题色的底部导航配置
    public static ThemeRealBean RED = new ThemeRealBean();
    public static ThemeRealBean BLUE = new ThemeRealBean();
    public static ThemeRealBean DEEP = new ThemeRealBean();
    public static ThemeRealBean GREEN = new ThemeRealBean();
    public static ThemeRealBean QING = new ThemeRealBean();
    /**
     * Indexed by tab position as MainActivity.showTabBar reads them. An empty list, an empty
     * string or a missing entry makes that tab fall back to local icons, colours and background.
     */
    public static List<String> lightNormalList = new ArrayList<>();
    public static List<String> lightCheckList = new ArrayList<>();
    public static List<String> darkNormalList = new ArrayList<>();
    public static List<String> darkCheckList = new ArrayList<>();
    public static String tabBg = "";
    public static String tabBg_night = "";
    /**
     * Colour strings for Color.parseColor, for example "#E62129". An unparsable value falls back
     * to the local colour resource.
     */
    public static String tabBarTextColor = "";
    public static String tabBarTextColorActive = "";

    // 皮肤 / 置灰 / 顶部导航
    public static boolean isnight;
    public static boolean isLight;
    public static boolean erLight;
    public static boolean reLight;
    public static boolean change;
    public static boolean redSkinMode;
    public static boolean isGray;
    public static boolean isAllGray;
    /**
     * Starts empty; nothing in this class fills it.
     */
    public static List<Integer> graylist = new ArrayList<>();
    public static String localRed = "#E62129";
    public static String localGRAY = "#999999";
    public static String localColor = "#FFFFFF";
    public static String newsNavBgUrl = "";

    // 远程配置
    public static boolean cdnSwitch;
    public static String playerUa = "";
    public static List<CdnBean.Tags> requiredTags = new ArrayList<>();
    public static List<CdnBean.Tags> optionalTags = new ArrayList<>();
    public static boolean mainAd;

    // 搜索
    public static String searchKey = "";
    public static List<String> searchKeyWords = new ArrayList<>();
    public static List<SearchTagBean> tagBeans = new ArrayList<>();
    public static boolean firstChange;
    public static boolean hasbean;
    public static MyRecognizer myRecognizer;

    // 天气 / 定位
    public static String nowCity = "";
    public static String nowWenDu = "";
    public static String nowWeatherLightUrl = "";
    public static String nowWeatherDarkUrl = "";
    public static double nowLongitude;
    public static double nowLatitude;

    // 新闻列表
    public static String detailUrl = "";
    public static List<NewsListBean> currentList = new ArrayList<>();
    public static Map<String, NewsListBean> adMap = new HashMap<>();
    public static Map<String, String> idsMap = new HashMap<>();
    public static List<ChannelBean> list = new ArrayList<>();
    public static int tvId;
    public static boolean isIn;

    // 音视频
    public static int nowVolume;
    public static int lastVolume;
    public static boolean changeVolume;
    /**
     * -1 means no item is checked.
     */
    public static int checkPosition = -1;
    public static boolean showRadio;
    public static Drawable radioDrawable;
    public static String nowName = "";
    public static String nowPlayName = "";
    public static String nowPlayId = "";

    // 媒体号
    public static MemberAssetsBean.MemberMediaData nowMemberData;
    public static int nowAcountId;

    @Override
    public void onCreate() {
        // Must come before super.onCreate, which may already reach for the instance.
        instance = this;
        super.onCreate();
        // 重启后从本地恢复用户与夜间模式
        currentUser = new Gson().fromJson(PreferencesUtil.getStringPreferences(this, KEY_USER, ""), UserBean.class);
        nightMode = PreferencesUtil.getBooleanPreferences(this, KEY_NIGHT_MODE, false);
        // isnight starts equal to the saved flag. After that, only setIsnight changes it;
        // setNightMode does not.
        isnight = nightMode;
        // 列表标题字号在设置页选定前为0，启动时按保存的字号设好
        NewsListUtil.switchNewsTitleTextSize(PreferencesUtil.getStringPreferences(this, "font-size", "默认"));
        initSdk();
        // 图片选择器每次选完都会清空它的图片加载引擎(PictureSelectionConfig.destroy)，页面创建或回到前台时补上
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Routing creation through the same check makes the engine exist from the moment
                // each activity is created, not only when it returns to the front.
                onActivityResumed(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only fills a missing engine, so an engine that is already set is never replaced.
                if (PictureSelectionConfig.imageEngine == null) {
                    PictureSelectionConfig.imageEngine = new GlideImageLoader();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static ProjectApplication getInstance() {
        return instance;
    }

    /**
     * 只初始化其它地方没有初始化的 SDK
     */
    private void initSdk() {
        // ShareSDK
        MobSDK.init(this);
        // X5 内核
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                LogUtil.d("x5 init = " + isX5);
            }
        });
        // 换肤，恢复上次的皮肤
        SkinCompatManager.withoutActivity(this).loadSkin();
        // 统计
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", Constants.CHANNEL_JSON, UMConfigure.DEVICE_TYPE_PHONE, "");
        QtConfigure.init(this, "YOUR_QT_APP_KEY", Constants.CHANNEL_JSON, QtConfigure.DEVICE_TYPE_PHONE, "");
        // Push setup runs last in initSdk, after the analytics SDKs are initialised.
        initPush();
    }

    /**
     * 极光推送始终初始化；厂商通道按机型选择，与设置页开关推送的判断顺序一致
     */
    private void initPush() {
        // This push SDK is always initialised. After it, exactly one branch runs, chosen by
        // checking the ROM type in this order; the generic cloud push is used only when no ROM
        // check matches.
        JPushInterface.init(this);
        if (RomUtil.isMiui()) {
            MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        } else if (RomUtil.isEmui()) {
            // 华为推送由 HMS 自动初始化，token 在 NewsDetailActivity 中获取
        } else if (RomUtil.isFlyme()) {
            PushManager.register(this, "YOUR_FLYME_APP_ID", "YOUR_FLYME_APP_KEY");
        } else if (RomUtil.isOppo()) {
            HeytapPushManager.init(this, false);
        } else if (RomUtil.isVivo()) {
            PushClient.getInstance(this).initialize();
        } else {
            PushServiceFactory.init(this);
            // The callback only logs the outcome; a failed registration is not retried here.
            PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.d("push register = " + s);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    LogUtil.d("push register failed = " + errorCode + "---" + errorMessage);
                }
            });
        }
    }

    /**
     * 启动统计上报（hadoop 开关为 on 时由 WelcomeActivity 调用），多次调用只初始化一次
     */
    public static void initSmcicLogger() {
        // Later calls return at once, so the logger, crash handler and LoggerManager are set up a
        // single time.
        if (smcicLogger != null) {
            return;
        }
        smcicLogger = new SmcicLogger(getInstance(), SMCIC_GROUP);
        // 创建 Systematic 时初始化 LoggerManager
        smcicLogger.Systematic().Init(Constants.APP_APPID, Constants.CHANNEL_JSON, getInstance().getUUid());
        // Hands the logger to the crash handler so crashes are reported through it.
        CrashHandler.getInstance().init(getInstance(), smcicLogger);
        LoggerManager.enterApplication();
    }

    public static UserBean getCurrentUser() {
        return currentUser;
    }

    /**
     * 保存当前用户（null 表示退出登录），写入本地以便重启后恢复
     */
    public static void setCurrentUser(UserBean user) {
        // Logging out stores "", which onCreate reads back as a null user.
        currentUser = user;
        PreferencesUtil.setPreferences(getInstance(), KEY_USER, user == null ? "" : new Gson().toJson(user));
    }

    public static boolean isInNightMode() {
        return nightMode;
    }

    /**
     * The flag is persisted, then the skin is switched: the night skin is loaded from assets, or
     * the default theme is restored.
     */
    public static void setNightMode(boolean night) {
        nightMode = night;
        PreferencesUtil.setPreferences(getInstance(), KEY_NIGHT_MODE, night);
        if (night) {
            SkinCompatManager.getInstance().loadSkin(NIGHT_SKIN, SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
        } else {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }
    }

    /**
     * 顶部导航为浅色图标/文字（深色背景）时为 true
     */
    public static boolean isInLightMode() {
        // isLight is only read here; this class never writes it.
        return isLight;
    }

    public boolean isIsnight() {
        return isnight;
    }

    public void setIsnight(boolean night) {
        isnight = night;
    }

    public static String getVersion() {
        return UpdateUtil.getCurrentVersionName();
    }

    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /**
     * 设备 id：ANDROID_ID，取不到时用本机保存的 UUID
     */
    public static String getAppDeviceId() {
        // ANDROID_ID can be null or empty; in that case the locally saved UUID is used.
        String id = Settings.Secure.getString(getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? getInstance().getUUid() : id;
    }

    /**
     * 首次调用时生成并保存，之后不变
     */
    public String getUUid() {
        // Generated and saved on first call, so later calls return the same value until app data
        // is cleared.
        String uuid = PreferencesUtil.getStringPreferences(this, KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PreferencesUtil.setPreferences(this, KEY_UUID, uuid);
        }
        return uuid;
    }

    public static void setRecRequestid(String requestId) {
        recRequestid = requestId;
    }

    public static String getLocation() {
        return PreferencesUtil.getStringPreferences(getInstance(), KEY_LOCATION, "");
    }

    public static void setLocation(String location) {
        PreferencesUtil.setPreferences(getInstance(), KEY_LOCATION, location);
    }

    public static String getTag() {
        return tag;
    }

    public static void setTag(String t) {
        tag = t;
    }

    public static String getNowJing() {
        return nowJing;
    }

    public static void setNowJing(String jing) {
        nowJing = jing;
    }

    public static String getNowListJing() {
        return nowListJing;
    }

    public static void setNowListJing(String jing) {
        nowListJing = jing;
    }

    public static String getNowTvJing() {
        return nowTvJing;
    }

    public static void setNowTvJing(String jing) {
        nowTvJing = jing;
    }

    public static void setUserAcountBean(UserAcountBean bean) {
        userAcountBean = bean;
    }

    /**
     * 用户名下有媒体号时才能创建直播
     */
    public static boolean hasCreateLive() {
        // Checks for null at each level. For example, an empty media-account list gives false.
        return userAcountBean != null && userAcountBean.getMpAccount() != null
                && userAcountBean.getMpAccount().size() > 0;
    }

    public static RadioPlayer getRadioPlayer() {
        // Lazily builds one shared player, which getAudioNotification also uses.
        if (radioPlayer == null) {
            radioPlayer = new RadioPlayer();
        }
        return radioPlayer;
    }

    public AudioNotification getAudioNotification() {
        if (audioNotification == null) {
            // Built around the same player instance returned by getRadioPlayer.
            audioNotification = new AudioNotification(this, getRadioPlayer());
        }
        return audioNotification;
    }

    public void setButtonBroadcastReceiver(AudioNotification.ButtonBroadcastReceiver receiver) {
        buttonBroadcastReceiver = receiver;
    }

    /**
     * 当前主题色（我的-主题风格中选择）
     */
    public int getColor() {
        // Falls back to the blue theme when no colour has been chosen.
        return PreferencesUtil.getIntPreferences(this, Constants.THEME_COLOR_KEY, Constants.THEME_COLOR_BLUE);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        // Stays 0 until a caller sets it.
        this.width = width;
    }
}
