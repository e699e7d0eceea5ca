/*
 * Shows one organization's detail screen. It reads an org id from the launch intent, asks
 * DepartmentDetailsPresenter for page 1, and in the onDepartmentDetails callback fills the header
 * and builds one DepartmentDetailsPagerFragment per list entry, tied to a tab indicator over a
 * ViewPager. Pull-to-refresh repeats the same request. A collapsing app bar listener swaps the
 * toolbar between a transparent untitled state and a colored titled state once orgInfo is known.
 * Follow and unfollow go through the presenter and come back via onSubscribe or onUnSubscribe, and
 * image-viewer requests arrive over EventBus, registered in initCommonView and unregistered in
 * onDestroy.
 */
package com.ixberix.qidian.module.hotline.details;

import android.content.Context;
import android.content.Intent;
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

/**
 * Implements DepartmentDetailsUi so the presenter can call back with details, follow results or a
 * failure message.
 */
public class DepartmentDetailsActivity extends BaseSlideCloseActivity implements DepartmentDetailsUi{
    private SmartRefresh smartRefresh;
    /**
     * Null until the first successful response. The app bar listener checks it before setting a
     * title, so collapsing the bar before data arrives leaves the toolbar as it was.
     */
    private DepartmentDetailsBean.OrgInfoBean orgInfo;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;
    @BindView(R.id.indicator)
    SkinMagicIndicator indicator;
    @BindView(R.id.iv_watcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_name)
    SkinTextView tvName;
    @BindView(R.id.tv_des)
    SkinTextView tvDes;
    @BindView(R.id.tv_bjl)
    SkinTextView tvBjl;
    @BindView(R.id.tv_ly)
    SkinTextView tvLy;
    @BindView(R.id.tv_sl)
    SkinTextView tvSl;
    @BindView(R.id.bj)
    SkinTextView bj;
    @BindView(R.id.tv_type)
    SkinTextView tvType;
    @BindView(R.id.tv_during_time)
    TextView tvDurignTime;
    @BindView(R.id.night_bg)
    View night_bg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    @BindView(R.id.tv_title)
    SkinTextView tvTitle;
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;
    private DepartmentDetailsPresenter presenter;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Read from the "orgId" extra, 0 when absent. It is used for the details request, refresh and
     * follow calls, and is handed to every page fragment.
     */
    private int mOrgId;
    /**
     * Tab titles and their fragments are kept index-aligned. Both lists are cleared and rebuilt on
     * each details response, and the navigator adapter reads data.size() as its tab count.
     */
    private List<String> data = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public DepartmentDetailsActivity() {
        super(R.layout.activity_department_details);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Pairs with the isRegistered check in onDestroy; without registration onPic would never
        // receive PicEvent posts.
        EventBus.getDefault().register(this);
        // 判断是否是夜间模式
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
        night_bg.setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
        // i is the app bar offset: 0 when fully expanded and negative while collapsing. Until the
        // bar has moved 180dp, the toolbar stays transparent and untitled. For example, at density
        // 3 the threshold is -540px, so an offset of -500 keeps the light state and -600 switches
        // to the titled one. The back and search icons have their selected state toggled along
        // with it.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i)->{
            if (i > -DensityUtil.dip2px(180)){
                tvTitle.setText("");
                toolbar.setBackgroundResource(R.color.transparent);
                ivBack.setSelected(false);
                ivSearch.setSelected(false);
            }else {
                if (orgInfo != null) {
                    tvTitle.setText(orgInfo.getName());
                    if (ProjectApplication.isInNightMode()) {
                        toolbar.setBackgroundResource(R.color.t373737);
                    } else {
                        toolbar.setBackgroundResource(R.color.common_background);
                    }
                    ivBack.setSelected(true);
                    ivSearch.setSelected(true);
                }
            }
        });
        presenter = new DepartmentDetailsPresenter(this);
        // Full-screen mode lets content draw under the status bar. Top padding of that height
        // keeps the toolbar content below it, and the header background is sized to 236dp plus the
        // same height so it still reaches past the toolbar.
        toolbar.setPadding(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        MyViewUtil.setViewLayoutParams(rl_top_bg, 0, DensityUtil.dip2px(236)+Constants.STATUS_BAR_HEIGHT);
        mOrgId = getIntent().getIntExtra("orgId",0);
        // Only page 1 is requested here and on refresh; later pages are loaded by the fragments
        // through their own presenters.
        presenter.getDepartmentDetails(mOrgId,1);
        smartRefresh = new SmartRefresh(sp);
        // Refresh repeats the page 1 request, and onDepartmentDetails or fail closes the indicator
        // when the result arrives.
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getDepartmentDetails(mOrgId,1);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading overlay is shown up front, and either onDepartmentDetails or fail hides it.
        list_loding_base.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back,R.id.iv_search,R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent();
                intent.setClass(this, NewsSearchActivity.class);
                // Passes "hot" under the "from" extra to the search screen.
                intent.putExtra("from","hot");
                IntentUtil.startIntent(this,intent);
                break;
            // Follow toggle. A guest gets a toast and the login screen instead. The button's
            // selected state chooses the call: unselected subscribes and selected unsubscribes.
            // The button itself changes only when the presenter calls back onSubscribe or
            // onUnSubscribe.
            case R.id.tv_type:
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(DepartmentDetailsActivity.this, LoginActivity.class);
                    return;
                }
                if (!tvType.isSelected()){
                    presenter.subscribe("org",mOrgId);
                }else{
                    presenter.unSubscribe("org",mOrgId);
                }
                break;
        }
    }


    /**
     * Rebuilds the whole screen from one response, so a refresh replaces content rather than
     * appending. Tabs and fragments are cleared, the header is filled, one fragment is made per
     * list entry, and then the navigator and a new pager adapter are attached.
     */
    @Override
    public void onDepartmentDetails(DepartmentDetailsBean detailsBean) {
        if (smartRefresh.isRefreshing()){
            smartRefresh.close();
        }
        list_loding_base.setVisibility(View.GONE);
        data.clear();
        fragments.clear();
        orgInfo = detailsBean.getOrgInfo();
        // 设置头像
        if (TextUtils.isEmpty(orgInfo.getAvatar())){
            if (orgInfo.getName() != null && orgInfo.getName().length() > 0){
            if (orgInfo.getName().startsWith("《")){
                String s = orgInfo.getName().replace("《","");
                tv_photo.setText(String.valueOf(s.charAt(0)));
            }else{
                tv_photo.setText(String.valueOf(orgInfo.getName().charAt(0)));
            }

            }
            tv_photo.setVisibility(View.VISIBLE);
            ivPhoto.setVisibility(View.GONE);
        }else{
            Glide.with(this).load(orgInfo.getAvatar()).into(ivPhoto);
            tv_photo.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
        }
        tvName.setText(orgInfo.getName());
        tvDes.setText("认证:"+orgInfo.getDescription());
        tvLy.setText(orgInfo.getCommentsCount().getValue());
        tvSl.setText(orgInfo.getAcceptCount().getValue());
        bj.setText(orgInfo.getReplyCount().getValue());
        tvBjl.setText(orgInfo.getReplyPercent().getValue());
        // The text and selected state come from isIsAttentive; onViewClicked later reads that
        // selected state to pick subscribe or unsubscribe.
        tvType.setText(orgInfo.isIsAttentive() ? "已关注":"关注");
        tvType.setSelected(orgInfo.isIsAttentive());
        tvDurignTime.setText(orgInfo.getDuringTime());
        // Each tab title is the entry's typeName. The fragment at index i gets the same entry i,
        // which keeps titles and pages aligned.
        for (int i = 0; i < detailsBean.getList().size(); i++) {
            data.add(detailsBean.getList().get(i).getTypeName());
        }
        for (int i = 0; i < data.size(); i++) {
            DepartmentDetailsPagerFragment fragment = DepartmentDetailsPagerFragment.newInstance(mOrgId,data.get(i),detailsBean.getList().get(i));
            fragments.add(fragment);
        }
        // Must run after data is filled because the navigator adapter reads it. A new pager
        // adapter is set each time so the pager uses the rebuilt fragment list.
        initPager();
        viewPager.setAdapter(new TopicDetailsPagerAdapter(getSupportFragmentManager(), data, fragments));
    }

    @Override
    public void onSubscribe() {
            tvType.setText("已关注");
            tvType.setSelected(true);
            ToastUtil.showCenterToast("关注成功");
    }

    @Override
    public void onUnSubscribe() {
            tvType.setText("关注");
            tvType.setSelected(false);
            ToastUtil.showCenterToast("取消关注成功");
    }

    /**
     * Builds a tab strip whose titles come from data, where tapping a tab selects its page. It is
     * then bound to the ViewPager so the strip and the pages move together.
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
                SkinTitleView simplePagerTitleView = new SkinTitleView(DepartmentDetailsActivity.this);
                simplePagerTitleView.setText(data.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                // Selected and normal title colors depend on night mode, which is read each time a
                // title view is built.
                if (ProjectApplication.isInNightMode()){
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                }else{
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
                LinePagerIndicator indicator = new LinePagerIndicator(DepartmentDetailsActivity.this);
                // The line color is the saved "themeColor" preference, falling back to
                // THEME_COLOR_BLUE.
                indicator.setColors(PreferencesUtil.getIntPreferences(DepartmentDetailsActivity.this,"themeColor", Constants.THEME_COLOR_BLUE));
                // MODE_EXACTLY draws a fixed 30dp by 4dp line regardless of title width; the
                // corner radius of 4 is not converted from dp.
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
    public void fail(String msg) {
        list_loding_base.setVisibility(View.GONE);
        if (smartRefresh.isRefreshing()){
            smartRefresh.close();
        }
        ToastUtil.showToast(msg);
    }

    //图片浏览事件
    @Subscribe
    public void onPic(PicEvent picEvent) {
        // The watcher is brought above the other views, then shows the tapped picture with the
        // full url list for paging.
        if (imageWatcher != null){
            LogUtil.d("show Pic  ="+picEvent.pic);
            List<String> list = new ArrayList<>();
            list.add(picEvent.pic);
            imageWatcher.bringToFront();
            imageWatcher.show(picEvent.pic, picEvent.urls);
        }
    }
    @Override
    public void onBackPressed() {
        // An open image watcher consumes back to close itself (handleBackPressed returns true);
        // otherwise the activity handles back as usual.
        if (imageWatcher != null){
            if (!imageWatcher.handleBackPressed()) {
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops PicEvent delivery to a destroyed activity; the check skips unregistering if
        // registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
