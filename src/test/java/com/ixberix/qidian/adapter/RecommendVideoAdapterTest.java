package com.ixberix.qidian.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.adapter.delegate.RecommendVideo.RecommendVideoListAdapterDelegate;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.VideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of 视听's 推荐 page (RecommendVideoAdapter). The stand-in server sends no video strip
 * (list type 101), so the row is fed the way the page feeds it: an item of the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendVideoAdapterTest {

    /** A video strip holding one video shows that video. */
    @Test
    public void videoStripOfOneVideoShowsIt() {
        NewsListBean strip = new Gson().fromJson("{\"id\":9,\"newsTitle\":\"推荐视频\",\"newsListType\":101,\"newsShowType\":1,"
                + "\"newslist\":[{\"id\":22,\"newsTitle\":\"秦腔名段欣赏\",\"newsListType\":6,\"newsShowType\":1,\"newsVideourl\":"
                + "{\"url\":\"https://cdn.newsapp.example/media/video-22.mp4\",\"picUrl\":\"https://cdn.newsapp.example/pic/video-cover.png\"}}]}",
                NewsListBean.class);
        RecyclerView list = show(strip);
        assertNotNull(Screens.waitForText(list, "秦腔名段欣赏"));
    }

    /** A radio strip shows its first station at once, not an empty face until the first switch 5 s on. */
    @Test
    public void radioStripShowsItsFirstStationAtOnce() {
        NewsListBean strip = new Gson().fromJson("{\"id\":8,\"newsTitle\":\"听广播\",\"newsListType\":20,\"newslist\":["
                + "{\"id\":11,\"newsTitle\":\"新闻广播\",\"newsDescription\":\"FM106.6\"},"
                + "{\"id\":12,\"newsTitle\":\"交通广播\",\"newsDescription\":\"FM91.6\"}]}", NewsListBean.class);
        RecyclerView list = show(strip);
        Screens.waitForText(list, "听广播");
        assertNotNull(Screens.text(list), Screens.findText(list, "新闻广播"));
    }

    /** A page of the older video strip (of VideoBeans) opens the column of its own video, not column 1. */
    @Test
    public void oldVideoStripPageOpensItsOwnColumn() {
        VideoBean strip = new Gson().fromJson("{\"newsListType\":101,\"newslist\":[{\"id\":\"22\",\"newsTitle\":\"秦腔名段欣赏\","
                + "\"newsCateName\":\"戏曲\",\"moreNewsClassId\":3}]}", VideoBean.class);
        List<Object> items = new ArrayList<>();
        items.add(strip);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // The page's adapter, given the older strip's row (no adapter of the app holds it now).
        list.setAdapter(new RecommendVideoAdapter(activity, items) {{
            mManager.addDelegate(new RecommendVideoListAdapterDelegate(LayoutInflater.from(activity)));
        }});
        Screens.tap(Screens.waitForText(list, "秦腔名段欣赏"));
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    /** The list of the recommend page holding only this row. */
    private static RecyclerView show(NewsListBean row) {
        List<Object> items = new ArrayList<>();
        items.add(row);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(new RecommendVideoAdapter(activity, items));
        return list;
    }
}
