/*
 * Shows one circle's header (cover, creator, member count, description, join state) above a list
 * of its members, loaded through TopicDetailsPresenter. getData registers with EventBus, reads the
 * "keyId" and "title" extras and asks the presenter for the details; the presenter answers through
 * onTopicDetails or fail, and both hide the loading overlay and end any running pull-to-refresh.
 * circleDetailBean, set by onTopicDetails, is read by the toolbar collapse listener, the share and
 * publish clicks and the share icon's visibility. Join and leave go through presenter.subscribe
 * and unSubscribe, with the label text of tvType holding the joined state. Image taps arrive as
 * PicEvent and open the ImageWatcher overlay, which also gets first claim on the back key.
 */
package com.ixberix.qidian.module.circle.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.CirclePeopleAdapter;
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
import com.ixberix.qidian.widget.skin.SkinTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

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
 * 圈子用户详情
 */
public class CirclePeopleDetailsActivity extends BaseSlideCloseActivity implements TopicDetailsUi {

    /**
     * Full-screen image viewer opened by onPic; onBackPressed offers it the back key before the
     * activity handles it.
     */
    @BindView(R.id.iv_watcher)
    ImageWatcher imageWatcher;

    @BindView(R.id.rl_huoyue_quanyou)
    RelativeLayout rl_huoyue_quanyou;


    @BindView(R.id.iv_photo_1)
    CircleImageView iv_photo_1;


    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_comment_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_type)
    SkinTextView tvType;
    @BindView(R.id.tv_title)
    SkinTextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_cover_bg)
    ImageView iv_cover_bg;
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
    @BindView(R.id.list_loding_base)
    RelativeLayout list_loding_base;
    @BindView(R.id.night_bg)
    View night_bg;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    @BindView(R.id.sp)
    SmartRefreshLayout sp;
    @BindView(R.id.tv_create)
    TextView tv_create;
    @BindView(R.id.tv_fensi_num)
    TextView tv_fensi_num;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.tv_like_tx)
    TextView tv_like_tx;
    @BindView(R.id.tv_people_num)
    TextView tv_people_num;

    /**
     * Null until the first successful onTopicDetails and replaced on every refresh; the share and
     * publish clicks and the collapsed toolbar style do nothing while it is null.
     */
    private CircleDetailBean circleDetailBean;

    private List<String> data = new ArrayList<>();

    @BindView(R.id.rv_bottom)
    RecyclerView rv_bottom;
    private CirclePeopleAdapter circlePeopleAdapter;
    private List<String> datas = new ArrayList<>();
    private TopicDetailsPresenter presenter;

    private List<Fragment> fragments = new ArrayList<>();

    private SmartRefresh smartRefresh;

    /**
     * Circle key from the "keyId" extra, 0 when the extra is absent; used for the details request,
     * join and leave, and as the analytics id string.
     */
    private int mKeyId;
    /**
     * Label sent to analytics; getData overwrites it with the "title" extra, which is null when
     * the intent lacks that extra.
     */
    private String title = "圈子用户管理";

    private String id ="";

    /**
     * The layout id goes to the base class, which inflates it.
     */
    public CirclePeopleDetailsActivity() {
        super(R.layout.activity_circle_people_details);
    }

    /**
     * Both branches make the window full screen with dark status-bar text and a hidden navigation
     * bar; they differ only in the navigation bar colour, dark t373737 in night mode and white
     * otherwise.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics view with the key id as text (key 42 gives "42"); onPause sends the
        // matching call with false.
        SmcicUtil.appViewScreen(title,  mKeyId+"", "", "", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmcicUtil.appViewScreen(title, mKeyId+"", "", "", false);
    }

    @Override
    protected void getData() {
        // Paired with the isRegistered-guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        night_bg.setVisibility(ProjectApplication.isInNightMode() ? View.VISIBLE : View.GONE);
        presenter = new TopicDetailsPresenter(this);
        // The window is full screen, so the toolbar content is pushed down by the status bar
        // height to keep it below the status bar.
        toolbar.setPadding(0, Constants.STATUS_BAR_HEIGHT, 0, 0);

        // Header height is 230dp converted to pixels plus the status bar height, so the visible
        // header keeps its size after the toolbar padding above.
        MyViewUtil.setViewLayoutParams(rl_top_bg, 0, DensityUtil.dip2px(230.0F) + Constants.STATUS_BAR_HEIGHT);

        mKeyId = getIntent().getIntExtra("keyId", 0);
        LogUtil.d("keyI的= "+ mKeyId );
        title = getIntent().getStringExtra("title");
        // First load; the refresh listener repeats the identical call, so a refresh rebuilds the
        // whole screen rather than adding a page.
        presenter.getCicleDetails(mKeyId, 1, "");
        smartRefresh = new SmartRefresh(sp);
        smartRefresh.setOnRefreshListener(new Refresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCicleDetails(mKeyId, 1, "");
            }
        });
        // The loading overlay stays until onTopicDetails or fail hides it.
        list_loding_base.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Show the collapsed toolbar title once the header has scrolled far enough
        app_bar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 with the header fully expanded and grows more negative as it
            // collapses; -100dp is above -160dp and keeps the expanded look (empty title, hidden
            // small avatar, transparent toolbar), while -200dp takes the branch below.
            if (verticalOffset > -DensityUtil.dip2px(160.0F)) {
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
                tvTitle.setText(circleDetailBean.getName());
                ivBack.setSelected(true);
                ivShare.setSelected(true);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_bottom,
            R.id.tv_fabu, R.id.tv_type,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CirclePeopleDetailsActivity.this.finish();
                break;
            case R.id.iv_share:
                // Share needs loaded data and a non-empty share URL; otherwise the tap is ignored,
                // matching the icon being hidden in onTopicDetails.
                if (circleDetailBean == null) {
                    return;
                }
                // This local shadows the analytics field, so the shared title is the circle name.
                String title = circleDetailBean.getName();
                if (TextUtils.isEmpty(circleDetailBean.getShareUrl()))
                    return;
                DetailDialog detailDialog = new DetailDialog(this, circleDetailBean.getShareUrl());
                // Like, collect and mode options are removed, leaving only the share targets.
                detailDialog.hideLike();
                detailDialog.hideCollect();
                detailDialog.hideMode();
                detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                    @Override
                    public void onShare(String platForm, int shareType) {
                        detailDialog.dismiss();
                        // The share image is a fixed URL, not the circle cover.
                        CirclePeopleDetailsActivity.this.share(platForm,  title, circleDetailBean.getShareUrl(), "http://share.example/share/pic/message.png",
                                shareType);
                    }
                });
                detailDialog.show();
                break;
            // Only the login check happens here; a logged-in user's tap has no effect.
            case R.id.ll_bottom:
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(CirclePeopleDetailsActivity.this, LoginActivity.class);
                    return;
                }
                break;
            case R.id.tv_fabu:
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(CirclePeopleDetailsActivity.this, LoginActivity.class);
                    return;
                }
                if (circleDetailBean != null) {
                    // User type 2 gets a HotDepartmentBean built from the circle's id, name and
                    // cover, stored in the static Constants.hotDepartmentBean before opening the
                    // issue screen with "dongtai"; any other type opens it with "tupian" and
                    // leaves that static field untouched.
                    if (ProjectApplication.nowMemberData.getUserType() == 2) {
                        HotDepartmentBean bean = new HotDepartmentBean();
                        bean.setOid(circleDetailBean.getId());
                        bean.setName(circleDetailBean.getName());
                        bean.setAvatar(circleDetailBean.getCover());
                        Constants.hotDepartmentBean = bean;
                        IntentUtil.startIntent(CirclePeopleDetailsActivity.this, new Intent(CirclePeopleDetailsActivity.this, IssueMainActivity.class).putExtra("from", "dongtai"));
                    } else {
                        IntentUtil.startIntent(CirclePeopleDetailsActivity.this, new Intent(CirclePeopleDetailsActivity.this, IssueMainActivity.class).putExtra("from", "tupian"));
                    }
                }

                break;
            case R.id.tv_type:
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登录账号,体验更多功能");
                    IntentUtil.startIntent(CirclePeopleDetailsActivity.this, LoginActivity.class);
                    return;
                }
                // Joined state is read from the label text: only "已加入" leads to unsubscribe. Both
                // "+ 加入圈子" from onTopicDetails and "+ 加入" from onUnSubscribe lead to subscribe.
                if (TextUtils.equals(tvType.getText(), "已加入")) {
                    presenter.unSubscribe("rxKw",mKeyId);

                } else {
                    presenter.subscribe("rxKw", mKeyId);
                }
                break;
        }
    }

    @Override
    public void onTopicDetails(TopicDetailsBean detailsBean) {
        list_loding_base.setVisibility(View.GONE);
        // Close only while refreshing, so the first load, which has no pull gesture, is
        // unaffected.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        data.clear();
        fragments.clear();
        // A new adapter is built on every load and replaces the previous one, so a refresh shows
        // only the latest member list.
        circlePeopleAdapter = new CirclePeopleAdapter(CirclePeopleDetailsActivity.this, new ArrayList<>());
        circlePeopleAdapter.clearList();
        circlePeopleAdapter.addAllData(detailsBean.getPeopleData());
        // Rows get the same presenter, so requests they make report back to this activity's
        // callbacks.
        circlePeopleAdapter.setPresent(presenter);
        rv_bottom.setLayoutManager(new LinearLayoutManager(CirclePeopleDetailsActivity.this));
        rv_bottom.setAdapter(circlePeopleAdapter);

        // Kept for the collapse listener and the click handlers.
        circleDetailBean = detailsBean.getCircleInfo();

        // Share icon visibility follows the same empty-URL rule the share click checks.
        if (TextUtils.isEmpty(circleDetailBean.getShareUrl())) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }
        // The cover fills both the large header avatar and the small toolbar avatar shown when
        // collapsed, with topic_photo shown while loading or on failure.
        Glide.with(this).load(circleDetailBean.getCover()).placeholder(R.mipmap.topic_photo).into(ivPhoto);
        Glide.with(this).load(circleDetailBean.getCover()).placeholder(R.mipmap.topic_photo).into(iv_photo_1);

        Glide.with(this).load(circleDetailBean.getCreator().getAvatar()).placeholder(R.mipmap.topic_photo).into(iv_create_icon);

        // The background cover has no placeholder, so the view stays empty until the image loads.
        Glide.with(this).load(circleDetailBean.getBg_cover()).into(iv_cover_bg);

        tvName.setText(circleDetailBean.getName());
        tv_create.setText(circleDetailBean.getCreator().getNickname());
        // The count string is shown as given by the server, then three spaces and the suffix, e.g.
        // "128   圈友加入".
        tv_people_num.setText((circleDetailBean.getMember_count_str()) + "   圈友加入");

        if (TextUtils.isEmpty(circleDetailBean.getDescription())) {
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setText(circleDetailBean.getDescription(), TextView.BufferType.NORMAL);
            tvDes.setVisibility(View.VISIBLE);

        }
        // is_joined 1 shows the joined label; any other value shows the join prompt.
        tvType.setText(circleDetailBean.getIs_joined() == 1 ? "已加入" : "+ 加入圈子");


    }

    @Override
    public void onSubscribe() {
        // Setting the joined text makes the next tap on tvType unsubscribe.
        tvType.setText("已加入");
        ToastUtil.showCenterToast("加入成功");
    }

    @Override
    public void onUnSubscribe() {
        // This text differs from onTopicDetails' "+ 加入圈子", but any label other than "已加入" counts
        // as not joined.
        tvType.setText("+ 加入");
        ToastUtil.showCenterToast("退出成功");
    }

    @Override
    public void fail(String msg) {
        // Same cleanup as success, but circleDetailBean and the list are left as they were, so a
        // failed refresh keeps the earlier data on screen.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.close();
        }
        list_loding_base.setVisibility(View.GONE);
        ToastUtil.showToast(msg);
    }

    /**
     * Builds ShareSDK parameters from the dialog's platform name; an unknown name yields a null
     * platform and nothing is shared.
     */
    public void share(String plat, String title, String url, String image, int shareType) {
        Platform platform = ShareSDK.getPlatform(plat);
        if (platform != null) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setTitle("【起点新闻话题】#" + title + "#");
            // Platforms are compared by instance with the Weibo platform; only Weibo gets the link
            // appended to the text, while every platform also gets it as url and titleUrl.
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                shareParams.setText("我正在参与起点新闻话题讨论，来一起看看吧~ " + url);
                shareParams.setImageUrl(image);
            } else {
                shareParams.setText("我正在参与起点新闻话题讨论，来一起看看吧~");
                shareParams.setImageUrl(image);
            }
            shareParams.setUrl(url);
            shareParams.setTitleUrl(url);
            // shareType 0 from the dialog selects ShareSDK type 2; any other value selects type 4.
            if (shareType == 0) {
                shareParams.setShareType(2);
            } else {
                shareParams.setShareType(4);
            }

            // Share success, failure and cancel are reported to CustomShareActionListener.
            platform.setPlatformActionListener(new CustomShareActionListener());
            platform.share(shareParams);
        }
    }

    @Subscribe
    public void onPic(PicEvent picEvent) {
        if (imageWatcher != null) {
            LogUtil.d("show Pic  =" + picEvent.pic);
            List<String> pics = new ArrayList<>();
            pics.add(picEvent.pic);
            imageWatcher.bringToFront();
            imageWatcher.show(picEvent.pic, picEvent.urls);
        }
    }

    @Override
    public void onBackPressed() {
        // handleBackPressed returning true means the viewer consumed the key, for example by
        // closing an open picture; only false lets the activity handle back normally.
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
        // The guard avoids unregistering when getData never ran and so never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
