package com.ixberix.qidian.module.home.news.detail;

import static com.ixberix.qidian.Screens.open;
import static com.ixberix.qidian.Screens.tab;
import static com.ixberix.qidian.Screens.tap;
import static com.ixberix.qidian.Screens.waitFor;
import static com.ixberix.qidian.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.util.NewsListUtil;
import com.rmt.qidiannews.R;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /**
     * From the home tab, the toolbar's share button tapped while the page is still loading opens
     * nothing; once the article is in, it opens the share sheet.
     */
    @Test
    public void shareBeforeTheArticleIsInOpensNothing() throws Exception {
        NewsDetailNewFragment article = openFromHomeTab();
        View share = article.getView().findViewById(R.id.iv_show);
        tap(share);
        assertNull(ShadowDialog.getLatestDialog());

        loaded(article);
        tap(share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A signed-in reader taps "+ 关注" on the media account of an article opened from the home tab,
     * whose list item names the account but carries no user info.
     */
    @Test
    public void followTapOnTheArticlesAccount() throws Exception {
        Screens.signInAsUser1();
        NewsDetailNewFragment article = openFromHomeTab();
        loaded(article);
        tap(waitForText(article.getView(), "+ 关注"));
    }

    /**
     * A picture of the article carries its data (json attribute) as the page's click script reads
     * it: JSON of type image, so a tap on it opens the picture viewer.
     */
    @Test
    public void pictureCarriesItsDataForATap() throws Exception {
        NewsDetailNewFragment article = openFromHomeTab();
        WebView web = loaded(article);
        String json = Jsoup.parse(shadowOf(web).getLastLoadedUrl()).selectFirst("img.pic").attr("json");
        assertEquals("image", new JSONObject(json).getString("type"));
    }

    /** A show type 70 item linking to another site opens its page with no bridge to the app. */
    @Test
    public void h5LinkToAnotherSiteGetsNoJsBridge() {
        NewsListBean item = new NewsListBean();
        item.setId(70);
        item.setShowType(70);
        item.setOutUrl("https://site.example/gov");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NewsListUtil.setNewsJump(list, item);
        Intent next = shadowOf(list).getNextStartedActivity();
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        H5LinkNewsDetailFragment page = (H5LinkNewsDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_container);
        assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl().startsWith("https://site.example/gov?"));
        assertNull(shadowOf(page.getWebView()).getJavascriptInterface("webNews"));
    }

    /** The first article of the home tab, opened by a tap on its row. */
    private static NewsDetailNewFragment openFromHomeTab() throws Exception {
        MainActivity main = tab(0);
        NewsDetailActivity activity = open(main, waitForText(Screens.tabView(main, 0), "全省冬季供暖全面启动 百万户居民温暖过冬"));
        return (NewsDetailNewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The article's web view, once the template has reported it loaded and the body is put in. */
    private static WebView loaded(NewsDetailNewFragment article) {
        article.onLoadFinishEvent();
        WebView web = article.getView().findViewById(R.id.custom);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:insertBody("), 20000));
        return web;
    }
}
