/*
 * Shows an organization's profile header above a set of tabbed pages, all built from one
 * DepartmentDetailsPresenter response. getData requests the details for the "orgId" intent extra
 * at page 1, and pull-to-refresh repeats that request. onDepartmentDetails then fills the header,
 * rebuilds the tab titles and fragments, and installs a fresh indicator and pager adapter. An
 * AppBarLayout offset listener makes the toolbar opaque once the header has scrolled about 180dp.
 * The activity registers with EventBus in initCommonView and unregisters in onDestroy, so PicEvent
 * posts open the image watcher, which also gets first claim on the back button.
 */
package com.ixberix.qidian.module.home.news.detail.leader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.TopicDetailsPagerAdapter;
import com.ixberix.qidian.bean.DepartmentDetailsBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.PicEvent;
import com.ixberix.qidian.module.home.news.search.NewsSearchActivity;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsPagerFragment;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsPresenter;
import com.ixberix.qidian.module.hotline.details.DepartmentDetailsUi;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.skin.SkinMagicIndicator;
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
import net.obvitra.common.template.BaseSlideCloseActivity;
import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.PreferencesUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 领导详情
 */

public class LeaderDetailsActivity extends BaseSlideCloseActivity implements DepartmentDetailsUi {

    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.indicator)
    SkinMagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;
    @BindView(R.id.iv_watcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;
    @BindView(R.id.night_bg)
    View night_bg;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Tab titles, index-aligned with fragments; both lists are emptied and refilled on every
     * details response.
     */
    private List<String> data = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Read from the "orgId" extra, defaulting to 0 when it is absent, and reused for refresh
     * requests and for every page fragment.
     */
    private int mOrgId;
    private SmartRefresh smartRefresh;
    /**
     * Null until the first details response arrives; the offset listener checks it before making
     * the toolbar opaque.
     */
    private DepartmentDetailsBean.OrgInfoBean orgInfo;

    public LeaderDetailsActivity() {
        super(R.layout.activity_leader_details);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Pairs with the isRegistered check in onDestroy; without registration the onPic
        // subscriber never receives PicEvent posts.
        EventBus.getDefault().register(this);

        // The two branches differ only in navigation bar colour: dark in night mode, white
        // otherwise. Both hide the navigation bar, use dark status-bar font and go full screen.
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

    @Override
    protected void getData() {
        // The night overlay is shown only in night mode and removed from layout otherwise.
        night_bg.setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses. For example, an offset of -100 keeps the toolbar transparent
                // and the back icon unselected as long as 180dp converts to more than 100 pixels.
                if (verticalOffset > -DensityUtil.dip2px(180)) {
                    toolbar.setBackgroundResource(R.color.transparent);
                    ivBack.setSelected(false);
                } else {
                    // Before any details arrive, scrolling past the threshold leaves the toolbar
                    // unchanged.
                    if (orgInfo != null) {
                        if (ProjectApplication.isInNightMode()) {
                            toolbar.setBackgroundResource(R.color.t373737);
                        } else {
                            toolbar.setBackgroundResource(R.color.common_background);
                        }
                        ivBack.setSelected(true);
                    }
                }
            }
        });

        // The presenter must exist before the request below and before the refresh listener can
        // fire.
        presenter = new DepartmentDetailsPresenter(this);
        // Top padding equal to the status bar height keeps toolbar content clear of the status bar
        // in the full-screen layout.
        toolbar.setPadding(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        // The header background is 236dp tall plus the status bar height, so it also covers the
        // area under the status bar.
        MyViewUtil.setViewLayoutParams(rl_top_bg, 0, DensityUtil.dip2px(236) + Constants.STATUS_BAR_HEIGHT);


        // A missing extra yields 0, and that 0 is still sent to the presenter.
        mOrgId = getIntent().getIntExtra("orgId", 0);
        // The result comes back through onDepartmentDetails, or through fail on error.
        presenter.getDepartmentDetails(mOrgId, 1);

        smartRefresh = new SmartRefresh(sp);
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always reloads page 1, which rebuilds every tab from scratch.
                presenter.getDepartmentDetails(mOrgId, 1);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading overlay stays visible until onDepartmentDetails or fail hides it.
        list_loding_base.setVisibility(View.VISIBLE);
    }

    /**
     * Back finishes the activity. Search opens NewsSearchActivity with the "from" extra set to
     * "hot".
     */
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent();
                intent.setClass(this, NewsSearchActivity.class);
                intent.putExtra("from", "hot");
                IntentUtil.startIntent(this, intent);
                break;
        }
    }

    @Override
    public void onDepartmentDetails(DepartmentDetailsBean details) {
        // Closes the pull indicator only when this response answers a pull-to-refresh.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        list_loding_base.setVisibility(View.GONE);
        // Clearing both lists before refilling keeps them index-aligned; otherwise a refresh would
        // append a duplicate set of tabs.
        data.clear();
        fragments.clear();
        orgInfo = details.getOrgInfo();
        // The avatar is loaded only for a non-empty URL, so an empty one leaves whatever image the
        // view already shows.
        if (!TextUtils.isEmpty(orgInfo.getAvatar())) {
            Glide.with(this).load(orgInfo.getAvatar()).into(iv_pic);
        }
        tvName.setText(orgInfo.getName());
        tvDes.setText("认证:" + orgInfo.getDescription());
        // One title per list entry; for example, a response with three entries produces three
        // tabs.
        for (int i = 0; i < details.getList().size(); i++) {
            data.add(details.getList().get(i).getTypeName());
        }
        for (int i = 0; i < data.size(); i++) {
            // Each page gets the org id, its title and the list entry at the same index, which
            // depends on data and getList() having the same length.
            DepartmentDetailsPagerFragment departmentDetailsPagerFragment = DepartmentDetailsPagerFragment.newInstance(mOrgId, data.get(i), details.getList().get(i));
            fragments.add(departmentDetailsPagerFragment);
        }
        initPager();
        // A new adapter on each response replaces the previous pages rather than updating them.
        viewPager.setAdapter(new TopicDetailsPagerAdapter(getSupportFragmentManager(), data, fragments));
    }

    @Override
    public void onSubscribe() {
        ToastUtil.showCenterToast("关注成功");
    }

    @Override
    public void onUnSubscribe() {
        ToastUtil.showCenterToast("取消关注成功");
    }

    /**
     * 初始化指示器
     */
    private void initPager() {
        // setFollowTouch makes the indicator track the finger while the pager is being dragged.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from data on each call, so it reflects the latest response.
                return data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is 17sp with night- or day-mode colours, and tapping it switches the
                // pager to the same index.
                SkinTitleView simplePagerTitleView = new SkinTitleView(LeaderDetailsActivity.this);
                simplePagerTitleView.setText(data.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                if (ProjectApplication.isInNightMode()) {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                simplePagerTitleView.setGravity(Gravity.CENTER);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(LeaderDetailsActivity.this);
                // The line colour comes from the "themeColor" preference and falls back to the
                // blue theme constant.
                int theme = PreferencesUtil.getIntPreferences(LeaderDetailsActivity.this, "themeColor", Constants.THEME_COLOR_BLUE);
                indicator.setColors(theme);
                // MODE_EXACTLY draws a fixed-size line, here 30dp wide and 4dp tall with a radius
                // of 4, instead of matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(4);
                indicator.setLineWidth(DensityUtil.dip2px(30));
                indicator.setLineHeight(DensityUtil.dip2px(4));

                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator so the two
        // stay in step.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void fail(String msg) {
        // On failure the loading overlay and refresh indicator are cleared, and any tabs already
        // shown remain.
        list_loding_base.setVisibility(View.GONE);
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        ToastUtil.showToast(msg);
    }

    /**
     * 组织账号详情对象
     */
    private DepartmentDetailsPresenter presenter;


    /**
     * Called by EventBus for each PicEvent; the watcher receives the tapped picture and the full
     * URL list.
     */
    @Subscribe
    public void onPic(PicEvent picEvent) {
        if (imageWatcher != null) {
            LogUtil.d("show Pic  =" + picEvent.pic);
            List<String> list = new ArrayList<>();
            list.add(picEvent.pic);
            // bringToFront draws the watcher above the header, pager and toolbar.
            imageWatcher.bringToFront();
            imageWatcher.show(picEvent.pic, picEvent.urls);
        }
    }

    @Override
    public void onBackPressed() {
        // The watcher handles back first; the activity closes only when the watcher does not
        // consume the press.
        if (imageWatcher != null) {
            if (!imageWatcher.handleBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initCommonView, so only a registered subscriber is
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
