package com.ixberix.qidian;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.module.circle.circleList.CircleClassActivity;
import com.ixberix.qidian.module.circle.detail.CircleDetailsActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Taps in the circle classes and on the subscription pages, signed in as user 1 (a member of
 * 古城生活, following 西部之声): switching class, opening a circle, and the 更多 of my subscriptions.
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
