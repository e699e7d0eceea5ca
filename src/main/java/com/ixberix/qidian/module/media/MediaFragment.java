/*
 * Hosts the media tab: a four-page ViewPager fed by MediaAdapter, with a MagicIndicator title bar
 * bound to it. initView gives presenters to any tagged child fragments that the child
 * FragmentManager already holds, then builds the navigator and binds it to the pager. Swipes,
 * title clicks and programmatic jumps all go through setshowFragmentName, which writes the page
 * into MainActivity's static fields and may shrink a playing video to a thumbnail. EventBus events
 * switch pages and forward class ids to the TV and radio pages, while skin and theme events
 * rebuild the titles. Hidden-state changes are passed on to the tagged child fragments.
 */
package com.ixberix.qidian.module.media;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.MainActivity;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.MediaAdapter;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.MedioTabEvent;
import com.ixberix.qidian.eventbus.RadioEvent;
import com.ixberix.qidian.eventbus.SkinChangeEvent;
import com.ixberix.qidian.eventbus.ThemeChangeEvent;
import com.ixberix.qidian.eventbus.TvEvent;
import com.ixberix.qidian.model.channel.RadioChannelModelImpl;
import com.ixberix.qidian.model.column.ColumnModelImpl;
import com.ixberix.qidian.model.tv.TVModelImpl;
import com.ixberix.qidian.module.media.channel.RadioChannelNewFragment;
import com.ixberix.qidian.module.media.channel.RadioChannelPresenter;
import com.ixberix.qidian.module.media.column.ColumnFragment;
import com.ixberix.qidian.module.media.column.ColumnPresenter;
import com.ixberix.qidian.module.media.column.usecase.GetColumnBottomList;
import com.ixberix.qidian.module.media.column.usecase.GetColumnMainList;
import com.ixberix.qidian.module.media.recommend.RecommendFragment;
import com.ixberix.qidian.module.media.recommend.RecommendPresenter;
import com.ixberix.qidian.module.media.recommend.usecase.GetRecommendVideos;
import com.ixberix.qidian.module.media.tv.TVFragment;
import com.ixberix.qidian.module.media.tv.TVPresenter;
import com.ixberix.qidian.module.media.tv.usecase.GetTvPlayList;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:媒体tab
 */

public class MediaFragment extends BaseFragment {

    private MagicIndicator mIndicator;
    private CommonNavigator mNavigator;
    private ViewPager mViewPager;
    private TVFragment tvFragment;
    private RadioChannelNewFragment radioChannelFragment;

    /**
     * Tab titles (recommend, watch TV, listen to radio, find columns). Navigator index i is bound
     * to pager page i, and the handlers below treat 1 as TV and 2 as radio.
     */
    private String[] strings = new String[]{"推荐", "看电视", "听广播", "找栏目"};
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Holds the title view built last by getTitleView; onSkinChange recolours this one view before
     * rebuilding all of them.
     */
    private SkinTitleView mTitleView;

    public MediaFragment() {
        super(R.layout.frg_media);
    }

    @Override
    protected void initCommonView(Bundle saveInstanceState) {
        // This registration pairs with unRegisterEventBus in onDestroy.
        registerEventBus();
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        mIndicator = rootView.findViewById(R.id.indicator);
        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) mIndicator.getLayoutParams();
        // Pushes the tab bar down by the height of the status bar.
        lineParams.topMargin = Constants.STATUS_BAR_HEIGHT;
        mIndicator.setLayoutParams(lineParams);
        mViewPager = rootView.findViewById(R.id.vp_media);
        // With four pages, a limit of 3 keeps every page alive: from page 0 the farthest page,
        // page 3, is three away.
        mViewPager.setOffscreenPageLimit(3);
        FragmentManager mgr = getChildFragmentManager();
        MediaAdapter mediaAdapter = new MediaAdapter(mgr);
        // Re-attach presenters to child fragments restored by the fragment manager
        RecommendFragment recommendFragment = (RecommendFragment) mgr.findFragmentByTag("recommend");
        if (recommendFragment != null) {
            RecommendPresenter recommendPresenter = new RecommendPresenter(recommendFragment,
                    new GetRecommendVideos(), new PositionIndicator());
        }
        ColumnFragment columnFragment = (ColumnFragment) mgr.findFragmentByTag("column");
        if (columnFragment != null) {
            ColumnPresenter columnPresenter = new ColumnPresenter(columnFragment,
                    new ColumnModelImpl(), new GetColumnMainList(), new GetColumnBottomList());
        }
        // These fields are set by this lookup. They stay null unless the manager already holds
        // the tagged fragment; jumpToRadio looks the radio page up again while it is null.
        tvFragment = (TVFragment) mgr.findFragmentByTag("tv");
        if (tvFragment != null) {
            TVPresenter tvPresenter = new TVPresenter(tvFragment, new TVModelImpl(), new GetTvPlayList());
        }
        radioChannelFragment = (RadioChannelNewFragment) mgr.findFragmentByTag("radio_channel");
        if (radioChannelFragment != null) {
            RadioChannelPresenter channelPresenter = new RadioChannelPresenter(radioChannelFragment,
                    new RadioChannelModelImpl());
        }

        mNavigator = new CommonNavigator(getContext());
        mNavigator.setFollowTouch(true);

        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // getTitleView runs once per tab each time the navigator rebuilds, overwriting
                // mTitleView on every call.
                mTitleView = new SkinTitleView(getContext());
                mTitleView.setText(strings[index]);
                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                if (index == 0) {
                    // Every tab gets the same 7 dp horizontal padding, whichever branch runs.
                    int padding = UIUtil.dip2px(context, 7);
                    mTitleView.setPadding(padding, 0, padding, 0);
                } else if (index == 1) {
                    int padding = UIUtil.dip2px(context, 7);
                    mTitleView.setPadding(padding, 0, padding, 0);
                } else {
                    int padding = UIUtil.dip2px(context, 7);
                    mTitleView.setPadding(padding, 0, padding, 0);
                }
                // Title colours follow night mode at build time, so the skin, theme and resume
                // handlers rebuild the titles to pick up a change.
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
                        // This is set here as well as in onPageSelected because ViewPager fires no
                        // selection callback when the tapped tab is already current.
                        setshowFragmentName(index);
                        mViewPager.setCurrentItem(index);
                    }
                });
                mTitleView.setGravity(Gravity.CENTER);
                return mTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator mLinePagerIndicator = new LinePagerIndicator(getContext());
                // The line colour comes from the "themeColor" preference, defaulting to
                // THEME_COLOR_BLUE, and is read each time the indicator is built.
                mLinePagerIndicator.setColors(PreferencesUtil.getIntPreferences(getActivity()
                        , "themeColor", Constants.THEME_COLOR_BLUE));
                mLinePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                mLinePagerIndicator.setRoundRadius(4);
                mLinePagerIndicator.setLineWidth(DensityUtil.dip2px(25));
                mLinePagerIndicator.setLineHeight(DensityUtil.dip2px(4));
                return mLinePagerIndicator;
            }
        };
        mNavigator.setAdapter(commonNavigatorAdapter);

        mIndicator.setNavigator(mNavigator);

        mViewPager.setAdapter(mediaAdapter);

        // Forwards pager scrolling and selection to the indicator so the line follows swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Every page change, whether by swipe, click or code, records the new page as the
                // shown one.
                setshowFragmentName(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility flag on each hint change, for shown and hidden alike.
        SmcicUtil.appViewScreen("视频", "", "视频", isVisibleToUser);

    }

    public void jumpToRadio(String nowPlay) {
        // Page 2 is the radio page; the navigator is also told directly, not only through the
        // pager binding.
        mViewPager.setCurrentItem(2);
        mNavigator.onPageSelected(2);
        // The field is null when initView found no tagged fragment, so the manager is asked again;
        // if the fragment is still absent, nowPlay is dropped.
        if(radioChannelFragment==null){
            radioChannelFragment = (RadioChannelNewFragment) getChildFragmentManager().findFragmentByTag("radio_channel");
        }
        if(radioChannelFragment!=null){
            radioChannelFragment.setNowPlay(nowPlay);
        }

    }

    @Subscribe
    public void onTabEvent(MedioTabEvent mediaTabEvent){
        // The event's id is a page index. For example, id 2 with classId X shows the radio page
        // and re-posts X as a RadioEvent, while ids 0 and 3 only switch pages.
        mViewPager.setCurrentItem(mediaTabEvent.id);
        mNavigator.onPageSelected(mediaTabEvent.id);

        if (mediaTabEvent.id == 1) {
            TvEvent tvEvent = new TvEvent();
            tvEvent.id = mediaTabEvent.classId;
            EventBus.getDefault().post(tvEvent);
        }
        if (mediaTabEvent.id == 2) {
            LogUtil.d("classid = " + mediaTabEvent.classId);
            RadioEvent radioEvent = new RadioEvent();
            radioEvent.id = mediaTabEvent.classId;
            EventBus.getDefault().post(radioEvent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the fragment is shown again, the current page is recorded as shown and
        // registerEventBus is called once more.
        if(!hidden){
            setshowFragmentName(mViewPager.getCurrentItem());
            registerEventBus();
        }

        // Hide and show reach only this fragment, not the pager's children, so the state is passed
        // on by tag to the recommend, TV and radio pages; the column page gets none.
        RecommendFragment recommendFragment = (RecommendFragment) getChildFragmentManager().findFragmentByTag("recommend");
        if (recommendFragment != null) {
            recommendFragment.onHiddenChanged(hidden);
        }
        TVFragment tvFragment = (TVFragment) getChildFragmentManager().findFragmentByTag("tv");
        if (tvFragment != null) {
            tvFragment.onHiddenChanged(hidden);
        }
        RadioChannelNewFragment channelFragment = (RadioChannelNewFragment) getChildFragmentManager().findFragmentByTag("radio_channel");
        if (channelFragment != null) {
            channelFragment.onHiddenChanged(hidden);
        }

    }

    @Subscribe(sticky = true)
    public void onSkinChange(SkinChangeEvent event){
        if(commonNavigatorAdapter!=null&&mTitleView!=null){
            if(ProjectApplication.isInNightMode()){
                mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(),
                        R.color.color_666));
                mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(),
                        R.color.color_99666));
            }else{
                mTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(),
                        R.color.color_222));
                mTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(),
                        R.color.color_99222));
            }
            // The rebuild recreates every title with the colours for the current mode.
            commonNavigatorAdapter.notifyDataSetChanged();
        }

    }

    @Subscribe
    public void onThemeEvent(ThemeChangeEvent themeChangeEvent) {
        // Rebuilds the titles and the indicator, so the line picks up the new themeColor
        // preference.
        mNavigator.getAdapter().notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initCommonView and onHiddenChanged.
        unRegisterEventBus();
    }

    private void setshowFragmentName(int position) {
        // Both static fields get "2-" plus the page index; for example, page 1 gives "2-1".
        MainActivity.mShowFragmentName = "2-" + position;
        MainActivity.mShowFragmentId = "2-" + position;
        // A thumbnail is shown only when a player delegate exists, the playing fragment's name
        // differs from the newly shown one, isOutPlay is false and the delegate reports that it is
        // playing. For example, if a video started on "2-0" and the user moves to page 1, "2-1"
        // differs, so showThumbVideo runs.
        if(MainActivity.mPlusDelegate != null&&!TextUtils.equals(MainActivity.mPlayFragmentName,MainActivity.mShowFragmentName)&&MainActivity.mPlusDelegate != null&&!MainActivity.isOutPlay){
            if(MainActivity.mPlusDelegate.isPlay()){
                MainActivity.mPlusDelegate.showThumbVideo();
            }
        }
    }

    public void jumpPlayMediaFragment(int type){
        // Does nothing when the requested page is already current, so the shown name is not
        // rewritten.
        if(mViewPager.getCurrentItem() != type){
            setshowFragmentName(type);
            mViewPager.setCurrentItem(type);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the titles so that a night-mode or theme change made while paused shows on
        // return.
        if(commonNavigatorAdapter!=null){
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }
}
