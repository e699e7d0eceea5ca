package com.ixberix.qidian;

import static com.ixberix.qidian.Screens.tap;
import static com.ixberix.qidian.Screens.waitForText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Taps on what the subscription pages' account rows show, reaching the row that takes the click,
 * signed in as user 1 (following 西部之声): the 我的 page of the subscription classes and 关注更多.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionRowTapsTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Before
    public void signIn() {
        Screens.signInAsUser1();
    }

    /** The 我的 page of the subscription classes, from 更多 on the follow page of the subscription tab. */
    private static Activity mySubscriptions() throws Exception {
        MainActivity main = Screens.tab(5);
        ((ViewPager) Screens.tabView(main, 5).findViewById(R.id.vp_media)).setCurrentItem(2);
        assertTrue(Screens.waitFor(() -> Screens.tabView(main, 5).findViewById(R.id.tv_more) != null
                && Screens.tabView(main, 5).findViewById(R.id.tv_more).isShown(), 20000));
        Screens.tabView(main, 5).findViewById(R.id.tv_more).performClick();
        return Screens.openNext(main).get();
    }

    /** Job 39: tapping a followed account's name on the 我的 page opens its page. */
    @Test
    public void myAccountOpensItsPage() throws Exception {
        Activity mine = mySubscriptions();
        tap(waitForText(mine.getWindow().getDecorView(), "西部之声"));
        Activity account = Screens.openNext(mine).get();
        assertTrue(Screens.shows(account, "非遗剪纸技艺"));
    }

    /** Job 39: on 关注更多, an account's name opens its page (its follow button: SubscriptionDataJobsTest). */
    @Test
    public void moreAccountsOpenTheirPage() throws Exception {
        Activity mine = mySubscriptions();
        waitForText(mine.getWindow().getDecorView(), "西部之声");
        mine.findViewById(R.id.iv_more).performClick();
        Activity more = Screens.openNext(mine).get();
        assertTrue(more instanceof MoreSubscriptionActivity);
        tap(waitForText(more.getWindow().getDecorView(), "西部之声"));
        Activity account = Screens.openNext(more).get();
        assertTrue(Screens.shows(account, "城市夜景延时摄影"));
    }
}
