package com.ixberix.qidian.module.comment.news;

import static com.ixberix.qidian.Screens.open;
import static com.ixberix.qidian.Screens.openNext;
import static com.ixberix.qidian.Screens.tab;
import static com.ixberix.qidian.Screens.tap;
import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static com.ixberix.qidian.Screens.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.ixberix.qidian.module.home.news.hotphone.NewsOutDetailActivity;
import com.rmt.qidiannews.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 7: from an article, the comment tab opens all its comments; a signed-in user writes one and
 * it comes back from the server at the head of the list, and collects the article from there.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void writtenCommentAppearsInTheList() throws Exception {
        Screens.signInAsUser1();
        NewsListBean item = new NewsListBean();
        item.setId(1);
        item.setShowType(1);
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class,
                item.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        NewsDetailNewFragment fragment = (NewsDetailNewFragment) article.getSupportFragmentManager()
                .findFragmentById(R.id.fl_container);
        WebView web = fragment.getView().findViewById(R.id.custom);
        fragment.onLoadFinishEvent();
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:insertBody("), 20000));

        fragment.getView().findViewById(R.id.tab_comment).performClick();
        NewsCommentActivity comments = (NewsCommentActivity) openNext(article).get();
        View list = comments.findViewById(R.id.rv_common);
        assertTrue(waitFor(() -> text(list).contains("我们小区已经热了"), 20000));
        assertFalse(text(list).contains("暖气片摸着烫手了"));

        comments.findViewById(R.id.rl_bottom).findViewById(R.id.tv_comment).performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.et_comment)).setText("暖气片摸着烫手了");
        write.findViewById(R.id.tv_send).performClick();
        assertTrue(waitFor(() -> text(list).contains("暖气片摸着烫手了"), 20000));
    }

    /**
     * From the home tab: an article's 查看全部评论, 回复 on a top-level comment and 发送; on the comment
     * page opened again the reply stands under that comment, not as a comment of its own.
     */
    @Test
    public void replyStaysUnderItsComment() throws Exception {
        Screens.signInAsUser1();
        MainActivity main = tab(0);
        NewsDetailActivity article = open(main, waitForText(Screens.tabView(main, 0), "全省冬季供暖全面启动 百万户居民温暖过冬"));
        ((NewsDetailNewFragment) article.getSupportFragmentManager().findFragmentById(R.id.fl_container)).onLoadFinishEvent();
        View page = article.getWindow().getDecorView();
        NewsCommentActivity comments = open(article, waitForText(page, "查看全部评论"));
        tap(Screens.row(comments.findViewById(R.id.rv_common), "我们小区已经热了").findViewById(R.id.tv_comment));
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.et_comment)).setText("我家也热了");
        write.findViewById(R.id.tv_send).performClick();
        // the page's own mark of a reply under way (sent on a worker thread), cleared on the answer
        Field submitting = NewsCommentFragment.class.getDeclaredField("isSubmitting");
        submitting.setAccessible(true);
        NewsCommentFragment fragment = (NewsCommentFragment) comments.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(waitFor(() -> {
            try {
                return !submitting.getBoolean(fragment);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 20000));
        comments.finish();

        View again = ((NewsCommentActivity) open(article, waitForText(page, "查看全部评论"))).findViewById(R.id.rv_common);
        tap(waitForText(again, "展开更多回复"));
        waitForText(again, "我家也热了");
        String shown = text(again);
        assertTrue(shown, shown.indexOf("我们小区已经热了") < shown.indexOf("我家也热了"));
    }

    /**
     * From the home tab: on an article's comment page the star collects it, and its ⋯ then offers
     * 取消收藏; taking that removes the collection, and ⋯ offers 收藏 again.
     */
    @Test
    public void commentPageMenuFollowsTheCollection() throws Exception {
        Screens.signInAsUser1();
        MainActivity main = tab(0);
        NewsDetailActivity article = open(main, waitForText(Screens.tabView(main, 0), "全省冬季供暖全面启动 百万户居民温暖过冬"));
        ((NewsDetailNewFragment) article.getSupportFragmentManager().findFragmentById(R.id.fl_container)).onLoadFinishEvent();
        NewsCommentActivity comments = open(article, waitForText(article.getWindow().getDecorView(), "查看全部评论"));

        tap(comments.findViewById(R.id.tab_collect));
        tap(menuOffering(comments, "取消收藏").findViewById(R.id.ll_collect));
        menuOffering(comments, "收藏");
    }

    /** On a live's page (show type 17), a danmu of blanks alone, which the server refuses, is told as failed. */
    @Test
    public void refusedDanmuOnALiveIsToldAsFailed() throws Exception {
        Screens.signInAsUser1();
        NewsListBean live = new Gson().fromJson("{\"id\":18,\"newsShowType\":17,\"newsTitle\":\"直播：新春文艺晚会\",\"liveId\":\"1\"}", NewsListBean.class);
        NewsOutDetailActivity page = Robolectric.buildActivity(NewsOutDetailActivity.class,
                live.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        tap(page.findViewById(R.id.tv_comment));
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.et_comment)).setText("   ");
        write.findViewById(R.id.tv_send).performClick();
        assertTrue(waitFor(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()), 20000));
    }

    /** Opens the comment page's ⋯ menu until its collect entry reads label, and returns it open. */
    private static Dialog menuOffering(NewsCommentActivity comments, String label) {
        Dialog[] menu = {null};
        assertTrue("no " + label, waitFor(() -> {
            if (menu[0] != null) {
                menu[0].dismiss();
            }
            tap(comments.findViewById(R.id.iv_show));
            menu[0] = ShadowDialog.getLatestDialog();
            return label.contentEquals(((TextView) menu[0].findViewById(R.id.tv_collect)).getText());
        }, 20000));
        return menu[0];
    }
}
