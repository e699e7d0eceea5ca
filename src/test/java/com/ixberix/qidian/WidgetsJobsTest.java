/*
 * Exercises parts that need the server and the app's shared singletons: TikTokActivity with its
 * VerticalViewPager pages, the share dialog handing data to ShareSDK, the comment sheet,
 * MiPushMessageReceiver, RadioPlayer with AudioNotification, and the pay centre a page opens
 * through JavaScriptUtil. Each test resets shared state first. Results that arrive asynchronously,
 * such as laid-out pages, toasts and playback state, are polled with Screens.waitFor under a time
 * limit instead of being read at once.
 */
package com.ixberix.qidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.RadioIntentBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.pay.PayCenterActivity;
import com.ixberix.qidian.player.RadioPlayer;
import com.ixberix.qidian.receiver.MiPushMessageReceiver;
import com.ixberix.qidian.tiktok.TikTokActivity;
import com.ixberix.qidian.tiktok.TiktokAdapter;
import com.ixberix.qidian.tiktok.VerticalViewPager;
import com.ixberix.qidian.tiktok.smallvideo.NewsCommentBottomSheet;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.widget.AudioNotification;
import com.rmt.qidiannews.R;
import com.rmt.qidiannews.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xiaomi.mipush.sdk.MiPushMessage;

import net.obvitra.common.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Jobs of the short-video screen, share, push and radio against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsJobsTest {

    @Before
    public void freshStart() throws Exception {
        // Needed because tests here change shared state, such as the current user and the radio
        // player, that the next test would otherwise see.
        Screens.freshStart();
    }

    private static TikTokActivity openTikTok() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TikTokActivity.class)
                .putExtra("currentId", 17).putExtra("mhome", "");
        return Robolectric.buildActivity(TikTokActivity.class, intent).setup().get();
    }

    /** The page of the pager that shows item position, or null while it is not laid out. */
    private static TiktokAdapter.ViewHolder page(VerticalViewPager pager, int position) {
        // Only laid-out children exist. The loop matches on the holder's mPosition rather than on
        // the child index, so a position not yet laid out gives null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Every pager child's tag is expected to be its TiktokAdapter.ViewHolder; a child with
            // any other tag makes this cast throw.
            TiktokAdapter.ViewHolder holder = (TiktokAdapter.ViewHolder) pager.getChildAt(i).getTag();
            if (holder.mPosition == position) {
                return holder;
            }
        }
        return null;
    }

    /** Job 19: the swipe-video screen shows the video it was opened on, plays it, and swipes to the next. */
    @Test
    public void tikTokShowsFirstVideoAndSwipesToSecond() {
        TikTokActivity activity = openTikTok();
        VerticalViewPager pager = activity.findViewById(R.id.vvp);
        // The wait needs more than one item, page 0 laid out, and a player view placed in page 0's
        // container, which marks the first video as playing.
        assertTrue(Screens.waitFor(() -> pager.getAdapter().getCount() > 1 && page(pager, 0) != null
                && page(pager, 0).mPlayerContainer.getChildCount() > 0, 20000));
        assertEquals("航拍秦岭雪景", page(pager, 0).mTitle.getText().toString());

        pager.setCurrentItem(1);
        assertTrue(Screens.waitFor(() -> page(pager, 1) != null
                && page(pager, 1).mPlayerContainer.getChildCount() > 0, 20000));
        assertEquals(1, pager.getCurrentItem());
        // After the swipe, page 0's container is empty while page 1's holds the player, so the
        // player moves with the current page.
        assertEquals(0, page(pager, 0).mPlayerContainer.getChildCount());
        assertFalse(page(pager, 1).mTitle.getText().toString().isEmpty());
    }

    /** Job 19: for 13800000002, whose session has run out, the refused list is told as failed. */
    @Test
    public void tikTokRefusedListIsToldAsFailed() {
        // The server refuses the list for this session, so the screen must show its network-error
        // toast instead of an empty pager.
        ProjectApplication.setCurrentUser(new Gson().fromJson(
                "{\"userId\":\"2\",\"uid\":\"2\",\"nickName\":\"渭水\",\"phoneNum\":\"13800000002\",\"token\":\"t2\",\"tokenId\":\"k2\",\"canToken\":true}",
                UserBean.class));
        openTikTok();
        assertTrue(Screens.waitFor(() -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 20000));
    }

    /** Job 52: the share sheet hands the video's title and share address to the share platform. */
    @Test
    public void shareSheetHandsTitleAndUrlToShareSdk() {
        TikTokActivity activity = openTikTok();
        VerticalViewPager pager = activity.findViewById(R.id.vvp);
        assertTrue(Screens.waitFor(() -> page(pager, 0) != null, 20000));

        // iv_share opens the share sheet as a dialog, read back as the latest one.
        page(pager, 0).iv_share.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        sheet.findViewById(R.id.ll_weChat).performClick();
        // A condition that is never true just lets 500 ms pass so the share can be recorded; the
        // false result is ignored.
        Screens.waitFor(() -> false, 500);

        List<HashMap<String, Object>> shares = ShareSDK.getShares();
        // The last entry is the most recent share, the one the tap above made.
        HashMap<String, Object> share = shares.get(shares.size() - 1);
        assertEquals(Wechat.NAME, share.get("platform"));
        assertEquals("航拍秦岭雪景", share.get("title"));
        assertEquals("https://share.example/news/17", share.get("url"));
    }

    /** The comment sheet over the swipe-video screen lists the article's comments, and its back arrow closes it. */
    @Test
    public void commentSheetListsCommentsAndCloses() {
        TikTokActivity activity = openTikTok();
        // Article id "1" is given with an empty NewsDetailBean; the comments are then loaded for
        // that id.
        new NewsCommentBottomSheet(activity).show("1", new NewsDetailBean(), "", "");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Screens.text gathers the text shown inside the comment container, which fills in only
        // after the server answers.
        assertTrue(Screens.waitFor(() -> Screens.text(sheet.findViewById(R.id.fl_comment_container)).contains("我们小区已经热了"), 20000));

        sheet.findViewById(R.id.iv_back).performClick();
        // No wait is needed here: the back arrow's dismissal is checked right after the click.
        assertFalse(sheet.isShowing());
    }

    /** Job 54: tapping a push notification opens the article the message names. */
    @Test
    public void pushMessageOpensTheArticle() {
        Application app = RuntimeEnvironment.getApplication();
        // The message content is the JSON the receiver reads: newsid "1" and newsshowtype "1" send
        // it to NewsDetailActivity.
        new MiPushMessageReceiver().onNotificationMessageClicked(app,
                new MiPushMessage("{\"newsid\":\"1\",\"newstitle\":\"全省冬季供暖全面启动 百万户居民温暖过冬\",\"newsshowtype\":\"1\"}"));

        // The receiver starts the activity from the application context, so the intent is recorded
        // on the application's shadow.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("newsId"));
    }

    /** Job 13: a radio channel starts once prepared, and the notification's button pauses and resumes it. */
    @Test
    public void radioChannelStartsAndPauses() {
        RadioPlayer player = ProjectApplication.getRadioPlayer();
        String stream = "https://cdn.newsapp.example/media/radio-11.m3u8";
        // reset, setPath, then prepareAsync is the order the player needs; playback begins by
        // itself once preparation ends.
        player.reset();
        player.setPath(stream);
        player.prepareAsync();
        assertTrue(Screens.waitFor(player::isPlaying, 5000));

        AudioNotification notification = ProjectApplication.getInstance().getAudioNotification();
        RadioIntentBean bean = new RadioIntentBean();
        bean.setPath(stream);
        notification.setRadioIntentBean(bean);
        // The notification is given the stream's path and shown before any button broadcast is
        // sent, so the buttons act on this channel.
        notification.initAndNotify("", "新闻广播", "FM106.6", MainActivity.class, 200);
        // Button id 1 toggles playback: the first broadcast pauses and the second resumes.
        Intent button = new Intent(AudioNotification.ACTION_BUTTON).putExtra(AudioNotification.INTENT_BUTTONID_TAG, 1);

        RuntimeEnvironment.getApplication().sendBroadcast(button);
        assertTrue(Screens.waitFor(() -> !player.isPlaying(), 5000));
        RuntimeEnvironment.getApplication().sendBroadcast(button);
        assertTrue(Screens.waitFor(player::isPlaying, 5000));
        // The player is shared by the whole application, so it is left paused for later tests.
        player.pause();
    }

    /**
     * Job 53: the pay centre a page opens gets the order from the server; WeChat isn't here, so it
     * stays unpaid, and WeChat's success answer to WXPayEntryActivity closes it.
     */
    @Test
    public void payCenterOrdersUnpaidAndClosesOnWeChatSuccess() throws Exception {
        // A bare Activity hosts the bridge, as the activity of a web page would, and its shadow
        // records the pay centre it starts.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptUtil(page).openPayCenter("{\"payAppId\":\"app1\",\"orderNumber\":\"NO53\",\"payRmbStr\":\"9.90元\"}");
        // openNext launches the activity the page just started and gives access to the running
        // PayCenterActivity.
        PayCenterActivity pay = Screens.<PayCenterActivity>openNext(page).get();
        assertEquals("9.90元", ((TextView) pay.findViewById(R.id.tv_rmb)).getText().toString());

        // tv_zhifu asks the server for an order and stores its id under "trade_id" (prefixed
        // "PAY"); with no WeChat installed, it shows the toast and the screen stays open.
        pay.findViewById(R.id.tv_zhifu).performClick();
        assertTrue(Screens.waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertTrue(PreferencesUtil.getStringPreferences(pay, "trade_id").startsWith("PAY"));
        assertFalse(pay.isFinishing());

        PayResp success = new PayResp();
        success.errCode = 0;
        // create() is enough here: onResp is called directly with errCode 0, the success code, as
        // WeChat's reply would be delivered.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(success);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The success reply closes the pay centre as well as showing the toast.
        assertTrue(pay.isFinishing());
    }
}
