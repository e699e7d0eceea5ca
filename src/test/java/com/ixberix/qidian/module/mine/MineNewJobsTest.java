package com.ixberix.qidian.module.mine;

import static com.ixberix.qidian.Screens.tab;
import static com.ixberix.qidian.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.module.home.issue.issuevideo.CreateVideoActivity;
import com.ixberix.qidian.module.home.issue.issuevideo.videoentry.IssueVideoEntryActivity;
import com.ixberix.qidian.module.hotline.mine.MyIssueActivity;
import com.ixberix.qidian.module.mine.detail.ArtDetailsActivity;
import com.ixberix.qidian.module.mine.game.GameActivity;
import com.ixberix.qidian.module.mine.myart.ChangeArtActivity;
import com.ixberix.qidian.module.mine.myart.MyArtDetailsActivity;
import com.ixberix.qidian.module.mine.zxing.QRCodeActivity;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mine tab of this version (MineFragment_New) and what it and the subscription tab reach,
 * against the stand-in server, where user 1 (秦川) owns the account 西部之声.
 */
@RunWith(RobolectricTestRunner.class)
public class MineNewJobsTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    /** The class of the activity the app started last. */
    private static Class<?> opened(Activity from) throws ClassNotFoundException {
        return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** The mine tab is MineFragment_New: the own account card, scanning, 掼蛋, 我的留言 and 积分记录. */
    @Test
    public void mineTabReachesItsEntries() throws Exception {
        Screens.signInAsUser1();
        MainActivity main = tab(6);
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.rl_jinru_item).isShown(), 20000));
        assertEquals("西部之声", ((TextView) main.findViewById(R.id.tv_zhanghao_name)).getText().toString());
        assertTrue(main.findViewById(R.id.ll_shanghu).isShown());
        tap(main.findViewById(R.id.zxing));
        assertEquals(QRCodeActivity.class, opened(main));
        tap(main.findViewById(R.id.rl_guandan_item));
        assertEquals(GameActivity.class, opened(main));
        tap(main.findViewById(R.id.rl_liuyan_item));
        assertEquals(MyIssueActivity.class, opened(main));
        tap(main.findViewById(R.id.rl_jifenjilu_item));
        assertEquals(StoreListActivity.class, opened(main));
        tap(main.findViewById(R.id.rl_jinru_item));
        assertEquals(MyArtDetailsActivity.class, opened(main));
    }

    /** The user's own account, tapped in the subscription tab's matrix, opens its own page, and from it the edit page. */
    @Test
    public void ownAccountOpensItsOwnPage() throws Exception {
        Screens.signInAsUser1();
        MainActivity main = tab(6);
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.rl_jinru_item).isShown(), 20000));
        tab(main, 5);
        tap(Screens.waitForText(Screens.tabView(main, 5), "西部之声"));
        Activity own = Screens.openNext(main).get();
        assertEquals(MyArtDetailsActivity.class, own.getClass());
        assertTrue(Screens.shows(own, "西部之声"));
        tap(own.findViewById(R.id.rl_top_bg));
        Activity edit = Screens.openNext(own).get();
        assertEquals(ChangeArtActivity.class, edit.getClass());
        assertTrue(Screens.shows(edit, "西部之声"));
    }

    /** Tapping an account's name in the subscription tab's matrix opens that account's page. */
    @Test
    public void accountNameOpensItsPage() throws Exception {
        ProjectApplication.setCurrentUser(null);
        MainActivity main = tab(5);
        tap(Screens.waitForText(Screens.tabView(main, 5), "秦岭观察"));
        Activity page = Screens.openNext(main).get();
        assertEquals(ArtDetailsActivity.class, page.getClass());
        assertTrue(Screens.shows(page, "自然与生态"));
    }

    /** 我的直播 lists the signed-in user's streams, with one just created under its typed title. */
    @Test
    public void myLiveStreamsListTheUsersOwn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Screens.signInAsUser1();
        CreateVideoActivity create = Robolectric.buildActivity(CreateVideoActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText("秦腔名段展演直播");
        tap(create.findViewById(R.id.tv_complete));
        assertTrue(Screens.waitFor(() -> shadowOf(create).peekNextStartedActivity() != null, 20000));
        assertTrue(Screens.shows(Robolectric.buildActivity(IssueVideoEntryActivity.class).setup().get(), "秦腔名段展演直播"));
    }

    /** 字号 chosen in 设置 shows on the mine tab's row. */
    @Test
    public void textSizeFromSettingsShowsOnMineTab() throws Exception {
        Screens.signInAsUser1();
        MainActivity main = tab(6);
        TextView size = main.findViewById(R.id.tv_text_size);
        assertEquals("默认", size.getText().toString());
        tap(main.findViewById(R.id.rl_set));
        Activity settings = Screens.openNext(main).get();
        tap(settings.findViewById(R.id.rl_text_size));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_big));
        assertEquals("大", size.getText().toString());
    }

    /** Before an account's details arrive, its page's header and 关注 take taps without a crash, and the details then show. */
    @Test
    public void accountPagesTakeTapsBeforeTheirDetails() {
        Screens.signInAsUser1();
        shadowOf(Looper.getMainLooper()).idle();
        Activity own = Robolectric.buildActivity(MyArtDetailsActivity.class, new Intent().putExtra("orgId", 1)).create().get();
        own.findViewById(R.id.rl_top_bg).performClick();
        assertNull(shadowOf(own).getNextStartedActivity());
        Activity art = Robolectric.buildActivity(ArtDetailsActivity.class, new Intent().putExtra("orgId", 1)).create().get();
        art.findViewById(R.id.tv_type).performClick();
        assertTrue(Screens.shows(own, "西部之声"));
        assertTrue(Screens.shows(art, "西部之声"));
    }
}
