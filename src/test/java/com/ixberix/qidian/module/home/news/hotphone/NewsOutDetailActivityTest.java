package com.ixberix.qidian.module.home.news.hotphone;

import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ixberix.qidian.Screens;
import com.ixberix.qidian.WelcomeActivity;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.rmt.qidiannews.R;

import net.obvitra.common.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 8: the outside-link page opens the given address in its web view, with the app's "webNews"
 * JS bridge installed on the app's own pages only.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsOutDetailActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    private static WebView open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsOutDetailActivity.class)
                .putExtra("url", url).putExtra("title", "政务服务");
        NewsOutDetailActivity activity = Robolectric.buildActivity(NewsOutDetailActivity.class, intent).setup().get();
        // the X5 web view draws through a system WebView
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.wv_common)).getView();
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    @Test
    public void outsideLinkLoadsTheAddressWithTheJsBridge() {
        // the app's start reads its own page hosts from the server's settings
        String url = "https://assets.newsapp.example/static/html/activity.html";
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "is_ok", true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertTrue(waitFor(() -> JavaScriptUtil.isQiDianOpenUserWhiteHost(url), 20000));

        assertTrue(shadowOf(open(url)).getJavascriptInterface("webNews") instanceof JavaScriptUtil);
    }

    /** A page of another site gets no bridge to the app. */
    @Test
    public void foreignSiteGetsNoJsBridge() {
        assertNull(shadowOf(open("https://site.example/gov")).getJavascriptInterface("webNews"));
    }
}
