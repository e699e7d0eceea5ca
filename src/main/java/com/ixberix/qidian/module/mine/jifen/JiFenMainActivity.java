/*
 * Runs a points-store home screen. It has a header with the user's point balance, a banner pager,
 * a tab strip with one JiFenMainPagerFragment per category, and two spinners that filter the
 * current tab by point range and by sort order. A JiFenMainPresenter makes one full load through
 * getDepartmentDetails, and onJiFenDetails rebuilds the tabs, fragments and spinner lists from it.
 * Pull-to-refresh and onResume call updateStore, and the updateStore callback refreshes only the
 * balance and the login-dependent header views. Spinner choices are pushed to whichever fragment
 * is showing. EventBus delivers PicEvent image requests to the ImageWatcher overlay, and that
 * overlay handles back presses first.
 */
package com.ixberix.qidian.module.mine.jifen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.TopicDetailsPagerAdapter;
import com.ixberix.qidian.adapter.jifen.JiFenPagerAdapter;
import com.ixberix.qidian.adapter.jifen.JiFenSpinnerAdapter;
import com.ixberix.qidian.adapter.jifen.SortSpinnerAdapter;
import com.ixberix.qidian.bean.JiFenMainListBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.PicEvent;
import com.ixberix.qidian.module.mine.jifen.convert.ConvertMainActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.skin.SkinMagicIndicator;
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.ixberix.qidian.widget.skin.SkinTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.BannerPager;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JiFenMainActivity extends BaseSlideCloseActivity implements JiFenMainUi, OnCustomClickListener {
    @BindView(R.id.tv_title)
    SkinTextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    SkinMagicIndicator indicator;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.tv_me)
    TextView tv_me;
    @BindView(R.id.tv_me_login)
    TextView tv_me_login;
    @BindView(R.id.tv_me_num)
    TextView tv_me_num;
    private JiFenPagerAdapter discoveryBannerAdapter;
    /**
     * Tab titles; entry i matches fragments.get(i) and the i-th list entry of the last full
     * response.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Items of the point-range spinner: two fixed labels first, then the first category's integral
     * levels once data arrives; the list is refilled in place, never replaced.
     */
    private List<String> spinnerData = new ArrayList<>();
    /**
     * Items of the sort spinner, handed to SortSpinnerAdapter in initView and refilled in place by
     * onJiFenDetails before notifyDataSetChanged.
     */
    private List<JiFenMainListBean.SortBean> sortData = new ArrayList<>();
    /**
     * Banner items from the last full response; they are appended to the banner adapter's own
     * list.
     */
    private List<JiFenMainListBean.BannerData> pagerData = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private SmartRefresh smartRefresh;
    @BindView(R.id.tv_duihuan)
    TextView tv_duihuan;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.sort_spinner)
    Spinner sort_spinner;

    @BindView(R.id.jifen_spinner)
    Spinner jifen_spinner;

    @BindView(R.id.night_bg)
    View night_bg;

    public JiFenMainActivity() {
        super(R.layout.activity_jifen_details);
    }

    private JiFenSpinnerAdapter jiFenSpinnerAdapter;

    private ImageView sort_iv_jifen;
    private JiFenMainPresenter presenter;
    private SortSpinnerAdapter sortSpinnerAdapter;

    private int mOrgId;

    @BindView(R.id.vp)
    BannerPager vp;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;

    @BindView(R.id.iv_watcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;

    /**
     * Range filter sent when 我能兑换 is chosen; it starts as 0-500 and is replaced by the member's
     * iCanBuy value on each full load.
     */
    private String myStr = "0-500";

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Registration here lets onPic receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Both branches hide the navigation bar and differ only in its colour for night or day.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarColor(R.color.t373737).fullScreen(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarColor(R.color.white).fullScreen(true).init();
        }
    }


    @Override
    protected void getData() {
        // The night overlay view shows only in night mode.
        night_bg.setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
        presenter = new JiFenMainPresenter(this);
        // Full load that builds the tabs; pull-to-refresh below calls updateStore with the same
        // arguments instead of repeating this call.
        presenter.getDepartmentDetails(0, 1, "", "");
        smartRefresh = new SmartRefresh(sp);
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.updateStore(0, 1, "", "");
            }
        });

        // Placeholder spinner items until the first full response replaces them; the placeholder
        // sort entry carries the tag default.
        spinnerData.add("全部积分");
        spinnerData.add("我能兑换");
        JiFenMainListBean.SortBean sortBean = new JiFenMainListBean.SortBean();
        sortBean.setName("默认排序");
        sortBean.setTag("default");
        sortBean.setShow(true);
        sortData.add(sortBean);
        // The header shows either the login prompt or the balance, its label and the redeem
        // button, depending on whether a user is signed in; updateStore repeats this check.
        if (ProjectApplication.getCurrentUser() != null) {
            tv_me_login.setVisibility(View.GONE);
            tv_me.setVisibility(View.VISIBLE);
            tv_me_num.setVisibility(View.VISIBLE);
            tv_duihuan.setVisibility(View.VISIBLE);
        } else {
            tv_me_login.setVisibility(View.VISIBLE);
            tv_me.setVisibility(View.GONE);
            tv_me_num.setVisibility(View.GONE);
            tv_duihuan.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading view stays up until onJiFenDetails or fail hides it.
        list_loding_base.setVisibility(View.VISIBLE);
        jiFenSpinnerAdapter = new JiFenSpinnerAdapter(spinnerData, this);
        sortSpinnerAdapter = new SortSpinnerAdapter(sortData, this);
        jifen_spinner.setAdapter(jiFenSpinnerAdapter);
        sort_spinner.setAdapter(sortSpinnerAdapter);
        jifen_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d("data = " + spinnerData.get(position));
                // Maps the two fixed labels to filter values: 我能兑换 becomes myStr (for example
                // 0-500), 全部积分 becomes an empty string, and any integral-level item is sent
                // unchanged.
                String tagStr = spinnerData.get(position);
                if (tagStr.equals("我能兑换")) {
                    tagStr = myStr;
                }
                if (tagStr.equals("全部积分")) {
                    tagStr = "";
                }
                // view is null when the selection is reported before the spinner has laid it out.
                if (view != null) {
                    view.findViewById(R.id.iv_jiantou).setVisibility(View.VISIBLE);
                }
                LogUtil.d("data = " + fragments.size());
                // A spinner reports a selection when first laid out, before any tabs exist; the
                // size check skips that case, and the filter only reaches the tab being shown.
                if (fragments.size() > 0) {
                    ((JiFenMainPagerFragment) fragments.get(viewPager.getCurrentItem())).setJiFenQuJian(tagStr);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sort_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d("data = " + sortData.get(position));
                // Sends the chosen sort's tag (for example default for the placeholder entry) to
                // the current tab only.
                JiFenMainListBean.SortBean tagStr = sortData.get(position);
                if (view != null) {
                    view.findViewById(R.id.iv_jiantou).setVisibility(View.VISIBLE);
                }
                LogUtil.d("data = " + fragments.size());
                if (fragments.size() > 0) {
                    ((JiFenMainPagerFragment) fragments.get(viewPager.getCurrentItem())).setJiFenSort(tagStr.getTag());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Pushes the header below the status bar, because the full-screen mode set in
        // initCommonView lets content be drawn under it.
        RelativeLayout.LayoutParams rl_topLayoutParams = (RelativeLayout.LayoutParams) rl_top.getLayoutParams();
        rl_topLayoutParams.setMargins(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        rl_top.setLayoutParams(rl_topLayoutParams);

        MyViewUtil.setViewRatio(this, vp, 10, 3);
        // The banner adapter starts empty; onJiFenDetails appends banner items to its list.
        discoveryBannerAdapter = new JiFenPagerAdapter(new ArrayList<JiFenMainListBean.BannerData>(), this);
        vp.setAdapter(discoveryBannerAdapter);
    }


    /**
     * Redeem opens the conversion screen only for a signed-in user; otherwise it shows a toast and
     * opens login, as the login text does.
     */
    @OnClick({R.id.iv_back, R.id.tv_me_login, R.id.tv_duihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_duihuan:
                if (ProjectApplication.getCurrentUser() != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, ConvertMainActivity.class);
                    IntentUtil.startIntent(this, intent);
                } else {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(this,
                            new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.iv_back:
                // 返回
                finish();
                break;
            case R.id.tv_me_login:
                ToastUtil.showToast("登录账号,体验更多功能");
                IntentUtil.startIntent(this,
                        new Intent(this, LoginActivity.class));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header on return, but only once the first full load has built tabs, so a
        // user coming back from login sees the current login state.
        if(fragments!=null&&fragments.size()>0) {
            presenter.updateStore(0, 1, "", "");
        }
    }

    /**
     * Rebuilds from a full response: it ends any refresh, hides the loader, clears titles,
     * fragments and both spinner lists, then fills them again. Each call creates new fragments and
     * a new pager adapter, so tab state is rebuilt rather than kept.
     */
    @Override
    public void onJiFenDetails(JiFenMainListBean detailsBean) {
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        list_loding_base.setVisibility(View.GONE);
        data.clear();
        fragments.clear();
        pagerData.clear();
        pagerData = detailsBean.getBanner();
        spinnerData.clear();
        sortData.clear();
        spinnerData.add("全部积分");
        spinnerData.add("我能兑换");
        // The member's redeemable range becomes the value used by the 我能兑换 option.
        myStr = detailsBean.getMemberData().getiCanBuy();
        if (discoveryBannerAdapter != null) {
            discoveryBannerAdapter.getData().addAll(pagerData);
            discoveryBannerAdapter.notifyDataSetChanged();
        }
        tv_me_num.setText(detailsBean.getMemberData().getIntegral()+"");
        // One tab per list entry; for example, three categories give three titles and three
        // fragments, each made from that entry's cateId, title and entry.
        for (int i = 0; i < detailsBean.getList().size(); i++) {
            data.add(detailsBean.getList().get(i).getTypeName());
        }
        for
        (int i = 0; i < data.size(); i++) {
            JiFenMainPagerFragment jiFenMainPagerFragment = JiFenMainPagerFragment.newInstance(detailsBean.getList().get(i).getCateId(), data.get(i) ,detailsBean.getList().get(i));
            fragments.add(jiFenMainPagerFragment);
        }
        // The navigator reads data when it is built, so the titles must be filled before
        // initPager; the pager adapter then gets the same two lists.
        initPager();
        viewPager.setAdapter(new TopicDetailsPagerAdapter(getSupportFragmentManager(), data, fragments));

        if(detailsBean.getList()!=null&&detailsBean.getList().size()>0) {
            // Range options come only from the first category's levels, appended after the two
            // fixed labels.
            spinnerData.addAll(detailsBean.getList().get(0).getIntegralLevels());
            // Drop-down lists open 44dp below the spinner.
            jifen_spinner.setDropDownVerticalOffset(DensityUtil.dip2px(44));
        }

        if(detailsBean.getSortType()!=null&&detailsBean.getSortType().size()>0) {
            // Sort options are now only those from the server, because the placeholder default
            // entry added in getData was cleared above.
            sortData.addAll(detailsBean.getSortType());
            sort_spinner.setDropDownVerticalOffset(DensityUtil.dip2px(44));
        }
        // Both adapters redraw after their lists have been refilled in place.
        jiFenSpinnerAdapter.notifyDataSetChanged();
        sortSpinnerAdapter.notifyDataSetChanged();

    }


    /**
     * Light refresh: it ends any refresh, updates the balance when member data is present, and
     * reapplies the login-dependent visibility, leaving tabs and spinners as they are. A null bean
     * still updates that visibility.
     */
    @Override
    public void updateStore(JiFenMainListBean detailsBean) {
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        if(detailsBean!=null) {
            if (detailsBean.getMemberData() != null) {
                tv_me_num.setText(detailsBean.getMemberData().getIntegral() + "");
            }
        }
        if (ProjectApplication.getCurrentUser() != null) {
            tv_me_login.setVisibility(View.GONE);
            tv_me.setVisibility(View.VISIBLE);
            tv_me_num.setVisibility(View.VISIBLE);
            tv_duihuan.setVisibility(View.VISIBLE);
        } else {
            tv_me_login.setVisibility(View.VISIBLE);
            tv_me.setVisibility(View.GONE);
            tv_me_num.setVisibility(View.GONE);
            tv_duihuan.setVisibility(View.GONE);

        }
    }

    /**
     * Builds the tab strip from data and binds it to viewPager, so swipes and tab taps stay in
     * step; tapping a title selects its index.
     */
    private void initPager() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SkinTitleView clipPagerTitleView = new SkinTitleView(JiFenMainActivity.this);
                clipPagerTitleView.setText(data.get(index));
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                // Night mode uses the 666 colour pair and day mode the 222 pair, for the selected
                // and normal title states.
                if (ProjectApplication.isInNightMode()) {
                    clipPagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    clipPagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    clipPagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                    clipPagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                }
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                clipPagerTitleView.setGravity(Gravity.CENTER);
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(JiFenMainActivity.this);
                // The underline colour comes from the saved themeColor preference and falls back
                // to the blue theme constant.
                linePagerIndicator.setColors(PreferencesUtil.getIntPreferences(JiFenMainActivity.this, "themeColor", Constants.THEME_COLOR_BLUE));
                // MODE_EXACTLY draws the underline at the fixed 30dp by 4dp size set below instead
                // of matching the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(4);
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(30));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(4));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);

    }


    /**
     * Hides the loader and ends any refresh before showing the message, so the screen is not left
     * loading.
     */
    @Override
    public void fail(String msg) {
        list_loding_base.setVisibility(View.GONE);
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        ToastUtil.showToast(msg);
    }

    @Subscribe
    public void onPic(PicEvent pic) {
        // Brings the watcher above the pager and header, then shows pic.pic together with
        // pic.urls.
        if (imageWatcher != null) {
            LogUtil.d("show Pic  =" + pic.pic);
            List<String> strings = new ArrayList<>();
            strings.add(pic.pic);
            imageWatcher.bringToFront();
            imageWatcher.show(pic.pic, pic.urls);
        }
    }


    @Override
    public void onBackPressed() {
        // The image watcher gets the back press first; the activity closes only when
        // handleBackPressed returns false.
        if (imageWatcher != null) {
            boolean isBack = imageWatcher.handleBackPressed();
            if (!isBack) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check means only a registered instance is unregistered, and after it no
        // events reach this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Item clicks and error taps from the adapters are ignored here.
     */
    @Override
    public void onCustomerListener(View view, int position) {

    }

    @Override
    public void onErrorClick() {

    }
}
