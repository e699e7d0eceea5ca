/*
 * Shows the circle channel tabs: initView finds the indicator and pager, then initMagic runs the
 * GetAreaList use case and, on success, builds one tab and one page per channel with a "我的" tab
 * put in front. The same channel list drives both the CommonNavigator titles and the
 * CircleClassAdapter pages, so tab index i matches page i; ViewPagerHelper and the title clicks
 * keep the two in step. Visibility changes are reported to SmcicUtil as show and hide events for
 * the "圈子" screen.
 */
package com.ixberix.qidian.module.circle;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.CircleClassAdapter;
import com.ixberix.qidian.bean.SubClassBean;
import com.ixberix.qidian.module.subscription.mysubscription.usecase.GetAreaList;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.rmt.qidiannews.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

public class CircleListFragment extends BaseFragment {
    private CommonNavigator mNavigator;
    private ViewPager mViewPager;
    private MagicIndicator mIndicator;
    /**
     * Placeholder array; initMagic replaces it with one sized to the channel count plus one.
     */
    private String[] strings = new String[10];
    public CircleListFragment() {
        super(R.layout.frg_cricle_list);
    }

    @Override
    protected void initCommonView(Bundle state) {

    }

    /**
     * True between a reported show event and the matching hide event, so a hide is reported only
     * after a show.
     */
    private boolean isStatics = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtil.d("圈子列表页面显示=====" + isVisibleToUser);

        // Trace: true reports a show and sets the flag; a following false reports a hide and
        // clears it; a further false, or a false before any true, reports nothing.
        if (isVisibleToUser) {
            isStatics = true;
        }

        if (isStatics) {
            if (isVisibleToUser) {

                SmcicUtil.appViewScreen("圈子", "", "", true);
            } else {
                isStatics = false;
                SmcicUtil.appViewScreen("圈子", "", "", false);
            }
        }
    }


    @Override
    protected void initView(Bundle state) {
        mIndicator = (MagicIndicator) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp_sub);
        initMagic();
    }

    /**
     * 初始化导航栏.
     */
    private void initMagic() {
        LogUtil.d("init magic");
        UseCaseHandler.getInstance().execute(new GetAreaList(new PositionIndicator()), new GetAreaList.RequestValues(false, false), new UseCase.UseCaseCallback<GetAreaList.ResponseValues>() {

            @Override
            public void onSuccess(GetAreaList.ResponseValues response) {
                LogUtil.d("execute success");
                // The use case answers asynchronously, so the fragment may already be detached;
                // getActivity() is then null and the fragment manager below could not be reached.
                if (getActivity() == null) {
                    return;
                }

                List<SubClassBean> myChannels = response.getData();

                // one extra slot for the "mine" tab added in front below
                strings = new String[myChannels.size() + 1];
                // strings keeps the server names at their original indices and is read only for
                // logging in getTitleView; the tab titles come from myChannels.
                for (int i=0; i<myChannels.size(); i++){
                    strings[i] = myChannels.get(i).getSubclassName();
                    LogUtil.d(myChannels.get(i).getSubclassName());
                }
                LogUtil.d("execute success");

                SubClassBean subClassBean = new SubClassBean();
                subClassBean.setSubclassName("我的");

                // Inserting at index 0 shifts every server channel one place right, so with 3
                // channels from the server the navigator and the pager both show 4 entries, "我的"
                // first.
                myChannels.add(0, subClassBean);

                FragmentManager fm = getActivity().getSupportFragmentManager();
                CircleClassAdapter pagerAdapter = new CircleClassAdapter(fm);
                pagerAdapter.setList(myChannels);
                mNavigator = new CommonNavigator(getContext());
                mNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        // Counts the "我的" tab too, matching the page count the pager adapter gets
                        // from the same list.
                        return myChannels.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int i) {
                        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getContext());
                        LogUtil.d("navname = "+strings[i]);
                        colorTransitionPagerTitleView.setText(myChannels.get(i).getSubclassName());
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FE9807"));
                        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // i is the tab index, which equals the page index because both
                                // come from myChannels.
                                mViewPager.setCurrentItem(i);
                            }

                        });
                        colorTransitionPagerTitleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                        return colorTransitionPagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setColors(Color.parseColor("#FE9807"));
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        // With MODE_EXACTLY the underline uses this fixed width, 15dp converted to
                        // pixels, rather than the title width.
                        indicator.setLineWidth(DensityUtil.dip2px(15f));

                        return indicator;
                    }
                });

                mIndicator.setNavigator(mNavigator);

                mViewPager.setAdapter(pagerAdapter);
                // Forwards page scroll and selection events to the indicator so the highlighted
                // tab follows swipes.
                ViewPagerHelper.bind(mIndicator, mViewPager);
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        LogUtil.d("position = " + position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Selects the first page and also tells the navigator directly, so the "我的" tab is
                // highlighted from the start.
                mViewPager.setCurrentItem(0);
                mNavigator.onPageSelected(0);
            }

            @Override
            public void onError() {
                // Only a toast is shown; the navigator and pager are left without adapters.
                ToastUtil.showToast("获取频道失败,请点击重试");
            }
        });
    }



}
