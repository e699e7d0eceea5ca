package com.ixberix.qidian;

import static com.ixberix.qidian.Screens.findText;
import static com.ixberix.qidian.Screens.open;
import static com.ixberix.qidian.Screens.openNext;
import static com.ixberix.qidian.Screens.shownPage;
import static com.ixberix.qidian.Screens.tab;
import static com.ixberix.qidian.Screens.tap;
import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static com.ixberix.qidian.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.module.circle.circleList.CircleClassActivity;
import com.ixberix.qidian.module.circle.circlePage.CirclePageActivity;
import com.ixberix.qidian.module.home.issue.PublishFragment;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.ixberix.qidian.module.hotline.detail.HotDetailActivity;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsActivity;
import com.ixberix.qidian.module.hotline.issue.IssueMainActivity;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the stand-in server answers, as the screens read it, signed in as user 1: article rows open
 * their page, reply threads, published comments, the search tabs, a nickname change, a hotline
 * post's department, publishing as a media account, hotline and circle posts and circle classes.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAnswersJobsTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Before
    public void signIn() {
        Screens.signInAsUser1();
    }

    /**
     * Items 1-3: an article row of a media account on the home tab opens its page with the
     * account's follow button; its comments are published ones (回复, not 已发送), and 展开更多回复
     * shows the replies.
     */
    @Test
    public void articleRowOpensItsPageWithCommentsAndReplies() throws Exception {
        MainActivity main = tab(0);
        Activity article = open(main, waitForText(Screens.tabView(main, 0), "全省冬季供暖全面启动 百万户居民温暖过冬"));
        assertTrue(article instanceof NewsDetailActivity);
        View page = article.getWindow().getDecorView();
        assertEquals("秦岭观察", ((TextView) article.findViewById(R.id.tv_icon_name)).getText().toString());
        assertEquals(View.VISIBLE, article.findViewById(R.id.tv_guanzhu).getVisibility());

        // what the page template's {"type":"load"} message does
        ((NewsDetailNewFragment) ((NewsDetailActivity) article).getSupportFragmentManager().findFragmentById(R.id.fl_container)).onLoadFinishEvent();
        waitForText(page, "我们小区已经热了");
        assertNotNull(findText(page, "回复"));
        assertNull(findText(page, "已发送"));
        tap(waitForText(page, "我们小区已经热了"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(text(page).contains("同意楼上"));
        tap(waitForText(page, "展开更多回复"));
        waitForText(page, "同意楼上");
    }

    /**
     * Item 4: the search page from the home tab finds on each tab the kind its name says (专题:
     * topics, 起点号: articles of media accounts); the hotline's search finds hotline posts only.
     */
    @Test
    public void searchTabsFindTheirKind() throws Exception {
        MainActivity main = tab(0);
        Screens.tabView(main, 0).findViewById(R.id.rl_switch).performClick();
        Activity search = openNext(main).get();
        ((EditText) search.findViewById(R.id.et_search)).setText("冬季");
        search.findViewById(R.id.tv_close).performClick();
        ViewPager results = search.findViewById(R.id.vp_media);
        waitForText(shownPage(results), "全省冬季供暖全面启动 百万户居民温暖过冬");
        tap(waitForText(search.getWindow().getDecorView(), "专题"));
        waitForText(shownPage(results), "冬季安全出行指南");
        assertNull(findText(shownPage(results), "全省冬季供暖全面启动 百万户居民温暖过冬"));
        tap(waitForText(search.getWindow().getDecorView(), "起点号"));
        waitForText(shownPage(results), "冬季流感高发 专家提醒做好防护");
        assertNull(findText(shownPage(results), "专题：冬季安全出行指南之道路篇"));

        MainActivity hot = tab(3);
        Screens.tabView(hot, 3).findViewById(R.id.iv_search).performClick();
        Activity hotSearch = openNext(hot).get();
        EditText box = hotSearch.findViewById(R.id.et_search);
        box.setText("暖");
        // Robolectric answers getCurrentFocus from what the test sets, not from the views.
        shadowOf(hotSearch).setCurrentFocus(box);
        hotSearch.findViewById(R.id.tv_close).performClick();
        waitForText(hotSearch.getWindow().getDecorView(), "小区暖气不热，希望尽快处理");
        assertFalse(text(hotSearch.getWindow().getDecorView()).contains("全省冬季供暖"));
    }

    /** Item 5: a nickname changed on the profile screen (from the mine tab) shows there at once, marked 审核中. */
    @Test
    public void changedNicknameShows() throws Exception {
        MainActivity main = tab(6);
        tap(main.findViewById(R.id.ll_login));
        Activity profile = openNext(main).get();
        TextView name = profile.findViewById(R.id.tv_name);
        assertEquals("秦川", name.getText().toString());
        // the new name, then the old one again (the server's data is shared by the tests of this run)
        for (String nickname : new String[]{"秦川客", "秦川"}) {
            tap(profile.findViewById(R.id.rl_nickname));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_nickname)).setText(nickname);
            dialog.findViewById(R.id.tv_enter).performClick();
            assertTrue(waitFor(() -> nickname.contentEquals(name.getText()), 20000));
            assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_name_shehe).getVisibility());
        }
    }

    /**
     * Items 8 and 6: a hotline post on the hotline tab opens its detail, where the department that
     * answered can be followed and its strip opens the department's page.
     */
    @Test
    public void hotlinePostOpensItsDetailAndDepartment() throws Exception {
        MainActivity main = tab(3);
        Activity detail = open(main, waitForText(Screens.tabView(main, 3), "学校门口交通拥堵"));
        assertTrue(detail instanceof HotDetailActivity);
        View page = detail.getWindow().getDecorView();
        assertEquals(View.VISIBLE, ((View) waitForText(page, "市城管局").getParent()).findViewById(R.id.tv_subscribe).getVisibility());
        assertTrue(open(detail, waitForText(page, "市城管局")) instanceof DepartmentDetailsActivity);
    }

    /**
     * Items 8 and 9: on the circle tab, a post in 广场 opens the post's page, and 圈子 heads the
     * user's circles with a strip whose head opens the circle classes.
     */
    @Test
    public void circleTabOpensPostsAndClasses() throws Exception {
        MainActivity main = tab(4);
        ViewPager pages = Screens.tabView(main, 4).findViewById(R.id.vp_media);
        assertTrue(open(main, waitForText(shownPage(pages), "周末去哪儿徒步？")) instanceof CirclePageActivity);

        tap(waitForText(Screens.tabView(main, 4), "圈子"));
        View strip = (View) waitForText(shownPage(pages), "我的圈子").getParent().getParent();
        assertTrue(((RecyclerView) strip.findViewById(R.id.vp_recommend)).getAdapter().getItemCount() > 0);
        tap(waitForText(strip, "我的圈子"));
        assertTrue(openNext(main).get() instanceof CircleClassActivity);
    }

    /**
     * Item 7: user 1 runs 西部之声, so, once 我的 has loaded the account, 广场's + opens all the
     * tabs of the publishing screen, and 文章 the article form of the media account.
     */
    @Test
    public void mediaAccountPublishesArticles() throws Exception {
        MainActivity main = tab(6);
        assertTrue(waitFor(() -> ProjectApplication.nowMemberData != null, 20000));
        tab(main, 4);
        shownPage(Screens.tabView(main, 4).findViewById(R.id.vp_media)).findViewById(R.id.iv_add).performClick();
        IssueMainActivity issue = (IssueMainActivity) openNext(main).get();
        // the tabs, once the account answer came
        assertTrue(waitFor(() -> issue.getSupportFragmentManager().findFragmentByTag("push") != null, 20000));
        assertTrue(issue.findViewById(R.id.ll_bottom).isShown());
        tap(waitForText(issue.getWindow().getDecorView(), "文章"));
        Fragment form = issue.getSupportFragmentManager().findFragmentByTag("push");
        assertTrue(form instanceof PublishFragment && waitFor(form::isVisible, 20000));
    }
}
