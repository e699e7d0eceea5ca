/*
 * Loads the topic channels through a use case, puts a local "我的" channel in front, and builds a
 * ViewPager of channel fragments with a MagicIndicator tab strip. initView finds the indicator and
 * the pager, then calls initMagic. All the wiring happens in the asynchronous success callback,
 * after the channel data arrives. On failure only a toast is shown. setUserVisibleHint reports
 * screen-view statistics on its own, and the isStatics flag makes sure an end event is sent only
 * after a matching start event.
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
import com.ixberix.qidian.adapter.TopicClassAdapter;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ArcPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.indicator.PositionIndicator;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;

public class TopicListFragment extends BaseFragment {

    private CommonNavigator mNavigator;
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    /**
     * This starts with 10 empty slots, and the success callback replaces it with an array sized to
     * the channel count plus one.
     */
    private String[] strings = new String[10];
    private boolean isStatics = false;

    public TopicListFragment() {
        super(R.layout.frg_cricle_list);
    }

    /**
     * Trace: visible → the flag is set and a start event is sent; hidden → the flag is cleared and
     * an end event is sent; hidden again → the method returns early. A hidden call before the
     * first visible one sends nothing.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("话题列表页面显示=====" + isVisibleToUser);
        if (isVisibleToUser)
            isStatics = true;
        if (!isStatics)
            return;
        if (isVisibleToUser) {
            SmcicUtil.appViewScreen("话题列表", "", "", true);
        } else {
            isStatics = false;
            SmcicUtil.appViewScreen("话题列表", "", "", false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIndicator = (MagicIndicator) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp_sub);
        initMagic();

    }


    private void initMagic() {
        LogUtil.d("init magic");
        UseCaseHandler.getInstance().execute(new GetAreaList(new PositionIndicator()), new GetAreaList.RequestValues(false, false),
                new UseCase.UseCaseCallback<GetAreaList.ResponseValues>() {
                    @Override
                    public void onSuccess(GetAreaList.ResponseValues response) {
                        LogUtil.d("execute success");
                        // A null activity means the fragment is no longer attached, so the result
                        // is dropped; without this check the fragment manager lookup below would
                        // fail.
                        if (getActivity() == null) {
                            return;
                        }
                        final List<SubClassBean> myChannels = response.getData();
                        // 预留插入频道后的长度
                        strings = new String[myChannels.size() + 1];
                        // The titles are copied before "我的" is inserted, so strings[i] names the
                        // channel one place later than myChannels[i], and the last slot stays
                        // null. The array is read only for logging.
                        for (int i = 0; i < myChannels.size(); i++) {
                            strings[i] = myChannels.get(i).getSubclassName();
                            LogUtil.d(myChannels.get(i).getSubclassName());
                        }
                        LogUtil.d("execute success");
                        /**
                         * 这里加一个频道。
                         */
                        SubClassBean bean = new SubClassBean();
                        bean.setSubclassName("我的");
                        // The extra channel goes at index 0 of the response list itself. The
                        // adapter and the navigator share that list, so both see it first, and
                        // every server channel moves up one place.
                        myChannels.add(0, bean);

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        TopicClassAdapter topicClassAdapter = new TopicClassAdapter(fragmentManager);
                        topicClassAdapter.setList(myChannels);
                        mNavigator = new CommonNavigator(getContext());
                        // With follow-touch set, the title strip scrolls along while a page is
                        // being dragged, not only after the page settles.
                        mNavigator.setFollowTouch(true);
                        mNavigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                // The count includes the inserted "我的" channel, so the tab count
                                // matches the pager's pages.
                                return myChannels.size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, final int i) {
                                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getContext());
                                LogUtil.d("navname = " + strings[i]);
                                colorTransitionPagerTitleView.setText(myChannels.get(i).getSubclassName());

                                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FE9807"));
                                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping a title moves the pager to that title's index; i
                                        // is final so that the listener can capture it.
                                        mViewPager.setCurrentItem(i);
                                    }
                                });
                                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                                return colorTransitionPagerTitleView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                ArcPagerIndicator indicator = new ArcPagerIndicator(context);
                                indicator.setCurveHeight(5);
                                indicator.setMode(2);
                                indicator.setColors(Color.parseColor("#FFA500"));// 设置指示器颜色
                                indicator.setYOffset(25);
                                return indicator;
                            }
                        });
                        // The navigator is attached to the indicator and the adapter to the pager
                        // before bind(), so pager scroll and selection events drive the tab strip.
                        mIndicator.setNavigator(mNavigator);
                        mViewPager.setAdapter(topicClassAdapter);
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
                        // Selects the "我的" page and tells the navigator directly, so its title is
                        // marked selected without waiting for a page-change event.
                        mViewPager.setCurrentItem(0);
                        mNavigator.onPageSelected(0);
                    }

                    @Override
                    public void onError() {
                        // Nothing is built on failure, so the pager and the indicator stay empty.
                        ToastUtil.showToast("获取频道失败,请点击重试");
                    }
                });


    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

}
