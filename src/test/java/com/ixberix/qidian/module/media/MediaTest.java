package com.ixberix.qidian.module.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.module.media.channel.detail.ChannelDetailsActivity;
import com.ixberix.qidian.module.media.column.column_details.ColumnDetailsActivity;
import com.ixberix.qidian.module.media.live.LiveActivity;
import com.ixberix.qidian.module.media.radio.RadioActivity;
import com.ixberix.qidian.module.media.recommend.details.RecommendDetailsActivity;
import com.ixberix.qidian.module.media.shortvideo.ShortVideoActivity;
import com.ixberix.qidian.module.media.tv.TVFragment;
import com.ixberix.qidian.widget.DetailDialog;
import com.rmt.qidiannews.R;

import net.obvitra.common.adapter.BaseListRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The media screens against the stand-in server's TV, radio, column and video data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MediaTest {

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

    /** The rows of the list (rv_common) the screen shows. */
    private static int rows(Activity activity) {
        return ((BaseListRecyclerAdapter) ((RecyclerView) activity.findViewById(R.id.rv_common)).getAdapter()).getData().size();
    }

    /** Whether the list (rv_common) holds the video of this title. */
    private static boolean listsVideo(Activity activity, String title) {
        return Screens.waitFor(() -> {
            for (Object item : ((BaseListRecyclerAdapter) ((RecyclerView) activity.findViewById(R.id.rv_common)).getAdapter()).getData()) {
                if (item instanceof VideoBean && title.equals(((VideoBean) item).getNewsTitle())) return true;
            }
            return false;
        }, 20000);
    }

    /** Job 12: the media tab's TV page lists the server's channels; its playbill shows the day's programmes. */
    @Test
    public void tvPageListsChannelsAndTheirProgrammes() {
        FragmentActivity activity = open(MediaActivity.class, new Intent());
        MediaFragment media = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MediaFragment) media = (MediaFragment) f;
        }
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.vp_media)).getAdapter().getCount());
        media.jumpPlayMediaFragment(1);
        TVFragment tv = (TVFragment) media.getChildFragmentManager().findFragmentByTag("tv");
        assertShows(tv.getView(), "综合频道");
        tv.getView().findViewById(R.id.tv_more).performClick();
        View playbill = ShadowDialog.getLatestDialog().findViewById(R.id.rv_common);
        assertEquals(8, ((BaseListRecyclerAdapter) ((RecyclerView) playbill).getAdapter()).getData().size());
    }

    /** Whether the view shows a stream: a player's video view is in it. */
    private static boolean showsStream(View view) {
        if (view instanceof TextureView) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsStream(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** The TV page, made beside the 推荐 page the media tab opens on, loads its channels but starts no stream while not shown. */
    @Test
    public void tvPageStartsNoStreamWhileNotShown() {
        MainActivity main = Screens.tab(1);
        ViewPager pager = main.findViewById(R.id.vp_media);
        TVFragment tv = (TVFragment) pager.getAdapter().instantiateItem(pager, 1);
        assertShows(tv.getView(), "综合频道");
        Screens.waitFor(() -> showsStream(tv.getView()), 3000);
        assertFalse(showsStream(tv.getView()));
    }

    /** A channel tapped on the TV page, which is then left for the 推荐 page at once, does not start in the page left. */
    @Test
    public void tvChannelTappedThenLeftStartsNoStream() {
        MainActivity main = Screens.tab(1);
        ViewPager pager = main.findViewById(R.id.vp_media);
        TVFragment tv = (TVFragment) pager.getAdapter().instantiateItem(pager, 1);
        View tabs = Screens.tabView(main, 1).findViewById(R.id.indicator);
        Screens.tap(Screens.waitForText(tabs, "看电视"));
        View channel = (View) Screens.waitForText(tv.getView(), "新闻频道").getParent();
        Screens.tap(channel.findViewById(R.id.tv_icon));
        Screens.tap(Screens.findText(tabs, "推荐"));
        Screens.waitFor(() -> showsStream(tv.getView()), 3000);
        assertEquals(0, pager.getCurrentItem());
        assertFalse(showsStream(tv.getView()));
    }

    /** Leaving the TV screen right after its channels load does not crash when the delayed start comes due. */
    @Test
    public void tvScreenClosedRightAfterLoadingDoesNotCrash() {
        ActivityController<MediaActivity> screen = Robolectric.buildActivity(MediaActivity.class, new Intent().putExtra("frg", "tv")).setup();
        assertShows(screen.get().getWindow().getDecorView(), "综合频道");
        screen.pause().stop().destroy();
        Screens.waitFor(() -> false, 2000);
    }

    /** A like on the media tab's 推荐 page lands on its video, though another video is tapped before the server answers. */
    @Test
    public void likeLandsOnItsVideoThoughAnotherIsTapped() {
        MainActivity main = Screens.tab(1);
        RecyclerView list = Screens.shownPage((ViewPager) main.findViewById(R.id.vp_media)).findViewById(R.id.rv_common);
        View liked = Screens.row(list, "秦腔名段欣赏");
        View other = Screens.row(list, "足球联赛精彩进球");
        List<?> data = ((BaseListRecyclerAdapter) list.getAdapter()).getData();
        NewsListBean likedBean = (NewsListBean) data.get(list.getChildAdapterPosition(liked));
        NewsListBean otherBean = (NewsListBean) data.get(list.getChildAdapterPosition(other));
        liked.findViewById(R.id.star_button).performClick();
        other.findViewById(R.id.ll_name).performClick();
        assertTrue(Screens.waitFor(() -> likedBean.getIsLike() == 1 || otherBean.getIsLike() == 1, 20000));
        assertEquals(1, likedBean.getIsLike());
        assertEquals(0, otherBean.getIsLike());
    }

    /** Job 13: the radio strip shows the server's first station and plays it through the app's radio player. */
    @Test
    public void radioStripPlaysTheFirstStation() {
        Activity activity = open(MediaNewActivity.class, new Intent().putExtra("frg", "radio"));
        View root = activity.getWindow().getDecorView();
        assertShows(root, "新闻广播 FM106.6");
        assertTrue(Screens.waitFor(() -> "https://cdn.newsapp.example/media/radio-11.m3u8".equals(ProjectApplication.getRadioPlayer().getUrl())
                && ProjectApplication.getRadioPlayer().isPrepared(), 10000));
    }

    /** Job 14: a live TV channel and a radio station list the day's eight programmes. */
    @Test
    public void liveAndRadioListTheirProgrammes() {
        Activity live = open(LiveActivity.class, new Intent().putExtra("id", "1")
                .putExtra("path", "https://cdn.newsapp.example/media/tv-1.m3u8").putExtra("dar", "16:9"));
        assertTrue(Screens.waitFor(() -> rows(live) == 8, 20000));
        Activity radio = open(RadioActivity.class, new Intent().putExtra("channel", "11").putExtra("radioName", "新闻广播")
                .putExtra("path", "https://cdn.newsapp.example/media/radio-11.m3u8"));
        assertTrue(Screens.waitFor(() -> rows(radio) == 8, 20000));
    }

    /** Job 14: each row of a live TV channel's programme list shows its hours. */
    @Test
    public void liveProgrammesShowTheirHours() {
        Activity live = open(LiveActivity.class, new Intent().putExtra("id", "1")
                .putExtra("path", "https://cdn.newsapp.example/media/tv-1.m3u8").putExtra("dar", "16:9"));
        assertShows(live.getWindow().getDecorView(), "06:00-08:00");
    }

    /** Job 15: a radio station's page lists the videos of its class. */
    @Test
    public void channelDetailsListTheChannelsVideos() {
        Activity activity = open(ChannelDetailsActivity.class, new Intent().putExtra("id", "11").putExtra("videoClassName", "新闻广播"));
        assertShows(activity.getWindow().getDecorView(), "足球联赛精彩进球");
    }

    /** Job 16: a column's page lists the column's videos. */
    @Test
    public void columnDetailsListTheColumnsVideos() {
        Activity activity = open(ColumnDetailsActivity.class, new Intent().putExtra("id", "1").putExtra("videoClassName", "戏曲"));
        assertTrue(listsVideo(activity, "非遗剪纸技艺"));
    }

    /** Job 17: a video's details page lists the other videos the server recommends. */
    @Test
    public void recommendDetailsListOtherVideos() {
        VideoBean video = new Gson().fromJson("{id:'22',newsTitle:'秦腔名段欣赏',newsCateId:'1',"
                + "newsVideourl:{url:'https://cdn.newsapp.example/media/video-22.mp4'}}", VideoBean.class);
        Activity activity = open(RecommendDetailsActivity.class, video.getIntent(RuntimeEnvironment.getApplication()));
        assertTrue(listsVideo(activity, "足球联赛精彩进球"));
    }

    /** Job 17: on the older details page the top video's share button opens the share dialog, though the list of other videos was refused (13800000002, whose session has run out). */
    @Test
    public void olderRecommendDetailsShareTheTopVideoThoughTheListFailed() {
        ProjectApplication.setCurrentUser(new Gson().fromJson(
                "{\"userId\":\"2\",\"uid\":\"2\",\"nickName\":\"渭水\",\"phoneNum\":\"13800000002\",\"token\":\"t2\",\"tokenId\":\"k2\",\"canToken\":true}",
                UserBean.class));
        VideoBean video = new Gson().fromJson("{id:'22',newsTitle:'秦腔名段欣赏',shareUrl:'https://share.example/news/22',"
                + "newsVideourl:{url:'https://cdn.newsapp.example/media/video-22.mp4'}}", VideoBean.class);
        Activity activity = open(com.ixberix.qidian.module.media.recommend.recommend_details.RecommendDetailsActivity.class,
                new Intent().putExtra("videoBean", video));
        Screens.tap(activity.findViewById(R.id.tv_top_share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DetailDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 18: the short-video list opened from the home page shows the server's short videos. */
    @Test
    public void shortVideosListTheServersVideos() {
        Activity activity = open(ShortVideoActivity.class, new Intent().putExtra("frg", "phone"));
        assertTrue(listsVideo(activity, "航拍秦岭雪景"));
    }
}
