/*
 * Runs the cloud player through one VOD playback under Robolectric. The test prepares a URL,
 * starts playing from the prepared callback, and waits until the player is playing and fully
 * buffered. It then checks that pause freezes the position. Listener calls are appended to events,
 * and waitFor idles the main looper so those callbacks can run between polls.
 */
package com.huawei.playerinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.cloudplayer.sdk.HCPConfig;
import com.huawei.cloudplayer.sdk.HCPMediaType;
import com.huawei.cloudplayer.sdk.HuaweiCloudPlayer;
import com.huawei.cloudplayer.sdk.HuaweiPlayerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HAPlayerAdapterTest {
    /** Listener calls, in the order they arrived on the main thread. */
    private final List<String> events = new ArrayList<>();

    @Test
    public void playerPreparesStartsAndPauses() throws Exception {
        final HuaweiCloudPlayer player = HuaweiPlayerFactory.createCommonPlayer(RuntimeEnvironment.getApplication());
        assertNotNull(player);
        HCPConfig config = new HCPConfig();
        config.setMediaType(HCPMediaType.MEDIA_TYPE_VOD);
        player.setConfig(config);
        // Starting inside onPrepared means isPlaying turns true only after preparation has
        // finished.
        player.setOnPreparedListener(new HuaweiCloudPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(HuaweiCloudPlayer prepared) {
                events.add("prepared");
                prepared.start();
            }
        });
        player.setOnBufferingUpdateListener(new HuaweiCloudPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(HuaweiCloudPlayer buffering, int percent) {
                events.add("buffering " + percent);
            }
        });
        player.setOnErrorListener(new HuaweiCloudPlayer.OnErrorListener() {
            @Override
            public void onError(HuaweiCloudPlayer failed, int errorCode, String errorDescription) {
                events.add("error " + errorCode);
            }
        });

        player.prepareForUrl("http://media.example/vod/index.m3u8");
        // Playback begins only from onPrepared, so the player must not be playing straight after
        // prepareForUrl.
        assertFalse(player.isPlaying());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return player.isPlaying();
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until a buffering update reports 100 percent.
                return events.contains("buffering 100");
            }
        });
        // "prepared" must be the first recorded callback, ahead of any buffering update.
        assertEquals("prepared", events.get(0));
        // The event list is the failure message, so a failing run shows which error codes arrived.
        assertFalse(events.toString(), events.toString().contains("error"));

        player.pause();
        assertFalse(player.isPlaying());
        long position = player.getCurrentPosition();
        // After pause, the position must stay the same across a 50 ms wait.
        Thread.sleep(50);
        assertEquals(position, player.getCurrentPosition());

        player.stop();
        player.destroy();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline. Each loop idles the main looper to run queued callbacks, then
        // sleeps 10 ms so work on other threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
