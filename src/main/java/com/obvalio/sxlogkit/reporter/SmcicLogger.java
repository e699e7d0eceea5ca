/*
 * Base class and entry point of the reporters: it keeps a Context, a group name and an upload URL,
 * and hands out one instance of each event module. The modules are held in static fields, so the
 * first call to each getter creates the module with the ctx, group and url of whichever
 * SmcicLogger made it, and every later call on any SmcicLogger returns that same object. Every
 * module extends this class, so building one also runs this constructor and touches the shared
 * DeviceInfo.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.Context;

import com.obvalio.sxlogkit.LoggerManager;

public class SmcicLogger {

    public static final String TAG = "SmcicLogger";
    public static final String LIB_TAG = "Android";

    public static final String LIB_VERSION = "2.4.0";

    public static final String PLATFORM_TYPE = "Android";

    private static final String TEST_URL = "https://collecttest.example:8443/logger"; // test url

    /**
     * Default upload address; setUrl and setTestUrl replace it and push the change to
     * LoggerManager for the current group.
     */
    public String url = "https://collect.example:8443/logger";

    public Context ctx;
    public String group;
    public static DeviceInfo deviceInfoInstance;


    public static Live mLive;
    public static Interactive mInteractive;
    public static Ad mAd;
    public static Content mContent;
    public static Other mOther;
    public static Search mSearch;
    public static Shopping mShopping;
    public static Systematic mSystematic;
    public static User mUser;

    public SmcicLogger(Context ctx, String group) {
        this.ctx = ctx;
        this.group = group;
        // Makes sure the shared DeviceInfo exists, since static helpers like getUserid and
        // Systematic.cleanUserInfo read the field directly.
        deviceInfoInstance = getDeviceInfoInstance();
    }

    /**
     * Requires a SmcicLogger to have been built or getDeviceInfoInstance to have been called
     * first, otherwise the static field is still null.
     */
    public static String getUserid(Context context) {
        return deviceInfoInstance.getUserid(context);
    }

    public static DeviceInfo getDeviceInfoInstance() {
        if (deviceInfoInstance == null) {
            deviceInfoInstance = DeviceInfo.getInstance();
        }
        return deviceInfoInstance;
    }

    public void setUrl(String url) {
        this.url = url;
        LoggerManager.changeUrl(url, "file", group);
    }

    public void setTestUrl() {
        this.url = TEST_URL;
        LoggerManager.changeUrl(TEST_URL, "file", group);
    }

    /**
     * 切换group，以支持多个上报地址
     *
     * @param group
     */
    public void setGroup(String group) {
        // Only this object's field changes: LoggerManager is not told, and modules already cached
        // keep the group they were created with.
        this.group = group;
    }


    public Context getContext() {
        return this.ctx;
    }

    /**
     * 方法名：Systematic
     * 功能说明：系统事件模块
     * @return Systematic
     */
    public Systematic Systematic() {
        if (mSystematic == null) {
            // Systematic's constructor initialises LoggerManager with this url and group, so the
            // first call here sets up the manager.
            mSystematic = new Systematic(ctx, group, url);
        }
        return mSystematic;
    }

    /**
     * 方法名：Interactive
     * 功能说明：交互事件模块
     * @return Interactive
     */
    public Interactive Interactive() {
        if (mInteractive == null) {
            mInteractive = new Interactive(ctx, group, url);
        }
        return mInteractive;
    }

    /**
     * 方法名：User
     * 功能说明：用户登录模块
     * @return User
     */
    public User User() {
        if (mUser == null) {
            mUser = new User(ctx, group, url);
        }
        return mUser;
    }

    /**
     * 方法名：Content
     * 功能说明：内容事件
     * @return Content
     */
    public Content Content() {
        if (mContent == null) {
            mContent = new Content(ctx, group, url);
        }
        return mContent;
    }

    /**
     * 方法名：Search
     * 功能说明：搜索相关
     * @return Search
     */
    public Search Search() {
        if (mSearch == null) {
            mSearch = new Search(ctx, group, url);
        }
        return mSearch;
    }

    /**
     * 方法名：Live
     * 功能说明：直播相关
     * @return Live
     */
    public Live Live() {
        if (mLive == null) {
            mLive = new Live(ctx, group, url);
        }
        return mLive;
    }

    /**
     * 方法名：Other
     * 功能说明：其他
     * @return Other
     */
    public Other Other() {
        if (mOther == null) {
            mOther = new Other(ctx, group, url);
        }
        return mOther;
    }

    /**
     * 方法名：Ad
     * 功能说明：广告
     * @return Ad
     */
    public Ad Ad() {
        if (mAd == null) {
            mAd = new Ad(ctx, group, url);
        }
        return mAd;
    }

    /**
     * 方法名：Shopping
     * 功能说明：购物
     * @return Shopping
     */
    public Shopping Shopping() {
        if (mShopping == null) {
            mShopping = new Shopping(ctx, group, url);
        }
        return mShopping;
    }

    /**
     * 方法名：CrashReport
     * 功能说明：崩溃上报
     * @return CrashReport
     */
    public CrashReport CrashReport() {
        // Unlike the other modules, a new CrashReport is built on each call, so it always reflects
        // the current url and group.
        return new CrashReport(ctx, group, url);
    }
}
