/*
 * Builds a three-tab screen: a top indicator of styled text titles bound to a ViewPager whose
 * pages come from HotAdapter, plus a search button and an add button. initView wires everything,
 * and the navigator adapter recreates every title view each time notifyDataSetChanged is called
 * (on resume, skin change and theme change), so title colors re-read night mode on each rebuild.
 * EventBus registration happens in initCommonView and again whenever the fragment is shown, and
 * onDestroy unregisters it. The pager opens on the middle tab.
 */
package com.ixberix.qidian.module.hotline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.HotAdapter;
import com.ixberix.qidian.bean.HotIndicatorBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.HotBeginEvent;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.module.home.news.search.NewsSearchActivity;
import com.ixberix.qidian.module.hotline.issue.HotIssueActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.widget.skin.SkinTitleView;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HotFragment extends BaseFragment {
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private ImageView iv_search;
    private RelativeLayout rl_add;
    private CommonNavigator mNavigator;
    /**
     * Tab labels; their length sets both the indicator title count and the number of
     * HotIndicatorBean pages, and array order is tab order.
     */
    private String[] strings = {"投诉", "起点帮", "关注"};
    /**
     * Holds only the most recently built title view, because getTitleView overwrites it for each
     * index; with three tabs it ends as the index 2 view.
     */
    private SkinTitleView mTitleView;
    private CommonNavigatorAdapter commonNavigatorAdapter;

    public HotFragment() {
        super(R.layout.frg_hot);
    }


    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        registerEventBus();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIndicator = (MagicIndicator) rootView.findViewById(R.id.indicator);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mIndicator.getLayoutParams();
        // Pushes the indicator below the status bar; the cast requires the indicator's parent to
        // be a LinearLayout or a ClassCastException is thrown.
        linearParams.topMargin = Constants.STATUS_BAR_HEIGHT;
        mIndicator.setLayoutParams(linearParams);
        mViewPager = (ViewPager) rootView.findViewById(R.id.vp_hot);
        iv_search = (ImageView) rootView.findViewById(R.id.iv_search);
        rl_add = rootView.findViewById(R.id.rl_add);
        // With three pages and the middle one current, a limit of 3 keeps every page alive rather
        // than destroying off-screen ones.
        mViewPager.setOffscreenPageLimit(3);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), NewsSearchActivity.class);
                // Tells the search screen it was opened from this tab.
                intent.putExtra("from", "hot");
                IntentUtil.startIntent(getContext(), intent);
            }
        });
        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null current user means nobody is signed in, so the tap shows a prompt and
                // opens login instead of the issue screen.
                if(ProjectApplication.getCurrentUser() == null){
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(getContext(),LoginActivity.class);
                } else {
                    IntentUtil.startIntent(getContext(), HotIssueActivity.class);
                }
            }
        });
        FragmentManager fragmentManager = getChildFragmentManager();
        List<HotIndicatorBean> indicatorBeans = new ArrayList<>();
        // Ids equal positions, for example 1 for the second label, so a page's id matches its tab
        // index.
        for (int i = 0; i < strings.length; i++) {
            HotIndicatorBean hotIndicatorBean = new HotIndicatorBean();
            hotIndicatorBean.setId(i);
            hotIndicatorBean.setName(strings[i]);
            indicatorBeans.add(hotIndicatorBean);
        }
        HotAdapter hotAdapter = new HotAdapter(fragmentManager, indicatorBeans);
        mNavigator = new CommonNavigator(getContext());
        mNavigator.setFollowTouch(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strings.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // Returning null means no indicator shape is drawn under the titles; selection
                // shows only through title colors.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A fresh view is built on every call, so any earlier view for this index is
                // replaced when the adapter is notified.
                mTitleView = new SkinTitleView(getContext());
                mTitleView.setText(strings[index]);
                mTitleView.setIsScale(false);
                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // The first title gets 8dp only on its right side; the other two get 8dp on both
                // sides.
                if (index == 0) {
                    int padding = UIUtil.dip2px(context, 8);
                    mTitleView.setPadding(0, 0, padding, 0);
                } else if (index == 1) {
                    int padding = UIUtil.dip2px(context, 8);
                    mTitleView.setPadding(padding, 0, padding, 0);
                } else {
                    int padding = UIUtil.dip2px(context, 8);
                    mTitleView.setPadding(padding, 0, padding, 0);
                }
                // Colors are picked from night mode at build time, so a mode change shows only
                // after the adapter rebuilds the titles.
                if (ProjectApplication.isInNightMode()) {
                    mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                    mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                }
                mTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The event is posted before the page switch, so subscribers hear of the
                        // tap even when the tapped tab is already current.
                        EventBus.getDefault().post(new HotBeginEvent());
                        mViewPager.setCurrentItem(index);
                    }
                });
                mTitleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                return mTitleView;
            }
        };
        mNavigator.setAdapter(commonNavigatorAdapter);
        mIndicator.setNavigator(mNavigator);
        mViewPager.setAdapter(hotAdapter);
        // Binding makes the indicator track pager scrolls and page changes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        // Selecting page 1 and then calling onPageSelected(1) makes the navigator mark the middle
        // title selected to match the pager's starting page.
        mViewPager.setCurrentItem(1);
        mNavigator.onPageSelected(1);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("hotfragment" + hidden);
        // Registration runs only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            registerEventBus();
        }
    }

    /**
     * Sticky delivery hands over the last posted SkinChangeEvent on registration, so a skin change
     * that happened while unregistered is still applied.
     */
    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent skinChangeEvent) {
        // Skips the event until initView has built the adapter and at least one title view.
        if (commonNavigatorAdapter != null && mTitleView != null) {
            // Directly recolors only the last built title, then the adapter rebuild below
            // recreates all titles with colors chosen by night mode.
            if (ProjectApplication.isInNightMode()) {
                mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
            } else {
                mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
            }
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe
    public void onThemeEvent(ThemeChangeEvent themeChangeEvent) {
        // Rebuilds every title view so each one re-reads its colors.
        mNavigator.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in initCommonView and onHiddenChanged.
        unRegisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the titles on each resume picks up a night-mode change made while the
        // fragment was paused; the null check covers a resume before initView.
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }
}
