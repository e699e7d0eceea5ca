/*
 * Builds a show type 5 NewsListBean that carries a video URL, checks that the intent it produces
 * targets UtoVRGuideActivity, and launches that activity with it. The test then polls the shadow
 * activity for the next started intent. It checks that intent's "rate" extra, and that its
 * "videopath" extra equals the URL set on the item.
 */
package com.ixberix.qidian.module.home.news.vr;

import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.MediaBean;
import com.ixberix.qidian.bean.NewsListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 10: a VR item (show type 5) opens the VR guide, which asks the server for the stream's
 * state; a stream that has started hands its rate and address on to the player.
 */
@RunWith(RobolectricTestRunner.class)
public class UtoVRGuideActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void startedStreamIsHandedToThePlayer() {
        NewsListBean item = new NewsListBean();
        item.setId(17);
        item.setShowType(5);
        MediaBean video = new MediaBean();
        video.setUrl("https://cdn.newsapp.example/media/news-17.m3u8");
        item.setVideoUrl(video);
        Intent intent = item.getIntent(RuntimeEnvironment.getApplication());
        // The class check comes first, so a wrong route fails here and not as a timeout in the
        // wait below.
        assertEquals(UtoVRGuideActivity.class.getName(), intent.getComponent().getClassName());
        UtoVRGuideActivity guide = Robolectric.buildActivity(UtoVRGuideActivity.class, intent).setup().get();

        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the intent, because getNextStartedActivity
        // removes it from the shadow's queue and a second call would return null.
        assertTrue(waitFor(() -> (next[0] = shadowOf(guide).getNextStartedActivity()) != null, 20000));
        assertEquals("1", next[0].getStringExtra("rate"));
        assertEquals("https://cdn.newsapp.example/media/news-17.m3u8", next[0].getStringExtra("videopath"));
    }
}
