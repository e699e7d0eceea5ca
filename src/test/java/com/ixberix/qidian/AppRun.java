package com.ixberix.qidian;

import static com.ixberix.qidian.Screens.openNext;
import static com.ixberix.qidian.Screens.settle;
import static com.ixberix.qidian.Screens.shot;
import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the app from its launcher the way the system does (the
 * manifest's LAUNCHER activity; Robolectric creates ProjectApplication from the manifest), against the
 * stand-in server, and goes on as a first-time user: consent, interest tags, then a second start with
 * the splash, then every bottom tab of MainActivity. Each screen goes to target/screens/*.png and its
 * text to the console. Not a test of a job: the default `mvn test` leaves it out (its name matches no
 * test pattern); `mvn test -Dtest=AppRun` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppRun {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);

        // first start: the consent dialog
        Activity welcome = start(launch).get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("no consent dialog", consent);
        shot("01-consent", welcome.getWindow().getDecorView(), consent.getWindow().getDecorView());
        consent.findViewById(R.id.tv_select).performClick();
        consent.findViewById(R.id.tv_ok).performClick();

        // consent given: the interest tags
        Activity tags = openNext(welcome).get();
        RecyclerView list = tags.findViewById(R.id.rv_biaoqian);
        waitFor(() -> list.getChildCount() > 0, 20000);
        settle(tags.getWindow().getDecorView(), 5000);
        for (int i = 0; i < Math.min(2, list.getChildCount()); i++) {
            list.getChildAt(i).findViewById(R.id.tv_name).performClick();
        }
        shot("02-tags", tags.getWindow().getDecorView(), null);
        tags.findViewById(R.id.tv_ok).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(tags).getNextStartedActivity().getComponent().getClassName());

        // second start: the splash with the remote settings, the weather and the welcome picture
        Activity splash = start(launch).get();
        ImageView ad = splash.findViewById(R.id.iv_welcome);
        waitFor(() -> ad.getDrawable() != null || splash.isFinishing(), 30000);
        shot("03-splash", splash.getWindow().getDecorView(), null);
        waitFor(splash::isFinishing, 30000);
        ActivityController<Activity> main = openNext(splash);
        assertNotNull("the splash opened nothing", main);
        assertEquals(MainActivity.class, main.get().getClass());

        // every bottom tab
        View root = main.get().getWindow().getDecorView();
        ViewGroup tabs = main.get().findViewById(R.id.ll_tab);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            settle(root, 20000);
            shot(String.format("%02d-tab%d", 4 + i, i), root, null);
        }
    }

    private static ActivityController<Activity> start(Intent launch) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(type, launch).setup();
    }
}
