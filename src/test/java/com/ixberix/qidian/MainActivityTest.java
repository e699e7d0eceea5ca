/*
 * Drives MainActivity through an ActivityController and checks which bottom tab is shown after
 * TabEvents posted on EventBus. assertShown compares the tab bar's selected child with the
 * fragment tagged "main_tab" plus the index. In the second part the event is posted while the
 * activity is stopped, then a CLEAR_TOP|SINGLE_TOP intent is delivered and the activity restarted
 * and resumed before the check, so the switch must survive that order of steps.
 */
package com.ixberix.qidian;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixberix.qidian.eventbus.TabEvent;
import com.rmt.qidiannews.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A TabEvent switches MainActivity's bottom tab, also when the sender then brings MainActivity back
 * with CLEAR_TOP|SINGLE_TOP (NewsListUtil).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshStart() throws Exception {
        // Gives this test its own EventBus, so screens left from earlier tests cannot take the
        // posted TabEvents.
        Screens.freshStart();
    }

    @Test
    public void tabEventSwitchesTheBottomTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertShown(main, 0);

        TabEvent hotline = new TabEvent();
        hotline.id = 3;
        EventBus.getDefault().post(hotline);
        // Idling runs whatever the event handling queued on the main looper before the tabs are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, 3);

        // as NewsListUtil does: the event first, then MainActivity brought back
        controller.pause().stop();
        TabEvent home = new TabEvent();
        home.id = 0;
        EventBus.getDefault().post(home);
        // newIntent hands the intent to the existing activity, as SINGLE_TOP does when it is
        // already on top.
        controller.newIntent(new Intent(main, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP))
                .restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, 0);
        controller.pause().stop().destroy();
    }

    private static void assertShown(MainActivity main, int tab) {
        ViewGroup tabs = main.findViewById(R.id.ll_tab);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // A tab that has never been opened has no fragment yet, which is why null passes for
            // the unselected tabs.
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("main_tab" + i);
            if (i == tab) {
                assertTrue(tabs.getChildAt(i).isSelected());
                assertFalse(fragment.isHidden());
            } else {
                assertFalse(tabs.getChildAt(i).isSelected());
                assertTrue(fragment == null || fragment.isHidden());
            }
        }
    }
}
