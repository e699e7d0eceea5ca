package com.ixberix.qidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.module.circle.circleList.CircleClassActivity;
import com.ixberix.qidian.module.circle.detail.CircleDetailsActivity;
import com.ixberix.qidian.module.circle.detail.CirclePeopleDetailsActivity;
import com.ixberix.qidian.module.circle.detail.ManDetailsActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
import com.ixberix.qidian.widget.DetailDialog;
import com.rmt.qidiannews.R;

import java.util.HashMap;
import java.util.function.Function;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Taps in the circle classes and on the subscription pages, signed in as user 1 (a member of
 * 古城生活, following 西部之声): switching class, opening a circle, sharing its members' pages, and
 * the 更多 of my subscriptions.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleSubscriptionTapsTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Before
    public void signIn() {
        Screens.signInAsUser1();
    }

    /** The circle classes, from the head of 我的圈子 on the 圈子 page of the circle tab. */
    private static Activity circleClasses() throws Exception {
        MainActivity main = Screens.tab(4);
        View circle = Screens.tabView(main, 4);
        Screens.tap(Screens.waitForText(circle, "圈子"));
        Activity classes = Screens.open(main, Screens.waitForText(Screens.shownPage(circle.findViewById(R.id.vp_media)), "我的圈子"));
        assertTrue(classes instanceof CircleClassActivity);
        assertTrue(Screens.shows(classes, "古城生活"));
        return classes;
    }

    /** Job 36: tapping a class on the left lists its circles. */
    @Test
    public void tappingAClassListsItsCircles() throws Exception {
        Activity classes = circleClasses();
        Screens.row(classes.findViewById(R.id.rv_class), "户外").performClick();
        assertTrue(Screens.shows(classes, "户外徒步"));
    }

    /** Job 36: a joined circle's 进入 opens the circle. */
    @Test
    public void enteringAJoinedCircleOpensIt() throws Exception {
        Activity classes = circleClasses();
        Screens.row(classes.findViewById(R.id.rv_common), "古城生活").findViewById(R.id.tv_subscribe).performClick();
        Activity circle = Screens.openNext(classes).get();
        assertTrue(circle instanceof CircleDetailsActivity);
        assertTrue(Screens.shows(circle, "分享古城日常"));
    }

    /**
     * 古城生活, entered from the circle classes; tapping v on it opens the next page. That page's app
     * bar listener asks for a new layout in every layout pass, so frames are drawn only as the
     * looper's clock moves on (Robolectric would otherwise draw the next frame at once, forever).
     */
    private static Activity fromJoinedCircle(Function<Activity, View> v) throws Exception {
        Activity classes = circleClasses();
        Screens.row(classes.findViewById(R.id.rv_common), "古城生活").findViewById(R.id.tv_subscribe).performClick();
        ActivityController<Activity> circle = Screens.openNext(classes);
        assertTrue(Screens.shows(circle.get(), "分享古城日常"));
        View target = v.apply(circle.get());
        assertTrue(Screens.waitFor(() -> {
            Screens.tap(target);
            return shadowOf(circle.get()).peekNextStartedActivity() != null;
        }, 20000));
        ShadowChoreographer.setPaused(true);
        return Screens.openNext(circle.get()).get();
    }

    /** Taps the page's share icon once the page shows name, then 微信 in the sheet; the address that was shared. */
    private static String shareToWechat(Activity page, String name) {
        assertTrue(Screens.shows(page, name));
        int before = ShareSDK.getShares().size();
        Screens.tap(page.findViewById(R.id.iv_share));
        assertTrue("no share sheet", Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DetailDialog, 20000));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_weChat));
        assertTrue("nothing shared", Screens.waitFor(() -> ShareSDK.getShares().size() > before, 20000));
        HashMap<String, Object> share = ShareSDK.getShares().get(before);
        assertEquals(Wechat.NAME, share.get("platform"));
        return (String) share.get("url");
    }

    /** The circle's 活跃圈友 page shares the circle's address. */
    @Test
    public void circleMembersPageSharesTheCircle() throws Exception {
        Activity members = fromJoinedCircle(circle -> circle.findViewById(R.id.rl_huoyue_quanyou));
        assertTrue(members instanceof CirclePeopleDetailsActivity);
        assertEquals("https://share.example/circle/1", shareToWechat(members, "古城生活"));
    }

    /** A member's page, from the circle's avatar row, shares the member's address. */
    @Test
    public void memberPageSharesTheMember() throws Exception {
        Activity man = fromJoinedCircle(circle -> Screens.row(circle.findViewById(R.id.rv_man), "秦川").findViewById(R.id.tv_icon));
        assertTrue(man instanceof ManDetailsActivity);
        assertEquals("https://share.example/user/1", shareToWechat(man, "秦川"));
    }

    /**
     * Job 39: the follow page of the subscription tab leads to my subscriptions (我的 → 关注 opens
     * the same page), and their 更多 opens more accounts.
     */
    @Test
    public void moreAboveMySubscriptionsOpensMoreAccounts() throws Exception {
        MainActivity main = Screens.tab(5);
        ((ViewPager) Screens.tabView(main, 5).findViewById(R.id.vp_media)).setCurrentItem(2);
        assertTrue(Screens.waitFor(() -> Screens.tabView(main, 5).findViewById(R.id.tv_more) != null
                && Screens.tabView(main, 5).findViewById(R.id.tv_more).isShown(), 20000));
        Screens.tabView(main, 5).findViewById(R.id.tv_more).performClick();
        Activity mine = Screens.openNext(main).get();
        assertTrue(mine instanceof SubscriptionClassActivity);
        assertTrue(Screens.shows(mine, "西部之声"));
        mine.findViewById(R.id.iv_more).performClick();
        Activity more = Screens.openNext(mine).get();
        assertTrue(more instanceof MoreSubscriptionActivity);
        assertTrue(Screens.shows(more, "关注更多"));
    }
}
