package com.ixberix.qidian.adapter;

import static com.ixberix.qidian.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.NewsListBean;
import com.rmt.qidiannews.R;

import net.obvitra.common.adapter.AbstractViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The composite rows of a news list (delegates of com.ixberix.qidian.adapter.delegate.newslist):
 * a row bound again with other contents, or with an empty part or a colour it can't read, still
 * shows, and its tabs take taps. The shipped server data has none of these row types, so the rows
 * are built here, as in NewsListAdapterTest, and bound the way RecyclerView binds a reused row.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListRowsTest {

    private static final String PIC = "\"newsListpicurl\":[\"https://cdn.newsapp.example/pic/a.png\"]";

    private Activity activity;
    private FrameLayout root;

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    private static NewsListBean bean(String json) {
        return new Gson().fromJson(json, NewsListBean.class);
    }

    /** A paged row of this type, one page a title; each page holds one entry of the same title. */
    private static NewsListBean paged(int type, String... titles) {
        StringBuilder pages = new StringBuilder();
        for (String t : titles) {
            pages.append(pages.length() == 0 ? "" : ",").append("{\"newsTitle\":\"").append(t).append("\",").append(PIC)
                    .append(",\"newslist\":[{\"id\":7,\"newsTitle\":\"").append(t).append("\",").append(PIC).append("}]}");
        }
        return bean("{\"id\":3,\"newsTitle\":\"栏目\",\"newsListType\":" + type + ",\"newslist\":[" + pages + "]}");
    }

    /** Binds row 0 of the adapter into holder (a new one, shown in the activity, when null) and lets the screen lay out. */
    private AbstractViewHolder show(NewsListAdapter adapter, AbstractViewHolder holder) {
        if (holder == null) {
            holder = adapter.createViewHolder(root, adapter.getItemViewType(0));
            root.addView(holder.itemView);
        }
        adapter.bindViewHolder(holder, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return holder;
    }

    @Test
    public void pagedRowBoundAgainWithMorePagesShowsTheNewPagesToTheLast() {
        // 103 banner, 99 boards, 10611 people, 95 accounts
        for (int type : new int[]{103, 99, 10611, 95}) {
            List<Object> items = new ArrayList<>();
            items.add(paged(type, "旧稿一", "旧稿二"));
            NewsListAdapter adapter = new NewsListAdapter(activity, items);
            AbstractViewHolder holder = show(adapter, null);

            items.set(0, paged(type, "新稿一", "新稿二", "新稿三", "新稿四"));
            show(adapter, holder);
            ViewPager pager = holder.itemView.findViewById(R.id.vp_recommend);
            pager.setCurrentItem(3); // the user swipes to the last page
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("type " + type, 4, ((LinearLayout) holder.itemView.findViewById(R.id.ll_indicator)).getChildCount());
            if (type != 10611) { // its pages show pictures only
                String shown = text(pager);
                assertTrue("type " + type + ":\n" + shown, shown.contains("新稿四"));
                assertFalse("type " + type + ":\n" + shown, shown.contains("旧稿"));
            }
            root.removeAllViews();
        }
    }

    @Test
    public void rowWithAnEmptyPartOrAColourItCantReadStillShows() {
        String[][] table = {
                // the row, a text it shows (null: none)
                {"{\"newsListType\":126,\"newsTitle\":\"专题\",\"newslist\":[]}", null},
                {"{\"newsListType\":126,\"newsTitle\":\"专题\",\"newslist\":[{\"newsTitle\":\"第一栏\",\"newslist\":[]}]}", "第一栏"},
                {"{\"newsListType\":97,\"newsTitle\":\"辟谣\",\"newsStartBgColor\":\"\",\"newsEndBgColor\":\"#ffffff\",\"newslist\":[]}", "辟谣"},
                {"{\"newsListType\":113,\"newsNavBgUrl\":\"https://cdn.newsapp.example/pic/nav.png\",\"newsNavBgColor\":\"\",\"newslist\":"
                        + "[{\"newsTitle\":\"头条一\"},{\"newsTitle\":\"头条二\"}]}", "头条一"},
                {"{\"newsListType\":94,\"newsStartBgColor\":\"\",\"newsEndBgColor\":\"#ffffff\",\"newslist\":[{\"newsTitle\":\"第一栏\",\"newslist\":[]}]}", "第一栏"},
                {"{\"newsListType\":99,\"newsStartBgColor\":\"\",\"newsEndBgColor\":\"#ffffff\",\"newslist\":[{\"newslist\":[{\"newsTitle\":\"榜首\"}]}]}", "榜首"},
                {"{\"newsListType\":128,\"newsTitle\":\"连载\",\"newsStartBgColor\":\"\",\"newsEndBgColor\":\"#ffffff\",\"newslist\":[{\"newsTitle\":\"第一集\"}]}", "连载"},
        };
        for (String[] row : table) {
            List<Object> items = new ArrayList<>();
            items.add(bean(row[0]));
            AbstractViewHolder holder = show(new NewsListAdapter(activity, items), null);
            if (row[1] != null) {
                assertTrue(row[0] + ":\n" + text(holder.itemView), text(holder.itemView).contains(row[1]));
            }
            root.removeAllViews();
        }
    }

    @Test
    public void tappingATabWithNoNewsSelectsIt() {
        // Leaders: the second category has no news yet; tapping its tab selects it and empties the list below
        List<Object> items = new ArrayList<>();
        NewsListBean leaders = bean("{\"newsListType\":92,\"newslist\":["
                + "{\"newsTitle\":\"省领导\",\"newslist\":[{\"id\":7,\"newsListType\":1,\"newsShowType\":1,\"newsTitle\":\"省领导调研稿件\",\"createTime\":\"2026-12-14 08:00:00\"}]},"
                + "{\"newsTitle\":\"市领导\",\"newslist\":[]}]}");
        items.add(leaders);
        AbstractViewHolder holder = show(new NewsListAdapter(activity, items), null);
        assertTrue(text(holder.itemView), text(holder.itemView).contains("省领导调研稿件"));
        RecyclerView tabs = holder.itemView.findViewById(R.id.rv_city);
        Screens.tap(Screens.row(tabs, "市领导"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(leaders.getmNewsList().get(1).isNewsActive());
        assertFalse(text(holder.itemView), text(holder.itemView).contains("省领导调研稿件"));
        root.removeAllViews();

        // Tabs: a row with no tabs yet still shows its first tab; tapping it opens nothing
        items.set(0, bean("{\"newsListType\":94,\"newslist\":[]}"));
        holder = show(new NewsListAdapter(activity, items), null);
        Screens.tap(holder.itemView.findViewById(R.id.rl_1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
