/*
 * Shows one circle's detail page: a collapsing header with the cover, creator, member count and up
 * to five member avatars, then one tab per content type, each backed by a
 * CircleDetailsPagerFragment. getData starts the load through TopicDetailsPresenter, which is
 * built with this activity as its TopicDetailsUi; the result arrives in onTopicDetails and
 * rebuilds the header, tabs and pager, and errors arrive in fail. Join state is toggled through
 * the presenter, and onSubscribe or onUnSubscribe updates the button label, which is also what
 * onViewClicked reads to choose the next action. A PicEvent on EventBus opens the full-screen
 * image viewer, which gets the first chance to handle Back. Every resume after the first reloads
 * through the pull-to-refresh wrapper.
 */
package com.ixberix.qidian.module.circle.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.ixberix.qidian.bean.CircleDetailBean;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.bean.TopicDetailsBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.PicEvent;
import com.ixberix.qidian.module.hotline.issue.IssueMainActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.CircleImageView;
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

/**
 * Description 圈子详情页
 */
public class CircleDetailsActivity extends BaseSlideCloseActivity implements TopicDetailsUi {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_cover_bg)
    ImageView iv_cover_bg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    SkinTextView tvTitle;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.tv_like_tx)
    TextView tv_like_tx;
    @BindView(R.id.tv_create)
    TextView tv_create;
    @BindView(R.id.tv_people_num)
    TextView tv_people_num;
    @BindView(R.id.tv_comment_num)
    TextView tvNum;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.iv_photo_1)
    CircleImageView iv_photo_1;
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
    @BindView(R.id.rv_man)
    RecyclerView rv_man;
    @BindView(R.id.indicator)
    SkinMagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_type)
    SkinTextView tvType;
    @BindView(R.id.rl_huoyue_quanyou)
    RelativeLayout rl_huoyue_quanyou;
    @BindView(R.id.iv_watcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;
    @BindView(R.id.night_bg)
    View night_bg;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;
    /**
     * Tab names, one per entry of the details list, in the same order; also used as page titles by
     * the pager adapter.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Tab labels in the form name, two spaces, count; the span offsets in initPager depend on this
     * exact layout.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Pages for the ViewPager, index-aligned with data; cleared and rebuilt on every load.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Wraps sp; it is created in getData, so onResume and the result callbacks assume getData has
     * already run.
     */
    private SmartRefresh smartRefresh;

    /**
     * Circle id from the "keyId" extra (0 when absent); used for the load, join and leave requests
     * and for screen statistics.
     */
    private int mKeyId;

    private TopicDetailsPresenter presenter;

    /**
     * Screen name for statistics; replaced by the "title" extra in getData, which may set it to
     * null if the extra is missing.
     */
    private String title = "圈子详情";
    private String id = "";
    private CircleManAdapter circleManAdapter;
    /**
     * Latest circle info from onTopicDetails; stays null until the first successful load, and the
     * click handlers and collapse listener check it before using it.
     */
    private CircleDetailBean circleDetailBean;

    public CircleDetailsActivity() {
        super(R.layout.activity_circle__details);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        // Both branches run the same full-screen setup with dark status bar text and a hidden
        // navigation bar; only the navigation bar color follows night mode.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.t373737)
                    .fullScreen(true).init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .navigationBarColor(R.color.white)
                    .fullScreen(true).init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Statistics call paired with the one in onPause: the same title and id, with true when
        // the screen shows and false when it leaves.
        SmcicUtil.appViewScreen(title, mKeyId + "", "", "", true);
        // The first resume only clears the flag, so the load started in getData is not repeated;
        // each later resume reloads the circle through autoRefresh, which needs smartRefresh to
        // exist.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmcicUtil.appViewScreen(title, mKeyId + "", "", "", false);
    }

    @Override
    protected void getData() {
        // Registers for the PicEvent subscription in onPic; onDestroy unregisters only if still
        // registered.
        EventBus.getDefault().register(this);
        night_bg.setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
        presenter = new TopicDetailsPresenter(this);
        // The bars are full screen, so the toolbar is padded by the status bar height to keep its
        // icons below the status bar.
        toolbar.setPadding(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        // The header background is 345dp tall plus the status bar height, so it also covers the
        // area behind the status bar.
        MyViewUtil.setViewLayoutParams(rl_top_bg, 0, DensityUtil.dip2px(345) + Constants.STATUS_BAR_HEIGHT);
        mKeyId = getIntent().getIntExtra("keyId", 0);
        title = getIntent().getStringExtra("title");
        // The initial request and the refresh listener use the same arguments, so a
        // pull-to-refresh repeats exactly the first load.
        presenter.getCicleDetails(mKeyId, 1, "");
        smartRefresh = new SmartRefresh(sp);
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCicleDetails(mKeyId, 1, "");
            }
        });
        // The loading overlay stays visible until onTopicDetails or fail hides it.
        list_loding_base.setVisibility(View.VISIBLE);
    }

    /**
     * Read and cleared in onResume; it starts true so the first resume does not trigger a second
     * load.
     */
    private boolean isFirstResume = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The offset i is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. Until it has scrolled past 220dp the toolbar stays transparent with no title;
        // past that point the toolbar takes the night or day background and shows the circle name
        // and small avatar. Example: i = -100dp keeps the expanded look, and i = -250dp switches
        // to the collapsed look.
        app_bar.addOnOffsetChangedListener((layout, i) -> {
            if (i > -DensityUtil.dip2px(220)) {
                tvTitle.setText("");
                iv_photo_1.setVisibility(View.GONE);
                toolbar.setBackgroundResource(R.color.transparent);
                ivBack.setSelected(false);
                ivShare.setSelected(false);
            } else {
                // Before the first load there is no name to show, so the collapsed look is not
                // applied at all.
                if (circleDetailBean == null) {
                    return;
                }
                if (ProjectApplication.isInNightMode()) {
                    toolbar.setBackgroundResource(R.color.t373737);
                } else {
                    toolbar.setBackgroundResource(R.color.common_background);
                }
                iv_photo_1.setVisibility(View.VISIBLE);
                tvTitle.setText(circleDetailBean.getName());
                // The selected state switches the back and share icons, presumably to their
                // variants for the opaque collapsed toolbar.
                ivBack.setSelected(true);
                ivShare.setSelected(true);
            }
        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        // Members are shown in a single horizontal row; the adapter starts empty and is filled in
        // onTopicDetails.
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        rv_man.setLayoutManager(linearLayoutManager1);
        circleManAdapter = new CircleManAdapter(new ArrayList<>(), this);
        rv_man.setAdapter(circleManAdapter);
    }


    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_bottom, R.id.tv_type, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // Publishing needs both a logged-in user and loaded member data; without a user
                // the login screen opens, and without member data only a toast is shown.
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(this, LoginActivity.class);
                    return;
                }
                if (ProjectApplication.nowMemberData == null) {
                    ToastUtil.showToast("请重新登陆已体验更多功能");
                    return;
                }
                // Nothing happens until the circle has loaded.
                if (circleDetailBean != null) {
                    //userType 为 2 时带上当前圈子进入发布动态页
                    if (ProjectApplication.nowMemberData.getUserType() == 2) {
                        // For userType 2 the current circle is placed in the static
                        // Constants.hotDepartmentBean before the publish screen starts with "from"
                        // set to "dongtai"; other users start it with "from" set to "tupian" and
                        // nothing is stored.
                        HotDepartmentBean hotDepartmentBean = new HotDepartmentBean();
                        hotDepartmentBean.setOid(circleDetailBean.getId());
                        hotDepartmentBean.setName(circleDetailBean.getName());
                        hotDepartmentBean.setAvatar(circleDetailBean.getCover());
                        Constants.hotDepartmentBean = hotDepartmentBean;
                        IntentUtil.startIntent(this, new Intent(this, IssueMainActivity.class)
                                .putExtra("from", "dongtai"));
                    } else {
                        IntentUtil.startIntent(this, new Intent(this, IssueMainActivity.class)
                                .putExtra("from", "tupian"));
                    }
                }
                break;
            case R.id.iv_share:
                if (circleDetailBean == null) {
                    return;
                }
                // This local title shadows the field, so sharing does not change the statistics
                // title.
                String title = circleDetailBean.getName();
                String shareUrl = circleDetailBean.getShareUrl();
                // The dialog opens only when a share URL exists; onTopicDetails also hides the
                // share icon in that case. Like, collect and mode options are hidden so only the
                // share targets remain.
                if (!TextUtils.isEmpty(shareUrl)) {
                    DetailDialog detailDialog = new DetailDialog(this, shareUrl);
                    detailDialog.hideLike();
                    detailDialog.hideCollect();
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int type) {
                            // The dialog is dismissed first, then share() runs with the circle
                            // name, the share URL and a fixed image URL; type comes from the
                            // dialog and selects the share type inside share().
                            detailDialog.dismiss();
                            share(plat, title, shareUrl, "http://share.example/pic/message.png", type);
                        }
                    });
                    detailDialog.show();
                }
                break;
            case R.id.ll_bottom:
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(this, LoginActivity.class);
                    return;
                }
                if (circleDetailBean != null) {
                    // Starts the publish screen with the circle's id and name and
                    // "topicButtonSwtich" set to "off"; nothing happens before the circle has
                    // loaded.
                    IntentUtil.startIntent(this, new Intent(this, IssueMainActivity.class)
                            .putExtra("from", "rexian")
                            .putExtra("topicId", circleDetailBean.getId())
                            .putExtra("topicButtonSwtich", "off")
                            .putExtra("topicName", circleDetailBean.getName()));
                }
                break;
            case R.id.tv_type:
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(this, LoginActivity.class);
                    return;
                }
                // The current join state is read from the button label, so that label must keep
                // exactly the text that onTopicDetails, onSubscribe and onUnSubscribe set, or the
                // button would always take the join branch.
                if (TextUtils.equals(tvType.getText(), "已加入")) {//当前是加入状态，需要取消订阅
                    presenter.unSubscribe("rxKw", mKeyId);
                } else {
                    presenter.subscribe("rxKw", mKeyId);
                }
                break;
        }
    }

    @Override
    public void onTopicDetails(final TopicDetailsBean detailsBean) {
        // Hides the loading overlay and ends a pull-to-refresh if one is running, so both the
        // first load and later reloads finish here.
        list_loding_base.setVisibility(View.GONE);
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }

        // The three lists are cleared before refilling so that a reload does not append a second
        // set of tabs and pages.
        data.clear();
        datas.clear();
        fragments.clear();
        // Assumes getCircleInfo() is non-null; getCreator() is dereferenced the same way further
        // down.
        circleManAdapter.addList(detailsBean.getCircleInfo().getUsers());
        circleDetailBean = detailsBean.getCircleInfo();
        // Sharing is offered only when the circle has a share URL.
        if (TextUtils.isEmpty(circleDetailBean.getShareUrl())) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(circleDetailBean.getCover()).placeholder(R.mipmap.topic_photo).into(ivPhoto);//头像
        Glide.with(this).load(circleDetailBean.getCover()).placeholder(R.mipmap.topic_photo).into(iv_photo_1);//头像
        Glide.with(this).load(circleDetailBean.getCreator().getAvatar()).placeholder(R.mipmap.topic_photo).into(iv_create_icon);//创建者头像
        // The background has no placeholder, so the cover area stays empty until the image loads.
        Glide.with(this).load(circleDetailBean.getBg_cover()).into(iv_cover_bg);//背景
        tvName.setText(circleDetailBean.getName());
        tv_create.setText(circleDetailBean.getCreator().getNickname());
        tv_people_num.setText(circleDetailBean.getMember_count_str() + "   圈友加入");

        if (TextUtils.isEmpty(circleDetailBean.getDescription())) {
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setText(circleDetailBean.getDescription(), TextView.BufferType.NORMAL);
            tvDes.setVisibility(View.VISIBLE);
        }

        // A null or empty joined-user list leaves the row INVISIBLE, which keeps its space in the
        // layout instead of collapsing it.
        if (circleDetailBean.getJoined_users() != null && circleDetailBean.getJoined_users().size() > 0) {
            rl_huoyue_quanyou.setVisibility(View.VISIBLE);
            rl_huoyue_quanyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the id from detailsBean captured by this listener, so the
                    // listener is replaced on every load.
                    IntentUtil.startIntent(CircleDetailsActivity.this, new Intent(CircleDetailsActivity.this, CirclePeopleDetailsActivity.class)
                            .putExtra("keyId", detailsBean.getCircleInfo().getId()));
                }
            });
            // All five avatar slots are hidden first, then one is shown for each of the first five
            // users; users beyond five are ignored. Example: with three users, slots 1 to 3 show
            // avatars and slots 4 and 5 stay hidden, even if a previous load had filled them.
            iv_create_icon_1.setVisibility(View.GONE);
            iv_create_icon_2.setVisibility(View.GONE);
            iv_create_icon_3.setVisibility(View.GONE);
            iv_create_icon_4.setVisibility(View.GONE);
            iv_create_icon_5.setVisibility(View.GONE);
            for (int i = 0; i < circleDetailBean.getJoined_users().size(); i++) {
                CircleDetailBean.ActiveMembersBean activeMembersBean = circleDetailBean.getJoined_users().get(i);
                if (i == 0) {
                    iv_create_icon_1.setVisibility(View.VISIBLE);
                    Glide.with(this).load(activeMembersBean.getAvatar()).placeholder(R.mipmap.topic_photo).into(iv_create_icon_1);//圈友头像
                }
                if (i == 1) {
                    iv_create_icon_2.setVisibility(View.VISIBLE);
                    Glide.with(this).load(activeMembersBean.getAvatar()).placeholder(R.mipmap.topic_photo).into(iv_create_icon_2);//圈友头像
                }
                if (i == 2) {
                    iv_create_icon_3.setVisibility(View.VISIBLE);
                    Glide.with(this).load(activeMembersBean.getAvatar()).placeholder(R.mipmap.topic_photo).into(iv_create_icon_3);//圈友头像
                }
                if (i == 3) {
                    iv_create_icon_4.setVisibility(View.VISIBLE);
                    Glide.with(this).load(activeMembersBean.getAvatar()).placeholder(R.mipmap.topic_photo).into(iv_create_icon_4);//圈友头像
                }
                if (i == 4) {
                    iv_create_icon_5.setVisibility(View.VISIBLE);
                    Glide.with(this).load(activeMembersBean.getAvatar()).placeholder(R.mipmap.topic_photo).into(iv_create_icon_5);//圈友头像
                }
            }
        } else {
            rl_huoyue_quanyou.setVisibility(View.INVISIBLE);
        }

        tvNum.setText(detailsBean.getCircleInfo().getThreads_count_str());

        // The like count and its label are always hidden on this page.
        tv_like_num.setVisibility(View.INVISIBLE);
        tv_like_tx.setVisibility(View.INVISIBLE);

        // Sets the join button from the server flag: 1 gives the joined label and any other value
        // gives the join prompt.
        tvType.setText(circleDetailBean.getIs_joined() == 1 ? "已加入" : "+ 加入圈子");
        // Builds both label lists in the order of getList(), so index i in data, datas and
        // getList() refers to the same type. Example: type "最新" with count "12" adds "最新" to data
        // and "最新  12" to datas.
        for (int i = 0; i < detailsBean.getList().size(); i++) {
            data.add(detailsBean.getList().get(i).getTypeName());
            datas.add(detailsBean.getList().get(i).getTypeName() + "  " + detailsBean.getList().get(i).getTotalNumStr());
        }
        // One page per tab, built from the circle id, the tab name and the matching list entry at
        // the same index.
        for (int i = 0; i < data.size(); i++) {
            CircleDetailsPagerFragment pagerFragment = CircleDetailsPagerFragment.newInstance(circleDetailBean.getId(), data.get(i), detailsBean.getList().get(i));
            fragments.add(pagerFragment);
        }
        // The navigator is rebuilt before the new adapter is set, and both read from the lists
        // filled above.
        initPager();
        viewPager.setAdapter(new TopicDetailsPagerAdapter(getSupportFragmentManager(), data, fragments));
    }

    @Override
    public void onSubscribe() {
        // Sets the label that the tv_type click later compares against, so the next tap leaves the
        // circle.
        tvType.setText("已加入");
        ToastUtil.showCenterToast("加入成功");
    }

    @Override
    public void onUnSubscribe() {
        // Restores the join prompt, so the next tap on the button subscribes again.
        tvType.setText("+ 加入圈子");
        ToastUtil.showCenterToast("退出圈子成功");
    }

    private void initPager() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Indicator and titles follow the finger while swiping between pages.
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // One title per tab name, so the strip always matches the pages built in
                // onTopicDetails.
                return data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SkinTitleView colorFlipPagerTitleView = new SkinTitleView(CircleDetailsActivity.this);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(datas.get(index));
                // The count part starts after the name and its two spaces and runs to the end of
                // the label. Example: name "最新" (length 2) and label "最新  12" (length 6) give the
                // span 4 to 6, covering only "12", which gets a translucent gray color and a
                // smaller absolute size.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#663D3D3D")), data.get(index).length() + 2, datas.get(index).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置数量文字的前景色
                builder.setSpan(new AbsoluteSizeSpan(32), data.get(index).length() + 2, datas.get(index).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置文字大小
                colorFlipPagerTitleView.setText(builder);
                // Base text size is 14sp; the absolute size span above overrides it for the count
                // only.
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                if (ProjectApplication.isInNightMode()) {
                    colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_333));
                    colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                }
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager to that index; index is final so each
                        // listener keeps its own tab.
                        viewPager.setCurrentItem(index);
                    }
                });
                colorFlipPagerTitleView.setGravity(Gravity.CENTER);
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(CircleDetailsActivity.this);
                indicator.setColors(Color.parseColor("#ffFD9138"));
                indicator.setMode(3);
                indicator.setTitleList("最新");
                indicator.setRoundRadius(4);
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextSize(DensityUtil.dip2px(14));
                indicator.setTextPaint(textPaint);
                indicator.setLineWidth(DensityUtil.dip2px(15));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so page scrolls move the indicator and the selected
        // title.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void fail(String message) {
        // Failure ends any running refresh and hides the loading overlay so the screen is not left
        // waiting; the message is shown as a toast.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        list_loding_base.setVisibility(View.GONE);
        ToastUtil.showToast(message);
    }

    /**
     * description:分享
     */
    public void share(String platFormName, String title, String url, String shareUrl, int type) {
        // Does nothing if the platform name gives no platform.
        Platform plat = ShareSDK.getPlatform(platFormName);
        if (plat != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            // The circle name is wrapped in # marks inside the fixed title.
            sp.setTitle("【示例资讯话题】#" + title + "#");
            // The platform is compared by reference with the Weibo instance; only Weibo gets the
            // page URL appended to its text. The fourth parameter is used as the image URL for
            // every platform.
            if (plat == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("我正在参与示例资讯话题讨论，来一起看看吧~ " + url);
                sp.setImageUrl(shareUrl);
            } else {
                sp.setText("我正在参与示例资讯话题讨论，来一起看看吧~");
                sp.setImageUrl(shareUrl);
            }
            sp.setUrl(url);
            sp.setTitleUrl(url);
            // type 0 selects share type 2 and any other value selects share type 4.
            if (type == 0) {
                sp.setShareType(2);
            } else {
                sp.setShareType(4);
            }
            // Results of the share are reported to a new CustomShareActionListener.
            plat.setPlatformActionListener(new CustomShareActionListener());
            plat.share(sp);
        }
    }

    @Subscribe
    public void onPic(PicEvent event) {
        // Events that arrive before the views are bound, or after they are gone, are ignored.
        if (null != imageWatcher) {
            LogUtil.d("show Pic  =" + event.pic);
            List<String> strings = new ArrayList<>();
            strings.add(event.pic);
            // bringToFront draws the viewer above the coordinator content, then it opens at
            // event.pic within the event.urls list.
            imageWatcher.bringToFront();
            imageWatcher.show(event.pic, event.urls);
        }
    }


    @Override
    public void onBackPressed() {
        // The image viewer gets the first chance at Back; the activity closes only when the viewer
        // does not consume it, or when there is no viewer.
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
        // The isRegistered check keeps unregister from running when getData never registered this
        // activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
