package com.ixberix.qidian;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.eventbus.TabEvent;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.follow.FollowFragment;
import com.rmt.qidiannews.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Subscription jobs against the stand-in server, signed in as user 1 (who follows 西部之声): an
 * account's page and following it, and the follow page of the subscription tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobsTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Before
    public void signIn() {
        Screens.signInAsUser1();
    }

    /** Opens an account's page, follows it there and closes the page. */
    private static void follow(String id, String name, String post) {
        SubscriptionBean bean = new Gson().fromJson("{\"account_id\":\"" + id + "\",\"account_name\":\"" + name + "\"}", SubscriptionBean.class);
        ActivityController<SubscriptionDetailActivity> page = Robolectric.buildActivity(SubscriptionDetailActivity.class,
                new Intent().putExtra("subscriptionBean", bean)).setup();
        assertTrue(Screens.shows(page.get(), post));
        TextView subscribe = page.get().findViewById(R.id.tv_subscribe);
        subscribe.performClick();
        assertTrue(Screens.waitFor(() -> "已关注".contentEquals(subscribe.getText()), 20000));
        page.pause().stop().destroy();
    }

    /** Job 37: following an account lists its posts on the follow page of the subscription tab. */
    @Test
    public void followedAccountIsListedUnderFollow() {
        follow("2", "秦岭观察", "全省冬季供暖全面启动 百万户居民温暖过冬");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabEvent subscription = new TabEvent();
        subscription.id = 5;
        EventBus.getDefault().post(subscription);
        assertTrue(Screens.waitFor(() -> Screens.tabView(main, 5) != null, 20000));
        ((ViewPager) Screens.tabView(main, 5).findViewById(R.id.vp_media)).setCurrentItem(2);
        // The newest post of the accounts followed now is the new account's.
        assertTrue(Screens.waitFor(() -> followPage(main).contains("西安地铁新线路开通试运营"), 20000));
    }

    /** The text the follow page of the subscription tab shows. */
    private static String followPage(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().findFragmentByTag("main_tab5").getChildFragmentManager().getFragments()) {
            if (page instanceof FollowFragment && page.getView() != null) {
                return Screens.text(page.getView());
            }
        }
        return "";
    }

    /** Job 39: an account's page lists its posts, and following it there lasts after a reopen. */
    @Test
    public void followingOnAccountPageLasts() {
        follow("3", "古城快报", "古城墙灯光秀本周末上演");
        SubscriptionBean bean = new Gson().fromJson("{\"account_id\":\"3\",\"account_name\":\"古城快报\"}", SubscriptionBean.class);
        Activity again = Robolectric.buildActivity(SubscriptionDetailActivity.class,
                new Intent().putExtra("subscriptionBean", bean)).setup().get();
        assertTrue(Screens.shows(again, "已关注"));
    }
}
