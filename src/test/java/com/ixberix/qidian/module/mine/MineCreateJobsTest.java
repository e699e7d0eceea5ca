package com.ixberix.qidian.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.module.home.issue.PublishActivity;
import com.ixberix.qidian.module.hotline.issue.HotIssueNewActivity;
import com.ixberix.qidian.module.hotline.issue.HotIssueVideoActivity;
import com.ixberix.qidian.module.hotline.issue.IssueMainActivity;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Publishing from the mine tab (MineFragment_New): as the user's own media account (user 1, 秦川,
 * owns 西部之声, id 1) and in circles.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCreateJobsTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    /** MainActivity on its 我的 tab, signed in as user 1, once the own account card shows 西部之声. */
    private static MainActivity mineTab() {
        Screens.signInAsUser1();
        MainActivity main = Screens.tab(6);
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.rl_jinru_item).isShown()
                && "西部之声".equals(((TextView) main.findViewById(R.id.tv_zhanghao_name)).getText().toString()), 20000));
        return main;
    }

    /** Taps view and returns the screen it opens, created and shown. */
    private static Activity open(MainActivity main, int view) throws Exception {
        Screens.tap(main.findViewById(view));
        return Screens.openNext(main).get();
    }

    /** 发文章, 发图集 and 发视频 open their publishing screens as 西部之声; with one own account there is nothing to 切换 to. */
    @Test
    public void ownAccountRowsPublishAsTheAccount() throws Exception {
        MainActivity main = mineTab();
        assertFalse(main.findViewById(R.id.rl_qiehuan).isShown());
        Activity article = open(main, R.id.rl_me_fawen);
        assertEquals(PublishActivity.class, article.getClass());
        assertEquals("1", article.getIntent().getStringExtra("accountId"));
        Activity pictures = open(main, R.id.rl_fatu_item);
        assertEquals(HotIssueNewActivity.class, pictures.getClass());
        assertEquals("1", pictures.getIntent().getStringExtra("accountId"));
        Activity video = open(main, R.id.rl_fashipin);
        assertEquals(HotIssueVideoActivity.class, video.getClass());
        assertEquals("1", video.getIntent().getStringExtra("accountId"));
    }

    /**
     * Waits until the posting screen has the account answer (its tabs show) and its pages have
     * loaded: an answer still on its way when the test ends would run in the next test's setup.
     */
    private static void accountAnswered(Activity issue) {
        assertTrue(Screens.waitFor(() -> issue.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE, 20000));
        Screens.settle(issue.getWindow().getDecorView(), 20000);
    }

    /** 发帖子, 发图片 and 发视频 of 圈子创作 open the posting screen on its 动态, 图文 and 视频 forms. */
    @Test
    public void circleRowsOpenThePostingForms() throws Exception {
        MainActivity main = mineTab();
        assertTrue(main.findViewById(R.id.ll_chuangzuo_quan).isShown());
        String[] froms = {"dongtai", "tupian", "shipin"};
        int[] rows = {R.id.rl_me_quan_fawen, R.id.rl_fatu_quan_item, R.id.rl_fashipin_quan};
        for (int i = 0; i < rows.length; i++) {
            Activity issue = open(main, rows[i]);
            assertEquals(IssueMainActivity.class, issue.getClass());
            assertEquals(froms[i], issue.getIntent().getStringExtra("from"));
            accountAnswered(issue);
        }
    }

    /** The posting screen of 发帖子 shows no 文章/视频/动态 tabs until the account answer comes, then shows them. */
    @Test
    public void postingTabsWaitForTheAccountAnswer() throws Exception {
        MainActivity main = mineTab();
        Screens.tap(main.findViewById(R.id.rl_me_quan_fawen));
        ActivityController<IssueMainActivity> issue = Robolectric.buildActivity(IssueMainActivity.class,
                shadowOf(main).getNextStartedActivity()).create();
        View tabs = issue.get().findViewById(R.id.ll_bottom);
        assertEquals(View.GONE, tabs.getVisibility());
        issue.start().resume().visible();
        accountAnswered(issue.get());
    }
}
