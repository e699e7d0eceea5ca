/*
 * Shows the detail page for one circle topic: a header with cover, name, description, post count
 * and follow button, above a tabbed pager with one fragment per content type. getData reads the
 * topic id from the launching intent and asks TopicDetailsPresenter for page 1. The presenter
 * answers through onTopicDetails, fail, onSubscribe or onUnSubscribe, and onTopicDetails rebuilds
 * the tab strip and pager from scratch on each call, so pull-to-refresh replaces every tab. The
 * EventBus registration made in getData feeds picture events to the full-screen image viewer, and
 * onDestroy removes it.
 */
package com.ixberix.qidian.module.circle.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.TopicDetailsPagerAdapter;
import com.ixberix.qidian.bean.HotClassBean;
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
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicDetailsActivity extends BaseSlideCloseActivity implements TopicDetailsUi {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    SkinTextView tvTitle;

    @BindView(R.id.iv_photo)
    CustomRoundAngleImageView ivPhoto;

    @BindView(R.id.tv_type)
    SkinTextView tvType;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_des)
    ExpandableTextView tvDes;

    @BindView(R.id.tv_comment_num)
    TextView tvNum;

    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;

    @BindView(R.id.indicator)
    SkinMagicIndicator indicator;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.sp)
    SmartRefreshLayout sp;

    @BindView(R.id.iv_cover_bg)
    ImageView iv_cover_bg;

    @BindView(R.id.tv_liulan)
    TextView tv_liulan;

    @BindView(R.id.tv_read_num)
    TextView tv_read_num;

    @BindView(R.id.iv_add)
    ImageView iv_add;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;

    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;

    @BindView(R.id.iv_watcher)
    ImageWatcher imageWatcher;

    @BindView(R.id.night_bg)
    View night_bg;

    /**
     * Type names from the response, one per tab and in the same order as detailsBean.getList();
     * used as page titles and as the text length that locates the count inside each label in
     * datas.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Tab labels built as the type name, two spaces, then the count string, so index i here
     * matches index i in data.
     */
    private List<String> datas = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Created in getData; every network request and every result callback on this screen goes
     * through it.
     */
    private TopicDetailsPresenter presenter;
    /**
     * Topic id from the intent extra "id", 0 when absent; reused for refresh, follow and unfollow
     * requests and for screen statistics.
     */
    private int mKeyId;
    /**
     * Wraps the SmartRefreshLayout; the callbacks close it only when a refresh is running, so the
     * first load, which is not a refresh, leaves it untouched.
     */
    private SmartRefresh smartRefresh;

    /**
     * Screen name for statistics; this default is replaced in getData by the intent's "title"
     * extra, which may be null if the caller sent none.
     */
    private String title = "圈子话题详情";

    /**
     * Null until the first successful response; click handlers and the collapse listener check it
     * so nothing acts on a topic that has not loaded yet.
     */
    private TopicDetailsBean.HotWordInfoBean hotWordInfo;
    private String id = "";

    /**
     * Hands the layout resource to the base activity, which inflates it; the bound views below
     * come from that layout.
     */
    public TopicDetailsActivity() {
        super(R.layout.activity_circle_topic_details);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen as shown (true) with the topic id turned into text; onPause sends the
        // same report with false to close the view.
        SmcicUtil.appViewScreen(title, mKeyId + "", "", "", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmcicUtil.appViewScreen(title, mKeyId + "", "", "", false);
    }

    @Override
    protected void getData() {
        // Registration is what lets onPic receive PicEvent; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        // The night overlay view is shown only in night mode, dimming the page above the normal
        // layout.
        night_bg.setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
        presenter = new TopicDetailsPresenter(this);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar, because the window runs full screen; the header background is likewise sized to
        // 210dp plus that height.
        toolbar.setPadding(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        MyViewUtil.setViewLayoutParams(rl_top_bg, 0, DensityUtil.dip2px(210) + Constants.STATUS_BAR_HEIGHT);
        mKeyId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        // Page 1 with an empty third argument loads the whole page; the refresh listener repeats
        // this same call.
        presenter.getTopicDetails(mKeyId, 1, "");
        smartRefresh = new SmartRefresh(sp);
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getTopicDetails(mKeyId, 1, "");
            }
        });
        // The loading overlay stays up until onTopicDetails or fail hides it.
        list_loding_base.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up a full-screen window with dark status bar icons and a hidden navigation bar; only
     * the navigation bar colour differs between night mode and day mode.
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
            return;
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarColor(R.color.white)
                .fullScreen(true)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. With a density of 2, dip2px(118) is 236, so offsets from 0 down to -235 keep
        // the toolbar transparent and untitled, and -236 or lower shows the topic name on a solid
        // toolbar.
        app_bar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset > -DensityUtil.dip2px(118)) {
                tvTitle.setText("");
                toolbar.setBackgroundResource(R.color.transparent);
                ivBack.setSelected(false);
                ivShare.setSelected(false);
            } else {
                // Before data arrives a collapsed bar keeps its previous look, because there is no
                // name to show.
                if (hotWordInfo != null) {
                    if (ProjectApplication.isInNightMode()) {
                        toolbar.setBackgroundResource(R.color.t373737);
                    } else {
                        toolbar.setBackgroundResource(R.color.common_background);
                    }
                    tvTitle.setText(hotWordInfo.getName());
                    // Selected state on the back and share icons lets their drawables switch to
                    // the variant for a solid toolbar.
                    ivBack.setSelected(true);
                    ivShare.setSelected(true);
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_bottom, R.id.tv_type, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Ignores taps until the topic has loaded.
                if (hotWordInfo == null) {
                    return;
                }
                // This local title shadows the statistics title field and holds the topic name for
                // the share text.
                String title = hotWordInfo.getName();

                String shareUrl = hotWordInfo.getShareUrl();
                // An empty share URL hides the share icon instead of opening a dialog;
                // onTopicDetails shows it again when a later response carries a URL.
                if (TextUtils.isEmpty(shareUrl)) {
                    ivShare.setVisibility(View.GONE);
                } else {
                    // The dialog is reduced to share targets only; its callback passes the chosen
                    // platform name and a share type on to share().
                    DetailDialog detailDialog = new DetailDialog(this, shareUrl);
                    detailDialog.hideLike();
                    detailDialog.hideCollect();
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String s, int shareType) {
                            detailDialog.dismiss();
                            share(s, title, shareUrl, "http://share.example/pic/message.png", shareType);
                        }
                    });
                    detailDialog.show();
                }
                break;
            case R.id.iv_add:
                // Users who are not logged in are sent to the login screen, and nothing else
                // happens on this tap.
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(this, LoginActivity.class);
                    return;
                }
                // Logged-in users without loaded member data only get a toast.
                if (ProjectApplication.nowMemberData == null) {
                    ToastUtil.showToast("请重新登陆已体验更多功能");
                    return;
                }
                if (hotWordInfo != null) {
                    // For user type 2 the topic is stored in the static Constants.hotClassBean
                    // before the issue screen opens, and that screen receives only the "from"
                    // extra; other user types open it with a different "from" value and no topic.
                    if (ProjectApplication.nowMemberData.getUserType() == 2) {
                        HotClassBean hotClassBean = new HotClassBean();
                        hotClassBean.setOid(hotWordInfo.getId());
                        hotClassBean.setName(hotWordInfo.getName());
                        Constants.hotClassBean = hotClassBean;
                        IntentUtil.startIntent(this, new Intent(this, IssueMainActivity.class).putExtra("from", "dongtai"));
                    } else {
                        IntentUtil.startIntent(this, new Intent(this, IssueMainActivity.class).putExtra("from", "tupian"));
                    }
                }
                break;
            case R.id.ll_bottom:
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(this, LoginActivity.class);
                    return;
                }
                if (hotWordInfo != null) {
                    // The topic id and name go as extras, with the topic switch set to "off".
                    IntentUtil.startIntent(this, new Intent(this, IssueMainActivity.class).putExtra("from", "rexian")
                            .putExtra("topicId", hotWordInfo.getId()).putExtra("topicButtonSwtich", "off").putExtra("topicName", hotWordInfo.getName()));
                }
                break;
            case R.id.tv_type:
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(this, LoginActivity.class);
                    return;
                }
                // The follow button's selected state mirrors the follow status; it changes only in
                // onSubscribe or onUnSubscribe, so a second tap before the reply sends the same
                // request again.
                if (!tvType.isSelected()) {
                    presenter.subscribe("rxKw", mKeyId);
                } else {
                    presenter.unSubscribe("rxKw", mKeyId);
                }
                break;
        }
    }

    /**
     * Rebuilds the whole page from a response: clears the three lists, refills header fields,
     * rebuilds tab labels and fragments, and installs a new navigator and a new adapter.
     */
    @Override
    public void onTopicDetails(TopicDetailsBean detailsBean) {
        list_loding_base.setVisibility(View.GONE);
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        data.clear();
        datas.clear();
        fragments.clear();
        // The same header object is kept for the click handlers and the collapse listener.
        hotWordInfo = detailsBean.getHotWordInfo();
        if (TextUtils.isEmpty(hotWordInfo.getShareUrl())) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }
        MyGlideUtils.loadIvCircleBitmap(this, hotWordInfo.getCover(), ivPhoto, R.mipmap.bg_preload_head);
        Glide.with(this).load(hotWordInfo.getBg_cover()).into(iv_cover_bg);
        tvName.setText(hotWordInfo.getName());
        if (TextUtils.isEmpty(hotWordInfo.getDescription())) {
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setText(hotWordInfo.getDescription(), TextView.BufferType.NORMAL);
            tvDes.setVisibility(View.VISIBLE);
        }

        tvNum.setText(detailsBean.getHotWordInfo().getStat().getPost_count_str());
        tv_read_num.setVisibility(View.GONE);
        tv_liulan.setVisibility(View.GONE);
        // The follow label and selected state both come from isAttentive, matching what
        // onSubscribe and onUnSubscribe set later.
        tvType.setText(hotWordInfo.isAttentive() ? "已关注" : "关注");
        tvType.setSelected(hotWordInfo.isAttentive());
        // For a type named "Video" with count "12", data receives "Video" and datas receives
        // "Video  12".
        for (int i = 0; i < detailsBean.getList().size(); i++) {
            data.add(detailsBean.getList().get(i).getTypeName());
            datas.add(detailsBean.getList().get(i).getTypeName() + "  " + detailsBean.getList().get(i).getTotalNumStr());
        }

        // Fragments are created in the same order as data, so tab i, page title i and fragment i
        // all describe list item i.
        for (int i = 0; i < data.size(); i++) {
            TopicDetailsPagerFragment topicDetailsPagerFragment;
            topicDetailsPagerFragment = TopicDetailsPagerFragment.newInstance(hotWordInfo.getId(), data.get(i), detailsBean.getList().get(i));
            fragments.add(topicDetailsPagerFragment);
        }
        // The navigator is bound before the new adapter is set, and both read the freshly filled
        // lists.
        initPager();
        viewPager.setAdapter(new TopicDetailsPagerAdapter(getSupportFragmentManager(), data, fragments));
    }

    /**
     * Updates the button only after the presenter reports success; failures reach fail instead.
     */
    @Override
    public void onSubscribe() {
        tvType.setText("已关注");
        ToastUtil.showCenterToast("关注成功");
        tvType.setSelected(true);
    }

    @Override
    public void onUnSubscribe() {
        tvType.setText("关注");
        ToastUtil.showCenterToast("取消关注成功");
        tvType.setSelected(false);
    }

    /**
     * Builds the tab strip over data and datas and binds it to the ViewPager, so tab taps and page
     * swipes stay in step.
     */
    private void initPager() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Follow-touch lets the indicator track the swipe offset continuously instead of jumping
        // on page change.
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from data, which has the same size as datas and fragments
                // after onTopicDetails.
                return data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SkinTitleView simplePagerTitleView = new SkinTitleView(TopicDetailsActivity.this);
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                spannableString.append(datas.get(index));
                // style the count that follows the type name and its two-space separator
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#663D3D3D")), data.get(index).length() + 2, datas.get(index).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The span starts after the name and its two spaces. For "Video  12", the name
                // length is 5, so both spans cover indices 7 to 9, which is just "12". This
                // arithmetic holds only while datas keeps exactly two spaces between name and
                // count.
                spannableString.setSpan(new AbsoluteSizeSpan(32), data.get(index).length() + 2, datas.get(index).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                simplePagerTitleView.setText(spannableString);
                // The 14sp size applies to the whole label, while the absolute span of 32 pixels
                // still overrides it on the count.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Selected and normal text colours come from the application context and differ
                // between night and day mode.
                if (ProjectApplication.isInNightMode()) {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_666));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99666));
                } else {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_333));
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.color_99222));
                }
                // Tapping a tab moves the pager to that index; the helper bound in initPager
                // updates the strip for the pager's own swipes.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                simplePagerTitleView.setGravity(Gravity.CENTER);
                return simplePagerTitleView;
            }

            // One rounded line indicator, 15dp wide and 2dp high, in a fixed orange, with a 14dp
            // anti-aliased text paint passed to it.
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(TopicDetailsActivity.this);
                indicator.setColors(Color.parseColor("#ffFD9138"));
                indicator.setMode(3);
                indicator.setTitleList("最新");
                indicator.setRoundRadius(4f);
                Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mTextPaint.setTextSize(DensityUtil.dip2px(14));
                indicator.setTextPaint(mTextPaint);
                indicator.setLineWidth(DensityUtil.dip2px(15));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                return indicator;
            }

        });
        // The indicator view receives scroll and selection callbacks from the ViewPager through
        // this binding.
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Closes a running refresh and the loading overlay so the screen never stays stuck, then shows
     * the message; the previous content stays as it was.
     */
    @Override
    public void fail(String msg) {
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        list_loding_base.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    /**
     * Looks up the share platform by the name from the dialog and does nothing if the lookup
     * returns null.
     */
    public void share(String platForm, String title, String url, String photo, int shareType) {
        Platform platform = ShareSDK.getPlatform(platForm);
        if (platform != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle("【起点新闻话题】#" + title+"#");
            // The platform is compared by reference with the one registered for Weibo; for that
            // platform the link is appended to the text itself, while every platform also gets it
            // as url and title url.
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                sp.setText("我正在参与起点新闻话题讨论，来一起看看吧~ " + url);
                sp.setImageUrl(photo);
            } else {
                sp.setText("我正在参与起点新闻话题讨论，来一起看看吧~");
                sp.setImageUrl(photo);
            }
            sp.setUrl(url);
            sp.setTitleUrl(url);
            // A dialog share type of 0 maps to one SDK share type, and any other value maps to a
            // second one.
            if(shareType==0){
                sp.setShareType(2);
            }else {
                sp.setShareType(4);
            }
            // Results of the share attempt are handled by CustomShareActionListener.
            platform.setPlatformActionListener(new CustomShareActionListener());
            platform.share(sp);
        }
    }

    /**
     * Receives picture events posted while this activity is registered and opens the full-screen
     * viewer at the tapped picture within the given list.
     */
    @Subscribe
    public void onPic(PicEvent picEvent) {
        if (imageWatcher != null) {
            LogUtil.d("show Pic  =" + picEvent.pic);
            List<String> list = new ArrayList<>();
            list.add(picEvent.pic);
            // Bringing the viewer to the front keeps it above the coordinator layout content.
            imageWatcher.bringToFront();
            imageWatcher.show(picEvent.pic, picEvent.urls);
        }
    }

    /**
     * Lets the image viewer consume Back first, for example to close an open picture; the activity
     * closes only when the viewer does not handle it.
     */
    @Override
    public void onBackPressed() {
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
        // The registration check keeps unregister from running when getData never registered this
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
