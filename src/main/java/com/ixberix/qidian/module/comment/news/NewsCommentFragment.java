/*
 * Hosts the comment list for one news item, together with a bottom bar for like, collect, share
 * and comment, and a share dialog. It implements the View side of NewsCommentContract: user
 * actions go to the presenter, and the presenter's results come back through the show/set
 * callbacks here. Comment rows and the inline reply rows are kept in one flat adapter list.
 * Expanding, collapsing and optimistic replies edit that list by position. An optional
 * bottom-sheet mode replaces finishing the activity with a caller-supplied close action, and it
 * skips re-styling the system bars when dialogs close.
 */
package com.ixberix.qidian.module.comment.news;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.adapter.NewsCommentAdapter;
import com.ixberix.qidian.bean.CommentBean;
import com.ixberix.qidian.bean.NewsDetailBean;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.constant.Constants;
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
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ToastUtil;
import net.obvitra.common.widget.refresh.Refresh;
import net.obvitra.common.widget.refresh.SmartRefresh;

/**
 * Description：新闻评论模块
 */
public class NewsCommentFragment extends BaseRefreshFragment<NewsCommentAdapter> implements NewsCommentContract.View, View.OnClickListener, OnCustomClickListener {

    /**
     * Set by bindPresenter and cleared by unbindPresenter. Most callbacks check it for null first,
     * so no presenter calls are made while it is unbound.
     */
    private NewsCommentContract.Presenter mPresenter;

    private ImageView iv_back;//返回

    /**
     * Read from the fragment arguments in initView. It supplies the share URL, the switches, the
     * initial like and collect state, and the id and title sent to statistics.
     */
    private NewsDetailBean detail;//新闻信息

    /**
     * Set after a comment or reply is submitted, and cleared by showSubmitFail or
     * showLatestComment. While it is set, the top-level comment dialog ignores further sends.
     */
    private boolean isSubmitting = false;//记录当前评论状态

    /**
     * One listener instance is reused as the action listener for every platform passed to share().
     */
    private CustomShareActionListener mShareActionListener = new CustomShareActionListener();

    private ImageView iv_show;//分享

    /**
     * Passed to each DetailDialog and written onto the news bean before its share parameters are
     * built.
     */
    private String postCard;


    private RelativeLayout rl_bottom;

    //发布评论
    private TextView tv_comment;

    //评论
    private ImageView tab_comment;

    //点赞
    private LikeButton tab_like;

    //分享
    private ImageView tab_share;

    // 收藏
    private LikeButton tab_collect;
    /**
     * Holds the most recently built share dialog so that its listener can dismiss it after a
     * platform share. It is rebuilt on every click of iv_show or tab_share.
     */
    private DetailDialog detailDialog;
    private String shareUrl;
    /**
     * Page or source tag forwarded to the SmcicUtil collect and comment statistics calls.
     */
    private String mHome = "";

    /**
     * Passed into each new DetailDialog. It is kept current by setLikeState.
     */
    private boolean isLike = false;//点赞状态
    /**
     * Passed into each new DetailDialog. It is kept current by setCollectState.
     */
    private boolean isCollect = false;//收藏状态
    /**
     * Taken from the news detail. When false, the like tab is hidden and the share dialogs are
     * told through setLikeSwitch.
     */
    private boolean likeSwitch = true;
    /**
     * True only when the detail's collect switch equals 1. It decides whether the collect tab and
     * the dialogs' collect option are shown.
     */
    private boolean collectSwitch = true;
    /**
     * Always set to true in initCommentBar. It gates the comment dialog and the comment tab.
     */
    private boolean commentSwitch = true;
    /**
     * Chooses how showLatestComment reacts. It is false after a top-level comment, which triggers
     * a full refresh. It is true after an inline reply, which only notifies the adapter so the
     * locally inserted reply row stays.
     */
    private boolean isReply = false;

    /** BottomSheet 嵌入模式 */
    private boolean mInBottomSheet = false;
    /**
     * Run instead of finishing the activity when in bottom-sheet mode. It is used only if it is
     * non-null.
     */
    private Runnable mCloseAction;

    /** 设置为 BottomSheet 嵌入模式，内部用于覆盖关闭行为 */
    public void setBottomSheetMode(Runnable closeAction) {
        // Must be called before the user presses back or the comment tab to take effect. The
        // dialog dismiss listeners also check this flag to leave the system bars alone.
        mInBottomSheet = true;
        mCloseAction = closeAction;
    }

    /**
     * Inflates frg_comment. The views looked up in initView and getRefresh (iv_back, sp, rl_bottom
     * and so on) must exist in that layout.
     */
    public NewsCommentFragment() {
        super(R.layout.frg_comment);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The arguments must carry a NewsDetailBean under "newsDetailBean". Without it detail is
        // null and the next getShareUrl call throws. postCard and mHome may be absent and stay
        // null.
        detail = (NewsDetailBean) getArguments().getSerializable("newsDetailBean");
        postCard = getArguments().getString("postCard");
        mHome = getArguments().getString("mHome");
        // A null share URL makes both share buttons do nothing when clicked.
        shareUrl = detail.getShareUrl();

        // 初始化控件
        iv_back = rootView.findViewById(R.id.iv_back);
        iv_show = rootView.findViewById(R.id.iv_show);
        tab_share = rootView.findViewById(R.id.tab_share);
        tab_like = rootView.findViewById(R.id.tab_like);
        tab_collect = rootView.findViewById(R.id.tab_collect);
        tab_comment = rootView.findViewById(R.id.tab_comment);
        rl_bottom = rootView.findViewById(R.id.rl_bottom);

        // In bottom-sheet mode with a close action this closes the sheet. Otherwise it finishes
        // the host activity, if attached.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInBottomSheet && mCloseAction != null) {
                    mCloseAction.run();
                } else if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        tv_comment = rootView.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(this);

        // Must run after the views and detail are set, because it reads detail and binds listeners
        // on the looked-up views.
        initCommentBar();

        // The first load happens only if a presenter was bound before initView. It loads the
        // comment list and the user's like and collect state for this news item.
        if (mPresenter != null) {
            showLoading();
            mPresenter.refreshData();
            mPresenter.getNewsStateForUser();
        }
    }

    @Override
    public void showListData(List data, boolean isLoadMore) {
        // Closes the refresh and load-more indicators after the base class has applied the data.
        super.showListData(data, isLoadMore);
        refreshComplete();
    }

    @Override
    public void showNetError() {
        // Ends the refresh indicator on failure so the spinner does not stay up.
        super.showNetError();
        refreshComplete();
    }

    @Override
    public void showNoMore() {
        super.showNoMore();
        // Hides the load-more footer. The "reached the bottom" toast appears only when the list
        // already has items, so an empty comment list gives no toast.
        if (mAdapter != null) {
            mAdapter.showLoadingFooter(false);
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                ToastUtil.showToast("已经到底了");
            }
        }
        refreshComplete();
    }


    /**
     * 初始化评论状态条
     */
    private void initCommentBar() {
        // Copies the switches and the initial like and collect state from the news detail. The
        // later presenter callbacks overwrite isLike and isCollect.
        likeSwitch = detail.LikeSwitch();
        // Collect is enabled only for the exact value 1; any other value hides it.
        collectSwitch = detail.getmCollectSwitch() == 1;
        commentSwitch = true;
        isLike = detail.isLike();
        isCollect = detail.isCollect();
        // Top-bar share button. It opens a DetailDialog showing the current collect and like
        // state, with a mode option that tab_share hides.
        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareUrl != null) {
                    // A new dialog is built on every click, so it always reflects the latest
                    // isCollect and isLike.
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    detailDialog.setNewsId(detail.getId());
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int shareType) {
                            LogUtil.d("click share--" + plat);
                            // Like, collect and cancel-collect are forwarded to the bottom-bar
                            // buttons with callOnClick, so their click handling runs instead of
                            // calling the presenter here. Any other value is treated as a ShareSDK
                            // platform name.
                            if (plat.equals("like")) {
                                tab_like.callOnClick();
                            } else if (plat.equals("collect")) {
                                tab_collect.callOnClick();
                            } else if (plat.equals("cancelcollect")) {
                                tab_collect.callOnClick();
                            } else {
                                // Shares to the named platform and then closes the dialog. The
                                // like and collect branches leave the dialog open.
                                share(plat, detail, shareType);
                                detailDialog.dismiss();
                            }
                        }
                    });
                    // Outside bottom-sheet mode, closing the dialog re-applies the immersive
                    // status bar in black or white, matching night mode, and hides the navigation
                    // bar again.
                    detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if (mInBottomSheet) return;
                            if (ProjectApplication.isInNightMode()) {
                                //黑夜
                                ImmersionBar.with(getActivity())
                                        .statusBarColor(R.color.black)
                                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .navigationBarDarkIcon(true)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            } else {
                                //白天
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
                    // Configures the like option and the collect option from the same switches as
                    // the bottom bar before showing the dialog.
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

        // Bottom-bar share button. Unlike iv_show, its dialog hides the mode option, and its like
        // and collect actions call the presenter directly rather than going through the tab
        // buttons.
        tab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareUrl != null) {
                    detailDialog = new DetailDialog(getContext(), shareUrl, postCard, isCollect, isLike);
                    detailDialog.hideMode();
                    detailDialog.setListener(new DetailDialog.OnClickShareListener() {
                        @Override
                        public void onShare(String plat, int shareType) {
                            LogUtil.d("click share--" + plat);
                            if (plat.equals("like")) {
                                // Only a like request is sent here; there is no matching unlike
                                // branch in this listener.
                                mPresenter.likeNews();
                            } else if (plat.equals("collect")) {
                                mPresenter.addNewsCollection();
                                // Each collect or uncollect is also recorded in statistics, with
                                // true for collect and false for removal.
                                SmcicUtil.detailCollect(detail.getId(), detail.getTitle(), mHome, true);
                            } else if (plat.equals("cancelcollect")) {
                                mPresenter.deleteNewsCollection();
                                SmcicUtil.detailCollect(detail.getId(), detail.getTitle(), mHome, false);
                            } else {
                                share(plat, detail, shareType);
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


        // 初始化底部分享bar
        if (likeSwitch) {
            // Sets the pressed and normal icons and the initial liked state from the detail before
            // attaching the listener.
            tab_like.setLikeDrawableRes(R.mipmap.iv_like_tab_press);
            tab_like.setUnlikeDrawableRes(R.mipmap.iv_like_tab);
            tab_like.setLiked(detail.isLike());
            // Liking calls likeNews and un-liking calls removeNews. The resulting state comes back
            // through setLikeState.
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
            // With likes disabled the tab is removed from layout, and the share dialogs get the
            // same switch.
            tab_like.setVisibility(View.GONE);
        }


        // The same pattern as the like tab, but for collection. Both directions are also sent to
        // SmcicUtil statistics.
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


        if (commentSwitch) {
            tab_comment.setBackgroundResource(R.mipmap.iv_comment_show);
            // The comment tab has no list of its own to open. It closes the sheet or finishes the
            // activity, the same way the back button does.
            tab_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mInBottomSheet && mCloseAction != null) {
                        mCloseAction.run();
                    } else if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }

        // The bar stays visible if any switch is on. Because commentSwitch is always true, this
        // branch always shows it.
        if (commentSwitch || likeSwitch || collectSwitch) {
            rl_bottom.setVisibility(View.VISIBLE);
        } else {
            rl_bottom.setVisibility(View.GONE);
        }
    }

    public void share(String plat, NewsDetailBean news, int shareType) {
        // ShareSDK looks the platform up by name. If nothing is found, no share happens, but the
        // postcard has still been written onto the bean.
        Platform platform = ShareSDK.getPlatform(plat);
        if (news != null) {
            // The postcard is stored on the bean first, because getShareInfo builds the platform
            // parameters from the bean.
            news.setPostcard(postCard);
        }
        // The parameters depend on both the platform name and shareType. Results are reported to
        // the shared mShareActionListener.
        if (platform != null && news != null) {
            Platform.ShareParams shareParams = news.getShareInfo(plat, shareType);
            platform.setPlatformActionListener(mShareActionListener);
            platform.share(shareParams);
        }
    }


    /**
     * Pull-to-refresh reloads the first page through the presenter. Nothing happens while unbound.
     */
    @Override
    protected void onRefreshData() {
        if (mPresenter != null) {
            mPresenter.refreshData();
        }
    }

    /**
     * Load-more is forwarded to the presenter, which reports back through showListData or
     * showNoMore.
     */
    @Override
    protected void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMoreData();
        }
    }

    @Override
    protected Refresh getRefresh() {
        // Wraps the layout's SmartRefreshLayout and hands it to the adapter. It uses mAdapter, so
        // it must be called after generateAdapter has run.
        SmartRefresh refresh = new SmartRefresh((SmartRefreshLayout) rootView.findViewById(R.id.sp));
        mAdapter.setRefresh(refresh);
        return refresh;
    }

    @Override
    protected NewsCommentAdapter generateAdapter() {
        // Starts with an empty list and registers this fragment as the item click listener, so row
        // clicks arrive in onCustomerListener.
        NewsCommentAdapter adapter = new NewsCommentAdapter(getContext(), new ArrayList());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void bindPresenter(NewsCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void unbindPresenter() {
        mPresenter = null;
    }

    @Override
    public void onClick(View v) {
        // This value is not used below; onSend reads the current user again when the text is
        // actually sent.
        final UserBean currentUser = ProjectApplication.getCurrentUser();
        switch (v.getId()) {
            case R.id.iv_back://返回
                if (mInBottomSheet && mCloseAction != null) {
                    mCloseAction.run();
                } else if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_comment://提交评论
                // Opens the comment input with a placeholder hint. When comments are disabled it
                // shows a toast instead.
                if (commentSwitch) {
                    CommentDialog dialog = new CommentDialog(getContext());
                    dialog.setEtText("审核通过的优质评论将优先展示");
                    dialog.setListener(new CommentDialog.OnSendCommentListener() {
                        @Override
                        public void onSend(String content) {
                            // Stops a second top-level comment while one is in flight. The flag is
                            // cleared only by showSubmitFail or showLatestComment.
                            if (isSubmitting) {//评论提交状态阻塞发布动作
                                return;
                            }
                            final UserBean currentUser = ProjectApplication.getCurrentUser();
                            // Posting requires a logged-in user with a bound phone number.
                            // Otherwise the user is sent to login, or to phone binding if logged
                            // in without a phone.
                            if (currentUser != null && !TextUtils.isEmpty(currentUser.getPhoneNum())) {
                                isReply = false;
                                // Marks the host activity's result as OK so a caller that started
                                // it for a result can tell that a comment was posted.
                                getActivity().setResult(Activity.RESULT_OK);
                                // Empty strings take the place of the host comment id, the replied
                                // user's id and the replied comment id that the reply path passes.
                                mPresenter.submitComment("", "", content, "");
                                SmcicUtil.detailComment(detail.getId(), detail.getTitle(), mHome);
                                // The flag is set after the request is issued, and it stays set
                                // until the presenter calls back.
                                isSubmitting = true;
                            } else {
                                // Both screens use the REQUEST_LOGIN code, so onActivityResult
                                // reloads after either one returns OK.
                                if (currentUser == null) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                } else if (TextUtils.isEmpty(currentUser.getPhoneNum())) {
                                    Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                }

                            }
                        }
                    });
                    // The dismiss listener is attached after show(). Outside bottom-sheet mode it
                    // restores the immersive bar style for day or night.
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if (mInBottomSheet) return;
                            if (ProjectApplication.isInNightMode()) {
                                //黑夜
                                ImmersionBar.with(getActivity())
                                        .statusBarColor(R.color.black)
                                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .navigationBarDarkIcon(true)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            } else {
                                //白天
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


    @Override
    public void showSubmitFail() {
        // Clears the in-flight flag so the user can try again after the failure toast.
        isSubmitting = false;

        ToastUtil.showToast("评论失败");
    }

    @Override
    public void showLatestComment() {
        isSubmitting = false;
        // A top-level comment triggers autoRefresh so the server list is fetched again. A reply,
        // or a missing presenter, only redraws the current list, which keeps the locally inserted
        // reply row.
        if (mPresenter != null && !isReply) {
            // 刷新
            mRefresh.autoRefresh();
        } else {
            // 通知数据改变
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showCommentChanged() {
        // Redraws every row after the presenter changes comment data, for example after a comment
        // like.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCollectState(boolean success) {
        // The parameter holds the new collect state, not a request result. It is also written onto
        // detail so dialogs built later start in that state.
        isCollect = success;
        if (detail != null)
            detail.setCollect(isCollect);
    }


    @Override
    public void showToast(String message) {
        ToastUtil.showToast(message);
    }


    @Override
    public void showReply(List data, String id) {
        // 刷新子评论
        if (mAdapter != null) {
            // Locates the expand row for the parent comment whose replies were fetched. If that
            // row is no longer in the list, the result is ignored.
            int pos = findExpandButtonPosition(id);
            if (pos >= 0) {
                // An empty page sets the expand row's open state to 2 and shows a toast. A null
                // list falls through to the else branch, where expandReplies would read its size.
                if (data != null && data.size() == 0) {
                    ((CommentBean) mAdapter.getData().get(pos)).setOpenMore(2);
                    mAdapter.notifyItemChanged(pos);
                    ToastUtil.showToast("没有更多评论了");
                } else {
                    ((CommentBean) mAdapter.getData().get(pos)).setOpenMore(0);
                    // Resets the expand row to state 0, then inserts the replies just above it.
                    mAdapter.notifyItemChanged(pos);
                    // Passing pos - 1 makes expandReplies insert at pos. For example, with the
                    // expand row at 5 and two replies, the replies take 5 and 6 and the row moves
                    // to 7.
                    expandReplies(pos - 1, data);
                }
            }
        }
    }


    /**
     * Returns the first CommentBean with showReply 5 whose parent's id equals commentId, or -1
     * when there is no match, the adapter is null, or commentId is null.
     */
    private int findExpandButtonPosition(String commentId) {
        if (mAdapter != null && mAdapter.getData() != null) {
            final List data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                Object item = data.get(i);
                if (item instanceof CommentBean) {
                    CommentBean bean = (CommentBean) item;
                    // showReply 5 marks an expand/collapse row, and its commentParent links it to
                    // the top-level comment it belongs to.
                    if (bean.getShowReply() == 5 && bean.getCommentParent() != null && commentId != null && commentId.equals(bean.getCommentParent().getId())) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    private void expandReplies(int commentPosition, List<CommentBean> replies) {
        // For a non-empty page, the row at commentPosition + 1 (the expand row) is notified and
        // read for logging before the insert pushes it down.
        if (replies.size() > 0) {
            mAdapter.notifyItemChanged(commentPosition + 1);
            final CommentBean commentBean = (CommentBean) mAdapter.getData().get(commentPosition + 1);
            LogUtil.d("commentBean = " + commentBean.getLastCommentId() +"---"+commentBean.getChildCount());
        }
        // Inserts the replies at commentPosition + 1 and reports that exact range, so RecyclerView
        // animates the insert rather than redrawing everything.
        mAdapter.getData().addAll(commentPosition + 1, replies);
        mAdapter.notifyItemRangeInserted(commentPosition + 1, replies.size());
    }


    private void collapseReplies(int commentPosition, int replyCount) {
        // Replies are kept directly above their collapse row. With the row at 7 and a child count
        // of 3, this removes positions 4, 5 and 6.
        int firstReplyPosition = commentPosition - replyCount;
        CommentBean bean = (CommentBean) mAdapter.getData().get(commentPosition);
        // Resets the row's child count, last loaded comment id and open state, so the next expand
        // fetches from the start.
        bean.setChildCount(0);
        bean.setLastCommentId("");
        bean.setOpenMore(0);
        mAdapter.notifyItemChanged(commentPosition);
        // Removing at the same index replyCount times works because each removal shifts the
        // following items up into that slot.
        for (int i = 0; i < replyCount; i++) {
            mAdapter.getData().remove(firstReplyPosition);
        }
        mAdapter.notifyItemRangeRemoved(firstReplyPosition, replyCount);

    }

    @Override
    public void setLikeState(boolean isLike, int support_num) {
        // Stores the like state in the field and on detail, so the next share dialog shows it. The
        // count argument is not used.
        this.isLike = isLike;
        if (detail != null)
            detail.setLike(isLike);
    }


    @Override
    public void onCustomerListener(View v, int position) {
        final UserBean currentUser = ProjectApplication.getCurrentUser();
        // Looks up the tapped row first. Every case below acts on this bean and its adapter
        // position.
        CommentBean commentBean = (CommentBean) mAdapter.getItem(position);
        switch (v.getId()) {
            //回复评论
            case R.id.tv_comment:
                if (mPresenter != null) {
                    // comState 1 marks a reply still being submitted, and a tapped row in that
                    // state does not open another reply dialog.
                    if (commentBean.getComState() == 1) {//正在提交
                        return;
                    }
                    CommentDialog dialog = new CommentDialog(getContext());
                    dialog.setEtText("回复：" + commentBean.getNickname());
                    dialog.setListener(new CommentDialog.OnSendCommentListener() {
                        @Override
                        public void onSend(String content) {
                            LogUtil.d("comment回复" + content);
                            final UserBean currentUser1 = ProjectApplication.getCurrentUser();
                            if (currentUser1 != null && !TextUtils.isEmpty(currentUser1.getPhoneNum())) {
                                // Builds a local reply row from the current user's avatar,
                                // nickname and text. It is shown right away, before the server
                                // confirms it.
                                CommentBean callbackComment = new CommentBean();
                                callbackComment.setShowReply(4);
                                callbackComment.setFacePicurl(ProjectApplication.getCurrentUser().getFacePicurl());
                                callbackComment.setComContent(content);
                                callbackComment.setNickname(ProjectApplication.getCurrentUser().getNickName());
                                callbackComment.setParUsernickanme(commentBean.getNickname());
                                callbackComment.setReplyReply(1);
                                // Starts the local row in the submitting state, which blocks
                                // replying to it until the list is refreshed or changed.
                                callbackComment.setComState(1);
                                // When the tapped row is last in the list, the reply is appended
                                // and the tapped row's divider is hidden. Otherwise the reply goes
                                // directly below the tapped row.
                                if (position == mAdapter.getData().size() - 1) {//当子回复为本条关联子数据最后一条的时候
                                    callbackComment.setShowReply(4);
                                    mAdapter.getData().add(callbackComment);
                                    commentBean.setShowLine(false);
                                } else {
                                    // Marks the tapped comment as having replies. When it had none
                                    // before, its divider line is also hidden.
                                    if (commentBean.getReplyList() != null && commentBean.getReplyList().getData() != null && commentBean.getReplyList().getData().size() > 0) {
                                        commentBean.setHasReply(true);
                                    } else {
                                        if (!commentBean.isHasReply()) {//未展开状态变为展开有回复
                                            callbackComment.setShowReply(4);
                                            commentBean.setHasReply(true);
                                            commentBean.setShowLine(false);
                                        }
                                    }
                                    // The list is changed here without a notify call. The new row
                                    // shows after a later data-set change, such as the one
                                    // showLatestComment makes when isReply is true.
                                    mAdapter.getData().add(position + 1, callbackComment);
                                }
                                // Makes showLatestComment only redraw rather than reload, so the
                                // optimistic row is not replaced by a refresh.
                                isReply = true;
                                // Raises the child count of the host comment's expand row, so a
                                // later collapse also removes this local reply.
                                final int pos = findExpandButtonPosition(commentBean.getHostCommentId());
                                if (pos >= 0) {
                                    final CommentBean pBean = (CommentBean) mAdapter.getData().get(pos);
                                    pBean.setChildCount(pBean.getChildCount() + 1);
                                }

                                getActivity().setResult(Activity.RESULT_OK);
                                LogUtil.d("subcomment = " + commentBean.getId() +"----"+commentBean.getHostCommentId());
                                // Sends the host comment id, the replied user's id, the text and
                                // the replied comment's id, matching the positional arguments of
                                // the top-level call.
                                mPresenter.submitComment(commentBean.getHostCommentId(), commentBean.getUserId(), content, commentBean.getId());
                                SmcicUtil.detailComment(detail.getId(), detail.getTitle(), mHome);
                                // This path does not check isSubmitting first; duplicate replies
                                // are blocked by the row's comState instead.
                                isSubmitting = true;
                            } else {
                                if (currentUser1 == null) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                } else if (TextUtils.isEmpty(currentUser1.getPhoneNum())) {
                                    Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                                    startActivityForResult(intent, Constants.REQUEST_LOGIN);
                                }

                            }
                        }
                    });
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if (mInBottomSheet) return;
                            if (ProjectApplication.isInNightMode()) {
                                //黑夜
                                ImmersionBar.with(getActivity())
                                        .statusBarColor(R.color.black)
                                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                        .navigationBarDarkIcon(true)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .init();
                            } else {
                                //白天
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
            case R.id.ll_comment_like:
            case R.id.tv_like://赞
                LogUtil.d("ll_comment_like click =" + mPresenter);
                if (mPresenter != null) {
                    mPresenter.likeComment(commentBean);
                }
                break;
            //展开评论
            case R.id.tv_xia:
                LogUtil.d("click commentBean = " + position+"--"+commentBean.getChildCount()+"---"+commentBean.getCommentParent());
                // Fetches the next page of child replies after the last loaded id. The presenter
                // answers through showReply, keyed by the parent comment id.
                if (commentBean.getCommentParent() != null) {
                    mPresenter.getReplyChild(commentBean, commentBean.getCommentParent().getId(), commentBean.getLastCommentId(), position);
                }
                break;
            //收起评论
            case R.id.tv_shang:
                // Uses the row's child count to decide how many rows above it to remove.
                collapseReplies(position, commentBean.getChildCount());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles both the login and the phone-binding screens, since both use REQUEST_LOGIN. A
        // successful return reloads the list so it reflects the signed-in user.
        if (requestCode == Constants.REQUEST_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                showLoading();
                mPresenter.refreshData();
            }
        }
    }

    private void initBottomBar() {
    }
}
