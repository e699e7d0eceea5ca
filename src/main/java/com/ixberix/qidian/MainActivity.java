/*
 * Hosts the home screen: a bottom bar of seven items, each tied to a fragment held in mFragments
 * and tagged with KEY_TAB plus its index, so the FragmentManager can return it after the activity
 * is recreated. A tap on a new item goes through selectTab, which hides every fragment, adds the
 * target one if it does not exist yet, shows it, and then repaints the bar through showTabBar. A
 * tap on the item already shown instead posts that tab's begin event over EventBus. Once initView
 * registers the activity, TabEvent, theme and night-mode events arrive on the main thread and
 * switch tabs or repaint the bar; onDestroy unregisters it.
 */
package com.ixberix.qidian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixberix.qidian.eventbus.CircleBeginEvent;
import com.ixberix.qidian.eventbus.HotBeginEvent;
import com.ixberix.qidian.eventbus.MineBeginEvent;
import com.ixberix.qidian.eventbus.NewsBeginEvent;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.eventbus.OnLineBeginEvent;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.eventbus.SubBeginEvent;
import com.ixberix.qidian.eventbus.TabEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.eventbus.VideoBeginEvent;
import com.ixberix.qidian.module.circle.CircleMainFragment;
import com.ixberix.qidian.module.home.news.NewsFragment;
import com.ixberix.qidian.module.hotline.HotNewFragment;
import com.ixberix.qidian.module.media.MediaFragment;
import com.ixberix.qidian.module.mine.MineFragment_New;
import com.ixberix.qidian.module.online.video.OnLineVideoFragment;
import com.ixberix.qidian.module.subscription.SubscriptionNewFragment;
import com.ixberix.qidian.player.PlusListVideoDelegate;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;

import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 主页：底部七个导航（首页、视听、直播、热线、圈子、订阅、我的），TabEvent 的 id 即导航位置。
 * 导航图标、文字颜色和背景取自 ProjectApplication 中当前主题的配置，没有配置时用本地样式。
 */
public class MainActivity extends BaseActivity {

    /**
     * 列表中正在播放的视频，没有时为 null
     */
    public static PlusListVideoDelegate mPlusDelegate;
    /**
     * 正在播放的列表位置，-1 表示没有
     */
    public static int mPlayingPosition = -1;
    /**
     * 视频所在页面，值同 mShowFragmentName，或 "videoFragment" 等详情页名
     */
    public static String mPlayFragmentName;
    /**
     * 当前显示的页面 "导航-页"，如首页第 3 个频道为 "1-3"
     */
    public static String mShowFragmentName = "1-0";
    /**
     * 当前显示的频道 id
     */
    public static String mShowFragmentId = "-1";
    /**
     * 视频移出页面后是否继续播放
     */
    public static boolean isOutPlay;
    /**
     * 主页是否已打开
     */
    public static boolean isCreate;

    /**
     * Serves two purposes: it is the saved-state key for the current tab and the prefix of each
     * fragment tag, for example "main_tab3" for the hotline fragment.
     */
    private static final String KEY_TAB = "main_tab";
    /**
     * The order here fixes each tab's index. It must match the child order of ll_tab and the cases
     * in createFragment and postBeginEvent. Its length of 7 sizes mFragments and bounds every loop
     * and range check.
     */
    private static final int[] TAB_NAMES = {R.string.tab_home, R.string.tab_media, R.string.tab_online,
            R.string.tab_hotline, R.string.tab_circle, R.string.tab_subscription, R.string.tab_mine};

    private LinearLayout ll_tab;
    private View fl_tab;
    private ImageView iv_tab_bg;
    /**
     * A slot stays null until its tab is first shown or its fragment is found again by tag after
     * recreation.
     */
    private Fragment[] mFragments = new Fragment[TAB_NAMES.length];
    /**
     * Starts at -1 so the first selectTab(0) is not swallowed by the "already current" guard.
     */
    private int mCurrentTab = -1;
    /**
     * 最近一次 TabEvent 的位置，onNewIntent 时再切换一次
     */
    private int mTabEventId = -1;

    public MainActivity() {
        super(R.layout.act_main);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isCreate = true;
        fl_tab = findViewById(R.id.fl_tab);
        iv_tab_bg = findViewById(R.id.iv_tab_bg);
        ll_tab = findViewById(R.id.ll_tab);
        // Assumes ll_tab has at least seven children laid out in the same order as TAB_NAMES.
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // The anonymous listener needs a final copy of the loop index.
            final int index = i;
            View item = ll_tab.getChildAt(i);
            ((TextView) item.findViewById(R.id.tv_tab)).setText(TAB_NAMES[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The value of mCurrentTab is read at click time, not captured when the
                    // listener is created, so this branch follows whichever tab is current at that
                    // moment.
                    if (index == mCurrentTab) {
                        // 再次点击当前导航：刷新并回到顶部
                        postBeginEvent(index);
                    } else {
                        selectTab(index);
                    }
                }
            });
        }
        // 重建时 FragmentManager 已恢复各导航的页面
        FragmentManager fm = getSupportFragmentManager();
        // After a process restart the fragments are already re-attached. Without this lookup,
        // selectTab would add a second, visible copy on top of each restored fragment.
        for (int i = 0; i < TAB_NAMES.length; i++) {
            mFragments[i] = fm.findFragmentByTag(KEY_TAB + i);
        }
        // Restores the tab saved in onSaveInstanceState, falling back to 0 (home) on a fresh
        // start.
        selectTab(savedInstanceState == null ? 0 : savedInstanceState.getInt(KEY_TAB, 0));
        // Registration happens after the first tab is shown, so a non-sticky TabEvent posted
        // before this point is not delivered here.
        EventBus.getDefault().register(this);
        SmcicUtil.appHomeStart();
    }

    /**
     * 显示第 index 个导航的页面，其它页面隐藏
     */
    public void selectTab(int index) {
        // Out-of-range ids from a TabEvent are ignored. Re-selecting the current tab is a no-op
        // here because the click listener handles that case with postBeginEvent.
        if (index < 0 || index >= TAB_NAMES.length || index == mCurrentTab) {
            return;
        }
        LogUtil.d("main tab = " + index);
        // Fragments are hidden rather than replaced, so each tab keeps its view and scroll state
        // while another tab is shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Builds the fragment lazily on first visit. The tag is what lets initView find it again
        // after recreation.
        if (mFragments[index] == null) {
            mFragments[index] = createFragment(index);
            transaction.add(R.id.fl_main, mFragments[index], KEY_TAB + index);
        }
        transaction.show(mFragments[index]);
        // Unlike commit, this does not throw if the state has already been saved, for example when
        // a TabEvent arrives while the activity is in the background. In that case the change may
        // be lost on restore.
        transaction.commitAllowingStateLoss();
        // This is set before showTabBar, which reads it to decide which item is drawn as selected.
        mCurrentTab = index;
        showTabBar();
    }

    private Fragment createFragment(int index) {
        // Index 6 (mine) falls to default; selectTab has already limited the index to 0..6.
        switch (index) {
            case 0:
                return new NewsFragment();
            case 1:
                return new MediaFragment();
            case 2:
                return new OnLineVideoFragment();
            case 3:
                return new HotNewFragment();
            case 4:
                return new CircleMainFragment();
            case 5:
                return new SubscriptionNewFragment();
            default:
                return new MineFragment_New();
        }
    }

    /**
     * Same index mapping as createFragment. Each event asks the matching tab to refresh and scroll
     * back to its top.
     */
    private void postBeginEvent(int index) {
        switch (index) {
            case 0:
                EventBus.getDefault().post(new NewsBeginEvent());
                break;
            case 1:
                EventBus.getDefault().post(new VideoBeginEvent());
                break;
            case 2:
                EventBus.getDefault().post(new OnLineBeginEvent());
                break;
            case 3:
                EventBus.getDefault().post(new HotBeginEvent());
                break;
            case 4:
                EventBus.getDefault().post(new CircleBeginEvent());
                break;
            case 5:
                EventBus.getDefault().post(new SubBeginEvent());
                break;
            default:
                EventBus.getDefault().post(new MineBeginEvent());
                break;
        }
    }

    /**
     * 按当前主题和日/夜间模式设置导航：图标列表按导航位置取，颜色为 "#RRGGBB" 形式
     */
    private void showTabBar() {
        boolean night = ProjectApplication.isInNightMode();
        // Night mode picks the dark icon lists; both lists are indexed by tab position.
        List<String> normalList = night ? ProjectApplication.darkNormalList : ProjectApplication.lightNormalList;
        List<String> checkList = night ? ProjectApplication.darkCheckList : ProjectApplication.lightCheckList;
        // A configured colour overrides the local colour resource only if it parses.
        int textColor = parseColor(ProjectApplication.tabBarTextColor, R.color.main_tab_text);
        int textColorActive = parseColor(ProjectApplication.tabBarTextColorActive, R.color.main_tab_text_active);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            View item = ll_tab.getChildAt(i);
            boolean selected = i == mCurrentTab;
            item.setSelected(selected);
            ((TextView) item.findViewById(R.id.tv_tab)).setTextColor(selected ? textColorActive : textColor);
            ImageView icon = item.findViewById(R.id.iv_tab);
            List<String> urls = selected ? checkList : normalList;
            // Falls back tab by tab. For example, if the list holds only 5 URLs, tabs 5 and 6 use
            // the local icon, as does any tab whose URL is an empty string.
            if (urls != null && urls.size() > i && !TextUtils.isEmpty(urls.get(i))) {
                MyGlideUtils.loadIv(this, urls.get(i), icon);
            } else {
                // The local selector drawable follows the setSelected state applied above.
                icon.setImageResource(R.drawable.selector_main_tab);
            }
        }
        String bg = night ? ProjectApplication.tabBg_night : ProjectApplication.tabBg;
        // The plain background colour is set first so it shows when there is no background picture
        // or while one loads.
        fl_tab.setBackgroundColor(ContextCompat.getColor(this, night ? R.color.main_tab_bg_night : R.color.white));
        if (!TextUtils.isEmpty(bg)) {
            MyGlideUtils.loadIvCenterCrop(this, bg, iv_tab_bg);
        } else {
            // Clears the image so a previous theme's picture does not stay when the new theme has
            // none.
            iv_tab_bg.setImageDrawable(null);
        }
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known colour name. A value like
     * "E62129", without the "#", throws, is logged, and the default resource colour is used
     * instead.
     */
    private int parseColor(String color, int defaultRes) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                LogUtil.d("tab color = " + color);
            }
        }
        return ContextCompat.getColor(this, defaultRes);
    }

    /**
     * 列表中的导航入口（NewsListUtil showType 15、42）和收藏页的空白提示发出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabEvent(TabEvent event) {
        // Kept so onNewIntent can apply the same tab again when the activity is brought back to
        // the front.
        mTabEventId = event.id;
        selectTab(event.id);
    }

    /**
     * NewsListUtil 发出 TabEvent 后以 CLEAR_TOP|SINGLE_TOP 回到这里
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // If the tab already matches, the guard in selectTab makes this a no-op. The id is reset
        // to -1 so later intents without a TabEvent do not switch tabs.
        if (mTabEventId >= 0) {
            selectTab(mTabEventId);
            mTabEventId = -1;
        }
    }

    /**
     * 更换主题色（ChooseThemeActivity 已改好 ProjectApplication 中的导航配置）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChange(ThemeChangeEvent event) {
        showTabBar();
        // Posted sticky so pages that subscribe later still receive the latest skin change.
        EventBus.getDefault().postSticky(new SkinChangeEvent());
    }

    /**
     * 切换日/夜间模式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNightModeChange(NightModeEvent event) {
        showTabBar();
        // Same repaint as onThemeChange; showTabBar reads the night flag fresh from
        // ProjectApplication.
        EventBus.getDefault().postSticky(new SkinChangeEvent());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current tab is saved here and read back in initView.
        outState.putInt(KEY_TAB, mCurrentTab);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down so no more events reach it.
        EventBus.getDefault().unregister(this);
        isCreate = false;
        SmcicUtil.appEnd();
        super.onDestroy();
    }
}
