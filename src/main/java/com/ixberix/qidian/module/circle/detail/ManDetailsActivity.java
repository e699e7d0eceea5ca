/*
 * Shows a user's profile screen: a header with avatar, cover, nickname, description, following and
 * follower counts and a follow button, above a tab pager of that user's content categories.
 * getData registers with EventBus, creates the presenter, reads the key id and title from the
 * intent and requests the details, and pull-to-refresh repeats the same request. The presenter
 * answers through onTopicDetails, onSubscribe, onUnSubscribe or fail. onTopicDetails fills the
 * header, rebuilds the tab label lists, reuses, adds or trims fragments, then rebinds the
 * indicator and sets a new pager adapter. EventBus picture events open a full-screen image viewer,
 * which also gets the first chance at back presses.
 */
package com.ixberix.qidian.module.circle.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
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
import com.ixberix.qidian.adapter.CircleManAdapter;
import com.ixberix.qidian.adapter.TopicDetailsPagerAdapter;
import com.ixberix.qidian.bean.CircleManBean;
import com.ixberix.qidian.bean.TopicDetailsBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.PicEvent;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.CircleImageView;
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
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManDetailsActivity extends BaseSlideCloseActivity implements TopicDetailsUi {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Screen name reported to analytics; getData replaces it with the intent's "title" extra,
     * which is null when that extra is absent.
     */
    private String title = "用户详情";
    @BindView(R.id.tv_title)
    SkinTextView tvTitle;
    @BindView(R.id.tv_des)
    ExpandableTextView tvDes;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_comment_num)
    TextView tvNum;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.indicator)
    SkinMagicIndicator indicator;

    /**
     * Plain category names, one per tab, used as pager titles and as the navigator's tab count.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Index-aligned with data: each entry is the name, two spaces, then the total count text;
     * initPager relies on that layout for its spans.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Kept across refreshes so existing pager fragments are updated in place rather than
     * recreated.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TopicDetailsPresenter presenter;
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private SmartRefresh smartRefresh;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;
    @BindView(R.id.tv_type)
    SkinTextView tvType;

    private String id = "";
    /**
     * User key from the intent (0 when missing), used for loading, follow and unfollow requests
     * and the analytics calls.
     */
    private int mKeyId;
    @BindView(R.id.iv_cover_bg)
    ImageView iv_cover_bg;
    @BindView(R.id.tv_create)
    TextView tv_create;
    @BindView(R.id.iv_create_icon)
    CircleImageView iv_create_icon;
    @BindView(R.id.iv_create_icon_1)
    CircleImageView iv_create_icon_1;
    @BindView(R.id.iv_create_icon_2)
    CircleImageView iv_create_icon_2;
    @BindView(R.id.iv_create_icon_3)
    CircleImageView iv_create_icon_3;
    @BindView(R.id.iv_create_icon_4)
    CircleImageView iv_create_icon_4;
    @BindView(R.id.iv_create_icon_5)
    CircleImageView iv_create_icon_5;
    @BindView(R.id.tv_people_num)
    TextView tv_people_num;
    @BindView(R.id.rl_huoyue_quanyou)
    RelativeLayout rl_huoyue_quanyou;
    @BindView(R.id.tv_like_tx)
    TextView tv_like_tx;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.tv_fensi_num)
    TextView tv_fensi_num;
    @BindView(R.id.iv_photo_1)
    CircleImageView iv_photo_1;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    /**
     * Null until the first successful load; the share click and the app-bar listener check it
     * before use.
     */
    private CircleManBean circleDetailBean;
    private CircleManAdapter circleManAdapter;
    @BindView(R.id.night_bg)
    View night_bg;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    @BindView(R.id.iv_watcher)
    ImageWatcher imageWatcher;

    public ManDetailsActivity() {
        super(R.layout.activity_main_details);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // The two branches differ only in navigation bar color, matching the night or day
        // background.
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
    protected void onResume() {
        super.onResume();
        // Paired with onPause: reports entering the screen (true) and leaving it (false) with the
        // key id as text.
        SmcicUtil.appViewScreen(title, mKeyId + "", "", "", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmcicUtil.appViewScreen(title, mKeyId + "", "", "", false);
    }

    @Override
    protected void getData() {
        // Registration here is undone in onDestroy, which checks isRegistered first.
        EventBus.getDefault().register(this);
        night_bg.setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);

        presenter = new TopicDetailsPresenter(this);
        // Top padding of the status bar height keeps toolbar content out from under the status bar
        // in full-screen mode.
        toolbar.setPadding(0, Constants.STATUS_BAR_HEIGHT, 0, 0);

        // Header background height is the status bar height plus 211dp, so it also covers the area
        // behind the status bar.
        MyViewUtil.setViewLayoutParams(rl_top_bg, 0, Constants.STATUS_BAR_HEIGHT + DensityUtil.dip2px(211));

        mKeyId = getIntent().getIntExtra("keyId", 0);
        LogUtil.d("keyI的= " + mKeyId);
        title = getIntent().getStringExtra("title");
        // Initial load asks for page 1 with an empty last argument; the refresh listener repeats
        // exactly this call.
        presenter.getManDetails(mKeyId, 1, "");
        smartRefresh = new SmartRefresh(sp);
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getManDetails(mKeyId, 1, "");
            }
        });
        // Loading overlay stays until onTopicDetails or fail hides it.
        list_loding_base.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_bar.addOnOffsetChangedListener((appBarLayout, i) -> {
            // The offset is 0 when the bar is fully expanded and grows negative as it collapses;
            // e.g. at -100dp the toolbar stays transparent and untitled, while at -200dp it turns
            // solid and shows the nickname and small avatar, but only once a user has loaded.
            if (i > -DensityUtil.dip2px(160)) {
                tvTitle.setText("");
                iv_photo_1.setVisibility(View.GONE);
                toolbar.setBackgroundResource(R.color.transparent);
                ivBack.setSelected(false);
                ivShare.setSelected(false);
            } else if (circleDetailBean != null) {
                if (ProjectApplication.isInNightMode()) {
                    toolbar.setBackgroundResource(R.color.t373737);
                } else {
                    toolbar.setBackgroundResource(R.color.common_background);
                }
                iv_photo_1.setVisibility(View.VISIBLE);
                tvTitle.setText(circleDetailBean.getNickname());
                ivBack.setSelected(true);
                ivShare.setSelected(true);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_bottom, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Sharing does nothing before data has loaded, and the dialog opens only when a share
            // URL exists; like, collect and mode options are hidden in it.
            case R.id.iv_share:if (circleDetailBean == null) {
                return;
            }
                // This local title (the nickname) shadows the field and is the value captured by
                // the share listener.
                String title = circleDetailBean.getNickname();
                if (!TextUtils.isEmpty(circleDetailBean.getShareUrl())) {
                    DetailDialog detailDialog = new DetailDialog(ManDetailsActivity.this, circleDetailBean.getShareUrl());
                    detailDialog.hideLike();
                    detailDialog.hideCollect();
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String name, int type) {
                            detailDialog.dismiss();
                            // The share URL is passed as the summary argument, which share uses as
                            // the link and, for Weibo, appends to the text.
                            share(name, title, circleDetailBean.getShareUrl(), "http://share.example/share/pic/message.png", type);
                        }
                    });
                    detailDialog.show();
                }
                break;
            case R.id.ll_bottom:
                // Only guards for login: a logged-out user gets a toast and the login screen, a
                // logged-in user gets no action here.
                UserBean currentUser = ProjectApplication.getCurrentUser();
                if (null == currentUser) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(this, LoginActivity.class);
                    return;
                }
                break;
            case R.id.tv_type:
                UserBean currentUser1 = ProjectApplication.getCurrentUser();
                if (null == currentUser1) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(this, LoginActivity.class);
                    return;
                }
                // The label flips right away before the request completes; onSubscribe and
                // onUnSubscribe set it again when the presenter reports success. Any label other
                // than the followed text, including the "+ " form set on load, leads to a
                // subscribe request.
                if (TextUtils.equals(tvType.getText(), "已关注")) {
                    presenter.unSubscribePeople(mKeyId);
                    tvType.setText("关注");
                } else {
                    presenter.subscribePeople(mKeyId);
                    tvType.setText("已关注");
                }
                break;
        }
    }

    @Override
    public void onTopicDetails(TopicDetailsBean topicDetailsBean) {
        LogUtil.d("从接口重新初始化数据...");
        // Both the overlay and a running pull-to-refresh are closed, since this method serves the
        // first load and every refresh.
        list_loding_base.setVisibility(View.GONE);
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        // Emptied first because each refresh rebuilds the labels from scratch.
        data.clear();
        datas.clear();

        circleDetailBean = topicDetailsBean.getUserInfo();
        // Share icon visibility follows the same share-URL test as the click handler.
        if (TextUtils.isEmpty(circleDetailBean.getShareUrl())) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }
        Glide.with(ManDetailsActivity.this)
                .load(circleDetailBean.getAvatar())
                .placeholder(R.mipmap.topic_photo)
                .into(ivPhoto);
        Glide.with(ManDetailsActivity.this)
                .load(circleDetailBean.getAvatar())
                .placeholder(R.mipmap.topic_photo)
                .into(iv_photo_1);
        Glide.with(ManDetailsActivity.this)
                .load(circleDetailBean.getAvatar())
                .placeholder(R.mipmap.topic_photo)
                .into(iv_create_icon);
        Glide.with(ManDetailsActivity.this)
                .load(circleDetailBean.getCover())
                .into(iv_cover_bg);

        tvName.setText(circleDetailBean.getNickname());
        tv_create.setText(circleDetailBean.getNickname());
        // An empty description shows placeholder text instead; visibility is set only for a real
        // description.
        if (TextUtils.isEmpty(circleDetailBean.getDescription())) {
            tvDes.setText("账号简介空空如也..");
        } else {
            tvDes.setText(circleDetailBean.getDescription());
            tvDes.setVisibility(View.VISIBLE);
        }
        // Counts are concatenated into strings so setText gets text and not an int, which it would
        // treat as a resource id.
        tv_like_num.setText("" + circleDetailBean.getFollowingCount());
        tv_fensi_num.setText("" + circleDetailBean.getFollowerCount());
        UserBean currentUser = ProjectApplication.getCurrentUser();
        if (null != currentUser) {
            // Hides the follow button on the viewer's own profile by comparing the logged-in user
            // id with the profile id turned into text.
            if (ProjectApplication.getCurrentUser().getUserId().equals(circleDetailBean.getId() + "")) {
                tvType.setVisibility(View.GONE);
            } else {
                tvType.setText(circleDetailBean.getIsFollowing() == 1 ? "已关注" : "+ 关注");
            }
        } else {
            tvType.setText(circleDetailBean.getIsFollowing() == 1 ? "已关注" : "+ 关注");
        }

        // Builds both label lists from the category list in the same order, so index i matches in
        // data, datas and the fragments.
        for (int i = 0; i < topicDetailsBean.getList().size(); i++) {
            data.add(topicDetailsBean.getList().get(i).getTypeName());
            datas.add(topicDetailsBean.getList().get(i).getTypeName() + "  " +
                    topicDetailsBean.getList().get(i).getTotalNumStr());
            LogUtil.d("数据刷新 =" + topicDetailsBean.getList().get(i).getTypeName() + "  " +
                    topicDetailsBean.getList().get(i).getTotalNumStr() + "---" +
                    topicDetailsBean.getList().get(i).getNewsList().size());
        }
        // Reconciles existing fragments with the new category count: e.g. 3 fragments and 5
        // categories update fragments 0-2 and create 3-4; 5 fragments and 3 categories update 0-2
        // and drop the last two; equal counts just update each one.
        int size = fragments.size();
        int size1 = topicDetailsBean.getList().size();
        if (size1 > size) {
            for (int i = 0; i < size; i++) {
                TopicDetailsBean.ListBean bean = topicDetailsBean.getList().get(i);
                ManDetailsPagerFragment f = (ManDetailsPagerFragment) fragments.get(i);
                f.setTopicBean(bean);
            }
            for (int i = size; i < size1; i++) {
                TopicDetailsBean.ListBean bean = topicDetailsBean.getList().get(i);
                // The profile id is parsed as an int here, so it must be numeric text or parseInt
                // throws NumberFormatException.
                ManDetailsPagerFragment fragment = ManDetailsPagerFragment.newInstance(Integer.parseInt(circleDetailBean.getId()),
                        bean.getTypeName(), bean);
                fragments.add(fragment);
            }
        } else if (size1 < size) {
            for (int i = 0; i < size1; i++) {
                TopicDetailsBean.ListBean bean = topicDetailsBean.getList().get(i);
                ManDetailsPagerFragment f = (ManDetailsPagerFragment) fragments.get(i);
                f.setTopicBean(bean);
            }
            // Removes one fragment from the end per step, counting down from the current size to
            // size1 + 1; with sizes 5 and 3 it runs for i = 5 and 4, leaving 3.
            for (int i = fragments.size(); i > size1; --i) {
                fragments.remove(fragments.size() - 1);
            }
        } else {
            for (int i = 0; i < size; i++) {
                TopicDetailsBean.ListBean bean = topicDetailsBean.getList().get(i);
                ManDetailsPagerFragment f = (ManDetailsPagerFragment) fragments.get(i);
                f.setTopicBean(bean);
            }
        }

        // Navigator and adapter are both replaced on every load so tab titles and pages reflect
        // the new lists.
        initPager();
        viewPager.setAdapter(new TopicDetailsPagerAdapter(getSupportFragmentManager(), data, fragments));
    }

    @Override
    public void onSubscribe() {
        tvType.setText("已关注");
        ToastUtil.showCenterToast("关注成功");
    }

    @Override
    public void onUnSubscribe() {
        tvType.setText("关注");
        ToastUtil.showCenterToast("取消关注成功");
    }

    /**
     * Builds a fresh CommonNavigator whose tab count and titles come from data and datas at the
     * time of each call.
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
            public IPagerTitleView getTitleView(Context context, final int i) {
                SkinTitleView simplePagerTitleView = new SkinTitleView(ManDetailsActivity.this);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(datas.get(i));
                // Both spans cover only the count part: they start after the name and its two
                // spaces and run to the end. For "News  12", the name length 4 plus 2 gives 6, so
                // characters 6 to 8 ("12") get the color and the absolute 32px size.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#663D3D3D")), data.get(i).length() + 2, datas.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(32), data.get(i).length() + 2, datas.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                simplePagerTitleView.setText(builder);
                // The 14sp size covers the whole label; the absolute size span still overrides it
                // for the count part.
                simplePagerTitleView.setTextSize(Dimension.SP, 14);
                // 夜间/日间 标题颜色
                if (ProjectApplication.isInNightMode()) {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_333));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager to that tab's index, captured as the final
                        // parameter i.
                        viewPager.setCurrentItem(i);
                    }
                });
                simplePagerTitleView.setGravity(Gravity.CENTER);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // One shared line indicator: fixed color, 15dp wide, 2dp high, corner radius 4,
                // with a 14dp text paint passed to it.
                LinePagerIndicator indicator = new LinePagerIndicator(ManDetailsActivity.this);
                indicator.setColors(Color.parseColor("#ffFD9138"));
                indicator.setMode(3);
                indicator.setTitleList("全部");
                indicator.setRoundRadius(4);
                Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPaint.setTextSize(DensityUtil.dip2px(14));
                indicator.setTextPaint(mPaint);
                indicator.setLineWidth(DensityUtil.dip2px(15));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                return indicator;
            }
        });

        indicator.setNavigator(commonNavigator);
        // Binding lets the indicator follow pager swipes and selection changes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void fail(String msg) {
        // On failure the refresh and overlay close and the message is toasted; earlier content on
        // screen is left unchanged.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        list_loding_base.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    /**
     * Returns silently when ShareSDK has no platform for the name. The title wraps the nickname in
     * the fixed topic prefix and hash marks, and the URL is used as both link and title link.
     */
    public void share(String name, String title, String summary, String imagePath, int type) {
        Platform platform = ShareSDK.getPlatform(name);
        if (platform == null) {
            return;
        }

        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle("【起点新闻话题】#" + title + "#");

        // Weibo is detected by comparing with the instance ShareSDK returns for its name; only
        // Weibo gets the link appended to the share text.
        if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
            shareParams.setText("我正在参与起点新闻话题讨论，来一起看看吧~ " + summary);
            shareParams.setImageUrl(imagePath);
        } else {
            shareParams.setText("我正在参与起点新闻话题讨论，来一起看看吧~");
            shareParams.setImageUrl(imagePath);
        }
        shareParams.setUrl(summary);
        shareParams.setTitleUrl(summary);
        // Type 0 shares as an image; any other type shares as a web page.
        if (type == 0) {
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        platform.setPlatformActionListener(new CustomShareActionListener());
        platform.share(shareParams);
    }

    @Subscribe
    public void onPic(PicEvent picEvent) {
        if (imageWatcher != null) {
            LogUtil.d("show Pic  =" + picEvent.pic);
            ArrayList<String> pics = new ArrayList<>();
            pics.add(picEvent.pic);
            imageWatcher.bringToFront();
            imageWatcher.show(picEvent.pic, picEvent.urls);
        }
    }

    @Override
    public void onBackPressed() {
        // The viewer gets the back press first; the activity handles it only when
        // handleBackPressed returns false.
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
        // The check avoids unregistering when getData never ran to register this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
