/*
 * Checks NewsListAdapter's choice of row for each item and the screen each row's click opens,
 * without showing a list. Items are built from JSON with Gson and handed to Probe, which exposes
 * the delegate its manager holds for a view type. Each row is created and bound by hand against a
 * RecyclerView parent, then clicked, and the started intent is read from the activity's shadow.
 * The second test binds one hotline holder to several items in turn, the way a recycled row is
 * bound again.
 */
package com.ixberix.qidian.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixberix.qidian.adapter.delegate.BannerAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.BigPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.ListVideoAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.LiveAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.NoPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.OnLineVideoAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.SmallPicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.ThreePicAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.TopicListAdapterDelegate;
import com.ixberix.qidian.adapter.delegate.hotdelegate.HotCommonAdapterDelegate;
import com.ixberix.qidian.bean.LiveHeaderBean;
import com.ixberix.qidian.bean.NewsBannerBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.home.news.hotphone.NewsOutDetailActivity;
import com.ixberix.qidian.module.home.topic.TopicDetailActivity;
import com.ixberix.qidian.module.hotline.detail.HotDetailActivity;
import com.ixberix.qidian.module.online.details.OnLineDetailsActivity;
import com.rmt.qidiannews.R;

import net.obvitra.common.adapter.AbstractViewHolder;
import net.obvitra.common.adapter.delegate.AdapterDelegatesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A news list: NewsListAdapter's delegate manager gives each item the row of its type (the fallback
 * row when no delegate claims it), and a click on the row opens the screen that NewsListUtil and
 * NewsListBean.getIntent route the item's show type to.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListAdapterTest {

    /** NewsListAdapter that names the delegate its manager holds for a view type. */
    static class Probe extends NewsListAdapter {
        /**
         * The raw List is passed unchanged, so banner and live beans can sit beside NewsListBean
         * items.
         */
        Probe(Context context, List list) {
            super(context, list);
        }

        Class<?> delegateOf(int viewType) {
            // mManager is the adapter's AdapterDelegatesManager; comparing the delegate's class
            // checks which row type was chosen for the view type.
            return mManager.getDelegateForViewType(viewType).getClass();
        }
    }

    /**
     * listType picks the row and showType picks the click target. Every field any row reads is
     * filled (outside URL, video object, three pictures) so that each row type can bind.
     */
    private static NewsListBean news(int listType, int showType) {
        return new Gson().fromJson("{\"id\":7,\"newsTitle\":\"列表稿件\",\"newsListType\":" + listType + ",\"newsShowType\":" + showType
                + ",\"createTime\":\"2026-12-14 08:00:00\",\"newsOuturl\":\"https://newsapp.example/page.html\",\"newsVideourl\":"
                + "{\"url\":\"https://cdn.newsapp.example/media/v.m3u8\",\"picUrl\":\"https://cdn.newsapp.example/pic/v.png\"},\"newsListpicurl\":"
                + "[\"https://cdn.newsapp.example/pic/a.png\",\"https://cdn.newsapp.example/pic/b.png\",\"https://cdn.newsapp.example/pic/c.png\"]}",
                NewsListBean.class);
    }

    @Test
    public void eachTypeGetsItsRowAndItsClickOpensItsScreen() throws Exception {
        NewsBannerBean banner = new NewsBannerBean();
        banner.setBanners(Arrays.asList(news(1, 1), news(1, 1)));
        LiveHeaderBean live = new LiveHeaderBean();
        live.setTitle("直播");
        // Row 7 (list type 999) is the only item no delegate claims, and the fallback it gets is
        // SmallPicAdapterDelegate. Its show type 101 still sends its click to HotDetailActivity.
        Object[][] table = {
                // item, its row's delegate, the screen a click opens (null: the row opens none itself), its "frg"
                {news(1, 1), NoPicAdapterDelegate.class, NewsDetailActivity.class, "NewsDetailFragment"},
                {news(2, 2), SmallPicAdapterDelegate.class, NewsDetailActivity.class, "PicNewsDetailFragment"},
                {news(3, 104), BigPicAdapterDelegate.class, NewsOutDetailActivity.class, null},
                {news(4, 1), ThreePicAdapterDelegate.class, NewsDetailActivity.class, "NewsDetailFragment"},
                {news(6, 1), ListVideoAdapterDelegate.class, NewsDetailActivity.class, "NewsDetailFragment"},
                {news(8, 18), OnLineVideoAdapterDelegate.class, OnLineDetailsActivity.class, null},
                {news(11, 3), TopicListAdapterDelegate.class, TopicDetailActivity.class, null},
                {news(999, 101), SmallPicAdapterDelegate.class, HotDetailActivity.class, null},
                {banner, BannerAdapterDelegate.class, null, null},
                {live, LiveAdapterDelegate.class, null, null},
        };
        List<Object> items = new ArrayList<>();
        for (Object[] row : table) {
            items.add(row[0]);
        }
        // The activity is both the adapter's context and the one whose shadow records the screens
        // rows start.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The RecyclerView with a layout manager serves only as the parent that row views are
        // inflated against.
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        Probe adapter = new Probe(activity, items);

        for (int i = 0; i < table.length; i++) {
            int type = adapter.getItemViewType(i);
            assertEquals("row " + i, table[i][1], adapter.delegateOf(type));
            // the item no delegate claims gets the fallback row
            assertEquals("row " + i, i == 7, type == AdapterDelegatesManager.FALLBACK_DELEGATE_VIEW_TYPE);
            // createViewHolder and bindViewHolder are the public entry points RecyclerView itself
            // calls, so each row is built and filled without a layout pass.
            AbstractViewHolder holder = adapter.createViewHolder(parent, type);
            adapter.bindViewHolder(holder, i);

            Thread.sleep(1000); // NewsListUtil.canJump refuses a second jump within 900 ms
            holder.itemView.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (table[i][2] == null) {
                // Banner and live rows start nothing from a click on the row itself, so no intent
                // is expected.
                assertNull("row " + i, next);
            } else {
                assertEquals("row " + i, ((Class<?>) table[i][2]).getName(), next.getComponent().getClassName());
                // "frg" names the fragment NewsDetailActivity shows, such as PicNewsDetailFragment
                // for show type 2; for the other screens it is absent and the table expects null.
                assertEquals("row " + i, table[i][3], next.getStringExtra("frg"));
            }
        }
    }

    /**
     * A hotline row scrolled out and used again shows the parts of its new item: the summary after an
     * item without one, no video cover on a text-only item (type 232) after a video item.
     */
    @Test
    public void reusedHotlineRowShowsItsNewItem() {
        // List types 201, 205 and 232 with show type 101 all use the hotline delegate; the single
        // holder is created from item 0's view type and then reused for every item.
        NewsListBean noSummary = news(201, 101);
        NewsListBean summary = news(201, 101);
        summary.setSummary("暖气已经恢复");
        NewsListBean video = news(205, 101);
        NewsListBean text = news(232, 101);
        List<Object> items = Arrays.asList(noSummary, summary, video, text);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        Probe adapter = new Probe(activity, items);
        int type = adapter.getItemViewType(0);
        assertEquals(HotCommonAdapterDelegate.class, adapter.delegateOf(type));

        AbstractViewHolder row = adapter.createViewHolder(parent, type);
        adapter.bindViewHolder(row, 0);
        // Binding the item without a summary first and then the one with a summary checks that the
        // summary view is shown again, not left hidden.
        adapter.bindViewHolder(row, 1);
        TextView summaryView = row.itemView.findViewById(R.id.tv_summary);
        assertEquals(View.VISIBLE, summaryView.getVisibility());
        assertEquals("暖气已经恢复", summaryView.getText().toString());

        adapter.bindViewHolder(row, 2);
        // Binding the video item and then the text-only item checks that rl_video is hidden again
        // after being shown for the video.
        adapter.bindViewHolder(row, 3);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.rl_video).getVisibility());
    }
}
