/*
 * Shows one hot-line article: initView reads the NewsListBean and postcard from the arguments and
 * asks the presenter for the detail, and the presenter answers through the
 * HotDetailContract.InternalView callbacks (showNewsDetail, showMoreList, share, the follow
 * results, RefreshComment). The first detail result appends adapterList to the
 * NewsHotDetailAdapter, records the share URL and builds the bottom comment bar. After
 * isCommentFlash is set, later results only swap the bean and redraw. Row clicks from the adapter
 * reach onCustomerListener, which routes them to sharing, following, video playback, the image
 * menu or comment dialogs. setAdapterList and bindPresenter must be called before initView runs,
 * because initView requests the detail at once and the first result reads adapterList.
 */
package com.ixberix.qidian.module.hotline.detail;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsHotDetailAdapter;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailBean;
import com.ixberix.qidian.bean.NewsHotDetailContentBean;
import com.ixberix.qidian.bean.NewsHotDetailDepartmentBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.eventbus.FloatingEvent;
import com.ixberix.qidian.eventbus.NightModeEvent;
import com.ixberix.qidian.eventbus.PicEvent;
import com.ixberix.qidian.eventbus.UrlLoadEvent;
import com.ixberix.qidian.module.comment.news.NewsCommentActivity;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.player.CustomIjkPlayer;
import com.ixberix.qidian.player.ListVideoDelegate;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommentDialog;
import com.ixberix.qidian.widget.DetailDialog;
import com.ixberix.qidian.widget.imageWatcher.ImageWatcher;
import com.ixberix.qidian.widget.skin.SkinToolBar;
import com.ixberix.qidian.widget.video.CustomWebView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.like.LikeButton;
import com.luck.picture.lib.gallery.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseFragment;
import net.obvitra.common.template.CustomRecyclerScrollListener;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.TimeUtil;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * Besides being the contract's view, the fragment is the adapter's click listener, the
 * CustomWebView event listener, the click listener for tv_comment and the dismiss listener for
 * every comment dialog.
 */
public class HotDetailFragment extends BaseFragment implements HotDetailContract.InternalView, CustomWebView.OnEventListener, View.OnClickListener, OnCustomClickListener, DialogInterface.OnDismissListener {

    /**
     * Full-screen image viewer from the layout; showPics brings it to the front, and the host
     * reaches it through getImageWatcher.
     */
    private ImageWatcher imageWatcher;
    private RelativeLayout rl_all;
    private NewsHotDetailAdapter newsDetailAdapter;
    private ImageView iv_weChat;
    private ImageView iv_moment;
    private ImageView tab_share;
    private ImageView tab_comment;
    private LikeButton tab_like;
    private LottieAnimationView lottieAnimationView;
    /**
     * Comes from the "newsListBean" argument; its id is the key for every getNewsDetail request in
     * this class.
     */
    private NewsListBean mNewsListBean;
    private RecyclerView rv_common;
    private HotDetailContract.Presenter mPresenter;
    private SkinToolBar toolBar;
    private ImageView iv_show;
    /**
     * Stays null until the first showNewsDetail, so both share buttons do nothing before the
     * article has loaded.
     */
    private String shareUrl;
    private DetailDialog detailDialog;
    private LikeButton tab_collect;
    private ImageView iv_tool_logo;
    private TextView tv_title;
    private RelativeLayout rl_bottom;
    private TextView tv_comment;
    /**
     * Set only by the reply dialog in onClickReplyComment; RefreshComment and showSubmitFail clear
     * it.
     */
    private boolean isSubmitting = false;
    /**
     * Comes from the "postcard" argument; it goes into each DetailDialog, into the comment
     * activity intent, and onto the article before share() builds the share parameters.
     */
    private String postCard;
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    private ImageView iv_bg;
    private ImageView iv_back;
    private ImageView iv_error;
    /**
     * Latest detail bean, null until the first result. The comment tab, the "more comments" row
     * and share() read the article from it.
     */
    private NewsHotDetailBean mCache = null;
    /**
     * Passed to each article DetailDialog as its starting like and collect state.
     */
    private boolean isLike = false;
    private boolean isCollect = false;
    /**
     * Like and collect buttons inside adapter rows; the host sets them, and the ll_like and
     * ll_collect clicks replace them with the views of the clicked row.
     */
    private LikeButton like;
    private LikeButton collect;
    /**
     * likeSwitch and collectSwitch keep their starting value here; commentSwitch is set from the
     * bean's comment switch on the first load.
     */
    private boolean likeSwitch = true;
    private boolean collectSwitch = true;
    private boolean commentSwitch = true;
    /**
     * True when the detail's comment start and end positions differ, so the article has a comment
     * range.
     */
    private boolean hasComment = false;
    private TextView tv_num;
    /**
     * False for the first load only; RefreshComment and a successful return from the comment
     * screen set it, so later detail results skip the first-load branch of showNewsDetail.
     */
    private boolean isCommentFlash = false;
    private ImageView full_view;
    private int webHeight = -1;
    private String mHome;
    /**
     * Holds the same bean as mCache; RefreshComment reads it for the comment statistics call.
     */
    private NewsHotDetailBean mDetail;
    private int sourceHeight = 0;
    /**
     * Raw list supplied by the host and appended to the adapter data once, when the first detail
     * arrives.
     */
    private List adapterList;
    /**
     * Handles video playback inside adapter rows; initView creates it after the adapter exists,
     * and onPause resets and detaches it.
     */
    private ListVideoDelegate mDelegate;
    private boolean hasPic = false;
    private FloatingEvent mFloatingEvent;

    /**
     * Scroll listener on the list; when the bottom is reached it asks the presenter for more only
     * if canLoadMore allows it.
     */
    private CustomRecyclerScrollListener mListener = new CustomRecyclerScrollListener(getActivity()) {
        @Override
        public void onBottomReach() {
            super.onBottomReach();
            if (HotDetailFragment.this.canLoadMore()) {
                HotDetailFragment.this.onLoadMore();
            }
        }
    };

    /**
     * BaseFragment inflates frg_hot_detail as this fragment's root view.
     */
    public HotDetailFragment() {
        super(R.layout.frg_hot_detail);
    }

    /**
     * mHome is passed to the statistics calls for detail views and comments.
     */
    public void setHome(String home) {
        this.mHome = home;
    }

    /**
     * Keeps only the first count view given while the field is null; later calls are ignored, but
     * an ll_like row click overwrites it.
     */
    public void setTvNum(TextView num) {
        if (tv_num == null) {
            tv_num = num;
        }
    }

    public void setCollectBtn(LikeButton button) {
        collect = button;
    }

    public void setLikeBtn(LikeButton button) {
        this.like = button;
    }

    /**
     * Guarded because onDestroy unbinds the presenter while scroll events may still arrive.
     */
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }

    /**
     * Called by the presenter to show or hide the adapter's loading footer while a page is
     * requested.
     */
    public void showLoadingFooter(boolean loadingFooter) {
        newsDetailAdapter.showLoadingFooter(loadingFooter);
    }

    /**
     * Blocks a second request while the footer is showing, and blocks paging while the list is
     * still empty, which is the state before the first detail arrives.
     */
    protected boolean canLoadMore() {
        return !newsDetailAdapter.isLoadingMore() && !newsDetailAdapter.getData().isEmpty();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets onLoad, onNightMode and onPic receive events; onDestroy removes it.
        registerEventBus(this);
        // The arguments must carry a serializable "newsListBean"; without it the id lookup on the
        // next line fails.
        mNewsListBean = (NewsListBean) getArguments().getSerializable("newsListBean");
        LogUtil.d(mNewsListBean.getId() + "---");
        postCard = getArguments().getString("postcard");
        lottieAnimationView = rootView.findViewById(R.id.animation_view);
        iv_tool_logo = rootView.findViewById(R.id.iv_tool_logo);
        tv_title = rootView.findViewById(R.id.tv_hint_title);
        toolBar = rootView.findViewById(R.id.toolbar);
        // The screen runs full-screen under the status bar, so the toolbar is pushed down by the
        // status bar height to stay below it.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolBar.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        toolBar.setLayoutParams(layoutParams);
        rv_common = rootView.findViewById(R.id.rv_common);
        rl_bottom = rootView.findViewById(R.id.rl_bottom);
        full_view = rootView.findViewById(R.id.full_view);
        // The bottom bar stays hidden until initCommentBar shows it. The like and collect tabs
        // never become visible, but dialogs and row clicks trigger them through callOnClick.
        rl_bottom.setVisibility(View.GONE);
        tab_like = rootView.findViewById(R.id.tab_like);
        tab_like.setVisibility(View.GONE);
        tab_collect = rootView.findViewById(R.id.tab_collect);
        tab_collect.setVisibility(View.GONE);
        tab_comment = rootView.findViewById(R.id.tab_comment);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        iv_back = rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        iv_show = rootView.findViewById(R.id.iv_show);
        tab_share = rootView.findViewById(R.id.tab_share);
        // The top-right menu opens the same share dialog as tab_share but keeps its mode option,
        // and it restores the full-screen bars when closed. It does nothing while shareUrl is
        // null.
        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareUrl != null) {
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platForm, int shareType) {
                            LogUtil.d("click share--" + platForm);
                            // The dialog reports like, collect and cancel-collect under fixed keys
                            // that go to the hidden tab buttons; any other key is a platform name,
                            // and the presenter answers it through share().
                            if (platForm.equals("like")) {
                                tab_like.callOnClick();
                            } else if (platForm.equals("collect")) {
                                tab_collect.callOnClick();
                            } else if (platForm.equals("cancelcollect")) {
                                tab_collect.callOnClick();
                            } else {
                                mPresenter.getShareContent(platForm, shareType);
                                detailDialog.dismiss();
                            }
                        }
                    });
                    detailDialog.setLikeSwitch(likeSwitch);
                    if (collectSwitch) {
                        detailDialog.showCollect();
                    } else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.show();
                    // The listener is attached after show() and re-applies the transparent,
                    // full-screen bars that the dialog can disturb.
                    detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ImmersionBar.with(getActivity())
                                    .statusBarColor(R.color.transparent)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                    .fullScreen(true)
                                    .addTag("lock_system_bars")
                                    .navigationBarDarkIcon(true).init();
                        }
                    });
                }
            }
        });
        iv_error = rootView.findViewById(R.id.iv_error);
        // Retry after a network error: swaps the error image for the loading animation and
        // requests the detail again.
        iv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_error.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                mPresenter.getNewsDetail(mNewsListBean.getId());
            }
        });
        tv_comment = rootView.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(this);
        //创建ImageWatcher
        imageWatcher = (ImageWatcher) findViewById(R.id.iv_watcher);
        // The adapter must exist before the video delegate, which is built on it in the next step.
        initRecyclerView();
        mDelegate = new ListVideoDelegate(new CustomIjkPlayer(), getActivity(), newsDetailAdapter, rootView);
        // The delegate is set to skip thumbnails, use full_view for full screen and play in detail
        // mode.
        mDelegate.setEnableThumb(false);
        mDelegate.setFull_view(full_view);
        mDelegate.setDetailShow(true);
        // The presenter must already be bound here; this first request leads to showNewsDetail or
        // to showEmpty or showNetError.
        mPresenter.getNewsDetail(mNewsListBean.getId());
    }


    /**
     * Runs once, from the first-load branch of showNewsDetail, after commentSwitch and mCache have
     * been set from the bean.
     */
    private void initCommentBar() {
        tab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareUrl != null) {
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    // The bottom share dialog hides the mode option and does nothing on dismiss,
                    // unlike the toolbar menu dialog.
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platForm, int shareType) {
                            LogUtil.d("click share--" + platForm);
                            if (platForm.equals("like")) {
                                tab_like.callOnClick();
                            } else if (platForm.equals("collect")) {
                                tab_collect.callOnClick();
                            } else if (platForm.equals("cancelcollect")) {
                                tab_collect.callOnClick();
                            } else {
                                mPresenter.getShareContent(platForm, shareType);
                                detailDialog.dismiss();
                            }
                        }
                    });
                    detailDialog.setLikeSwitch(likeSwitch);
                    if (collectSwitch) {
                        detailDialog.showCollect();
                    } else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.show();
                    detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
                }
            }
        });
        // With comments off, the input hint is made invisible so it keeps its space, while the
        // comment tab is removed with GONE.
        if (commentSwitch) {
            tv_comment.setVisibility(View.VISIBLE);
            tab_comment.setVisibility(View.VISIBLE);
            tab_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full comment screen with like and collect off and show type 101.
                    // Request code 12 makes onActivityResult reload the detail when the screen
                    // returns RESULT_OK.
                    Intent intent = new Intent();
                    NewsDetailBean bean = new NewsDetailBean();
                    bean.setLikeSwitch(0);
                    bean.setmCollectSwitch(0);
                    String shareUrl = mCache.getArticle().getShareUrl();
                    bean.setShareUrl(shareUrl);
                    bean.setShowType((byte) 101);
                    bean.setTitle(mCache.getArticle().getTitle());
                    intent.putExtra("newsDetailBean", bean);
                    intent.putExtra("postCard", postCard);
                    intent.putExtra("newsId", mCache.getArticle().getId() + "");
                    intent.setClass(getContext(), NewsCommentActivity.class);
                    startActivityForResult(intent, 12);
                }
            });
        } else {
            tab_comment.setVisibility(View.GONE);
            tv_comment.setVisibility(View.INVISIBLE);
        }
        // The bar appears only now, once the share URL and comment switch are known.
        rl_bottom.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        // The adapter starts empty; the first detail result fills it from adapterList, and
        // showMoreList adds pages.
        newsDetailAdapter = new NewsHotDetailAdapter(getContext(), new ArrayList<>());
        rv_common.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_common.setAdapter(newsDetailAdapter);
        newsDetailAdapter.setListener(this);
        rv_common.addOnScrollListener(mListener);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    /**
     * Posted when the embedded page has loaded; the loading animation is hidden then, and also
     * when the detail fails or is empty.
     */
    @Subscribe
    public void onLoad(UrlLoadEvent event) {
        lottieAnimationView.setVisibility(View.GONE);
    }

    /**
     * Rebinds every row so each picks up the new theme colors.
     */
    @Subscribe
    public void onNightMode(NightModeEvent event) {
        if (newsDetailAdapter != null) {
            newsDetailAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Landscape gets a black status bar with light text and portrait a white one with dark text.
     * Both keep the navigation bar hidden and the content drawn under the bars.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横竖屏切换的时候，自动将状态栏的模式切换回来
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(false)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fullScreen(true)
                    .fitsSystemWindows(false)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .statusBarDarkFont(true)
                    .fullScreen(true)
                    .fitsSystemWindows(false)
                    .navigationBarDarkIcon(true)
                    .init();
        }
    }

    /**
     * Called before initView; onDestroy unbinds it, after which the null checks skip presenter
     * calls.
     */
    @Override
    public void bindPresenter(HotDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    /**
     * Shows the adapter's empty view in place of the loading animation; showNewsDetail also uses
     * it for a null bean.
     */
    @Override
    public void showEmpty() {
        lottieAnimationView.setVisibility(View.GONE);
        newsDetailAdapter.showEmptyView(true);
    }

    /**
     * Hides the loading animation and shows the error image, whose click retries the request.
     */
    @Override
    public void showNetError() {
        lottieAnimationView.setVisibility(View.GONE);
        iv_error.setVisibility(View.VISIBLE);
    }

    /**
     * Both branches install the bean in the adapter. A comment refresh (isCommentFlash true) only
     * redraws and updates the cached bean. The first load also reports statistics, appends
     * adapterList, reads the comment switch, stores the share URL, builds the comment bar and
     * gives the video delegate the article data.
     */
    @Override
    public void showNewsDetail(NewsHotDetailBean bean, boolean isLoadMore) {
        if (bean != null) {
            lottieAnimationView.setVisibility(View.GONE);
            iv_error.setVisibility(View.GONE);
            newsDetailAdapter.setNewsDetailBean(bean);
            if (isCommentFlash == true) {
                newsDetailAdapter.notifyDataSetChanged();
                iv_error.setVisibility(View.GONE);
                mDetail = bean;
                mCache = bean;
            } else {
                SmcicUtil.detailStatics(bean, mHome, "图文");
                // adapterList must already be set by the host; the list rows go after whatever the
                // adapter shows for the bean.
                newsDetailAdapter.getData().addAll(adapterList);
                newsDetailAdapter.notifyDataSetChanged();
                iv_error.setVisibility(View.GONE);
                // Only a switch value of 1 turns comments on; 0 or any other value keeps them off.
                commentSwitch = bean.getCommentSwitch() == 1 ? true : false;
                mDetail = bean;
                shareUrl = bean.getArticle().getShareUrl();
                mCache = bean;
                initCommentBar();
                // Passes the article id, title and publish date to the video delegate; it needs
                // mCache set on the line above.
                if (mDelegate != null && mCache.getArticle() != null) {
                    mDelegate.setNews("详情", mCache.getArticle().getId() + "", mCache.getArticle().getTitle(), 0, 0, TimeUtil.toDate(mCache.getArticle().getPubTime()), 1);
                }
            }
            // For example, start 5 and end 9 gives true, while start and end both 7 gives false.
            // This runs in both branches, so it follows each refresh.
            hasComment = mCache.getCommentStartPosition() != mCache.getCommentEndPosition();

        } else {
            showEmpty();
        }
    }

    /**
     * Called after a comment is accepted. It records the statistic, reloads the detail and sets
     * isCommentFlash so the reload takes the refresh branch.
     */
    @Override
    public void RefreshComment(List beans) {
        isSubmitting = false;
        SmcicUtil.detailComment(mDetail.getArticle().getId() + "", mDetail.getArticle().getTitle(), mHome);
        mPresenter.getNewsDetail(mNewsListBean.getId());
        isCommentFlash = true;
    }

    /**
     * A null or empty page adds nothing, so reaching the end of the data leaves the list
     * unchanged.
     */
    @Override
    public void showMoreList(List beans) {
        if (beans != null && beans.size() > 0) {
            newsDetailAdapter.addAllData(beans);
        }
    }

    @Override
    public void showSubmitFail() {
        ToastUtil.showToast("评论提交失败!!");
        // Clearing the flag lets the reply dialog send again after a failure.
        isSubmitting = false;

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * The presenter calls this once getShareContent has the content. The postcard goes onto the
     * article first so getShareInfo can use it, and nothing is shared when the platform name is
     * unknown or no detail is loaded yet.
     */
    @Override
    public void share(String platForm, int type) {
        Platform platform = ShareSDK.getPlatform(platForm);
        if (mCache != null) {
            mCache.getArticle().setPostcard(postCard);
        }

        if (platform != null && mCache != null) {
            Platform.ShareParams params = mCache.getArticle().getShareInfo(platForm, type);
            platform.setPlatformActionListener(mShareActionListener);
            platform.share(params);
        }
    }

    /**
     * Reads the department item's subscribe state after the presenter's follow call: 0 gives the
     * cancel message, any other value the success message. Then only that row is redrawn.
     */
    @Override
    public void showFollowSuccess(int position) {
        NewsHotDetailDepartmentBean bean = (NewsHotDetailDepartmentBean) newsDetailAdapter.getItem(position);
        if (bean.getSubscribe() == 0) {
            ToastUtil.showCenterShortToast("取消关注成功");
        } else {
            ToastUtil.showCenterShortToast("关注成功");
        }
        newsDetailAdapter.notifyItemChanged(position);
    }

    /**
     * Same pattern for a list item: its feedback attentive flag picks the message, and the row is
     * redrawn even when the item is null.
     */
    @Override
    public void showListFollowSuccess(int position) {
        if (newsDetailAdapter.getData().get(position) != null) {
            if (((NewsListBean) newsDetailAdapter.getData().get(position)).getFeedback().isAttentive()) {
                ToastUtil.showCenterShortToast("关注成功");
            } else {
                ToastUtil.showCenterShortToast("取消关注成功");
            }
        }
        newsDetailAdapter.notifyItemChanged(position);
    }

    /**
     * Unbinds the presenter and unregisters from the event bus, so late callbacks and events no
     * longer reach this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        unRegisterEventBus();

    }

    /**
     * Raised by the embedded web view when loading finishes; the detail is requested again,
     * skipped if the presenter is already unbound.
     */
    @Override
    public void onLoadFinishEvent() {
        if (mPresenter != null) {
            mPresenter.getNewsDetail(mNewsListBean.getId());

        }

    }

    /**
     * Reply dialog for a comment in the web content; it opens only while comments are on and the
     * presenter is bound.
     */
    @Override
    public void onClickReplyComment(String commentId, String host, final String hostId) {
        if (mPresenter != null && commentSwitch) {
            final CommentDialog dialog = new CommentDialog(getContext());
            dialog.setEtText("回复：" + host);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
            dialog.setListener(new CommentDialog.OnSendCommentListener() {
                @Override
                public void onSend(String content) {
                    // Only this reply path checks isSubmitting. It blocks a second send until
                    // RefreshComment or showSubmitFail clears the flag.
                    if (!isSubmitting) {
                        UserBean user = ProjectApplication.getCurrentUser();
                        // A user with a phone number submits right away; a missing user is sent to
                        // login, and a user without a phone number to phone binding.
                        if (user != null && !TextUtils.isEmpty(user.getPhoneNum())) {
                            mPresenter.submitComment(content, hostId, commentId);
                            isSubmitting = true;
                        } else if (user == null) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        } else if (TextUtils.isEmpty(user.getPhoneNum())) {
                            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        }

                    }
                }
            });
            dialog.show();
            // This replaces the empty dismiss listener set above with the fragment's own, which
            // also does nothing.
            dialog.setOnDismissListener(this);
        }
    }


    /**
     * Only request 12, the comment screen, is handled; login and phone binding results are ignored
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("result = " + requestCode);
        switch (requestCode) {
            case 12:
                // RESULT_OK is the Activity constant, read through the instance. With a result,
                // the detail reloads in refresh mode.
                if (getActivity().RESULT_OK == resultCode && mPresenter != null) {
                    isCommentFlash = true;
                    mPresenter.getNewsDetail(mNewsListBean.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickLikeComment(String id, String state, String num) {

    }

    /**
     * Opens the comment screen with only the news id and no request code, so its return does not
     * reload the detail.
     */
    @Override
    public void onClickAllComment(String newsId) {
        Intent intent = new Intent(getActivity(), NewsCommentActivity.class);
        intent.putExtra("newsId", newsId);
        IntentUtil.startIntent(getActivity(), intent);
    }

    /**
     * The presenter looks up the picture data for that position.
     */
    @Override
    public void onClickImage(int position) {
        mPresenter.getNewsPicInfo(position);
    }

    @Override
    public void onClickRecommend(String id, String traceId, String position) {
    }

    /**
     * Share requested from inside the content; the presenter answers through share().
     */
    @Override
    public void onClickShare(String plat, int shareType) {
        LogUtil.d("detail click share");
        mPresenter.getShareContent(plat, shareType);
    }

    /**
     * Sends the link to any app that can view it; with no such app, a toast is shown instead of a
     * crash.
     */
    @Override
    public void onClickUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("链接错误或无浏览器");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Video stops and the player is detached whenever the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mDelegate != null) {
            mDelegate.reset();
            mDelegate.detach();
        }
    }

    /**
     * Only the bottom comment hint is handled here. It opens a top-level comment dialog with empty
     * host and parent ids, and it does not use isSubmitting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment://评论dialog
                if (mPresenter == null || mPresenter == null || !commentSwitch) return;
                CommentDialog dialog = new CommentDialog(getContext());
                dialog.setEtText("审核通过的优质评论将优先展示");
                dialog.setListener(new CommentDialog.OnSendCommentListener() {
                    @Override
                    public void onSend(String content) {
                        UserBean user = ProjectApplication.getCurrentUser();
                        if (user != null && !TextUtils.isEmpty(user.getPhoneNum())) {
                            mPresenter.submitComment(content, "", "");
                        } else if (user == null) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        } else if (TextUtils.isEmpty(user.getPhoneNum())) {
                            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        }

                    }
                });
                dialog.show();
                dialog.setOnDismissListener(this);
                break;
        }
    }

    public ImageWatcher getImageWatcher() {
        return imageWatcher;
    }

    public void setAdapterList(List adapterList) {
        this.adapterList = adapterList;
    }

    /**
     * Central handler for adapter row clicks, chosen by the clicked view's id. The four platform
     * rows request share content with type 1, while other ids operate on the item at position.
     */
    @Override
    public void onCustomerListener(View view, int position) {
        switch (view.getId()) {
            case R.id.ll_qq:
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(QQ.NAME, 1);
                break;
            case R.id.ll_weibo:
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(SinaWeibo.NAME, 1);
                break;
            case R.id.ll_weichat:
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(Wechat.NAME, 1);
                break;
            case R.id.ll_moment:
                ToastUtil.showCenterToast("加载中，请稍后..");
                mPresenter.getShareContent(WechatMoments.NAME, 1);
                break;
            // Follows or unfollows the list item at this position; the result comes back in
            // showListFollowSuccess.
            case R.id.tv_right://关注(列表信息项)
                LogUtil.d("111");
                NewsListBean listBean = (NewsListBean) newsDetailAdapter.getData().get(position);
                mPresenter.listFollow(listBean, position);
                break;
            case R.id.iv_pic:
                // Takes the picture URL from the content item and opens the save or view menu; the
                // first argument is not used by showImageMenu.
                showImageMenu(0, ((NewsHotDetailContentBean) newsDetailAdapter.getItem(position)).getValue().getUrl());
                break;
            // Plays the item's video URL through the delegate at this row's position.
            case R.id.iv_play:
                if (mDelegate != null) {
                    String url = ((NewsHotDetailContentBean) newsDetailAdapter.getItem(position)).getValue().getUrl();
                    mDelegate.onItemClick(position, url);
                }
                break;
            // Following needs a logged-in user; without one only a login hint is shown, and the
            // presenter result arrives in showFollowSuccess.
            case R.id.tv_subscribe://关注
                if (ProjectApplication.getCurrentUser() != null) {
                    NewsHotDetailDepartmentBean bean = (NewsHotDetailDepartmentBean) newsDetailAdapter.getItem(position);
                    mPresenter.follow(bean, position);
                } else {
                    ToastUtil.showToast("登录账号,体验更多功能");
                }

                break;
            // Points like and tv_num at the clicked row's views before triggering the hidden like
            // tab, so that the tab's handling can update this row.
            case R.id.ll_like:
                like = view.findViewById(R.id.like);
                tv_num = view.findViewById(R.id.tv_num);
                tab_like.callOnClick();
                break;

            case R.id.ll_collect:
                collect = view.findViewById(R.id.collect);
                tab_collect.callOnClick();
                break;
            // Shares a recommended list item with its own URL, title and postcard, not the
            // article's. An item with an empty URL opens nothing.
            case R.id.ll_share:
                LogUtil.d("share");
                NewsListBean shareBean = (NewsListBean) newsDetailAdapter.getData().get(position);
                String shareUrl = shareBean.getOutUrl();
                String postcard = shareBean.getmPostcard();
                String title = shareBean.getTitle();
                if (!TextUtils.isEmpty(shareUrl)) {
                    DetailDialog detailDialog = new DetailDialog(getContext(), shareUrl, false, false, postcard, false);
                    detailDialog.hideLike();
                    detailDialog.hideCollect();
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String platForm, int shareType) {
                            detailDialog.dismiss();
                            // Uses the five-argument share, which builds its parameters locally
                            // without the presenter.
                            share(platForm, title, shareUrl, shareType, postcard);
                        }
                    });
                    detailDialog.show();
                    detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ImmersionBar.with(getActivity())
                                    .statusBarColor(R.color.transparent)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                    .fullScreen(true)
                                    .addTag("lock_system_bars")
                                    .navigationBarDarkIcon(true).init();
                        }
                    });
                }
                break;
            // Reply to a comment row; nothing happens when comments are off, the presenter is gone
            // or the comment state is 1.
            case R.id.tv_comment:
                CommentBean bean = (CommentBean) newsDetailAdapter.getData().get(position);
                if (mPresenter == null || !commentSwitch || bean.getComState() == 1) return;
                CommentDialog dialog1 = new CommentDialog(getContext());
                dialog1.setEtText("回复：" + bean.getNickname());
                dialog1.setListener(new CommentDialog.OnSendCommentListener() {
                    @Override
                    public void onSend(String content) {
                        LogUtil.d("send =" + content);
                        UserBean user = ProjectApplication.getCurrentUser();
                        if (user != null && !TextUtils.isEmpty(user.getPhoneNum())) {
                            // The reply carries the comment's host comment id and its own id, so
                            // the server can place it in the thread.
                            mPresenter.submitComment(content, bean.getHostCommentId(), bean.getId());
                        } else if (user == null) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        } else if (TextUtils.isEmpty(user.getPhoneNum())) {
                            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                            startActivityForResult(intent, Constants.REQUEST_LOGIN);
                        }
                    }
                });
                dialog1.show();
                dialog1.setOnDismissListener(this);
                break;
            // Same comment screen as the comment tab, but with the comment switch set to 1 and no
            // title; request 12 again reloads the detail on a RESULT_OK return.
            case R.id.ll_bottom_more:
                Intent intent = new Intent();
                NewsDetailBean detailBean = new NewsDetailBean();
                detailBean.setLikeSwitch(0);
                detailBean.setmCollectSwitch(0);
                detailBean.setmCommentSwitch(1);
                detailBean.setShowType((byte) 101);
                String outUrl = mCache.getArticle().getShareUrl();
                detailBean.setShareUrl(outUrl);
                intent.putExtra("newsDetailBean", detailBean);
                intent.putExtra("postCard", postCard);
                intent.putExtra("newsId", mCache.getArticle().getId() + "");
                intent.setClass(getContext(), NewsCommentActivity.class);
                startActivityForResult(intent, 12);
                break;
            default:
                break;
        }
    }


    /**
     * Two thirds of the screen height, by integer division: 1920 gives 1920 - 640 = 1280, and 2000
     * gives 2000 - 666 = 1334.
     */
    protected int getPeekHeight() {
        int height = getResources().getDisplayMetrics().heightPixels;
        return height - height / 3;
    }

    /**
     * Bottom sheet for a tapped picture with save, view and close actions.
     */
    public void showImageMenu(int which, final String url) {
        View view = View.inflate(getContext(), R.layout.dia_sheet_image, null);
        TextView tv_look = view.findViewById(R.id.tv_look);
        View tv_save = view.findViewById(R.id.tv_save);
        View tv_close = view.findViewById(R.id.tv_close);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.DialogTheme);
        bottomSheetDialog.setContentView(view);
        // The sheet's parent exists only after setContentView, so the behavior is read afterwards
        // to set the peek height.
        BottomSheetBehavior from = BottomSheetBehavior.from((View) view.getParent());
        from.setPeekHeight(getPeekHeight());
        bottomSheetDialog.show();
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
                LogUtil.d("download url = " + url);
                // Saving loads the full bitmap with Glide and writes it to the gallery; the
                // success toast is shown before the write.
                Glide.with(getContext())
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ToastUtil.showToast("下载成功，图片已保存到相册");
                                PictureFileUtils.saveImageToGallery(getContext(), resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                ToastUtil.showToast("下载失败，请检查网络重试");
                                super.onLoadFailed(errorDrawable);
                            }

                            // Nothing keeps the bitmap after onResourceReady, so there is nothing
                            // to release here.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        });
        // Viewing opens the image watcher with a list holding only this URL.
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
                List<String> lists = new ArrayList<>();
                lists.add(url);
                showPics(url, lists);
            }
        });
    }

    /**
     * Sharing without the presenter. Line breaks are removed from the title for all platforms.
     * Weibo gets text with the raw title and URL plus the Weibo picture. Other platforms get fixed
     * text, and type 0 uses the postcard as the image.
     */
    public void share(String platForm, String title, String url, int shareType, String postCard) {
        Platform platform = ShareSDK.getPlatform(platForm);
        if (platform != null) {
            Platform.ShareParams params = new Platform.ShareParams();
            String newTitle = title;
            newTitle = newTitle.replace("<br />", "");
            newTitle = newTitle.replace("<br/>", "");
            newTitle = newTitle.replace("<br>", "");
            newTitle = newTitle.replace("\n", "");
            params.setTitle(newTitle);
            // Compared by identity with the platform ShareSDK returns for the Weibo name.
            if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                params.setText("起点帮：" + title + " " + url);
                params.setImageUrl(Constants.COMMON_SHARE_PIC_SINA);
            } else {
                params.setText("来自起点帮");
                if (shareType == 0) {
                    params.setImageUrl(postCard);
                } else {
                    params.setImageUrl(Constants.COMMON_SHARE_PIC_PATH);
                }

            }
            params.setUrl(url);
            params.setTitleUrl(url);
            // Type 0 sends an image share, any other type a web page share.
            if (shareType == 0) {
                params.setShareType(Platform.SHARE_IMAGE);
            } else {
                params.setShareType(Platform.SHARE_WEBPAGE);
            }
            // Each call sets a new result listener, unlike share(String, int), which reuses
            // mShareActionListener.
            platform.setPlatformActionListener(new CustomShareActionListener());
            platform.share(params);
        }
    }

    /**
     * bringToFront keeps the watcher above the list and toolbar in the root layout.
     */
    public void showPics(String currentItem, List<String> urlLists) {
        imageWatcher.bringToFront();
        imageWatcher.show(currentItem, urlLists);
    }

    /**
     * Opens the event's picture within the event's URL list, but only once the watcher has been
     * found in initView.
     */
    @Subscribe
    public void onPic(PicEvent event) {
        if (imageWatcher != null) {
            LogUtil.d("show Pic  =" + event.pic);
            List<String> lists = new ArrayList<>();
            lists.add(event.pic);
            showPics(event.pic, event.urls);
        }
    }

    @Override
    public void onErrorClick() {

    }

}
