/*
 * Covers WelcomeActivity's first start under Robolectric. Without the "is_ok" preference a consent
 * dialog appears: tv_select ticks the agreement, tv_ok then stores "is_ok" and leaves for
 * BiaoQianActivity, and tv_out finishes the activity. With "is_ok" already stored, the dialog is
 * skipped. Screens.waitFor then polls until the server's splash picture, theme colour, required
 * tags and city have reached ProjectApplication's static fields and the activity finishes toward
 * the next screen.
 */
package com.ixberix.qidian;

import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.rmt.qidiannews.R;

import net.obvitra.common.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 1: the consent dialog on the first start, then the splash with the stand-in server's remote
 * settings, weather and welcome picture, which leaves for the tag picker or MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void consentNotGivenKeepsTheDialogAndRefusalCloses() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The latest dialog is the consent dialog shown during setup().
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // OK without ticking the agreement: the dialog stays, nothing is stored or opened
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(PreferencesUtil.getBooleanPreferences(welcome, "is_ok", false));
        // A null next intent means the click started no activity.
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // refusing closes the app
        dialog.findViewById(R.id.tv_out).performClick();
        // Idling the main looper runs the work the click queued on the main thread before the
        // dialog and activity state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void consentGivenOpensTheTagPicker() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The agreement must be ticked before OK; in the order OK then tick, OK does nothing, as
        // the first test shows.
        dialog.findViewById(R.id.tv_select).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();

        assertTrue(PreferencesUtil.getBooleanPreferences(welcome, "is_ok", false));
        // getNextStartedActivity removes the intent it returns, so the wait below sees only
        // launches made after this one.
        assertEquals(BiaoQianActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void consentGivenOpensNothingAfterTheTagPicker() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_select).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(BiaoQianActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // the splash picture the server sends after consent (shown for 3 s) must not lead on again
        List<String> opened = new ArrayList<>();
        // The lambda drains every intent started since the last call and records those with a
        // component. It returns true at the first launch, which ends the wait early as a failure.
        // A passing run waits the full 10000 ms with nothing opened.
        waitFor(() -> {
            for (Intent next; (next = shadowOf(welcome).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) opened.add(next.getComponent().getClassName());
            }
            return !opened.isEmpty();
        }, 10000);
        // The recorded class names are the failure message, so any unexpected screen is named.
        assertTrue(opened.toString(), opened.isEmpty());
    }

    @Test
    public void splashAppliesTheServersSettingsThenAsksForTags() {
        // Storing consent before launch skips the dialog, as the next lines check.
        PreferencesUtil.setPreferences(RuntimeEnvironment.getApplication(), "is_ok", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        ImageView ad = welcome.findViewById(R.id.iv_welcome);

        // A drawable on iv_welcome means the server's splash picture has arrived; the wait is
        // bounded at 20 s.
        assertTrue(waitFor(() -> ad.getDrawable() != null, 20000));
        // These values come from the server's remote settings, applied to ProjectApplication's
        // static fields before the picture shows.
        assertEquals("#E53935", ProjectApplication.localColor);
        assertEquals("原创", ProjectApplication.requiredTags.get(0).getName());
        assertFalse(ProjectApplication.nowCity.isEmpty());
        // The activity finishes after the splash has been shown, so this needs a second bounded
        // wait.
        assertTrue(waitFor(welcome::isFinishing, 20000));
        // a new device has chosen no tags, so the server asks for them
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BiaoQianActivity.class.getName(), next.getComponent().getClassName());
    }
}
