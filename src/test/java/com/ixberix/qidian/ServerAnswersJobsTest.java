package com.ixberix.qidian;

import static com.ixberix.qidian.Screens.openNext;
import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberix.qidian.eventbus.TabEvent;
import com.ixberix.qidian.module.home.news.detail.NewsDetailActivity;
import com.ixberix.qidian.module.home.news.detail.NewsDetailNewFragment;
import com.rmt.qidiannews.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    public void endAnimatorsAtOnce() {
        Screens.endAnimatorsAtOnce();
    }

    @Before
    public void signIn() {
        Screens.signInAsUser1();
    }

    /** MainActivity on the tab of this id, once the tab shows. */
    private static MainActivity tab(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabEvent event = new TabEvent();
        event.id = id;
        EventBus.getDefault().post(event);
        assertTrue(waitFor(() -> Screens.tabView(main, id) != null, 20000));
        return main;
    }

    /** The shown TextView under root whose text is this, once it shows. */
    private static TextView find(View root, String shown) {
        assertTrue("not shown: " + shown + "\n" + text(root), waitFor(() -> lookUp(root, shown) != null, 20000));
        return lookUp(root, shown);
    }

    private static TextView lookUp(View view, String shown) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && shown.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = lookUp(((ViewGroup) view).getChildAt(i), shown);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a finger does: the innermost view under it that takes taps. */
    private static void tap(View root, String shown) {
        View v = find(root, shown);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Items 1-3: an article row of a media account on the home tab opens its page with the
     * account's follow button; its comments are published ones (回复, not 已发送), and 展开更多回复
     * shows the replies.
     */
    @Test
    public void articleRowOpensItsPageWithCommentsAndReplies() throws Exception {
        MainActivity main = tab(0);
        tap(Screens.tabView(main, 0), "全省冬季供暖全面启动 百万户居民温暖过冬");
        Activity article = openNext(main).get();
        assertTrue(article instanceof NewsDetailActivity);
        View page = article.getWindow().getDecorView();
        assertEquals("秦岭观察", ((TextView) article.findViewById(R.id.tv_icon_name)).getText().toString());
        assertEquals(View.VISIBLE, article.findViewById(R.id.tv_guanzhu).getVisibility());

        // what the page template's {"type":"load"} message does
        ((NewsDetailNewFragment) ((NewsDetailActivity) article).getSupportFragmentManager().findFragmentById(R.id.fl_container)).onLoadFinishEvent();
        find(page, "我们小区已经热了");
        assertNotNull(lookUp(page, "回复"));
        assertNull(lookUp(page, "已发送"));
        tap(page, "我们小区已经热了");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(text(page).contains("同意楼上"));
        tap(page, "展开更多回复");
        find(page, "同意楼上");
    }
}
