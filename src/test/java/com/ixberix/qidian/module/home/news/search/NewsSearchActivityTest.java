/*
 * Exercises the search screen opened with the extra "from" set to "news". Each test builds the
 * screen, types into et_search and drives tv_close, whose label and click action follow the box's
 * content, while the view sp holds the results. Results arrive later than the click, so every
 * check on their text goes through waitFor. The button label and the visibility of sp are checked
 * right after setText or the click. Further tests check that words in titles carry a
 * ForegroundColorSpan, and that the voice button works after a pause, stop and restart cycle.
 */
package com.ixberix.qidian.module.home.news.search;

import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixberix.qidian.Screens;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 49: a word in the search box turns the button into "搜索", and searching lists the articles
 * the server matches; emptying the box hides the results and turns the button back into "取消",
 * which closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void searchListsMatchingArticlesAndAnEmptyBoxCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsSearchActivity.class).putExtra("from", "news");
        NewsSearchActivity activity = Robolectric.buildActivity(NewsSearchActivity.class, intent).setup().get();
        EditText box = activity.findViewById(R.id.et_search);
        TextView button = activity.findViewById(R.id.tv_close);
        View results = activity.findViewById(R.id.sp);

        box.setText("马拉松");
        // The label is read straight after setText with no wait, so the screen must update it
        // synchronously from the text change.
        assertEquals("搜索", button.getText().toString());
        button.performClick();
        assertEquals(View.VISIBLE, results.getVisibility());
        assertTrue(waitFor(() -> text(results).contains("城市马拉松报名开启 名额两万个"), 20000));
        // This headline is checked absent to show that the list is filtered by the word and is not
        // every article.
        assertFalse(text(results).contains("五G基站覆盖全部乡镇"));

        box.setText("");
        // Clearing the box hides sp at once, again without a wait.
        assertEquals(View.GONE, results.getVisibility());
        assertEquals("取消", button.getText().toString());
        button.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Job 49: a word that holds letters of SQL words, or a hyphen, is searched like any other. */
    @Test
    public void searchTakesWordsHoldingSqlLetters() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsSearchActivity.class).putExtra("from", "news");
        NewsSearchActivity activity = Robolectric.buildActivity(NewsSearchActivity.class, intent).setup().get();
        EditText box = activity.findViewById(R.id.et_search);
        View results = activity.findViewById(R.id.sp);
        box.setText("Wi-Fi information");
        activity.findViewById(R.id.tv_close).performClick();
        // Only visibility is checked: the hyphen and the letters of SQL words must not keep the
        // results view from showing.
        assertEquals(View.VISIBLE, results.getVisibility());
    }

    /** The words the server answers a search with (here the word searched before) show coloured in a result's title. */
    @Test
    public void searchColoursTheServersWordsInATitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsSearchActivity.class).putExtra("from", "news");
        NewsSearchActivity activity = Robolectric.buildActivity(NewsSearchActivity.class, intent).setup().get();
        EditText box = activity.findViewById(R.id.et_search);
        TextView button = activity.findViewById(R.id.tv_close);
        View results = activity.findViewById(R.id.sp);
        box.setText("博物馆");
        button.performClick();
        Screens.waitForText(results, "博物馆夜间开放延长至晚九点");
        // Waiting here keeps late answers to the first search from arriving after the second click
        // and mixing into the check below.
        Screens.settle(results, 20000); // every tab has its answer to the first search

        box.setText("夜间");
        button.performClick();
        assertTrue(waitFor(() -> {
            TextView title = Screens.findText(results, "博物馆夜间开放延长至晚九点");
            // The span range 0 to 3 covers "博物馆", the word of the first search, so the colour
            // checked is the one from the server's words and not from "夜间" at positions 3 to 5.
            return title != null && title.getText() instanceof Spanned
                    && ((Spanned) title.getText()).getSpans(0, 3, ForegroundColorSpan.class).length > 0;
        }, 20000));
    }

    /** A searched word shows coloured in the title of a service line row (list type 9). */
    @Test
    public void searchColoursTheWordInAServiceLineTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsSearchActivity.class).putExtra("from", "news");
        NewsSearchActivity activity = Robolectric.buildActivity(NewsSearchActivity.class, intent).setup().get();
        EditText box = activity.findViewById(R.id.et_search);
        TextView button = activity.findViewById(R.id.tv_close);
        View results = activity.findViewById(R.id.sp);
        box.setText("服务");
        button.performClick();
        assertTrue(waitFor(() -> {
            TextView title = Screens.findText(results, "市民服务热线 12345");
            // In "市民服务热线 12345", the range 2 to 4 is "服务", the searched word.
            return title != null && title.getText() instanceof Spanned
                    && ((Spanned) title.getText()).getSpans(2, 4, ForegroundColorSpan.class).length > 0;
        }, 20000));
    }

    /** Job 49: the mic still searches by voice after the screen was covered and came back. */
    @Test
    public void micSearchesAfterTheScreenCameBack() {
        // Permissions are granted up front so the mic tap does not depend on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsSearchActivity.class).putExtra("from", "news");
        ActivityController<NewsSearchActivity> screen = Robolectric.buildActivity(NewsSearchActivity.class, intent).setup();
        // Before the tap, the screen goes through pause, stop, restart, start and resume, which is
        // the covered-and-back path under test.
        screen.pause().stop().restart().start().resume();
        // The property holds the word the mic search is expected to find. The finally block clears
        // it so that later tests in the same JVM start without it.
        System.setProperty("com.alibaba.idst.nui.result", "马拉松");
        try {
            screen.get().findViewById(R.id.iv_speech).performClick();
            View results = screen.get().findViewById(R.id.sp);
            assertTrue(waitFor(() -> text(results).contains("城市马拉松报名开启 名额两万个"), 20000));
        } finally {
            System.clearProperty("com.alibaba.idst.nui.result");
        }
    }
}
