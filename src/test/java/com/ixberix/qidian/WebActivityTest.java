/*
 * Drives WebActivity under Robolectric. Each test launches it with "url", "title" and "type"
 * extras and reaches the inner android.webkit.WebView through OutNewsWebView, whose shadow records
 * the URLs loaded into it and the objects registered as javascript interfaces. The tests check the
 * title bar and back arrow, then the javascript call loaded once the page reports full progress.
 * They also call the object registered under "webNews" directly, as the page would, and read the
 * intents it starts from the activity's shadow.
 */
package com.ixberix.qidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixberix.qidian.module.home.news.hotphone.NewsOutDetailActivity;
import com.ixberix.qidian.util.JavaScriptUtil;
import com.ixberix.qidian.widget.OutNewsWebView;
import com.rmt.qidiannews.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 50: the in-app browser opens the page it is given under its title. Job 51: the page's
 * "webNews" bridge (JavaScriptUtil) tells the page who is using it and opens the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Before
    public void freshStart() throws Exception {
        // Runs before every test so that each one begins from the same shared application state;
        // the sign-in in outsidePageGetsNoSession depends on this reset.
        Screens.freshStart();
    }

    private static final String PAGE = "https://assets.newsapp.example/static/html/userAgreement.html";

    private WebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", PAGE).putExtra("title", "用户协议").putExtra("type", 1);
        // setup() takes the activity through create, start and resume, so the view tree exists and
        // the page load has been issued before any assertion reads them.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static android.webkit.WebView page(WebActivity activity) {
        OutNewsWebView webView = activity.findViewById(R.id.wv_common);
        // The widget is cast to the platform WebView because Robolectric's shadowOf for that class
        // records the last loaded URL and the registered javascript interfaces.
        return (android.webkit.WebView) webView.getView();
    }

    @Test
    public void browserOpensThePageUnderItsTitle() {
        WebActivity activity = open();
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // getLastLoadedUrl gives only the most recent load, so this holds only while nothing has
        // been loaded after the page itself.
        assertEquals(PAGE, shadowOf(page(activity)).getLastLoadedUrl());

        activity.findViewById(R.id.iv_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A signed-in user's session goes to the app's own pages only, not to an outside page. */
    @Test
    public void outsidePageGetsNoSession() {
        Screens.signInAsUser1();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://site.example/gov").putExtra("title", "政务服务").putExtra("type", 1);
        android.webkit.WebView web = page(Robolectric.buildActivity(WebActivity.class, intent).setup().get());
        // Reporting 100% progress imitates the page finishing its load; this makes the activity
        // load the pushNativeInfos javascript URL, which then replaces the page as the last loaded
        // URL.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);

        String pushed = shadowOf(web).getLastLoadedUrl();
        // The pushed URL is the failure message, so a wrong push is printed in full.
        assertTrue(pushed, pushed.startsWith("javascript:pushNativeInfos(") && pushed.contains("loginState=0"));
        assertFalse(pushed, pushed.contains("token"));
    }

    @Test
    public void webNewsBridgeAnswersThePageAndOpensNews() throws Exception {
        WebActivity activity = open();
        // The interface is looked up by the name the page script uses and cast so its methods can
        // be called from Java.
        JavaScriptUtil bridge = (JavaScriptUtil) shadowOf(page(activity)).getJavascriptInterface("webNews");

        JSONObject user = new JSONObject(bridge.getQiDianOpenUser());
        // No one signed in during this test, so loginState must be 0, and the device id must match
        // the application's.
        assertEquals(0, user.getInt("loginState"));
        assertEquals(ProjectApplication.getAppDeviceId(), user.getString("deviceId"));

        // Show type 401 with an outside URL routes to NewsOutDetailActivity, which receives
        // newsOuturl as its "url" extra.
        bridge.openNews("{\"id\":7,\"newsShowType\":401,\"newsTitle\":\"外链\",\"newsOuturl\":\"https://site.example/gov\"}");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsOutDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://site.example/gov", opened.getStringExtra("url"));

        bridge.historyBackEvt();
        assertTrue(activity.isFinishing());
    }
}
