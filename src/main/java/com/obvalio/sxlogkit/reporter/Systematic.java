/*
 * Reports app lifecycle and user events: user info, app initialisation, periodic heartbeats, app
 * start and end, and screen views. Each event takes its name from the reporting method, gets
 * shared common data from Common.getCommonData, wraps a protobuf payload and passes the bytes to
 * LoggerManager. Construction calls LoggerManager.initManager, and the isInitiated flag makes Init
 * a one-time call that AppEnd re-arms. Init hands the app id to LoggerManager and may store the
 * unique id in Common before the init event goes out through LoggerManager.sendInitData.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.obvalio.sxlogkit.Common;
import com.obvalio.sxlogkit.LoggerManager;
import com.obvalio.sxlogkit.pb.AppEndProto;
import com.obvalio.sxlogkit.pb.AppStartProto;
import com.obvalio.sxlogkit.pb.AppViewScreenProto;
import com.obvalio.sxlogkit.pb.CommonProto;
import com.obvalio.sxlogkit.pb.HeartbeatProto;
import com.obvalio.sxlogkit.pb.InitProto;
import com.obvalio.sxlogkit.pb.SetUserInfoProto;

import java.util.Date;

public class Systematic extends SmcicLogger {

    private static final String TAG = "Systematic";
    /**
     * Set at the end of __Init and cleared in AppEnd; while true, Init returns without sending
     * anything.
     */
    private boolean isInitiated = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs Systematic, so
     * that thread needs a Looper and the heartbeat runs on it.
     */
    private final Handler handler = new Handler();
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 这里是每分钟要执行的任务
            Heartbeat();
            // Re-posting itself keeps the heartbeat going every 60 seconds once the runnable is
            // first posted, until it is removed from the handler.
            handler.postDelayed(this, 60000); // 60000 毫秒 = 1 分钟
        }
    };

    /**
     * Hides SmcicLogger's url field; this is the value passed to LoggerManager.initManager below.
     */
    public String url;

    public Systematic(Context ctx, String group, String url) {
        super(ctx, group);
        this.url = url;
        LoggerManager.initManager(this.ctx, this.url, "file", group);
    }

    /**
     * 方法名：cleanUserInfo
     * 功能说明：清除用户所有保存信息
     *
     * @param ctx 上下文
     */
    public static void cleanUserInfo(Context ctx) {
        // Static, so it relies on a SmcicLogger having been built to fill deviceInfoInstance.
        deviceInfoInstance.cleanUserid(ctx);
    }


    /**
     * 方法名：SetUserInfo
     * 功能说明：设置用户信息
     *
     * @param userid   用户标识
     * @param username 用户姓名
     * @param sex      用户性别
     * @param birthday 生日
     * @param province 所在省
     * @param city     所在市
     * @param district 所在区
     * @param cell     电话号码
     * @param email    邮箱
     * @param extra    其他附加信息
     */
    public void SetUserInfo(Context ctx, String userid, String username, String sex, Date birthday, String province, String city, String district, String cell, String email, String extra) {
        userid = StringUtil.checkNull(userid);
        username = StringUtil.checkNull(username);
        sex = StringUtil.checkNull(sex);
        province = StringUtil.checkNull(province);
        city = StringUtil.checkNull(city);
        district = StringUtil.checkNull(district);
        // The phone number goes through Common.encrypt instead of checkNull, so the mobile field
        // carries whatever that call returns.
        cell = Common.encrypt(cell);
        email = StringUtil.checkNull(email);
        extra = StringUtil.checkNull(extra);


        Log.i(TAG, userid);


        StringBuilder area = new StringBuilder();
        // The area is built only when at least one part is non-empty, and empty parts keep their
        // place, so province "P", city "" and district "D" give "P--D", while all three empty give
        // "".
        if (!"".equals(province) || !"".equals(city) || !"".equals(district)) {
            area.append(province).append("-").append(city).append("-").append(district);
        }

        // Persists the id through the shared DeviceInfo, the same object getUserid and
        // cleanUserInfo use.
        deviceInfoInstance.setUserid(ctx, userid);

        String bir = DateUtil.ConverToString(birthday, "yyyy-MM-dd");

        // Frame 0 of a new Throwable is this method, so the event is named "SetUserInfo".
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common commonData = Common.getCommonData(methodName);

        SetUserInfoProto.SetUserInfoData data = null;

        data = SetUserInfoProto.SetUserInfoData.newBuilder().setUserid(userid).setUsername(username).setSex(sex).setBirthday(bir).setArea(area.toString()).setMobile(cell).setEmail(email).setExtra(extra).build();

        LoggerManager.sendData(methodName, SetUserInfoProto.SetUserInfo.newBuilder()
                .setCommon(commonData)
                .setData(data).build().toByteArray());
    }

    /**
     * 方法名：Init
     * 功能说明：初始化应用信息
     *
     * @param appId     应用id
     * @param channel   渠道
     * @param unique_id 唯一标识，同时作为oaid上报
     */
    public void Init(String appId, String channel, String unique_id) {
        // Repeated calls are ignored until AppEnd clears the flag, so only the first channel, app
        // id and unique id of a session are reported.
        if (isInitiated) return;

        channel = StringUtil.checkNull(channel);
        appId = StringUtil.checkNull(appId);
        unique_id = StringUtil.checkNull(unique_id);

        LoggerManager.setAppId(appId);
        // Taken here so the event is named "Init" rather than "__Init", since frame 0 is the
        // method that creates the Throwable.
        String methodName = new Throwable().getStackTrace()[0].getMethodName();

        // importOld runs before the emptiness check, so whatever it restores counts when deciding
        // whether unique_id is adopted.
        Common.importOld();

        // unique_id only becomes the stored unique id when none is set, but it is still reported
        // as the oaid either way.
        if (Common.isUniqueIdEmpty()) {
            Common.setUniqueId(unique_id);
        }

        __Init(methodName, channel, unique_id);
    }

    /**
     * 方法名：__Init
     * 功能说明：初始化应用信息
     *
     * @param channel 渠道
     * @param oaid    oaid
     */
    private void __Init(String methodName, String channel, String oaid) {
        CommonProto.Common commonData = Common.getCommonData(methodName);

        InitProto.InitData data = null;

        String mac = deviceInfoInstance.getWireMacAddress(this.ctx);
        String manufacturer = deviceInfoInstance.getManufacturer();
        String model = deviceInfoInstance.getPhoneModel();
        String os = deviceInfoInstance.getOS();
        String os_version = deviceInfoInstance.getOSVersion();
        String carrier = deviceInfoInstance.getCarrier(this.ctx);
        String networkType = NetworkUtil.getNetworkType(this.ctx);
        String ip = deviceInfoInstance.getIP(this.ctx);
        String app_name = DeviceInfo.getAppProcessName(this.ctx);
        String app_version = deviceInfoInstance.getVersionName(this.ctx);
        String build_version = deviceInfoInstance.getBuildVersionCode(this.ctx);
        // An empty channel is reported as "unknown"; Init has already passed it through checkNull.
        if (channel.length() == 0) {
            channel = "unknown";
        }
        data = InitProto.InitData.newBuilder()
                .setMac(mac)
                .setManufacturer(manufacturer)
                .setModel(model)
                .setOs(os)
                .setOsVersion(os_version)
                .setCarrier(carrier)
                .setNetworkType(networkType)
                .setIp(ip)
                .setAppName(app_name)
                .setAppVersion(app_version)
                .setBuildVersion(build_version)
                .setLib(LIB_TAG)
                .setLibVersion(LIB_VERSION)
                .setPlatformType(PLATFORM_TYPE)
                .setChannel(channel)
                .setOaid(oaid)
                .build();

        InitProto.Init init = InitProto.Init.newBuilder().setCommon(commonData).setData(data).build();
        byte[] byte_data = init.toByteArray();
        // LoggerManager is told the app has entered before the init data is sent, mirroring
        // AppEnd, which calls exitApplication.
        LoggerManager.enterApplication();
        LoggerManager.sendInitData(methodName, byte_data);

        // Set only after the init data is handed off, so if anything above throws, a later Init
        // call tries again.
        this.isInitiated = true;
    }

    /**
     * 方法名：Heartbeat
     * 功能说明：心跳上报
     */
    private void Heartbeat() {
        // Heartbeat is called from run(), but frame 0 is Heartbeat itself, so the event is named
        // "Heartbeat".
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common commonData = Common.getCommonData(methodName);

        HeartbeatProto.Heartbeat heartbeat = HeartbeatProto.Heartbeat.newBuilder().setCommon(commonData).build();
        byte[] byte_data = heartbeat.toByteArray();
        LoggerManager.sendData(methodName, byte_data);
    }

    /**
     * 方法名：AppStart
     * 功能说明：App 启动上报事件
     *
     * @param isFirst              是否首次启动
     * @param resumeFromBackground 是否从后台恢复
     */
    public void AppStart(boolean isFirst, boolean resumeFromBackground) {
        // Frame 0 is AppStart itself, so the event is named "AppStart".
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common commonData = Common.getCommonData(methodName);

        AppStartProto.AppStartData data = null;

        data = AppStartProto.AppStartData.newBuilder().setIsFirstTime(isFirst).setResumeFromBackground(resumeFromBackground).build();

        LoggerManager.sendData(methodName, AppStartProto.AppStart.newBuilder()
                .setCommon(commonData)
                .setData(data).build().toByteArray());
    }

    /**
     * 方法名：AppEnd
     * 功能说明：App 退出上报事件
     *
     * @param endScreenName 退出页面名
     */
    public void AppEnd(String endScreenName) {

        // Clearing the flag first lets the next Init send a fresh init event.
        this.isInitiated = false;

        //通知日志管理器应用退出
        LoggerManager.exitApplication();

        endScreenName = StringUtil.checkNull(endScreenName);
        int eventDuration = 0;

        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common commonData = Common.getCommonData(methodName);

        AppEndProto.AppEndData data = null;

        data = AppEndProto.AppEndData.newBuilder().setEventDuration(eventDuration).setScreenName(endScreenName).build();

        // The AppEnd event is sent after exitApplication has been called.
        LoggerManager.sendData(methodName, AppEndProto.AppEnd.newBuilder()
                .setCommon(commonData)
                .setData(data).build().toByteArray());
    }

    /**
     * 方法名：AppViewScreen
     * 功能说明：界面停留事件
     *
     * @param title       内容标题
     * @param contentId   内容id
     * @param channelId   内容渠道id
     * @param channelName 内容渠道名
     * @param pageIn      是否是页面进入事件
     */
    public void AppViewScreen(String title, String contentId, String channelId, String channelName, boolean pageIn) {
        title = StringUtil.checkNull(title);
        contentId = StringUtil.checkNull(contentId);
        channelId = StringUtil.checkNull(channelId);
        channelName = StringUtil.checkNull(channelName);

        // Named in the public method so the event is "AppViewScreen" rather than the helper's
        // name.
        String methodName = new Throwable().getStackTrace()[0].getMethodName();

        __AppViewScreen(methodName, title, contentId, channelId, channelName, pageIn);
    }

    /**
     * 方法名：__AppViewScreen
     * 功能说明：界面停留事件
     *
     * @param title       内容标题
     * @param contentId   内容id
     * @param channelId   内容渠道id
     * @param channelName 内容渠道名
     * @param pageIn      是否是页面进入事件
     */
    private void __AppViewScreen(String methodName, String title, String contentId, String channelId, String channelName, boolean pageIn) {
        // Ensures the shared DeviceInfo field is set before this event is built.
        getDeviceInfoInstance();
        // The screen name comes from DeviceInfo.getCurrentActivityName for this context, not from
        // the caller's arguments.
        String screenName = DeviceInfo.getCurrentActivityName(this.ctx);

        CommonProto.Common commonData = Common.getCommonData(methodName);

        AppViewScreenProto.AppViewScreenData data = null;

        data = AppViewScreenProto.AppViewScreenData.newBuilder().setScreenName(screenName).setTitle(title).setContentId(contentId).setChannelId(channelId).setChannelName(channelName).setPageIn(pageIn).build();
        LoggerManager.sendData(methodName, AppViewScreenProto.AppViewScreen.newBuilder()
                .setCommon(commonData)
                .setData(data).build().toByteArray());
    }
}
