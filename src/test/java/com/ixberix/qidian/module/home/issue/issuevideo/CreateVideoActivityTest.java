package com.ixberix.qidian.module.home.issue.issuevideo;

import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.ixberix.qidian.Screens;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Screens.signInAsUser1();
        CreateVideoActivity create = Robolectric.buildActivity(CreateVideoActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("新春文艺晚会现场直播");
        create.findViewById(R.id.tv_complete).performClick();

        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(create).getNextStartedActivity()) != null, 20000));
        assertEquals(PushVideoActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringExtra("url"), next[0].getStringExtra("url").startsWith("rtmp://push.example/live/"));
    }
}
