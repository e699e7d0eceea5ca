/*
 * Shows the ranking page and wires its two pagers to data loaded through the presenter. initView
 * asks the presenter to refresh, and showListData then builds a 16:9 banner pager from the bean's
 * banners and a tabbed pager with one HotRankPagerFragment per rank list entry, linked to a
 * MagicIndicator navigator. The banner listener watches drags past the last banner: pulling beyond
 * a quarter page flips an arrow and its hint text, and releasing then opens
 * RankNormalListActivity. Opening that activity sets the shared field to to "toRank", so onResume
 * snaps the banner pager back to its last page. bindPresenter must run before initView.
 */
package com.ixberix.qidian.module.hotline.ranking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.HotRankMainAdapter;
import com.ixberix.qidian.adapter.HotRankPagerAdapter;
import com.ixberix.qidian.adapter.RankPagerAdapter;
import com.ixberix.qidian.bean.HotRankBean;
import com.ixberix.qidian.bean.HotRankPageBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.skin.SkinTitleView;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.widget.CustomViewPager;

public class HotRankNewFragment extends BaseFragment implements HotRankContract.View, HotRankMainAdapter.PagerChangeListener {
    private ViewPager viewPager;
    private List<String> data = new ArrayList<>();
    private List<HotRankPagerFragment> fragments = new ArrayList<>();
    private RankPagerAdapter myAdapter;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private CommonNavigator mNavigator;
    private MagicIndicator mIndicator;
    private HotRankBean hotRankBean;
    private CustomViewPager vp_rank;
    /**
     * Holds "toRank" from the moment the detail list is opened until the next onResume consumes
     * and clears it; otherwise it is empty.
     */
    private String to = "";
    private HotRankContract.Presenter mPresenter;
    /**
     * Set when a released over-drag opens the detail list and reset on every onResume; while set,
     * it stops the second launch branch in onPageScrollStateChanged.
     */
    private boolean isJump = false;
    /**
     * Records that a visible report was sent, so a hidden report is only sent after a visible one.
     */
    private boolean isStatics = false;
    /**
     * Banner list; it starts empty and is replaced by getBanners() in initTopViewPager, which may
     * also make it null.
     */
    private List<NewsListBean> list = new ArrayList<>();

    public HotRankNewFragment() {
        super(R.layout.frg_hot_rank);
    }

    @Override
    public void bindPresenter(HotRankContract.Presenter iPresenter) {
        mPresenter = iPresenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mIndicator = (MagicIndicator) findViewById(R.id.indicator);
        vp_rank = (CustomViewPager) findViewById(R.id.vp_rank);
        // Needs a bound presenter here or this call throws; HotRankPresenter.refreshData ignores
        // both arguments.
        mPresenter.refreshData(1, "");
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }
    @Override
    public void onResume() {
        super.onResume();
        isJump = false;
        // Only after returning from the detail list does the banner pager jump without animation
        // to its last banner, e.g. index 2 for 3 banners; the null checks cover the case where no
        // data has loaded yet.
        if (hotRankBean != null && list != null && to.equals("toRank")) {
            to = "";
            vp_rank.setCurrentItem(list.size() - 1, false);
        }
    }

    @Override
    public void pagerChange(int currentPosition) {

    }
    @Override
    public void showLoadingFooter(boolean isShow) {

    }
    @Override
    public void showNoMore() {

    }
    @Override
    public void refreshComplete() {

    }
    @Override
    public void showEmpty() {

    }
    @Override
    public void showNetError() {

    }
    @Override
    public void showListData(List dataList, boolean refresh) {
        // Only element 0 is read; HotRankPresenter always sends a one-element list with a non-null
        // bean here, and an empty list would throw.
        hotRankBean = (HotRankBean) dataList.get(0);
        initTopViewPager(hotRankBean);
        // Neither data nor fragments is cleared here, so entries from an earlier call stay in
        // front of the new ones.
        for (int i = 0; i < hotRankBean.getRankList().size(); i++) {
            data.add(((HotRankPageBean) hotRankBean.getRankList().get(i)).getRankName());
        }
        // Index i in data matches index i in getRankList because both loops walk the rank list in
        // the same order.
        for (int i = 0; i < data.size(); i++) {
            HotRankPagerFragment fragment = HotRankPagerFragment.newInstance(data.get(i), (HotRankPageBean) hotRankBean.getRankList().get(i));
            fragments.add(fragment);
        }
        // The navigator is built after data is filled, so its getCount reports the full tab count.
        initPager();
        viewPager.setAdapter(new HotRankPagerAdapter(getChildFragmentManager(), data, fragments));
    }

    /**
     * Builds the tab strip over data and binds it to viewPager, so tapping a title and swiping the
     * pager keep the same tab selected.
     */
    private void initPager() {
        mNavigator = new CommonNavigator(getContext());
        mNavigator.setFollowTouch(true);
        commonNavigatorAdapter =  new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SkinTitleView simplePagerTitleView = new SkinTitleView(getContext());
                simplePagerTitleView.setText(data.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Night mode uses the darker colour pair for both the selected and the normal
                // title.
                if (ProjectApplication.isInNightMode()){
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each title selects its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                simplePagerTitleView.setGravity(Gravity.CENTER);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(getContext());
                // The line colour comes from the stored "themeColor" preference and falls back to
                // Constants.THEME_COLOR_BLUE.
                indicator.setColors(PreferencesUtil.getIntPreferences(getActivity(), "themeColor", Constants.THEME_COLOR_BLUE));
                // MODE_EXACTLY draws a fixed 25dp line under each title whatever the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(4);
                indicator.setLineWidth(DensityUtil.dip2px(25));
                indicator.setLineHeight(DensityUtil.dip2px(4));
                return indicator;
            }
        };
        mNavigator.setAdapter(commonNavigatorAdapter);
        mIndicator.setNavigator(mNavigator);
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    /**
     * Fills the banner pager: list and the adapter both take getBanners(), the view keeps a 16:9
     * ratio with 20px page gaps, and it opens on index 1, which ViewPager lowers to 0 when there
     * is one banner.
     */
    public void initTopViewPager(HotRankBean hotRankBean) {
        list = hotRankBean.getBanners();
        MyViewUtil.setViewRatio(getContext(), vp_rank,16, 9);
        myAdapter = new RankPagerAdapter(hotRankBean.getBanners(),getContext());
        myAdapter.setData(list);
        // Each call adds one more listener to vp_rank.
        vp_rank.addOnPageChangeListener(new ViewPagerOnPageChangeListener());
        vp_rank.setAdapter(myAdapter);
        vp_rank.setOffscreenPageLimit(1);
        vp_rank.setPageMargin(20);
        vp_rank.setCurrentItem(1);
    }
    /**
     * Small state machine for pulling past the last banner. canLeft is false while the last banner
     * is the left page, and canJump is true once the pull exceeds a quarter page. isObjAnmatitor
     * and isObjAnmatitor2 take turns, so each rotation runs once per threshold crossing: the 0→180
     * turn needs isObjAnmatitor and sets isObjAnmatitor2 when it ends, and the 180→360 turn does
     * the reverse.
     */
    public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        int currPosition = 0;
        boolean canLeft = true;
        boolean canJump = false;
        boolean isObjAnmatitor = true;
        boolean isObjAnmatitor2 = false;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page on the left and positionOffset the fraction scrolled toward the
            // next one; e.g. with 4 banners, position 3 and offset 0.3 sets canJump.
            if (position == list.size() - 1) {//在最后一页时才允许右移跳转
                if (positionOffset > 0.25) {//当右移到0.25以上时候 允许跳转
                    canJump = true;//允许跳转
                    // The adapter's arrow and text views can be null, in which case only the flags
                    // change and nothing is animated.
                    if (myAdapter.iv_arrow != null && myAdapter.tv_slideText != null && isObjAnmatitor) {
                        isObjAnmatitor = false;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(myAdapter.iv_arrow, "rotation", 0f, 180f);
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                myAdapter.tv_slideText.setText("松开跳到详情");
                                isObjAnmatitor2 = true;
                            }
                        });
                        animator.setDuration(500).start();
                    }
                } else if (positionOffset <= 0.25 && positionOffset > 0) {//当右移到0.25 以下的时候不允许跳转
                    canJump = false;//不允许跳转
                    if (myAdapter.iv_arrow != null && myAdapter.tv_slideText != null && isObjAnmatitor2) {
                        isObjAnmatitor2 = false;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(myAdapter.iv_arrow, "rotation", 180f, 360f);
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                myAdapter.tv_slideText.setText("继续滑动跳到详情");
                                isObjAnmatitor = true;
                            }
                        });
                        animator.setDuration(500).start();
                    }
                }
                canLeft = false;//不允许左移动
            } else {
                canLeft = true;// 允许左移动
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The last selected page; onPageScrollStateChanged compares it with the banner count.
            currPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {//SCROLL_STATE_IDLE = 0  SCROLL_STATE_DRAGGING = 1  SCROLL_STATE_SETTLING = 2
            // Fires once per release: all three scroll conditions must hold, and clearing canJump
            // stops a repeat launch, while isJump blocks the second branch below.
            if (currPosition == list.size() - 1
                    && !canLeft //向右边滑动
                    && canJump
                    && state == 2) {//松手后滑向目标位置
                isJump = true;
                to = "toRank";
                canJump = false;
                IntentUtil.startIntent(getContext(), RankNormalListActivity.class);
            }
            // Catches a page past the last banner being selected, e.g. index 4 with 4 banners, and
            // opens the detail list unless a release has already done so since the last onResume.
            if (currPosition == list.size() && !isJump) {
                to = "toRank";
                IntentUtil.startIntent(getContext(), RankNormalListActivity.class);
            }
        }
    }

    /**
     * Sends screen statistics on visibility changes: each change to visible sends a true report,
     * and the first change to hidden after it sends a false report and clears isStatics. For
     * example, the sequence hidden, visible, hidden, hidden gives no report, then true, then
     * false, then nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            isStatics = true;
        }
        if (isStatics) {
            if (isVisibleToUser) {
                SmcicUtil.appViewScreen("排行", "", "", "排行", true);
            } else {
                isStatics = false;
                SmcicUtil.appViewScreen("排行", "", "", "排行", false);
            }
        }
    }
}
