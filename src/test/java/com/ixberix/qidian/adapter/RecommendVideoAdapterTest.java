package com.ixberix.qidian.adapter;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.NewsListBean;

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
        List<Object> items = new ArrayList<>();
        items.add(strip);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(new RecommendVideoAdapter(activity, items));
        assertNotNull(Screens.waitForText(list, "秦腔名段欣赏"));
    }
}
