package com.ixberix.qidian.module.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.module.online.details.OnLineDetailsActivity;
import com.ixberix.qidian.module.online.video.ersi.ErSiListActivity;
import com.ixberix.qidian.module.online.video.list.dlan.SearchTvActivity;
import com.ixberix.qidian.module.online.video.list.dlan.ShowTvActivity;
import com.ixberix.qidian.module.online.video.yugao.YuGaoActivity;
import com.rmt.qidiannews.R;
import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.manager.DeviceManager;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The live screens against the stand-in server's lives, its live chat (socket.io) and the DLNA
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OnLineTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until root shows text. */
    private static void assertShows(View root, String text) {
        Screens.waitFor(() -> Screens.text(root).contains(text), 20000);
        assertTrue(Screens.text(root), Screens.text(root).contains(text));
    }

    /** Job 20: the live tab lists the server's live broadcast. */
    @Test
    public void liveTabListsTheLive() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2);
        assertShows(main.getWindow().getDecorView(), "直播：新春文艺晚会");
    }

    /** Job 21: the preview list groups the lives by week, and the 24-hour list shows the day's ones. */
    @Test
    public void previewAnd24HourLists() {
        Activity preview = open(YuGaoActivity.class, new Intent());
        assertShows(preview.getWindow().getDecorView(), "本周");
        assertShows(preview.getWindow().getDecorView(), "直播：新春文艺晚会");
        Activity day = open(ErSiListActivity.class, new Intent().putExtra("topicid", "10325"));
        assertShows(day.getWindow().getDecorView(), "直播：新春文艺晚会");
    }

    /** Job 21: dragged at its end, the 24-hour list loads its next page, not its first again. */
    @Test
    public void dayListLoadsNoRowTwice() {
        Activity day = open(ErSiListActivity.class, new Intent().putExtra("topicid", "10325"));
        assertShows(day.getWindow().getDecorView(), "直播：新春文艺晚会");
        RecyclerView list = day.findViewById(R.id.rv_common);
        int rows = list.getAdapter().getItemCount();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 300, 0));
        Screens.settle(list, 10000);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** Job 22: a live broadcast shows the chat sent over the socket; an empty comment is refused. */
    @Test
    public void liveShowsTheChatAndRefusesAnEmptyComment() {
        NewsListBean live = new Gson().fromJson("{id:'18',newsTitle:'直播：新春文艺晚会',liveId:'1',objName:'新春文艺晚会'}", NewsListBean.class);
        Activity activity = open(OnLineDetailsActivity.class, new Intent().putExtra("newslistBean", live));
        assertShows(activity.findViewById(R.id.rv_comment), "节目太精彩了");
        activity.findViewById(R.id.ll_comment_bottom).findViewById(R.id.tv_comment).performClick();
        // Runs what ButterKnife's debounced tap posted: left over at the test's end, its switch for
        // all taps would stay shut for the test classes after this one.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        assertEquals("写点什么吧!!!", ShadowToast.getTextOfLatestToast());
    }

    /** Job 23: the cast screen lists the devices found; picking one casts to it and shows its name. */
    @Test
    public void castToAFoundDevice() throws Exception {
        DeviceManager.getInstance().addDevice(new ClingDevice(new Device(new DeviceDetails("客厅电视"))));
        Activity search = open(SearchTvActivity.class, new Intent().putExtra("url", "https://cdn.newsapp.example/media/live-1.m3u8")
                .putExtra("title", "直播：新春文艺晚会"));
        RecyclerView devices = search.findViewById(R.id.dialog_castscreen_rv);
        assertShows(devices, "客厅电视");
        devices.getChildAt(0).performClick();
        Activity show = Screens.openNext(search).get();
        assertTrue(show instanceof ShowTvActivity);
        assertShows(show.getWindow().getDecorView(), "客厅电视");
    }
}
