package com.ixberix.qidian.module.home.news.detail;

import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.NewsListBean;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 6: a list item of show type 1 opens the article page, which loads the page template and,
 * once the template reports it has loaded, puts the server's title and body into it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void articleShowsItsTitleAndBody() {
        NewsListBean item = new NewsListBean();
        item.setId(1);
        item.setShowType(1);
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class,
                item.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        NewsDetailNewFragment article = (NewsDetailNewFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_container);
        WebView web = article.getView().findViewById(R.id.custom);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("file:///android_asset/frg_news_detail"));

        // what the template's {"type":"load"} message does
        article.onLoadFinishEvent();
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:insertBody("), 20000));
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.contains("全省冬季供暖全面启动 百万户居民温暖过冬"));
        assertTrue(page, page.contains("这是第1篇稿件的第1段正文"));
    }
}
