/*
 * Builds MainActivity, finds the home tab fragment by its tag, moves the channel pager to its
 * second page, and searches the tab's child fragments for the NewsListFragment whose view shows a
 * known headline. It then opens that fragment's item menu for a hand-built item and taps the
 * not-interested entry in the latest dialog. Last, it checks the toast text and that the dialog
 * now latest is showing the thanks text.
 */
package com.ixberix.qidian.module.home.news.list;

import static com.ixberix.qidian.Screens.text;
import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.NewsListBean;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4: in a channel's news list, "不感兴趣" on an item's menu sends the feedback to the server and
 * thanks the user.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void notInterestedIsSentAndThanked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("main_tab0");
        ViewPager pager = home.getView().findViewById(R.id.vp_news);
        // More than one page is needed because setCurrentItem(1) selects the second channel.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() > 1, 20000));
        pager.setCurrentItem(1);
        // A one-element array lets the lambda store the fragment it finds, since a lambda can only
        // capture effectively final locals; if several fragments match, the last one wins.
        NewsListFragment[] list = new NewsListFragment[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof NewsListFragment && f.getView() != null
                        && text(f.getView()).contains("直播：新春文艺晚会")) {
                    list[0] = (NewsListFragment) f;
                }
            }
            return list[0] != null;
        }, 20000));
        
        NewsListBean item = new NewsListBean();
        item.setId(2);
        item.setTitle("高速公路新增三个服务区 春运前投入使用");
        list[0].showMenuSelect(item);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bugan).performClick();
        assertTrue(waitFor(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // The latest dialog is read again after the toast, so this is whichever dialog opened
        // after the tap.
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        assertTrue(text(thanks.getWindow().getDecorView()).contains("感谢反馈"));
    }
}
