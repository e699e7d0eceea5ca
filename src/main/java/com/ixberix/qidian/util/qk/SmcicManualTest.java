/*
 * Drives a fixed sequence of SmcicUtil statistics calls with sample arguments, so each reporting
 * path can be exercised by hand in a running app. runAll builds an instance, and run calls the
 * steps in order. initEnv installs a mock current user first, so the calls that follow run with a
 * user set; testEdgeCases clears that user last. Each step catches every Throwable and prints its
 * stack trace, so one failing call does not stop the later steps. A step prints its check-mark
 * line only when its whole block completes.
 */
package com.ixberix.qidian.util.qk;

import android.content.Context;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.obvalio.sxlogkit.pb.LiveInOutProto;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class SmcicManualTest {

    /**
     * Used to reach the application object and passed to setUserInfo and cleanUserInfo.
     */
    private final Context context;

    public static void runAll(Context context) {
        SmcicManualTest tester = new SmcicManualTest(context);
        tester.run();
    }

    public SmcicManualTest(Context context) {
        this.context = context;
    }

    public void run() {
        // Order matters: initEnv must come before the steps that expect a current user, and
        // testEdgeCases runs last because it removes that user.
        initEnv();
        testAppLifecycle();
        testPageView();
        testUserActions();
        testContentActions();
        testVideoAndLive();
        testSearch();
        testPush();
        testEdgeCases();
    }

    private void initEnv() {
        try {
            // The cast throws ClassCastException if the application is not a ProjectApplication.
            // The catch below then prints it, and setCurrentUser is never reached.
            ProjectApplication applicationContext = (ProjectApplication) context.getApplicationContext();
            MockUserBean mockUser = new MockUserBean();
            ProjectApplication.setCurrentUser(mockUser);
            System.out.println("✅ SmcicManualTest 初始化完成");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void testAppLifecycle() {
        try {
            SmcicUtil.appHomeStart();
            // appHomeStart is followed straight away by appEnd, which covers a start/end pair with
            // nothing in between.
            SmcicUtil.appEnd();
            System.out.println("✅ appLifecycle OK");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void testPageView() {
        try {
            SmcicUtil.appViewScreen("首页", "content_001", "channel_001", "推荐频道", true);
            System.out.println("✅ appViewScreen OK");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void testUserActions() {
        try {
            // The same phone number is used for register, login and bindPhone, and it matches the
            // mock user's phone.
            SmcicUtil.register("手机号", "13800000000");
            SmcicUtil.login("手机号", "13800000000", false);
            SmcicUtil.signIn(3);
            SmcicUtil.bindPhone("wx", "openid_123", "13800000000");
            SmcicUtil.setUserInfo(context);
            System.out.println("✅ userActions OK");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void testContentActions() {
        try {
            SmcicUtil.follow("author_001", "起点号A", true);
            // Passes the current time as the date and a one-element tag array; the trailing
            // numbers are sample values.
            SmcicUtil.commodityDetail(
                    "列表", "news_001", "陕西发布重要通知", "gov_shaanxi", "陕西省政府",
                    "图文", "记者张三", new Date(), "channel_001", "时政频道",
                    new String[]{"热点"}, 10, "https://news.example/news/1",
                    5, 3, 2, 1, 1
            );
            SmcicUtil.support("news_001", "陕西发布重要通知", "图文", "channel_001", "时政频道", true);
            SmcicUtil.collect("news_001", "陕西发布重要通知", "channel_001", "时政频道", true);
            SmcicUtil.comment("news_001", "陕西发布重要通知", "channel_001", "时政频道");
            SmcicUtil.share("news_001", "陕西发布重要通知", "channel_001", "时政频道", "微信");
            System.out.println("✅ contentActions OK");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void testVideoAndLive() {
        try {
            // 测试视频播放
            SmcicUtil.videoPlay("短视频", "video_001", "西安航拍",
                   "channel_video", "视频频道", 120, 99, new Date(), true);

            // 测试直播上下麦
             SmcicUtil.LiveInOut("live_001", "supplier_001", "陕西广电",
                     "publisher_001", "主持人李四", "两会直播", LiveInOutProto.LiveType.AUDIO,
                     "channel_live", "直播频道", true);

            System.out.println("✅ videoAndLive OK");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void testSearch() {
        try {
            SmcicUtil.searchRequest(new String[]{"陕西", "天气"}, new String[]{"新闻"},
                    true, false, 10, new String[]{"news_001"});
            System.out.println("✅ search OK");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void testPush() {
        try {
            // Show and click use identical arguments, so both events refer to the same push.
            SmcicUtil.pushShow("测试推送", "push_001", "内容", "system");
            SmcicUtil.pushClick("测试推送", "push_001", "内容", "system");
            System.out.println("✅ push OK");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void testEdgeCases() {
        try {
            // Removes the current user before the remaining calls. The mock user is not restored
            // afterwards.
            ProjectApplication.setCurrentUser(null); // 测试空用户
            SmcicUtil.pushToUmeng("TestEvent", new HashMap<String, Object>());
            SmcicUtil.cleanUserInfo(context);
            System.out.println("✅ edgeCases OK");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 模拟用户对象（用于测试）
     */
    class MockUserBean extends UserBean implements Serializable {
        /**
         * Fills a fixed test identity through UserBean setters. As an inner class, each instance
         * holds a reference to its enclosing SmcicManualTest.
         */
        public MockUserBean() {
            setUserId("test_uid_001");
            setNickName("测试用户");
            setSex("男");
            setPhoneNum("13800000000");
            setEmail("tester@mail.example");
        }
    }
}
