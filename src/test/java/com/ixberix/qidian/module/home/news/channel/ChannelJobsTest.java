package com.ixberix.qidian.module.home.news.channel;

import static com.ixberix.qidian.Screens.findText;
import static com.ixberix.qidian.Screens.tap;
import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.adapter.NewsFragmentAdapter;
import com.ixberix.qidian.bean.ChannelBean;
import com.ixberix.qidian.module.hotline.issue.IssueMainActivity;
import com.rmt.qidiannews.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Managing the home channels, picking a city, and taps on what a row shows reaching the
 * container that takes the click (the hotline topic strip, the complaint form's department list).
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    private static String pagerChannels(ViewPager pager) {
        StringBuilder names = new StringBuilder();
        for (ChannelBean channel : ((NewsFragmentAdapter) pager.getAdapter()).getList()) {
            names.append(channel.getClassName()).append(' ');
        }
        return names.toString();
    }

    private static String mine(View page) {
        String shown = text(page);
        return shown.substring(shown.indexOf("我的频道"), shown.indexOf("推荐频道"));
    }

    /** Home tab's 频道 icon: delete 科技, add 体育, long-press save; the pager follows. */
    @Test
    public void channelEditReachesTheHomePager() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = Screens.tabView(main, 0);
        ViewPager pager = home.findViewById(R.id.vp_news);
        assertTrue(waitFor(() -> pager.getAdapter().getCount() > 0, 20000));
        home.findViewById(R.id.iv_subscribe).performClick();
        ActivityController<ChannelActivity> edit = Screens.openNext(main);
        View page = edit.get().getWindow().getDecorView();
        RecyclerView list = edit.get().findViewById(R.id.rv_common);
        assertTrue(waitFor(() -> text(page).contains("推荐频道"), 20000));

        View tech = list.findContainingItemView(findText(list, "科技"));
        ImageView delete = tech.findViewById(R.id.iv_delete);
        assertNotNull(delete.getDrawable());
        // Both taps at once: each keeps its own channel.
        tap(delete);
        list.findContainingItemView(findText(list, "体育")).performClick();
        assertTrue(waitFor(() -> mine(page).contains("体育") && !mine(page).contains("科技"), 20000));

        // Long press on 热线 and let go: the drag ends by saving the screen's channels.
        View hotline = list.findContainingItemView(findText(list, "热线"));
        float x = hotline.getX() + hotline.getWidth() / 2f;
        float y = hotline.getY() + hotline.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        Screens.waitFor(() -> false, 1500);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Screens.waitFor(() -> false, 1000);

        edit.get().findViewById(R.id.iv_right).performClick();
        assertTrue(edit.get().isFinishing());
        edit.pause().stop().destroy();
        assertTrue(waitFor(() -> pagerChannels(pager).contains("体育"), 20000));
        assertTrue(pagerChannels(pager), !pagerChannels(pager).contains("科技"));
    }

    /** A city channel's weather row → 切换 → a city: the home pager shows it when the tab is back. */
    @Test
    public void cityPickedWhileHomeIsStoppedShowsOnReturn() throws Exception {
        // Home tabs that earlier tests of this JVM left started are still on the default bus and
        // would take the sticky event first: this test's screens get a bus of their own.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View home = Screens.tabView(main, 0);
        ViewPager pager = home.findViewById(R.id.vp_news);
        assertTrue(waitFor(() -> pager.getAdapter().getCount() > 0, 20000));
        List<ChannelBean> channels = ((NewsFragmentAdapter) pager.getAdapter()).getList();
        int local = channels.indexOf(new ChannelBean(164, null, 0, 0));
        // The tab of 本地 (an icon tab) in the indicator's row of titles.
        titles(home.findViewById(R.id.indicator), channels.size()).getChildAt(local).performClick();
        tap(Screens.waitForText(home, "切换"));
        controller.pause().stop();

        ActivityController<Activity> city = Screens.openNext(main);
        assertTrue(Screens.shows(city.get(), "宝鸡"));
        tap(findText(city.get().getWindow().getDecorView(), "宝鸡"));
        assertTrue(waitFor(city.get()::isFinishing, 20000));
        city.pause().stop().destroy();

        controller.restart().resume();
        assertTrue(waitFor(() -> pagerChannels(pager).contains("宝鸡"), 20000));
        assertEquals("宝鸡", channels(pager).get(pager.getCurrentItem()).getClassName());
    }

    /** The row under view that holds one title per channel. */
    private static ViewGroup titles(View view, int count) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        if (group.getChildCount() == count && group instanceof android.widget.LinearLayout) {
            return group;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            ViewGroup found = titles(group.getChildAt(i), count);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<ChannelBean> channels(ViewPager pager) {
        return ((NewsFragmentAdapter) pager.getAdapter()).getList();
    }

    /** The hotline tab's topic strip: a tap on a topic's name opens the topic. */
    @Test
    public void hotlineTopicStripOpensTheTopic() throws Exception {
        Screens.signInAsUser1();
        MainActivity main = Screens.tab(3);
        assertTrue(Screens.shows(main, "路灯损坏多日无人修"));
        View tab = Screens.tabView(main, 3);
        RecyclerView list = tab.findViewById(R.id.rv_common);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        tap(Screens.waitForText(tab, "冬季供暖"));

        Activity topic = Screens.openNext(main).get();
        assertTrue(Screens.shows(topic, "小区暖气不热，希望尽快处理"));
    }

    /** The complaint form's department list: a tap on a department's name, then on its unit. */
    @Test
    public void complaintFormPicksADepartment() throws Exception {
        Screens.signInAsUser1();
        IssueMainActivity issue = Robolectric.buildActivity(IssueMainActivity.class,
                new Intent().putExtra("from", "rexian")).setup().get();
        assertTrue(waitFor(() -> {
            Fragment f = issue.getSupportFragmentManager().findFragmentByTag("hot");
            return f != null && f.getView() != null && !f.isHidden();
        }, 20000));
        View form = issue.getSupportFragmentManager().findFragmentByTag("hot").getView();
        tap(form.findViewById(R.id.ll_department));

        ActivityController<Activity> departments = Screens.openNext(issue);
        View page = departments.get().getWindow().getDecorView();
        assertTrue(Screens.shows(departments.get(), "市交通局"));
        tap(findText(page, "市交通局"));
        assertTrue(Screens.shows(departments.get(), "公交集团"));
        tap(findText(page, "公交集团"));
        assertTrue(waitFor(departments.get()::isFinishing, 20000));
        assertEquals("公交集团", ((TextView) form.findViewById(R.id.tv_department)).getText().toString());
    }
}
