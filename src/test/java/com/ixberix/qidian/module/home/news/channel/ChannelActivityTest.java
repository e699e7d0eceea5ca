/*
 * Opens ChannelActivity on its own and waits until its text holds the "推荐频道" header. It then
 * splits the shown text at the two headers: the text from "我的频道" up to "推荐频道" counts as
 * subscribed, and the rest counts as other channels.
 */
package com.ixberix.qidian.module.home.news.channel;

import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixberix.qidian.Screens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5: channel management lists the subscribed channels under "我的频道" and the server's other
 * channels under "推荐频道".
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void channelManagementListsMineAndTheOthers() {
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> text(page).contains("推荐频道"), 20000));
        String shown = text(page);
        // If "我的频道" were missing, indexOf would give -1 and substring would throw; it would also
        // throw if that header came after "推荐频道". The wait above only guarantees the second
        // header.
        String mine = shown.substring(shown.indexOf("我的频道"), shown.indexOf("推荐频道"));
        String others = shown.substring(shown.indexOf("推荐频道"));
        assertTrue(mine, mine.contains("要闻") && mine.contains("本地"));
        assertTrue(others, others.contains("体育") && !others.contains("要闻"));
    }
}
