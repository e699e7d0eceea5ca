package com.ixberix.qidian.module.home.news.hotphone;

import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ixberix.qidian.Screens;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 8: the outside-link page opens the given address in its web view with the app's "webNews"
 * JS bridge installed.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsOutDetailActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void outsideLinkLoadsTheAddressWithTheJsBridge() {
        String url = "https://site.example/gov";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsOutDetailActivity.class)
                .putExtra("url", url).putExtra("title", "政务服务");
        NewsOutDetailActivity activity = Robolectric.buildActivity(NewsOutDetailActivity.class, intent).setup().get();
        // the X5 web view draws through a system WebView
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.wv_common)).getView();
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("webNews") instanceof JavaScriptUtil);
    }
}
