/*
 * Drives the main screen under Robolectric: it builds MainActivity, reaches the home tab's
 * fragment by its tag "main_tab0", and reads the adapter behind that tab's channel pager. It waits
 * for the adapter to fill, then compares the channel names, joined in list order, with a fixed
 * string. Finally it selects page 0 and waits for a headline to appear in the tab's text.
 */
package com.ixberix.qidian.module.home.news;

import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.adapter.NewsFragmentAdapter;
import com.ixberix.qidian.bean.ChannelBean;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3: the home tab pages through the channels the stand-in server lists as subscribed, and the
 * first one ("推荐") shows the server's newest recommended news.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void homeTabShowsTheChannelsAndTheFirstChannelsNews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().findFragmentByTag("main_tab0").getView();
        ViewPager pager = home.findViewById(R.id.vp_news);

        // The channels arrive later than setup, so the count is polled; reading getList before
        // this would find no channels.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() > 0, 20000));
        StringBuilder names = new StringBuilder();
        for (ChannelBean channel : ((NewsFragmentAdapter) pager.getAdapter()).getList()) {
            names.append(channel.getClassName()).append(' ');
        }
        // Each name is followed by one space, the last one included, so the expected string ends
        // with a space.
        assertEquals("推荐 要闻 热线 专题 科技 本地 ", names.toString());
        pager.setCurrentItem(0);
        assertTrue(waitFor(() -> text(home).contains("全省冬季供暖全面启动 百万户居民温暖过冬"), 20000));
    }
}
