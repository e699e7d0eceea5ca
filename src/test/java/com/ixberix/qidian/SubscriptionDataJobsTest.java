package com.ixberix.qidian;

import static com.ixberix.qidian.Screens.openNext;
import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.adapter.NewsListAdapter;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.TabEvent;
import com.ixberix.qidian.module.circle.circleList.CircleClassActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.subscription.detail.SubscriptionDetailActivity;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionActivity;
import com.ixberix.qidian.module.subscription.newrecommend.hour.HourDetailActivity;
import com.ixberix.qidian.module.subscription.mysubscription.SubscriptionClassActivity;
import com.rmt.qidiannews.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What the stand-in server's subscription and circle data make reachable, signed in as user 1
 * (following 西部之声): the rows of the subscription tab's 热门 feed, an area's district listing its
 * accounts, 关注更多 offering accounts not followed yet, and the circle tab's entry for a user
 * without circles.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionDataJobsTest {

    @Before
    public void endAnimatorsAtOnce() {
        Screens.endAnimatorsAtOnce();
    }

    @Before
    public void signIn() {
        Screens.signInAsUser1();
    }

    /** MainActivity on the tab of this id, once the tab shows. */
    private static MainActivity tab(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabEvent event = new TabEvent();
        event.id = id;
        EventBus.getDefault().post(event);
        assertTrue(waitFor(() -> Screens.tabView(main, id) != null, 20000));
        return main;
    }

    /** The shown TextView under root whose text is this, once it shows. */
    private static TextView find(View root, String shown) {
        assertTrue("not shown: " + shown + "\n" + text(root), waitFor(() -> lookUp(root, shown) != null, 20000));
        return lookUp(root, shown);
    }

    private static TextView lookUp(View view, String shown) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && shown.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = lookUp(((ViewGroup) view).getChildAt(i), shown);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of the page a ViewPager of the app's pager adapters shows, once it is made. */
    private static View shownPage(ViewPager pager) {
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0
                && ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView() != null, 20000));
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** A finger on v: the tap goes to v or the first parent that takes taps. */
    private static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps v until the app starts a screen (it lets one jump through in 900 ms), and shows that screen. */
    private static Activity open(Activity from, View v) throws Exception {
        assertTrue(waitFor(() -> {
            tap(v);
            return shadowOf(from).peekNextStartedActivity() != null;
        }, 20000));
        return openNext(from).get();
    }

    /** Scrolls the list, as a finger does, until a row shows the text, and returns that text's view. */
    private static TextView scrollTo(RecyclerView list, String shown) {
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 20000));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            if (waitFor(() -> lookUp(list, shown) != null, 300)) return lookUp(list, shown);
        }
        throw new AssertionError("no row shows " + shown + "\n" + text(list));
    }

    /** The list of the subscription tab's 热门 page. */
    private static RecyclerView hotFeed(MainActivity main) {
        View subscription = Screens.tabView(main, 5);
        tap(find(subscription, "热门"));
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
        tap(find(card, "换一换"));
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
        Activity ranking = open(main, find((View) scrollTo(feed, "起点号热榜").getParent(), "更多"));
        assertTrue(ranking instanceof HourDetailActivity);
        assertTrue(Screens.shows(ranking, "冰雪运动进校园活动启动"));
    }

    /** 推荐关注's 更多 opens the areas at 西安; its district 碑林 lists 秦岭观察, whose row opens its page. */
    @Test
    public void areaDistrictListsItsAccounts() throws Exception {
        MainActivity main = tab(5);
        RecyclerView feed = hotFeed(main);
        View card = (View) scrollTo(feed, "推荐关注").getParent();
        Activity areas = open(main, find(card, "更多"));
        assertTrue(areas instanceof SubscriptionClassActivity);
        View page = shownPage(areas.findViewById(R.id.vp_sub));
        find(page, "雁塔");
        tap(find(page, "碑林"));
        Activity account = open(areas, find(page, "秦岭观察"));
        assertTrue(account instanceof ArtDetailsActivity);
        assertTrue(Screens.shows(account, "西安地铁新线路开通试运营"));
    }

    /** The follow button of an account's row on 关注更多, once it shows. */
    private static TextView follow(Activity more, String account) {
        View row = find(more.getWindow().getDecorView(), account);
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
        Activity areas = open(main, find(card, "更多"));
        tap(find(areas.getWindow().getDecorView(), "我的"));
        find(areas.getWindow().getDecorView(), "西部之声");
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

    /** 圈子 on the circle tab, for a user in no circle, offers 加入圈子, which opens the circle classes. */
    @Test
    public void joinCirclesEntryOpensTheClasses() throws Exception {
        ProjectApplication.setCurrentUser(null);
        MainActivity main = tab(4);
        View circle = Screens.tabView(main, 4);
        tap(find(circle, "圈子"));
        View page = shownPage(circle.findViewById(R.id.vp_media));
        assertTrue(open(main, find(page, "加入圈子")) instanceof CircleClassActivity);
    }
}
