/*
 * Checks that the app's statistics reporter posts the app-start event and an article-read event,
 * each as a protobuf body whose event name and fields the test compares. The test takes the names
 * already in the stats folder, starts the reporter, opens article 1 and fires the fragment's
 * load-finished hook. `waitForPost` then polls the folder until a post of the wanted event shows
 * up. The start post may come from an earlier test in the same process, so only the article post
 * is required to be new.
 */
package com.ixberix.qidian.util.stastics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.obvalio.sxlogkit.pb.CommodityDetailProto;
import com.obvalio.sxlogkit.pb.InitProto;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Statistics: once the splash has started the reporter (ProjectApplication.initSmcicLogger), the
 * app start and an article read reach sxlogkit's statistics post under their event names, with
 * their fields (the stand-in server keeps each post as received, stats/N-EVENT.pb).
 */
@RunWith(RobolectricTestRunner.class)
public class SmcicUtilTest {
    /**
     * The stats folder sits next to the trust store file named by the `javax.net.ssl.trustStore`
     * system property, so that property must be set before this class loads.
     */
    private static final File STATS = new File(new File(System.getProperty("javax.net.ssl.trustStore")).getParentFile(), "stats");

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    /** The body of a post of this event (stats/N-EVENT.pb) not among the names seen before (null: any), or null. */
    private static byte[] post(String event, Set<String> before) throws Exception {
        // `File.list` gives null when the folder is absent or unreadable; that case is treated as
        // holding no posts.
        String[] names = STATS.list();
        for (String name : names == null ? new String[0] : names) {
            // The first match wins, and `File.list` has no fixed order. With two new posts of one
            // event, either may be returned.
            if (name.endsWith("-" + event + ".pb") && (before == null || !before.contains(name))) {
                return Files.readAllBytes(new File(STATS, name).toPath());
            }
        }
        return null;
    }

    private static byte[] waitForPost(String event, Set<String> before) {
        // A one-slot array lets the lambda hand its result out, since it cannot assign a local
        // variable.
        byte[][] body = new byte[1][];
        Screens.waitFor(() -> {
            try {
                body[0] = post(event, before);
            } catch (Exception e) {
                // A read that throws counts as not yet posted, so polling continues until the 20 s
                // limit.
                body[0] = null;
            }
            return body[0] != null;
        }, 20000);
        assertNotNull("no " + event + " post among " + Arrays.toString(STATS.list()), body[0]);
        return body[0];
    }

    @Test
    public void appStartAndArticleReadArePosted() throws Exception {
        // Snapshot of the folder before anything runs, so the article-read post below must be a
        // file that was not there yet.
        Set<String> before = new HashSet<>(Arrays.asList(STATS.list() == null ? new String[0] : STATS.list()));
        ProjectApplication.initSmcicLogger();
        // the reporter starts once per process: its start may have been posted before this test
        InitProto.Init init = InitProto.Init.parseFrom(waitForPost("Init", null));
        assertEquals("Init", init.getCommon().getEvent());
        assertEquals(Constants.APP_APPID, init.getCommon().getAppid());

        NewsListBean item = new NewsListBean();
        item.setId(1);
        item.setShowType(1);
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class,
                item.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((NewsDetailNewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container)).onLoadFinishEvent();
        // Passing `before` ignores any `CommodityDetail` post left by earlier tests in the folder.
        CommodityDetailProto.CommodityDetail read = CommodityDetailProto.CommodityDetail.parseFrom(waitForPost("CommodityDetail", before));
        assertEquals("CommodityDetail", read.getCommon().getEvent());
        // The numeric id 1 set on the item arrives in the post as the string "1".
        assertEquals("1", read.getData().getCommodityId());
        assertEquals("全省冬季供暖全面启动 百万户居民温暖过冬", read.getData().getCommodityName());
        assertEquals(3, read.getData().getCommentCount());
        assertEquals(1, read.getData().getCollectCount());
    }
}
