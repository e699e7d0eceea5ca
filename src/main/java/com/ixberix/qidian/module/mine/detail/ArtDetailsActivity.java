/*
 * Shows an organization's profile page: a header with avatar or first-letter placeholder, name,
 * description, verification badge and follow button, above a ViewPager with one
 * ArtDetailsPagerFragment per list entry. getData reads orgId from the intent and asks
 * ArtDetailsPresenter for details, and the presenter answers through the ArtDetailsUi methods,
 * which rebuild the header and tabs or update the follow button. Pull-to-refresh repeats the same
 * request, and collapsing the app bar past a threshold turns the transparent toolbar into a solid
 * bar with the organization's name. PicEvent messages from EventBus open a full-screen
 * ImageWatcher, which also takes back presses while it is showing.
 */
package com.ixberix.qidian.module.mine.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixberix.qidian.bean.TopicDetailsBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.PicEvent;
import com.ixberix.qidian.module.home.news.search.NewsSearchActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.util.CircleImageView;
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

public class ArtDetailsActivity extends BaseSlideCloseActivity implements ArtDetailsUi {
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_name)
    SkinTextView tvName;
    @BindView(R.id.tv_type)
    SkinTextView tvType;
    @BindView(R.id.tv_renzheng)
    ImageView iv_renzheng;
    @BindView(R.id.tv_des)
    SkinTextView tvDes;
    @BindView(R.id.tv_title)
    SkinTextView tvTitle;
    @BindView(R.id.tv_bjl)
    SkinTextView tvBjl;
    @BindView(R.id.tv_sl)
    SkinTextView tvSl;
    @BindView(R.id.tv_during_time)
    TextView tvDurignTime;
    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.tv_ly)
    SkinTextView tvLy;
    @BindView(R.id.bj)
    SkinTextView bj;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;
    @BindView(R.id.indicator)
    SkinMagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_magic_bg)
    ImageView iv_magic_bg;
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;
    @BindView(R.id.night_bg)
    View night_bg;
    @BindView(R.id.iv_watcher)
    ImageWatcher imageWatcher;

    /**
     * Tab titles; fragments holds the page for the same index. Both are cleared and refilled on
     * every details response, so their indices always line up.
     */
    private List<String> data = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ArtDetailsPresenter presenter;
    /**
     * Taken from the "orgId" intent extra, 0 when it is missing; reused by pull-to-refresh.
     */
    private int mOrgId;
    private SmartRefresh smartRefresh;
    /**
     * Null until the first details response; the scroll listener and the follow click check it
     * before use.
     */
    private DepartmentDetailsBean.OrgInfoBean orgInfo;


    public ArtDetailsActivity() {
        super(R.layout.activity_art_details);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Registered here so onPic receives PicEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Both branches differ only in the navigation bar color.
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
    protected void initView(Bundle savedInstanceState) {

        // Loading overlay stays up until onDepartmentDetails or fail hides it.
        list_loding_base.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getData() {
        night_bg.setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
        // verticalOffset is 0 with the app bar fully open and grows more negative as it collapses.
        // With a 180dp threshold, an offset of -100dp keeps the transparent look with no title,
        // while -200dp switches to the solid toolbar with the org name. The solid state is applied
        // only once orgInfo is loaded.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset > -DensityUtil.dip2px(180)) {
                tvTitle.setText("");
                toolbar.setBackgroundResource(R.color.transparent);
                ivBack.setSelected(false);
                ivSearch.setSelected(false);
                iv_magic_bg.setBackgroundResource(R.drawable.art_main_menu_bg);
            } else {
                if (orgInfo != null) {
                    iv_magic_bg.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvTitle.setText(orgInfo.getName());

                    if (ProjectApplication.isInNightMode()) {
                        toolbar.setBackgroundResource(R.color.t373737);
                    } else {
                        toolbar.setBackgroundResource(R.color.common_background);
                    }
                    // Selected state marks the collapsed look on the back and search icons; it is
                    // reset to false when the bar opens again.
                    ivBack.setSelected(true);
                    ivSearch.setSelected(true);
                }
            }

        });
        presenter = new ArtDetailsPresenter(this);
        // The screen is full screen, so the toolbar is pushed below the status bar by its height.
        toolbar.setPadding(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        // Header background is 236dp tall plus the status bar height, so its visible part stays
        // 236dp.
        MyViewUtil.setViewLayoutParams(rl_top_bg, 0, DensityUtil.dip2px(236) + Constants.STATUS_BAR_HEIGHT);

        mOrgId = getIntent().getIntExtra("orgId", 0);
        LogUtil.d("id = " + mOrgId);
        // Same request that pull-to-refresh sends below.
        presenter.getDepartmentDetails(mOrgId, 1);

        smartRefresh = new SmartRefresh(sp);
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getDepartmentDetails(mOrgId, 1);
            }
        });
    }

    /**
     * Back closes the page, search opens NewsSearchActivity with from=hot, and tv_type toggles
     * following the organization.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_type})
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
            case R.id.tv_type:
                //订阅or取消订阅
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(this, LoginActivity.class);
                    return;
                }
                if (orgInfo == null) {
                    break;
                }
                // The selected state of tvType mirrors whether the org is followed; it is set from
                // the response and by onSubscribe/onUnSubscribe, so unselected means subscribe.
                if (!tvType.isSelected()) {
                    presenter.subscribe(orgInfo.getMediaOpenid(), orgInfo.getName());
                } else {
                    presenter.unSubscribe(orgInfo.getMediaOpenid(), orgInfo.getName());
                }
                break;
        }
    }

    /**
     * Same rebuild as the two-argument overload, except that it leaves the verification badge
     * alone and logs the first tab's news titles.
     */
    @Override
    public void onDepartmentDetails(DepartmentDetailsBean bean) {

        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        list_loding_base.setVisibility(View.GONE);
        data.clear();
        fragments.clear();
        orgInfo = bean.getOrgInfo();
        // With no avatar, the first character of the name is shown in its place; for "《Art Daily》"
        // every "《" is removed, giving "Art Daily》", so "A" is shown.
        if (TextUtils.isEmpty(orgInfo.getAvatar())) {
            if (orgInfo.getName() != null && orgInfo.getName().length() > 0) {
                if (orgInfo.getName().startsWith("《")) {
                    String trimmedName = orgInfo.getName().replace("《", "");
                    char c = trimmedName.charAt(0);
                    tv_photo.setText(String.valueOf(c));
                } else {

                    char c = orgInfo.getName().charAt(0);
                    tv_photo.setText(String.valueOf(c));
                }
            }
            tv_photo.setVisibility(View.VISIBLE);
            ivPhoto.setVisibility(View.INVISIBLE);
        } else {
            Glide.with(this).load(orgInfo.getAvatar()).into(ivPhoto);
            tv_photo.setVisibility(View.INVISIBLE);
            ivPhoto.setVisibility(View.VISIBLE);
        }
        tvName.setText(orgInfo.getName());
        tvDes.setText(orgInfo.getDescription());
        tvType.setText(orgInfo.isIsAttentive() ? "已关注" : "+ 关注");
        tvType.setSelected(orgInfo.isIsAttentive());
        for (int i = 0; i < bean.getList().size(); i++) {
            data.add(bean.getList().get(i).getTypeName());
        }

        // Reading index 0 requires the response list to hold at least one entry.
        TopicDetailsBean.ListBean listBean1 = bean.getList().get(0);
        for (int j = 0; j < listBean1.getNewsList().size(); j++) {
            LogUtil.d("for title = " + listBean1.getNewsList().get(j).getTitle() + "---" +
                    listBean1.getNewsList().get(j).getLikeNumStr());
        }

        // Page i pairs title i with list entry i and the org's media openid.
        for (int i = 0; i < data.size(); i++) {
            ArtDetailsPagerFragment fragment = ArtDetailsPagerFragment.newInstance(mOrgId,
                    data.get(i), bean.getList().get(i), orgInfo.getMediaOpenid());
            fragments.add(fragment);
        }
        // The navigator is rebuilt from the refilled data, then a new adapter replaces the old
        // pages.
        initPager();
        viewPager.setAdapter(new TopicDetailsPagerAdapter(getSupportFragmentManager(), data, fragments));
    }

    @Override
    public void onDepartmentDetails(DepartmentDetailsBean bean, boolean addMore) {
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        list_loding_base.setVisibility(View.GONE);
        data.clear();
        fragments.clear();
        orgInfo = bean.getOrgInfo();
        LogUtil.d("getMediaIsVerify  = " + bean.getOrgInfo().getMediaIsVerify());
        // "0" hides the badge, and "1" and "2" show it with different images; any other value
        // leaves the badge as it was.
        if (TextUtils.equals(bean.getOrgInfo().getMediaIsVerify(), "0")) {
            //未认证
            iv_renzheng.setVisibility(View.GONE);
        }
        if (TextUtils.equals(bean.getOrgInfo().getMediaIsVerify(), "1")) {
            //黄v
            iv_renzheng.setVisibility(View.VISIBLE);
            iv_renzheng.setBackgroundResource(R.mipmap.iv_huang_renzheng);
        }
        if (TextUtils.equals(bean.getOrgInfo().getMediaIsVerify(), "2")) {
            //蓝v
            iv_renzheng.setVisibility(View.VISIBLE);
            iv_renzheng.setBackgroundResource(R.mipmap.iv_lan_renzheng);
        }
        if (TextUtils.isEmpty(orgInfo.getAvatar())) {
            if (orgInfo.getName() != null && orgInfo.getName().length() > 0) {
                if (orgInfo.getName().startsWith("《")) {
                    String trimmedName = orgInfo.getName().replace("《", "");
                    char c = trimmedName.charAt(0);
                    tv_photo.setText(String.valueOf(c));
                } else {

                    char c = orgInfo.getName().charAt(0);
                    tv_photo.setText(String.valueOf(c));
                }
            }
            tv_photo.setVisibility(View.VISIBLE);
            ivPhoto.setVisibility(View.INVISIBLE);
        } else {
            Glide.with(this).load(orgInfo.getAvatar()).into(ivPhoto);
            tv_photo.setVisibility(View.INVISIBLE);
            ivPhoto.setVisibility(View.VISIBLE);
        }
        tvName.setText(orgInfo.getName());
        tvDes.setText(orgInfo.getDescription());
        tvType.setText(orgInfo.isIsAttentive() ? "已关注" : "+ 关注");
        tvType.setSelected(orgInfo.isIsAttentive());
        for (int i = 0; i < bean.getList().size(); i++) {
            data.add(bean.getList().get(i).getTypeName());
        }

        // Reading index 0 requires the response list to hold at least one entry.
        TopicDetailsBean.ListBean listBean1 = bean.getList().get(0);

        for (int i = 0; i < data.size(); i++) {
            ArtDetailsPagerFragment fragment = ArtDetailsPagerFragment.newInstance(mOrgId,
                    data.get(i), bean.getList().get(i), orgInfo.getMediaOpenid());
            fragments.add(fragment);
        }
        initPager();
        viewPager.setAdapter(new TopicDetailsPagerAdapter(getSupportFragmentManager(), data, fragments));
    }

    /**
     * Updates only the button and toast; the header is not reloaded.
     */
    @Override
    public void onSubscribe() {
        tvType.setText("已关注");
        tvType.setSelected(true);
        ToastUtil.showCenterToast("关注成功");
    }

    @Override
    public void onUnSubscribe() {
        tvType.setText("+ 关注");
        tvType.setSelected(false);
        ToastUtil.showCenterToast("取消关注成功");
    }

    /**
     * A new CommonNavigator is built on every details response; adjust mode spreads the titles
     * across the width, and follow-touch moves the indicator with the finger while swiping.
     */
    private void initPager() {
        CommonNavigator common = new CommonNavigator(this);
        common.setFollowTouch(true);
        common.setAdjustMode(true);
        common.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SkinTitleView titlePagerView = new SkinTitleView(ArtDetailsActivity.this);
                titlePagerView.setText(data.get(index));
                titlePagerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

                if (ProjectApplication.isInNightMode()) {
                    // Night mode uses dimmer selected and normal title colors.
                    titlePagerView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    titlePagerView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    titlePagerView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                    titlePagerView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                }

                titlePagerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the position this title was built for, so a tap jumps to its
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                titlePagerView.setGravity(Gravity.CENTER);
                return titlePagerView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(ArtDetailsActivity.this);
                // Line color comes from the saved "themeColor" preference, falling back to
                // Constants.THEME_COLOR_BLUE.
                linePagerIndicator.setColors(PreferencesUtil.getIntPreferences(ArtDetailsActivity.this, "themeColor", Constants.THEME_COLOR_BLUE));
                // MODE_EXACTLY draws a fixed 30dp by 4dp line under the selected title instead of
                // matching the text width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(4f);
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(30));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(4));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(common);
        // Links page scroll and selection to the indicator so both stay in step.
        ViewPagerHelper.bind(indicator, viewPager);
    }


    @Override
    public void fail(String msg) {
        list_loding_base.setVisibility(View.GONE);
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        ToastUtil.showToast(msg);
    }

    @Subscribe
    public void onPic(PicEvent picEvent) {
        if (imageWatcher != null) {
            LogUtil.d("show Pic  =" + picEvent.pic);
            List<String> urls = new ArrayList<>();
            urls.add(picEvent.pic);
            // Raised above the other children of the layout so the viewer covers the page.
            imageWatcher.bringToFront();
            imageWatcher.show(picEvent.pic, picEvent.urls);
        }

    }

    @Override
    public void onBackPressed() {
        if (imageWatcher != null) {
            // handleBackPressed returns true when the viewer consumed the press, for example by
            // closing itself; otherwise the activity handles back as usual.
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
        // The activity registered in initCommonView; this check skips unregistering when it is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
