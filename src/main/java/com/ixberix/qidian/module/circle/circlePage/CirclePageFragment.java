/*
 * Shows one circle post and its comment thread in a pull-to-refresh RecyclerView, with a like,
 * collect and comment bar along the bottom. initView turns the "newsListBean" argument into the
 * shared NewsDetailBean, wires the bar and asks the bound presenter for the first page. The
 * presenter reports back through the NewsCommentContract.View callbacks, and the first page's
 * first element updates the post's like, collect and comment flags and the author header. Comment
 * rows and their expand buttons (showReply 5) are inserted and removed in the adapter's list in
 * place, so replies open and close without a full reload. Loading only starts if bindPresenter has
 * run before initView.
 */
package com.ixberix.qidian.module.circle.circlePage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsCirclePageAdapter;
import com.ixberix.qidian.bean.CommentAndDetailBean;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.NewsListBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.circle.detail.TopicDetailsPresenter;
import com.ixberix.qidian.module.comment.news.NewsCommentActivity;
import com.ixberix.qidian.module.comment.news.NewsCommentContract;
import com.ixberix.qidian.module.mine.usercenter.LoginActivity;
import com.ixberix.qidian.module.mine.usercenter.bindphone.BindPhoneActivity;
import com.ixberix.qidian.share.CustomShareActionListener;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.ixberix.qidian.widget.CommentDialog;
import com.ixberix.qidian.widget.DetailDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.rmt.qidiannews.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseRefreshFragment;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

/**
 * 圈子泛型详情页
 */
public class CirclePageFragment extends BaseRefreshFragment<NewsCirclePageAdapter> implements NewsCommentContract.View, View.OnClickListener, OnCustomClickListener {

    /**
     * The back arrow has its own listener in initView, which finishes the host activity.
     */
    private ImageView iv_back;

    /**
     * Holds the post's state for the whole screen. initView builds it, showListData, setLikeState
     * and setCollectState update it, and the bottom bar, dialogs, sharing and comment screen all
     * read it.
     */
    private NewsDetailBean detail;
    /**
     * Always the empty string here. It is still passed to both dialogs, to share() and to the
     * comment activity.
     */
    private String postCard;
    /**
     * Taken from the argument bean. While it is null, neither the three-dot menu nor the share tab
     * opens a dialog.
     */
    private String shareUrl;
    private DetailDialog detailDialog;

    private ImageView tab_share;
    private LikeButton tab_collect;
    private LikeButton tab_like;
    private ImageView tab_comment;
    private RelativeLayout rl_bottom;
    private TextView tv_comment;
    /**
     * Used only by the follow button (tv_right) to subscribe to or unsubscribe from the post
     * author.
     */
    private TopicDetailsPresenter topicDetailsPresenter = new TopicDetailsPresenter();

    /**
     * Set after a comment is submitted and cleared by showSubmitFail and showLatestComment. The
     * top-level comment dialogs ignore a send while it is true.
     */
    private boolean isSubmitting = false;
    // 分享监听
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();
    /**
     * Always empty in this class. It is passed as the third argument of each SmcicUtil statistics
     * call.
     */
    private String mHome = "";
    private NewsCommentContract.Presenter mPresenter;

    private TextView tv_tips;
    private boolean isLike = false;
    private boolean isCollect = false;
    private ImageView iv_show;
    /**
     * These three switches are recomputed on every initCommentBar call. They decide which
     * bottom-bar buttons exist and what the dialogs offer.
     */
    private boolean likeSwitch = true;
    private boolean collectSwitch = true;
    private boolean commentSwitch = true;
    /**
     * Tells showLatestComment how to react to a successful submit. A reply row is already inserted
     * locally, so it only needs a redraw, while a top-level comment triggers a full refresh.
     */
    private boolean isReply = false;
    /**
     * A compact author bar (name and avatar) that checkFirstItemVisibility fades in once the post
     * header scrolls mostly out of view.
     */
    private LinearLayout ll_hao;
    private TextView tv_name_hao;
    private ImageView iv_icon_hao;

    public CirclePageFragment() {
        super(R.layout.frg_circle_page);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Expects a serialized NewsListBean under "newsListBean". Only the fields the detail
        // screen needs are copied into a fresh NewsDetailBean.
        NewsListBean detailBean = (NewsListBean) getArguments().getSerializable("newsListBean");
        NewsDetailBean newsDetailBean = new NewsDetailBean();
        // Appending "" turns the id into a String, which is what the presenter and the intents
        // expect.
        newsDetailBean.setId(detailBean.getId() + "");
        newsDetailBean.setTitle(detailBean.getTitle() + "");
        newsDetailBean.setShareUrl(detailBean.getShareUrl());
        newsDetailBean.setShareDescV2(detailBean.getShareDescV2());
        newsDetailBean.setShareImageUrlV2(detailBean.getShareImageUrlV2());
        newsDetailBean.setShareTitleV2(detailBean.getShareTitleV2());
        newsDetailBean.setmCommentSwitch(detailBean.getCommentSwitch());
        newsDetailBean.setLikeSwitch(detailBean.getLikeSwitch());
        newsDetailBean.setIsLike(detailBean.getIsLike());
        newsDetailBean.setIsCollect(detailBean.getIsCollect());
        newsDetailBean.setmCollectSwitch(detailBean.getCollectSwitch());

        // Starts from the list bean's flags so the bar can be drawn at once. showListData later
        // overwrites like, collect, comment state and title with the server's values.
        detail = newsDetailBean;
        postCard = "";
        mHome = "";
        shareUrl = newsDetailBean.getShareUrl();

        iv_back = rootView.findViewById(R.id.iv_back);
        iv_show = rootView.findViewById(R.id.iv_show);
        tab_share = rootView.findViewById(R.id.tab_share);
        tab_like = rootView.findViewById(R.id.tab_like);
        tab_collect = rootView.findViewById(R.id.tab_collect);
        tab_comment = rootView.findViewById(R.id.tab_comment);
        rl_bottom = rootView.findViewById(R.id.rl_bottom);
        ll_hao = rootView.findViewById(R.id.ll_top_hao);

        tv_name_hao = rootView.findViewById(R.id.tv_name_hao);
        iv_icon_hao = rootView.findViewById(R.id.iv_icon_hao);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The header check runs on every scroll callback. The checks on ll_hao's visibility inside
        // it keep the fade animations from restarting on each pixel of scroll.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 更新可见度
                checkFirstItemVisibility();
            }
        });

        // 评论框的点击事件
        tv_comment = rootView.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(this);
        initCommentBar();

        // 获取到评论列表
        if (mPresenter != null) {
            // setSecond(true) is sent before the first page is requested. getNewsStateForUser is
            // then asked for separately, so the like and collect state can arrive through
            // setLikeState and setCollectState.
            showLoading();
            mPresenter.setSecond(true);
            mPresenter.getFirstData(detail.getId());
            mPresenter.getNewsStateForUser();
        }
    }

    /**
     * Returns the pixel height of the RecyclerView's first attached child. If no child is laid out
     * yet it returns 40, so the ratio in checkFirstItemVisibility never divides by zero.
     */
    private int measureFirstVisibleItemHeight() {
        // 获取第一个可见item的高度
        View firstVisibleItemView = mRecyclerView.getChildAt(0);
        if (firstVisibleItemView != null) {
            return firstVisibleItemView.getHeight();
        }
        // 如果无法确定可见item的高度，返回一个默认值
        return 40;
    }

    /**
     * Decides whether to show the compact author bar. It is hidden while adapter position 0 (the
     * post header) is more than half visible, shown when the header is half hidden or scrolled
     * away, and hidden when the layout manager reports a negative position, such as an empty list.
     */
    private void checkFirstItemVisibility() {
        int firstVisibleItemPosition = measureFirstVisibleItemHeight();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position == 0) {
            View firstVisibleItem = layoutManager.findViewByPosition(0);
            if (firstVisibleItem != null) {
                // Counts only the part below the list's top edge. For example, top = -250 and
                // bottom = 150 give 150 - 0 = 150 visible pixels.
                int visibleHeight = Math.max(0, firstVisibleItem.getBottom() - Math.max(0, firstVisibleItem.getTop()));
                // The variable holds the height from measureFirstVisibleItemHeight, not a
                // position. With a 400 px header and 150 px visible the ratio is 0.375, so the
                // author bar is shown; at top 0 the ratio is 1.0 and the bar is hidden.
                float visibilityPercentage = (float) visibleHeight / firstVisibleItemPosition;

                if (visibilityPercentage > 0.5f) {
                    // 第一个item可见高度超过50%
                    if (ll_hao.getVisibility() == View.VISIBLE) {
                        hideImageWithAnimation();
                    }
                } else {
                    // 第一个item可见高度未超过50%
                    if (ll_hao.getVisibility() == View.GONE) {
                        showImageWithAnimation();
                    }
                }
            }
        } else if (position > 0) {
            // 第一个item不在顶端
            if (ll_hao.getVisibility() == View.GONE) {
                showImageWithAnimation();
            }
        } else {
            // Reached when findFirstVisibleItemPosition returns a negative value, as it does when
            // nothing is laid out.
            if (ll_hao.getVisibility() == View.VISIBLE) {
                hideImageWithAnimation();
            }
        }
    }

    /**
     * The view is made visible before animating, so the fade from the alpha and scale left by a
     * hide is actually seen.
     */
    private void showImageWithAnimation() {
        ll_hao.setVisibility(View.VISIBLE);
        ll_hao.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    /**
     * GONE is set only in the end action, after the 300 ms fade and shrink. Until it finishes,
     * visibility still reads VISIBLE, so the scroll check will not call show for this bar.
     */
    private void hideImageWithAnimation() {
        ll_hao.animate().alpha(0f).scaleX(0.5f).scaleY(0.5f).setDuration(300).withEndAction(() -> ll_hao.setVisibility(View.GONE)).start();
    }

    /**
     * For the first page (isNext false), element 0 must be a CommentAndDetailBean carrying the
     * post itself. Later pages only append rows through the base class.
     */
    @Override
    public void showListData(List list, boolean isNext) {
        super.showListData(list, isNext);
        if (!isNext){
            CommentAndDetailBean detailBean = (CommentAndDetailBean) list.get(0);

            tv_name_hao.setText(detailBean.getUserInfo().getNickname());

            LogUtil.d("设置接口返回详情页点赞状态 = " + detailBean.getIs_like());
            LogUtil.d("设置接口返回详情页关注状态 = " + detailBean.getIs_collect());
            // The server's flags replace the ones copied from the argument bean, and
            // initCommentBar then redraws the like and collect buttons from them.
            detail.setIsLike(detailBean.getIs_like());
            detail.setIsCollect(detailBean.getIs_collect());
            detail.setmIsComment(detailBean.getIs_comment());
            detail.setTitle(detailBean.getTitle());

            LogUtil.d("设置详情页点赞状态 = " + detail.getIsLike());
            LogUtil.d("设置详情页关注状态 = " + detail.getIsCollect());
            LogUtil.d("设置用户关注状态 = " + detailBean.getUserInfo().getUserIsSubscribe());

            // Runs the whole bar setup again, so every listener is replaced and the buttons
            // reflect the refreshed detail flags.
            initCommentBar();
            MyGlideUtils.loadIvCircleBitmap(getContext(), detailBean.getUserInfo().getAvatar(), iv_icon_hao, R.mipmap.bg_preload_head);
        }
        refreshComplete();
    }

    /**
     * 请求失败情况
     */
    @Override
    public void showNetError() {
        super.showNetError();
        refreshComplete();
    }

    /**
     * The "reached the bottom" toast appears only when the list already has rows. An empty thread
     * just hides the loading footer.
     */
    @Override
    public void showNoMore() {
        super.showNoMore();
        if (mAdapter != null) {
            mAdapter.showLoadingFooter(false);
            // Checks for rows so the toast is skipped when the list holds nothing.
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                ToastUtil.showToast("已经到底了");
            }
        }
        refreshComplete();
    }

    /**
     * Rebuilds the bottom bar and its dialogs from the current detail. It is safe to call
     * repeatedly because each call sets fresh listeners and visibility on the same views.
     */
    private void initCommentBar() {
        likeSwitch = detail.LikeSwitch();
        collectSwitch = detail.getmCollectSwitch() == 1;
        // Commenting is forced on, so the comment tab and the comment dialogs are always enabled
        // by this method.
        commentSwitch = true; // 默认都可以评论

        // 三个点
        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCollect and isLike are refreshed from detail each time the menu opens, so the
                // dialog shows the latest server or toggle state.
                if (shareUrl != null) {
                    isCollect = detail.isCollect();
                    isLike = detail.isLike();
                    // A new dialog is created on each tap and kept in detailDialog so the share
                    // branch below can dismiss it.
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    detailDialog.setNewsId(detail.getId());
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plantName, int shareType) {
                            LogUtil.d("click share--" + plantName);
                            // Like, collect and cancel-collect are routed to the tab buttons' own
                            // click handling. Going through the LikeButton's click keeps its icon
                            // and its OnLikeListener request in one path instead of calling the
                            // presenter twice. Cancel-collect uses the same button because it
                            // toggles.
                            if (plantName.equals("like")) {
                                tab_like.callOnClick();
                            } else if (plantName.equals("collect")) {
                                tab_collect.callOnClick();
                            } else if (plantName.equals("cancelcollect")) {
                                tab_collect.callOnClick();
                            } else {
                                // Any other value is treated as a ShareSDK platform name. The
                                // dialog closes only after a share starts, and stays open for like
                                // and collect taps.
                                share(plantName, detail, shareType);
                                detailDialog.dismiss();
                            }
                        }
                    });

                    // When the dialog closes, ImmersionBar is set up again in full screen with the
                    // navigation bar hidden. Night mode gets a black status bar with dark
                    // navigation icons, and day mode a white status bar with dark font.
                    detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (ProjectApplication.isInNightMode()) {
                                ImmersionBar.with(getActivity())
                                        .statusBarColor(R.color.black)
                                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .navigationBarDarkIcon(true)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            } else {
                                ImmersionBar.with(getActivity())
                                        .statusBarDarkFont(true)
                                        .statusBarColor(R.color.white)
                                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            }
                        }
                    });

                    // The like option follows likeSwitch, and the collect option is shown or
                    // hidden to match collectSwitch, the same rules that govern the tab buttons.
                    detailDialog.setLikeSwitch(likeSwitch);
                    if (collectSwitch) {
                        detailDialog.showCollect();
                    } else {
                        detailDialog.hideCollect();
                    }
                    detailDialog.show();
                }

            }
        });

        // 隐藏分享
        tab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareUrl != null) {
                    // Uses the isCollect and isLike fields as last refreshed by the three-dot
                    // menu, both false until it is first opened. hideMode is called on this dialog
                    // before it is shown.
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    detailDialog.hideMode();

                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plantName, int shareType) {
                            LogUtil.d("click share--" + plantName);
                            // This variant calls the presenter directly instead of clicking the
                            // tab buttons, so the LikeButton icons are not toggled from here.
                            if (plantName.equals("like")) {
                                mPresenter.likeNews();
                            } else if (plantName.equals("collect")) {
                                mPresenter.addNewsCollection();
                                SmcicUtil.detailCollect(detail.getId(), detail.getTitle(), mHome, true);
                            } else if (plantName.equals("cancelcollect")) {
                                mPresenter.deleteNewsCollection();
                                SmcicUtil.detailCollect(detail.getId(), detail.getTitle(), mHome, false);
                            } else {
                                share(plantName, detail, shareType);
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
                }
            }
        });
        // The share tab is hidden right after its listener is attached, so the listener runs only
        // if the view is made visible again.
        tab_share.setVisibility(View.GONE);
        // When liking is switched off the like button is removed (GONE), and it is not made
        // visible again by later calls.
        if (likeSwitch) {
            tab_like.setLikeDrawableRes(R.mipmap.iv_like_tab_press);
            tab_like.setUnlikeDrawableRes(R.mipmap.iv_like_tab);
            // setLiked only sets the icon state. Presenter calls happen only through the
            // OnLikeListener on user taps.
            tab_like.setLiked(detail.isLike());
            tab_like.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    mPresenter.likeNews();
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    mPresenter.removeNews();
                }
            });
        } else {
            tab_like.setVisibility(View.GONE);
        }

        if (collectSwitch) {
            tab_collect.setLikeDrawableRes(R.mipmap.iv_me_favor_press);
            tab_collect.setUnlikeDrawableRes(R.mipmap.iv_me_favor);
            tab_collect.setLiked(detail.isCollect());
            tab_collect.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    mPresenter.addNewsCollection();
                    SmcicUtil.detailCollect(detail.getId(), detail.getTitle(), mHome, true);
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    mPresenter.deleteNewsCollection();
                    SmcicUtil.detailCollect(detail.getId(), detail.getTitle(), mHome, false);
                }
            });
        } else {
            tab_collect.setVisibility(View.GONE);
        }

        // Opens the full comment screen with request code 12. onActivityResult reloads the first
        // page when it returns, whatever the result code.
        if (commentSwitch) {
            tab_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("newsDetailBean", detail);
                    intent.putExtra("postCard", postCard);
                    intent.putExtra("newsId", detail.getId() + "");
                    intent.setClass(getContext(), NewsCommentActivity.class);
                    startActivityForResult(intent, 12);
                }
            });
        } else {
            tab_comment.setVisibility(View.GONE);
        }

        // The bottom bar is hidden only when all three switches are off.
        if (!commentSwitch && !likeSwitch && !collectSwitch) {
            rl_bottom.setVisibility(View.GONE);
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the platform name is unknown to ShareSDK or the bean is null. The postcard
     * is stored on the bean first so getShareInfo can build the share parameters, and the outcome
     * goes to mShareActionListener.
     */
    public void share(String plant, NewsDetailBean newsBE, int shareType) {
        Platform curPlatform = ShareSDK.getPlatform(plant);
        if (newsBE != null) {
            newsBE.setPostcard(postCard);
        }
        if (curPlatform != null && newsBE != null) {
            Platform.ShareParams shareInfo = newsBE.getShareInfo(plant, shareType);
            curPlatform.setPlatformActionListener(mShareActionListener);
            curPlatform.share(shareInfo);
        }
    }

    /**
     * Pull-to-refresh reloads the first page. That runs showListData with isNext false, which
     * refreshes the header state and the bottom bar.
     */
    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.getFirstData(detail.getId());
        }
    }

    /**
     * The presenter keeps track of which page comes next, so only loadMoreData is called here.
     */
    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMoreData();
        }
    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the SmartRefreshLayout with id sp as the base class's Refresh.
        // mRefresh.autoRefresh in showLatestComment relies on it.
        return new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
    }

    @Override
    protected NewsCirclePageAdapter generateAdapter() {
        // Starts with an empty list. The fragment registers itself as click listener, so row taps
        // arrive in onCustomerListener with the adapter position.
        NewsCirclePageAdapter adapter = new NewsCirclePageAdapter(getContext(), new ArrayList<>());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void bindPresenter(NewsCommentContract.Presenter presenter) {
        // Must be called before initView for the first load to start. Most paths use mPresenter
        // without a null check afterwards.
        this.mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        this.mPresenter = null;
    }

    @Override
    public void onClick(View v) {
        // Only tv_comment registers this fragment as its click listener. The iv_back case matches
        // the id but that view uses its own listener.
        UserBean user = ProjectApplication.getCurrentUser();
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_comment: {
                if (commentSwitch) {
                    CommentDialog dialog = new CommentDialog(getContext());
                    dialog.setEtText("审核通过的优质评论将优先展示");
                    dialog.setListener(new CommentDialog.OnSendCommentListener() {
                        @Override
                        public void onSend(String content) {
                            // Until showSubmitFail or showLatestComment clears the flag, a second
                            // send is dropped and nothing happens.
                            if (!isSubmitting) {
                                UserBean user1 = ProjectApplication.getCurrentUser();
                                // A comment needs a logged-in user with a bound phone number.
                                // Without a user the login screen opens, and a user without a
                                // phone number goes to phone binding.
                                if (user1 != null && !TextUtils.isEmpty(user1.getPhoneNum())) {
                                    isReply = false;
                                    // Sets the host activity's result to OK so whatever started it
                                    // sees that a comment was posted.
                                    getActivity().setResult(Activity.RESULT_OK);
                                    // Empty parent ids mark a top-level comment. isReply was
                                    // cleared just above, so showLatestComment will refresh the
                                    // whole list.
                                    mPresenter.submitComment("", "", content, "");
                                    SmcicUtil.detailComment(detail.getId(), detail.getTitle(), mHome);
                                    isSubmitting = true;
                                } else if (user1 == null) {
                                    // Login and phone binding share REQUEST_LOGIN, so either one
                                    // returning RESULT_OK triggers refreshData in
                                    // onActivityResult.
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                } else if (TextUtils.isEmpty(user1.getPhoneNum())) {
                                    Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                }

                            }
                        }
                    });
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (ProjectApplication.isInNightMode()) {
                                ImmersionBar.with(getActivity())
                                        .statusBarColor(R.color.black)
                                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .navigationBarDarkIcon(true)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            } else {
                                ImmersionBar.with(getActivity())
                                        .statusBarDarkFont(true)
                                        .statusBarColor(R.color.white)
                                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast("该文章不允许评论！！！");
                }
                break;
            }
        }
    }


    @Override
    public void showSubmitFail() {
        // Clearing the flag lets the user send again from the same or a new dialog.
        isSubmitting = false;
        ToastUtil.showToast("评论失败");
    }

    @Override
    public void showLatestComment() {
        isSubmitting = false;
        if (mPresenter != null) {
            // A reply row was already inserted locally in onCustomerListener, so a redraw is
            // enough. A top-level comment instead reloads through the refresh layout.
            if (isReply) {
                mAdapter.notifyDataSetChanged();
            } else {
                // autoRefresh shows the refresh animation and leads to onRefreshData.
                mRefresh.autoRefresh();
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String content) {
        ToastUtil.showToast(content);
    }

    /**
     * 评论发生改变
     */
    @Override
    public void showCommentChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCollectState(boolean state) {
        if (detail != null) {
            detail.setCollect(state);
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showToast(content);
    }

    @Override
    public void showReply(List list, String parentComId) {
        // Looks up the expand-button row that requested these replies. If it is gone (result -1)
        // the replies are dropped.
        if (mAdapter != null) {
            int buttonPosition = findExpandButtonPosition(parentComId);
            if (buttonPosition >= 0) {
                if (list != null && list.size() == 0) { // 没有更多评论了
                    ((CommentBean) mAdapter.getData().get(buttonPosition)).setOpenMore(2);
                    // An empty result sets openMore to 2 on the button and stops. A non-null,
                    // non-empty result sets openMore to 0 and inserts the replies above the
                    // button.
                    mAdapter.notifyItemChanged(buttonPosition);
                    ToastUtil.showToast("没有更多评论了");
                    return;
                } else {
                    ((CommentBean) mAdapter.getData().get(buttonPosition)).setOpenMore(0);
                    mAdapter.notifyItemChanged(buttonPosition);
                    // 展开二级目录
                    int commentPosition = buttonPosition - 1;
                    // commentPosition is one before the button, so expandReplies inserts at the
                    // button's old index. For example, a button at index 7 gives commentPosition
                    // 6, replies go to 7, 8, 9 and the button moves to 10.
                    expandReplies(commentPosition, list);
                }
            }
        }
    }

    // 查找展开按钮的位置
    private int findExpandButtonPosition(String parentCommentId) {
        // Scans from the top and returns the first CommentBean with showReply 5 whose parent
        // comment id equals parentCommentId. It returns -1 when there is no adapter data, the id
        // is null or nothing matches.
        if (mAdapter != null && mAdapter.getData() != null) {
            List data = mAdapter.getData();

            for (int i = 0; i < data.size(); i++) {
                Object item = data.get(i);
                if (item instanceof CommentBean) {
                    CommentBean commentBean = (CommentBean) item;
                    // 检查是否为展开按钮，并且与指定的评论ID匹配
                    if (commentBean.getShowReply() == 5 && commentBean.getCommentParent() != null
                            && parentCommentId != null && parentCommentId.equals(commentBean.getCommentParent().getId())) {
                        return i;  // 返回展开按钮的位置
                    }
                }
            }
        }
        return -1;
    }


    // 展开二级评论
    private void expandReplies(int commentPosition, List<CommentBean> replyList) {

        // With replies to add, the row at commentPosition + 1 (still the expand button at this
        // point) is redrawn, and its lastCommentId and childCount are logged. An empty list
        // changes only an empty range.
        if (replyList.size() > 0) {
            mAdapter.notifyItemChanged(commentPosition + 1);
            CommentBean commentBean = (CommentBean) mAdapter.getData().get(commentPosition + 1);
            LogUtil.d("commentBean = " + commentBean.getLastCommentId() + "---" + commentBean.getChildCount());
        }
        // Inserting before the button keeps it at the bottom of its reply group.
        // notifyItemRangeInserted then animates only the new rows.
        mAdapter.getData().addAll(commentPosition + 1, replyList);
        mAdapter.notifyItemRangeInserted(commentPosition + 1, replyList.size());
    }

    // 收起二级评论
    private void collapseReplies(int commentPosition, int numberOfReplies) {
        // 移除相应数量的二级评论
        int startRemovePosition = commentPosition - numberOfReplies;
        // commentPosition is the expand button's index, and the numberOfReplies rows directly
        // above it are removed. For example, a button at 10 with childCount 3 gives a start of 7,
        // and removing index 7 three times drops rows 7 to 9 and shifts the button to 7.
        CommentBean commentBean = (CommentBean) mAdapter.getData().get(commentPosition);
        commentBean.setChildCount(0);
        commentBean.setLastCommentId("");
        commentBean.setOpenMore(0);
        mAdapter.notifyItemChanged(commentPosition);
        // Removing at the same index each time works because every removal shifts the next reply
        // into that slot.
        for (int i = 0; i < numberOfReplies; i++) {
            mAdapter.getData().remove(startRemovePosition);
        }
        mAdapter.notifyItemRangeRemoved(startRemovePosition, numberOfReplies);
    }

    /**
     * 设置点赞状态
     */
    @Override
    public void setLikeState(boolean isLike, int likeCount) {
        // Only the like flag is stored in detail. The tab button's icon is not changed here.
        if (detail != null) {
            detail.setLike(isLike);
        }
    }

    @Override
    public void onCustomerListener(View v, int position) {
        UserBean user = ProjectApplication.getCurrentUser();
        switch (v.getId()) {
            case R.id.tv_like:
                if (mPresenter != null) {
                    // The comment's row and its like area both send the same likeComment request
                    // for the CommentBean at this adapter position.
                    CommentBean commentBean = (CommentBean) mAdapter.getItem(position);
                    mPresenter.likeComment(commentBean);
                }
                break;
            case R.id.ll_comment_like:
                if (mPresenter != null) {
                    CommentBean commentBean = (CommentBean) mAdapter.getItem(position);
                    mPresenter.likeComment(commentBean);
                }
                break;

            case R.id.ll_none:
                // The empty-thread placeholder opens the same top-level comment flow as the bottom
                // comment field.
                if (commentSwitch) {
                    CommentDialog dialog = new CommentDialog(getContext());
                    dialog.setEtText("审核通过的优质评论将优先展示");
                    dialog.setListener(new CommentDialog.OnSendCommentListener() {
                        @Override
                        public void onSend(String content) {
                            if (!isSubmitting) {
                                UserBean user1 = ProjectApplication.getCurrentUser();
                                if (user1 != null && !TextUtils.isEmpty(user1.getPhoneNum())) {
                                    isReply = false;
                                    getActivity().setResult(Activity.RESULT_OK);
                                    mPresenter.submitComment("", "", content, "");
                                    SmcicUtil.detailComment(detail.getId(), detail.getTitle(), mHome);
                                    isSubmitting = true;
                                } else if (user1 == null) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                } else if (TextUtils.isEmpty(user1.getPhoneNum())) {
                                    Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                }

                            }
                        }
                    });
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (ProjectApplication.isInNightMode()) {
                                ImmersionBar.with(getActivity())
                                        .statusBarColor(R.color.black)
                                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .navigationBarDarkIcon(true)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            } else {
                                ImmersionBar.with(getActivity())
                                        .statusBarDarkFont(true)
                                        .statusBarColor(R.color.white)
                                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast("该文章不允许评论！！！");
                }
                break;

            case R.id.tv_comment:
                CommentBean commentBean = (CommentBean) mAdapter.getItem(position);
                // Replies are offered only when the comment's comState is not 1 and a presenter is
                // bound.
                if (mPresenter != null && commentBean.getComState() != 1) {
                    CommentDialog dialog = new CommentDialog(getContext());
                    dialog.setEtText("回复：" + commentBean.getNickname());
                    dialog.setListener(new CommentDialog.OnSendCommentListener() {
                        @Override
                        public void onSend(String content) {
                            LogUtil.d("comment回复" + content);
                            UserBean user1 = ProjectApplication.getCurrentUser();
                            if (user1 != null && !TextUtils.isEmpty(user1.getPhoneNum())) {

                                // The reply row is built locally from the current user and shown
                                // at once, before the server answers. showReply 4 marks it as a
                                // reply row and setReplyReply(1) lets it be replied to in turn.
                                CommentBean replyBean = new CommentBean();
                                replyBean.setShowReply(4);
                                replyBean.setFacePicurl(ProjectApplication.getCurrentUser().getFacePicurl());
                                replyBean.setComContent(content);
                                replyBean.setNickname(ProjectApplication.getCurrentUser().getNickName());
                                replyBean.setParUsernickanme(commentBean.getNickname());
                                replyBean.setReplyReply(1); // 让评论可以回复
                                // When the tapped comment is the last row the reply is appended.
                                // Otherwise it is inserted right after the tapped comment.
                                if (position == mAdapter.getData().size() - 1) { // 点击的是列表最后一项
                                    replyBean.setShowReply(4);
                                    mAdapter.getData().add(replyBean);
                                    commentBean.setShowLine(false);
                                } else {
                                    // A comment that already holds reply data is just marked
                                    // hasReply. One seen for the first time is also marked and
                                    // loses its divider line, so it joins visually with its new
                                    // reply.
                                    if (commentBean.getReplyList() != null && commentBean.getReplyList().getData() != null && commentBean.getReplyList().getData().size() > 0
                                    ) {
                                        commentBean.setHasReply(true);
                                    } else if (!commentBean.isHasReply()) {
                                        replyBean.setShowReply(4);
                                        commentBean.setHasReply(true);
                                        commentBean.setShowLine(false);
                                    }
                                    mAdapter.getData().add(position + 1, replyBean);
                                }
                                isReply = true;
                                getActivity().setResult(Activity.RESULT_OK);

                                // Increments the childCount of the host comment's expand button so
                                // a later collapse removes this locally added reply too.
                                int expandButtonPosition = findExpandButtonPosition(commentBean.getHostCommentId());
                                if (expandButtonPosition >= 0) {
                                    CommentBean item = (CommentBean) mAdapter.getData().get(expandButtonPosition);
                                    item.setChildCount(item.getChildCount() + 1);
                                }

                                // The first argument is the host comment id, the second the
                                // author's user id, then the text and the id of the comment being
                                // answered. isReply is already true, so success only redraws.
                                mPresenter.submitComment(commentBean.getHostCommentId(), commentBean.getUserId(), content, commentBean.getId());
                                SmcicUtil.detailComment(detail.getId(), detail.getTitle(), mHome);
                                isSubmitting = true;
                            } else if (user1 == null) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivityForResult(intent, Constants.REQUEST_LOGIN);
                            } else if (TextUtils.isEmpty(user1.getPhoneNum())) {
                                Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                startActivityForResult(intent, Constants.REQUEST_LOGIN);
                            }

                        }
                    });
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (ProjectApplication.isInNightMode()) {
                                ImmersionBar.with(getActivity())
                                        .statusBarColor(R.color.black)
                                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .navigationBarDarkIcon(true)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            } else {
                                ImmersionBar.with(getActivity())
                                        .statusBarDarkFont(true)
                                        .statusBarColor(R.color.white)
                                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            }
                        }
                    });
                }

                break;
            case R.id.tv_xia: // 查看更多评论
                // Asks the presenter for more child replies of this row's parent, passing the
                // row's lastCommentId and position. Rows without a parent comment are ignored.
                CommentBean commentBean1 = (CommentBean) mAdapter.getItem(position);
                LogUtil.d("click commentBean = " + position + "--" + commentBean1.getChildCount() + "---" + commentBean1.getCommentParent());
                if (commentBean1.getCommentParent() != null) {
                    // The presenter answers through showReply with the parent id, which is used to
                    // find this button again.
                    mPresenter.getReplyChild(commentBean1, commentBean1.getCommentParent().getId(), commentBean1.getLastCommentId(), position);
                }
                break;
            case R.id.tv_shang:
                CommentBean commentBean2 = (CommentBean) mAdapter.getItem(position);
                // position is the collapse button's own index, which is what collapseReplies
                // expects.
                collapseReplies(position, commentBean2.getChildCount());

                ToastUtil.showToast("收起" + commentBean2.getChildCount() + "条评论");
                break;
            case R.id.tv_right:

                // Following needs a login. Without one a toast is shown and the login screen opens
                // from the application context.
                if (ProjectApplication.getCurrentUser() == null) {
                    ToastUtil.showToast("登陆账号体验更多功能");
                    IntentUtil.startIntent(ProjectApplication.getInstance(), LoginActivity.class, true);
                } else {
                    TextView textView = (TextView) v;
                    CommentAndDetailBean item = (CommentAndDetailBean) mAdapter.getItem(position);
                    // The button's current text decides the action. The label is switched at once,
                    // without waiting for the subscribe or unsubscribe call to finish.
                    if (!TextUtils.equals(textView.getText().toString(), "已关注")) {
                        topicDetailsPresenter.subscribePeople(item.getUserInfo().getId());
                        // The row is cast to CommentAndDetailBean, so this case applies to the
                        // post header row, whose userInfo id is the author being followed.
                        textView.setText("已关注");
                    } else {
                        topicDetailsPresenter.unSubscribePeople(item.getUserInfo().getId());
                        textView.setText("+ 关注");
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After login or phone binding succeeds, the loading view is shown and the presenter
        // refreshes the data.
        if (requestCode == Constants.REQUEST_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {//重新刷新
                showLoading();
                mPresenter.refreshData();
            }
        }
        // Request code 12 comes from the comment tab. The first page is reloaded each time that
        // screen closes so new comments and flags appear.
        if (requestCode == 12) {//评论的返回状态
            if (detail != null) {
                mPresenter.getFirstData(detail.getId());
            }
        }
    }

    private void initBottomBar() {}

}
