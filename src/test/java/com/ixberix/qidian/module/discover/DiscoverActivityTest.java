/*
 * Opens DiscoverActivity on a fresh app state and polls the text of its view tree until the live
 * item has loaded. It then scrolls to the list's last item to bring the service menu into view and
 * checks the page's headings.
 */
package com.ixberix.qidian.module.discover;

import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.Screens;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 48: the discover page shows the live item and, under "便民服务", the service menu the server
 * lists.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void discoverPageShowsTheServiceMenu() {
        DiscoverActivity activity = Robolectric.buildActivity(DiscoverActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.rv_common);
        assertTrue(waitFor(() -> text(page).contains("直播：新春文艺晚会"), 20000));

        // RecyclerView binds only items near the visible area, so scrolling to the last position
        // is needed before the service entries' text can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> text(list).contains("政务服务"), 5000));
        // The page text is read once after both waits have passed, and each check reports the
        // whole text if it fails.
        String shown = text(page);
        assertTrue(shown, shown.contains("发现"));
        assertTrue(shown, shown.contains("便民服务"));
        assertTrue(shown, shown.contains("天气预报"));
    }
}
