/*
 * Hosts the three circle tabs named in strings, using a ViewPager filled by CircleMainAdapter and
 * a tab strip built from MagicIndicator's CommonNavigator. Each tab title takes its colours from
 * the current night-mode setting when it is built. Skin, theme and resume events ask the navigator
 * adapter to rebuild the titles so the colours follow the mode. EventBus is registered in
 * initCommonView and when the fragment is shown again, and unregistered in onDestroy. Hide and
 * show changes are forwarded to child fragments found by tag.
 */
package com.ixberix.qidian.module.circle;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.CircleMainAdapter;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.module.media.channel.RadioChannelNewFragment;
import com.ixberix.qidian.module.media.recommend.RecommendFragment;
import com.ixberix.qidian.module.media.tv.TVFragment;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.skin.SkinTitleView;
import com.rmt.qidiannews.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.obvitra.common.template.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

public class CircleMainFragment extends BaseFragment {
    private MagicIndicator mIndicator;
    private CommonNavigator mNavigator;
    private ViewPager mViewPager;
    private RadioChannelNewFragment radioChannelFragment;
    private TVFragment tvFragment;
    /**
     * The array length sets the tab count, and the index of each entry matches the pager page it
     * selects.
     */
    private String[] strings = {"圈子", "广场","话题"};
    /**
     * Holds only the most recently built title view, because getTitleView overwrites it for each
     * tab.
     */
    private SkinTitleView mTitleView;

    private CommonNavigatorAdapter commonNavigatorAdapter;

    public CircleMainFragment() {
        //使用这个无参的构造方法.
        super(R.layout.frg_circle_main);
    }


    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        //在这里进行注册,相当于初始化
        registerEventBus();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIndicator = rootView.findViewById(R.id.indicator);
        //顶部留出状态栏的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIndicator.getLayoutParams();
        layoutParams.topMargin = Constants.STATUS_BAR_HEIGHT;
        mIndicator.setLayoutParams(layoutParams);
        mViewPager = rootView.findViewById(R.id.vp_media);
        // With three pages and a limit of 3, every page stays created while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(3);
        FragmentManager childFragmentManager = getChildFragmentManager();
        final CircleMainAdapter mediaMainAdapter = new CircleMainAdapter(childFragmentManager);
        mNavigator = new CommonNavigator(getContext());
        mNavigator.setFollowTouch(true);//设置点击跟随
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        mNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is created on each call, so rebuilding the navigator reapplies
                // colours for the current mode.
                mTitleView = new SkinTitleView(getContext());
                mTitleView.setText(strings[index]);
                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Night mode uses the 666 colour pair; day mode uses the 222 pair. Selected and
                // normal colours are set separately.
                if (ProjectApplication.isInNightMode()) {
                    mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                    mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                }

                mTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped title switches the pager, and ViewPagerHelper.bind moves the
                        // indicator to follow.
                        mViewPager.setCurrentItem(index);
                    }
                });
                mTitleView.setGravity(Gravity.CENTER);

                return mTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no underline under the selected title.
                return null;
            }
        };
        mNavigator.setAdapter(commonNavigatorAdapter);
        mIndicator.setNavigator(mNavigator);
        mViewPager.setAdapter(mediaMainAdapter);
        ViewPagerHelper.bind(mIndicator, mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
            }

        });
        // Opens on the middle tab (index 1) rather than the first.
        mViewPager.setCurrentItem(1);
    }

    /**
     * 页面统计
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports every visibility change under the circle entry name, passing true for enter and
        // false for leave.
        SmcicUtil.appViewScreen("圈子主入口", "", "圈子", isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Registers again each time the fragment is shown.
            registerEventBus();
        }
        // Each child is looked up by its tag and told only if it exists in the child fragment
        // manager.
        RecommendFragment recommendFragment = (RecommendFragment) getChildFragmentManager().findFragmentByTag("recommend");
        if (recommendFragment != null) {
            recommendFragment.onHiddenChanged(hidden);
        }

        TVFragment tvFragment = (TVFragment) getChildFragmentManager().findFragmentByTag("tv");
        if (tvFragment != null) {
            tvFragment.onHiddenChanged(hidden);
        }

        RadioChannelNewFragment radioChannelFragment = (RadioChannelNewFragment) getChildFragmentManager().findFragmentByTag("radio_channel");
        if (radioChannelFragment != null) {
            radioChannelFragment.onHiddenChanged(hidden);
        }
    }

    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent skinChangeEvent) {
        // Sticky delivery can arrive on registration, before initView has built the navigator; the
        // null checks skip that case.
        if (commonNavigatorAdapter != null && mTitleView != null) {
            if (ProjectApplication.isInNightMode()) {
                mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
            } else {
                mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
            }

            // Rebuilds all titles through getTitleView, which reads the current mode, so tabs
            // other than the stored view are recoloured too.
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onThemeEvent(ThemeChangeEvent themeChangeEvent) {
        // Assumes initView has already created mNavigator by the time this event arrives.
        mNavigator.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops events after the fragment is destroyed, pairing with the registration in
        // initCommonView.
        unRegisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding titles on resume picks up a night-mode change made while this fragment was
        // paused.
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }


}
