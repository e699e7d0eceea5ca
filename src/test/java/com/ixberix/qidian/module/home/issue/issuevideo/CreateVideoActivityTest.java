/*
 * Checks the step from naming a live stream to opening PushVideoActivity in two ways. In the
 * first, camera and microphone are granted up front. In the second, both are asked for at run time
 * and answered through allow. Both tests type a title, click the complete button and then read the
 * started intents from the activity's shadow.
 */
package com.ixberix.qidian.module.home.issue.issuevideo;

import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.ixberix.qidian.Screens;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 24: a signed-in user names a live stream; the server creates it with a push address, and the
 * push screen opens on that address.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateVideoActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void createdStreamOpensThePushScreen() {
        // Both permissions are granted before the activity starts, unlike in the second test,
        // where the run-time requests are answered one at a time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Screens.signInAsUser1();
        CreateVideoActivity create = Robolectric.buildActivity(CreateVideoActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("新春文艺晚会现场直播");
        create.findViewById(R.id.tv_complete).performClick();

        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the intent that was found, because
        // getNextStartedActivity removes each intent it returns.
        assertTrue(waitFor(() -> (next[0] = shadowOf(create).getNextStartedActivity()) != null, 20000));
        assertEquals(PushVideoActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringExtra("url"), next[0].getStringExtra("url").startsWith("rtmp://push.example/live/"));
    }

    @Test
    public void grantingTheCameraAsksForTheMicrophoneAndThenOpensThePushScreen() {
        Screens.signInAsUser1();
        CreateVideoActivity create = Robolectric.buildActivity(CreateVideoActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("新春文艺晚会现场直播");
        create.findViewById(R.id.tv_complete).performClick();

        // Waits until the activity has recorded a permission request before checking which
        // permission it named.
        assertTrue(waitFor(() -> shadowOf(create).getLastRequestedPermission() != null, 20000));
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(create).getLastRequestedPermission().requestedPermissions);
        // the user allows the camera; the microphone is asked for next
        allow(create, Manifest.permission.CAMERA);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, shadowOf(create).getLastRequestedPermission().requestedPermissions);
        allow(create, Manifest.permission.RECORD_AUDIO);

        // Other activities may be started before the push screen. Intents are therefore taken from
        // the queue until one names PushVideoActivity or the queue is empty, and an intent without
        // a component counts as no match.
        Intent next;
        do {
            next = shadowOf(create).getNextStartedActivity();
        } while (next != null && !PushVideoActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        assertTrue("the push screen did not open", next != null);
    }

    /** The system's answer to the activity's last permission request: the user allowed it. */
    private static void allow(Activity activity, String permission) {
        // The grant is made in the application's shadow first, so later permission checks agree
        // with the result delivered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        Intent asked = null;
        // The permission request is recorded as an activity started for result. The loop empties
        // that queue and keeps the last entry, which belongs to the latest request.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            asked = started.intent;
        }
        // The result uses the platform's permission-request extras, one name and one
        // PERMISSION_GRANTED per request; if no request was queued, asked stays null.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
    }
}
