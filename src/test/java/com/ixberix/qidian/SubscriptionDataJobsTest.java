package com.ixberix.qidian;

import static com.ixberix.qidian.Screens.findText;
import static com.ixberix.qidian.Screens.open;
import static com.ixberix.qidian.Screens.shownPage;
import static com.ixberix.qidian.Screens.tab;
import static com.ixberix.qidian.Screens.tap;
import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static com.ixberix.qidian.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.circle.circleList.CircleClassActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.ixberix.qidian.module.subscription.newrecommend.hour.HourDetailActivity;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * What the stand-in server's subscription and circle data make reachable, signed in as user 1
 * (following 西部之声): the rows of the subscription tab's 热门 feed, an area's district listing its
 * accounts, 关注更多 offering accounts not followed yet, and the circle tab's entry for a user
 * without circles.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionDataJobsTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Before
    public void signIn() {
        Screens.signInAsUser1();
    }

    /** Scrolls the list, as a finger does, until a row shows the text, and returns that text's view. */
    private static TextView scrollTo(RecyclerView list, String shown) {
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 20000));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            if (waitFor(() -> findText(list, shown) != null, 300)) return findText(list, shown);
        }
        throw new AssertionError("no row shows " + shown + "\n" + text(list));
    }

    /** The list of the subscription tab's 热门 page. */
    private static RecyclerView hotFeed(MainActivity main) {
        View subscription = Screens.tabView(main, 5);
        tap(waitForText(subscription, "热门"));
        return shownPage(subscription.findViewById(R.id.vp_media)).findViewById(R.id.rv_common);
    }

    /**
     * 热门 (its 推荐 feed) shows each kind of row the feed's delegates draw: articles without, with a
     * small and a big picture, small and big videos, the hour list and the accounts to follow; a
     * row opens its article, its header the account, the hour list's titles their articles and its
     * 更多 the ranking, and 换一换 changes the accounts card.
     */
    @Test
    public void hotFeedRowsOpenTheirArticlesAndAccounts() throws Exception {
        MainActivity main = tab(5);
        RecyclerView feed = hotFeed(main);
        for (String title : new String[]{"古城快报晨读：今日天气晴好", "秦岭观察：红腹锦鸡现身山林", "西部之声：省城新春灯会开幕",
                "古城快报：钟楼夜景一分钟", "秦岭观察：朱鹮越冬记录", "起点号热榜", "推荐关注"}) {
            scrollTo(feed, title);
        }
        // 换一换 puts the server's accounts card in the card's place
        List<?> rows = ((NewsListAdapter) feed.getAdapter()).getData();
        View card = (View) scrollTo(feed, "推荐关注").getParent();
        int at = feed.getChildAdapterPosition(card);
        Object before = rows.get(at);
        tap(waitForText(card, "换一换"));
        assertTrue(waitFor(() -> rows.get(at) != before, 20000));
        assertEquals(511, ((NewsListBean) rows.get(at)).getListType());

        Activity article = open(main, scrollTo(feed, "秦岭观察：红腹锦鸡现身山林"));
        assertTrue(article instanceof NewsDetailActivity);
        assertEquals("45", article.getIntent().getStringExtra("newsId"));
        assertEquals("秦岭观察", ((TextView) article.findViewById(R.id.tv_icon_name)).getText().toString());

        TextView header = (TextView) ((View) scrollTo(feed, "秦岭观察：朱鹮越冬记录").getParent()).findViewById(R.id.tv_name);
        Activity account = open(main, header);
        assertTrue(account instanceof SubscriptionDetailActivity);
        assertTrue(Screens.shows(account, "朱鹮越冬记录"));

        Activity hot = open(main, scrollTo(feed, "冰雪运动进校园活动启动"));
        assertTrue(hot instanceof NewsDetailActivity);
        assertEquals("16", hot.getIntent().getStringExtra("newsId"));
        Activity ranking = open(main, waitForText((View) scrollTo(feed, "起点号热榜").getParent(), "更多"));
        assertTrue(ranking instanceof HourDetailActivity);
        assertTrue(Screens.shows(ranking, "冰雪运动进校园活动启动"));
    }

    /** 推荐关注's 更多 opens the areas at 西安; its district 碑林 lists 秦岭观察, whose row opens its page. */
    @Test
    public void areaDistrictListsItsAccounts() throws Exception {
        MainActivity main = tab(5);
        RecyclerView feed = hotFeed(main);
        View card = (View) scrollTo(feed, "推荐关注").getParent();
        Activity areas = open(main, waitForText(card, "更多"));
        assertTrue(areas instanceof SubscriptionClassActivity);
        View page = shownPage(areas.findViewById(R.id.vp_sub));
        waitForText(page, "雁塔");
        tap(waitForText(page, "碑林"));
        Activity account = open(areas, waitForText(page, "秦岭观察"));
        assertTrue(account instanceof ArtDetailsActivity);
        assertTrue(Screens.shows(account, "西安地铁新线路开通试运营"));
    }

    /** The areas' districts come back when the system re-creates the screen. */
    @Test
    public void areaDistrictsComeBackWhenRecreated() {
        ActivityController<SubscriptionClassActivity> areas = Robolectric.buildActivity(SubscriptionClassActivity.class).setup();
        waitForText(shownPage(areas.get().findViewById(R.id.vp_sub)), "雁塔");
        areas.recreate();
        waitForText(shownPage(areas.get().findViewById(R.id.vp_sub)), "雁塔");
    }

    /** The follow button of an account's row on 关注更多, once it shows. */
    private static TextView follow(Activity more, String account) {
        View row = waitForText(more.getWindow().getDecorView(), account);
        while (row.findViewById(R.id.tv_subscribe) == null) row = (View) row.getParent();
        return row.findViewById(R.id.tv_subscribe);
    }

    /**
     * 关注更多 (the 更多 above my subscriptions) lists every account with the user's mark:
     * 秦岭观察's button changes its follow, and the page opened again still offers it, with the new mark
     * (then changes it back).
     */
    @Test
    public void moreAccountsOfferOnesNotFollowed() throws Exception {
        MainActivity main = tab(5);
        View card = (View) scrollTo(hotFeed(main), "推荐关注").getParent();
        Activity areas = open(main, waitForText(card, "更多"));
        tap(waitForText(areas.getWindow().getDecorView(), "我的"));
        waitForText(areas.getWindow().getDecorView(), "西部之声");
        Activity more = open(areas, areas.findViewById(R.id.iv_more));
        assertTrue(more instanceof MoreSubscriptionActivity);
        String next = "已关注".contentEquals(follow(more, "秦岭观察").getText()) ? "+关注" : "已关注";
        tap(follow(more, "秦岭观察"));
        assertTrue(waitFor(() -> next.contentEquals(follow(more, "秦岭观察").getText()), 20000));
        Activity again = open(areas, areas.findViewById(R.id.iv_more));
        assertTrue(next.contentEquals(follow(again, "秦岭观察").getText()));
        // and back, as other tests find it
        tap(follow(again, "秦岭观察"));
        assertTrue(waitFor(() -> !next.contentEquals(follow(again, "秦岭观察").getText()), 20000));
    }

    /**
     * An account's page opened from 关注更多 changes no follow mark but its own: 西部之声's row, after
     * its page, still unfollows on its button, and following 古城快报 on its page leaves 秦岭观察 on
     * 西安's 碑林 (a page kept behind) unfollowed.
     */
    @Test
    public void accountPagesChangeOnlyTheirOwnMark() throws Exception {
        MainActivity main = tab(5);
        View card = (View) scrollTo(hotFeed(main), "推荐关注").getParent();
        Activity areas = open(main, waitForText(card, "更多"));
        tap(waitForText(shownPage(areas.findViewById(R.id.vp_sub)), "碑林"));
        assertTrue(waitFor(() -> "+关注".contentEquals(follow(areas, "秦岭观察").getText()), 20000));
        tap(waitForText(areas.getWindow().getDecorView(), "我的"));
        waitForText(areas.getWindow().getDecorView(), "西部之声");
        Activity more = open(areas, areas.findViewById(R.id.iv_more));
        assertTrue(Screens.shows(open(more, waitForText(more.getWindow().getDecorView(), "西部之声")), "城市夜景延时摄影"));
        tap(follow(more, "西部之声"));
        assertTrue(waitFor(() -> "+关注".contentEquals(follow(more, "西部之声").getText()), 20000));
        TextView subscribe = open(more, waitForText(more.getWindow().getDecorView(), "古城快报")).findViewById(R.id.tv_subscribe);
        tap(subscribe);
        assertTrue(waitFor(() -> "已关注".contentEquals(subscribe.getText()), 20000));
        assertEquals("+关注", follow(areas, "秦岭观察").getText().toString());
    }

    /** 圈子 on the circle tab, for a user in no circle, offers 加入圈子, which opens the circle classes. */
    @Test
    public void joinCirclesEntryOpensTheClasses() throws Exception {
        ProjectApplication.setCurrentUser(null);
        MainActivity main = tab(4);
        View circle = Screens.tabView(main, 4);
        tap(waitForText(circle, "圈子"));
        View page = shownPage(circle.findViewById(R.id.vp_media));
        assertTrue(open(main, waitForText(page, "加入圈子")) instanceof CircleClassActivity);
    }
}
