/*
 * Builds the subscription screen as a three-page ViewPager whose tab titles sit in a
 * MagicIndicator with a CommonNavigator, plus a search button that opens NewsSearchActivity.
 * initView wires the child pages, the title adapter and the pager together; the title adapter
 * colours titles from the current night-mode flag each time the navigator asks for them. Skin,
 * theme and resume events all refresh the titles by calling notifyDataSetChanged on that adapter.
 * EventBus registration starts in initCommonView, is repeated when the fragment is shown again,
 * and is undone in onDestroy.
 */
package com.ixberix.qidian.module.subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.SubAdapter;
import com.ixberix.qidian.eventbus.NewsSubBeginEvent;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.module.home.news.search.NewsSearchActivity;
import com.ixberix.qidian.module.subscription.follow.FollowFragment;
import com.ixberix.qidian.module.subscription.follow.FollowPresenter;
import com.ixberix.qidian.module.subscription.follow.usecase.GetFollow;
import com.ixberix.qidian.module.subscription.moresubscription.MoreSubscriptionPresenter;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetMatrix;
import com.ixberix.qidian.module.subscription.newrecommend.NewsRecommendListFragment;
import com.ixberix.qidian.module.subscription.newrecommend.NewsRecommendListPresenter;
import com.ixberix.qidian.module.subscription.submatrix.SubscriptionMatrixNewFragment;
import com.ixberix.qidian.module.subscription.usecase.SubData;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.skin.SkinTitleView;
import com.rmt.qidiannews.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubscriptionNewFragment extends BaseFragment {
    public static final String TAG = "SubscriptionFragment";
    /**
     * Tab titles in page order; getCount returns this array's length, so the number of titles
     * follows it.
     */
    private String[] strings = {"起点号", "热门", "关注",};
    private MagicIndicator mIndicator;
    private CommonNavigator mNavigator;//标题栏导航器
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Holds only the title view most recently built by getTitleView, so it is replaced each time
     * the navigator rebuilds its titles.
     */
    private SkinTitleView mTitleView;
    private ImageView iv_search;
    private ViewPager mViewPager;
    private SubAdapter mAdapter;

    public SubscriptionNewFragment() {
        super(R.layout.frg_subscription_new);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        registerEventBus();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIndicator = rootView.findViewById(R.id.indicator);
        iv_search = rootView.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), NewsSearchActivity.class);
                // The "from" extra with value "sub" marks the search as opened from this screen.
                intent.putExtra("from", "sub");
                IntentUtil.startIntent(getContext(), intent);
            }
        });

        mViewPager = rootView.findViewById(R.id.vp_media);
        // A limit of 3 pages on each side keeps all three pages alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        FragmentManager fragmentManager = getChildFragmentManager();
        mAdapter = new SubAdapter(fragmentManager);

        // Only a fragment already held by the child FragmentManager under this tag, such as one
        // restored from saved state, gets a presenter here; the presenter object is not stored in
        // this class.
        NewsRecommendListFragment tab2 = (NewsRecommendListFragment) fragmentManager.findFragmentByTag("NewsRecommendListFragment");
        if (tab2 != null) {
            new NewsRecommendListPresenter(tab2);
        }

        FollowFragment tab3 = (FollowFragment) fragmentManager.findFragmentByTag("FollowFragment");
        if (tab3 != null) {
            new FollowPresenter(tab3, new GetFollow(), new PositionIndicator(), new SubData());
        }

        SubscriptionMatrixNewFragment tab4 = (SubscriptionMatrixNewFragment) fragmentManager.findFragmentByTag("SubscriptionMatrixNewFragment");
        if (tab4 != null) {
            new MoreSubscriptionPresenter(new GetMatrix(), tab4);
        }

        mNavigator = new CommonNavigator(getContext());
        // Follow-touch lets the title strip scroll along with the finger while the pager is being
        // dragged.
        mNavigator.setFollowTouch(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is created on every call, and each call overwrites mTitleView,
                // so after a rebuild it points at the last index built.
                mTitleView = new SkinTitleView(getContext());
                mTitleView.setText(strings[index]);
                mTitleView.setIsScale(false);
                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // All three branches give the same horizontal padding of 7dp converted to pixels,
                // with no vertical padding.
                if (index == 0) {
                    int padding = UIUtil.dip2px(context, 7);
                    mTitleView.setPadding(padding, 0, padding, 0);
                } else if (index == 1) {
                    int padding = UIUtil.dip2px(context, 7);
                    mTitleView.setPadding(padding, 0, padding, 0);
                } else {
                    int padding = UIUtil.dip2px(context, 7);
                    mTitleView.setPadding(padding, 0, padding, 0);
                }

                // Colours are chosen from the night-mode flag when the view is built, so a later
                // notifyDataSetChanged picks up a mode change.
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
                        // NewsSubBeginEvent is posted before the page switch, so subscribers hear
                        // about the tap before the page changes.
                        EventBus.getDefault().post(new NewsSubBeginEvent());
                        mViewPager.setCurrentItem(index);
                    }
                });

                mTitleView.setGravity(Gravity.CENTER);
                return mTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means the navigator draws no indicator line under the selected
                // title.
                return null;
            }
        };

        mNavigator.setAdapter(commonNavigatorAdapter);
        mIndicator.setNavigator(mNavigator);
        mViewPager.setAdapter(mAdapter);
        // bind forwards the pager's scroll and selection callbacks to the indicator, so the
        // selected title follows swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a screen view carrying the visibility flag, so both becoming visible and
        // becoming hidden are recorded.
        SmcicUtil.appViewScreen("起点号", "", "起点号", isVisibleToUser);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Registration is repeated only when the fragment becomes shown; hiding it does not
        // unregister.
        if (!hidden) {
            registerEventBus();
        }
    }

    /**
     * 换肤时刷新标题颜色
     */
    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event) {
        // Sticky delivery can hand over the last SkinChangeEvent as soon as the fragment
        // registers, so this guard skips the update until the adapter and a title view exist.
        if (commonNavigatorAdapter != null && mTitleView != null) {
            if (ProjectApplication.isInNightMode()) {
                mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
            } else {
                mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
            }
            // Rebuilding the titles makes getTitleView apply the mode-based colours again to every
            // tab, not only to mTitleView.
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 主题变化时刷新导航栏
     */
    @Subscribe
    public void onThemeEvent(ThemeChangeEvent themeChangeEvent) {
        // The navigator's adapter is the same commonNavigatorAdapter set in initView; refreshing
        // it recolours all titles for the new theme.
        CommonNavigatorAdapter adapter = (CommonNavigatorAdapter) mNavigator.getAdapter();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume rebuilds the titles so their colours match any night-mode change
        // made while the fragment was paused.
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }
}
