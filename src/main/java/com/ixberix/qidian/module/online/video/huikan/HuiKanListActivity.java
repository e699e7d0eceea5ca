/*
 * Hosts a single-tab pager for the topic id passed in the launching intent's "topicid" extra.
 * initView finds the indicator, pager and back button from act_message_new, reads the id, then
 * initMagic builds one PushTabBean titled "回看" with that id as its tab id. The same list feeds
 * PushTabAdapter for the ViewPager and a CommonNavigator whose title views switch pages. A
 * ThemeChangeEvent rebuilds the titles so they pick up night or day colors, and the back button
 * finishes the activity.
 */
package com.ixberix.qidian.module.online.video.huikan;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.PushTabAdapter;
import com.ixberix.qidian.bean.PushTabBean;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.widget.skin.SkinTitleView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 回看
 */
public class HuiKanListActivity extends BaseSlideCloseActivity {
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private ImageView iv_back;
    /**
     * Topic id as text; the empty default is replaced from the intent in initView before initMagic
     * parses it.
     */
    private String id = "";
    /**
     * Null until initMagic runs from initView; kept so onThemeEvent can reach the navigator's
     * adapter.
     */
    private CommonNavigator mNavigator;
    public HuiKanListActivity() {
        super(R.layout.act_message_new);
    }
    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Both branches hide the navigation bar and keep content clear of the system bars. Night
        // mode adds a black status bar with dark navigation icons, and day mode a white status bar
        // with dark text.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this).statusBarColor(R.color.black)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fitsSystemWindows(true)
                    .fullScreen(true)
                    .init();
        }
    }

    @Override
    protected void getData() {

    }

    private void initMagic() {
        LogUtil.d("init magic");
        final List<PushTabBean> list = new ArrayList<>();
        PushTabBean pushTabBean = new PushTabBean();
        pushTabBean.setName("回看");
        // parseInt needs a decimal string: "7" gives tab id 7, while a missing extra (null) or
        // non-numeric text throws NumberFormatException out of initView.
        pushTabBean.setTabid(Integer.parseInt(id));
        list.add(pushTabBean);
        FragmentManager fm = getSupportFragmentManager();
        PushTabAdapter mAdapter = new PushTabAdapter(fm, list);
        mNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of scrolling them, and
        // follow-touch makes the navigator track the pager during a swipe.
        mNavigator.setAdjustMode(true);
        mNavigator.setFollowTouch(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the same one-element list given to PushTabAdapter, so titles and pages
                // stay one-to-one.
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SkinTitleView simplePagerTitleView = new SkinTitleView(HuiKanListActivity.this);
                simplePagerTitleView.setText(list.get(i).getName());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Colors are fixed when each title view is built, so a theme change only shows
                // after the navigator's adapter is notified.
                if (ProjectApplication.isInNightMode()) {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.t666666));
                } else {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.frg_news_list_title));
                }
                if (!ProjectApplication.isInNightMode()) {
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(),R.color.color_99222));
                } else {
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(),R.color.color_99666));
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // i is the captured tab position, so tapping a title selects the matching
                        // page.
                        mViewPager.setCurrentItem(i);
                    }
                });
                simplePagerTitleView.setGravity(Gravity.CENTER);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so the selection is shown only through the title
                // colors.
                return null;
            }
        });
        // The navigator is attached before bind so the pager's scroll and selection callbacks
        // reach it.
        mIndicator.setNavigator(mNavigator);
        mViewPager.setAdapter(mAdapter);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIndicator = (MagicIndicator) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp_sub);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        id=getIntent().getStringExtra("topicid");
        LogUtil.d("id= "+id);
        initMagic();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Subscribe
    public void onThemeEvent(ThemeChangeEvent updateThemeEvent) {
        // mNavigator is null until initView has run. Notifying its adapter recreates the title
        // views with the current night-mode colors.
        mNavigator.getAdapter().notifyDataSetChanged();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so unregister is only called on a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
