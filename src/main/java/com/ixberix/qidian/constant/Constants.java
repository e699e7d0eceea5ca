/*
 * Central store of string keys, labels, request codes, event names and theme colours, plus mutable
 * static fields that hold app-wide runtime state such as selected tags, CHANNEL_JSON and
 * identifier strings. The theme colours are resolved from resources once, when the class
 * initializes, and the Theme enum copies them into its constants. Non-final static fields are
 * shared by every caller and keep the defaults written here until some code reassigns them.
 */
package com.ixberix.qidian.constant;

import androidx.core.content.ContextCompat;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.AreaTagBean;
import com.ixberix.qidian.bean.CdnBean;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.bean.MemberAssetsBean;
import com.ixberix.qidian.bean.SearchTagBean;
import com.rmt.qidiannews.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class Constants {

    /**
     * Compile-time String and int constants such as this one are inlined into callers, so reading
     * them never triggers class initialization; reading any non-constant member does.
     */
    public static final String PRIVACY_POLICY = "is_ok";
    public static final String USER_ID_KEY = "USER_ID_KEY";
    public static final String WELCOME_INFO = "welcome_info";

    public static final String THEME_COLOR_KEY = "themeColor";
    /**
     * Resolved through the application instance during static initialization, so Constants must
     * not be initialized before ProjectApplication.getInstance() returns a usable Context. The int
     * is fixed afterwards and does not follow later resource or configuration changes.
     */
    public static final int THEME_COLOR_BLUE = ContextCompat.
            getColor(ProjectApplication.getInstance(), R.color.tFCCB4A);
    public static final int THEME_COLOR_RED = ContextCompat.
            getColor(ProjectApplication.getInstance(), R.color.td33a31);
    public static final int THEME_COLOR_GREEN = ContextCompat.
            getColor(ProjectApplication.getInstance(), R.color.t1abc9c);
    public static final int THEME_COLOR_QING = ContextCompat.
            getColor(ProjectApplication.getInstance(), R.color.t2eafc4);
    public static final int THEME_COLOR_DEEP = ContextCompat.
            getColor(ProjectApplication.getInstance(), R.color.t0b3070);

    /**
     * Enum serialization writes only the constant name and returns the existing constant on read,
     * so mName and mColor come from the running JVM, not from the stream.
     */
    public enum Theme implements Serializable {

        /**
         * Initializing the enum reads the THEME_COLOR_* fields, which initializes Constants first,
         * so the resource lookups above run before any Theme constant exists.
         */
        BLUE("主题蓝", THEME_COLOR_BLUE),
        RED("主题红", THEME_COLOR_RED),
        GREEN("主题绿", THEME_COLOR_GREEN),
        QING("主题青", THEME_COLOR_QING),
        DEEP("主题深", THEME_COLOR_DEEP);

        private String mName;
        private int mColor;

        Theme(String name, int color) {
            this.mName = name;
            this.mColor = color;
        }

        public String getName() {
            return mName;
        }

        public int getColor() {
            return mColor;
        }
    }

    public static final String MODE_KEY = "night_mod_bool";
    public static final String SP_FONT_SIZE_KEY = "font-size";
    public static final String SP_FONT_SIZE_SMALL = "小";
    public static final String SP_FONT_SIZE_DEFAULT = "默认";
    public static final String SP_FONT_SIZE_MIDDLE = "中";
    public static final String SP_FONT_SIZE_BIG = "大";
    /**
     * Public non-final statics like this one can be reassigned by any code; the value written here
     * is only the starting default.
     */
    public static int SP_FONT_SIZE_NORMAL = 48;
    public static String COMMON_SHARE_PIC_PATH = "http://assets.newsapp.example/static/common/images/logoShare.png";
    public static String COMMON_SHARE_PIC_SINA = "http://assets.newsapp.example/static/common/images/logoShare.png";
    public static final String COMMON_SHARE_TOPIC_PIC_SINA = "http://share.newsportal.example/share/pic/message.png";
    /**
     * Starts at zero, so code that reads it before it is assigned sees a height of zero.
     */
    public static int STATUS_BAR_HEIGHT = 0;
    public static int REQUEST_LOGIN = 901;

    public static final String SP_FONT_TYPE_KEY = "font-type";
    public static final String SP_FONT_TYPE_KEY_SYSTEM = "系统默认";
    public static final String SP_FONT_TYPE_KEY_SYST = "思源宋体";

    public static final String LOCATION = "local_city";

    public static final String VIDEO_FRAGMENT = "videoFragment";
    public static final String RADIO_FRAGMENT = "radioFragment";
    public static final String LIVE_FRAGMENT = "liveFragment";
    public static final String RECOMMEND_DETAILS_FRAGMENT = "RecommendDetailsFragment";
    public static int TEXT_ZOOM = 100;
    public static int START_INDEX = 1;
    public static String START_INDEX_NAME = "头条";
    public static String TV_INDEX = "";
    public static String NOW = "";
    public static String NOW_PLAY = "";
    public static HotClassBean hotClassBean;
    public static HotDepartmentBean hotDepartmentBean;
    /**
     * Plain ArrayList and HashMap with no synchronization, so updates from more than one thread
     * need outside locking. Replacing the reference instead of clearing the collection leaves old
     * holders with the previous one.
     */
    public static List<AreaTagBean> tagBeanList = new ArrayList<>();
    /**
     * HashMap allows null keys and values, so a get() that returns null cannot tell a missing key
     * from a stored null. Callers that unbox the Boolean result must check for null first.
     */
    public static HashMap<String, Boolean> NOW_MAP = new HashMap<>();
    public static String THIRD_ID = "";
    public static String THIRD_NAME = "";
    public static String KEY_WORD = "";
    public static String sourceLink = "";

    public static List<SearchTagBean> tagBeans = new ArrayList<>();

    public static List<String> qrList = new ArrayList<>();
    public static List<MemberAssetsBean.MemberMediaData> mediaList = new ArrayList<>();
    public static final String POST_BIAOQIAN = "post_biaoqian_info";
    public static final String POST_DEVICEN_INFO = "post_devicen_info";
    public static final String APP_APPID = "YOUR_APP_ID";
    public static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
    public static final String PRIVATE_KEY_ID = "YOUR_PRIVATE_KEY_ID";
    public static final String HOT_APP_APPID = "YOUR_HOT_APP_ID";
    public static final String LIVE_APP_APPID = "YOUR_LIVE_APP_ID";
    public static final String CODE_APPID = "YOUR_CODE_APP_ID";
    public static final String CODE_TYPE = "checkCode";

    public static final String NEWS_DETAIL_ACTIVITY = "newsDetailActivity";
    public static String APP_NOW_VIDEO = "";
    public static final String TRADE = "trade_id";

    /**
     * These three have no initializer, so they stay null until assigned.
     */
    public static String libName;
    public static String libVersion;
    public static String appVersion;

    public static final String ISSUE_SAVE_BEAN_JSON = "issue_save_bean_json";
    public static final String ISSUE_SAVE_VIDEO_BEAN_JSON = "issue_save_video_bean_json";

    public static int videoContentLength = 140;
    public static int imageContentLength = 140;

    public static int newsSearchBarHidden = 0;

    public static String uuid = "";
    public static String meid = "";
    public static String CHANNEL_JSON = "";

    /**
     * Each event name or key string equals its own constant name, so a logged value maps back to
     * its constant by text.
     */
    public static final String EVENT_NAME_LIKE_NEWS = "EVENT_NAME_LIKE_NEWS";
    public static final String EVENT_NAME_SHARE_INFO = "EVENT_NAME_SHARE_INFO";
    /**
     * These are five distinct consecutive codes, 111 to 115, so a switch over them never matches
     * two cases. Any new code added alongside must avoid these values as well as 901 and 9001.
     */
    public static final int FILE_CHOOSER_RESULT_CODE = 111;
    public static final int FILE_CHOOSER_RESULT_PIC = 112;
    public static final int FILE_CHOOSER_RESULT_VIDEO = 113;
    public static final int FILE_CHOOSER_RESULT_PRE = 114;
    public static final int FILE_CHOOSER_RESULT_PERMISSION = 115;
    public static final int REQUEST_WRITE = 9001;
    public static String umengBigDataId;
    public static final String EVENT_KEY_CHANNEL_ID = "EVENT_KEY_CHANNEL_ID";
    public static final String EVENT_KEY_NEWS_ID = "EVENT_KEY_NEWS_ID";
    public static final String EVENT_KEY_NEWS_TITLE = "EVENT_KEY_NEWS_TITLE";
    public static final String EVENT_KEY_NEWS_URL = "EVENT_KEY_NEWS_URL";
    public static final String EVENT_NAME_COLLECT_NEWS = "EVENT_NAME_COLLECT_NEWS";
    public static final String EVENT_KEY_PLAT_NAME = "EVENT_KEY_PLAT_NAME";
    public static final String EVENT_NAME_READ_NEWS = "EVENT_NAME_READ_NEWS";
    public static final String EVENT_NAME_VIDEO_FINISH = "EVENT_NAME_VIDEO_FINISH";
    public static final String EVENT_KEY_VIDEO_URL = "EVENT_KEY_VIDEO_URL";
    public static final String EVENT_NAME_VIDEO_WATCH = "EVENT_NAME_VIDEO_WATCH";
    public static final String EVENT_NAME_SUB_CHANNEL = "EVENT_NAME_SUB_CHANNEL";
    public static final String EVENT_KEY_CHANNEL_NAME = "EVENT_KEY_CHANNEL_NAME";
    public static final String EVENT_NAME_UI_VISIT = "EVENT_NAME_UI_VISIT";
    public static final String EVENT_KEY_UI_NAME = "EVENT_KEY_UI_NAME";
    public static final String EVENT_NAME_MODULE_VISIT = "EVENT_NAME_MODULE_VISIT";
    public static final String EVENT_KEY_MODULE_NAME = "EVENT_KEY_MODULE_NAME";
    /**
     * The two lists start empty and are kept apart only by convention: nothing here stops a tag
     * from appearing in both.
     */
    public static List<CdnBean.Tags> requiredTags = new ArrayList<>();
    public static List<CdnBean.Tags> optionalTags = new ArrayList<>();

}
