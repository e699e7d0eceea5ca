/*
 * Shows a single live-broadcast item whose screen state is driven by status messages pushed over a
 * Socket.IO connection. The connection is opened in onResume and torn down in onPause. Each
 * "baseinfo" status picks one of five screen states: not started, live, replay, ended or
 * interrupted. The chosen state is recorded in showSign, and the tap handlers consult it. The same
 * socket streams comments into the auto-scrolling list and a product list into the featured-good
 * card and a bottom sheet. When reconnection fails, the status is fetched once over HTTP through
 * NewsDetailPresenter, and showNewsDetail applies it with the same status switch. Socket callbacks
 * run off the main thread, so every view change they cause is posted to a view before it touches
 * the UI.
 */
package com.ixberix.qidian.module.online.details;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.GoodsListAdapter;
import com.ixberix.qidian.adapter.OnLineCommentAdapter;
import com.ixberix.qidian.bean.LiveShopBean;
import com.ixberix.qidian.bean.LiveSocketBaseInfoMsg;
import com.ixberix.qidian.bean.LiveSocketMsg;
import com.ixberix.qidian.bean.LiveSocketShop;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.OnLiveSendBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.home.news.detail.NewsDetailPresenter;
import com.ixberix.qidian.module.home.news.detail.usecase.GetNewsDetail;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.player.OnLineCustomIjkPlayer;
import com.ixberix.qidian.player.OnLineVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.DivergeView;
import com.ixberix.qidian.util.MarqueeTextView;
import com.ixberix.qidian.util.MyCircleImageView;
import com.ixberix.qidian.util.socket.Md5Utils;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommentDialog;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.ShareDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rmt.qidiannews.R;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.MyViewUtil;
import net.obvitra.common.util.NetStateUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.LoadingDialog;

import org.droidparts.util.AppUtils;

/**
 * Description: 直播详情页面
 */
public class OnLineDetailsActivity extends BaseActivity implements OnLineDetailsUi {
    /**
     * Used only as an HTTP fallback after a socket reconnection error; it is built in getData for
     * the current item's id.
     */
    private NewsDetailPresenter detailPresenter;
    /**
     * Holds the current player wrapper. initVideo replaces it, stopping the previous one first,
     * and the lifecycle methods pause, resume and stop it.
     */
    private OnLineVideoDelegate mDelegate;
    /**
     * Main-thread handler that drives the repeating background-hearts runnable; removeCallbacks on
     * it is the only way that loop stops.
     */
    Handler mHandler = new Handler();
    @BindView(R.id.rv_comment)
    AutoPollRecyclerView rvComment;
    @BindView(R.id.tv_go_bottom)
    TextView tvGoBottom;
    @BindView(R.id.divergeViewbg)
    DivergeView mDivergeViewBg;
    @BindView(R.id.divergeView)
    DivergeView mDivergeView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_yugao_close)
    TextView tv_yugao_close;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.rl_video_all)
    RelativeLayout rlVideoAll;
    @BindView(R.id.rl_good)
    RelativeLayout rl_good;
    @BindView(R.id.rl_shopping)
    RelativeLayout rl_shopping;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_yugao)
    ImageView ivYuGao;
    @BindView(R.id.tv_yugao)
    TextView tvYuGao;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.view_loading)
    View viewLoading;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.ll_comment_bottom)
    LinearLayout llCommentBottom;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ya_like)
    TextView yaLike;
    @BindView(R.id.ll_seekbar)
    LinearLayout llSeekBar;
    @BindView(R.id.ll_live_title)
    LinearLayout llLiveTitle;
    @BindView(R.id.ll_clear_bottom)
    LinearLayout llClearBottom;
    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayPause;
    private LoadingDialog mLoadingDialog;
    private OnLineDetailsPresenter mPresenter;
    private NewsListBean mNewsListBean;
    @BindView(R.id.rl_base)
    RelativeLayout rlBase;
    private Socket socket;
    private OnLineCommentAdapter onLineCommentAdapter;
    /**
     * Current screen state: -2 before any status arrives, 0 not started, 1 live, 2 ended, 3
     * replay, -1 interrupted. Each state method returns early when the state is unchanged, so
     * repeated identical statuses do not restart the video or re-layout the screen.
     */
    private int showSign = -2;
    /**
     * Built in initView and re-posted by itself every 500 ms while live or replay controls are
     * shown.
     */
    private Runnable runnable;
    @BindView(R.id.iv_live_image)
    MyCircleImageView ivLiveImage;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.new_name_bg)
    View new_name_bg;
    @BindView(R.id.tv_new_name)
    MarqueeTextView tv_new_name;
    @BindView(R.id.tv_new_text)
    TextView tv_new_text;
    @BindView(R.id.ll_new_text)
    LinearLayout ll_new_text;
    @BindView(R.id.iv_good_icon)
    ImageView iv_good_icon;
    @BindView(R.id.iv_good_name)
    TextView iv_good_name;
    @BindView(R.id.tv_good_des)
    TextView tv_good_des;
    @BindView(R.id.tv_real_price)
    TextView tv_real_price;
    @BindView(R.id.tv_last_price)
    TextView tv_last_price;
    @BindView(R.id.tv_good_num)
    TextView tv_good_num;
    @BindView(R.id.tv_all_new_name)
    TextView tv_all_new_name;
    @BindView(R.id.tv_shopping_num)
    TextView tv_shopping_num;
    /**
     * Adapter of the goods bottom sheet; the "shop" socket handler refreshes it in place when the
     * sheet has been opened at least once.
     */
    private GoodsListAdapter playBillAdapter;
    /**
     * Non-null once showGoodsMenu has run, which is the signal the "shop" handler uses to refresh
     * the sheet's list.
     */
    private BottomSheetDialog bottomSheetDialog;

    public OnLineDetailsActivity() {
        super(R.layout.activity_on_line_details);
    }


    @Override
    protected void getData() {
        // The transparent loading dialog stays up until one of the state methods dismisses it,
        // that is, until the first status arrives by socket or by the HTTP fallback.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setBg(getResources().getColor(R.color.transparent));
        mLoadingDialog.show();
        mPresenter = new OnLineDetailsPresenter(this);
        // Hides the navigation bar and goes full screen, choosing the navigation bar colour by
        // night mode; dialogs below re-apply these settings when they close.
        if (ProjectApplication.isInNightMode()) {
            ImmersionBar.with(this).statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarColor(R.color.t373737).fullScreen(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarColor(R.color.white).fullScreen(true).init();
        }
        // Pushes the top bar content below the status bar, since the layout is drawn full screen
        // underneath it.
        ll_top.setPadding(0, Constants.STATUS_BAR_HEIGHT, 0, 0);
        // The launching intent must carry a NewsListBean under "newslistBean"; everything in this
        // screen, including the socket room id, comes from it.
        mNewsListBean = (NewsListBean) getIntent().getSerializableExtra("newslistBean");
        Log.e("ssss", "mNewsListBean:" + mNewsListBean.toString());
        // Analytics event recording that the item was opened from a list; most fields are left
        // empty or zero.
        SmcicUtil.commodityDetail("列表", mNewsListBean.getId() + "", mNewsListBean.getmName(), "", "", "", "", TimeUtil.toDate(mNewsListBean.getCreateTime()), "", "", new String[]{}, 0, "", 0, 0, 0, 0, mNewsListBean.getIsOriginal());//列表页点入详情，商品曝光埋点
        tvLiveName.setText(mNewsListBean.getmName());
        detailPresenter = new NewsDetailPresenter(this, new GetNewsDetail(mNewsListBean.getId() + "", "", ""));
        // Draws the original price struck through; showFirstGood sets the flags again together
        // with anti-aliasing because setFlags replaces all paint flags.
        tv_last_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_last_price.getPaint().setAntiAlias(true);
        rl_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the sheet with whatever the last "shop" message delivered; before any
                // arrives this is the initial empty list and no adapter is attached.
                showGoodsMenu(shopList);
            }
        });
        rl_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shoplink stays empty until showFirstGood runs, so tapping the card before any
                // product arrives does nothing.
                if (!TextUtils.isEmpty(shoplink)) {
                    // Asks for confirmation before leaving the app, because the purchase link
                    // opens in an external browser through openBrowser.
                    AlertDialog.Builder builder = new AlertDialog.Builder(OnLineDetailsActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("购买该商品，需要跳转到系统默认浏览器，确定前往吗？");
                    builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            openBrowser(OnLineDetailsActivity.this, shoplink);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ImmersionBar.with(OnLineDetailsActivity.this).statusBarDarkFont(true)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarColor(R.color.white).fullScreen(true).init();
                        }
                    });
                    builder.show();
                }
            }
        });
        // The marquee title and the full title use the live title when present and fall back to
        // the item name.
        tv_new_name.setText(TextUtils.isEmpty(mNewsListBean.getMliveTitle()) ? mNewsListBean.getmName() : mNewsListBean.getMliveTitle());
        tv_all_new_name.setText(TextUtils.isEmpty(mNewsListBean.getMliveTitle()) ? mNewsListBean.getmName() : mNewsListBean.getMliveTitle());
        if (!TextUtils.isEmpty(mNewsListBean.getSummary())) {
            tv_new_text.setText(mNewsListBean.getSummary());
        }
        Glide.with(this).load(mNewsListBean.getmIcon()).into(ivLiveImage);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        onLineCommentAdapter = new OnLineCommentAdapter(R.layout.online_comment_item, new ArrayList<>());
        rvComment.setTextView(tvGoBottom);
        rvComment.setAdapter(onLineCommentAdapter);
    }

    /**
     * Starts playback of videoPath with a layout chosen from dar, the width:height aspect string
     * such as "16:9". Any previous player is stopped first so two streams never play at once.
     */
    private void initVideo(String videoPath, String dar) {
        Log.e("ssssssss", videoPath + "---" + dar);
        if (mDelegate != null) {
            mDelegate.onStop();
        }
        // dar must be two numbers separated by a colon; the values only matter as a ratio.
        String[] vwh = dar.split(":");
        float w = Float.parseFloat(vwh[0]);
        float h = Float.parseFloat(vwh[1]);
        // Landscape video, e.g. "16:9" gives w/h = 1.78, is sized into rl_video at that ratio and
        // uses a non-fullscreen player.
        if (w > h) {
            // Posted so the container has been laid out before setViewRatio resizes it and the
            // player attaches.
            rl_video.post(new Runnable() {
                @Override
                public void run() {
                    rl_video.setBackgroundResource(R.color.color_66000000);
                    MyViewUtil.setViewRatio(rl_video, w / h);
                    OnLineCustomIjkPlayer player = new OnLineCustomIjkPlayer(false);
                    // rlBase is checked because the posted runnable can run after the views are
                    // unbound.
                    if (null != rlBase) {
                        mDelegate = new OnLineVideoDelegate(player, OnLineDetailsActivity.this, rlBase, true);
                        mDelegate.onItemClick(videoPath);
                    }
                }
            });
        } else {
            rlVideoAll.post(new Runnable() {
                @Override
                public void run() {
                    // For portrait or square video: 0.5625 is 9/16. A "3:4" stream (0.75) is sized
                    // into rlVideoAll at its ratio, while "9:16" (exactly 0.5625) or narrower
                    // fills the screen with a player created with true.
                    if (w / h > 0.5625) {
                        rlVideoAll.setBackgroundResource(R.color.color_66000000);
                        MyViewUtil.setViewRatio(rlVideoAll, w / h);
                        OnLineCustomIjkPlayer player = new OnLineCustomIjkPlayer(false);
                        if (null != rlBase) {
                            mDelegate = new OnLineVideoDelegate(player, OnLineDetailsActivity.this, rlBase, false);
                            mDelegate.onItemClick(videoPath);
                        }
                    } else {
                        OnLineCustomIjkPlayer player = new OnLineCustomIjkPlayer(true);
                        if (null != rlBase) {
                            mDelegate = new OnLineVideoDelegate(player, OnLineDetailsActivity.this, rlBase, false);
                            mDelegate.onItemClick(videoPath);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Emits one background heart every 500 ms; nextInt(3) yields 0 to 2, the index
        // Provider.getBitmap expects.
        runnable = new Runnable() {
            @Override
            public void run() {
                mDivergeViewBg.startDiverges(new Random().nextInt(3));
                mHandler.postDelayed(this, 500);
            }
        };
    }

    /**
     * Single tap handler for the bound views; the overlay toggles only act in the live (1) or
     * replay (3) state.
     */
    @OnClick({R.id.iv_close, R.id.tv_share, R.id.rl_video, R.id.rl_video_all, R.id.iv_thumb,
            R.id.ya_like, R.id.iv_share, R.id.tv_new_name, R.id.tv_yugao_close, R.id.tv_go_bottom, R.id.ll_new_text, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                // Records a share-click analytics event before the dialog opens.
                SmcicUtil.detailShareClick(mNewsListBean.getClassId(), mNewsListBean.getTitle(), "");
                DetailDialog detailDialog = new DetailDialog(this, mNewsListBean.getOutUrl(), mNewsListBean.getmPostcard());
                // The share dialog here offers sharing only; like, collect and mode options are
                // hidden.
                detailDialog.hideLikeAndCollect();
                detailDialog.hideMode();
                detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                    @Override
                    public void onShare(String platForm, int type) {
                        share(platForm, mNewsListBean.getTitle(), mNewsListBean.getOutUrl(), type, mNewsListBean);
                    }
                });
                detailDialog.show();
                // The listener is set after show(), which still works because it is only consulted
                // when the dialog closes.
                detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (ProjectApplication.isInNightMode()) {
                            ImmersionBar.with(OnLineDetailsActivity.this).statusBarDarkFont(true)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarColor(R.color.t373737).fullScreen(true).init();
                        } else {
                            ImmersionBar.with(OnLineDetailsActivity.this).statusBarDarkFont(true)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarColor(R.color.white).fullScreen(true).init();
                        }
                    }
                });
                break;
            case R.id.tv_new_name:
                // Toggles the summary panel: opening it hides comments, the comment bar and the
                // product card and stops the heart loop; closing it restores them and restarts the
                // loop.
                if (showSign == 1 || showSign == 3) {
                    if (ll_new_text.getVisibility() == View.GONE) {
                        new_name_bg.setVisibility(View.VISIBLE);
                        ll_new_text.setVisibility(View.VISIBLE);
                        llCommentBottom.setVisibility(View.GONE);
                        rvComment.setVisibility(View.GONE);
                        rl_good.setVisibility(View.GONE);
                        mHandler.removeCallbacks(runnable);
                    } else {
                        new_name_bg.setVisibility(View.GONE);
                        ll_new_text.setVisibility(View.GONE);
                        llCommentBottom.setVisibility(View.VISIBLE);
                        rvComment.setVisibility(View.VISIBLE);
                        rl_good.setVisibility(View.VISIBLE);
                        mHandler.postDelayed(runnable, 500);
                    }
                }
                break;
            // Tapping the open summary closes it and restores comments and hearts; unlike the
            // title toggle, this path leaves the product card hidden.
            case R.id.ll_new_text:
                if (showSign == 1 || showSign == 3) {
                    ll_new_text.setVisibility(View.GONE);
                    llCommentBottom.setVisibility(View.VISIBLE);
                    rvComment.setVisibility(View.VISIBLE);
                    rl_good.setVisibility(View.GONE);
                    mHandler.postDelayed(runnable, 500);
                    new_name_bg.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_video:
            case R.id.rl_video_all:
            case R.id.iv_thumb:
                LogUtil.d("show Sign = " + showSign);
                // Tapping the video toggles a clean view: hides comments, title and view count,
                // shows the minimal bottom bar and stops the hearts, and the next tap reverses all
                // of it.
                if (showSign == 3 || showSign == 1) {
                    if (llCommentBottom.getVisibility() == View.VISIBLE) {
                        llCommentBottom.setVisibility(View.GONE);
                        rvComment.setVisibility(View.GONE);
                        llLiveTitle.setVisibility(View.GONE);
                        tvLookNum.setVisibility(View.GONE);
                        tv_new_name.setVisibility(View.GONE);
                        llClearBottom.setVisibility(View.VISIBLE);
                        mHandler.removeCallbacks(runnable);
                    } else {
                        llCommentBottom.setVisibility(View.VISIBLE);
                        rvComment.setVisibility(View.VISIBLE);
                        llLiveTitle.setVisibility(View.VISIBLE);
                        tvLookNum.setVisibility(View.VISIBLE);
                        tv_new_name.setVisibility(View.VISIBLE);
                        llClearBottom.setVisibility(View.GONE);
                        mHandler.postDelayed(runnable, 500);
                    }
                }
                break;
            case R.id.ya_like:
                //展开星星喜爱效果，并请求服务器
                mDivergeView.startDiverges(new Random().nextInt(3));
                // Sends a "like" event to the live room; before the first onResume, or if socket
                // setup failed, socket is null and only the local animation plays.
                if (socket != null) socket.emit("add", new Gson().toJson(new OnLiveSendBean("like")));
                break;
            case R.id.tv_comment:
                // The hint text in the input tells the user that comments appear only after
                // moderation.
                CommentDialog commentDialog = new CommentDialog(this);
                commentDialog.setEtText("评论审核通过后显示");
                commentDialog.setListener(new CommentDialog.OnSendCommentListener() {
                    @Override
                    public void onSend(String commentText) {
                        UserBean userBean = ProjectApplication.getCurrentUser();
                        // A user must be logged in and have a phone number to comment. A null user
                        // is sent to login, and a user without a phone is sent to phone binding,
                        // both with REQUEST_LOGIN.
                        if (userBean != null && !TextUtils.isEmpty(userBean.getPhoneNum())) {
                            //已登录
                            mPresenter.submitComment(mNewsListBean.getLiveId(), commentText);
                        } else if (userBean == null) {
                            //未登录
                            //跳转至登录页面
                            Intent intent = new Intent(OnLineDetailsActivity.this, LoginActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        } else if (TextUtils.isEmpty(userBean.getPhoneNum())) {
                            //跳转至绑定手机号页面
                            Intent intent = new Intent(OnLineDetailsActivity.this, BindPhoneActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        }
                    }
                });
                commentDialog.show();
                commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (ProjectApplication.isInNightMode()) {
                            ImmersionBar.with(OnLineDetailsActivity.this).statusBarDarkFont(true)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarColor(R.color.t373737).fullScreen(true).init();
                        } else {
                            ImmersionBar.with(OnLineDetailsActivity.this).statusBarDarkFont(true)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarColor(R.color.white).fullScreen(true).init();
                        }
                    }
                });
                break;
            case R.id.tv_go_bottom:
                // Passing the item count as the position scrolls to the end of the comment list.
                rvComment.smoothScrollToPosition(onLineCommentAdapter.getData().size());
                break;
            case R.id.tv_yugao_close:
                // The button reads "关闭" only in the not-started state, where it just closes. In
                // the interrupted state it reads "刷新一下", and the screen finishes and relaunches
                // itself with the same bean to retry from scratch.
                if (TextUtils.equals(tv_yugao_close.getText().toString(), "关闭")) {
                    finish();
                } else {
                    tv_yugao_close.setText("");
                    progress.setVisibility(View.VISIBLE);
                    finish();
                    Intent intent = new Intent();
                    intent.setClass(this, OnLineDetailsActivity.class);
                    intent.putExtra("newslistBean", mNewsListBean);
                    IntentUtil.startIntent(this, intent);
                }
                break;
        }

    }

    /**
     * Builds share parameters for platform plat and shares through ShareSDK; nothing happens if
     * the platform name is unknown. V2 title, description and image from newsListBean override the
     * defaults when non-empty.
     */
    public void share(String plat, String title, String url, int type, NewsListBean newsListBean) {
        Platform platform = ShareSDK.getPlatform(plat);
        if (platform != null) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            if (newsListBean.getShareTitleV2() != null && newsListBean.getShareTitleV2().length() > 0) {
                shareParams.setTitle(newsListBean.getShareTitleV2());
            } else {
                shareParams.setTitle(title);
            }
            // For SinaWeibo.NAME the text carries the title and link, and a fixed image constant
            // is used. For other platforms the text is the V2 description or a default line.
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                shareParams.setText("起点新闻：" + title + " " + url);
                shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                if (newsListBean.getShareDescV2() != null && newsListBean.getShareDescV2().length() > 0) {
                    shareParams.setText(newsListBean.getShareDescV2());
                } else {
                    shareParams.setText("来自起点新闻客户端");
                }
                // type 0 means an image share of the item's postcard, read from mNewsListBean
                // rather than the parameter. Any other type is a webpage share, e.g. type 1 with
                // no V2 image uses COMMON_SHARE_PIC_PATH.
                if (type == 0) {
                    shareParams.setImageUrl(mNewsListBean.getmPostcard());
                } else {
                    if (newsListBean.getShareImageUrlV2() != null && newsListBean.getShareImageUrlV2().length() > 0) {
                        shareParams.setImageUrl(newsListBean.getShareImageUrlV2());
                    } else {
                        shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                    }
                }
            }
            shareParams.setUrl(url);
            shareParams.setTitleUrl(url);
            if (type == 0) {
                shareParams.setShareType(Platform.SHARE_IMAGE);
            } else {
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
            }
            platform.setPlatformActionListener(mShareActionListener);
            platform.share(shareParams);
        }
    }

    /**
     * One listener instance reused for every share made through share().
     */
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();

    /**
     * Opens a ShareDialog and shares the given URL and title with fixed default text. It follows
     * the same rules as share() but without the V2 overrides, using a fresh listener per share.
     */
    private void showShareDialog(final String shareUrl, final String Postcard, final String newsTitle) {
        ShareDialog shareDialog = new ShareDialog(this, shareUrl, Postcard);
        shareDialog.setListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onShare(String platForm, int type) {

                Platform platform = ShareSDK.getPlatform(platForm);
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle(newsTitle);
                if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                    shareParams.setText("起点新闻：" + newsTitle + " " + shareUrl);
                    shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
                } else {
                    shareParams.setText("来自起点新闻客户端");
                    if (type == 0) {
                        shareParams.setImageUrl(Postcard);
                    } else {
                        shareParams.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                    }
                }
                shareParams.setUrl(shareUrl);
                shareParams.setTitleUrl(shareUrl);
                if (type == 0) {
                    shareParams.setShareType(Platform.SHARE_IMAGE);
                } else {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                }
                platform.setPlatformActionListener(new CustomShareActionListener());
                platform.share(shareParams);
            }
        });
        shareDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player and the heart loop so neither outlives the activity; the socket is
        // already disconnected by onPause.
        if (mDelegate != null) mDelegate.onStop();
        if (mHandler != null)
            mHandler.removeCallbacks(runnable);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the existing player, restarts comment auto-scrolling and opens a new socket;
        // initSocket runs on every resume because onPause disconnects.
        if (mDelegate != null) mDelegate.getPlayer().play();
        rvComment.start();
        initSocket();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mDelegate != null) mDelegate.onPause();
        rvComment.pause();

        // Disconnects, removes the news, baseinfo and error listeners, and clears the comments.
        // The "init" news event on the next connection repopulates them.
        if (socket != null) {
            socket.disconnect();
            socket.off("news");
            socket.off("baseinfo");
            socket.off("error");
            onLineCommentAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * 初始化socket
     */
    private void initSocket() {
        LogUtil.d("init socket");
        // getLiveId must be numeric; this parse runs before the try block, so its failure is not
        // turned into the interrupted screen.
        int liveId = Integer.parseInt(mNewsListBean.getLiveId());
        String deviceId = ProjectApplication.getAppDeviceId();
        // Timestamp in seconds; the same value goes into the query and, encoded, into the token.
        String dateTime = String.valueOf(System.currentTimeMillis() / 1000);
        int uid = 0;
        String userName = "";
        String userIcon = "";
        UserBean userBean = ProjectApplication.getCurrentUser();
        if (userBean != null) {
            //已经登录
            uid = Integer.parseInt(userBean.getUserId());
            if (TextUtils.isEmpty(userBean.getNickName())) {
                // The display name prefers the nickname and falls back to the user name when the
                // nickname is empty.
                userName = userBean.getUserName();
            } else {
                userName = userBean.getNickName();
            }
            userIcon = userBean.getFacePicurl();
        }
        // Token: MD5 of the encoded deviceId, a constant string, liveId, the encoded timestamp,
        // uid, userName and userIcon, concatenated in that order. It must match the plain values
        // sent in the query, so any change to either side must be made to both.
        String token = Md5Utils.md5(jiami(deviceId) + "TOKEN_SALT_PLACEHOLDER" + liveId + jiami(dateTime) + uid + userName + userIcon);

        try {
            IO.Options opts = new IO.Options();
            // Gives up after two reconnection attempts and a 10-second connect timeout, and uses
            // the websocket transport only, with no polling fallback.
            opts.reconnectionAttempts = 2;
            opts.timeout = 10000;
            opts.path = "/a2704frdec15ef9c/";
            opts.transports = new String[]{"websocket"};
            // Name and icon are URL-encoded because they can hold non-ASCII characters or reserved
            // query characters.
            opts.query = "type=message&appid=APP_ID_PLACEHOLDER&contentId=" + liveId + "&deviceId=" + deviceId + "&dateTime=" + dateTime + "&userId=" + uid + "&userName=" + URLEncoder.encode(String.valueOf(userName), "utf-8") + "&userIcon=" + URLEncoder.encode(userIcon, "utf-8") + "&token=" + token;
            socket = IO.socket("https://push.example", opts);
            socket.connect();
            // On connect, announces the client environment (device, app version, IP, network type)
            // to the room as an "env" message.
            socket.on(Socket.EVENT_CONNECT, args -> {
                OnLiveSendBean msg = new OnLiveSendBean("env");
                OnLiveSendBean.DataBean dataBean = new OnLiveSendBean.DataBean();
                dataBean.setOs(Build.BRAND + "," + Build.MODEL + "," + Build.VERSION.RELEASE);
                dataBean.setToutiaoVer("V" + AppUtils.getVersionName(this, false));
                dataBean.setIp(NetStateUtil.getIPAddress(this));
                dataBean.setNetwork(NetStateUtil.getAPNType(this));
                msg.setData(dataBean);
                LogUtil.d("socket EVENT_CONNECT");
                socket.emit("add", new Gson().toJson(msg));
            }).on("news", args -> {
                // Top comments are placed before regular ones. Event "init" replaces the list and
                // "push" appends to it; any other event, or an empty combined list, leaves the
                // list unchanged.
                LiveSocketMsg liveSocketMsg = new Gson().fromJson(args[0].toString(), LiveSocketMsg.class);
                if (liveSocketMsg.getData() != null) {
                    List<LiveSocketMsg.DataBean.DatalistsBean> toplists = liveSocketMsg.getData().getToplists();
                    List<LiveSocketMsg.DataBean.DatalistsBean> datalists = liveSocketMsg.getData().getDatalists();
                    List<LiveSocketMsg.DataBean.DatalistsBean> all = new ArrayList<>();
                    if (toplists != null) all.addAll(toplists);
                    if (datalists != null) all.addAll(datalists);
                    if (all.size() > 0) {
                        // Socket callbacks run on the client's own thread, so the adapter is
                        // changed inside a post to the list view.
                        rvComment.post(() -> {
                            switch (liveSocketMsg.getEvent()) {
                                case "push":
                                    onLineCommentAdapter.addData(all);
                                    break;
                                case "init":
                                    onLineCommentAdapter.setNewData(all);
                                    break;
                                default:
                                    break;
                            }
                            rvComment.start();
                        });
                    }
                }
                LogUtil.d("socket news");
            }).on("shop", args -> {
                Log.e("ssssss", "shopInfo数据:" + args[0].toString());
                // A non-empty product list becomes shopList, refreshes an already opened sheet and
                // features its first item; an empty list hides the product card and cart button.
                LiveSocketShop liveShopList = new Gson().fromJson(args[0].toString(), LiveSocketShop.class);
                if (liveShopList.getData() != null) {
                    List<LiveShopBean> data = liveShopList.getData();
                    if (data != null && data.size() > 0) {
                        shopList = data;
                        if (bottomSheetDialog != null) {
                            recyclerView.post(() -> {
                                if (playBillAdapter != null) {
                                    playBillAdapter.setNewData(shopList);
                                }
                            });
                        }
                        showFirstGood(shopList.get(0));
                    } else {
                        hideGood();
                    }
                }
                LogUtil.d("socket shop update");
            }).on("baseinfo", args -> {
                //当直播准备就绪或直播打开或关闭发送这面直播信息
                Log.e("ssssss", "baseInfo数据:" + args[0].toString());
                LiveSocketBaseInfoMsg liveSocketMsg = new Gson().fromJson(args[0].toString(), LiveSocketBaseInfoMsg.class);
                // Status push, sent when the live is ready, opened or closed. It updates view and
                // like counts and switches to the state for status 0 (not started), 1 (live), 2
                // (ended or replay) or -1 (interrupted); other values change nothing.
                if (liveSocketMsg.getData() != null) {
                    final LiveSocketBaseInfoMsg.DataBean dataBean = liveSocketMsg.getData();
                    if (dataBean != null) {
                        tvLookNum.post(new Runnable() {
                            @Override
                            public void run() {
                                tvLookNum.setText(dataBean.getView() + "次观看");
                                LogUtil.d("likenum = " + dataBean.getLike());
                                yaLike.setText(dataBean.getLike());
                                int status = dataBean.getStatus();
                                switch (status) {
                                    case 0:
                                        onLineNoStrt();
                                        break;
                                    case 1:
                                        //视频地址不为空，不为无效值（无效值指的是个人直播死活推不上流，服务器接不到视频地址，分辨率等信息），可展示视频，否则展示直播中断
                                        LiveSocketBaseInfoMsg.MediaBean mediaBean = dataBean.getMedia();
                                        if (TextUtils.isEmpty(mediaBean.getUrl()) || TextUtils.isEmpty(mediaBean.getResolution())) {
                                            OnLiveError();
                                        } else {
                                            onLiveIng(mediaBean);
                                        }
                                        break;
                                    case 2:
                                        //视频地址和分辨率有效时播放回放，否则展示直播已结束页面
                                        LiveSocketBaseInfoMsg.MediaBean replayMedia = dataBean.getMedia();
                                        if (TextUtils.isEmpty(replayMedia.getUrl()) || TextUtils.isEmpty(replayMedia.getResolution())) {
                                            onLineOver();
                                        } else {
                                            onLiveReplay(replayMedia);
                                        }
                                        break;
                                    case -1:
                                        //直播中断
                                        OnLiveError();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                }
            }).on("reconnect_error", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("sssssss", "重连失败" + args[0]);
                    if (mNewsListBean != null) {
                        hideGood();
                        tvLookNum.post(new Runnable() {
                            @Override
                            public void run() {
                                detailPresenter.getOnLineDetail();
                            }
                        });
                    }
                }
            }).on("error", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // The first argument is cast to Exception for logging.
                    Exception e = (Exception) args[0];
                    Log.e("SocketIO", "错误详情: ", e);
                    Log.e("sssssss", "error收到了:" + args[0] + "--" + args.length);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            OnLiveError();
        }
    }

    /**
     * Replay state (3): hides the placeholder, shows the counters and comments, shows the seek bar
     * only when the media has a positive duration, and starts the video. Like the other non-error
     * state methods, it touches views directly and must run on the main thread.
     */
    private void onLiveReplay(LiveSocketBaseInfoMsg.MediaBean mediaBean) {
        if (showSign != 3) {
            showSign = 3;
            rlShow.setVisibility(View.GONE);
            tvComment.setVisibility(View.VISIBLE);
            yaLike.setVisibility(View.VISIBLE);
            tvLookNum.setVisibility(View.VISIBLE);
            rvComment.setVisibility(View.VISIBLE);
            viewLoading.setVisibility(View.GONE);
            mLoadingDialog.dismiss();
            mDivergeViewBg.setVisibility(View.VISIBLE);
            rl_video.setVisibility(View.VISIBLE);
            rlVideoAll.setVisibility(View.VISIBLE);
            if (mediaBean.getDuration() > 0) {
                llSeekBar.setVisibility(View.VISIBLE);
            } else {
                llSeekBar.setVisibility(View.GONE);
            }
            initVideo(mediaBean.getUrl(), mediaBean.getDar());

            // Posted so the measured width is known. Hearts end at the top centre shifted 10 px
            // left, e.g. width 200 gives (90, 0). Only this background view starts the repeating
            // loop; the foreground one fires on like taps.
            mDivergeViewBg.post(() -> {
                mDivergeViewBg.setEndPoint(new PointF(mDivergeViewBg.getMeasuredWidth() / 2 - 10, 0));
                mDivergeViewBg.setDivergeViewProvider(new Provider(true));
                mHandler.postDelayed(runnable, 500);
            });
            mDivergeView.post(() -> {
                mDivergeView.setEndPoint(new PointF(mDivergeView.getMeasuredWidth() / 2 - 10, 0));
                mDivergeView.setDivergeViewProvider(new Provider(false));
            });
        }
    }

    /**
     * Live state (1): same layout as replay, but the seek bar is kept INVISIBLE rather than GONE
     * so the controls row keeps its size, and the play/pause button is shown.
     */
    private void onLiveIng(LiveSocketBaseInfoMsg.MediaBean mediaBean) {
        if (showSign != 1) {
            showSign = 1;
            rlShow.setVisibility(View.GONE);
            tvComment.setVisibility(View.VISIBLE);
            yaLike.setVisibility(View.VISIBLE);
            tvLookNum.setVisibility(View.VISIBLE);
            llSeekBar.setVisibility(View.INVISIBLE);
            llClearBottom.setVisibility(View.GONE);
            ivPlayPause.setVisibility(View.VISIBLE);
            mDivergeViewBg.setVisibility(View.VISIBLE);
            rvComment.setVisibility(View.VISIBLE);
            rl_video.setVisibility(View.VISIBLE);
            viewLoading.setVisibility(View.GONE);
            mLoadingDialog.dismiss();
            rlVideoAll.setVisibility(View.VISIBLE);
            llCommentBottom.setVisibility(View.VISIBLE);
            initVideo(mediaBean.getUrl(), mediaBean.getDar());

            mDivergeViewBg.post(() -> {
                mDivergeViewBg.setEndPoint(new PointF(mDivergeViewBg.getMeasuredWidth() / 2 - 10, 0));
                mDivergeViewBg.setDivergeViewProvider(new Provider(true));
                mHandler.postDelayed(runnable, 500);
            });
            mDivergeView.post(() -> {
                mDivergeView.setEndPoint(new PointF(mDivergeView.getMeasuredWidth() / 2 - 10, 0));
                mDivergeView.setDivergeViewProvider(new Provider(false));
            });
        }
    }

    /**
     * Opens url through a browser chooser; a toast is shown instead when no activity can handle
     * the URI, which avoids an unhandled launch failure.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            LogUtil.d("suyan = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器")); // 这里一定要加context.startActivity，不然无效，也不会跳。
        } else {
            ToastUtil.showToast("链接错误或无浏览器");
        }
    }

    /**
     * Hides the product card and cart button through posts, because it is called from socket
     * callbacks.
     */
    private void hideGood() {
        rl_good.post(new Runnable() {
            @Override
            public void run() {
                rl_good.setVisibility(View.GONE);
            }
        });
        rl_shopping.post(new Runnable() {
            @Override
            public void run() {
                rl_shopping.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the featured-product card from liveShopBean and stores its link for the purchase
     * dialog. The cart count is the size of shopList at the moment the runnable runs, so shopList
     * must be assigned before this is called.
     */
    private void showFirstGood(LiveShopBean liveShopBean) {
        rl_good.post(new Runnable() {
            @Override
            public void run() {
                rl_good.setVisibility(View.VISIBLE);
                MyGlideUtils.loadIvRoundRectBitmap(OnLineDetailsActivity.this, liveShopBean.getGood_thumb(), iv_good_icon, 3);
                iv_good_name.setText(liveShopBean.getGood_name());
                tv_good_des.setText(liveShopBean.getDescription());
                tv_real_price.setText("¥" + liveShopBean.getGood_real_price());
                tv_last_price.setText("¥" + liveShopBean.getGood_price());
                tv_last_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_good_num.setText(liveShopBean.getTag());
                tv_shopping_num.setText(shopList.size() + "");
                shoplink = liveShopBean.getGood_link();
            }
        });
        rl_shopping.post(new Runnable() {
            @Override
            public void run() {
                rl_shopping.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Ended state (2): shows the cover image with the ended text and hides counters, comments,
     * products and hearts. The player is stopped and the video containers hidden only if a player
     * was ever created.
     */
    private void onLineOver() {
        if (showSign != 2) {
            showSign = 2;
            rlShow.setVisibility(View.VISIBLE);
            tvText.setText("直播已结束");
            tvText.setVisibility(View.VISIBLE);
            if (mNewsListBean.getListPicUrl() != null && mNewsListBean.getListPicUrl().size() > 0)
                Glide.with(this).load(mNewsListBean.getListPicUrl().get(0)).placeholder(R.mipmap.bg_preloadbig).into(ivYuGao);
            tvYuGao.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            mLoadingDialog.dismiss();
            tvTitle.setText(mNewsListBean.getTitle());
            tvTime.setVisibility(View.GONE);
            tvComment.setVisibility(View.INVISIBLE);
            yaLike.setVisibility(View.INVISIBLE);
            tvLookNum.setVisibility(View.INVISIBLE);
            rvComment.setVisibility(View.GONE);
            rl_good.setVisibility(View.GONE);
            mDivergeViewBg.setVisibility(View.GONE);
            if (mDelegate != null) {
                mDelegate.onStop();
                rl_video.setVisibility(View.GONE);
                rlVideoAll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Not-started state (0): shows the cover, the start time and the close label that makes
     * tv_yugao_close simply finish, and hides every live-only control.
     */
    private void onLineNoStrt() {
        if (showSign != 0) {
            showSign = 0;
            rlShow.setVisibility(View.VISIBLE);
            if (mNewsListBean.getListPicUrl() != null && mNewsListBean.getListPicUrl().size() > 0)
                Glide.with(this).load(mNewsListBean.getListPicUrl().get(0)).placeholder(R.mipmap.bg_preloadbig).into(ivYuGao);
            tvTitle.setText(mNewsListBean.getTitle());
            tvTime.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            mLoadingDialog.dismiss();
            tvTime.setText(mNewsListBean.getmStartTime() + "开始");
            tv_yugao_close.setText("关闭");
            tvYuGao.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.INVISIBLE);
            yaLike.setVisibility(View.INVISIBLE);
            tvLookNum.setVisibility(View.INVISIBLE);
            ivPlayPause.setVisibility(View.INVISIBLE);
            llSeekBar.setVisibility(View.INVISIBLE);
            llCommentBottom.setVisibility(View.GONE);
            llClearBottom.setVisibility(View.VISIBLE);
            mDivergeViewBg.setVisibility(View.GONE);
            rvComment.setVisibility(View.GONE);
            rl_good.setVisibility(View.GONE);
        }
    }

    /**
     * Interrupted state (-1): posts its work itself, so it can be called from socket threads and
     * from the catch block. It labels tv_yugao_close "刷新一下" so a tap relaunches the screen, and it
     * pauses rather than stops the player.
     */
    private void OnLiveError() {
        if (showSign != -1) {
            rlShow.post(new Runnable() {
                @Override
                public void run() {
                    // showSign changes only when the post runs, so calls made before then each
                    // queue another identical update.
                    showSign = -1;
                    rlShow.setVisibility(View.VISIBLE);
                    if (mNewsListBean.getListPicUrl() != null && mNewsListBean.getListPicUrl().size() > 0)
                        Glide.with(OnLineDetailsActivity.this).load(mNewsListBean.getListPicUrl().get(0)).placeholder(R.mipmap.bg_preloadbig).into(ivYuGao);
                    tvText.setText("直播已中断");
                    tv_yugao_close.setText("刷新一下");
                    tvYuGao.setVisibility(View.GONE);
                    tvText.setVisibility(View.VISIBLE);
                    tvTitle.setText(mNewsListBean.getTitle());
                    tvTime.setVisibility(View.GONE);
                    tvComment.setVisibility(View.INVISIBLE);
                    yaLike.setVisibility(View.INVISIBLE);
                    tvLookNum.setVisibility(View.INVISIBLE);
                    rvComment.setVisibility(View.GONE);
                    rl_good.setVisibility(View.GONE);
                    mDivergeViewBg.setVisibility(View.GONE);
                    viewLoading.setVisibility(View.GONE);
                    mLoadingDialog.dismiss();
                    if (mDelegate != null) {
                        rl_video.setVisibility(View.GONE);
                        rlVideoAll.setVisibility(View.GONE);
                        mDelegate.onPause();
                    }
                }
            });
        }
    }

    /**
     * Written by the "shop" handler on the socket thread and read on the main thread by the sheet,
     * the card and the cart count.
     */
    private List<LiveShopBean> shopList = new ArrayList<>();
    /**
     * Purchase URL of the featured product; empty means the card's tap does nothing.
     */
    private String shoplink = "";

    /**
     * Reverses the string, Base64-encodes its UTF-8 bytes and trims the trailing newline that
     * Base64.DEFAULT adds, e.g. "123" becomes "321" and then "MzIx". Used only for the token
     * inputs.
     */
    private String jiami(String string) {
        try {
            byte[] encode = Base64.encode(new StringBuilder(string).reverse().toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            return new String(encode, "UTF-8").trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * The server message is not shown; every failure produces the same retry toast.
     */
    @Override
    public void fail(String msg) {
        ToastUtil.showToast("提交失败,请稍后重试");
    }

    @Override
    public void onSubmitSuccess() {
        // Reported after a comment is accepted; the comment is not added locally and only appears
        // once it comes back through the socket.
        ToastUtil.showToast("评论已提交,等待审核后显示");
    }

    /**
     * HTTP fallback that applies the fetched live status with the same status switch as the
     * "baseinfo" handler. The views are updated in a post to tvLookNum.
     */
    @Override
    public void showNewsDetail(NewsDetailBean newsDetailBean) {
        LogUtil.d("newsLive =" + newsDetailBean.getNewsLive());
        if (newsDetailBean.getNewsLive() != null) {
            final LiveSocketBaseInfoMsg.DataBean dataBean = newsDetailBean.getNewsLive();
            // The resolution is overwritten with a fixed value, so the empty checks for status 1
            // and 2 depend only on the URL here; playback layout still comes from dar.
            dataBean.getMedia().setResolution("768*432");
            if (dataBean != null) {
                tvLookNum.post(new Runnable() {
                    @Override
                    public void run() {
                        tvLookNum.setText(dataBean.getView() + "次观看");
                        LogUtil.d("likenum = " + dataBean.getLike());
                        yaLike.setText(dataBean.getLike());
                        int status = dataBean.getStatus();
                        switch (status) {
                            case 0:
                                onLineNoStrt();
                                break;
                            case 1:
                                //视频地址不为空，不为无效值（无效值指的是个人直播死活推不上流，服务器接不到视频地址，分辨率等信息），可展示视频，否则展示直播中断
                                LiveSocketBaseInfoMsg.MediaBean mediaBean = dataBean.getMedia();
                                if (TextUtils.isEmpty(mediaBean.getUrl()) || TextUtils.isEmpty(mediaBean.getResolution())) {
                                    OnLiveError();
                                } else {
                                    onLiveIng(mediaBean);
                                }
                                break;
                            case 2:
                                //视频地址和分辨率有效时播放回放，否则展示直播已结束页面
                                LiveSocketBaseInfoMsg.MediaBean replayMedia = dataBean.getMedia();
                                if (TextUtils.isEmpty(replayMedia.getUrl()) || TextUtils.isEmpty(replayMedia.getResolution())) {
                                    onLineOver();
                                } else {
                                    onLiveReplay(replayMedia);
                                }
                                break;
                            case -1:
                                //直播中断
                                OnLiveError();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Supplies the heart bitmaps for a DivergeView: the background set when isBg is true, the
     * like-tap set otherwise, three images each, loaded once when the provider is built.
     */
    class Provider implements DivergeView.DivergeViewProvider {
        private boolean isBg;
        private List<Bitmap> mListLike;
        private List<Bitmap> mListLikeBg;

        private Provider(boolean isBg) {
            this.isBg = isBg;
            if (isBg) {
                mListLikeBg = new ArrayList<>();
                mListLikeBg.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like1, null)).getBitmap());
                mListLikeBg.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like2, null)).getBitmap());
                mListLikeBg.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like3, null)).getBitmap());
            } else {
                mListLike = new ArrayList<>();
                mListLike.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like11, null)).getBitmap());
                mListLike.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like22, null)).getBitmap());
                mListLike.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.online_like33, null)).getBitmap());
            }
        }

        @Override
        public Bitmap getBitmap(Object value) {
            if (isBg) {
                return mListLikeBg != null ? mListLikeBg.get((int) value) : null;
            } else {
                return mListLike != null ? mListLike.get((int) value) : null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back simply finishes the activity and reports the key as not handled; other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    protected int getPeekHeight() {
        // The sheet peeks at two thirds of the screen height, e.g. 1920 px gives 1920 - 640 = 1280
        // px.
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }

    private RecyclerView recyclerView;

    /**
     * Builds a new goods bottom sheet each time it is called and stores its list and adapter in
     * fields, so later "shop" messages can refresh the open sheet. An adapter is attached only
     * when datas is non-empty.
     */
    public void showGoodsMenu(List datas) {
        final View dailogView = View.inflate(this, R.layout.dia_sheet_goodbill, null);
        recyclerView = dailogView.findViewById(R.id.rv_common);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (datas != null && datas.size() > 0) {
            playBillAdapter = new GoodsListAdapter(R.layout.item_good_list, datas, false);
            recyclerView.setAdapter(playBillAdapter);
        }
        bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogTheme);
        bottomSheetDialog.setContentView(dailogView);
        // After setContentView the inflated view has a parent, the sheet container, and the
        // behaviour is read from that parent to set the peek height.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) dailogView.getParent());
        mBehavior.setPeekHeight(getPeekHeight());
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ImmersionBar.with(OnLineDetailsActivity.this).statusBarDarkFont(true)
                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).navigationBarColor(R.color.white).fullScreen(true).init();
            }
        });
        bottomSheetDialog.show();
    }

}
