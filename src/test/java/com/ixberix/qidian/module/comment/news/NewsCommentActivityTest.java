package com.ixberix.qidian.module.comment.news;

import static com.ixberix.qidian.Screens.openNext;
import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;

import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 7: from an article, the comment tab opens all its comments; a signed-in user writes one and
 * it comes back from the server at the head of the list.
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
}
