package com.ixberix.qidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.eventbus.TabEvent;
import com.ixberix.qidian.module.hotline.department.DepartmentClassActivity;
import com.ixberix.qidian.module.hotline.detail.HotDetailActivity;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.ixberix.qidian.module.hotline.details.TopicDetailsActivity;
import com.ixberix.qidian.module.hotline.issue.HotIssueSuccessActivity;
import com.ixberix.qidian.module.hotline.issue.IssueMainActivity;
import com.ixberix.qidian.module.hotline.issue.LookFileActivity;
import com.ixberix.qidian.module.hotline.mine.MyIssueActivity;
import com.ixberix.qidian.module.hotline.normal.HotNormalListActivity;
import com.ixberix.qidian.module.hotline.search.HotSearchActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rmt.qidiannews.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hotline jobs against the stand-in server, signed in as user 1 (13800000001): the tab, a post's
 * detail, daily replies, departments, topics, search, and posting a complaint.
 */
@RunWith(RobolectricTestRunner.class)
public class HotlineJobsTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Before
    public void signIn() {
        Screens.signInAsUser1();
    }

    private static String shown(Activity activity) {
        return Screens.text(activity.getWindow().getDecorView());
    }

    /** Job 25: the hotline tab of MainActivity lists the hotline posts. */
    @Test
    public void hotlineTabListsPosts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabEvent hotline = new TabEvent();
        hotline.id = 3;
        EventBus.getDefault().post(hotline);
        assertTrue(Screens.shows(main, "路灯损坏多日无人修"));
    }

    /** Job 26: a hotline post (showType 101) opens its detail with title and progress. */
    @Test
    public void hotPostOpensItsDetail() {
        NewsListBean bean = new Gson().fromJson("{\"id\":26,\"newsShowType\":101,\"newsTitle\":\"小区暖气不热，希望尽快处理\"}", NewsListBean.class);
        Intent intent = bean.getIntent(RuntimeEnvironment.getApplication());
        assertEquals(HotDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity hot = Robolectric.buildActivity(HotDetailActivity.class, intent).setup().get();
        assertTrue(Screens.shows(hot, "小区暖气不热，希望尽快处理"));
    }

    /** Job 26: a comment of blanks alone, which the server refuses, is told as failed. */
    @Test
    public void refusedCommentOnAPostIsToldAsFailed() {
        NewsListBean bean = new Gson().fromJson("{\"id\":26,\"newsShowType\":101,\"newsTitle\":\"小区暖气不热，希望尽快处理\"}", NewsListBean.class);
        Activity hot = Robolectric.buildActivity(HotDetailActivity.class, bean.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(Screens.shows(hot, "小区暖气不热，希望尽快处理"));
        hot.findViewById(R.id.tv_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("   ");
        dialog.findViewById(R.id.tv_send).performClick();
        assertTrue(Screens.waitFor(() -> "评论提交失败!!".equals(ShadowToast.getTextOfLatestToast()), 20000));
    }

    /** Job 27: the daily replies list shows replied posts only. */
    @Test
    public void dailyRepliesListRepliedPosts() {
        Activity replies = Robolectric.buildActivity(HotNormalListActivity.class).setup().get();
        assertTrue(Screens.shows(replies, "建议增加公交班次"));
        assertFalse(shown(replies).contains("路灯损坏多日无人修"));
    }

    /** Job 28: the department list, and following a department shows it followed after a reload. */
    @Test
    public void followingADepartmentLasts() {
        ActivityController<DepartmentClassActivity> list = Robolectric.buildActivity(DepartmentClassActivity.class).setup();
        assertTrue(Screens.shows(list.get(), "市住建局"));
        list.pause().stop().destroy();

        Intent intent = new Intent().putExtra("orgId", 102);
        ActivityController<DepartmentDetailsActivity> page = Robolectric.buildActivity(DepartmentDetailsActivity.class, intent).setup();
        assertTrue(Screens.shows(page.get(), "市城管局"));
        View follow = page.get().findViewById(R.id.tv_type);
        assertFalse(follow.isSelected());
        follow.performClick();
        assertTrue(Screens.waitFor(follow::isSelected, 20000));
        // A shown page keeps laying itself out (its app bar listener), so it is closed first.
        page.pause().stop().destroy();

        Activity again = Robolectric.buildActivity(DepartmentDetailsActivity.class, intent).setup().get();
        assertTrue(Screens.shows(again, "市城管局"));
        assertTrue(again.findViewById(R.id.tv_type).isSelected());
    }

    /** Job 28: the department list comes back when the system re-creates the screen. */
    @Test
    public void departmentListComesBackWhenRecreated() {
        ActivityController<DepartmentClassActivity> list = Robolectric.buildActivity(DepartmentClassActivity.class).setup();
        assertTrue(Screens.shows(list.get(), "市住建局"));
        list.recreate();
        assertTrue(Screens.shows(list.get(), "市住建局"));
    }

    /** Job 29: a hot topic's page lists its posts. */
    @Test
    public void topicPageListsItsPosts() {
        Intent intent = new Intent().putExtra("keyId", 1).putExtra("title", "冬季供暖");
        Activity topic = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().get();
        assertTrue(Screens.shows(topic, "冬季供暖"));
        assertTrue(Screens.shows(topic, "小区暖气不热，希望尽快处理"));
    }

    /** Job 30: searching the hotline for a word finds the post that holds it. */
    @Test
    public void searchFindsAPost() {
        Intent intent = new Intent().putExtra("from", "main");
        Activity search = Robolectric.buildActivity(HotSearchActivity.class, intent).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("路灯");
        // Robolectric answers getCurrentFocus from what the test sets, not from the views.
        shadowOf(search).setCurrentFocus(box);
        search.findViewById(R.id.tv_close).performClick();
        assertTrue(Screens.shows(search, "路灯损坏多日无人修"));
        // Clearing the box brings the hot topics back.
        box.setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.sl_topic).getVisibility());
    }

    /** Job 30: a word that holds letters of SQL words, or a hyphen, is searched like any other. */
    @Test
    public void searchTakesWordsHoldingSqlLetters() {
        Activity search = Robolectric.buildActivity(HotSearchActivity.class, new Intent().putExtra("from", "main")).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("Wi-Fi information");
        shadowOf(search).setCurrentFocus(box);
        search.findViewById(R.id.tv_close).performClick();
        assertNotEquals("无查询结果", ShadowToast.getTextOfLatestToast());
    }

    /** Job 31: a complaint with a title and a picture is posted and appears in My posts. */
    @Test
    public void complaintWithPictureAppearsInMyPosts() throws Exception {
        File picture = File.createTempFile("issue", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        PictureProvider.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(PictureProvider.class, "media");

        IssueMainActivity issue = Robolectric.buildActivity(IssueMainActivity.class,
                new Intent().putExtra("from", "rexian")).setup().get();
        Fragment form = waitForForm(issue);
        View root = form.getView();
        ((EditText) root.findViewById(R.id.et_title)).setText("楼道灯坏了没人修");
        ((EditText) root.findViewById(R.id.et_des)).setText("三号楼二单元的楼道灯坏了一个月");
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/1");
        media.setMimeType("image/png");
        form.onActivityResult(1001, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertTrue(((RecyclerView) root.findViewById(R.id.rv_file)).getAdapter().getItemCount() == 1);
        root.findViewById(R.id.tv_submit).performClick();
        assertTrue(Screens.waitFor(issue::isFinishing, 30000));
        assertTrue(HotIssueSuccessActivity.class.getName().equals(shadowOf(issue).getNextStartedActivity().getComponent().getClassName()));

        Activity mine = Robolectric.buildActivity(MyIssueActivity.class).setup().get();
        assertTrue(Screens.shows(mine, "楼道灯坏了没人修"));
    }

    /** Job 31: a complaint without a title is refused: submit stays off and nothing is sent. */
    @Test
    public void complaintWithoutTitleIsRefused() {
        IssueMainActivity issue = Robolectric.buildActivity(IssueMainActivity.class,
                new Intent().putExtra("from", "rexian")).setup().get();
        View root = waitForForm(issue).getView();
        ((EditText) root.findViewById(R.id.et_des)).setText("没有标题的留言");
        View submit = root.findViewById(R.id.tv_submit);
        assertFalse(submit.isSelected());
        submit.performClick();
        Screens.waitFor(issue::isFinishing, 2000);
        assertFalse(issue.isFinishing());
        assertNull(shadowOf(issue).getNextStartedActivity());
    }

    /** The viewer of a complaint's pictures: deleting the last picture, then the one left, closes it. */
    @Test
    public void viewerDeletesEveryPicture() {
        List<LocalMedia> pictures = new ArrayList<>();
        for (String path : new String[]{"/sdcard/a.png", "/sdcard/b.png"}) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setMimeType("image/png");
            pictures.add(media);
        }
        Intent intent = new Intent().putExtra("fileList", new Gson().toJson(pictures)).putExtra("position", 1);
        Activity look = Robolectric.buildActivity(LookFileActivity.class, intent).setup().get();
        View delete = look.findViewById(R.id.tv_right);
        Screens.tap(delete);
        assertEquals("1/1", ((TextView) look.findViewById(R.id.tv_title)).getText().toString());
        Screens.tap(delete);
        assertTrue(look.isFinishing());
        // ButterKnife takes taps again only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The hotline tab of IssueMainActivity, added once the account answer came. */
    private static Fragment waitForForm(IssueMainActivity issue) {
        assertTrue(Screens.waitFor(() -> {
            Fragment f = issue.getSupportFragmentManager().findFragmentByTag("hot");
            return f != null && f.getView() != null && !f.isHidden();
        }, 20000));
        return issue.getSupportFragmentManager().findFragmentByTag("hot");
    }

    /** The media store as the picker's content Uri is read: one row whose data column is the file. */
    public static class PictureProvider extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
