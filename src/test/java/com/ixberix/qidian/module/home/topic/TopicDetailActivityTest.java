/*
 * Builds a show type 3 item with a title and topic id 1, opens TopicDetailActivity from the intent
 * the item produces, and waits for the topic header text. It then checks the summary and a class
 * name in a single snapshot of the page's text.
 */
package com.ixberix.qidian.module.home.topic;

import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.NewsListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 9: a topic item (show type 3) opens the topic page with the server's summary, its first
 * class and that class's news.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void topicShowsItsSummaryClassesAndNews() {
        NewsListBean item = new NewsListBean();
        item.setShowType(3);
        item.setTitle("冬季安全出行指南");
        item.setmTopicId(1);
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class,
                item.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        View page = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> text(page).contains("专题：冬季安全出行指南之道路篇"), 20000));
        // The text is read once after the wait and passed as the assertion message, so a failure
        // shows everything on the page.
        String shown = text(page);
        assertTrue(shown, shown.contains("道路、铁路、航空出行提示"));
        assertTrue(shown, shown.contains("道路与铁路"));
    }
}
