package com.ixberix.qidian;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.TabEvent;
import com.ixberix.qidian.module.circle.TopicListFragment;
import com.ixberix.qidian.module.circle.circleList.CircleClassActivity;
import com.ixberix.qidian.module.circle.circlePage.CirclePageActivity;
import com.ixberix.qidian.module.circle.detail.CircleDetailsActivity;
import com.rmt.qidiannews.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Circle jobs against the stand-in server, signed in as user 1 (a member of circle 1): the circle
 * tab, a circle's page and joining it, a circle post, and the circle classes.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Before
    public void signIn() {
        Screens.signInAsUser1();
    }

    /** Job 33: the circle tab's square lists the circle posts. */
    @Test
    public void circleTabSquareListsPosts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabEvent circle = new TabEvent();
        circle.id = 4;
        EventBus.getDefault().post(circle);
        assertTrue(Screens.waitFor(() -> Screens.tabView(main, 4) != null, 20000));
        ((ViewPager) Screens.tabView(main, 4).findViewById(R.id.vp_media)).setCurrentItem(1);
        assertTrue(Screens.shows(main, "周末去哪儿徒步？"));
    }

    /** Job 34: joining a circle shows it joined, also after the page is opened again. */
    @Test
    public void joiningACircleLasts() {
        Intent intent = new Intent().putExtra("keyId", 2).putExtra("title", "户外徒步");
        ActivityController<CircleDetailsActivity> page = Robolectric.buildActivity(CircleDetailsActivity.class, intent).setup();
        assertTrue(Screens.shows(page.get(), "户外徒步"));
        TextView join = page.get().findViewById(R.id.tv_type);
        join.performClick();
        assertTrue(Screens.waitFor(() -> "已加入".contentEquals(join.getText()), 20000));
        // A shown page keeps laying itself out (its app bar listener), so it is closed first.
        page.pause().stop().destroy();

        Activity again = Robolectric.buildActivity(CircleDetailsActivity.class, intent).setup().get();
        assertTrue(Screens.shows(again, "户外徒步"));
        assertTrue("已加入".contentEquals(((TextView) again.findViewById(R.id.tv_type)).getText()));
    }

    /** Job 35: a circle post (showType 204) opens its page with its text. */
    @Test
    public void circlePostOpensItsPage() {
        NewsListBean bean = new Gson().fromJson("{\"id\":31,\"newsShowType\":204,\"newsTitle\":\"晒晒今天的城墙雪景\"}", NewsListBean.class);
        Intent intent = new Intent().putExtra("newsListBean", bean).putExtra("newsId", "31");
        Activity post = Robolectric.buildActivity(CirclePageActivity.class, intent).setup().get();
        assertTrue(Screens.shows(post, "晒晒今天的城墙雪景"));
    }

    /** Job 36: the circle classes list the circles of a class. */
    @Test
    public void circleClassesListCircles() {
        Activity classes = Robolectric.buildActivity(CircleClassActivity.class).setup().get();
        assertTrue(Screens.shows(classes, "古城生活"));
    }

    /** Job 36: the circle classes come back when the system re-creates the screen. */
    @Test
    public void circleClassesComeBackWhenRecreated() {
        ActivityController<CircleClassActivity> classes = Robolectric.buildActivity(CircleClassActivity.class).setup();
        assertTrue(Screens.shows(classes.get(), "古城生活"));
        classes.recreate();
        assertTrue(Screens.shows(classes.get(), "古城生活"));
    }

    /** The topic list left before its channels come takes them without a crash. */
    @Test
    public void topicListLeftBeforeItsChannelsCome() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TopicListFragment()).commitNow();
        host.pause().stop().destroy();
        Screens.waitFor(() -> false, 3000); // the channel list comes
    }

    /** Job 33: the ⋯ of a square post opens its menu. */
    @Test
    public void squarePostMoreOpensItsMenu() {
        MainActivity main = Screens.tab(4);
        ViewPager pages = Screens.tabView(main, 4).findViewById(R.id.vp_media);
        pages.setCurrentItem(1);
        Screens.row(Screens.shownPage(pages).findViewById(R.id.rv_common), "周末去哪儿徒步？").findViewById(R.id.iv_more).performClick();
        assertTrue(Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("不感兴趣"));
    }
}
