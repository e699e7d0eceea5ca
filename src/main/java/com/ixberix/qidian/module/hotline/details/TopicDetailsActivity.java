/*
 * Shows a topic's detail page: a header with the topic's picture, name, description, post count
 * and follow button, above a tab strip and a pager with one page per list category in the
 * response. getData reads the topic id and title from the launching intent and asks
 * TopicDetailsPresenter for page 1. The presenter answers through onTopicDetails, which fills the
 * header, rebuilds the data and fragments lists in the same order and then builds the indicator
 * and pager adapter; pull-to-refresh sends the same request. hotWordInfo is set only by that
 * callback and is read by the collapsing toolbar listener and by the share and post buttons, which
 * do nothing while it is still null. The activity registers with EventBus in getData and
 * unregisters in onDestroy, and while registered it receives PicEvent to open the full-screen
 * image viewer.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.TopicDetailsPagerAdapter;
import com.ixberix.qidian.bean.TopicDetailsBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.PicEvent;
import com.ixberix.qidian.module.hotline.issue.IssueMainActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.CustomRoundAngleImageView;
import com.ixberix.qidian.util.ExpandableTextView;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.DetailDialog;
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

public class TopicDetailsActivity extends BaseSlideCloseActivity implements TopicDetailsUi {

    /**
     * Tab titles, one per list category; entry i matches fragments entry i and entry i of the
     * response list.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Pages for the pager; cleared and refilled together with data on every details response.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.indicator)
    SkinMagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private TopicDetailsPresenter presenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    SkinTextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.night_bg)
    View night_bg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;
    @BindView(R.id.iv_photo)
    CustomRoundAngleImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    ExpandableTextView tvDes;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_type)
    SkinTextView tvType;

    /**
     * Topic id from the intent's "keyId" extra, or 0 when the extra is absent; it is used for the
     * details request, refresh, follow and unfollow, and view statistics.
     */
    private int mKeyId;
    private SmartRefresh smartRefresh;

    /**
     * Page name sent with the statistics calls; getData replaces it with the intent's "title"
     * extra.
     */
    private String title = "话题详情";
    private String id = "";

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Both branches configure the same immersive layout: dark status bar font, hidden
        // navigation bar, content drawn full screen; only the navigation bar color differs, dark
        // in night mode and white otherwise.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar
                    .with(this)
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.t373737)
                    .fullScreen(true)
                    .init();
        } else {
            ImmersionBar
                    .with(this)
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.white)
                    .fullScreen(true)
                    .init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports that viewing of this topic started, passing the id as a string; onPause makes
        // the same call with the final flag false.
        SmcicUtil.appViewScreen(title, mKeyId + "", "","", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmcicUtil.appViewScreen(title, mKeyId + "", "","", false);
    }

    public TopicDetailsActivity() {
        // Supplies the layout resource to the base activity.
        super(R.layout.activity_topic_details);
    }

    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;

    @Override
    protected void getData() {
        // Registered here so that onPic receives PicEvent; onDestroy unregisters only if the
        // activity is still registered.
        EventBus.getDefault().register(this);
        // The overlay is shown only in night mode.
        night_bg.setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
        presenter = new TopicDetailsPresenter(this);
        /**
         * 自适应刘海全面屏
         */
        toolbar.setPadding(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        MyViewUtil.setViewLayoutParams(rl_top_bg, 0, DensityUtil.dip2px(140) +
                Constants.STATUS_BAR_HEIGHT);
        // Read before the first request so the request and the refresh listener use the same id.
        mKeyId = getIntent().getIntExtra("keyId", 0);
        title = getIntent().getStringExtra("title");
        // Page 1 request; the result arrives in onTopicDetails, and an error arrives in fail.
        presenter.getTopicDetails(mKeyId, 1);

        smartRefresh = new SmartRefresh(sp);
        // Pull-to-refresh repeats the page 1 request; onTopicDetails then rebuilds the header and
        // all tabs.
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getTopicDetails(mKeyId, 1);
            }
        });
        // The loading overlay stays visible until onTopicDetails or fail hides it.
        list_loding_base.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        /**
         * toolbar 变化监听
         */
        app_bar.addOnOffsetChangedListener((layout, i) -> {
            // The offset is 0 when the app bar is fully expanded and grows more negative as it
            // collapses. Until it has collapsed by more than 80dp, the toolbar is transparent with
            // no title and unselected icons; past that point it takes a solid background and the
            // topic name.
            if (i > -DensityUtil.dip2px(80)) {
                tvTitle.setText("");
                toolbar.setBackgroundResource(R.color.transparent);
                ivBack.setSelected(false);
                ivShare.setSelected(false);
            } else {
                // Before the first details response this branch changes nothing, so the toolbar
                // keeps its transparent state.
                if (hotWordInfo != null) {
                    if (ProjectApplication.isInNightMode()) {
                        toolbar.setBackgroundResource(R.color.t373737);
                    } else {
                        toolbar.setBackgroundResource(R.color.common_background);
                    }
                    tvTitle.setText(hotWordInfo.getName());
                    ivBack.setSelected(true);
                    ivShare.setSelected(true);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_bottom, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing needs the loaded topic and a non-empty share URL; otherwise the tap does
                // nothing.
                if (hotWordInfo == null) return;
                String title = hotWordInfo.getName();
                String url = hotWordInfo.getShareUrl();
                if (!TextUtils.isEmpty(url)) {
                    // The dialog hides its like, collect and mode options, so only the share
                    // targets remain; the chosen platform and share type are passed to share
                    // together with a fixed image address.
                    DetailDialog dialog = new DetailDialog(TopicDetailsActivity.this, url);
                    dialog.hideLike();
                    dialog.hideCollect();
                    dialog.hideMode();
                    dialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String shareplat, int type) {
                            dialog.dismiss();
                            share(shareplat, title, url,
                                    "http://share.example/pic/message.png", type);
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.ll_bottom:
                // Posting requires a logged-in user; without one, a toast is shown and the login
                // screen opens instead.
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(TopicDetailsActivity.this, LoginActivity.class);
                    return;
                }
                if (hotWordInfo != null) {
                    // Opens the post editor preset with this topic's id and name, with "from" set
                    // to "rexian" and "topicButtonSwtich" set to "off".
                    Intent intent = new Intent(TopicDetailsActivity.this
                            , IssueMainActivity.class).putExtra("from", "rexian")
                            .putExtra("topicId", hotWordInfo.getId()).putExtra("topicButtonSwtich", "off")
                            .putExtra("topicName", hotWordInfo.getName());
                    IntentUtil.startIntent(this, intent);
                }
                break;
            case R.id.tv_type:
                // Following also requires a logged-in user and uses the same toast and login
                // redirect.
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(TopicDetailsActivity.this, LoginActivity.class);
                    return;
                }
                // The button's selected state mirrors the follow status, because onTopicDetails,
                // onSubscribe and onUnSubscribe set it. It therefore picks between subscribe and
                // unsubscribe, both sent with type "rxKw" and the topic id.
                if (!tvType.isSelected()) {
                    //未关注
                    presenter.subscribe("rxKw", mKeyId);
                } else {
                    presenter.unSubscribe("rxKw", mKeyId);
                }
                break;
        }
    }

    /**
     * Header data from the latest details response; null until the first response arrives.
     */
    private TopicDetailsBean.HotWordInfoBean hotWordInfo;

    @Override
    public void onTopicDetails(TopicDetailsBean detailsBean) {
        // A success ends both the first-load overlay and any running pull-to-refresh.
        list_loding_base.setVisibility(View.GONE);
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        // Clearing both lists before refilling keeps them in step, so a refresh replaces the tabs
        // instead of appending a second copy.
        data.clear();
        fragments.clear();
        hotWordInfo = detailsBean.getHotWordInfo();
        // Loads the first thumbnail into the round header image, with a placeholder shown until it
        // arrives.
        Glide.with(this).load(hotWordInfo.getThumbs().get(0))
                .placeholder(R.mipmap.topic_photo).into(ivPhoto);
        tvName.setText(hotWordInfo.getName());
        if (TextUtils.isEmpty(hotWordInfo.getDescription())) {
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setText(hotWordInfo.getDescription(), TextView.BufferType.NORMAL);
            tvDes.setVisibility(View.VISIBLE);
        }
        tvNum.setText("已有" + hotWordInfo.getArcCount() + "条动态");
        // The text and the selected state come from the same flag, so the button's next tap sends
        // the opposite request.
        tvType.setText(hotWordInfo.isAttentive() ? "已关注" : "关注");
        tvType.setSelected(hotWordInfo.isAttentive());

        // One tab per response list entry, in response order. For example, three categories give
        // three titles and three fragments, and fragment i receives the topic id, title i and list
        // entry i with its first page of news.
        for (int i = 0; i < detailsBean.getList().size(); i++) {
            data.add(detailsBean.getList().get(i).getTypeName());
        }
        for (int i = 0; i < data.size(); i++) {
            TopicDetailsPagerFragment fragment = TopicDetailsPagerFragment.newInstance(hotWordInfo.getId(), data.get(i),
                    detailsBean.getList().get(i));
            fragments.add(fragment);
        }
        // Builds the tab strip from the refilled data, then gives the pager a new adapter over the
        // same two lists, replacing pages from any earlier response.
        initPager();
        viewPager.setAdapter(new TopicDetailsPagerAdapter(getSupportFragmentManager(), data, fragments));

    }

    @Override
    public void onSubscribe() {
        // Setting the selected state makes the next tap on the button unsubscribe.
        tvType.setText("已关注");
        ToastUtil.showCenterToast("关注成功");
        tvType.setSelected(true);
    }

    @Override
    public void onUnSubscribe() {
        // Clearing the selected state makes the next tap on the button subscribe again.
        tvType.setText("关注");
        ToastUtil.showCenterToast("取消关注成功");
        tvType.setSelected(false);
    }

    private void initPager() {
        // The navigator adapter reads data at call time: getCount returns its size and title i
        // shows entry i. Tapping a title switches the pager to that index, and
        // ViewPagerHelper.bind keeps the indicator in step with page changes.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SkinTitleView simplePagerTitleView = new SkinTitleView(TopicDetailsActivity.this);
                simplePagerTitleView.setText(data.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Selected and normal title colors depend on night mode.
                if (ProjectApplication.isInNightMode()) {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_222));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                simplePagerTitleView.setGravity(Gravity.CENTER);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(TopicDetailsActivity.this);
                // The line color comes from the saved "themeColor" preference and falls back to
                // the blue theme constant.
                indicator.setColors(PreferencesUtil.getIntPreferences(TopicDetailsActivity.this,
                        "themeColor", Constants.THEME_COLOR_BLUE));
                // Draws a fixed 30dp by 4dp underline with rounded ends under the selected title.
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
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        list_loding_base.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    /**
     * platform:—— 分享平台    title:—— 分享标题    url:—— 分享的连接地址    image:—— 分享的图片的url地址      shareType:—— 分享的类型
     */
    public void share(String platform, String title, String url, String image, int shareType) {
        Platform platForm = ShareSDK.getPlatform(platform);

        if (platForm != null) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setTitle("【起点新闻话题】#" + title + "#");

            /**
             * 微博
             */
            if (platForm == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                shareParams.setText("我正在参与起点新闻话题讨论，来一起看看吧~ " + url);
                shareParams.setImageUrl(image);
            }
            /**
             * 其他平台
             */
            else {
                shareParams.setText("我正在参与起点新闻话题讨论，来一起看看吧~");
                shareParams.setImageUrl(image);
            }
            shareParams.setUrl(url);
            shareParams.setTitleUrl(url);

            if (shareType == 0) {
                shareParams.setShareType(Platform.SHARE_IMAGE);
            } else {
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
            }
            // Share results are reported to CustomShareActionListener.
            platForm.setPlatformActionListener(new CustomShareActionListener());
            platForm.share(shareParams);
        }
    }

    @BindView(R.id.iv_watcher)
    ImageWatcher imageWatcher;

    // 获取到图片后显示
    @Subscribe
    public void onPic(PicEvent picEvent) {
        if (imageWatcher != null) {
            LogUtil.d("show Pic  =" + picEvent.pic);
            List<String> strings = new ArrayList<>();
            strings.add(picEvent.pic);
            imageWatcher.bringToFront();
            imageWatcher.show(picEvent.pic, picEvent.urls);
        }
    }

    //ImageWatcher显示图片后需要按back能够关闭界面
    @Override
    public void onBackPressed() {
        // The image viewer gets the first chance at back. If it handles the press, for example by
        // closing a shown image, the activity stays open; otherwise back behaves normally.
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
        // The check keeps unregister from running on an activity that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
