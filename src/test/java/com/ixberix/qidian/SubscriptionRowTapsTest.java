package com.ixberix.qidian;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.eventbus.TabEvent;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.rmt.qidiannews.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Taps on what the subscription pages' account rows show, reaching the row that takes the click,
 * signed in as user 1 (following 西部之声): the 我的 page of the subscription classes and 关注更多.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionRowTapsTest {

    @Before
    public void endAnimatorsAtOnce() {
        Screens.endAnimatorsAtOnce();
    }

    @Before
    public void signIn() {
        Screens.signInAsUser1();
    }

    /** A finger on v: the tap goes to v or the first parent that takes clicks. */
    private static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The shown TextView under root whose text is exactly this, or null. */
    private static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the activity shows a TextView of exactly this text and returns it. */
    private static TextView shown(Activity activity, String text) {
        View page = activity.getWindow().getDecorView();
        Screens.waitFor(() -> find(page, text) != null, 20000);
        TextView found = find(page, text);
        assertNotNull("not shown: " + text + "\n" + Screens.text(page), found);
        return found;
    }

    /** The follow button of the account's row on 关注更多 (every account is listed there). */
    private static TextView follow(Activity more, String account) {
        View row = shown(more, account);
        while (row.findViewById(R.id.tv_subscribe) == null) row = (View) row.getParent();
        return row.findViewById(R.id.tv_subscribe);
    }

    /** The 我的 page of the subscription classes, from 更多 on the follow page of the subscription tab. */
    private static Activity mySubscriptions() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabEvent subscription = new TabEvent();
        subscription.id = 5;
        EventBus.getDefault().post(subscription);
        assertTrue(Screens.waitFor(() -> Screens.tabView(main, 5) != null, 20000));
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
        tap(shown(mine, "西部之声"));
        Activity account = Screens.openNext(mine).get();
        assertTrue(Screens.shows(account, "非遗剪纸技艺"));
    }

    /** Job 39: on 关注更多, an account's 已关注 leaves it and +关注 follows it again; its name opens its page. */
    @Test
    public void moreAccountsFollowAndOpen() throws Exception {
        Activity mine = mySubscriptions();
        shown(mine, "西部之声");
        mine.findViewById(R.id.iv_more).performClick();
        Activity more = Screens.openNext(mine).get();
        assertTrue(more instanceof MoreSubscriptionActivity);
        tap(follow(more, "西部之声"));
        assertTrue(Screens.waitFor(() -> "+关注".contentEquals(follow(more, "西部之声").getText()), 20000));
        tap(follow(more, "西部之声"));
        assertTrue(Screens.waitFor(() -> "已关注".contentEquals(follow(more, "西部之声").getText()), 20000));

        tap(shown(more, "西部之声"));
        Activity account = Screens.openNext(more).get();
        assertTrue(Screens.shows(account, "城市夜景延时摄影"));
    }
}
