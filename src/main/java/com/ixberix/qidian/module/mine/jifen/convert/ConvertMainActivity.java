/*
 * Shows the redeemed-order screen as four swipeable pages, each backed by its own
 * ConvertMainPagerFragment. initCommonView sets up a full-screen immersive bar. initView fills the
 * tab titles, builds one fragment per title, pushes the top bar below the status bar, and then
 * wires both the tab strip and the pager adapter to the same title list. Because one list drives
 * the tab count, the tab labels and the pager, index i always refers to the same tab and page. The
 * activity loads no data itself; each fragment requests its own page.
 */
package com.ixberix.qidian.module.mine.jifen.convert;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.TopicDetailsPagerAdapter;
import com.ixberix.qidian.bean.DepartmentDetailsBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.mine.jifen.JiFenMainPresenter;
import com.ixberix.qidian.widget.skin.SkinMagicIndicator;
import com.ixberix.qidian.widget.skin.SkinTitleView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;

public class ConvertMainActivity extends BaseSlideCloseActivity {
    @BindView(R.id.indicator)
    SkinMagicIndicator indicator;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Tab titles in display order; the navigator adapter and the pager adapter both index into
     * this list, so its order fixes the tab order.
     */
    private List<String> data = new ArrayList<>();
    private DepartmentDetailsBean.OrgInfoBean orgInfo;
    /**
     * Parallel to data: the fragment at index i was created from the title at index i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private int mOrgId;
    private SmartRefresh smartRefresh;
    private JiFenMainPresenter presenter;
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * Both branches keep a dark status-bar font, hide the navigation bar and go full screen; night
     * mode only changes the navigation bar colour.
     */
    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.t373737)
                    .fullScreen(true)
                    .init();

        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.white)
                    .fullScreen(true)
                    .init();
        }
    }

    public ConvertMainActivity() {
        super(R.layout.activity_covert_list);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The fragment maps these exact strings to order states 0 to 3 in this order, so a title
        // changed here and not there leaves that page on state 0.
        data.add("全部");
        data.add("可使用");
        data.add("已使用");
        data.add("已过期");
        // Each fragment gets its title as an argument and derives its order state from it.
        for (int i = 0; i < data.size(); i++) {
            ConvertMainPagerFragment fragment = ConvertMainPagerFragment.newInstance(data.get(i));
            fragments.add(fragment);
        }
        // The screen is full screen, so without this top margin of Constants.STATUS_BAR_HEIGHT the
        // bar would sit under the status bar; the cast requires rl_top's parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_top.getLayoutParams();
        layoutParams.setMargins(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        rl_top.setLayoutParams(layoutParams);
        // data is already filled at this point, so the navigator reads the final tab count.
        initPager();
        viewPager.setAdapter(new TopicDetailsPagerAdapter(getSupportFragmentManager(), data, fragments));
    }

    /**
     * Left empty because each page fragment starts its own request when its view is created.
     */
    @Override
    protected void getData() {
    }

    /**
     * Only the back button acts here; any other bound id falls through to default and does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.viewPager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the tab strip: CommonNavigator asks the adapter below for a count, a title view per
     * index and one indicator, and then ViewPagerHelper keeps the strip in step with swipes.
     */
    private void initPager() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from data, so tabs and pages always match in number.
                return data.size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Colours are picked once, when the view is built, from the night-mode flag at
                // that moment.
                SkinTitleView titleView = new SkinTitleView(ConvertMainActivity.this);
                titleView.setText(data.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                if (ProjectApplication.isInNightMode()) {
                    titleView.setSelectedColor(ContextCompat.getColor
                            (ProjectApplication.getInstance(), R.color.color_666));
                    titleView.setNormalColor(ContextCompat.getColor
                            (ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    titleView.setSelectedColor(ContextCompat.getColor
                            (ProjectApplication.getInstance(), R.color.color_222));
                    titleView.setNormalColor(ContextCompat.getColor
                            (ProjectApplication.getInstance(), R.color.color_99222));
                }
                // index is final so this listener captures it; tapping the third title, for
                // example, calls setCurrentItem(2).
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                titleView.setGravity(Gravity.CENTER);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(ConvertMainActivity.this);
                // The line colour comes from the saved "themeColor" preference and falls back to
                // Constants.THEME_COLOR_BLUE when none is saved.
                indicator.setColors(PreferencesUtil.getIntPreferences(ConvertMainActivity.this, "themeColor", Constants.THEME_COLOR_BLUE));
                // MODE_EXACTLY keeps the line a fixed 30dp wide, 4dp tall and corner radius 4,
                // whatever the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(4);
                indicator.setLineWidth(DensityUtil.dip2px(30));
                indicator.setLineHeight(DensityUtil.dip2px(4));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check guards the unregister call, since nothing in this class registers
        // it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
