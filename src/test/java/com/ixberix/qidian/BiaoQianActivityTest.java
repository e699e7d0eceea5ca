/*
 * Robolectric test of the interest tag screen. After a fresh start, it waits for four tags from
 * the server and checks that the server still asks for tags. It then picks two tags, confirms, and
 * expects MainActivity to open and the server's tagsShow flag to drop to 0.
 */
package com.ixberix.qidian;

import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.api.CNWestApi;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2: the interest tags come from the server; the picked ones are saved there, then MainActivity
 * opens, and the server no longer asks for tags.
 */
@RunWith(RobolectricTestRunner.class)
public class BiaoQianActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void pickedTagsAreSavedThenMainOpens() throws Exception {
        BiaoQianActivity activity = Robolectric.buildActivity(BiaoQianActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_biaoqian);
        assertTrue(waitFor(() -> list.getChildCount() == 4, 20000));
        assertEquals(1, CNWestApi.getUserBiaoqian().getData().getTagsShow());

        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        list.getChildAt(2).findViewById(R.id.tv_name).performClick();
        // A click toggles a tag's selected state, which is checked here on the second pick.
        assertTrue(list.getChildAt(2).findViewById(R.id.tv_name).isSelected());
        activity.findViewById(R.id.tv_ok).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Saving happens asynchronously, so the flag is polled for up to 20 s. Request failures
        // while polling count as not yet saved.
        assertTrue(waitFor(() -> {
            try {
                return CNWestApi.getUserBiaoqian().getData().getTagsShow() == 0;
            } catch (Exception e) {
                return false;
            }
        }, 20000));
    }
}
